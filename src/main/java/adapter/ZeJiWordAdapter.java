/*
 * Shows a list of word entries as cells that each hold one TextView, and reports a tapped entry to
 * the WordClickListener given at construction. Cells are recycled through a WordViewHolder kept in
 * the view's tag, so the layout is inflated only for a cell that has not been shown before.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

public class ZeJiWordAdapter extends BaseAdapter{

	public List<ZeJiListBean.DataBean.SubBean> items; 
	public Context context;
	public WordClickListener listener;
	
	public ZeJiWordAdapter(Context context, List<ZeJiListBean.DataBean.SubBean> items, 
			   final WordClickListener listener){
		this.context = context;
		// Stored as given, without a copy; it may be null.
		this.items = items;
		this.listener = listener;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no cells are shown.
		if(items != null){
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ZeJiListBean.DataBean.SubBean word = items.get(position);
		
		WordViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.zeji_gridview_item, null);
			holder = new WordViewHolder();
			holder.setWordView(convertView.findViewById(R.id.tv_item));
			convertView.setTag(holder);
		}else{
			holder = (WordViewHolder) convertView.getTag();
		}
		
		holder.getWordView().setText(word.getWord());
		// Rebound on each call, so a recycled cell reports the word at its current position and
		// not an earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onWordClick(word);
			}
		});

		return convertView;
	}

	public static class WordViewHolder{
		public TextView wordView;

		public TextView getWordView() {
			return wordView;
		}

		public TextView setWordView(TextView wordView) {
			this.wordView = wordView;
			return wordView;
		}
		
	}

	/**
	 * Receives the tapped entry itself rather than its position.
	 */
	public interface WordClickListener{
		void onWordClick(ZeJiListBean.DataBean.SubBean word);
	}

}
