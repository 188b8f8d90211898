package app.util;

import util.ActivityChecker;

/** The time key the calendar requests carry: the lower-case hex MD5 of the truncated timestamp. */
public class TimeStampUtil {

    public static String createKey(String timeStamp) {
        return ActivityChecker.sign(timeStamp);
    }
}
