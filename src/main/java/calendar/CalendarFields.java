package calendar;

/** A lunar date: year, month (1-12), day, and whether the month is a leap month. */
public class CalendarFields {
    public int year;
    public int month;
    public int day;
    public boolean leap;

    public CalendarFields(int year, int month, int day, boolean leap) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.leap = leap;
    }
}
