package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the calendar tab (made by the base screen; its presenter does the requests). */
public class LunarModel implements BaseModel {
}
