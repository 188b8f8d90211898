package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the health tab (made by the base screen; its presenter does the requests). */
public class HealthModel implements BaseModel {
}
