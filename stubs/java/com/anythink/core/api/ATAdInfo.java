// Stand-in for the TopOn (AnyThink) impression info com.anythink.core.api.ATAdInfo. The stand-in
// SDKs serve no ads, so these are never filled; the getters return the empty defaults and
// toString() gives them as JSON.
package com.anythink.core.api;

public class ATAdInfo {
    private int networkFirmId;
    private String adsourceId = "";
    private String showId = "";
    private String networkPlacementId = "";
    private double ecpm;
    private String ecpmPrecision = "";
    private Double publisherRevenue = 0d;
    private String topOnPlacementId = "";
    private String topOnAdFormat = "";
    private String adNetworkType = "";
    private String subChannel = "";
    private String channel = "";

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getShowId() {
        return showId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getChannel() {
        return channel;
    }

    /** The impression info as JSON text (the form the app's statistics upload). */
    @Override
    public String toString() {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("network_firm_id", networkFirmId);
        o.addProperty("adsource_id", adsourceId);
        o.addProperty("show_id", showId);
        o.addProperty("network_placement_id", networkPlacementId);
        o.addProperty("adsource_price", ecpm);
        o.addProperty("precision", ecpmPrecision);
        o.addProperty("publisher_revenue", publisherRevenue);
        o.addProperty("adunit_id", topOnPlacementId);
        o.addProperty("adunit_format", topOnAdFormat);
        o.addProperty("network_type", adNetworkType);
        o.addProperty("sub_channel", subChannel);
        o.addProperty("channel", channel);
        return o.toString();
    }
}
