package app.health;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mm.aweather.R;
import com.mm.weather.activity.CityAirActivity;
import com.mm.weather.activity.CityManagerActivity;
import com.mm.weather.activity.EditLocationActivity;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.VicinityActivity;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Weather;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.views.ForecastListView;
import com.mm.weather.views.BaseFragment;
import com.mm.weather.views.PrecipitationView;
import com.mm.weather.views.WarningDialog;
import com.mm.weather.views.WeatherLineChartHourlyView;
import com.tencent.map.geolocation.TencentLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import adapter.ViewPagerAdapter;
import app.binding.LifeServicesBinding;
import app.binding.WeatherBinding;
import app.util.LocationHelper;
import app.weather.WeatherPresenter;
import contract.WeatherArticleView;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import model.BaseModel;
import util.WeatherUtils;

/**
 * The home weather page: one {@link CityPage} per saved city (CityWeather rows, located city first),
 * in a pager with indicator dots. A page shows its cached weather at once, then loads it from the
 * server (the located page first locates the device; without a fix it locates by IP). The shown
 * weather of the current page is posted as the sticky WeatherCaiYunDataEvent.
 */
public class WeatherFragment extends BaseFragment<WeatherPresenter, BaseModel> implements WeatherArticleView {

    /** Code of the located city's page and row. */
    public static final String LOCATED_CODE = "10000located";

    public WeatherBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CityPage> pages = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private Animator currentAnimator;
    /** province + city + code of a city being added; cleared when its first answer arrives. */
    private String pendingCityInfo = "";
    private boolean needFinish;
    /** The last "lng,lat" the located page was loaded with. */
    private String coordinate = "";

    public static void setCurrentAnimator(WeatherFragment fragment, Animator animator) {
        fragment.currentAnimator = animator;
    }

    public static Handler getHandler(WeatherFragment fragment) {
        return fragment.handler;
    }

    public static String getPendingCityInfo(WeatherFragment fragment) {
        return fragment.pendingCityInfo;
    }

    public static void setPendingCityInfo(WeatherFragment fragment, String info) {
        fragment.pendingCityInfo = info;
    }

    public static boolean isNeedFinish(WeatherFragment fragment) {
        return fragment.needFinish;
    }

    public static String getCoordinate(WeatherFragment fragment) {
        return fragment.coordinate;
    }

    public static List<CityPage> getPages(WeatherFragment fragment) {
        return fragment.pages;
    }

