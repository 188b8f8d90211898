package lunar;

/** The eight characters (八字) of a lunar date, from the lunar library (com.nlf.calendar.EightChar). */
public class EightChar {
    private final com.nlf.calendar.EightChar eightChar;

    EightChar(com.nlf.calendar.EightChar eightChar) {
        this.eightChar = eightChar;
    }

    /** The day's five-element sound (纳音五行), e.g. "大海水". */
    public String wuXing() {
        return eightChar.getDayNaYin();
    }
}
