/*
 * Shows a map around a chosen point, marks it, and shows that point's two-day forecast and
 * minute-level precipitation, with a button to add or select its city. onCreate loads saved city
 * names and binds views, then initViews reads the "longitude,latitude" coordinate extra and starts
 * the first update. Map taps and device location go through updateLocation, which starts three
 * independent asynchronous steps: marker plus daily forecast, reverse geocoding, and minutely
 * precipitation. Reverse geocoding fills the province, city, district, adcode and lastLocation
 * fields that the add-city button later sends. When opened from the main screen, the add request
 * goes out as an event and the screen waits for an AddedNewCityEvent before closing; otherwise it
 * posts the selection and closes at once.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.mm.weather.views.PrecipitationView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.util.LocationHelper;
import app.util.Logger;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.mm.weather.activity.BaseActivity2;

import contract.WeatherDataCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import app.weather.WeatherPresenter;

import app.ads.DebouncedClickListener;
import app.ads.StatusBarUtil;
import util.WeatherUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered as the map's click listener in initViews, so every tap on the map goes to onMapClick.
 */
public class VicinityActivity extends BaseActivity2 implements TencentMap.OnMapClickListener {

    public MapView mapView;
    public BitmapDescriptor icon_marker;//地图标记
    public TencentMap tencentMap;//地图
    public Context context;
    public String province;//位置所在省
    public String city;//位置所在城市
    public String district;//位置所在区域
    public String adcode;//位置编码
    /**
     * lastLocation is set only when reverse geocoding succeeds, so it always matches the
     * province/city/district fields; currentLatLng is the point the refresh button reloads.
     */
    public LatLng lastLocation, currentLatLng;//上次的位置坐标,当前位置坐标
    public boolean fromMain;//来自主界面
    public TencentSearch tencentSearch;
    public View todayTomoWeatherView, addCityView;
    public ImageView rightIv, todayWeatherIv, tomoWeatherIv;
    public PrecipitationView precipitationView;
    public TextView todayWeatherTv, tomoWeatherTv, todayTempTv, tomoTempTv, titleTv, addressTv, marqueeTitleTv;
    public WeatherPresenter weatherClient;
    /**
     * Set while a minutely request is pending; loadMinutelyWeather drops new calls until a
     * callback clears it.
     */
    public boolean weatherLoading = false;
    /**
     * Holds the first space-separated word of each saved city name, used to hide the add button
     * for cities already saved.
     */
    public final Set<String> cityNames = new HashSet<>();
    public RotateAnimation rotateAnimation;
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(R.layout.activity_vicinity);

        // Saved cities are read once here, so a city added while this screen is open is not
        // reflected in cityNames.
        List<CityWeather> allCities = LitePal.findAll(CityWeather.class);
        for (CityWeather city_ : allCities) {
            // For example, a stored name "A B" is kept as "A".
            cityNames.add(city_.getCity().split(" ")[0]);
        }

        // Chooses between the main-screen flow (minutely data passed in, add request via event)
        // and the picker flow (select a city and close).
        fromMain = getIntent().getBooleanExtra("fromMain", false);

