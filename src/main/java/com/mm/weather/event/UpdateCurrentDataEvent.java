package com.mm.weather.event;

/** Tells the health tab to refresh its data. */
public class UpdateCurrentDataEvent {
}
