/*
 * Holds typed references to the views of the fragment_health layout, so callers reach each child
 * through a field instead of repeated id lookups. Callers get an instance from inflate, which
 * builds the view tree from R.layout.fragment_health and hands its root to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up each required child once, in a fixed
 * order, and passes them all to the constructor, which stores them in public final fields that do
 * not change afterwards. If any child is absent, no instance is created and a NullPointerException
 * naming the missing id is thrown instead.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mm.aweather.R;
import com.to.aboomy.pager2banner.Banner;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot. The instance only keeps references; nothing in this class adds, removes or changes a
 * view.
 */
public final class FragmentHealthBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one, and getRoot returns this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the Banner class from the pager2banner library imported above and looked up by
   * R.id.banner. bind passes it to the constructor only after checking that it is non-null, as it
   * does for every field here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bookFoodImg1;

  @NonNull
  public final ImageView bookFoodImg2;

  /**
   * btnCookFood1/2, btnFood1/2 and btnHoursNext/Now are typed as LinearLayout rather than a button
   * class, so code using them gets only LinearLayout and View methods without a cast.
   */
  @NonNull
  public final LinearLayout btnCookFood1;

  @NonNull
  public final LinearLayout btnCookFood2;

  @NonNull
  public final LinearLayout btnFood1;

  @NonNull
  public final LinearLayout btnFood2;

  @NonNull
  public final LinearLayout btnHoursNext;

  @NonNull
  public final LinearLayout btnHoursNow;

  /**
   * The four btnWiki fields are FrameLayouts bound from btn_wiki_1 to btn_wiki_4. Those ids have
   * an underscore before the digit, unlike btn_food1 and btn_food2, but both forms become the same
   * camel-case field style.
   */
  @NonNull
  public final FrameLayout btnWiki1;

  @NonNull
  public final FrameLayout btnWiki2;

  @NonNull
  public final FrameLayout btnWiki3;

  @NonNull
  public final FrameLayout btnWiki4;

  /**
   * Bound from R.id.business_18009. The field name drops the underscore, following the same
   * id-to-field conversion used for every view in this class.
   */
  @NonNull
  public final LinearLayout business18009;

  /**
   * One of seven container_* LinearLayouts, each looked up by its own id in bind. A container that
   * holds other bound views does not change their lookup, because every search starts again from
   * the root.
   */
  @NonNull
  public final LinearLayout containerBodyAnalysis;

  @NonNull
  public final LinearLayout containerCookbook;

  @NonNull
  public final LinearLayout containerFoodRumor;

  @NonNull
  public final LinearLayout containerFoodTherapy;

  @NonNull
  public final LinearLayout containerFoodWiki;

  @NonNull
  public final LinearLayout containerHours;

  @NonNull
  public final LinearLayout containerTip;

  @NonNull
  public final LinearLayout cookbookFoodContent;

  @NonNull
  public final TextView cookbookTitle;

  @NonNull
  public final LinearLayout dateLy;

  /**
   * A LinearLayout found under R.id.empty_view. It is bound like any other child, and nothing in
   * this class shows or hides it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView foodDesc;

  @NonNull
  public final TextView foodDesc2;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final ImageView foodImg2;

  @NonNull
  public final TextView foodName1;

  @NonNull
  public final TextView foodName2;

  @NonNull
  public final TextView foodTitle;

  @NonNull
  public final TextView foodTitle2;

  /**
   * glBodyAnalysis, glCookbookType and glFoodTherapy are GridViews. The binding fixes only the
   * widget; any adapter that fills a grid is set by the code that uses this binding.
   */
  @NonNull
  public final GridView glBodyAnalysis;

  @NonNull
  public final GridView glCookbookType;

  @NonNull
  public final GridView glFoodTherapy;

  @NonNull
  public final TextView healthHourDesc;

  @NonNull
  public final TextView healthHourTitle;

  /**
   * Bound from R.id.jing. The next_* fields further down come from separate ids with a next_
   * prefix, and bind looks up both sets independently.
   */
  @NonNull
  public final TextView jing;

  @NonNull
  public final TextView lunarDate;

  /**
   * Named after its id, R.id.magic_indicator, but typed as the Material components TabLayout, so
   * callers get TabLayout methods from this field.
   */
  @NonNull
  public final TabLayout magicIndicator;

  @NonNull
  public final TextView nextJing;

  /**
   * The ids next_shiChen and next_shiKe mix underscores with camel case; the conversion still
   * yields the field names nextShiChen and nextShiKe.
   */
  @NonNull
  public final TextView nextShiChen;

  @NonNull
  public final TextView nextShiKe;

  @NonNull
  public final LinearLayout rumorMore;

  /**
   * A ConsecutiveScrollerLayout from the consecutivescroller library, bound from
   * R.id.scrollerYellow. That id is already in camel case, so it matches the field name unchanged.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerYellow;

  @NonNull
  public final TextView shiChen;

  @NonNull
  public final TextView shiKe;

  @NonNull
  public final TextView solarDate;

  /**
   * Typed as plain View, so the layout may use any widget for R.id.spacer, and only View methods
   * are available through this field.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout tipContent;

  /**
   * tipLy is a FrameLayout while tipContent and containerTip are LinearLayouts. Each declared type
   * must match the widget in the layout, or the assignment from findChildViewById in bind fails at
   * run time with a ClassCastException.
   */
  @NonNull
  public final FrameLayout tipLy;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView topRightAd;

  @NonNull
  public final TextView tvTip;

  /**
   * A ConsecutiveViewPager from the same library as scrollerYellow, bound from R.id.vp_yellow_ad.
   */
  @NonNull
  public final ConsecutiveViewPager vpYellowAd;

  /**
   * The wiki fields form four title, description and image triples (cookbook, fruit, rank,
   * therapy), twelve views in all, each bound by its own id.
   */
  @NonNull
  public final TextView wikiCookbookDesc;

  @NonNull
  public final ImageView wikiCookbookImg;

  @NonNull
  public final TextView wikiCookbookTitle;

  @NonNull
  public final TextView wikiFruitDesc;

  @NonNull
  public final ImageView wikiFruitImg;

  @NonNull
  public final TextView wikiFruitTitle;

  @NonNull
  public final TextView wikiRankDesc;

  @NonNull
  public final ImageView wikiRankImg;

  @NonNull
  public final TextView wikiRankTitle;

  @NonNull
  public final TextView wikiTherapyDesc;

  @NonNull
  public final ImageView wikiTherapyImg;

  @NonNull
  public final TextView wikiTherapyTitle;

  /**
   * Stores each argument in the field of the same name without checking it. bind checks every view
   * for null before calling this, but a direct caller gets no such check. The parameters are
   * positional and many share a type, so swapping two TextViews in a call still compiles; the call
   * in bind lists them in the same order as here, which is sorted by field name.
   */
  public FragmentHealthBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView bookFoodImg1, @NonNull ImageView bookFoodImg2,
      @NonNull LinearLayout btnCookFood1, @NonNull LinearLayout btnCookFood2,
      @NonNull LinearLayout btnFood1, @NonNull LinearLayout btnFood2,
      @NonNull LinearLayout btnHoursNext, @NonNull LinearLayout btnHoursNow,
      @NonNull FrameLayout btnWiki1, @NonNull FrameLayout btnWiki2,
      @NonNull FrameLayout btnWiki3, @NonNull FrameLayout btnWiki4,
      @NonNull LinearLayout business18009, @NonNull LinearLayout containerBodyAnalysis,
      @NonNull LinearLayout containerCookbook, @NonNull LinearLayout containerFoodRumor,
      @NonNull LinearLayout containerFoodTherapy, @NonNull LinearLayout containerFoodWiki,
      @NonNull LinearLayout containerHours, @NonNull LinearLayout containerTip,
      @NonNull LinearLayout cookbookFoodContent, @NonNull TextView cookbookTitle,
      @NonNull LinearLayout dateLy, @NonNull LinearLayout emptyView, @NonNull TextView foodDesc,
      @NonNull TextView foodDesc2, @NonNull ImageView foodImg, @NonNull ImageView foodImg2,
      @NonNull TextView foodName1, @NonNull TextView foodName2, @NonNull TextView foodTitle,
      @NonNull TextView foodTitle2, @NonNull GridView glBodyAnalysis,
      @NonNull GridView glCookbookType, @NonNull GridView glFoodTherapy,
      @NonNull TextView healthHourDesc, @NonNull TextView healthHourTitle, @NonNull TextView jing,
      @NonNull TextView lunarDate, @NonNull TabLayout magicIndicator, @NonNull TextView nextJing,
      @NonNull TextView nextShiChen, @NonNull TextView nextShiKe,
      @NonNull LinearLayout rumorMore, @NonNull ConsecutiveScrollerLayout scrollerYellow,
      @NonNull TextView shiChen, @NonNull TextView shiKe, @NonNull TextView solarDate,
      @NonNull View spacer, @NonNull LinearLayout tipContent, @NonNull FrameLayout tipLy,
      @NonNull LinearLayout top, @NonNull LinearLayout topContainer, @NonNull ImageView topImg,
      @NonNull ImageView topRightAd, @NonNull TextView tvTip,
      @NonNull ConsecutiveViewPager vpYellowAd, @NonNull TextView wikiCookbookDesc,
      @NonNull ImageView wikiCookbookImg, @NonNull TextView wikiCookbookTitle,
      @NonNull TextView wikiFruitDesc, @NonNull ImageView wikiFruitImg,
      @NonNull TextView wikiFruitTitle, @NonNull TextView wikiRankDesc,
      @NonNull ImageView wikiRankImg, @NonNull TextView wikiRankTitle,
      @NonNull TextView wikiTherapyDesc, @NonNull ImageView wikiTherapyImg,
      @NonNull TextView wikiTherapyTitle) {
    // Plain assignments in parameter order. Because every field is final, these are the only
    // writes any field receives.
    this.rootView = rootView;
    this.banner = banner;
    this.bookFoodImg1 = bookFoodImg1;
    this.bookFoodImg2 = bookFoodImg2;
    this.btnCookFood1 = btnCookFood1;
    this.btnCookFood2 = btnCookFood2;
    this.btnFood1 = btnFood1;
    this.btnFood2 = btnFood2;
    this.btnHoursNext = btnHoursNext;
    this.btnHoursNow = btnHoursNow;
    this.btnWiki1 = btnWiki1;
    this.btnWiki2 = btnWiki2;
    this.btnWiki3 = btnWiki3;
    this.btnWiki4 = btnWiki4;
    this.business18009 = business18009;
    this.containerBodyAnalysis = containerBodyAnalysis;
    this.containerCookbook = containerCookbook;
    this.containerFoodRumor = containerFoodRumor;
    this.containerFoodTherapy = containerFoodTherapy;
    this.containerFoodWiki = containerFoodWiki;
    this.containerHours = containerHours;
    this.containerTip = containerTip;
    this.cookbookFoodContent = cookbookFoodContent;
    this.cookbookTitle = cookbookTitle;
    this.dateLy = dateLy;
    this.emptyView = emptyView;
    this.foodDesc = foodDesc;
    this.foodDesc2 = foodDesc2;
    this.foodImg = foodImg;
    this.foodImg2 = foodImg2;
    this.foodName1 = foodName1;
    this.foodName2 = foodName2;
    this.foodTitle = foodTitle;
    this.foodTitle2 = foodTitle2;
    this.glBodyAnalysis = glBodyAnalysis;
    this.glCookbookType = glCookbookType;
    this.glFoodTherapy = glFoodTherapy;
    this.healthHourDesc = healthHourDesc;
    this.healthHourTitle = healthHourTitle;
    this.jing = jing;
    this.lunarDate = lunarDate;
    this.magicIndicator = magicIndicator;
    this.nextJing = nextJing;
    this.nextShiChen = nextShiChen;
    this.nextShiKe = nextShiKe;
    this.rumorMore = rumorMore;
    this.scrollerYellow = scrollerYellow;
    this.shiChen = shiChen;
    this.shiKe = shiKe;
    this.solarDate = solarDate;
    this.spacer = spacer;
    this.tipContent = tipContent;
    this.tipLy = tipLy;
    this.top = top;
    this.topContainer = topContainer;
    this.topImg = topImg;
    this.topRightAd = topRightAd;
    this.tvTip = tvTip;
    this.vpYellowAd = vpYellowAd;
    this.wikiCookbookDesc = wikiCookbookDesc;
    this.wikiCookbookImg = wikiCookbookImg;
    this.wikiCookbookTitle = wikiCookbookTitle;
    this.wikiFruitDesc = wikiFruitDesc;
    this.wikiFruitImg = wikiFruitImg;
    this.wikiFruitTitle = wikiFruitTitle;
    this.wikiRankDesc = wikiRankDesc;
    this.wikiRankImg = wikiRankImg;
    this.wikiRankTitle = wikiRankTitle;
    this.wikiTherapyDesc = wikiTherapyDesc;
    this.wikiTherapyImg = wikiTherapyImg;
    this.wikiTherapyTitle = wikiTherapyTitle;
  }

  /**
   * Returns the RelativeLayout given to the constructor, narrowed from the View type in the
   * ViewBinding contract, so callers get a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the fragment_health tree and binds it in one step. parent may be null only while
   * attachToParent is false; with attachToParent true and a null parent, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the returned view is the
    // layout root itself rather than parent. parent is still passed so the inflater can build
    // layout parameters suited to it from the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's own root, which bind needs
    // so it can cast it to RelativeLayout. Had the inflater attached the view itself, it would
    // have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout that lacks a required view is already added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids below, including a tree inflated elsewhere.
   * Every lookup starts again from rootView, so the work grows with the tree size times the number
   * of views bound, and one call per inflated tree is enough. rootView must be a RelativeLayout,
   * but that is checked only after all the lookups succeed.
   */
  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by id.
    int id;
    // A labeled block: each failed lookup leaves through break and skips the return at the block's
    // end. The code after the block therefore runs only when some view is missing.
    missingId: {
      // id is written before each lookup and left unchanged when that lookup fails, so after a
      // break it still names the view that was not found. For example, if banner is found but
      // book_food_img1 is not, id equals R.id.book_food_img1 when the error is built.
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. It also returns null when rootView is not a
      // ViewGroup, so such a root fails at this first check and the error names banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.book_food_img1;
      ImageView bookFoodImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bookFoodImg1 == null) {
        break missingId;
      }

      id = R.id.book_food_img2;
      ImageView bookFoodImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bookFoodImg2 == null) {
        break missingId;
      }

      id = R.id.btn_cook_food1;
      LinearLayout btnCookFood1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCookFood1 == null) {
        break missingId;
      }

      id = R.id.btn_cook_food2;
      LinearLayout btnCookFood2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCookFood2 == null) {
        break missingId;
      }

      id = R.id.btn_food1;
      LinearLayout btnFood1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFood1 == null) {
        break missingId;
      }

      id = R.id.btn_food2;
      LinearLayout btnFood2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFood2 == null) {
        break missingId;
      }

      id = R.id.btn_hours_next;
      LinearLayout btnHoursNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHoursNext == null) {
        break missingId;
      }

      id = R.id.btn_hours_now;
      LinearLayout btnHoursNow = ViewBindings.findChildViewById(rootView, id);
      if (btnHoursNow == null) {
        break missingId;
      }

      id = R.id.btn_wiki_1;
      FrameLayout btnWiki1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWiki1 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_2;
      FrameLayout btnWiki2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWiki2 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_3;
      FrameLayout btnWiki3 = ViewBindings.findChildViewById(rootView, id);
      if (btnWiki3 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_4;
      FrameLayout btnWiki4 = ViewBindings.findChildViewById(rootView, id);
      if (btnWiki4 == null) {
        break missingId;
      }

      id = R.id.business_18009;
      LinearLayout business18009 = ViewBindings.findChildViewById(rootView, id);
      if (business18009 == null) {
        break missingId;
      }

      id = R.id.container_body_analysis;
      LinearLayout containerBodyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (containerBodyAnalysis == null) {
        break missingId;
      }

      id = R.id.container_cookbook;
      LinearLayout containerCookbook = ViewBindings.findChildViewById(rootView, id);
      if (containerCookbook == null) {
        break missingId;
      }

      id = R.id.container_food_rumor;
      LinearLayout containerFoodRumor = ViewBindings.findChildViewById(rootView, id);
      if (containerFoodRumor == null) {
        break missingId;
      }

      id = R.id.container_food_therapy;
      LinearLayout containerFoodTherapy = ViewBindings.findChildViewById(rootView, id);
      if (containerFoodTherapy == null) {
        break missingId;
      }

      id = R.id.container_food_wiki;
      LinearLayout containerFoodWiki = ViewBindings.findChildViewById(rootView, id);
      if (containerFoodWiki == null) {
        break missingId;
      }

      id = R.id.container_hours;
      LinearLayout containerHours = ViewBindings.findChildViewById(rootView, id);
      if (containerHours == null) {
        break missingId;
      }

      id = R.id.container_tip;
      LinearLayout containerTip = ViewBindings.findChildViewById(rootView, id);
      if (containerTip == null) {
        break missingId;
      }

      id = R.id.cookbook_food_content;
      LinearLayout cookbookFoodContent = ViewBindings.findChildViewById(rootView, id);
      if (cookbookFoodContent == null) {
        break missingId;
      }

      id = R.id.cookbook_title;
      TextView cookbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (cookbookTitle == null) {
        break missingId;
      }

      id = R.id.date_ly;
      LinearLayout dateLy = ViewBindings.findChildViewById(rootView, id);
      if (dateLy == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.food_desc;
      TextView foodDesc = ViewBindings.findChildViewById(rootView, id);
      if (foodDesc == null) {
        break missingId;
      }

      id = R.id.food_desc2;
      TextView foodDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (foodDesc2 == null) {
        break missingId;
      }

      id = R.id.food_img;
      ImageView foodImg = ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
        break missingId;
      }

      id = R.id.food_img2;
      ImageView foodImg2 = ViewBindings.findChildViewById(rootView, id);
      if (foodImg2 == null) {
        break missingId;
      }

      id = R.id.food_name1;
      TextView foodName1 = ViewBindings.findChildViewById(rootView, id);
      if (foodName1 == null) {
        break missingId;
      }

      id = R.id.food_name2;
      TextView foodName2 = ViewBindings.findChildViewById(rootView, id);
      if (foodName2 == null) {
        break missingId;
      }

      id = R.id.food_title;
      TextView foodTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodTitle == null) {
        break missingId;
      }

      id = R.id.food_title2;
      TextView foodTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (foodTitle2 == null) {
        break missingId;
      }

      id = R.id.gl_body_analysis;
      GridView glBodyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (glBodyAnalysis == null) {
        break missingId;
      }

      id = R.id.gl_cookbook_type;
      GridView glCookbookType = ViewBindings.findChildViewById(rootView, id);
      if (glCookbookType == null) {
        break missingId;
      }

      id = R.id.gl_food_therapy;
      GridView glFoodTherapy = ViewBindings.findChildViewById(rootView, id);
      if (glFoodTherapy == null) {
        break missingId;
      }

      id = R.id.health_hour_desc;
      TextView healthHourDesc = ViewBindings.findChildViewById(rootView, id);
      if (healthHourDesc == null) {
        break missingId;
      }

      id = R.id.health_hour_title;
      TextView healthHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthHourTitle == null) {
        break missingId;
      }

      id = R.id.jing;
      TextView jing = ViewBindings.findChildViewById(rootView, id);
      if (jing == null) {
        break missingId;
      }

      id = R.id.lunar_date;
      TextView lunarDate = ViewBindings.findChildViewById(rootView, id);
      if (lunarDate == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      TabLayout magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.next_jing;
      TextView nextJing = ViewBindings.findChildViewById(rootView, id);
      if (nextJing == null) {
        break missingId;
      }

      id = R.id.next_shiChen;
      TextView nextShiChen = ViewBindings.findChildViewById(rootView, id);
      if (nextShiChen == null) {
        break missingId;
      }

      id = R.id.next_shiKe;
      TextView nextShiKe = ViewBindings.findChildViewById(rootView, id);
      if (nextShiKe == null) {
        break missingId;
      }

      id = R.id.rumor_more;
      LinearLayout rumorMore = ViewBindings.findChildViewById(rootView, id);
      if (rumorMore == null) {
        break missingId;
      }

      id = R.id.scrollerYellow;
      ConsecutiveScrollerLayout scrollerYellow = ViewBindings.findChildViewById(rootView, id);
      if (scrollerYellow == null) {
        break missingId;
      }

      id = R.id.shiChen;
      TextView shiChen = ViewBindings.findChildViewById(rootView, id);
      if (shiChen == null) {
        break missingId;
      }

      id = R.id.shiKe;
      TextView shiKe = ViewBindings.findChildViewById(rootView, id);
      if (shiKe == null) {
        break missingId;
      }

      id = R.id.solar_date;
      TextView solarDate = ViewBindings.findChildViewById(rootView, id);
      if (solarDate == null) {
        break missingId;
      }

      // Because spacer is declared as View, any widget with this id passes. Narrower declarations
      // elsewhere in bind throw a ClassCastException rather than returning null when the widget
      // type differs.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tip_content;
      LinearLayout tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_ly;
      FrameLayout tipLy = ViewBindings.findChildViewById(rootView, id);
      if (tipLy == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_right_ad;
      ImageView topRightAd = ViewBindings.findChildViewById(rootView, id);
      if (topRightAd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_yellow_ad;
      ConsecutiveViewPager vpYellowAd = ViewBindings.findChildViewById(rootView, id);
      if (vpYellowAd == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_desc;
      TextView wikiCookbookDesc = ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookDesc == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_img;
      ImageView wikiCookbookImg = ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookImg == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_title;
      TextView wikiCookbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookTitle == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_desc;
      TextView wikiFruitDesc = ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitDesc == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_img;
      ImageView wikiFruitImg = ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitImg == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_title;
      TextView wikiFruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitTitle == null) {
        break missingId;
      }

      id = R.id.wiki_rank_desc;
      TextView wikiRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (wikiRankDesc == null) {
        break missingId;
      }

      id = R.id.wiki_rank_img;
      ImageView wikiRankImg = ViewBindings.findChildViewById(rootView, id);
      if (wikiRankImg == null) {
        break missingId;
      }

      id = R.id.wiki_rank_title;
      TextView wikiRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (wikiRankTitle == null) {
        break missingId;
      }

      id = R.id.wiki_therapy_desc;
      TextView wikiTherapyDesc = ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyDesc == null) {
        break missingId;
      }

      id = R.id.wiki_therapy_img;
      ImageView wikiTherapyImg = ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyImg == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id from banner through
      // wiki_therapy_title was found, so the new binding gets no null from bind.
      id = R.id.wiki_therapy_title;
      TextView wikiTherapyTitle = ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all the lookups. A tree with the wrong
      // root type and a missing child therefore reports the missing view, while a complete tree
      // with the wrong root type throws a ClassCastException.
      return new FragmentHealthBinding((RelativeLayout) rootView, banner, bookFoodImg1,
          bookFoodImg2, btnCookFood1, btnCookFood2, btnFood1, btnFood2, btnHoursNext, btnHoursNow,
          btnWiki1, btnWiki2, btnWiki3, btnWiki4, business18009, containerBodyAnalysis,
          containerCookbook, containerFoodRumor, containerFoodTherapy, containerFoodWiki,
          containerHours, containerTip, cookbookFoodContent, cookbookTitle, dateLy, emptyView,
          foodDesc, foodDesc2, foodImg, foodImg2, foodName1, foodName2, foodTitle, foodTitle2,
          glBodyAnalysis, glCookbookType, glFoodTherapy, healthHourDesc, healthHourTitle, jing,
          lunarDate, magicIndicator, nextJing, nextShiChen, nextShiKe, rumorMore, scrollerYellow,
          shiChen, shiKe, solarDate, spacer, tipContent, tipLy, top, topContainer, topImg,
          topRightAd, tvTip, vpYellowAd, wikiCookbookDesc, wikiCookbookImg, wikiCookbookTitle,
          wikiFruitDesc, wikiFruitImg, wikiFruitTitle, wikiRankDesc, wikiRankImg, wikiRankTitle,
          wikiTherapyDesc, wikiTherapyImg, wikiTherapyTitle);
    }
    // getResourceName gives the full name in package:type/entry form, which in the example above
    // ends in id/book_food_img1. This makes the crash message easier to read than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to catch a
    // layout mismatch must catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
