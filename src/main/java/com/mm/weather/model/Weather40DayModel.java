package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the 40-day forecast (made by the base screen; its presenter does the requests). */
public class Weather40DayModel implements BaseModel {
}
