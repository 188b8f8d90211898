/*
 * Holds typed references to the fragment_second layout. Its root is a SwipeOpenLayout, and it
 * contains text views, image buttons, two recycler lists, a NestedScrollView and a nested
 * CalendarHeaderBinding. inflate builds the tree and passes its root to bind. bind checks each
 * required view in a fixed order and binds the top_view subtree through CalendarHeaderBinding,
 * which in turn binds a DayInfoBinding. The first missing id ends the process with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.CustomRecyclerView;
import com.mm.weather.views.SwipeOpenLayout;

public final class FragmentSecondBinding {
  @NonNull
  public final SwipeOpenLayout rootView;

  @NonNull
  public final TextView backToToday;

  /**
   * Bound from id bg_img_iv, not from a name matching the field. Renaming the id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final ImageView lightClose;

  @NonNull
  public final FrameLayout lightFlow;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView lunarYear;

  /**
   * The root itself, the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SwipeOpenLayout swipeLayout;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final RelativeLayout newsTitleLayout;

  @NonNull
  public final ImageView nextLeft;

  @NonNull
  public final ImageView nextRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be the project's CustomRecyclerView. A plain RecyclerView with this id fails the cast in
   * bind.
   */
  @NonNull
  public final CustomRecyclerView recycleviewImage;

  @NonNull
  public final LinearLayout scrollerLl;

  @NonNull
  public final NestedScrollView scrollerYellow;

  @NonNull
  public final TextView selectedDateTv;

  /**
   * A nested binding rather than a view. The top_view subtree's views are reached through its
   * fields, and that holder's own root field gives the view itself.
   */
  @NonNull
  public final CalendarHeaderBinding topView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView zejiBt;

  public FragmentSecondBinding(@NonNull SwipeOpenLayout rootView, @NonNull TextView backToToday,
      @NonNull ImageView bgImageView, @NonNull RelativeLayout headBar,
      @NonNull ImageView lightClose, @NonNull FrameLayout lightFlow, @NonNull TextView lunar,
      @NonNull TextView lunarYear, @NonNull SwipeOpenLayout swipeLayout,
      @NonNull RelativeLayout navigationBar, @NonNull RelativeLayout newsTitleLayout,
      @NonNull ImageView nextLeft, @NonNull ImageView nextRight, @NonNull RecyclerView recyclerView,
      @NonNull CustomRecyclerView recycleviewImage, @NonNull LinearLayout scrollerLl,
      @NonNull NestedScrollView scrollerYellow, @NonNull TextView selectedDateTv,
      @NonNull CalendarHeaderBinding topView, @NonNull TextView tv, @NonNull ImageView zejiBt) {
    this.rootView = rootView;
    this.backToToday = backToToday;
    this.bgImageView = bgImageView;
    this.headBar = headBar;
    this.lightClose = lightClose;
    this.lightFlow = lightFlow;
    this.lunar = lunar;
    this.lunarYear = lunarYear;
    this.swipeLayout = swipeLayout;
    this.navigationBar = navigationBar;
    this.newsTitleLayout = newsTitleLayout;
    this.nextLeft = nextLeft;
    this.nextRight = nextRight;
    this.recyclerView = recyclerView;
    this.recycleviewImage = recycleviewImage;
    this.scrollerLl = scrollerLl;
    this.scrollerYellow = scrollerYellow;
    this.selectedDateTv = selectedDateTv;
    this.topView = topView;
    this.tv = tv;
    this.zejiBt = zejiBt;
  }

  @NonNull
  public SwipeOpenLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned tree is detached and its root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. Attaching stays manual so that the
    // root and not the parent is returned. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its id.
    int id;
    // Every lookup that comes back null breaks out of this block to the throw. The lookups run in
    // the order written, so the reported id is the first missing one in that order.
    missingId: {
      id = R.id.back_to_today;
      TextView backToToday = ViewBindings.findChildViewById(rootView, id);
      if (backToToday == null) {
        break missingId;
      }

      id = R.id.bg_img_iv;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      RelativeLayout headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.light_close;
      ImageView lightClose = ViewBindings.findChildViewById(rootView, id);
      if (lightClose == null) {
        break missingId;
      }

      id = R.id.light_flow;
      FrameLayout lightFlow = ViewBindings.findChildViewById(rootView, id);
      if (lightFlow == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.lunarYear;
      TextView lunarYear = ViewBindings.findChildViewById(rootView, id);
      if (lunarYear == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a SwipeOpenLayout throws
      // ClassCastException at this point.
      SwipeOpenLayout swipeLayout = (SwipeOpenLayout) rootView;

      id = R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.news_title_layout;
      RelativeLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
        break missingId;
      }

      id = R.id.next_left;
      ImageView nextLeft = ViewBindings.findChildViewById(rootView, id);
      if (nextLeft == null) {
        break missingId;
      }

      id = R.id.next_right;
      ImageView nextRight = ViewBindings.findChildViewById(rootView, id);
      if (nextRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycleview_image;
      CustomRecyclerView recycleviewImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewImage == null) {
        break missingId;
      }

      id = R.id.scrollerLl;
      LinearLayout scrollerLl = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLl == null) {
        break missingId;
      }

      id = R.id.scrollerYellow;
      NestedScrollView scrollerYellow = ViewBindings.findChildViewById(rootView, id);
      if (scrollerYellow == null) {
        break missingId;
      }

      id = R.id.selected_date_tv;
      TextView selectedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind needs top_view to be a ConstraintLayout and can throw its own missing-view
      // error. Because it runs before the tv and zeji_bt lookups, a fault inside the header is
      // reported ahead of those two.
      CalendarHeaderBinding topView_binding = CalendarHeaderBinding.bind(topView);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.zeji_bt;
      ImageView zejiBt = ViewBindings.findChildViewById(rootView, id);
      if (zejiBt == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed the same object.
      return new FragmentSecondBinding((SwipeOpenLayout) rootView, backToToday, bgImageView,
          headBar, lightClose, lightFlow, lunar, lunarYear, swipeLayout, navigationBar,
          newsTitleLayout, nextLeft, nextRight, recyclerView, recycleviewImage, scrollerLl,
          scrollerYellow, selectedDateTv, topView_binding, tv, zejiBt);
    }
    // The id still holds the lookup that failed. getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
