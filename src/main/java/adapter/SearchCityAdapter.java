/*
 * Shows city search results as one text line each, highlighting cities already added and refusing
 * to add them again. Each bind decides whether the row's code is in existingCodes. The click
 * handler reuses that decision: it shows a toast for existing cities and otherwise passes the
 * layout position to OnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.HotCity;

import java.util.List;
import java.util.Set;

import app.util.ToastUtil;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<HotCity> hotCities;
    public Set<String> savedCodes;
    public Set<String> existingCodes;
    public OnItemClickListener clickListener;

    /**
     * The list and both sets are held as passed, not copied.
     */
    public SearchCityAdapter(Context context, List<HotCity> cities, Set<String> savedCodes, Set<String> existingCodes) {
        this.context = context;
        this.hotCities = cities;
        this.savedCodes = savedCodes;
        this.existingCodes = existingCodes;
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotCityHolder cityHolder = (HotCityHolder) holder;
        HotCity cityWeather = hotCities.get(holder.getLayoutPosition());
        String street = cityWeather.getStreet();
        String province = cityWeather.getProvince();
        String city = cityWeather.getName();
        // The label joins parts with underscores. With a street it is province_city_street, with
        // only a name it is province_city, and with neither it is just the province.
        if (!TextUtils.isEmpty(street))
            province = province + "_" + city + "_" + street;
        else if (!TextUtils.isEmpty(city))
            province = province + "_" + city;
        HotCityHolder.getNameTv(cityHolder).setText(province);
        // The code is compared as text via String.valueOf, so existingCodes must hold codes in
        // that same string form.
        boolean existingCity = existingCodes.contains(String.valueOf(cityWeather.getCode()));
        if (existingCity) {
            HotCityHolder.getNameTv(cityHolder).setTextColor(Color.parseColor("#FF3898FF"));
        } else {
            HotCityHolder.getNameTv(cityHolder).setTextColor(Color.parseColor("#FF555555"));
        }
        // existingCity is fixed at bind time, so if existingCodes changes, rows keep the old
        // decision until they are rebound.
        cityHolder.itemView.setOnClickListener(v -> onItemClick(existingCity, holder, v));
    }

    private void onItemClick(boolean existingCity, RecyclerView.ViewHolder holder, View v) {
        if (existingCity) {
            ToastUtil.show("不能重复添加城市", Toast.LENGTH_SHORT);
        } else {
            if (clickListener != null) {
                clickListener.onItemClick(v, holder.getLayoutPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    public int getItemCount() {
        return hotCities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Single-view holder for the item_name text.
     */
    public static class HotCityHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public static TextView getNameTv(HotCityHolder hotCityHolder) {
            return hotCityHolder.nameTv;
        }

        public HotCityHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.item_name);
        }
    }
}
