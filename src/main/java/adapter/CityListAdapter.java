/*
 * Shows a list of child city entries as name tiles whose text color and background reflect each
 * entry's checked flag. Row taps go to an optional listener along with the tapped row's position.
 * Binding reads the entry at the holder's layout position and reinstalls the row's click handler
 * each time, and dispatchItemClick turns a tap into a listener call.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CityBean.Children> children;
    public Context context;
    public OnItemClickListener itemClickListener;

    public CityListAdapter(Context context, List<CityBean.Children> children) {
        this.context = context;
        this.children = children;
    }

    /**
     * Reads the layout position when the tap happens, so the reported position matches the row as
     * it is currently laid out; with no listener set, the tap is dropped.
     */
    private void dispatchItemClick(RecyclerView.ViewHolder viewHolder, View v) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
        }
    }

    /**
     * May be called before or after rows are bound, since dispatchItemClick reads the field on
     * every tap.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.children.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CityBean.Children child = this.children.get(viewHolder.getLayoutPosition());
        ViewHolder.getNameView(holder).setText(child.getName());
        // Setting the handler on each bind replaces the one a recycled row carried from its
        // earlier entry.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(viewHolder, v));

        // Both branches set color and background, so a recycled tile never keeps the checked look
        // of a previous entry.
        if (child.isChecked()) {
            ViewHolder.getNameView(holder).setTextColor(Color.parseColor("#FF3898FF"));
            ViewHolder.getNameView(holder).setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        } else {
            ViewHolder.getNameView(holder).setTextColor(Color.parseColor("#FF555555"));
            ViewHolder.getNameView(holder).setBackgroundResource(R.drawable.shape_city_item_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int res) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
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
