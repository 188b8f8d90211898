/*
 * Shows a list of popular cities, one name cell per city, and marks those already chosen in a
 * selected style. A city counts as chosen when its code, as a string, is in the codes set or its
 * name is in the names set. A tap on a city that is not chosen goes to the registered
 * OnItemClickListener with the tapped position. A tap on a chosen one only shows a toast. Both
 * sets are held by reference, so a caller that changes them must rebind the rows before the
 * styling and the click rule catch up.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;
import java.util.Set;

import app.util.ToastUtil;

// 热门城市列表
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;
    public Context context;
    /**
     * Read by layout position both when binding and when a row is clicked, so its order defines
     * the positions passed to the listener.
     */
    public List<CityBean.SubChildren> cities;
    public Set<String> selectedNames;
    /**
     * Each entry is compared with String.valueOf of a city's code, so codes must be stored in that
     * string form.
     */
    public Set<String> selectedCodes;

    public CityAdapter(Context context, List<CityBean.SubChildren> cities,Set<String> names,Set<String> codes) {
        this.context = context;
        this.cities = cities;
        this.selectedNames = names;
        this.selectedCodes = codes;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityBean.SubChildren city = cities.get(holder.getLayoutPosition());
        ((CityViewHolder) holder).nameView.setText(city.getName());

        // Worked out once per bind and captured by the click lambda, so a change to either set
        // reaches a row only after that row is bound again.
        boolean hasExist = selectedCodes.contains(String.valueOf(city.getCode())) || selectedNames.contains(city.getName());
        holder.itemView.setOnClickListener(view -> onItemClicked(hasExist,holder,view));

        if (hasExist) {
            ((CityViewHolder) holder).nameView.setTextColor(Color.parseColor("#FF3898FF"));
            ((CityViewHolder) holder).nameView.setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        } else {
            ((CityViewHolder) holder).nameView.setTextColor(Color.parseColor("#FF555555"));
            ((CityViewHolder) holder).nameView.setBackgroundResource(R.drawable.shape_city_item_bg);
        }

    }

    private void onItemClicked(boolean hasExist,RecyclerView.ViewHolder holder,View view) {
        // With no listener set, a tap on a city that is not chosen does nothing.
        if (!hasExist) {
            if (listener != null) {
                listener.onItemClick(view, holder.getLayoutPosition());
            }
        } else {
            ToastUtil.show("不能重复添加城市", Toast.LENGTH_SHORT);
        }
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }
}
