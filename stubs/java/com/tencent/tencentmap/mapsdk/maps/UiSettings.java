// Stand-in for the Tencent map SDK's UiSettings: the map's gesture switches.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
    }

    /** Test hook. */
    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
