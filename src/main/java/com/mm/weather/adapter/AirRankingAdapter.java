/*
 * Shows a ranked list of cities by air quality, one row per entry, with the city name, its 1-based
 * rank, the raw AQI figure and a level label on a colored badge. The row at selectedPosition gets
 * a tinted background, and every other row is set to white. Both the label and the badge color
 * come from WeatherUtils, keyed on the same AQI string.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.Weather.Cyairtop;

import util.WeatherUtils;

import java.util.List;

public class AirRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Rows are shown in list order, so the rank is just the index plus one, and the list must
     * already be sorted by the caller.
     */
    public List<Cyairtop.AqiCity> cities;
    /**
     * Index of the row to highlight; a value outside 0..size-1 leaves every row white.
     */
    public int selectedPosition;

    public AirRankingAdapter(Context context, List<Cyairtop.AqiCity> cities, int selectedPosition) {
        this.context = context;
        this.cities = cities;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The holder's current layout position is used instead of the position argument, and that
        // index drives both the data lookup and the rank.
        int pos = holder.getLayoutPosition();
        AirRankingHolder airHolder = (AirRankingHolder) holder;

        Cyairtop.AqiCity city = cities.get(pos);
        airHolder.cityTv.setText(city.getArea());
        // Index 0 is shown as "1", index 4 as "5".
        airHolder.rankingTv.setText((pos+1) + "");
        airHolder.aqiValueTv.setText(city.getAqi());
        String aqi = city.getAqi();
        airHolder.aqiTv.setText(WeatherUtils.getAqiLevel(aqi));
        // The badge background from item_air_ranking must be a GradientDrawable, or this cast
        // throws.
        GradientDrawable d = (GradientDrawable) airHolder.aqiTv.getBackground();
        // The AQI string must parse as a float, because Float.parseFloat throws on text such as ""
        // or "-".
        d.setColor(context.getResources().getColor(WeatherUtils.getAqiColor(Float.parseFloat(aqi))));

        if (pos == selectedPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF0F6FF"));
        }
        else {
            // Holders are recycled, so this reset stops a highlight from a reused row carrying
            // over.
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AirRankingHolder holder = new AirRankingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_air_ranking, parent, false));
        return holder;
    }

    public static class AirRankingHolder extends RecyclerView.ViewHolder {


        public TextView cityTv;
        public TextView provinceTv;

        public TextView rankingTv;
        public TextView aqiValueTv;
        public TextView aqiTv;


        public AirRankingHolder(View itemView) {
            super(itemView);
            cityTv = itemView.findViewById(R.id.city_tv);
            provinceTv = itemView.findViewById(R.id.province_tv);
            rankingTv = itemView.findViewById(R.id.ranking_tv);
            aqiValueTv = itemView.findViewById(R.id.air_quality_value_tv);
            aqiTv = itemView.findViewById(R.id.air_quality_tv);
        }
    }

}
