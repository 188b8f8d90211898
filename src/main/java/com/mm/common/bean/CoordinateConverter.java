package com.mm.common.bean;

/** The common module's coordinate helpers. */
public final class CoordinateConverter {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private CoordinateConverter() {
    }

    /** Great-circle distance between two points, in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude()))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
