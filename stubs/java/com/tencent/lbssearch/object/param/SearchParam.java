// Stand-in for the Tencent LBS search SDK's SearchParam: a keyword place search in a region.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public static class Region {
        /** City (or province) name; null or empty means everywhere. */
        public final String name;
        /** Search everywhere when the region has no match. */
        public boolean autoExtend = true;

        public Region(String name) {
            this.name = name;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
