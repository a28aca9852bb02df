// Stand-in for the Baidu map SDK map controller: keeps the state and shows markers and the info
// window as child views of the MapView, centred.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BaiduMap {
    private final MapView mapView;
    private View infoWindow;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private MapStatus mapStatus;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) locationData = data;
    }

    /**
     * Only records the status; the view never moves or zooms, unlike the Baidu SDK, which animates
     * the camera.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    /**
     * The marker is drawn at the view centre whatever its position and nothing is returned; the
     * Baidu SDK places it at its coordinate and returns the marker.
     */
    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions && ((MarkerOptions) options).icon != null) {
            ImageView marker = new ImageView(mapView.getContext());
            marker.setImageResource(((MarkerOptions) options).icon.resId);
            mapView.addView(marker, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
    }

    /**
     * The window's position is ignored; the view is centred and shifted only by yOffset.
     */
    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = window.view;
        infoWindow.setTranslationY(window.yOffset);
        mapView.addView(infoWindow, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }
}
