// Stand-in for the MobTech push SDK entry point com.mob.pushsdk.MobPush. No push channel exists
// here, so the quiet hours are only kept.
package com.mob.pushsdk;

public final class MobPush {
    private static int[] silenceTime = new int[4];

    private MobPush() {
    }

    /** Quiet hours from startHour:startMinute to endHour:endMinute; all zero turns them off. */
    public static void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }
}