        findViewById(R.id.back_iv).setOnClickListener(v -> onBackClicked(v));
        weatherClient = new WeatherPresenter();
        progressBar = findViewById(R.id.progress_bar);
        addressTv = findViewById(R.id.address_tv);
        titleTv = findViewById(R.id.title_tv);
        rightIv = findViewById(R.id.right_iv);
        rightIv.setVisibility(View.VISIBLE);
        todayTomoWeatherView = findViewById(R.id.today_tomo_weather_view);
        todayWeatherTv = findViewById(R.id.today_weather_tv);
        tomoWeatherTv = findViewById(R.id.tomo_weather_tv);
        todayWeatherIv = findViewById(R.id.today_weather_iv);
        tomoWeatherIv = findViewById(R.id.tomo_weather_iv);
        todayTempTv = findViewById(R.id.today_temp_tv);
        tomoTempTv = findViewById(R.id.tomo_temp_tv);
        String title = getIntent().getStringExtra("title");
        // Both start methods always put a title; the first word becomes the title and the full
        // text the address line.
        titleTv.setText(title.split(" ")[0]);
        addressTv.setText(title);
        precipitationView = findViewById(R.id.precipitation_view);
        marqueeTitleTv = findViewById(R.id.marquee_title_tv);
        mapView = findViewById(R.id.mapview);
        // Must run after every view field above is bound, since it uses mapView,
        // precipitationView, marqueeTitleTv and rightIv.
        initViews(title);
    }


    /**
     * The Minutely object travels as a Serializable extra and is read back with
     * getSerializableExtra in initViews; coordinate must be "longitude,latitude".
     */
    public static void startWithMinutely(Context context, Minutely minutely, String title, String coordinate, boolean fromMain) {
        Intent intent = new Intent(context, VicinityActivity.class);
        intent.putExtra("data", minutely);
        intent.putExtra("title", title);
        intent.putExtra("coordinate", coordinate);
        intent.putExtra("fromMain", fromMain);
        context.startActivity(intent);
    }

    /**
     * Attaches no "data" extra, only a fixed title and coordinate in the same "longitude,latitude"
     * order.
     */
    public static void startWithDefaultCity(Context context, boolean fromMain) {
        Intent intent = new Intent(context, VicinityActivity.class);
        intent.putExtra("title", "北京");
        intent.putExtra("coordinate", "116.403901,39.915351");
        intent.putExtra("fromMain", fromMain);
        context.startActivity(intent);
    }

    // 地址逆解析，根据经纬度获取地址
    public void reverseGeocode(double latitude, double longitude) {
        // The search returns nearby POIs within a 1000 m radius; the result arrives asynchronously
        // in the listener below.
        LatLng coordinate = new LatLng(latitude, longitude);
        Geo2AddressParam param = new Geo2AddressParam(coordinate).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(1));
        //调用逆地址解析接口
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                // Stored only on success, so if a lookup fails the add button still uses the
                // previously resolved point.
                lastLocation = new LatLng(latitude, longitude);
                // Writes the city field and also keeps a local copy, which shadows the field for
                // the rest of this callback.
                String city = VicinityActivity.this.city = obj.result.address_component.city;
                district = obj.result.address_component.district;
                // Strips a trailing "市" so a saved name without that suffix still matches; for a
                // city without the suffix cityExp is empty.
                String cityExp = city.endsWith("市") ? city.substring(0, city.length() - 1) : "";
                // The city counts as saved if it matches as returned, with "市" appended, or with
                // it removed.
                if (cityNames.contains(city) || cityNames.contains(city + "市") || cityNames.contains(cityExp)) {
                    addCityView.setVisibility(View.GONE);
                } else {
                    addCityView.setVisibility(View.VISIBLE);
                }
                String address = obj.result.address;
                province = obj.result.address_component.province;
                // The district-level code from the result is padded with six zeros before being
                // sent with the add-city events.
                adcode = obj.result.ad_info.adcode + "000000";
                Logger.log("kkk", "geo2address~~" + "mAdcode  ==" + adcode + ", city ==" + city + ", street ==" + district);
                // The service may return an empty city or the text "null"; then the title falls
                // back to coordinates.
                if (!TextUtils.isEmpty(city) && !city.equals("null")) {

                    titleTv.setText(city);

                } else {
                    // Without a city name there is nothing to add, so the button is hidden.
                    addCityView.setVisibility(View.GONE);

                    try {
                        // Coordinates are rounded half-up to two decimals, e.g. longitude
                        // 116.403901 shows as 116.40.
                        titleTv.setText("经度" + new BigDecimal(longitude).setScale(2, BigDecimal.ROUND_HALF_UP) + "°，纬度" + new BigDecimal(latitude).setScale(2, BigDecimal.ROUND_HALF_UP) + "°");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                addressTv.setText(address);

            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                // Failure is only logged; title, address and the location fields keep their
                // previous values.
                Logger.log("kkk", "onFailure~~" + " arg ==" + arg0 + ",  11arg1 =" + arg1);
            }
        });
    }

    /**
     * Used only when the intent has no coordinate; it resolves the title text to a point and,
     * unlike updateLocation, does not reverse geocode or load minutely data.
     */
    public void geocodeAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Geocoder geocoder = new Geocoder(this, Locale.CHINA);
        try {
            // getFromLocationName runs on the calling thread and is asked for at most one match.
            List<Address> addresses = geocoder.getFromLocationName(address, 1);;
            if (addresses != null && !addresses.isEmpty()) {
                if (addresses.size() > 0) {
                    Address location = addresses.get(0);
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LatLng latLng = new LatLng(latitude, longitude);
                    updateMarkerAndWeather(latLng);
                    if (tencentMap != null) {
                        // currentLatLng is only set when a map exists, so the refresh button does
                        // nothing without one.
                        currentLatLng = latLng;
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public final void initViews(String address) {
        context = this;
        // Setting a null listener still makes these views clickable, so taps on them are consumed
        // instead of reaching the map underneath.
        findViewById(R.id.address_view).setOnClickListener(null);
        findViewById(R.id.weather_view).setOnClickListener(null);
        addCityView = findViewById(R.id.add_city_view);
        icon_marker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marker);
        findViewById(R.id.locate).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //申请定位
                requestLocation();
            }
        });
        tencentSearch = new TencentSearch(this);// new一个TencentSearch对象,
        tencentMap = mapView.getMap();
        if (tencentMap != null) {
            // Starting zoom level 6; every later camera move also uses zoom 6.
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(6f));//缩放比例
            tencentMap.setOnMapClickListener(this);
        }


        // From the main screen the minutely data is already in the intent, so it is drawn directly
        // and the add button stays hidden until a map tap triggers reverse geocoding.
        if (fromMain) {
            addCityView.setVisibility(View.GONE);
            Minutely minutely = (Minutely) getIntent().getSerializableExtra("data");
            precipitationView.setData(minutely);
            marqueeTitleTv.setText(minutely.getDescription());
        }
        String coordinate = getIntent().getStringExtra("coordinate");
        if (!TextUtils.isEmpty(coordinate)) {
            // Index 1 is latitude and index 0 longitude, e.g. "116.403901,39.915351" gives
            // LatLng(39.915351, 116.403901).
            LatLng latLng = new LatLng(Double.parseDouble(coordinate.split(",")[1]), Double.parseDouble(coordinate.split(",")[0]));
            // The picker flow runs the full update; the main-screen flow only places the marker
            // and loads the daily forecast, since minutely data and title are already shown.
            if (!fromMain) {
                updateLocation(latLng);
            } else {
                updateMarkerAndWeather(latLng);
            }
            if (tencentMap != null) {
                currentLatLng = latLng;
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f));
            }
        } else {
            geocodeAddress(address);
        }

        rightIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The spin stops in loadMinutelyWeather's callbacks, on data or error.
                startRotateAnimation();
                loadMinutelyWeather(currentLatLng);
            }
        });
        addCityView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A visible progress bar means an add request is still waiting for its reply, so
                // repeated taps are ignored.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (fromMain) {

                    // Registration lets receiveAddedNewCityEvent get the reply; onDestroy
                    // unregisters.
                    if (!EventBus.getDefault().isRegistered(VicinityActivity.this)) {
                        EventBus.getDefault().register(VicinityActivity.this);
                    }

                    // The coordinate is built in the same "longitude,latitude" order that
                    // initViews parses.
                    EventBus.getDefault().post(new AddNewCityEvent(-1, province, city, district != null ? district : "",
                            adcode, lastLocation.getLongitude() + "," + lastLocation.getLatitude(), true));
                    progressBar.setVisibility(View.VISIBLE);

                } else if (lastLocation != null) {

                    // The picker flow needs a resolved location, so nothing happens until reverse
                    // geocoding has succeeded once.
                    EventBus.getDefault().post(new SelectedCityEvent(province, city, district != null ? district : "",
                            adcode, lastLocation.getLongitude() + "," + lastLocation.getLatitude()));
                    finish();
                }
            }
        });

    }

    public final void requestLocation() {
        // Only the first permission decides whether to ask; all three are requested with request
        // code 0, and onRequestPermissionsResult calls this method again if the first is granted.
        final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 0);
        } else {
            new LocationHelper().requestFreshLocation(new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    if (VicinityActivity.this.tencentMap != null) {
                        VicinityActivity.this.tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tencentLocation.getLatitude(),
                                tencentLocation.getLongitude()), 6f));
                    }
                    // The device position is handled like a map tap, so title, marker and weather
                    // all follow it.
                    updateLocation(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            });
        }
    }

    /**
     * The three steps run in parallel and may finish in any order; each updates its own views.
     */
    public final void updateLocation(LatLng location) {
        updateMarkerAndWeather(location);
        reverseGeocodeLocation(location);
        loadMinutelyWeather(location);
    }

    public final void reverseGeocodeLocation(LatLng location) {
        // 进行逆地址解析
        reverseGeocode(location.latitude, location.longitude);
    }


    public final void startRotateAnimation() {
        // Rotates about the icon's centre, one turn every 500 ms, repeating until cancelled.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rightIv.startAnimation(rotateAnimation);
    }

    public final void stopRotateAnimation() {
        // Null until the refresh button has been pressed once.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    public final void updateMarkerAndWeather(LatLng latLng) {
        if (tencentMap != null) {
            // Clearing first keeps a single marker on the map.
            tencentMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(icon_marker);
            markerOptions.position(latLng);
            tencentMap.addMarker(markerOptions);
        }
        // Uses its own presenter, so it is not gated by weatherLoading and can run alongside a
        // minutely request.
        new WeatherPresenter().loadWeather("", latLng.longitude + "," + latLng.latitude, new WeatherDataCallback() {
            @Override
            public void onData(CaiYWeatherBean.Data data) {
                todayTomoWeatherView.setVisibility(View.VISIBLE);
                Daily daily = data.getWeather().getDaily();
                List<Skycon_08h_20h> skycon_08h_20h = daily.getSkycon_08h_20h();
                List<Skycon_20h_32h> skycon_20h_32h = daily.getSkycon_20h_32h();
                // Daily entries 1 and 2 are shown as today and tomorrow, combining the daytime
                // (08h-20h) and night (20h-32h) conditions; entry 0 is not used.
                String todayWeather = WeatherUtils.transitionText(WeatherUtils.skyconToText(skycon_08h_20h.get(1).getValue()), WeatherUtils.skyconToText(skycon_20h_32h.get(1).getValue()));
                todayWeatherTv.setText(todayWeather);
                String tomoWeather = WeatherUtils.transitionText(WeatherUtils.skyconToText(skycon_08h_20h.get(2).getValue()), WeatherUtils.skyconToText(skycon_20h_32h.get(2).getValue()));
                tomoWeatherTv.setText(tomoWeather);
                // Icons use only the daytime condition.
                todayWeatherIv.setImageResource(WeatherUtils.iconForSkycon(skycon_08h_20h.get(1).getValue()));
                tomoWeatherIv.setImageResource(WeatherUtils.iconForSkycon(skycon_08h_20h.get(2).getValue()));
                List<Temperature> temperatures = daily.getTemperature();
                Temperature todayTemp = temperatures.get(1);
                Temperature tomoTemp = temperatures.get(2);
                // Shown as "min°/max°".
                todayTempTv.setText(todayTemp.getMin() + "°/" + todayTemp.getMax() + "°");
                tomoTempTv.setText(tomoTemp.getMin() + "°/" + tomoTemp.getMax() + "°");

            }

            @Override
            public void onError() {

            }
        });
    }

    private void onBackClicked(final View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        //重写onPause方法
        mapView.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //重写onRestart方法
        mapView.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重写onResume方法
        mapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        //重写onStop方法
        mapView.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        //重写onStart方法
        mapView.onStart();
    }

    @Override
    public void onDestroy() {
        // The map is released before the bus registration is removed and the base class cleans up.
        mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap runs the same full update as a located position.
        updateLocation(latLng);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which corresponds to the coarse-location permission in
        // requestLocation's array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            requestLocation();
        }
    }


    /**
     * Drops calls with no point, and calls made while a request is pending, so a second point
     * chosen during loading gets no minutely update.
     */
    public final void loadMinutelyWeather(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        if (weatherLoading) {
            return;
        }
        weatherLoading = true;
        // Recorded before the request so the refresh button reloads this point even if the request
        // fails.
        currentLatLng = latLng;
        weatherClient.loadWeather("", latLng.longitude + "," + latLng.latitude, new WeatherDataCallback() {
            @Override
            public void onData(CaiYWeatherBean.Data data) {
                // The flag is cleared in both callbacks so later requests are accepted again.
                weatherLoading = false;
                marqueeTitleTv.setText(data.getWeather().getMinutely().getDescription());
                precipitationView.setData(data.getWeather().getMinutely());
                stopRotateAnimation();
            }

            @Override
            public void onError() {
                weatherLoading = false;
                stopRotateAnimation();
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views; when the city was not added the
     * progress bar is hidden and the screen stays open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddedNewCityEvent(final AddedNewCityEvent event) {
        progressBar.setVisibility(View.GONE);
        if (event.added) {
            finish();
        }
    }

}
