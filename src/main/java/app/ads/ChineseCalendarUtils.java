/*
 * Groups helpers for the calendar and location code. Month numbers 1 to 12 pick a lunar background
 * drawable by name, an English month name and a seasonal saying, and two parallel tables list the
 * twelve double-hour periods. Activity checks read running tasks from ActivityManager. Location
 * tags are saved in SharedDataStore under located_tag and second_tag, and uploadLocation later
 * sends one of them through ModuleApi. getWeekOfYear turns year, month and day into a week number
 * that starts on Monday.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mm.common.bean.IpBean;
import com.mm.weather.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import api.ModuleApi;
import io.reactivex.disposables.Disposable;
import http.HttpClient2;
import io.reactivex.Observer;

/**
 * 日历工具
 */
public class ChineseCalendarUtils {


    /**
     * Builds the name from the number, so month 3 looks up ic_bg_lunar_3; getIdentifier returns 0
     * when no drawable has that name.
     */
    public static int getLunarBgResId(int monthNumber, Context context) {
        // 根据月份数字动态获取资源ID
        String drawableName = "ic_bg_lunar_" + monthNumber;
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }


    /**
     * 根据月份返回对应的月份名称
     *
     * @return 月份名称
     */
    public static String getMonthName(int month) {

        // Any number outside 1 to 12 gives an empty string.
        switch (month) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return "";
        }
    }

    /**
     * 获取每个月的节气谚语
     *
     * @param month 月份
     * @return 对应月份的谚语文本
     */
    public static String getSolarTermSaying(int month) {
        // Uses the same 1 to 12 range as getMonthName, with an empty string for any other number.
        switch (month) {
            case 1:
                return "凛冬散尽，星河长明";
            case 2:
                return "冬来春光，喜迎新阳";
            case 3:
                return "春风吹来，绿意盎然";
            case 4:
                return "春芳归去，夏木成荫";
            case 5:
                return "孟夏之日，万物并秀";
            case 6:
                return "蝉吹昼眠，花开半夏";
            case 7:
                return "夏伏暑意，清凉在心";
            case 8:
                return "金叶知秋，暑去凉来";
            case 9:
                return "凉风将至，露凝白也";
            case 10:
                return "秋去冬来，凄凄寒凉";
            case 11:
                return "寒意不侵，岁岁正好";
            case 12:
                return "苍山覆雪，寒天地冻";
            default:
                return "";
        }
    }

    /**
     * Index i here pairs with shichenRanges[i]; each period spans two hours, and the first one,
     * 子时, crosses midnight.
     */
    public static final String[] shichenNames = {
            "子时",
            "丑时",
            "寅时",
            "卯时",
            "辰时",
            "巳时",
            "午时",
            "未时",
            "申时",
            "酉时",
            "戌时",
            "亥时"
    };

    public static final String[] shichenRanges = {
            "23:00-00:59",
            "01:00-02:59",
            "03:00-04:59",
            "05:00-06:59",
            "07:00-08:59",
            "09:00-10:59",
            "11:00-12:59",
            "13:00-14:59",
            "15:00-16:59",
            "17:00-18:59",
            "19:00-20:59",
            "21:00-22:59"
    };


    /**
     * 当前Activity置顶
     */
    public static boolean isTopActivity(Class c, Context context) {
        // Compares the fully qualified class name of the top activity in the most recent task with
        // c.getName(); an empty task list gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos.size() == 0) {
            return false;
        }
        String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
        return cmpNameTemp.equals(c.getName());//说明它已经启动了
    }

    /**
     * 判断Activity是否已在任务栈中运行
     *
     * @return true 已在运行，否则未运行
     */
    public static boolean isActivityRunning(Class<?> activityClass) {
        // Resolving the intent first rules out classes the package manager cannot resolve. After
        // that, only the base activity of up to 10 running tasks is compared, so an activity
        // stacked above another in its task does not count.
        Intent intent = new Intent(AppContext.getInstance(), activityClass);
        ComponentName cmpName = intent.resolveActivity(AppContext.getInstance().getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {// 说明它已经启动了
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public static String formatTwoDigits(int number) {
        // Pads to at least two digits: 5 becomes "05", 12 stays "12", 123 stays "123".
        return String.format("%02d", number);
    }

    public static void saveLocatedTag(String
                                              province, String city) {
        // Keeps only the first space-separated word of the city, so province "A" with city "B C"
        // is stored as "A_B".
        SharedDataStore.getInstance().setString("located_tag", province + "_" + city.split(" ")[0]);
    }

    public static void uploadLocation() {
        String firstTag = SharedDataStore.getInstance().getString("located_tag");
        String secondTag = SharedDataStore.getInstance().getString("second_tag");
        // located_tag is added first and the set keeps insertion order, so second_tag is sent only
        // when located_tag is empty; identical tags collapse to one.
        Set<String> tags = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(firstTag)) {
            tags.add(firstTag);
        }
        if (!TextUtils.isEmpty(secondTag)) {
            tags.add(secondTag);
        }
        if (tags.size() == 0) {
            return;
        }
        // Only the first collected tag is sent, and the observer ignores every result and error.
        HttpClient2.create(ModuleApi.class).requestIp(tags.iterator().next(), null).subscribeWith(new Observer<IpBean<IpBean.Bean>>() {


            @Override
            public void onSubscribe(Disposable rxDisposable) {

            }

            @Override
            public void onNext(IpBean<IpBean.Bean> retBeanIpBean) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void saveSecondTag(String
                                             province, String city) {
        String pcity;
        // If both are empty an empty string is stored, which uploadLocation skips. If only
        // province is empty the tag starts with an underscore: city "B C" gives "_B".
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            pcity = "";
        } else {
            pcity = province + "_" + city.split(" ")[0];
        }
        SharedDataStore.getInstance().setString("second_tag", pcity);
    }

    public static int getWeekOfYear(int year, int month, int day) {

        // Month and day are not zero-padded, so 3 becomes "3"; the yyyy-MM-dd parser still accepts
        // such one-digit fields.
        String dateStr = year + "-" + month + "-" + day;

        Calendar calendar = Calendar.getInstance();
        // With Monday as the first day, a Sunday counts in the week of the Monday before it; the
        // minimal days of the first week still come from the default locale.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        Date parsedDate = null;
        try {
            parsedDate = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(parsedDate);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
