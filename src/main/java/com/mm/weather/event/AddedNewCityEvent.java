package com.mm.weather.event;

/** Answer to AddNewCityEvent: whether the city was added, and whether the asking screen should close. */
public class AddedNewCityEvent {
    public final boolean added;
    public final boolean needFinish;

    public AddedNewCityEvent(boolean added, boolean needFinish) {
        this.added = added;
        this.needFinish = needFinish;
    }
}
