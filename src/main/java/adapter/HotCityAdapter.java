/*
 * Presents a fixed set of popular cities as tiles and lets the user pick one that is not already
 * chosen. The constructor stores the sets of chosen names and codes and then builds the list,
 * marking a city as existing when either set matches it. Binding styles existing cities as
 * selected. A tap on an existing city shows a toast, while a tap on any other city goes to the
 * listener. The marks are computed once, so later changes to the two sets are not reflected in
 * this adapter.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.HotCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.ToastUtil;

public class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HotCity> cities = new ArrayList<>();
    public Context context;
    public CityClickListener listener;
    public Set<String> selectedNames;
    public Set<String> selectedCodes;

    /**
     * Both sets must be non-null here, because initCities, called at the end, queries them at
     * once.
     */
    public HotCityAdapter(Context context, Set<String> selectedNames, Set<String> selectedCodes) {
        this.context = context;
        this.selectedNames = selectedNames;
        this.selectedCodes = selectedCodes;

        initCities();
    }

    /**
     * A city is marked existing when its code is in selectedCodes or its name is in selectedNames
     * with or without the trailing "市"; for example, a names set holding only "广州市" marks 广州 and
     * nothing else. The list is appended to, so calling this again after construction adds a
     * second copy of every city.
     */
    public final void initCities() {
        cities.add(new HotCity("北京", "北京", "110000000000",
                selectedCodes.contains("110000000000")|| selectedNames.contains("北京") || selectedNames.contains("北京市")));
        cities.add(new HotCity("上海", "上海", "310000000000",
                selectedCodes.contains("310000000000")|| selectedNames.contains("上海") || selectedNames.contains("上海市")));
        cities.add(new HotCity("广州", "广东", "440100000000",
                selectedCodes.contains("440100000000")|| selectedNames.contains("广州") || selectedNames.contains("广州市")));
        cities.add(new HotCity("深圳", "广东", "440300000000",
                selectedCodes.contains("440300000000")|| selectedNames.contains("深圳") || selectedNames.contains("深圳市")));
        cities.add(new HotCity("武汉", "湖北", "420100000000",
                selectedCodes.contains("420100000000")|| selectedNames.contains("武汉") || selectedNames.contains("武汉市")));
        cities.add(new HotCity("南京", "江苏", "320100000000",
                selectedCodes.contains("320100000000")|| selectedNames.contains("南京") || selectedNames.contains("南京市")));
        cities.add(new HotCity("杭州", "浙江", "330100000000",
                selectedCodes.contains("330100000000")|| selectedNames.contains("杭州") || selectedNames.contains("杭州市")));
        cities.add(new HotCity("重庆", "重庆", "500000000000",
                selectedCodes.contains("500000000000")|| selectedNames.contains("重庆") || selectedNames.contains("重庆市")));
        cities.add(new HotCity("成都", "四川", "510100000000",
                selectedCodes.contains("510100000000")|| selectedNames.contains("成都") || selectedNames.contains("成都市")));
        cities.add(new HotCity("西安", "陕西", "610100000000",
                selectedCodes.contains("610100000000")|| selectedNames.contains("西安") || selectedNames.contains("西安市")));
        cities.add(new HotCity("天津", "天津", "120000000000",
                selectedCodes.contains("120000000000")|| selectedNames.contains("天津") || selectedNames.contains("天津市")));
    }

    public void setOnCityClickListener(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;

        // The city is captured here so the click handler below acts on the city bound to this row.
        final HotCity city = cities.get(holder.getLayoutPosition());
        String showName = city.getName();

        cityViewHolder.getNameView().setText(showName);
        // 如果城市已经存在，则设置为特殊样式
        if (city.exist) {
            cityViewHolder.getNameView().setTextColor(Color.parseColor("#FF3898FF")); // 蓝色文字
            cityViewHolder.getNameView().setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        } else {
            cityViewHolder.getNameView().setTextColor(Color.parseColor("#FF555555"));
            cityViewHolder.getNameView().setBackgroundResource(R.drawable.shape_city_item_bg);
        }

        // Reinstalling the handler on every bind replaces the one a recycled row carried from its
        // earlier city.
        holder.itemView.setOnClickListener((v) -> {
            onCityItemClick(city, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false));
    }

    private void onCityItemClick(HotCity city, View view) {
        // A city already present only produces a toast and never reaches the listener; a new city
        // is passed on only when a listener has been set.
        if (city.exist) {
            ToastUtil.show("不能重复添加城市", 0);
        } else {
            if (listener != null) {
                listener.onCityClick(view, city);
            }
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
        }

        public TextView getNameView() {
            return nameView;
        }
    }

    public interface CityClickListener {
        void onCityClick(View view, HotCity city);
    }
}
