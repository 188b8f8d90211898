/*
 * Feeds a news list with four row kinds: plain articles with one picture, image articles with
 * three pictures, error rows with a retry button, and ad rows. getItemViewType picks the kind from
 * the position and the item's image count. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder switches on the same kind to fill it. Article taps open the item in
 * WebActivity, and retry taps go to the RetryListener. setItems replaces the list and redraws, and
 * release empties and drops it, after which the adapter reports zero rows.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ImageLoader;
import app.ads.NativeAdLoader;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.aweather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType; the plain article kind is 0, which falls to the
     * default branch in onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_ERROR = -1;
    private static final int TYPE_AD = 1;
    private static final int TYPE_IMAGE_NEWS = 2;

    public Activity activity;
    public int mode;
    public List<NewsBean.DataBean> items;
    public int adInterval = 4;
    /**
     * Holds the loader from the most recently created ad holder; each new ad holder replaces it.
     */
    public NativeAdLoader adLoader = null;
    public AdapterListener listener;
    public RetryListener retryCallback;

    public interface AdapterListener {
    }

    public interface RetryListener {
        void onRetry();
    }

    public NewsAdapter(Activity activity, int mode, AdapterListener listener, RetryListener retryCallback) {
        this.activity = activity;
        this.mode = mode;
        this.listener = listener;
        this.retryCallback = retryCallback;
    }

    /**
     * The list is held by reference rather than copied, so release later clears the caller's own
     * list as well.
     */
    public void setItems(List<NewsBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void onItemsRemoved(int start, int end) {
    }

    public void onItemsInserted(int start, int end) {
    }

    /**
     * Opens the item's URL with its title as the page title.
     */
    public final void openNews(NewsBean.DataBean item) {
        WebActivity.startWithColor(activity,item.getUrl(),item.getTitle(),"#F5D5AA");
    }

    private void onArticleClicked(NewsBean.DataBean item, View v) {
        openNews(item);
    }

    /**
     * Calls the callback without a null check, so a RetryListener is needed whenever error rows
     * can appear.
     */
    private void onRetryClicked(View v) {
        this.retryCallback.onRetry();
    }

    private void onImageNewsClicked(NewsBean.DataBean item, View v) {
        openNews(item);
    }

    public int getItemCount() {
        // Returns 0 when items is null, so the adapter can be laid out before setItems and after
        // release.
        return items != null ? items.size() : 0;
    }

    public int getItemViewType(int position) {
        // every third position is an ad slot
        if (position % 3 == 2) {
            return TYPE_AD;
        }
        // Outside ad slots the image count decides: 3 gives the image layout, -1 gives the error
        // row, and anything else gives the plain article. For example, position 4 with image count
        // 3 is an image row, position 5 is an ad slot whatever its item holds, and position 6 with
        // image count 1 is a plain article.
        return items.get(position).getImagescount() == 3 ? TYPE_IMAGE_NEWS
                : (items.get(position).getImagescount() == -1 ? TYPE_ERROR : 0);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ERROR:
                return createErrorViewHolder(parent);

            case TYPE_AD:
                return createAdViewHolder(parent);

            case TYPE_IMAGE_NEWS:
                return createImageNewsViewHolder(parent);

            default:
                return createArticleViewHolder(parent);
        }
    }

    public final ArticleViewHolder createArticleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_native_article_item, parent, false);
        return new ArticleViewHolder(view);
    }

    public final ErrorViewHolder createErrorViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_err, parent, false);
        return new ErrorViewHolder(view);
    }

    public final ImageNewsViewHolder createImageNewsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_native_article_item2, parent, false);
        return new ImageNewsViewHolder(view);
    }

    public final AdViewHolder createAdViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the layout attributes on the XML root are not applied as
        // layout params.
        ViewGroup adViewLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.f1_ad_adapter_layout, null, false);
        // Each ad holder this adapter creates starts its own load into its own layout.
        if (activity != null) {
            adLoader = new NativeAdLoader("YOUR_AD_SLOT_ID");
            adLoader.loadExpressAd(activity, (ViewGroup) adViewLayout.findViewById(R.id.ad_container), new NativeAdLoader.NativeAdLoadCallback() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onAdLoaded(List<? extends TTFeedAd> ads) {
                    // The ad layout is made visible only on a successful load; an error leaves it
                    // as inflated.
                    adViewLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        return new AdViewHolder(adViewLayout);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The kind is recomputed from the position rather than read from the holder, so the holder
        // must match what getItemViewType returns for this position. The instanceof checks for ads
        // and articles skip a holder that doesn't match, while error and image rows cast directly.
        switch (getItemViewType(position)) {
            case TYPE_ERROR: {
                ErrorViewHolder errorHolder = (ErrorViewHolder) viewHolder;
                errorHolder.errorLayout.setVisibility(View.VISIBLE);
                // The retry handler is reinstalled on each bind, replacing any from the row's
                // earlier use.
                errorHolder.tryButton.setOnClickListener(v -> onRetryClicked(v));
                break;
            }

            case TYPE_AD: {
                if (viewHolder instanceof AdViewHolder) {
                    bindAdItem((AdViewHolder) viewHolder, position);
                }
                break;
            }

            case TYPE_IMAGE_NEWS: {
                ImageNewsViewHolder imageHolder = (ImageNewsViewHolder) viewHolder;
                // The item is captured so the click handler opens the item bound to this row.
                NewsBean.DataBean item = items.get(position);
                ImageNewsViewHolder.getTitleView(imageHolder).setText(item.getTitle());
                ImageNewsViewHolder.getRootView(imageHolder).setOnClickListener(v -> onImageNewsClicked(item, v));
                // The three pictures load only when the list has more than two, else they are
                // cleared. Any past the third are ignored.
                if (item.getImages() != null && item.getImages().size() > 2) {
                    ImageLoader.loadImage(activity, item.getImages().get(0), ImageNewsViewHolder.getIcon1View(imageHolder), 0, 0);
                    ImageLoader.loadImage(activity, item.getImages().get(1), ImageNewsViewHolder.getIcon2View(imageHolder), 0, 0);
                    ImageLoader.loadImage(activity, item.getImages().get(2), ImageNewsViewHolder.getIcon3View(imageHolder), 0, 0);
                } else {
                    ImageLoader.loadImage(activity, null, ImageNewsViewHolder.getIcon1View(imageHolder), 0, 0);
                    ImageLoader.loadImage(activity, null, ImageNewsViewHolder.getIcon2View(imageHolder), 0, 0);
                    ImageLoader.loadImage(activity, null, ImageNewsViewHolder.getIcon3View(imageHolder), 0, 0);
                }
                break;
            }

            default:
                if (viewHolder instanceof ArticleViewHolder) {
                    bindArticleItem((ArticleViewHolder) viewHolder, position);
                }
        }
    }

    public final void bindAdItem(AdViewHolder viewHolder, int position) {

    }

    public final void bindArticleItem(ArticleViewHolder viewHolder, int position) {
        NewsBean.DataBean item = items.get(position);
        // Title, image and click target are all set on every bind, so a recycled row shows only
        // this item.
        ArticleViewHolder.getTitleView(viewHolder).setText(item.getTitle());
        ImageLoader.loadImage(activity, item.getImage(), ArticleViewHolder.getIconView(viewHolder), 0, 0);
        ArticleViewHolder.getRootView(viewHolder).setOnClickListener(v -> onArticleClicked(item, v));
    }

    /**
     * Clearing and nulling items makes getItemCount return 0; the retry callback is kept.
     */
    public void release() {
        if (items != null) {
            items.clear();
            items = null;
        }
        listener = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Holds the retry button and the error container, which binding makes visible.
     */
    public static class ErrorViewHolder extends RecyclerView.ViewHolder {
        public View tryButton;
        public View errorLayout;

        public ErrorViewHolder(View v) {
            super(v);
            this.tryButton = v.findViewById(R.id.try_bt);
            this.errorLayout = v.findViewById(R.id.load_error_layout);
        }
    }

    /**
     * Plain article row: a title, one icon and the root view that takes the tap.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ViewGroup rootView;

        public ArticleViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.iconView = (ImageView) view.findViewById(R.id.news_icon);
            this.rootView = (ViewGroup) view.findViewById(R.id.root);
        }

        public static TextView getTitleView(ArticleViewHolder h) {
            return h.titleView;
        }

        public static ImageView getIconView(ArticleViewHolder h) {
            return h.iconView;
        }

        public static ViewGroup getRootView(ArticleViewHolder h) {
            return h.rootView;
        }
    }

    /**
     * Image article row: a title, three icons and the root view that takes the tap.
     */
    public static class ImageNewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView icon1View;
        public ImageView icon2View;
        public ImageView icon3View;
        public ViewGroup rootView;

        public ImageNewsViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.icon1View = (ImageView) view.findViewById(R.id.news_icon1);
            this.icon2View = (ImageView) view.findViewById(R.id.news_icon2);
            this.icon3View = (ImageView) view.findViewById(R.id.news_icon3);
            this.rootView = (ViewGroup) view.findViewById(R.id.root);
        }

        public static TextView getTitleView(ImageNewsViewHolder h) {
            return h.titleView;
        }

        public static ViewGroup getRootView(ImageNewsViewHolder h) {
            return h.rootView;
        }

        public static ImageView getIcon1View(ImageNewsViewHolder h) {
            return h.icon1View;
        }

        public static ImageView getIcon2View(ImageNewsViewHolder h) {
            return h.icon2View;
        }

        public static ImageView getIcon3View(ImageNewsViewHolder h) {
            return h.icon3View;
        }
    }

    /**
     * Wraps the inflated ad layout; the ad is placed into its container by NativeAdLoader when the
     * holder is created, not at bind time.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(ViewGroup itemView) {
            super(itemView);
        }

    }
}
