package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/** Calendar answers: a month's holidays, a year's Buddhist festivals, auspicious days. */
final class CalendarData {

    private CalendarData() {
    }

    /** Days off (status 1) of the statutory holidays of a year, with the holiday's name (status 3) on its first day. */
    static Map<LocalDate, Object[]> holidays(int year) {
        Map<LocalDate, Object[]> m = new LinkedHashMap<>();
        put(m, LocalDate.of(year, 1, 1), 1, "元旦");
        LocalDate spring = Almanac.solarOf(year, 1, 1);
        if (spring != null) {
            put(m, spring.minusDays(1), 1, "除夕");
            put(m, spring, 7, "春节");
        }
        long qingming = Almanac.termDay(15, Almanac.dayNumber(LocalDate.of(year, 4, 5)));
        put(m, LocalDate.ofEpochDay(qingming - 2440588), 1, "清明");
        put(m, LocalDate.of(year, 5, 1), 5, "劳动节");
        LocalDate duanwu = Almanac.solarOf(year, 5, 5);
        if (duanwu != null) put(m, duanwu, 1, "端午");
        LocalDate midAutumn = Almanac.solarOf(year, 8, 15);
        if (midAutumn != null) put(m, midAutumn, 1, "中秋");
        put(m, LocalDate.of(year, 10, 1), 7, "国庆");
        return m;
    }

    private static void put(Map<LocalDate, Object[]> m, LocalDate first, int days, String name) {
        for (int i = 0; i < days; i++) {
            m.put(first.plusDays(i), new Object[]{i == 0 ? 3 : 1, name});
        }
    }

    static JsonObject month(int year, int month) {
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, Object[]> e : holidays(year).entrySet()) {
            LocalDate d = e.getKey();
            if (d.getYear() != year || d.getMonthValue() != month) continue;
            JsonObject o = new JsonObject();
            o.addProperty("gregorian_year", d.getYear());
            o.addProperty("gregorian_month", d.getMonthValue());
            o.addProperty("gregorian_day", d.getDayOfMonth());
            o.addProperty("holiday_status", (Integer) e.getValue()[0]);
            o.addProperty("holiday_name", (String) e.getValue()[1]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonArray buddhist(int year) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("fojieri")) {
            JsonObject f = e.getAsJsonObject();
            int m = f.get("month").getAsInt();
            int d = f.get("day").getAsInt();
            LocalDate date = Almanac.solarOf(year, m, d);
            if (date == null && d == 30) date = Almanac.solarOf(year, m, 29);
            if (date == null) continue;
            Almanac.Lunar l = Almanac.lunar(date);
            JsonObject o = new JsonObject();
            o.addProperty("name", f.get("name").getAsString());
            o.addProperty("date", date.toString());
            o.addProperty("gregorian_year", date.getYear());
            o.addProperty("gregorian_month", date.getMonthValue());
            o.addProperty("gregorian_day", date.getDayOfMonth());
            o.addProperty("lunar_month", l.monthName());
            o.addProperty("lunar_day", l.dayName());
            out.add(o);
        }
        return out;
    }

    static LocalDate parseYmd(String s, LocalDate def) {
        try {
            String[] p = s.split("-");
            return LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Days from start to end (at most 366) on which the matter word is auspicious. */
    static JsonArray zeji(String start, String end, String word) {
        LocalDate today = LocalDate.now(WeatherGen.TZ);
        LocalDate from = parseYmd(start, today);
        LocalDate to = parseYmd(end, from.plusMonths(1));
        if (to.isAfter(from.plusDays(366))) to = from.plusDays(366);
        JsonObject matters = Data.content.getAsJsonObject("officerMatters");
        boolean known = false;
        for (Map.Entry<String, JsonElement> e : matters.entrySet()) {
            if (e.getValue().toString().contains("\"" + word + "\"")) known = true;
        }
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String officer = Almanac.officer(d);
            String god = Almanac.god(d);
            boolean good = known ? matters.get(officer).toString().contains("\"" + word + "\"") && !"破".equals(officer)
                    : Almanac.isYellowPath(god);
            if (!good) continue;
            Almanac.Lunar l = Almanac.lunar(d);
            JsonObject o = new JsonObject();
            o.addProperty("gregorian_year", d.getYear());
            o.addProperty("gregorian_month", d.getMonthValue());
            o.addProperty("gregorian_day", d.getDayOfMonth());
            o.addProperty("days", ChronoUnit.DAYS.between(today, d));
            o.addProperty("lunar_month", l.monthName());
            o.addProperty("lunar_day", l.dayName());
            o.addProperty("gzy", Almanac.yearGz(d));
            o.addProperty("gzm", Almanac.monthGz(d));
            o.addProperty("gzd", Almanac.dayGz(d));
            o.addProperty("shengxiao", Almanac.animal(d));
            o.addProperty("zhishen", god);
            o.addProperty("shiershen", officer);
            o.addProperty("xinxiu", Almanac.mansion(d));
            out.add(o);
        }
        return out;
    }
}
