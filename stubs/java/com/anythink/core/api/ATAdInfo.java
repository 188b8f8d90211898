// Stand-in for the TopOn (AnyThink) impression info com.anythink.core.api.ATAdInfo. The stand-in
// SDKs serve no ads, so these are never filled; the getters return the empty defaults.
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

    @Override
    public String toString() {
        return "{networkFirmId=" + networkFirmId + ", adsourceId=" + adsourceId + ", showId=" + showId
                + ", networkPlacementId=" + networkPlacementId + ", ecpm=" + ecpm
                + ", ecpmPrecision=" + ecpmPrecision + ", publisherRevenue=" + publisherRevenue
                + ", topOnPlacementId=" + topOnPlacementId + ", topOnAdFormat=" + topOnAdFormat
                + ", adNetworkType=" + adNetworkType + ", subChannel=" + subChannel
                + ", channel=" + channel + "}";
    }
}
