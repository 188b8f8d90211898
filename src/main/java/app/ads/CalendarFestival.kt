/*
 * Finds the nearest upcoming date, starting tomorrow, that the calendar library marks with a
 * gregorian festival, solar term or traditional festival, and returns its name with the number of
 * days until it.
 */
package app.ads

import android.text.TextUtils
import com.haibin.calendarview.Calendar

class CalendarFestival {
    companion object {
        // 查找下一个节假日
        fun findNextFestival(): Array<String> {
            var day = 0
            val oneDayMillis = 24 * 60 * 60 * 1000L
            var nextDay = System.currentTimeMillis() + oneDayMillis
            var festival = ""

            while (true) {
                // day counts days ahead, so tomorrow yields 1 and a festival three days out yields
                // 3.
                day++
                val nextDateStr = DateUtils.getTimeString(nextDay, "yyyy-MM-dd")
                val parts = nextDateStr.split("-")
                val nextCalendar = Calendar(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())

                if (!TextUtils.isEmpty(nextCalendar.gregorianFestival)) {
                    festival = nextCalendar.gregorianFestival
                }
                // A solar term outranks a traditional festival, and either one replaces a
                // gregorian festival found on the same date.
                if (!TextUtils.isEmpty(nextCalendar.solarTerm)) {
                    festival = nextCalendar.solarTerm
                } else if (!TextUtils.isEmpty(nextCalendar.traditionFestival)) {
                    festival = nextCalendar.traditionFestival
                }

                if (TextUtils.isEmpty(festival)) {
                    nextDay += oneDayMillis
                } else {
                    if(festival == "澳门回归"){
                        festival += "日"
                    }

                    break
                }
            }
            return arrayOf(festival, day.toString())
        }
    }
}
