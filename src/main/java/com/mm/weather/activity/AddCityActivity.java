package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.HotCity;
import com.mm.weather.event.SelectedCityEvent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.ProvinceAdapter;
import adapter.SearchCityAdapter;
import adapter.HotCityAdapter;
import app.ads.StatusBarUtil;
import app.binding.AddCityActivityBinding;

/**
 * Adds a city: a hot city, a district picked through its province (ChooseCityActivity), or a
 * search result. The choice is posted as a SelectedCityEvent, which the city manager turns into
 * the new city, and the screen closes.
 */
public class AddCityActivity extends BaseActivity2 {

    /** The province/city/district list the screens choose from (assets). */
    public static final String CITY_FILE = "city.json";

    public AddCityActivityBinding binding;
    public List<CityBean> provinces = new ArrayList<>();
    public final Set<String> savedNames = new HashSet<>();
    public final Set<String> savedCodes = new HashSet<>();
    public final List<HotCity> searchResults = new ArrayList<>();
    public SearchCityAdapter searchAdapter;

    /** locatedCity and locatedStreet name the located city, shown at the top when not empty. */
    public static void start(Context context, String locatedCity, String locatedStreet) {
        Intent intent = new Intent(context, AddCityActivity.class);
        intent.putExtra("locatedCity", locatedCity);
        intent.putExtra("locatedStreet", locatedStreet);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCityActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FF3898FF"));
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText("添加城市");
        binding.getRoot().findViewById(R.id.back_iv).setOnClickListener(v -> finish());

        String locatedCity = getIntent().getStringExtra("locatedCity");
        String locatedStreet = getIntent().getStringExtra("locatedStreet");
        if (TextUtils.isEmpty(locatedCity)) {
            binding.currentLocationTv.setVisibility(View.GONE);
        } else {
            binding.locatedCityTv.setText(TextUtils.isEmpty(locatedStreet) ? locatedCity : locatedCity + " " + locatedStreet);
        }

        // Saved cities are marked in every list and cannot be added twice.
        for (CityWeather city : LitePal.findAll(CityWeather.class)) {
            savedCodes.add(city.getCode());
            savedNames.add(city.getCity());
            if (!TextUtils.isEmpty(city.getStreet())) {
                savedNames.add(city.getStreet());
            }
        }
        provinces = loadProvinces(this);

        HotCityAdapter hotAdapter = new HotCityAdapter(this, savedNames, savedCodes);
        hotAdapter.setOnCityClickListener((view, city) -> select(city.getProvince(), city.getName(), "", city.getCode()));
        binding.hotCityRv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.hotCityRv.setAdapter(hotAdapter);

        binding.subView.setVisibility(View.VISIBLE);
        binding.subTag.setText("全部省份");
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(this, provinces);
        provinceAdapter.setOnItemClickListener((view, position) -> {
            CityBean province = provinces.get(position);
            ChooseCityActivity.ChooseCityLauncher.launch(this, new ArrayList<>(province.getChildren()), province.getName());
        });
        binding.allCityRv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.allCityRv.setAdapter(provinceAdapter);

        searchAdapter = new SearchCityAdapter(this, searchResults, savedNames, savedCodes);
        searchAdapter.setClickListener((v, position) -> {
            HotCity city = searchResults.get(position);
            select(city.getProvince(), city.getName(), city.getStreet(), city.getCode());
        });
        binding.searchRv.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRv.setAdapter(searchAdapter);
        binding.openSearchView.setOnClickListener(v -> binding.searchEt.requestFocus());
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSearch(s.toString().trim());
            }
        });
        binding.closeSearchIv.setOnClickListener(v -> binding.searchEt.setText(""));
    }

    /** Empty text hides the result list; other text lists the matching districts, or the no-result text. */
    public final void showSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            binding.searchListView.setVisibility(View.GONE);
            return;
        }
        binding.searchListView.setVisibility(View.VISIBLE);
        searchResults.clear();
        searchResults.addAll(searchCities(provinces, keyword, savedCodes));
        searchAdapter.notifyDataSetChanged();
        binding.noResultTv.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The district picked in ChooseCityActivity comes back with result code 101. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101 && data != null) {
            select(data.getStringExtra("province"), data.getStringExtra("city"), data.getStringExtra("street"),
                    data.getStringExtra("code"));
        }
    }

    public final void select(String province, String city, String street, String code) {
        EventBus.getDefault().post(new SelectedCityEvent(province, city, street, code, ""));
        finish();
    }

    /** The provinces with their cities and districts, read from assets/city.json. */
    public static List<CityBean> loadProvinces(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CITY_FILE), StandardCharsets.UTF_8)) {
            List<CityBean> list = new Gson().fromJson(reader, new TypeToken<List<CityBean>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * The districts whose own, city or province name contains the keyword. A city named 市辖区 is
     * shown under its province's name, as ChooseCityActivity does.
     */
    public static List<HotCity> searchCities(List<CityBean> provinces, String keyword, Set<String> savedCodes) {
        List<HotCity> result = new ArrayList<>();
        for (CityBean province : provinces) {
            for (CityBean.Children city : province.getChildren()) {
                String cityName = "市辖区".equals(city.getName()) ? province.getName() : city.getName();
                for (CityBean.SubChildren district : city.getChildren()) {
                    if (district.getName().contains(keyword) || cityName.contains(keyword)
                            || province.getName().contains(keyword)) {
                        result.add(new HotCity(cityName, province.getName(), district.getName(), district.getCode(),
                                savedCodes.contains(district.getCode())));
                    }
                }
            }
        }
        return result;
    }
}
