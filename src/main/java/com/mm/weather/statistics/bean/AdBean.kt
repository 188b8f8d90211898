/*
 * Holds one ad statistics record: the inherited BasicBean device and app fields plus eighteen
 * ad-specific string fields. The constructor passes its eighteen arguments, in order, to
 * initAdData from the init block, and initAdData copies each into the private field at the same
 * position. Every value is a non-null String, so an empty string marks an absent value.
 * BasicBean's own fields stay empty until a caller runs initBaseData or initAppInfoData on the
 * instance.
 */
package com.mm.weather.statistics.bean

/**
 * 广告统计参数
 */
class AdBean(
    advplatformStr: String, advtypeStr: String, appidStr: String,
    tagidStr: String, typeStr: String, errorcodeStr: String,
    materialidStr: String, networkPlacementIdStr: String,
    networkFirmId: String, adsourcePrice: String, precision: String,
    showId: String, publisherRevenue: String,
    adunitId: String, adunitFormat: String,
    networkType: String, subChannel: String,
    channel: String,

    ) : BasicBean() {
    private var advplatform = ""   //广告平台
    private var advtype = ""        //广告类型
    private var appid = ""          //广告的appid
    private var tagid = ""          //广告代码位id
    private var type = ""
    private var errorcode = ""      //广告加载失败错误码
    private var materialid = ""     //素材id
    private var network_placement_id = ""     //广告id
    private var network_firm_id = ""     //广告平台
    private var adsource_price = ""   //广告收益
    private var precision = ""     //广告收益估算级别
    private var show_id = ""        //素材展示id
    private var publisher_revenue = ""   //下游可分收益数值
    private var adunit_id = ""           // 广告位id
    private var adunit_format = ""      //广告类型
    private var network_type = ""      //联盟代码
    private var sub_channel = ""      //子渠道号
    private var channel = ""             //主渠道号

    /**
     * This block must stay below the field declarations: property initializers and init blocks run
     * top to bottom, so if it ran first, the "" initializers would then overwrite the copied
     * values. Inside it, precision and channel name the constructor parameters, not the fields
     * with the same names.
     */
    init {
        initAdData(
            advplatformStr,
            advtypeStr,
            appidStr,
            tagidStr,
            typeStr,
            errorcodeStr,
            materialidStr,
            networkPlacementIdStr,
            networkFirmId,
            adsourcePrice,
            precision,
            showId,
            publisherRevenue,
            adunitId,
            adunitFormat,
            networkType,
            subChannel,
            channel
        )
    }

    /**
     * Parameters are positional and all String, so swapping two arguments compiles without error
     * and fills the wrong fields; keep this order matching the constructor's.
     */
    private fun initAdData(
        advplatform: String, advtype: String, appid: String,
        tagid: String, type: String, errorcode: String,
        materialid: String, network_placement_id: String,
        network_firm_id: String, adsource_price: String, precision: String,
        show_id: String, publisher_revenue: String,
        adunit_id: String, adunit_format: String,
        network_type: String, sub_channel: String,
        channel: String,
    ) {
        this.advplatform = advplatform
        this.advtype = advtype
        this.appid = appid
        this.tagid = tagid
        this.type = type
        this.errorcode = errorcode
        this.materialid = materialid
        this.network_placement_id = network_placement_id
        this.network_firm_id = network_firm_id
        this.adsource_price = adsource_price
        this.precision = precision
        this.show_id = show_id
        this.publisher_revenue = publisher_revenue
        this.adunit_id = adunit_id
        this.adunit_format = adunit_format
        this.network_type = network_type
        this.sub_channel = sub_channel
        this.channel = channel
    }
}
