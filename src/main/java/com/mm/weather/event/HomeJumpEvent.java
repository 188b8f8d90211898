package com.mm.weather.event;

/** Asks the home screen to switch to the given page. */
public class HomeJumpEvent {
    public final int index;

    public HomeJumpEvent(int index) {
        this.index = index;
    }
}
