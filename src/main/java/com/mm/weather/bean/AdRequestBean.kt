/*
 * Holds one ad request as immutable nested data classes: a request id and version, a list of
 * impressions, and single app and device descriptions.
 */
package com.mm.weather.bean

data class AdRequestBean(
    val id: String,
    val version: String,
    val impressions: List<Impression>,
    val app: App,
    val device: Device
) {
    /**
     * The impressions list may be empty, since nothing here checks its size.
     */
    data class Impression(val id: String, val tag_id: String)
    data class App(val bundle: String, val appid: String)
    /**
     * Every property is non-null and has no default, so each device value must be supplied at
     * construction.
     */
    data class Device(
        val os: Int,
        val os_version: String,
        val os_update_time: String,
        val oaid: String,
        val ip: String,
        val ua: String,
        val connection_type: Int,
        val make: String,
        val model: String,
        val hw_name: String,
        val hw_machine: String,
        val carrier: Int,
        val language: String,
        val screenheight: Int,
        val screenwidth: Int,
        val ppi: Int,
        val country_code: String,
        val sys_memory: String,
        val sys_disk_size: String
    )
}
