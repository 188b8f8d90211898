// Stand-in for the Tencent map SDK's Marker: one marker on a TencentMap. Only one marker of a map
// shows its info window at a time.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;
    private boolean infoWindowShown;

    /** Made by TencentMap.addMarker; mapMarkers is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
    }

    public void showInfoWindow() {
        for (Marker other : mapMarkers) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    // Test hooks: what the marker shows.

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
