package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the air quality screens (made by the base screen; its presenter does the requests). */
public class CityAirModel implements BaseModel {
}
