// Stand-in for the Tencent LBS search SDK's Geo2AddressResultObject: a reverse-geocoding answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois = new ArrayList<>();
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    public static class AdInfo {
        /** District-level administrative code, e.g. "110101". */
        public String adcode;
    }
}
