/*
 * Models an ad bid response as nested immutable data classes: the response holds seat bids, each
 * seat bid holds bids, and each bid carries its price and an Adm listing creative items.
 */
package com.mm.weather.bean

data class AdResponseBean(
    val id: String,
    val bid_id: String,
    val status_code: Int,
    val seat_bids: List<SeatBid>
) {
    data class SeatBid(
        val bids: List<Bid>
    ) {
        data class Bid(
            val sid: String,
            val ad_id: String,
            val imp_id: String,
            val price: Double,
            val adm: Adm
        ) {
            data class Adm(
                val items: List<Item>
            ) {
                /**
                 * Each item bundles the title, images, click and deeplink targets, and the
                 * exposal_urls and click_monitor_urls lists.
                 */
                data class Item(
                    val id: String,
                    val spec_set_id: Int,
                    val title: String,
                    val imgs: List<Img>,
                    val click_url: String,
                    val exposal_urls: List<String>,
                    val click_monitor_urls: List<String>,
                    val deeplink_url: String
                ) {
                    data class Img(
                        val url: String,
                        val width: Int,
                        val height: Int
                    )
                }
            }
        }
    }
}
