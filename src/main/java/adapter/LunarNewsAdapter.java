/*
 * Shows article groups as cards. Each bound item is a list of articles: the first two fill plain
 * text lines, the third and fourth fill picture cards when present, and the first article's type
 * id picks the card heading. setItems wraps the whole list into one group for the SectionAdapter
 * base, which then calls createItemViewHolder and bindItem for each card. Tapping a line or
 * picture card opens that article's URL in WebActivity, and the more button opens a listing page
 * for the first article's type id.
 */
package adapter;

import app.util.AppConfig;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ImageLoader;
import com.mm.aweather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LunarNewsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LunarNewsAdapter extends SectionAdapter<String, ArrayList<LunarNewsBean.DataDTO.ListsDTO>> {
    /**
     * Kept for starting WebActivity and loading images while binding.
     */
    public Context context;
    public LunarNewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every card goes into one group with an empty key and title, and the grouped data is handed
     * to setGroupedData in a single call.
     */
    public void setItems(List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>> items) {
        LinkedHashMap<String, List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>> groupData = new LinkedHashMap<>();
        List<String> groupTitles = new ArrayList<>();
        groupData.put("", items);
        groupTitles.add("");
        setGroupedData(groupData, groupTitles);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(inflater.inflate(R.layout.huangli_news_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, ArrayList<LunarNewsBean.DataDTO.ListsDTO> item, int position) {
        // The cast assumes the holder came from createItemViewHolder in this class.
        ViewHolder holder = (ViewHolder) viewHolder;
        // A list with fewer than two entries throws partway through. The exception is only logged,
        // so the row is cleared first to drop whatever text, listeners and visibility an earlier
        // bind left on the views.
        ViewHolder.getTitleView(holder).setText("");
        ViewHolder.getContent1View(holder).setText("");
        ViewHolder.getContent2View(holder).setText("");
        ViewHolder.getContent1View(holder).setOnClickListener(null);
        ViewHolder.getContent2View(holder).setOnClickListener(null);
        ViewHolder.getMoreButton(holder).setOnClickListener(null);
        ViewHolder.getContent3View(holder).setVisibility(View.GONE);
        ViewHolder.getContent4View(holder).setVisibility(View.GONE);
        try{
            // The heading depends only on the first article's type id: "10094" gives 客厅风水, "10093"
            // gives 卧室风水, and any other id, including null, gives 爱情风水.
            if ("10094".equals(item.get(0).getTypeid())) {
                ViewHolder.getTitleView(holder).setText("客厅风水");
            } else {
                if ("10093".equals(item.get(0).getTypeid())) {
                    ViewHolder.getTitleView(holder).setText("卧室风水");
                } else {
                    ViewHolder.getTitleView(holder).setText("爱情风水");
                }
            }
            ViewHolder.getContent1View(holder).setText(item.get(0).getTitle());
            ViewHolder.getContent2View(holder).setText(item.get(1).getTitle());
            // The click lambdas capture the item list and read entries when tapped, so they open
            // whatever those positions hold at that time.
            ViewHolder.getContent1View(holder).setOnClickListener(v -> {
                WebActivity.startWithColor(context,item.get(0).getUrl(),item.get(0).getTypename(),"#F5D5AA");
            });
            ViewHolder.getContent2View(holder).setOnClickListener(v -> {
                WebActivity.startWithColor(context,item.get(1).getUrl(),item.get(1).getTypename(),"#F5D5AA");
            });
            ViewHolder.getMoreButton(holder).setOnClickListener(v -> {
                // The listing URL is the configured tools base, followed by the article path and
                // the first article's type id; a type id of 10093 makes the URL end in
                // "list?typeid=10093".
                WebActivity.startWithColor(context,AppConfig.toolsBaseUrl + "tools/article/index.html#/list?typeid=" + item.get(0).getTypeid(),item.get(0).getTypename(),"#F5D5AA");
            });

            // Picture cards need at least four articles; a list of exactly three hides both cards,
            // so its third article is not shown. Entries beyond the fourth are never shown.
            if(item.size() >= 4){
                ViewHolder.getContent3View(holder).setVisibility(View.VISIBLE);
                ViewHolder.getContent4View(holder).setVisibility(View.VISIBLE);
                // Each picture card shows its article's title above the intro, with the article
                // image loaded through ImageLoader into the matching icon.
                ViewHolder.getItemTitle1View(holder).setText(item.get(2).getTitle());
                ViewHolder.getItemTitle2View(holder).setText(item.get(3).getTitle());
                ViewHolder.getItemSubTitle1View(holder).setText(item.get(2).getIntro());
                ViewHolder.getItemSubTitle2View(holder).setText(item.get(3).getIntro());
                ImageLoader.showImage(context,item.get(2).getImage(),ViewHolder.getIcon1View(holder));
                ImageLoader.showImage(context,item.get(3).getImage(),ViewHolder.getIcon2View(holder));
                ViewHolder.getContent3View(holder).setOnClickListener(v -> {
                    WebActivity.startWithColor(context,item.get(2).getUrl(),item.get(2).getTypename(),"#F5D5AA");
                });
                ViewHolder.getContent4View(holder).setOnClickListener(v -> {
                    WebActivity.startWithColor(context,item.get(3).getUrl(),item.get(3).getTypename(),"#F5D5AA");
                });
            }else{
                ViewHolder.getContent3View(holder).setVisibility(View.GONE);
                ViewHolder.getContent4View(holder).setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Caches every view a news card uses; the third and fourth slots are container views whose
     * visibility is switched as a pair, each holding a title, an intro line and an image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            content1View = view.findViewById(R.id.content1);
            content2View = view.findViewById(R.id.content2);
            itemTitle1View = view.findViewById(R.id.item_title1);
            itemTitle2View = view.findViewById(R.id.item_title2);
            itemSubTitle1View = view.findViewById(R.id.item_sub_title1);
            itemSubTitle2View = view.findViewById(R.id.item_sub_title2);
            icon1View = view.findViewById(R.id.item_iv1);
            icon2View = view.findViewById(R.id.item_iv2);
            content3View = view.findViewById(R.id.content3);
            content4View = view.findViewById(R.id.content4);
            moreButton = view.findViewById(R.id.bt_more);


        }

        public static TextView getTitleView(ViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getContent1View(ViewHolder holder) {
            return holder.content1View;
        }

        public static TextView getContent2View(ViewHolder holder) {
            return holder.content2View;
        }

        public static View getMoreButton(ViewHolder holder) {
            return holder.moreButton;
        }

        public static View getContent3View(ViewHolder holder) {
            return holder.content3View;
        }

        public static View getContent4View(ViewHolder holder) {
            return holder.content4View;
        }

        public static TextView getItemTitle1View(ViewHolder holder) {
            return holder.itemTitle1View;
        }

        public static TextView getItemTitle2View(ViewHolder holder) {
            return holder.itemTitle2View;
        }

        public static TextView getItemSubTitle1View(ViewHolder holder) {
            return holder.itemSubTitle1View;
        }

        public static TextView getItemSubTitle2View(ViewHolder holder) {
            return holder.itemSubTitle2View;
        }

        public static ImageView getIcon1View(ViewHolder holder) {
            return holder.icon1View;
        }

        public static ImageView getIcon2View(ViewHolder holder) {
            return holder.icon2View;
        }
    }
}
