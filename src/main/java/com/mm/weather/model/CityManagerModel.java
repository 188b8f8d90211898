package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the city manager (made by the base screen; its presenter does the requests). */
public class CityManagerModel implements BaseModel {
}
