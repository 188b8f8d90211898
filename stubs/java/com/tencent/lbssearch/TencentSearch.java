// Stand-in for the Tencent LBS search SDK's TencentSearch: reverse geocoding and keyword search
// over the stand-in place table (PlaceTable), answered on the main looper.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * Answers with the nearest place's address. With getPoi, the pois are the places within the
     * radius, nearest first; when none lies within it (the table is small), the places of the same
     * city, nearest first.
     */
    public void geo2address(Geo2AddressParam param, final HttpResponseListener<BaseObject> listener) {
        if (param == null || param.location == null) {
            fail(listener, 310, "location is missing");
            return;
        }
        double lat = param.location.latitude;
        double lng = param.location.longitude;
        PlaceTable.Place nearest = PlaceTable.nearest(lat, lng);

        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.result = new Geo2AddressResultObject.ReverseAddressResult();
        answer.result.address = nearest.fullAddress();
        answer.result.address_component = new Geo2AddressResultObject.AddressComponent();
        answer.result.address_component.province = nearest.province;
        answer.result.address_component.city = nearest.city;
        answer.result.address_component.district = nearest.district;
        answer.result.ad_info = new Geo2AddressResultObject.AdInfo();
        answer.result.ad_info.adcode = nearest.adcode;
        if (param.getPoi) {
            List<PlaceTable.Place> near = new ArrayList<>();
            List<PlaceTable.Place> sameCity = new ArrayList<>();
            for (PlaceTable.Place place : PlaceTable.byDistance(PlaceTable.all(), lat, lng)) {
                if (place.distanceTo(lat, lng) <= param.poiOptions.radius) {
                    near.add(place);
                }
                if (place.city.equals(nearest.city)) {
                    sameCity.add(place);
                }
            }
            for (PlaceTable.Place place : near.isEmpty() ? sameCity : near) {
                answer.result.pois.add(poi(place));
            }
        }
        succeed(listener, answer);
    }

    /**
     * Places whose name or address contains the keyword, inside the region (everywhere when the
     * region has none and autoExtend is on), in table order.
     */
    public void search(SearchParam param, final HttpResponseListener<BaseObject> listener) {
        if (param == null || param.keyword == null || param.keyword.trim().isEmpty()) {
            fail(listener, 348, "keyword is empty");
            return;
        }
        String keyword = param.keyword.trim();
        String region = param.region != null ? param.region.name : null;
        boolean autoExtend = param.region == null || param.region.autoExtend;

        List<PlaceTable.Place> inRegion = new ArrayList<>();
        List<PlaceTable.Place> elsewhere = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.name.contains(keyword) || place.fullAddress().contains(keyword)) {
                (PlaceTable.inRegion(place, region) ? inRegion : elsewhere).add(place);
            }
        }
        List<PlaceTable.Place> hits = inRegion.isEmpty() && autoExtend ? elsewhere : inRegion;

        SearchResultObject answer = new SearchResultObject();
        for (PlaceTable.Place place : hits) {
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.latLng = new LatLng(place.lat, place.lng);
            answer.data.add(data);
        }
        succeed(listener, answer);
    }

    private static Poi poi(PlaceTable.Place place) {
        Poi poi = new Poi();
        poi.title = place.name;
        poi.address = place.fullAddress();
        poi.latLng = new LatLng(place.lat, place.lng);
        return poi;
    }

    private void succeed(final HttpResponseListener<BaseObject> listener, final BaseObject answer) {
        mainHandler.post(() -> listener.onSuccess(200, answer));
    }

    private void fail(final HttpResponseListener<BaseObject> listener, final int status, final String message) {
        mainHandler.post(() -> listener.onFailure(status, message, null));
    }
}
