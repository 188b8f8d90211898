/*
 * Lists POI results from Tencent's location search, with a dot marking one selected row. The
 * adapter keeps its own list, filled by setPois and emptied by clear. selectedPosition is reset to
 * the first row by setPois and moved by a row tap.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;

public class PoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Poi> pois = new ArrayList<>();
    public OnPoiClickListener listener;
    public int selectedPosition = 0;

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument are not
     * seen here.
     */
    public void setPois(ArrayList<Poi> pois) {
        this.pois.clear();
        this.pois.addAll(pois);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public PoiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PoiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
        PoiHolder holder = new PoiHolder(inflate);
        return holder;
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PoiHolder poiHolder = (PoiHolder) holder;
        Poi poi = pois.get(position);
        // position is captured at bind time. The tap stores it, reports it to listener (which must
        // be set first), and rebinds all rows so only the tapped row shows the dot.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                listener.onItemClick(holder.itemView, position);
                notifyDataSetChanged();

            }
        });
        poiHolder.titleTv.setText(poi.title);
        poiHolder.addressTv.setText(poi.address);
        poiHolder.dotIv.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public void clear() {
        if (pois == null)
            return;
        pois.clear();
        notifyDataSetChanged();
    }

    public static class PoiHolder extends RecyclerView.ViewHolder {

        public TextView titleTv;
        public TextView addressTv;
        public ImageView dotIv;

        public PoiHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.name);
            addressTv = view.findViewById(R.id.address);
            dotIv = view.findViewById(R.id.dot);
        }
    }

    /**
     * Receives the tapped row's view and its bind-time position.
     */
    public interface OnPoiClickListener {
        void onItemClick(View v, int position);
    }
}
