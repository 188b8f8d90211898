// Stand-in data, not an SDK class: the small place table behind the Tencent/AMap location and
// place-search stand-ins (reverse geocoding, keyword search, nearby places). Coordinates are
// approximate map (GCJ-02 style) coordinates; host fixes are used as they come, unconverted.
package com.tencent.lbssearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {

    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        public final String name;
        /** Street and number, without province/city/district. */
        public final String address;
        public final double lat;
        public final double lng;
        /** District-level administrative code. */
        public final String adcode;

        Place(String province, String city, String district, String name, String address,
              double lat, double lng, String adcode) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.adcode = adcode;
        }

        /** Full address as the map service writes it, e.g. "北京市东城区东长安街". */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address;
        }

        public double distanceTo(double latitude, double longitude) {
            return distance(lat, lng, latitude, longitude);
        }
    }

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("北京市", "北京市", "东城区", "天安门", "东长安街", 39.908692, 116.397477, "110101"),
            new Place("北京市", "北京市", "东城区", "故宫博物院", "景山前街4号", 39.916345, 116.397155, "110101"),
            new Place("北京市", "北京市", "东城区", "王府井步行街", "王府井大街", 39.914600, 116.410900, "110101"),
            new Place("北京市", "北京市", "海淀区", "中关村", "中关村大街", 39.983424, 116.322987, "110108"),
            new Place("上海市", "上海市", "黄浦区", "外滩", "中山东一路", 31.240000, 121.490000, "310101"),
            new Place("上海市", "上海市", "黄浦区", "人民广场", "人民大道", 31.231700, 121.475100, "310101"),
            new Place("上海市", "上海市", "浦东新区", "东方明珠", "世纪大道1号", 31.239700, 121.499800, "310115"),
            new Place("天津市", "天津市", "和平区", "五大道", "重庆道", 39.113000, 117.195000, "120101"),
            new Place("重庆市", "重庆市", "渝中区", "解放碑", "民族路", 29.557700, 106.577000, "500103"),
            new Place("广东省", "广州市", "海珠区", "广州塔", "阅江西路222号", 23.106400, 113.324500, "440105"),
            new Place("广东省", "广州市", "越秀区", "越秀公园", "解放北路988号", 23.139800, 113.267300, "440104"),
            new Place("广东省", "广州市", "天河区", "天河体育中心", "天河路299号", 23.138000, 113.324000, "440106"),
            new Place("广东省", "深圳市", "福田区", "深圳市民中心", "福中三路", 22.543100, 114.059600, "440304"),
            new Place("广东省", "深圳市", "南山区", "深圳湾公园", "滨海大道", 22.520300, 113.950800, "440305"),
            new Place("浙江省", "杭州市", "西湖区", "西湖风景名胜区", "龙井路1号", 30.245000, 120.150000, "330106"),
            new Place("浙江省", "杭州市", "上城区", "湖滨步行街", "延安路", 30.258000, 120.164000, "330102"),
            new Place("江苏省", "南京市", "玄武区", "中山陵", "石象路7号", 32.063400, 118.848700, "320102"),
            new Place("江苏省", "南京市", "秦淮区", "夫子庙", "贡院街", 32.020500, 118.789100, "320104"),
            new Place("四川省", "成都市", "锦江区", "春熙路", "春熙路", 30.656000, 104.080000, "510104"),
            new Place("四川省", "成都市", "青羊区", "宽窄巷子", "长顺上街", 30.669800, 104.053700, "510105"),
            new Place("湖北省", "武汉市", "武昌区", "黄鹤楼", "蛇山西山坡特1号", 30.546200, 114.302700, "420106"),
            new Place("陕西省", "西安市", "碑林区", "钟楼", "东大街", 34.261000, 108.947000, "610103"),
            new Place("陕西省", "西安市", "雁塔区", "大雁塔", "雁塔路", 34.218000, 108.964000, "610113"),
            new Place("湖南省", "长沙市", "岳麓区", "橘子洲", "橘子洲头", 28.178000, 112.961000, "430104"),
            new Place("黑龙江省", "哈尔滨市", "道里区", "中央大街", "中央大街", 45.777000, 126.618000, "230102"),
            new Place("山东省", "青岛市", "市南区", "栈桥", "太平路12号", 36.063000, 120.319000, "370202"),
            new Place("福建省", "厦门市", "思明区", "鼓浪屿", "鼓浪屿", 24.447000, 118.070000, "350203"),
            new Place("云南省", "昆明市", "五华区", "翠湖公园", "翠湖南路67号", 25.048000, 102.704000, "530102"),
            new Place("新疆维吾尔自治区", "乌鲁木齐市", "天山区", "国际大巴扎", "解放南路8号", 43.774000, 87.630000, "650102"),
            new Place("西藏自治区", "阿里地区", "噶尔县", "狮泉河镇", "狮泉河镇", 32.503000, 80.105000, "542523")
    ));

    private PlaceTable() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    /** The place nearest to the point (the table is never empty). */
    public static Place nearest(double lat, double lng) {
        return byDistance(PLACES, lat, lng).get(0);
    }

    /** A copy of the places sorted by distance from the point, nearest first. */
    public static List<Place> byDistance(List<Place> places, final double lat, final double lng) {
        List<Place> sorted = new ArrayList<>(places);
        sorted.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        return sorted;
    }

    /** True when the region text names the place's city, with or without its suffix ("北京"/"北京市"). */
    public static boolean inRegion(Place place, String region) {
        if (region == null || region.isEmpty()) {
            return true;
        }
        return place.city.startsWith(region) || region.startsWith(place.city)
                || place.province.startsWith(region);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
