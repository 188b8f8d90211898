/*
 * Lays out an article feed in a RecyclerView using four row kinds: ad slots, three-image articles,
 * single-image articles and an error row with a retry button. getItemViewType picks the kind,
 * first from the position and then from the item's image count. onCreateViewHolder and
 * onBindViewHolder switch on that same value, so every holder is cast to the type built for it.
 * Taps on article rows open WebActivity with the article url and title. A tap on the retry button
 * goes to retryListener. Each ad holder starts its own FeedAdLoader when it is created, and the
 * adLoader field keeps the latest one.
 */
package com.mm.weather.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.aweather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.NewsBean;

import g5.FeedAdLoader;
import app.ads.ImageLoader;

import java.util.List;

public class NewArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. ARTICLE_TYPE_VIDEO is also the image count value that getItemViewType
     * compares against to choose it.
     */
    public static final int ARTICLE_TYPE_ICON_1 = 0;
    public static final int ARTICLE_TYPE_VIDEO = -1;
    public static final int ARTICLE_TYPE_ICON_3 = 2;
    public static final int ARTICLE_TYPE_GDT_AD = 1;
    /**
     * Null before setData and after clear, and getItemCount then reports zero.
     */
    public List<NewsBean.DataBean> items;
    public Activity activity;
    public ArticleListener articleListener;
    public int mode;
    public int pageSize = 4;
    public RetryListener retryListener;
    /**
     * Replaced each time createAdViewHolder runs, so it refers only to the loader of the most
     * recently created ad holder.
     */
    public FeedAdLoader adLoader = null;

    public NewArticleAdapter(Activity activity, int mode, ArticleListener articleListener, RetryListener retryListener) {
        this.activity = activity;
        this.mode = mode;
        this.articleListener = articleListener;
        this.retryListener = retryListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public int getItemViewType(int position) {
        // Every third item is an ad slot
        if (position % 3 == 2) {
            // For example, positions 2, 5 and 8 are ads, whatever items hold at those indexes, so
            // those items are never shown.
            return ARTICLE_TYPE_GDT_AD;
        } else if (items.get(position).getImagescount() == 3) {
            return ARTICLE_TYPE_ICON_3;
        } else if (items.get(position).getImagescount() == ARTICLE_TYPE_VIDEO) {
            return ARTICLE_TYPE_VIDEO;
        }
        return ARTICLE_TYPE_ICON_1;
    }

    /**
     * Keeps the caller's list object itself and rebinds every row.
     */
    public void setData(List<NewsBean.DataBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    /**
     * items is the list passed to setData, so the caller's list is emptied too. Both references
     * are then dropped, and no notify is sent.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }
        articleListener = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on getItemViewType again keeps each cast in line with the holder
        // onCreateViewHolder made for the same type.
        switch (getItemViewType(position)) {
            case ARTICLE_TYPE_VIDEO:
                // Rows whose image count is -1 show the error layout and forward a tap on its
                // button to retryListener.
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.errorLayout.setVisibility(View.VISIBLE);
                emptyViewHolder.tryButton.setOnClickListener(v -> {
                    onRetryClick(v);
                });
                break;
            case ARTICLE_TYPE_GDT_AD:
                if (holder instanceof AdViewHolder) {
                    bindAdViewHolder((AdViewHolder) holder, position);
                }
                break;
            case ARTICLE_TYPE_ICON_3:
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                NewsBean.DataBean threeDataBean = items.get(position);
                TwoViewHolder.getTitleView(twoViewHolder).setText(threeDataBean.getTitle());
                TwoViewHolder.getRootView(twoViewHolder).setOnClickListener(v -> {
                    onImageArticleClick(threeDataBean, v);
                });
                // Images load only when there are at least three URLs. With fewer, the three icons
                // are cleared.
                if(threeDataBean.getImages() != null && threeDataBean.getImages().size() > 2){
                    ImageLoader.load(activity, threeDataBean.getImages().get(0), TwoViewHolder.getIcon1View(twoViewHolder), 0, 0);
                    ImageLoader.load(activity, threeDataBean.getImages().get(1), TwoViewHolder.getIcon2View(twoViewHolder), 0, 0);
                    ImageLoader.load(activity, threeDataBean.getImages().get(2), TwoViewHolder.getIcon3View(twoViewHolder), 0, 0);
                } else {
                    ImageLoader.load(activity, null, TwoViewHolder.getIcon1View(twoViewHolder), 0, 0);
                    ImageLoader.load(activity, null, TwoViewHolder.getIcon2View(twoViewHolder), 0, 0);
                    ImageLoader.load(activity, null, TwoViewHolder.getIcon3View(twoViewHolder), 0, 0);
                }
                break;
            default:
                // The default branch covers the single-image type. The instanceof check keeps a
                // holder of any other kind from being cast.
                if(holder instanceof DataViewHolder){
                    bindDataViewHolder((DataViewHolder) holder, position);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type has its own layout and holder, and unknown types fall back to the
        // single-image holder, as the default branch of onBindViewHolder does.
        switch (viewType) {
            case ARTICLE_TYPE_VIDEO:
                return createEmptyViewHolder(parent);
            case ARTICLE_TYPE_GDT_AD:
                return createAdViewHolder(parent);
            case ARTICLE_TYPE_ICON_3:
                return createTwoViewHolder(parent);
            default:
                return createDataViewHolder(parent);
        }
    }

    public final DataViewHolder createDataViewHolder(@NonNull ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_native_article_item, parent, false);
        return new DataViewHolder(rootView);
    }

    /**
     * A single-image row shows the item's title and its one image, and a tap opens the article.
     */
    public final void bindDataViewHolder(DataViewHolder viewHolder, int position) {
        NewsBean.DataBean dataBean = items.get(position);
        DataViewHolder.getTitleView(viewHolder).setText(dataBean.getTitle());
        ImageLoader.load(activity, dataBean.getImage(), DataViewHolder.getIconView(viewHolder), 0, 0);
        DataViewHolder.getRootView(viewHolder).setOnClickListener(v -> {
            onArticleClick(dataBean, v);
        });
    }

    private void onArticleClick(NewsBean.DataBean dataBean, View v) {
        openArticle(dataBean);
    }

    public final TwoViewHolder createTwoViewHolder(@NonNull ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_native_article_item2, parent, false);
        return new TwoViewHolder(rootView);
    }

    private void onImageArticleClick(NewsBean.DataBean dataBean, View v) {
        openArticle(dataBean);
    }

    public final void bindAdViewHolder(AdViewHolder viewHolder, int position) {
    }

    public final AdViewHolder createAdViewHolder(@NonNull ViewGroup parent) {
        // Inflated from the activity with no parent, so the layout's root layout params are not
        // applied.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.f1_ad_adapter_layout, null, false);
        // Each ad holder starts its own load into its own root. The root becomes visible only in
        // onAdLoaded, and errors are ignored.
        if (activity != null) {
            // A new loader starts for each ad holder that is created. Binding starts no load, so a
            // recycled ad holder makes no new request.
            adLoader = new FeedAdLoader("YOUR_AD_SLOT_ID");
            adLoader.loadAd(activity, rootView.findViewById(R.id.ad_container), new FeedAdLoader.FeedAdListener() {
                @Override
                public void onError(String errorMsg) {
                }

                @Override
                public void onAdLoaded(@NonNull List<? extends TTFeedAd> feedAds) {
                    rootView.setVisibility(View.VISIBLE);
                }
            });
        }
        return new AdViewHolder(rootView);
    }

    private void onRetryClick(View v) {
        // retryListener is called without a null check, so the constructor must receive one
        // wherever error rows can appear.
        retryListener.onRetry();
    }

    public final EmptyViewHolder createEmptyViewHolder(@NonNull ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_err, parent, false);
        return new EmptyViewHolder(rootView);
    }

    public interface ArticleListener {
    }

    public interface RetryListener {
        void onRetry();
    }

    /**
     * Every article opens in WebActivity with its url, its title as the page title and the fixed
     * color string.
     */
    public final void openArticle(NewsBean.DataBean dataBean) {
        WebActivity.start(activity, dataBean.getUrl(), dataBean.getTitle(), "#F5D5AA");
    }

    /**
     * Holder for the single-image layout. Its static getters only return its fields.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ImageView iconView;

        public ViewGroup rootView;

        public DataViewHolder(View itemView) {
            super(itemView);
            this.titleView = this.itemView.findViewById(androidx.loader.R.id.title);
            this.iconView = this.itemView.findViewById(R.id.news_icon);
            this.rootView = this.itemView.findViewById(R.id.root);
        }

        public static TextView getTitleView(DataViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getIconView(DataViewHolder holder) {
            return holder.iconView;
        }

        public static ViewGroup getRootView(DataViewHolder holder) {
            return holder.rootView;
        }
    }

    /**
     * Wraps the ad root. Ad content is placed into its ad_container by the loader started in
     * createAdViewHolder.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(@NonNull ViewGroup itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the three-image layout, read through static getters as with DataViewHolder.
     */
    public static class TwoViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView icon1View;
        public ImageView icon2View;
        public ImageView icon3View;
        public ViewGroup rootView;


        public TwoViewHolder(View itemView) {
            super(itemView);
            this.titleView = this.itemView.findViewById(androidx.loader.R.id.title);
            this.icon1View = this.itemView.findViewById(R.id.news_icon1);
            this.icon2View = this.itemView.findViewById(R.id.news_icon2);
            this.icon3View = this.itemView.findViewById(R.id.news_icon3);
            this.rootView = this.itemView.findViewById(R.id.root);
        }

        public static TextView getTitleView(TwoViewHolder holder) {
            return holder.titleView;
        }

        public static ViewGroup getRootView(TwoViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getIcon1View(TwoViewHolder holder) {
            return holder.icon1View;
        }

        public static ImageView getIcon2View(TwoViewHolder holder) {
            return holder.icon2View;
        }

        public static ImageView getIcon3View(TwoViewHolder holder) {
            return holder.icon3View;
        }
    }

    /**
     * Holder for the error layout. errorLayout is made visible on every bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public View tryButton;

        public View errorLayout;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tryButton = this.itemView.findViewById(R.id.try_bt);
            this.errorLayout = this.itemView.findViewById(R.id.load_error_layout);
        }
    }
}
