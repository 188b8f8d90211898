package com.mm.weather.model;

import model.BaseModel;

/** MVP model of the feedback screen (made by the base screen; its presenter does the requests). */
public class FeedbackModel implements BaseModel {
}
