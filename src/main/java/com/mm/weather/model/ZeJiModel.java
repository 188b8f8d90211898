package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the auspicious-day matters (made by the base screen; its presenter does the requests). */
public class ZeJiModel implements BaseModel {
}
