package lunar;

/** What a calendar cell shows besides the day number: festival, solar term, lesser lunar festival ("" if none). */
public class LunarInfo {
    public String festival = "";
    public String solarTerm = "";
    public String lunarFestival = "";
}
