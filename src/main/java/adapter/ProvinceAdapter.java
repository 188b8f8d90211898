/*
 * Lists provinces as name tiles and forwards a tap to an optional listener, along with the tapped
 * row's position. Binding shortens each name by a trailing "省" before display and reinstalls the
 * row's click handler. dispatchItemClick looks up the position when the tap happens.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CityBean> cities;
    public Context context;
    public OnItemClickListener itemClickListener;

    public ProvinceAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Uses the layout position at tap time, and drops the tap when no listener is set.
     */
    private void dispatchItemClick(RecyclerView.ViewHolder viewHolder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String name = cities.get(viewHolder.getLayoutPosition()).getName();
        // Only one trailing "省" is removed: "广东省" displays as "广东", while a name without it, such
        // as "北京市", displays unchanged. The stored name is not modified.
        if(name.endsWith("省")){
            name = name.substring(0,name.length()-1);
        }
        ViewHolder.getNameView(holder).setText(name);
        // Replaces any handler a recycled row kept from its previous province.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(viewHolder,v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int res) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hot_city, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.item_name);
        }


        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
