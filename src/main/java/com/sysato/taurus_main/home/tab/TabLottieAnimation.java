/*
 * Maps each bottom tab to the asset path of its animation JSON file, which getValue returns
 * unchanged.
 */
package com.sysato.taurus_main.home.tab;

public enum TabLottieAnimation {
    HOME("ani/tab/bottom_tab_home.json"),
    COURSE("ani/tab/bottom_tab_course.json"),
    COMMUNITY("ani/tab/bottom_tab_community.json"),
    SCHEDULE("ani/tab/bottom_tab_schedule.json"),
    MINE("ani/tab/bottom_tab_mine.json");
    TabLottieAnimation(String in) {
        this.value = in;
    }
    private final String value;

    public final String getValue() {
        return value;
    }
}
