// Stand-in for the Baidu map SDK "my location" layer settings (drawing style only; nothing is drawn here).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int fillColor, int strokeColor) {
    }

    public enum LocationMode {
        NORMAL
    }
}
