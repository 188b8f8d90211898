package lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/**
 * The app's one lunar/almanac date (imported elsewhere as calendar.ChineseDate, almanac.ChineseDate,
 * chinese.ChineseDate, ...): a lunar day, or a lunar day and hour, with its almanac entries,
 * all computed by the lunar library (cn.6tail:lunar, com.nlf.calendar).
 */
public class ChineseDate {
    private final Lunar lunar;

    private ChineseDate(Lunar lunar) {
        this.lunar = lunar;
    }

    /** A lunar date; a leap month is given negative (leap month 4 is -4). */
    public static ChineseDate fromLunar(int year, int month, int day) {
        return new ChineseDate(Lunar.fromYmd(year, month, day));
    }

    /** The lunar date and hour of a solar date and time. */
    public static ChineseDate fromSolar(int year, int month, int day, int hour, int minute, int second) {
        return new ChineseDate(Solar.fromYmdHms(year, month, day, hour, minute, second).getLunar());
    }

    public String getLunarMonthName() {
        return lunar.getMonthInChinese();
    }

    public String getLunarDayName() {
        return lunar.getDayInChinese();
    }

    public String getYearGan() {
        return lunar.getYearGan();
    }

    public String getYearZhi() {
        return lunar.getYearZhi();
    }

    public String getMonthGanZhi() {
        return lunar.getMonthInGanZhi();
    }

    public String getDayGanZhi() {
        return lunar.getDayInGanZhi();
    }

    public String getWeekName() {
        return lunar.getWeekInChinese();
    }

    public EightChar getEightChar() {
        return new EightChar(lunar.getEightChar());
    }

    /** Lunar mansion (星宿), its animal and its luck. */
    public String getXingXiu() {
        return lunar.getXiu();
    }

    public String getXingXiuAnimal() {
        return lunar.getAnimal();
    }

    public String getXingXiuLuck() {
        return lunar.getXiuLuck();
    }

    /** Day officer (建除十二值星). */
    public String getJianChu() {
        return lunar.getZhiXing();
    }

    /** The clash of the day, e.g. "(丙午)马". */
    public String getChongZhi() {
        return lunar.getDayChongDesc();
    }

    public String getSha() {
        return lunar.getDaySha();
    }

    /** The day god and whether it is a yellow- or black-path day, e.g. "青龙黄道". */
    public String getHuangDaoJiRi() {
        return lunar.getDayTianShen() + lunar.getDayTianShenType();
    }

    /** Peng Zu's taboos (彭祖百忌) of the day stem and branch. */
    public String getBaiJiDay() {
        return lunar.getPengZuGan();
    }

    public String getBaiJiMonth() {
        return lunar.getPengZuZhi();
    }

    public String getCaiShenDirection() {
        return lunar.getDayPositionCaiDesc();
    }

    public String getFuShenDirection() {
        return lunar.getDayPositionFuDesc();
    }

    public String getXiShenDirection() {
        return lunar.getDayPositionXiDesc();
    }

    public String getTaiShenDirection() {
        return lunar.getDayPositionTai();
    }

    public List<String> getJiShenList() {
        return lunar.getDayJiShen();
    }

    public List<String> getXiongShenList() {
        return lunar.getDayXiongSha();
    }

    public List<String> getYiList() {
        return lunar.getDayYi();
    }

    public List<String> getJiList() {
        return lunar.getDayJi();
    }

    public int getSolarYear() {
        return lunar.getSolar().getYear();
    }

    public int getSolarMonth() {
        return lunar.getSolar().getMonth();
    }

    public int getSolarDay() {
        return lunar.getSolar().getDay();
    }

    // The hour (时辰) of a date made by fromSolar:

    /** 吉 or 凶 of the hour's god. */
    public String getJiXiong() {
        return lunar.getTimeTianShenLuck();
    }

    public String getTianGanHour() {
        return lunar.getTimeGan();
    }

    /** The animal the hour clashes with. */
    public String getShengXiao() {
        return lunar.getTimeChongShengXiao();
    }

    public String getShaFang() {
        return lunar.getTimeSha();
    }

    public String getCaiShen() {
        return lunar.getTimePositionCaiDesc();
    }

    public String getFuShen() {
        return lunar.getTimePositionFuDesc();
    }

    public List<String> getHourYiList() {
        return lunar.getTimeYi();
    }

    public List<String> getHourJiList() {
        return lunar.getTimeJi();
    }
}
