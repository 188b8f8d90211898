/*
 * Shows news cards, one card per list of items, in a RecyclerView whose grouping comes from
 * GroupRecyclerAdapter. setData puts all card lists into one group with an empty title.
 * onBindViewHolder fills each card from its list. The first item's type id picks the header, items
 * 0 and 1 become text links, and items 2 and 3 fill two image rows when present. Every click ends
 * in WebActivity.start with a url, the item's type name as the page title and one fixed color
 * string.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LunarNewsBean;

import app.ads.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HuangliNewsAdapter extends GroupRecyclerAdapter<String, ArrayList<LunarNewsBean.DataDTO.ListsDTO>> {

    /**
     * Kept for ImageLoader calls and for starting WebActivity from the click handlers.
     */
    public Context context;

    public HuangliNewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds one card's views: a header, two text links, two rows each with title, subtitle and
     * icon, their containers content3 and content4, and a more button.
     */
    public static class HuangliViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView content1View;
        public TextView content2View;
        public TextView itemTitle1View;
        public TextView itemTitle2View;
        public TextView itemSubTitle1View;
        public TextView itemSubTitle2View;
        public ImageView icon1View;
        public ImageView icon2View;
        public View content3View;
        public View content4View;
        public View moreButton;

        public HuangliViewHolder(View itemView) {
            super(itemView);
            titleView= this.itemView.findViewById(androidx.loader.R.id.title);
            content1View = this.itemView.findViewById(R.id.content1);
            content2View = this.itemView.findViewById(R.id.content2);
            itemTitle1View = this.itemView.findViewById(R.id.item_title1);
            itemTitle2View = this.itemView.findViewById(R.id.item_title2);
            itemSubTitle1View = this.itemView.findViewById(R.id.item_sub_title1);
            itemSubTitle2View = this.itemView.findViewById(R.id.item_sub_title2);
            icon1View = this.itemView.findViewById(R.id.item_iv1);
            icon2View = this.itemView.findViewById(R.id.item_iv2);
            content3View = this.itemView.findViewById(R.id.content3);
            content4View = this.itemView.findViewById(R.id.content4);
            moreButton = this.itemView.findViewById(R.id.bt_more);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView can attach it itself.
        return new HuangliViewHolder(inflater.inflate(R.layout.huangli_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, int position) {
        HuangliViewHolder viewHolder = (HuangliViewHolder) holder;
        // The card is cleared first, so a partly bound card keeps nothing from an earlier bind.
        viewHolder.titleView.setText("");
        viewHolder.content1View.setText("");
        viewHolder.content2View.setText("");
        viewHolder.content1View.setOnClickListener(null);
        viewHolder.content2View.setOnClickListener(null);
        viewHolder.moreButton.setOnClickListener(null);
        viewHolder.content3View.setVisibility(View.GONE);
        viewHolder.content4View.setVisibility(View.GONE);
        try {
            // The header depends only on the first item's type id. Two ids map to their own fixed
            // titles, and every other id, null included, falls to the third title.
            if ("10094".equals(data.get(0).getTypeid())) {
                viewHolder.titleView.setText("客厅风水");
            } else if ("10093".equals(data.get(0).getTypeid())){
                viewHolder.titleView.setText("卧室风水");
            } else {
                viewHolder.titleView.setText("爱情风水");
            }
            // Items 0 and 1 are read with no size check. With a single item, get(1) throws into
            // the catch below, so the second link stays empty and no listener is set.
            viewHolder.content1View.setText(data.get(0).getTitle());
            viewHolder.content2View.setText(data.get(1).getTitle());
            // Each listener captures this bind's list, so a recycled card opens the items it shows
            // now, not those of its earlier bind.
            viewHolder.content1View.setOnClickListener(v -> {
                openFirstNews(data, v);
            });
            viewHolder.content2View.setOnClickListener(v -> {
                openSecondNews(data, v);
            });
            viewHolder.moreButton.setOnClickListener(v -> {
                openTopicList(data, v);
            });
            // Items 2 and 3 fill the image rows only when the list has four or more items, and
            // nothing past index 3 is ever shown. With two or three items both rows stay hidden.
            if (data.size() >= 4) {
                viewHolder.content3View.setVisibility(View.VISIBLE);
                viewHolder.content4View.setVisibility(View.VISIBLE);
                viewHolder.itemTitle1View.setText(data.get(2).getTitle());
                viewHolder.itemTitle2View.setText(data.get(3).getTitle());
                viewHolder.itemSubTitle1View.setText(data.get(2).getIntro());
                viewHolder.itemSubTitle2View.setText(data.get(3).getIntro());
                ImageLoader.display(context, data.get(2).getImage(), viewHolder.icon1View);
                ImageLoader.display(context, data.get(3).getImage(), viewHolder.icon2View);
                viewHolder.content3View.setOnClickListener(v -> {
                    openThirdNews(data, v);
                });
                viewHolder.content4View.setOnClickListener(v -> {
                    openFourthNews(data, v);
                });
            } else {
                viewHolder.content3View.setVisibility(View.GONE);
                viewHolder.content4View.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are only logged, and the card keeps what this bind set before the exception.
            e.printStackTrace();
        }
    }

    /**
     * Each open method starts WebActivity with one item's url, that item's type name as the title
     * and the fixed color string used throughout this file.
     */
    private void openFirstNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, View v) {
        WebActivity.start(context, data.get(0).getUrl(),
                data.get(0).getTypename(), "#F5D5AA");
    }

    private void openSecondNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, View v) {
        WebActivity.start(context, data.get(1).getUrl(),
                data.get(1).getTypename(), "#F5D5AA");
    }

    private void openTopicList(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, View v) {
        // Builds a list page address from the first item's type id, so the more button shows every
        // article of this card's type.
        String url = "https://cdn.weather-app.example/tools/article/index.html#/list?typeid=" + data.get(0).getTypeid();
        WebActivity.start(context,
                url,
                data.get(0).getTypename(), "#F5D5AA");
    }

    private void openThirdNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, View v) {
        WebActivity.start(context, data.get(2).getUrl(),
                data.get(2).getTypename(), "#F5D5AA");
    }

    private void openFourthNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data, View v) {
        WebActivity.start(context, data.get(3).getUrl(),
                data.get(3).getTypename(), "#F5D5AA");
    }

    /**
     * Puts every card list into a single group under an empty title, so resetGroups shows one
     * group whose children are the cards, in list order.
     */
    public void setData(List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>> lists) {
        LinkedHashMap<String, List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>> data = new LinkedHashMap<>();
        List<String> groupTitles = new ArrayList<>();
        data.put("", lists);
        groupTitles.add("");
        resetGroups(data, groupTitles);
    }
}
