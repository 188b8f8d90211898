package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the auspicious-day list (made by the base screen; its presenter does the requests). */
public class ZeJiFragmentModel implements BaseModel {
}
