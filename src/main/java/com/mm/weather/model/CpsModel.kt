package com.mm.weather.model

import model.BaseModel

/**
 * Cps 相关信息model
 */
class CpsModel : BaseModel {
}
