/*
 * Shows a destination taken from the launching intent on an embedded map, and hands routing off to
 * an external map app. onCreate must run getData and then initView, which assigns baiduMap, before
 * initMap or showNavigation touch the map. initMap starts periodic location fixes only once fine
 * location is granted, while the destination marker and its info window are drawn right away in
 * either case. MyLocationListener feeds each fix to the map's my-location layer and uses the
 * shared firstLocation flag to move the camera once. Tapping the info window's navigation row runs
 * toMap, which picks the first installed package in MAP_PACKAGES order and builds a route URI for
 * it; the static helpers rely on the static cxt that onCreate stores.
 */
package com.mimeria.android.ui.activity.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.mimeria.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MapActivity extends AppCompatActivity {

    /**
     * The activity forwards its onResume, onPause and onDestroy calls to this view.
     */
    private MapView mapView;
    private LocationClient locationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * The first location callback clears this flag, so the camera moves only once even though
     * fixes keep arriving.
     */
    private boolean firstLocation = true;
    /**
     * Assigned from mapView in initView; initMap, showNavigation, the listener and onDestroy all
     * read it, so it must be set first.
     */
    private BaiduMap baiduMap;

    /**
     * Keys of the map read by the invoke helpers; toMap also fills a map with them.
     */
    private static final String GCJ02_LNG = "gd_lng";
    private static final String GCJ02_LAT = "gd_lat";
    private static final String DESTINATION = "destination";

    private ImageView iv_back_map;

    /**
     * The order here decides which installed app toMap launches. Each entry must equal one of the three
     * constants below for its switch case to match.
     */
    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    /**
     * Application context stored by onCreate so that the static helpers checkInstalledPackage and
     * toBaiDuDirection can reach the package manager and show toasts; those helpers need an
     * activity to have been created first.
     */
    private static Context cxt;

    /**
     * getData always replaces these defaults, and it falls back to 0 when the intent has no lat or
     * lng extra.
     */
    private double latitude = 36.30744;
    private double longitude = 120.39629;
    private String address;
    private String name;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_LOCATION_CODE = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Stored before anything else so a later toMap click can use the static helpers.
        cxt = getApplicationContext();
        getData();
        // Must come before initMap and showNavigation because it assigns baiduMap.
        initView();
        // Without the permission, initMap is put off until onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION_CODE);
        } else {
            initMap();
        }

        // Runs whether or not permission was granted: the marker and info window need only
        // baiduMap and the intent data, not the location client.
        showNavigation();

    }

    /**
     * Copies the launch extras into fields; a missing name or address extra leaves that field
     * null, and the popup then shows empty text.
     */
    private void getData() {
        Intent intent = getIntent();
        double intentLat = intent.getDoubleExtra("lat", 0);
        double intentLng = intent.getDoubleExtra("lng", 0);
        latitude = intentLat;
        longitude = intentLng;
        address = intent.getStringExtra("address");
        name = intent.getStringExtra("name");
    }

    /**
     * Turns on the map's my-location layer with a custom icon, then starts a high-accuracy
     * LocationClient whose fixes go to myLocationListener.
     */
    private void initMap() {
        MyLocationConfiguration.LocationMode local = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on_white_24dp);
        MyLocationConfiguration configuration = new MyLocationConfiguration(local, true, bitmapDescriptor, 0x0F1679B3, 0xAA00FF00);
        baiduMap.setMyLocationConfiguration(configuration);
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(myLocationListener);

        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes are requested in bd09ll, so they can go straight to the map without conversion.
        locationClientOption.setCoorType("bd09ll");
        // Location callbacks arrive every 3000 ms. Only the first one animates the camera to the
        // destination.
        locationClientOption.setScanSpan(3000);
        locationClientOption.setOpenGps(true);
        // Address lookup is what lets onReceiveLocation log a city name.
        locationClientOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    /**
     * Returns true only when the package manager knows the name; a null or empty name gives false
     * at once, and a NameNotFoundException is printed and also gives false.
     */
    private boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION_CODE:
                // onCreate asks for exactly one permission, so a single granted result is required
                // before the location client starts; a denial only shows a toast, and the marker
                // stays without a live position.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMap();
                } else {
                    Toast.makeText(MapActivity.this, "请开启定位权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initView() {
        mapView = findViewById(R.id.map_view);
        iv_back_map = findViewById(R.id.iv_back_map);
        setBackListen();
        // Must be assigned here, before any code reads baiduMap.
        baiduMap = mapView.getMap();
    }

    private void setBackListen() {
        iv_back_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Turns off the my-location layer after the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        // locationClient only exists once the location permission was granted
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix refreshes the user's dot; the direction is fixed at 100 rather than taken
            // from the fix.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);
            if (firstLocation) {
                firstLocation = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                // This built status is discarded; the builder keeps zoom 9 and is built again
                // below with the target added.
                builder.zoom(9).build();
                // The camera target is the converted marker position, as in showNavigation.
                double[] location = gaoDeToBaidu(longitude, latitude);
                // The converted array holds longitude at index 0 and latitude at index 1, hence
                // the swapped order for LatLng.
                builder.target(new LatLng(location[1], location[0]));
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                baiduMap.animateMapStatus(mapStatusUpdate);
            }

            Log.d("flag", "onReceiveLocation: " + bdLocation.getCity());
        }

    }

    /**
     * Treats the input as a point with x as longitude and y as latitude, converts it to polar
     * form, nudges the radius by a sine term and the angle by a cosine term, converts back and
     * adds fixed offsets; index 0 is the new longitude and index 1 the new latitude. With the 0,0
     * that getData gives for missing extras, z = 0 and theta = 0.000003, so the result is {0.0065,
     * 0.006}.
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        // Despite its name this is pi scaled by 3000/180, the factor used in both perturbation
        // terms.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    public void showNavigation() {
        // The marker uses converted coordinates, while toMap hands the unconverted latitude and
        // longitude to the external apps.
        double[] location = gaoDeToBaidu(longitude, latitude);
        LatLng point = new LatLng(location[1], location[0]);
        Log.e(location[0] + "____________", "showNavigation: +++++++++++++" + location[1]);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.destin);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_location, null);
        TextView text_name = view.findViewById(R.id.text_name);
        TextView text_address = view.findViewById(R.id.text_address);
        LinearLayout linear_navigation = view.findViewById(R.id.linear_navigation);
        // The navigation row is the only place in this class that calls toMap.
        linear_navigation.setOnClickListener(view1 -> toMap());
        text_name.setText(name);
        text_address.setText(address);
        // The negative y offset shifts the window up from the point so it sits over the marker.
        InfoWindow infoWindow = new InfoWindow(view, point, -55);
        baiduMap.showInfoWindow(infoWindow);
    }

    private void toMap() {
        // Results come back in MAP_PACKAGES order because checkInstalledPackage loops over the
        // names in its outer loop.
        List<String> pk = checkInstalledPackage(MAP_PACKAGES);
        // An empty result means none of MAP_PACKAGES is installed. Otherwise only the first
        // installed one, in MAP_PACKAGES order, is launched.
        if (pk.size() == 0) {
            Toast.makeText(getApplicationContext(), "请安装地图应用", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> map = new TreeMap<>();
            map.put(GCJ02_LAT, latitude);
            map.put(GCJ02_LNG, longitude);
            map.put(DESTINATION, "南京大屠杀博物馆");
            Log.e(latitude + "_______________", "toMap: _____________" + longitude);
            LatLng ll = new LatLng(latitude, longitude);
            String position = latitude + "," + longitude;
            for (String packageName : pk) {
                // The cases are exact string matches; checkInstalledPackage returns the searched
                // names themselves, not the installed package names, so these cases match.
                switch (packageName) {
                    case AUTONAVI_PACKAGENAME:
                        // The source fields are empty, so only the destination is sent, as the raw
                        // intent coordinates, with dev set to 1 and mode set to 0.
                        toGaoDeRoute(this, "amap", "", "", "", "", "",
                                Double.toString(latitude), Double.toString(longitude),
                                name, "1", "0");
                        break;

                    case BAIDUMAP_PACKAGENAME:
                        // Only a destination is given, which satisfies the origin-or-destination
                        // check in toBaiDuDirection, and the coordinate type is sent as bd09ll.
                        toBaiDuDirection(this, "", position, "driving", "",
                                "", "", "", "", "", "bd09ll");
                        break;
                    case QQMAP_PACKAGENAME:
                        // The address becomes the to label, and latitude,longitude becomes
                        // tocoord.
                        toTenCent(this, "drive", "", "", address, latitude + ","
                                + longitude);
                        break;
                }
                return;
            }
        }
    }

    /**
     * Builds a qqmap routeplan URI with type set to drive when it is empty, adds each other
     * parameter only when it is non-empty, then opens the URI with a VIEW intent; startActivity
     * throws if no app handles the URI.
     */
    public static void toTenCent(Context context, String type, String from, String fromCoord, String to, String toCoord) {
        StringBuffer stringBuffer = new StringBuffer().append("qqmap://map/routeplan?type=")
                .append(TextUtils.isEmpty(type) ? "drive" : type);
        if (!TextUtils.isEmpty(from)) {
            stringBuffer.append("&from=" + from);
        }
        if (!TextUtils.isEmpty(fromCoord)) {
            stringBuffer.append("&fromcoord=" + fromCoord);
        }
        if (!TextUtils.isEmpty(to)) {
            stringBuffer.append("&to=" + to);
        }
        if (!TextUtils.isEmpty(toCoord)) {
            stringBuffer.append("&tocoord=" + toCoord);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * Builds a baidumap direction URI in which mode always appears and every other parameter
     * appears only when non-empty. With neither origin nor destination it shows a toast through
     * cxt and returns without starting anything.
     */
    private static void toBaiDuDirection(Context context, String origin, String destination, String mode, String region,
                                         String origin_region, String destination_region, String sy, String index, String target, String coord_type) {

        StringBuffer stringBuffer = new StringBuffer().append("baidumap://map/direction?mode=")
                .append(mode);
        boolean isSuc = false;
        boolean isDes = false;
        if (!TextUtils.isEmpty(origin)) {
            stringBuffer.append("&origin=" + origin);
            isSuc = true;
        }
        if (!TextUtils.isEmpty(destination)) {
            stringBuffer.append("&destination=" + destination);
            isDes = true;
        }
        if (!isSuc && !isDes) {
            Toast.makeText(cxt, "请输入起点或目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(region)) {
            stringBuffer.append("&region=" + region);
        }
        if (!TextUtils.isEmpty(origin_region)) {
            stringBuffer.append("&origin_region=" + origin_region);
        }
        if (!TextUtils.isEmpty(destination_region)) {
            stringBuffer.append("&destination_region=" + destination_region);
        }
        if (!TextUtils.isEmpty(sy)) {
            stringBuffer.append("&sy=" + sy);
        }
        if (!TextUtils.isEmpty(index)) {
            stringBuffer.append("&index=" + index);
        }
        if (!TextUtils.isEmpty(target)) {
            stringBuffer.append("&target=" + target);
        }
        if (!TextUtils.isEmpty(coord_type)) {
            stringBuffer.append("&coord_type=" + coord_type);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * Any exception, including a missing handler app, is swallowed, so failure is silent. The
     * location is read from the GCJ02_LAT and GCJ02_LNG keys.
     */
    private static void invokeBaiDuMap(Context context, Map<String, Object> map) {
        StringBuilder stringBuild = new StringBuilder();
        try {
            Log.e("--------------", "invokeBaiDuMap: ++++++++++" + map.get(GCJ02_LAT));
            stringBuild.append("baidumap://map/geocoder?");
            // Latitude comes before longitude here, and the coord_type appended below labels the
            // pair as gcj02.
            stringBuild.append("location=" + map.get(GCJ02_LAT) + "," + map.get(GCJ02_LNG));
            stringBuild.append("&name=" + map.get(DESTINATION));
            stringBuild.append("&coord_type=gcj02");
            Uri uri = Uri.parse(stringBuild.toString());
            Intent intent = new Intent();
            intent.setPackage(BAIDUMAP_PACKAGENAME);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an androidamap route URI to the map's latitude, longitude and destination name, with
     * dev, m and t fixed at 0, and opens it with a VIEW intent; any exception, including no app to
     * handle it, is swallowed.
     */
    private static void invokeAuToNaveMap(Context context, Map<String, Object> map) {
        StringBuilder stringBuild = new StringBuilder();
        try {
            stringBuild.append("androidamap://route?");
            stringBuild.append("sourceApplication={你的应用名称}");
            stringBuild.append("&dlat=" + map.get(GCJ02_LAT));
            stringBuild.append("&dlon=" + map.get(GCJ02_LNG));
            stringBuild.append("&dname=" + map.get(DESTINATION));
            stringBuild.append("&dev=0");
            stringBuild.append("&m=0");
            stringBuild.append("&t=0");
            Uri uri = Uri.parse(stringBuild.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Builds a qqmap drive routeplan URI from the map's destination name and its
     * latitude,longitude pair; exceptions are swallowed as in the other invoke helpers.
     */
    private static void invokeQQMap(Context context, Map<String, Object> map) {
        StringBuilder stringBuild = new StringBuilder();
        try {
            stringBuild.append("qqmap://map/routeplan?type=drive");
            stringBuild.append("&to=" + map.get(DESTINATION));
            stringBuild.append("&tocoord=" + map.get(GCJ02_LAT) + "," + map.get(GCJ02_LNG));
            stringBuild.append("&referer={你的应用名称}");
            Uri uri = Uri.parse(stringBuild.toString());
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Source fields are appended only when non-empty, while destination latitude, longitude, name,
     * dev and mode are always appended, so a null among them is written as the text null. The URI
     * is opened with a VIEW intent in the default category.
     */
    public static void toGaoDeRoute(Context context, String sourceApplication, String sourceId,
                                    String sourceLat, String sourceLon, String sourceName, String destinationId,
                                    String destinationLat, String destinationLon, String destinationName, String dev, String mode) {
        StringBuffer stringBuffer = new StringBuffer().append("amapuri://route/plan?")
                .append("sourceApplication=")
                .append(sourceApplication);
        if (!TextUtils.isEmpty(sourceId)) {//不为空
            stringBuffer.append("&sid=").append(sourceId);
        }
        if (!TextUtils.isEmpty(sourceLat)) {//不为空
            stringBuffer.append("&sla=").append(sourceLat);
        }
        if (!TextUtils.isEmpty(sourceLat)) {//不为空
            stringBuffer.append("&sla=").append(sourceLat);
        }
        if (!TextUtils.isEmpty(sourceLon)) {//不为空
            stringBuffer.append("&slon=").append(sourceLon);
        }
        if (!TextUtils.isEmpty(sourceName)) {//不为空
            stringBuffer.append("&sname=").append(sourceName);
        }
        if (!TextUtils.isEmpty(destinationId)) {//不为空
            stringBuffer.append("&did=").append(destinationId);
        }
        stringBuffer
                .append("&dlat=").append(destinationLat)
                .append("&dlon=").append(destinationLon)
                .append("&dName=").append(destinationName);

        stringBuffer.append("&dev=").append(dev)
                .append("&t=").append(mode);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageNames 软件包名
     * @return 已安装软件包名
     */
    public static List<String> checkInstalledPackage(String... packageNames) {

        // Reads cxt, so an activity must already have set it; the list of installed packages is
        // fetched once and reused for every name.
        List<PackageInfo> packageInfos = cxt.getPackageManager().getInstalledPackages(0);
        List<String> resultLvk = new ArrayList<String>();
        int pkLen = packageNames.length;
        if (packageInfos != null && packageInfos.size() > 0) {
            // Names are tried in argument order, which sets the order of the result. A match is a
            // substring test, and each installed package that contains the name adds it again, so
            // a name can appear more than once.
            for (String pkName : packageNames) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String pk = packageInfos.get(i).packageName;
                    if (pk.contains(pkName)) {
                        resultLvk.add(pkName);
                        // Returns early once the list holds as many entries as names were asked
                        // for; with three names and one match each, it returns after the third
                        // match.
                        if (resultLvk.size() == pkLen) {
                            return resultLvk;
                        }
                    }
                }
            }
        }

        // Empty when the package list is null or empty, or when nothing matches.
        return resultLvk;
    }
}
