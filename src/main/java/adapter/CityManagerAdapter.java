/*
 * Backs the city-management list. Each row shows one CityWeather's name, temperature and weather
 * icon. Each row also offers delete and set-as-notification-city actions, through a swipe menu or,
 * in edit mode, through inline buttons. The adapter and its rows share the cities list, the
 * editMode flag and notifyCity, the code of the chosen notification city, which is mirrored in
 * SharedDataStore under the key "notifyCity". Every bind rewires the row's click listeners to that
 * bind's item. Deletions and notification changes update the list, the stored key and the event
 * bus before refreshing rows, and row taps and located-city deletions are reported through
 * CityItemListener.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.aweather.R;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;

import java.util.List;

import app.ads.ChineseCalendarUtils;
import app.ads.SharedDataStore;
import util.WeatherUtils;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class CityManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CityWeather> cities;
    public CityItemListener clickListener;
    public String selectedCode;
    public boolean editMode;
    /**
     * Code of the notification city. Empty means none has been chosen, and then the first row is
     * labelled as the notification city instead.
     */
    public String notifyCity = "";

    /**
     * Seeds notifyCity from the stored value, so the label matches what setNotifyCity last
     * persisted. The list is held, not copied, so removals in delete also change the caller's
     * list.
     */
    public CityManagerAdapter(Context context, List<CityWeather> cities, String locationCityCode) {
        this.context = context;
        this.cities = cities;
        this.selectedCode = locationCityCode;
        notifyCity = SharedDataStore.getInstance().getStringOrDefault("notifyCity", "");
    }

    /**
     * Only takes effect on the next bind; the caller has to refresh the rows before the buttons
     * and swipe state change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    // from == 0: deleted from the swipe menu, which is closed first
    private void delete(String cityCode, SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather, int position, int from) {
        if (cities.size() == 1) {
            ToastUtil.show("至少保留一个城市", Toast.LENGTH_SHORT);
            return;
        }
        // Deleting the notification city clears both the field and the stored key, so the next
        // bind falls back to labelling the first row.
        if (!TextUtils.isEmpty(notifyCity) && cityCode != null && cityCode.equals(notifyCity)) {
            notifyCity = "";
            SharedDataStore.getInstance().setString("notifyCity", "");
        }
        if (from == 0) {
            swipeMenuLayout.quickClose();
        }
        WeatherUtils.deleteCacheFiles(context, cityWeather.getCode());
        // position was read with getAdapterPosition at click time, so it indexes the list even
        // before the layout catches up with an earlier removal.
        cities.remove(position);

        // The size check runs after removal. Swipe-deleting from ten cities leaves nine and
        // animates just that row. Swipe-deleting from nine leaves eight and rebinds every row, and
        // any edit-mode deletion rebinds every row as well.
        if (from == 0) {
            if (cities.size() > 8) {
                notifyItemRemoved(position);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
        // Posts a RemoveCity event carrying the removed code on the default EventBus. Codes ending
        // in "located" also call clickListener, which has to be set by then because it is called
        // without a null check.
        EventBus.getDefault().post(new RemoveCity(cityWeather.getCode()));
        if (cityCode != null && cityCode.endsWith("located")) {
            clickListener.onNotifyCityDeleted(true);
        }
    }

    /**
     * Closes the swipe menu, saves the row's province and city through ChineseCalendarUtils and
     * uploads the location. It then persists the code and rebinds all rows so the label moves to
     * this city. Both set buttons of a row route here.
     */
    public final void setNotifyCity(SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather) {
        swipeMenuLayout.quickClose();
        ToastUtil.show("设置成功");
        String province = cityWeather.getProvince();
        String city = cityWeather.getCity();
        ChineseCalendarUtils.saveSecondTag(province, city);
        ChineseCalendarUtils.uploadLocation();
        notifyCity = cityWeather.getCode();
        SharedDataStore.getInstance().setString("notifyCity", cityWeather.getCode());
        notifyDataSetChanged();
    }

    public void setClickListener(CityItemListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The item is read at the layout position, so the row shows what the list held when it was
        // laid out.
        CityHolder cityHolder = (CityHolder) holder;
        CityWeather cityHomeWeather = cities.get(holder.getLayoutPosition());
        String city = cityHomeWeather.getCity();
        CityHolder.getItemClickView(cityHolder).setOnClickListener(v -> onItemClick(holder, v));
        // Hidden on every bind; a located city is instead marked with a compound drawable on the
        // name.
        CityHolder.getLocationIv(cityHolder).setVisibility(View.GONE);
        String province = cityHomeWeather.getProvince();
        String street = cityHomeWeather.getStreet();
        String noticeCityCode = cityHomeWeather.getCode();
        // Located cities keep the second space-separated word of their name, e.g. "A B" shows "B",
        // while a single-word name is kept whole. Other cities show their street in place of the
        // city name whenever a street is present.
        if (cityHomeWeather.getCode() != null && cityHomeWeather.getCode().endsWith("located")) {
            String[] split = city.split(" ");
            if (split.length > 1) {
                city = split[1];
            }
        } else {
            if (!TextUtils.isEmpty(street)) {
                city = street;
            }
        }

        if (cityHomeWeather.getCode() != null && cityHomeWeather.getCode().endsWith("located")) {
            CityHolder.getCityTv(cityHolder).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_location), null);
            CityHolder.getCityTv(cityHolder).setText(city + " ");
        } else {
            // Cleared explicitly because a recycled view may still carry the location drawable
            // from a located row.
            CityHolder.getCityTv(cityHolder).setCompoundDrawables(null, null, null, null);
            CityHolder.getCityTv(cityHolder).setText(city);
        }
        CityHolder.getTemperatureTv(cityHolder).setText(cityHomeWeather.getTemperature());
        // An empty weather value clears the icon with resource 0 instead of looking one up.
        if (TextUtils.isEmpty(cityHomeWeather.getWeather())) {
            CityHolder.getWeatherIconIv(cityHolder).setImageResource(0);
        } else {
            CityHolder.getWeatherIconIv(cityHolder).setImageResource(WeatherUtils.iconForSkycon(cityHomeWeather.getWeather()));
        }
        // Both branches set every toggled view, since a recycled row keeps whatever state the
        // previous item left.
        if (editMode) {
            CityHolder.getSwipeMenu(cityHolder).setSwipeEnable(false);
            CityHolder.getDeleteTv2(cityHolder).setVisibility(View.VISIBLE);
            CityHolder.getSetNotifyCityTv2(cityHolder).setVisibility(View.VISIBLE);
            CityHolder.getWeatherIconIv(cityHolder).setVisibility(View.GONE);
            CityHolder.getTemperatureTv(cityHolder).setVisibility(View.GONE);
        } else {
            CityHolder.getSwipeMenu(cityHolder).setSwipeEnable(true);
            CityHolder.getDeleteTv2(cityHolder).setVisibility(View.GONE);
            CityHolder.getSetNotifyCityTv2(cityHolder).setVisibility(View.GONE);
            CityHolder.getWeatherIconIv(cityHolder).setVisibility(View.VISIBLE);
            CityHolder.getTemperatureTv(cityHolder).setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on each bind and capture this bind's code and item, while the
        // position they pass to delete is read at click time. deleteTv2 is the edit-mode button
        // (from 1); deleteTv sits in the swipe menu (from 0).
        CityHolder.getDeleteTv2(cityHolder).setOnClickListener(v -> onSwipeDelete(noticeCityCode, cityHolder, cityHomeWeather, holder, v));
        CityHolder.getDeleteTv(cityHolder).setOnClickListener(v -> onDeleteClick(noticeCityCode, cityHolder, cityHomeWeather, holder, v));
        // With no notification city chosen, the row at layout position 0 carries the label.
        // Otherwise only the row whose code equals notifyCity does, and a row with a null code
        // never does.
        if (TextUtils.isEmpty(notifyCity)) {
            if (holder.getLayoutPosition() == 0) {
                CityHolder.getNotifyCityTv(cityHolder).setVisibility(View.VISIBLE);
            } else {
                CityHolder.getNotifyCityTv(cityHolder).setVisibility(View.GONE);
            }
        } else {
            if (noticeCityCode != null && noticeCityCode.equals(notifyCity)) {
                CityHolder.getNotifyCityTv(cityHolder).setVisibility(View.VISIBLE);
            } else {
                CityHolder.getNotifyCityTv(cityHolder).setVisibility(View.GONE);
            }
        }
        CityHolder.getSetNotifyCityTv2(cityHolder).setOnClickListener(v -> onSetCityClick(cityHolder, cityHomeWeather, v));
        CityHolder.getSetNotifyCityTv(cityHolder).setOnClickListener(v -> onSetCityAltClick(cityHolder, cityHomeWeather, v));
    }

    private void onDeleteClick(String noticeCityCode, CityHolder cityHolder, CityWeather cityHomeWeather, RecyclerView.ViewHolder holder, View v) {
        delete(noticeCityCode, CityHolder.getSwipeMenu(cityHolder), cityHomeWeather, holder.getAdapterPosition(), 0);
    }

    private void onSetCityAltClick(CityHolder cityHolder, CityWeather cityHomeWeather, View v) {
        setNotifyCity(CityHolder.getSwipeMenu(cityHolder), cityHomeWeather);
    }

    private void onSetCityClick(CityHolder cityHolder, CityWeather cityHomeWeather, View v) {
        setNotifyCity(CityHolder.getSwipeMenu(cityHolder), cityHomeWeather);
    }

    private void onSwipeDelete(String noticeCityCode, CityHolder cityHolder, CityWeather cityHomeWeather, RecyclerView.ViewHolder holder, View v) {
        delete(noticeCityCode, CityHolder.getSwipeMenu(cityHolder), cityHomeWeather, holder.getAdapterPosition(), 1);
    }

    /**
     * Forwards the layout position, not the adapter position, and does nothing until a listener is
     * set.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_manager, parent, false));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Implemented by the hosting screen; onNotifyCityDeleted is only called with true, after a
     * located city is removed.
     */
    public interface CityItemListener {
        void onItemClick(View v, int position);

        void onNotifyCityDeleted(boolean isDeleted);
    }

    /**
     * Holds the row's views, looked up once in the constructor; the static getters just return the
     * fields.
     */
    public static class CityHolder extends RecyclerView.ViewHolder {
        public TextView cityTv;
        public ImageView weatherIconIv;
        public TextView temperatureTv;
        public TextView deleteTv;
        public TextView notifyCityTv;
        public SwipeMenuLayout swipeMenu;
        public View itemClickView;
        public TextView deleteTv2;
        public TextView setNotifyCityTv2;
        public TextView setNotifyCityTv;
        public ImageView locationIv;

        public static View getItemClickView(CityHolder cityHolder) {
            return cityHolder.itemClickView;
        }

        public static TextView getNotifyCityTv(CityHolder cityHolder) {
            return cityHolder.notifyCityTv;
        }

        public static TextView getSetNotifyCityTv(CityHolder cityHolder) {
            return cityHolder.setNotifyCityTv;
        }

        public static ImageView getLocationIv(CityHolder cityHolder) {
            return cityHolder.locationIv;
        }

        public static TextView getCityTv(CityHolder cityHolder) {
            return cityHolder.cityTv;
        }

        public static TextView getTemperatureTv(CityHolder cityHolder) {
            return cityHolder.temperatureTv;
        }

        public static ImageView getWeatherIconIv(CityHolder cityHolder) {
            return cityHolder.weatherIconIv;
        }

        public static SwipeMenuLayout getSwipeMenu(CityHolder cityHolder) {
            return cityHolder.swipeMenu;
        }

        public static TextView getDeleteTv2(CityHolder cityHolder) {
            return cityHolder.deleteTv2;
        }

        public static TextView getSetNotifyCityTv2(CityHolder cityHolder) {
            return cityHolder.setNotifyCityTv2;
        }

        public static TextView getDeleteTv(CityHolder cityHolder) {
            return cityHolder.deleteTv;
        }

        public CityHolder(View view) {
            super(view);
            cityTv = view.findViewById(R.id.city_tv);
            notifyCityTv = view.findViewById(R.id.notify_city_tv);
            weatherIconIv = view.findViewById(R.id.weather_icon_iv);
            temperatureTv = view.findViewById(R.id.temperature_tv);
            deleteTv = view.findViewById(R.id.delete_tv);
            swipeMenu = view.findViewById(R.id.swipeMenuLayout);
            itemClickView = view.findViewById(R.id.item_click_view);
            setNotifyCityTv = view.findViewById(R.id.set_nofity_city_tv);
            locationIv = view.findViewById(R.id.location_iv);
            deleteTv2 = view.findViewById(R.id.delete_tv2);
            setNotifyCityTv2 = view.findViewById(R.id.set_nofity_city_tv2);
        }
    }
}
