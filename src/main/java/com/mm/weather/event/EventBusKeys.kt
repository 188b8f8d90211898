/*
 * Defines one compile-time string key, APPS_INFO_NOTICE, in a companion object.
 */
package com.mm.weather.event

class EventBusKeys {
    companion object {
        const val APPS_INFO_NOTICE = "apps_info_notice"
    }
}
