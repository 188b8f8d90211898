/*
 * Screen for managing saved cities: it lists stored CityWeather rows, lets the user toggle edit
 * mode, open one city, add a city, or add the current location. The rows are read from LitePal
 * with the located city first and newer rows next, into cityList, which the adapter also holds, so
 * the list is mutated in place and the adapter notified. A new city is inserted locally, the
 * loading view is shown, and an AddNewCityEvent goes out on EventBus. The AddedNewCityEvent reply
 * either finishes the screen or hides the loading view and reloads cityList. The RecyclerView
 * height is capped to the rows that fit the content area.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.aweather.R;
import com.mm.common.bean.AMapLocation;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.mm.weather.model.CityManagerModel;
import com.mm.weather.views.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import app.health.WeatherFragment;
import app.util.Logger;
import app.util.LocationHelper;
import app.util.ToastUtil;

import adapter.CityManagerAdapter;

import app.binding.CityManagerActivityBinding;

import app.weather.CityManagerPresenter;

import app.ads.DebouncedClickListener;
import app.ads.DensityUtil;
import app.ads.NativeAdLoader;
import util.WeatherUtils;

import contract.CityManagerView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CityManagerActivity extends BaseActivity<CityManagerPresenter, CityManagerModel> implements CityManagerView {

    public CityManagerActivityBinding binding;

    /**
     * The four located-place values travel as extras and are read back in initView; request code
     * 100 goes to the fragment's onActivityResult when this screen finishes.
     */
    public static void start(Fragment fragment, String locatedCity, String locatedProvince, String locatedStreet, String locatedCode) {
        Intent intent = new Intent(fragment.getContext(), CityManagerActivity.class);
        intent.putExtra("locatedCity", locatedCity);
        intent.putExtra("locatedStreet", locatedStreet);
        intent.putExtra("locatedProvince", locatedProvince);
        intent.putExtra("locatedCode", locatedCode);
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onBackPressed() {
        // The loading view marks a city add or locate in progress; back is ignored until it is
        // hidden.
        if (binding.loadingView.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public String locatedCity, locatedStreet;
    public String locatedProvince, locatedCode;
    public CityManagerAdapter cityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getLayoutId returns binding's root and would fail while binding is null, so inflation
        // comes before the base class's onCreate runs.
        binding = CityManagerActivityBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so event handlers stop touching views after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public List<CityWeather> cityList;

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getLayoutId() {
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the request code matches WeatherUtils.limit and GPS is now on,
        // whatever the result code.
        if (requestCode == WeatherUtils.limit && WeatherUtils.isGpsEnabled(getContext())) {
            onLocationPermissionResult();
        }
    }

    /**
     * Guards locateCurrentCity against overlapping requests; every path that ends a request,
     * success or failure, resets it to false.
     */
    public boolean locating;

    public final void onLocationPermissionResult() {
    }

    /**
     * Tries a fresh device fix when fine location is granted and falls back to an IP-based lookup
     * on error or without permission. Success hands a SelectedCityEvent to selectedCityEvent,
     * leaving the loading view up until AddedNewCityEvent arrives; failure shows a toast and hides
     * it.
     */
    public final void locateCurrentCity() {
        if (locating) {
            return;
        }
        locating = true;
        binding.loadingView.show();
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            new LocationHelper().requestFreshLocation(new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    // A fix counts as good only with no error and a non-empty address; anything
                    // else goes to the IP lookup.
                    if (error == TencentLocation.ERROR_OK && !TextUtils.isEmpty(tencentLocation.getAddress())) {
                        locating = false;
                        binding.locateView.setVisibility(View.GONE);
                        // The place name is preferred; street plus number is the fallback, and the
                        // city label becomes e.g. "City Street" or just "City" when both are
                        // empty.
                        String street = tencentLocation.getName();
                        if (TextUtils.isEmpty(street)) {
                            street = tencentLocation.getStreet() + tencentLocation.getStreetNo();
                        }
                        // Coordinates are packed as "longitude,latitude" and the code is
                        // LOCATED_CODE, which later marks this entry as the located city.
                        SelectedCityEvent event = new SelectedCityEvent(tencentLocation.getProvince(), tencentLocation.getCity() + (TextUtils.isEmpty(street) ? "" : " " + street), "", WeatherFragment.LOCATED_CODE, tencentLocation.getLongitude() + "," + tencentLocation.getLatitude());
                        selectedCityEvent(event);
                    }
                    else {
                        // Fall back to IP based location
                        LocationHelper.locate(new LocationHelper.AddressCallback() {
                            @Override
                            public void onAddressResult(String latitudeStr, String longitudeStr, String provinceName, String cityName) {
                                locating = false;
                                binding.locateView.setVisibility(View.GONE);
                                SelectedCityEvent event = new SelectedCityEvent(provinceName, cityName, "", WeatherFragment.LOCATED_CODE, longitudeStr + "," + latitudeStr);
                                selectedCityEvent(event);
                            }

                            @Override
                            public void onError() {
                                locating = false;
                                ToastUtil.show("定位失败，请稍候重试");
                                binding.loadingView.hide();
                            }
                        });
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {
                }
            });
        }
        else {
            LocationHelper.locate(new LocationHelper.AddressCallback() {
                @Override
                public void onAddressResult(String latitudeStr, String longitudeStr, String provinceName, String cityName) {
                    // The IP result is wrapped in an AMapLocation with only province, city,
                    // coordinates and city code set, then read back the same way as a device fix.
                    AMapLocation aMapLocation = new AMapLocation("");
                    aMapLocation.setProvince(provinceName);
                    aMapLocation.setCity(cityName);
                    aMapLocation.setLatitude(Double.parseDouble(latitudeStr));
                    aMapLocation.setLongitude(Double.parseDouble(longitudeStr));
                    aMapLocation.setCityCode("10000");
                    Logger.log("重新定位IP后拿数据----");

                    String city = aMapLocation.getCity();
                    String street = aMapLocation.getAoiName();
                    if (TextUtils.isEmpty(street)){
                        street = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                    }

                    String co = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    String selectedCityText;
                    // An empty city name is treated as a failed lookup: clear the flag, toast, and
                    // hide the loading view without adding anything.
                    if (TextUtils.isEmpty(city) || TextUtils.isEmpty(co)){
                        locating = false;
                        ToastUtil.show("定位失败，请稍候重试");
                        binding.loadingView.hide();
                        return;
                    }
                    if (TextUtils.isEmpty(street)) {
                        selectedCityText = city;
                    }
                    else {
                        selectedCityText = city + " " + street;
                    }

                    locating = false;
                    binding.locateView.setVisibility(View.GONE);
                    SelectedCityEvent event = new SelectedCityEvent(aMapLocation.getProvince(), selectedCityText, "", WeatherFragment.LOCATED_CODE, aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                    selectedCityEvent(event);
                }

                @Override
                public void onError() {
                    locating = false;
                    ToastUtil.show("定位失败，请稍候重试");
                    binding.loadingView.hide();
                }
            });
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; every @Subscribe handler below depends on
        // this.
        EventBus.getDefault().register(this);

        ((TextView) binding.getRoot().findViewById(R.id.right_tv)).setText("编辑");
        ((TextView) binding.getRoot().findViewById(R.id.right_tv)).setVisibility(View.VISIBLE);
        ((TextView) binding.getRoot().findViewById(R.id.right_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the mode flag: "编辑" means not editing, so tapping
                // switches to edit mode and relabels to "完成", and the reverse.
                if (((TextView) binding.getRoot().findViewById(R.id.right_tv)).getText().toString().equals("编辑")) {
                    // An open swipe menu is closed first so a half-revealed row does not remain
                    // while edit mode is shown.
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.quickClose();
                    }
                    cityAdapter.setEditMode(true);
                    ((TextView) binding.getRoot().findViewById(R.id.right_tv)).setText("完成");
                } else {
                    cityAdapter.setEditMode(false);
                    ((TextView) binding.getRoot().findViewById(R.id.right_tv)).setText("编辑");
                }
                cityAdapter.notifyDataSetChanged();
            }
        });

        locatedCity = getIntent().getStringExtra("locatedCity");
        locatedStreet = getIntent().getStringExtra("locatedStreet");
        locatedProvince = getIntent().getStringExtra("locatedProvince");
        locatedCode = getIntent().getStringExtra("locatedCode");
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText("城市管理");
        binding.getRoot().findViewById(R.id.back_iv).setOnClickListener(view -> {
            onBackClicked(view);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Ordering "isLocated desc" puts the located city at index 0; refreshLocateTip,
        // addSelectedCity and reLocate all rely on this.
        cityList = LitePal.order("isLocated desc,id desc").find(CityWeather.class);
        refreshLocateTip();
        binding.locateView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                locateCurrentCity();
            }
        });
        // The adapter holds this same list instance, so later clear/addAll calls on cityList take
        // effect after notifyDataSetChanged.
        cityAdapter = new CityManagerAdapter(this, cityList, locatedCode);
        binding.recyclerView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        binding.addCityTv.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onRootLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        cityAdapter.setClickListener(new CityManagerAdapter.CityItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignored while finishing or while an add is pending; otherwise the tapped
                // position is posted and the screen closes.
                if (!isFinishing() && !binding.loadingView.isShowing()) {
                    EventBus.getDefault().post(new AddNewCityEvent(position, "", "", "", "", true));
                    finish();
                }
            }

            @Override
            public void onNotifyCityDeleted(boolean state) {
                // A deleted city may have been the located one, so the locate tip is shown again.
                binding.locateView.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.settings_view).setOnClickListener(view -> {
            onSettingsClicked(view);
        });

        findViewById(R.id.add_city_tv).setOnClickListener(view -> {
            onAddCityClicked(view);
        });
        findViewById(R.id.feedback_view).setOnClickListener(view -> {
            onFeedbackClicked(view);
        });

        // The native ad is requested only with fewer than three saved cities, when the list leaves
        // room for it.
        if (cityList != null && cityList.size() < 3) {
            new NativeAdLoader("AD_SLOT_ID_PLACEHOLDER").loadAd(this, (ViewGroup) findViewById(R.id.native_ad), new NativeAdLoader.NativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<? extends TTFeedAd> list) {
                    if (list != null && !list.isEmpty()) {

                    }
                }

                @Override
                public void onError(String s) {
                }
            });
        }


    }

    private void onFeedbackClicked(View view) {
        ReportWeatherActivity.Launcher.start(getContext());
    }

    private void onAddCityClicked(View view) {
        AddCityActivity.start(getContext(), locatedCity == null ? "" : locatedCity, locatedStreet);
    }

    private void onSettingsClicked(View view) {
        SettingActivity.start(getContext());
    }

    /**
     * Bottom edge of the add-city view, recorded on each layout pass by onRootLayoutChanged.
     */
    public int lastLayoutHeight;

    /**
     * -1 before the first sizing, 0 when the list height is capped, 1 when it wraps its content;
     * used to skip redundant layout changes.
     */
    public int listHeightMode = -1;

    /**
     * Rows that fit the content area, starting at 8 until the first measurement replaces it.
     */
    public int visibleCityCount = 8;

    private void onRootLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        lastLayoutHeight = bottom;
    }

    private void onBackClicked(View view) {
        if (binding.loadingView.isShowing()) {
            return;
        }
        finish();
    }

    /**
     * The tip shows only when the list is non-empty and its first row is not the located city; an
     * empty list keeps it hidden.
     */
    public final void refreshLocateTip() {
        binding.locateView.setVisibility(View.GONE);
        if (cityList.size() > 0 && cityList.get(0).getIsLocated() != 1) {
            binding.locateView.setVisibility(View.VISIBLE);
        }
        // Re-sizing follows because the tip's visibility changes how many rows fit.
        updateListHeightWhenLaid();
    }

    /**
     * 该方法有延迟，需要变更监听视图布局
     */
    public final void updateListHeightWhenLaid() {
        // A measured height of zero means layout has not happened yet, so sizing waits for the
        // first layout pass.
        int lastHeight = binding.contentView.getMeasuredHeight();
        if (lastHeight == 0) {
            binding.contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    updateListHeight(binding.contentView.getMeasuredHeight());
                    // The listener removes itself so sizing runs once per call instead of on every
                    // later layout.
                    binding.contentView.removeOnLayoutChangeListener(this);
                }
            });
        }
        else {
            updateListHeight(lastHeight);
        }
    }

    public final void updateListHeight(int lastHeight) {
        // Reserves 132dp for fixed content and gives each row 65dp. For example, with a 1000px
        // content height and 132dp and 65dp as 264px and 130px, (1000 - 264) / 130 = 5 by integer
        // division.
        visibleCityCount = (lastHeight - DensityUtil.dp2px(getContext(), 132F)) / DensityUtil.dp2px(getContext(), 65F);
        // A visible locate tip takes one row's space, so the 5 above becomes 4.
        visibleCityCount = visibleCityCount - (binding.locateView.getVisibility() == View.VISIBLE ? 1 : 0);
        // With at least that many cities the list is capped to exactly that many rows, e.g. 4 ×
        // 65dp; fewer cities let it wrap its content.
        if (cityList.size() >= visibleCityCount) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            int cappedHeight = DensityUtil.dp2px(getContext(), visibleCityCount * 65F);
            // Skips setLayoutParams when already capped at the same height, avoiding a needless
            // relayout.
            if (listHeightMode == 0 && params.height == cappedHeight) {
                return;
            }
            params.height = cappedHeight;
            binding.recyclerView.setLayoutParams(params);
            listHeightMode = 0;
        }
        else {
            if (listHeightMode != 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.recyclerView.setLayoutParams(params);
                listHeightMode = 1;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedCityEvent(SelectedCityEvent event) {
        addSelectedCity(event, true);
    }

    /**
     * Inserts just below an existing located city, or at the top when there is none, so the
     * located row stays first. The loading view stays up until the AddedNewCityEvent reply; -1
     * means no existing list position, and toLastPos is passed on unchanged.
     */
    public final void addSelectedCity(SelectedCityEvent event, boolean toLastPos) {
        String cityText = event.getCity();
        CityWeather city = new CityWeather();
        city.setProvince(event.getProvince());
        city.setCity(cityText);
        city.setCode(event.getCode());
        city.setStreet(event.getStreet());

        if (cityList.size() > 0 && cityList.get(0).getIsLocated() == 1) {
            cityList.add(1, city);
        }
        else {
            cityList.add(0, city);
        }
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
        binding.loadingView.show();
        EventBus.getDefault().post(new AddNewCityEvent(-1, event.getProvince(), cityText, event.getStreet(), event.getCode(), event.getCoordinate(), toLastPos));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddedNewCityEvent(AddedNewCityEvent event) {
        // A successful add that asks to finish closes the screen; any other reply hides the
        // loading view and reloads the rows from the database, replacing the local insert.
        if (event.added && event.needFinish) {
            finish();
        }
        else if (cityList != null) {
            binding.loadingView.hide();
            cityList.clear();
            cityList.addAll(LitePal.order("isLocated desc,id desc").find(CityWeather.class));
            cityAdapter.notifyDataSetChanged();
            refreshLocateTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeCity(RemoveCity city) {
        // Deletion changes the row count, so the list height is recomputed.
        updateListHeightWhenLaid();
    }

    /**
     * Updates the located city from a new fix. If the first row is the located city it is renamed
     * in place, unless province, code and "city street" are unchanged; otherwise the fix is added
     * as a new city, or the loading view is hidden when it has no address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLocate(ReLocateEvent event) {
        if (cityList.size() > 0) {
            CityWeather weather = cityList.get(0);
            TencentLocation locations = event.aMapLocation;
            if (weather.getIsLocated() == 1) {
                String province = locations.getProvince();
                String city = locations.getCity();
                String street = locations.getName();
                if (TextUtils.isEmpty(street)){
                    street = locations.getStreet() + locations.getStreetNo();
                }

                String oldCity = weather.getCity();
                String oldProvince = weather.getProvince();
                String oldCode = weather.getCode();

                if (!TextUtils.isEmpty(province)) {
                    if (!TextUtils.isEmpty(city)) {
                        if (WeatherFragment.LOCATED_CODE.equals(oldCode) && province.equals(oldProvince) && (city + " " + street).equals(oldCity)) {
                            return;
                        }
                        weather.setProvince(province);
                        // The street is folded into the city label and the separate street field
                        // cleared, matching how located entries are built in locateCurrentCity.
                        weather.setCity(city + " " + street);
                        weather.setStreet("");
                        weather.setCode(WeatherFragment.LOCATED_CODE);
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }
            else {
                if (TextUtils.isEmpty(locations.getAddress())) {
                    binding.loadingView.hide();
                    return;
                }
                binding.locateView.setVisibility(View.GONE);
                String street = locations.getName();
                if (TextUtils.isEmpty(street)){
                    street = locations.getStreet() + locations.getStreetNo();
                }
                SelectedCityEvent selectedCityEvent = new SelectedCityEvent(locations.getProvince(), locations.getCity() + (TextUtils.isEmpty(street) ? "" : " " + street), "", WeatherFragment.LOCATED_CODE, locations.getLongitude() + "," + locations.getLatitude());
                // Passes false for toLastPos, unlike the user-triggered path through
                // selectedCityEvent.
                addSelectedCity(selectedCityEvent, false);
            }
        }
    }
}
