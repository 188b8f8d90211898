/*
 * Binds a ranked list of cities to rows, each showing its rank, area name, AQI value and a quality
 * label on a colored badge. onCreateViewHolder inflates one row layout, and ViewHolder caches its
 * text views. onBindViewHolder reads the city at the holder's layout position and fills those
 * views, taking the label and the badge color from the AQI string through WeatherUtils. One row,
 * chosen by highlightedPosition at construction, gets a tinted background, and every other row is
 * reset to white.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.WeatherUtils;
import com.mm.aweather.R;
import com.mm.weather.bean.Weather.Cyairtop;

import java.util.List;

public class AirRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the row drawn with the tinted background; any value outside 0 to size minus 1
     * leaves every row white.
     */
    public int highlightedPosition;
    public List<Cyairtop.AqiCity> cities;
    public Context context;

    public AirRankingAdapter(Context context, List<Cyairtop.AqiCity> cities, int highlightedPosition) {
        this.context = context;
        this.cities = cities;
        this.highlightedPosition = highlightedPosition;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Cyairtop.AqiCity cityInfo = cities.get(viewHolder.getLayoutPosition());
        ViewHolder.getCityView(holder).setText(cityInfo.getArea());
        // Rank is shown one-based: the row at layout position 0 reads "1", and position 4 reads
        // "5".
        ViewHolder.getRankingView(holder).setText(viewHolder.getLayoutPosition()+1+"");
        ViewHolder.getAqiValueView(holder).setText(cityInfo.getAqi());

        String aqi = cityInfo.getAqi();
        ViewHolder.getQualityView(holder).setText(WeatherUtils.aqiLevelFromString(aqi));
        GradientDrawable drawable = (GradientDrawable) ViewHolder.getQualityView(holder).getBackground();
        // The AQI string is parsed as a float for the color lookup, so it must be numeric; a value
        // such as "abc" throws NumberFormatException here after the label has already been set.
        // The cast above requires the quality view's background to be a GradientDrawable.
        drawable.setColor(context.getResources().getColor(WeatherUtils.aqiColorRes(Float.parseFloat(aqi))));

        // Both branches set a color, so a recycled row that was highlighted before is repainted
        // white.
        if(viewHolder.getLayoutPosition() == highlightedPosition) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFF0F6FF"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int res) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_air_ranking, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityView;
        public TextView provinceView;
        public TextView rankingView;
        public TextView aqiValueView;
        public TextView qualityView;


        public ViewHolder(View view) {
            super(view);
            cityView = (TextView) view.findViewById(R.id.city_tv);
            provinceView = (TextView) view.findViewById(R.id.province_tv);
            rankingView = view.findViewById(R.id.ranking_tv);
            aqiValueView = view.findViewById(R.id.air_quality_value_tv);
            qualityView = view.findViewById(R.id.air_quality_tv);
        }

        public static TextView getRankingView(ViewHolder holder) {
            return holder.rankingView;
        }

        public static TextView getCityView(ViewHolder holder) {
            return holder.cityView;
        }

        public static TextView getQualityView(ViewHolder holder) {
            return holder.qualityView;
        }

        public static TextView getAqiValueView(ViewHolder holder) {
            return holder.aqiValueView;
        }
    }

}
