/*
 * Pairs a health item's title with its URL as a mutable data class.
 */
package com.mm.weather.bean

data class HealthItemBean(
    var title: String,
    var url: String,
)
