package com.mm.weather.event;

/** Data handed over by the web page's JS bridge. */
public class QianEvent {
    public final String data;

    public QianEvent(String data) {
        this.data = data;
    }
}
