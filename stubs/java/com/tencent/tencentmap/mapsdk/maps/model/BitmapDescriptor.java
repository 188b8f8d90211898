// Stand-in for the Tencent map SDK's BitmapDescriptor: a marker image, kept as a drawable
// resource id or as the view it was made from.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
