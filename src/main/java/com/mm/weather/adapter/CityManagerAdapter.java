/*
 * Manages the saved cities list, showing a name, weather icon and temperature for each city, and
 * marking the one city whose weather drives the notification. Rows can be deleted or made the
 * notification city, either from a swipe menu or, in edit mode, from inline buttons. The
 * notification city's code is kept both in notifiedCode and in preferences under "notifyCity", and
 * setNotifyCity and delete keep the two in step. Deleting persists through WeatherUtils.removeCity
 * and posts a RemoveCity event. Removing the located city also calls listener.onLocatedChanged.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.aweather.R;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;

import util.NotificationHelper;
import util.PrefsHelper;
import util.WeatherUtils;

import java.util.List;

import app.util.ToastUtil;

public class CityManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CityWeather> cities;

    public boolean editMode;
    /**
     * Supplied by the caller but not read in this adapter; the located row is found by a code
     * ending in "located" instead.
     */
    public String locationCode;

    public CityManagerListener listener;

    /**
     * An empty string means no city has been chosen, and the first row is then shown as the
     * notification city.
     */
    public String notifiedCode = "";

    public CityManagerAdapter(Context context, List<CityWeather> cities, String locationCode) {
        this.context = context;
        this.cities = cities;
        this.locationCode = locationCode;

        notifiedCode = PrefsHelper.getInstance().getString("notifyCity", "");
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * This only flips the flag, so the caller must notify the adapter for rows to switch layout.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int pos = holder.getLayoutPosition();
        CityManagerHolder cityHolder = (CityManagerHolder) holder;

        CityWeather cityWeather = cities.get(pos);
        String city = cityWeather.getCity();
        String province = cityWeather.getProvince();
        String street = cityWeather.getStreet();
        String code = cityWeather.getCode();
        cityHolder.itemClickView.setOnClickListener(v -> {
            dispatchClick(holder, v);
        });

        cityHolder.locationIv.setVisibility(View.GONE);

        // For the located entry, only the second space-separated token is shown, so "A B" becomes
        // "B", and a single-token name is left whole.
        if (cityWeather.getCode() != null && cityWeather.getCode().endsWith("located")) {
            String[] split = city.split(" ");
            if (split.length > 1) {
                city = split[1];
            }
        }
        else {
            // For saved cities, a non-empty street name takes the place of the city name.
            if (!TextUtils.isEmpty(street)) {
                city = street;
            }
        }
        if (cityWeather.getCode() != null && cityWeather.getCode().endsWith("located")) {
            // The located row gets a location icon on the right plus a trailing space as padding,
            // while other rows clear any drawable left over from recycling.
            cityHolder.cityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_location), null);
            cityHolder.cityTv.setText(city + " ");
        }
        else {
            cityHolder.cityTv.setCompoundDrawables(null, null, null, null);
            cityHolder.cityTv.setText(city);
        }

        cityHolder.temperatureTv.setText(cityWeather.getTemperature());



        // An empty weather string clears the icon with resource 0 instead of passing it to
        // WeatherUtils.getWeatherIcon.
        if (TextUtils.isEmpty(cityWeather.getWeather())) {
            cityHolder.weatherIconIv.setImageResource(0);
        }
        else {
            cityHolder.weatherIconIv.setImageResource(WeatherUtils.getWeatherIcon(cityWeather.getWeather()));
        }


        // Edit mode turns off swiping and shows the inline delete and set-notify buttons in place
        // of the icon and temperature, and normal mode reverses each of these.
        if (editMode) {
            cityHolder.swipeMenuLayout.setSwipeEnable(false);
            cityHolder.deleteTv2.setVisibility(View.VISIBLE);
            cityHolder.setNotifyCityTv2.setVisibility(View.VISIBLE);
            cityHolder.weatherIconIv.setVisibility(View.GONE);
            cityHolder.temperatureTv.setVisibility(View.GONE);
        }
        else {
            cityHolder.swipeMenuLayout.setSwipeEnable(true);
            cityHolder.deleteTv2.setVisibility(View.GONE);
            cityHolder.setNotifyCityTv2.setVisibility(View.GONE);
            cityHolder.weatherIconIv.setVisibility(View.VISIBLE);
            cityHolder.temperatureTv.setVisibility(View.VISIBLE);

        }


        // The inline button passes mode 1 and the swipe-menu button passes mode 0, and delete uses
        // the mode to choose its swipe handling and refresh style.
        cityHolder.deleteTv2.setOnClickListener(v -> {
            delete(code, cityHolder.swipeMenuLayout, cityWeather, holder.getAdapterPosition(), 1);
        });

        cityHolder.deleteTv.setOnClickListener(v -> {
            delete(code, cityHolder.swipeMenuLayout, cityWeather, holder.getAdapterPosition(), 0);
        });

        // With no stored choice, the row at position 0 carries the notification badge; otherwise
        // only the row whose code matches notifiedCode does.
        if (TextUtils.isEmpty(notifiedCode)) {
            if (holder.getLayoutPosition() == 0) {
                cityHolder.notifyCityTv.setVisibility(View.VISIBLE);
            }
            else {
                cityHolder.notifyCityTv.setVisibility(View.GONE);
            }
        }
        else {
            if (code != null && code.equals(notifiedCode)) {
                cityHolder.notifyCityTv.setVisibility(View.VISIBLE);
            }
            else {
                cityHolder.notifyCityTv.setVisibility(View.GONE);
            }
        }

        cityHolder.setNotifyCityTv2.setOnClickListener(v -> {
            setNotifyCity(cityHolder.swipeMenuLayout, cityWeather);
        });

        cityHolder.setNotifyCityTv.setOnClickListener(v -> {
            setNotifyCity(cityHolder.swipeMenuLayout, cityWeather);
        });
    }

    /**
     * The choice is saved in memory and in preferences, and the notification is pushed with the
     * city's province and name. A full refresh follows because the badge may move between any two
     * rows.
     */
    public final void setNotifyCity(SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather) {
        swipeMenuLayout.f();
        ToastUtil.showText("设置成功");
        NotificationHelper.setCity(cityWeather.getProvince(), cityWeather.getCity());
        NotificationHelper.update();

        notifiedCode = cityWeather.getCode();
        PrefsHelper.getInstance().putString("notifyCity", cityWeather.getCode());

        notifyDataSetChanged();
    }

    private void delete(String code, SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather, int layoutPosition, int mode) {
        // Deleting is refused while only one city remains, so the list never becomes empty through
        // this path.
        if (cities.size() == 1) {
            ToastUtil.show("至少保留一个城市", 0);
            return;
        }

        // Deleting the notification city clears the stored code, so the badge falls back to
        // whichever row is then at position 0.
        if (!TextUtils.isEmpty(notifiedCode)) {
            if (code != null && code.equals(notifiedCode)) {
                notifiedCode = "";
                PrefsHelper.getInstance().putString("notifyCity", "");
            }
        }

        if (mode == 0) {
            swipeMenuLayout.f();
        }
        WeatherUtils.removeCity(context, cityWeather.getCode());

        // layoutPosition is the adapter position captured when the tap happened.
        cities.remove(layoutPosition);

        if (mode == 0) {
            // With more than 8 cities left, swipe deletes animate a single removal; otherwise, and
            // always in edit mode, every row is rebound, which also refreshes the position-0
            // badge.
            if (cities.size() > 8) {
                notifyItemRemoved(layoutPosition);
            }
            else {
                notifyDataSetChanged();
            }
        }
        else {
            notifyDataSetChanged();
        }

        event.EventDispatcher.getInstance().post(new RemoveCity(cityWeather.getCode()));

        // The code from bind time is checked, so removing the located entry tells the listener
        // that location-based state has changed.
        if (code != null && code.endsWith("located")) {

            listener.onLocatedChanged(true);
        }
    }

    private void dispatchClick(RecyclerView.ViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityManagerHolder holder = new CityManagerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_manager, parent, false));
        return holder;
    }

    /**
     * This holder holds two sets of action views, one in the swipe menu (deleteTv,
     * setNotifyCityTv) and one inline for edit mode (deleteTv2, setNotifyCityTv2).
     */
    public static class CityManagerHolder extends RecyclerView.ViewHolder {

        public View itemClickView;

        public ImageView locationIv;

        public TextView cityTv;
        public TextView notifyCityTv;

        public ImageView weatherIconIv;
        public TextView temperatureTv;

        public TextView deleteTv;
        public TextView deleteTv2;
        public TextView setNotifyCityTv;
        public TextView setNotifyCityTv2;

        public SwipeMenuLayout swipeMenuLayout;


        public CityManagerHolder(View itemView) {
            super(itemView);
            cityTv = itemView.findViewById(R.id.city_tv);
            notifyCityTv = itemView.findViewById(R.id.notify_city_tv);
            weatherIconIv = itemView.findViewById(R.id.weather_icon_iv);
            temperatureTv = itemView.findViewById(R.id.temperature_tv);
            deleteTv = itemView.findViewById(R.id.delete_tv);
            swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
            itemClickView = itemView.findViewById(R.id.item_click_view);
            setNotifyCityTv = itemView.findViewById(R.id.set_nofity_city_tv);
            locationIv = itemView.findViewById(R.id.location_iv);

            deleteTv2 = itemView.findViewById(R.id.delete_tv2);
            setNotifyCityTv2 = itemView.findViewById(R.id.set_nofity_city_tv2);
        }
    }

    public void setListener(CityManagerListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick receives the layout position read at tap time, and onLocatedChanged is called
     * only with true, after the located city is deleted.
     */
    public interface CityManagerListener {
        void onItemClick(View v, int position);
        void onLocatedChanged(boolean changed);
    }
}