    @Override
    public View getLayoutResource() {
        binding = WeatherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, null);
        mPresenter.context = getContext();
    }

    @Override
    public void initView() {
        List<CityWeather> rows = LitePal.order("isLocated desc,id desc").find(CityWeather.class);
        if (rows.isEmpty() || rows.get(0).getIsLocated() != 1) {
            // The located city always has a page, first; its row is written once it is located.
            CityWeather located = new CityWeather();
            located.setProvince("");
            located.setCity("");
            located.setStreet("");
            located.setCode(LOCATED_CODE);
            rows.add(0, located);
        }
        pages.clear();
        for (CityWeather row : rows) {
            pages.add(new CityPage(this, row));
        }
        adapter = new ViewPagerAdapter(new ArrayList<>(pages));
        binding.weatherViewpager.setAdapter(adapter);
        binding.bannerDot.setNeedLocationIconAtFirst(true);
        binding.bannerDot.attachToViewpager(binding.weatherViewpager);
        binding.weatherViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CityPage page = pages.get(position);
                updateTitle();
                page.postWeatherEvent();
                page.updateContent();
                // A page being added loads already; a second load would relocate it under the add.
                if (CityPage.getWeatherData(page) == null && TextUtils.isEmpty(pendingCityInfo)) {
                    handler.postDelayed(new PageRefreshTask(page), 300L);
                }
            }
        });
        binding.addCityView.setOnClickListener(v -> ((MainActivity) requireActivity()).showSearchView());
        binding.chooseCityBtn.setOnClickListener(v -> openCityManager());
        // The located page's place can be picked on the map; the picker answers with ReLocateEvent.
        binding.editLocation.setOnClickListener(v -> EditLocationActivity.launch(requireContext()));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateTitle();
        // The first page's cached weather sets the header until the server answers.
        pages.get(0).updateContent();
        binding.loadingView.show();
        pages.get(0).loadWeatherData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    /** The city manager (list, add, switch, delete). */
    private void openCityManager() {
        CityPage located = pages.get(0);
        CityManagerActivity.start(this, located.city, located.province, located.street, located.code);
    }

    public CityPage currentPage() {
        int index = binding.weatherViewpager.getCurrentItem();
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    void updateTitle() {
        CityPage page = currentPage();
        if (page == null) {
            return;
        }
        String name = TextUtils.isEmpty(page.city) ? (page.isLocated() ? "定位中" : "") : page.city;
        if (!TextUtils.isEmpty(page.street) && !name.contains(page.street)) {
            name = name + " " + page.street;
        }
        binding.locationTv.setText(name);
        binding.editLocation.setVisibility(page.isLocated() ? View.VISIBLE : View.GONE);
    }

    private void refreshPages(int select) {
        adapter.views.clear();
        adapter.views.addAll(pages);
        adapter.notifyDataSetChanged();
        binding.bannerDot.updateCount();
        binding.weatherViewpager.setCurrentItem(select, false);
        updateTitle();
    }

    private int indexOfCode(String code) {
        for (int i = 0; i < pages.size(); i++) {
            if (TextUtils.equals(pages.get(i).code, code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * From the city manager: a position switches to that page; position -1 adds the city (saved as a
     * row, a page after the located one) and loads it; its first answer posts AddedNewCityEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewCity(AddNewCityEvent event) {
        if (event.position >= 0) {
            if (event.position < pages.size()) {
                binding.weatherViewpager.setCurrentItem(event.position, false);
            }
            return;
        }
        needFinish = event.toLastPos;
        pendingCityInfo = event.province + event.city + event.code;
        int index = indexOfCode(event.code);
        CityPage page;
        if (index >= 0) {
            page = pages.get(index);
        } else {
            CityWeather row = new CityWeather();
            row.setProvince(event.province);
            row.setCity(event.city);
            row.setStreet(event.street);
            row.setCode(event.code);
            row.setDetail(event.coordinate);
            row.save();
            page = new CityPage(this, row);
            index = !page.isLocated() && pages.size() > 0 && pages.get(0).isLocated() ? 1 : 0;
            pages.add(index, page);
        }
        page.province = event.province;
        page.city = event.city;
        page.street = event.street;
        page.coordinate = event.coordinate;
        page.saveRow();
        refreshPages(index);
        if (page.isLocated() && !TextUtils.isEmpty(page.coordinate)) {
            // The city manager located it already.
            page.loadByCoordinate(false);
        } else {
            page.loadWeatherData(false);
        }
    }

    /** A new place for the located city (map picker): the located page shows and loads it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLocate(ReLocateEvent event) {
        TencentLocation location = event.aMapLocation;
        if (location == null || pages.isEmpty() || !pages.get(0).isLocated()) {
            return;
        }
        CityPage page = pages.get(0);
        page.province = location.getProvince();
        page.city = location.getCity();
        page.street = location.getName();
        page.coordinate = location.getLongitude() + "," + location.getLatitude();
        page.saveRow();
        refreshPages(0);
        page.loadByCoordinate(false);
    }

    /** A city deleted in the city manager: its page and cached weather go too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveCity(RemoveCity event) {
        int index = indexOfCode(event.code);
        if (index < 0) {
            return;
        }
        pages.remove(index);
        LitePal.deleteAll(CityWeather.class, "code = ?", event.code);
        WeatherUtils.removeCity(requireContext(), event.code);
        refreshPages(Math.min(binding.weatherViewpager.getCurrentItem(), Math.max(0, pages.size() - 1)));
        binding.chooseCityView.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        CityPage page = currentPage();
        if (page != null) {
            page.postWeatherEvent();
        }
    }

    @Override
    public void showArticle(ArticleBean.Data article) {
        // The article answer carries nothing the page shows.
    }

    /** One city's weather page. */
    public static class CityPage extends FrameLayout {
        public final WeatherFragment fragment;
        public String province;
        public String city;
        public String code;
        public String street;
        /** "lng,lat" of the place (the row's detail). */
        public String coordinate;
        private CaiYWeatherBean.Data data;

        private final MaterialSmoothRefreshLayout refreshLayout;
        private final View errorView;
        private final TextView temperatureTv;
        private final TextView weatherDescTv;
        private final TextView realtimeDetailTv;
        private final TextView aqiTv;
        private final LinearLayout alertLl;
        private final TextView minutelyTv;
        private final PrecipitationView precipitationView;
        private final WeatherLineChartHourlyView hourlyView;
        private final ForecastListView dailyView;
        private final LifeServicesBinding lifeServices;

        public CityPage(WeatherFragment fragment, CityWeather row) {
            super(fragment.requireContext());
            this.fragment = fragment;
            this.province = row.getProvince();
            this.city = row.getCity();
            this.code = row.getCode();
            this.street = row.getStreet();
            this.coordinate = row.getDetail();
            LayoutInflater.from(getContext()).inflate(R.layout.view_city_weather, this, true);
            refreshLayout = findViewById(R.id.refresh_layout);
            errorView = findViewById(R.id.network_error_view);
            temperatureTv = findViewById(R.id.temperature_tv);
            weatherDescTv = findViewById(R.id.weather_desc_tv);
            realtimeDetailTv = findViewById(R.id.realtime_detail_tv);
            aqiTv = findViewById(R.id.aqi_tv);
            aqiTv.setOnClickListener(v -> CityAirActivity.launch(getContext()));
            alertLl = findViewById(R.id.alert_ll);
            minutelyTv = findViewById(R.id.minutely_tv);
            precipitationView = findViewById(R.id.precipitation_view);
            hourlyView = findViewById(R.id.hourly_view);
            hourlyView.setFragment(fragment);
            dailyView = findViewById(R.id.daily_ll);
            lifeServices = LifeServicesBinding.bind(findViewById(R.id.life_index_ll));
            refreshLayout.setDisableLoadMore(true);
            refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onRefreshing() {
                    loadWeatherData(false);
                }
            });
            findViewById(R.id.retry_tv).setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                setLoading(this, true);
                fragment.handler.postDelayed(new PageRetryTask(this), 300L);
            });
            // The last weather saved for this city shows until the server answers.
            try {
                String json = WeatherUtils.readFileContent(getContext(), code);
                if (!TextUtils.isEmpty(json)) {
                    CaiYWeatherBean.Data cached = new Gson().fromJson(json, CaiYWeatherBean.Data.class);
                    if (cached != null && cached.getWeather() != null) {
                        applyCityData(this, cached, false);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        public boolean isLocated() {
            return code != null && code.endsWith("located");
        }

        /**
         * Loads this city's weather: the located page locates first (no fix: by IP), another page
         * asks by its code. silent loads (start, page switch, retries) don't end a pull refresh.
         */
        public void loadWeatherData(boolean silent) {
            if (!isLocated()) {
                fragment.mPresenter.loadWeather(adcode(), "", new PageWeatherCallback(this, "", silent));
                return;
            }
            new LocationHelper().requestFreshLocation(new com.tencent.map.geolocation.TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation location, int error, String reason) {
                    if (error == TencentLocation.ERROR_OK && location != null) {
                        province = location.getProvince();
                        city = location.getCity();
                        street = TextUtils.isEmpty(location.getName()) ? location.getStreet() + location.getStreetNo() : location.getName();
                        coordinate = location.getLongitude() + "," + location.getLatitude();
                        saveRow();
                        fragment.updateTitle();
                        loadByCoordinate(silent);
                    } else {
                        locateByIp(silent);
                    }
                }

                @Override
                public void onStatusUpdate(String name, int status, String desc) {
                }
            });
        }

        /** Weather for the page's coordinate, kept as the fragment's coordinate. */
        void loadByCoordinate(boolean silent) {
            fragment.coordinate = coordinate;
            fragment.mPresenter.loadWeather("", coordinate, new PageWeatherCallback(this, coordinate, silent));
        }

        /** No fix: the city comes from the IP location, then the weather for its coordinate. */
        private void locateByIp(boolean silent) {
            final PageIpLocationCallback ipCallback =
                    new PageIpLocationCallback(
                            new PageWeatherCallback(this, "", silent));
            LocationHelper.locate(new LocationHelper.AddressCallback() {
                @Override
                public void onAddressResult(String lat, String lon, String provinceName, String cityName) {
                    province = provinceName;
                    city = cityName;
                    street = "";
                    coordinate = lon + "," + lat;
                    saveRow();
                    fragment.updateTitle();
                    ipCallback.onAddressResult(lat, lon, provinceName, cityName);
                }

                @Override
                public void onError() {
                    ipCallback.onError();
                }
            });
        }

        private String adcode() {
            return code.length() > 6 ? code.substring(0, 6) : code;
        }

        /** Writes the page's place (and its shown weather) to its CityWeather row. */
        void saveRow() {
            if (!fragment.pages.contains(this)) {
                // A removed city's late answer doesn't bring its row back.
                return;
            }
            CityWeather row = LitePal.where("code = ?", code).findFirst(CityWeather.class);
            if (row == null) {
                row = new CityWeather();
                row.setCode(code);
            }
            row.setProvince(province);
            row.setCity(city);
            row.setStreet(street);
            row.setDetail(coordinate);
            if (data != null && data.getWeather() != null && data.getWeather().getRealtime() != null) {
                Realtime realtime = data.getWeather().getRealtime();
                // Today's range, as the city list shows it (the refresh chain saves it so too).
                Temperature today = data.getWeather().getDaily().getTemperature().get(1);
                row.setTemperature(today.getMin() + "°～" + today.getMax() + "°");
                row.setWeather(realtime.getSkycon());
            }
            row.save();
        }

        /** Header of the fragment (title, small weather of the ad bar) when this page is shown. */
        public void updateHeader() {
            if (fragment.currentPage() == this) {
                fragment.updateTitle();
            }
        }

        /** Weather background and the ad bar's weather for the shown page. */
        public void updateContent() {
            if (fragment.currentPage() != this || data == null || data.getWeather() == null) {
                return;
            }
            Realtime realtime = data.getWeather().getRealtime();
            // The new weather's icon fades out over the page; the end listener hides it.
            WeatherBinding b = fragment.binding;
            if (fragment.currentAnimator != null) {
                fragment.currentAnimator.cancel();
            }
            b.weatherAnimBg.setImageResource(WeatherUtils.bigIconForSkycon(realtime.getSkycon()));
            b.weatherAnimBg.setAlpha(1f);
            b.weatherAnimBg.setVisibility(View.VISIBLE);
            ObjectAnimator fade = ObjectAnimator.ofFloat(b.weatherAnimBg, "alpha", 1f, 0f);
            fade.setDuration(1000L);
            fade.addListener(new WeatherIconFadeListener(fragment));
            fragment.currentAnimator = fade;
            fade.start();
            b.pagView.setComposition(PAGFile.Load(getContext().getAssets(), WeatherUtils.animationFileName(realtime.getSkycon())));
            b.pagView.setRepeatCount(-1);
            b.pagView.play();
            fragment.binding.adTemperatureTv.setText(formatTemperature(realtime.getTemperature()));
            fragment.binding.adWeatherIv.setImageResource(WeatherUtils.iconForSkycon(realtime.getSkycon()));
            fragment.binding.adLocationTv.setText(city);
        }

        void postWeatherEvent() {
            if (data != null) {
                EventBus.getDefault().postSticky(new WeatherCaiYunDataEvent(data, province, city, street, code));
            }
        }

        /** Ends a pull refresh; the fragment's refresh bar tells how it went. */
        public static void finishRefresh(CityPage page, boolean success) {
            if (page.refreshLayout.isRefreshing()) {
                page.refreshLayout.refreshComplete();
                WeatherBinding b = page.fragment.binding;
                b.refreshTv.setText(success ? "更新成功" : "更新失败");
                b.refreshIv.setVisibility(View.GONE);
                b.refreshView.setVisibility(View.VISIBLE);
                page.fragment.handler.postDelayed(() -> b.refreshView.setVisibility(View.GONE), 1500L);
            }
        }

        /** Shows (true) or hides (false) the fragment's loading spinner. */
        public static void setLoading(CityPage page, boolean loading) {
            if (loading) {
                page.fragment.binding.loadingView.show();
            } else {
                page.fragment.binding.loadingView.hide();
            }
        }

        /** Draws the weather; fresh data of the shown page is posted as the sticky event. */
        public static void applyCityData(CityPage page, CaiYWeatherBean.Data data, boolean fresh) {
            page.data = data;
            page.errorView.setVisibility(View.GONE);
            Weather weather = data.getWeather();
            if (weather == null) {
                return;
            }
            page.showRealtime(weather);
            page.showAlerts(weather.getAlert());
            page.showMinutely(weather);
            try {
                page.hourlyView.setData(weather.getHourly(), 24);
                page.hourlyView.apply();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            page.showDaily(weather.getDaily());
            page.showLifeIndex(data.getLifeindex(), weather.getDaily());
            if (fresh) {
                page.saveRow();
                if (page.fragment.currentPage() == page) {
                    page.postWeatherEvent();
                }
                if (page.fragment.pages.indexOf(page) == 0) {
                    // The first city's weather goes to the ongoing notification.
                    page.fragment.mPresenter.showWeatherNotification(
                            new WeatherCaiYunDataEvent(data, page.province, page.city, page.street, page.code));
                }
            }
        }

        /** Loads the weather column's article for the shown page. */
        public static void refreshArticle(CityPage page) {
            if (page.fragment.currentPage() == page) {
                page.fragment.mPresenter.loadArticle();
            }
        }

        public static View getNetworkErrorView(CityPage page) {
            return page.errorView;
        }

        /** The weather the page shows, or null before any arrived. */
        public static Object getWeatherData(CityPage page) {
            return page.data;
        }

        private static String formatTemperature(String value) {
            try {
                return Math.round(Double.parseDouble(value)) + "°";
            } catch (RuntimeException e) {
                return value + "°";
            }
        }

        private void showRealtime(Weather weather) {
            Realtime realtime = weather.getRealtime();
            if (realtime == null) {
                return;
            }
            temperatureTv.setText(formatTemperature(realtime.getTemperature()));
            weatherDescTv.setText(WeatherUtils.getSkyconText(realtime.getSkycon()));
            StringBuilder detail = new StringBuilder();
            try {
                detail.append(realtime.getWind().getSpeed_direction()).append("风 ")
                        .append(realtime.getWind().getSpeed_level().get(0)).append("级");
            } catch (RuntimeException e) {
                // no wind in the answer
            }
            realtimeDetailTv.setText(detail.toString());
            try {
                String aqi = realtime.getAir_quality().getAqi().getChn();
                aqiTv.setText("空气" + WeatherUtils.aqiLevelText(Integer.parseInt(aqi)) + " " + aqi);
                aqiTv.setVisibility(View.VISIBLE);
            } catch (RuntimeException e) {
                aqiTv.setVisibility(View.GONE);
            }
        }

        private void showAlerts(Alert alert) {
            alertLl.removeAllViews();
            if (alert == null || alert.getContent() == null) {
                return;
            }
            for (final Alert.Content content : alert.getContent()) {
                TextView tv = new TextView(getContext());
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(0x55FF9800);
                tv.setPadding(12, 6, 12, 6);
                tv.setText(WeatherUtils.weatherDescFromCode(content.getCode()) + WeatherUtils.colorNameFromCode(content.getCode()) + "预警");
                tv.setOnClickListener(v -> new WarningDialog(getContext(), content).show());
                alertLl.addView(tv);
            }
        }

        private void showMinutely(Weather weather) {
            String text = weather.getForecast_keypoint();
            if (weather.getMinutely() != null) {
                if (TextUtils.isEmpty(text)) {
                    text = weather.getMinutely().getDescription();
                }
                precipitationView.setData(weather.getMinutely());
            }
            minutelyTv.setText(text == null ? "" : text);
            // A city added by search or choice has no saved coordinate: the answer's place is used.
            precipitationView.setOnClickListener(v -> VicinityActivity.startWithMinutely(getContext(),
                    weather.getMinutely(), city, TextUtils.isEmpty(coordinate) && data.location != null
                            ? data.location.get(0) + "," + data.location.get(1) : coordinate, true));
        }

        /** The days (a tap opens the 15-day forecast at that day), drawn by the forecast list. */
        private void showDaily(Daily daily) {
            dailyView.setParentFragment(fragment);
            dailyView.updateData(daily);
        }

        /** The life index tiles (a tile opens its dialog, "more" the 15-day forecast). */
        private void showLifeIndex(LifeIndex lifeIndex, Daily daily) {
            if (lifeIndex != null) {
                lifeServices.lifeServiceLayout.setData(lifeIndex, daily, true);
            }
        }
    }
}
