/*
 * Wraps the fragment_health layout, whose root is a RelativeLayout, in one object that exposes
 * each required child view as a typed final field. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind can also be called
 * on its own with a tree that already exists. bind looks up every child by id, one after another,
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * Only after all lookups succeed does it call the constructor, which just stores the references,
 * so an instance returned by bind or inflate never holds a null field.
 */
package app.binding;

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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mm.aweather.R;
import com.to.aboomy.pager2banner.Banner;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final, so code reads views straight from the fields and no reference
 * can be replaced after construction.
 */
public final class FragmentHealthBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it was given to
   * RelativeLayout only after every child lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Banner widget from the pager2banner library, found under R.id.banner. It is the first lookup
   * in bind, so a tree that lacks it fails before any other id is checked.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bookFoodImg1;

  @NonNull
  public final ImageView bookFoodImg2;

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
   * One of four FrameLayout fields that bind looks up under btn_wiki_1 through btn_wiki_4; the
   * digit in each field name follows the id suffix.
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
   * LinearLayout bound under R.id.business_18009; the field name drops the underscore, following
   * the same id-to-camel-case mapping as every other field here.
   */
  @NonNull
  public final LinearLayout business18009;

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
   * One of three GridView fields. bind only finds and stores them, so any adapter or item content
   * has to be supplied by the code that uses this binding.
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

  @NonNull
  public final TextView jing;

  @NonNull
  public final TextView lunarDate;

  /**
   * Typed as a material TabLayout and found under R.id.magic_indicator, so code that reads it gets
   * the TabLayout API.
   */
  @NonNull
  public final TabLayout magicIndicator;

  @NonNull
  public final TextView nextJing;

  @NonNull
  public final TextView nextShiChen;

  @NonNull
  public final TextView nextShiKe;

  @NonNull
  public final LinearLayout rumorMore;

  /**
   * ConsecutiveScrollerLayout from the consecutivescroller library, bound under
   * R.id.scrollerYellow, an id written in camel case unlike most ids here.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerYellow;

  /**
   * Like nextShiChen and nextShiKe, this keeps the mixed case of its id (R.id.shiChen), because
   * each field name follows its id name.
   */
  @NonNull
  public final TextView shiChen;

  @NonNull
  public final TextView shiKe;

  @NonNull
  public final TextView solarDate;

  /**
   * Declared as a plain View, so bind stores whatever view carries R.id.spacer without a cast. A
   * change of its tag in the layout therefore cannot cause a ClassCastException.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout tipContent;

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
   * ConsecutiveViewPager from the same consecutivescroller library as scrollerYellow, bound under
   * R.id.vp_yellow_ad.
   */
  @NonNull
  public final ConsecutiveViewPager vpYellowAd;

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

  /**
   * Last field in declaration order and last lookup in bind; field declarations, constructor
   * parameters and bind lookups all follow one sequence.
   */
  @NonNull
  public final TextView wikiTherapyTitle;

  /**
   * Stores each argument in the field of the same name and does nothing else. It checks no
   * argument, and the androidx NonNull annotations are hints for tools, not runtime checks. bind
   * is the path that guarantees non-null arguments; a caller that uses this public constructor
   * directly must guarantee them itself.
   */
  public FragmentHealthBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView bookFoodImg1, @NonNull ImageView bookFoodImg2,
      @NonNull LinearLayout btnCookFood1, @NonNull LinearLayout btnCookFood2,
      @NonNull LinearLayout btnFood1, @NonNull LinearLayout btnFood2,
      @NonNull LinearLayout btnHoursNext, @NonNull LinearLayout btnHoursNow,
      @NonNull FrameLayout btnWiki1, @NonNull FrameLayout btnWiki2, @NonNull FrameLayout btnWiki3,
      @NonNull FrameLayout btnWiki4, @NonNull LinearLayout business18009,
      @NonNull LinearLayout containerBodyAnalysis, @NonNull LinearLayout containerCookbook,
      @NonNull LinearLayout containerFoodRumor, @NonNull LinearLayout containerFoodTherapy,
      @NonNull LinearLayout containerFoodWiki, @NonNull LinearLayout containerHours,
      @NonNull LinearLayout containerTip, @NonNull LinearLayout cookbookFoodContent,
      @NonNull TextView cookbookTitle, @NonNull LinearLayout dateLy, @NonNull LinearLayout emptyView,
      @NonNull TextView foodDesc, @NonNull TextView foodDesc2, @NonNull ImageView foodImg,
      @NonNull ImageView foodImg2, @NonNull TextView foodName1, @NonNull TextView foodName2,
      @NonNull TextView foodTitle, @NonNull TextView foodTitle2, @NonNull GridView glBodyAnalysis,
      @NonNull GridView glCookbookType, @NonNull GridView glFoodTherapy,
      @NonNull TextView healthHourDesc, @NonNull TextView healthHourTitle, @NonNull TextView jing,
      @NonNull TextView lunarDate, @NonNull TabLayout magicIndicator, @NonNull TextView nextJing,
      @NonNull TextView nextShiChen, @NonNull TextView nextShiKe, @NonNull LinearLayout rumorMore,
      @NonNull ConsecutiveScrollerLayout scrollerYellow, @NonNull TextView shiChen,
      @NonNull TextView shiKe, @NonNull TextView solarDate, @NonNull View spacer,
      @NonNull LinearLayout tipContent, @NonNull FrameLayout tipLy, @NonNull LinearLayout top,
      @NonNull LinearLayout topContainer, @NonNull ImageView topImg, @NonNull ImageView topRightAd,
      @NonNull TextView tvTip, @NonNull ConsecutiveViewPager vpYellowAd,
      @NonNull TextView wikiCookbookDesc, @NonNull ImageView wikiCookbookImg,
      @NonNull TextView wikiCookbookTitle, @NonNull TextView wikiFruitDesc,
      @NonNull ImageView wikiFruitImg, @NonNull TextView wikiFruitTitle,
      @NonNull TextView wikiRankDesc, @NonNull ImageView wikiRankImg,
      @NonNull TextView wikiRankTitle, @NonNull TextView wikiTherapyDesc,
      @NonNull ImageView wikiTherapyImg, @NonNull TextView wikiTherapyTitle) {
    // Every field is final, so each must be set exactly once here. Adding a view means adding a
    // field, a parameter, an assignment, a lookup in bind and an argument in bind's constructor
    // call, in matching positions.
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
   * Returns the same object held in rootView, typed as RelativeLayout rather than View, so callers
   * get the layout's own methods without a cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_health and binds it in one call. parent may be null when
   * attachToParent is false; the inflater then has no parent to build LayoutParams from, so the
   * root's layout attributes from the XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams of the
    // parent's type from the root's layout attributes. The actual attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. Its lookups search only beneath
    // root, so attachment has no effect on which views are found.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding, throwing instead of returning when a required
   * child is absent.
   */
  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // This is a labeled block, not a loop. break missingId jumps past the block's end, and the
    // return inside the block is the only way out on success, so reaching the lines after the
    // block always means a lookup failed.
    missingId: {
      // id is written before each lookup so that it still holds the failing id when a lookup
      // breaks out. For example, if the tree has no view with R.id.food_img, the break from that
      // check leaves id equal to R.id.food_img, and the code after the block reports that name.
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null on no
      // match. The cast is checked only at run time, so a view found under the right id but of
      // another class throws ClassCastException here, not the missing-view exception.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several are missing. With both food_img and tv_tip absent, the break happens
      // at food_img and tv_tip is never checked.
      id = R.id.book_food_img1;
      ImageView bookFoodImg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookFoodImg1 == null) {
        break missingId;
      }

      id = R.id.book_food_img2;
      ImageView bookFoodImg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookFoodImg2 == null) {
        break missingId;
      }

      id = R.id.btn_cook_food1;
      LinearLayout btnCookFood1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCookFood1 == null) {
        break missingId;
      }

      id = R.id.btn_cook_food2;
      LinearLayout btnCookFood2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCookFood2 == null) {
        break missingId;
      }

      id = R.id.btn_food1;
      LinearLayout btnFood1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFood1 == null) {
        break missingId;
      }

      id = R.id.btn_food2;
      LinearLayout btnFood2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFood2 == null) {
        break missingId;
      }

      id = R.id.btn_hours_next;
      LinearLayout btnHoursNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHoursNext == null) {
        break missingId;
      }

      id = R.id.btn_hours_now;
      LinearLayout btnHoursNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHoursNow == null) {
        break missingId;
      }

      id = R.id.btn_wiki_1;
      FrameLayout btnWiki1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWiki1 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_2;
      FrameLayout btnWiki2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWiki2 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_3;
      FrameLayout btnWiki3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWiki3 == null) {
        break missingId;
      }

      id = R.id.btn_wiki_4;
      FrameLayout btnWiki4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWiki4 == null) {
        break missingId;
      }

      id = R.id.business_18009;
      LinearLayout business18009 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (business18009 == null) {
        break missingId;
      }

      id = R.id.container_body_analysis;
      LinearLayout containerBodyAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBodyAnalysis == null) {
        break missingId;
      }

      id = R.id.container_cookbook;
      LinearLayout containerCookbook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCookbook == null) {
        break missingId;
      }

      id = R.id.container_food_rumor;
      LinearLayout containerFoodRumor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFoodRumor == null) {
        break missingId;
      }

      id = R.id.container_food_therapy;
      LinearLayout containerFoodTherapy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFoodTherapy == null) {
        break missingId;
      }

      id = R.id.container_food_wiki;
      LinearLayout containerFoodWiki = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFoodWiki == null) {
        break missingId;
      }

      id = R.id.container_hours;
      LinearLayout containerHours = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerHours == null) {
        break missingId;
      }

      id = R.id.container_tip;
      LinearLayout containerTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTip == null) {
        break missingId;
      }

      id = R.id.cookbook_food_content;
      LinearLayout cookbookFoodContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cookbookFoodContent == null) {
        break missingId;
      }

      id = R.id.cookbook_title;
      TextView cookbookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cookbookTitle == null) {
        break missingId;
      }

      id = R.id.date_ly;
      LinearLayout dateLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLy == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.food_desc;
      TextView foodDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodDesc == null) {
        break missingId;
      }

      id = R.id.food_desc2;
      TextView foodDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodDesc2 == null) {
        break missingId;
      }

      id = R.id.food_img;
      ImageView foodImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
        break missingId;
      }

      id = R.id.food_img2;
      ImageView foodImg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foodImg2 == null) {
        break missingId;
      }

      id = R.id.food_name1;
      TextView foodName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodName1 == null) {
        break missingId;
      }

      id = R.id.food_name2;
      TextView foodName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodName2 == null) {
        break missingId;
      }

      id = R.id.food_title;
      TextView foodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodTitle == null) {
        break missingId;
      }

      id = R.id.food_title2;
      TextView foodTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foodTitle2 == null) {
        break missingId;
      }

      id = R.id.gl_body_analysis;
      GridView glBodyAnalysis = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (glBodyAnalysis == null) {
        break missingId;
      }

      id = R.id.gl_cookbook_type;
      GridView glCookbookType = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (glCookbookType == null) {
        break missingId;
      }

      id = R.id.gl_food_therapy;
      GridView glFoodTherapy = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (glFoodTherapy == null) {
        break missingId;
      }

      id = R.id.health_hour_desc;
      TextView healthHourDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthHourDesc == null) {
        break missingId;
      }

      id = R.id.health_hour_title;
      TextView healthHourTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthHourTitle == null) {
        break missingId;
      }

      id = R.id.jing;
      TextView jing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jing == null) {
        break missingId;
      }

      id = R.id.lunar_date;
      TextView lunarDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lunarDate == null) {
        break missingId;
      }

      // The class in each cast must match the tag in the layout XML. Changing the widget used for
      // magic_indicator in the layout requires changing this cast, the field and the constructor
      // parameter together.
      id = R.id.magic_indicator;
      TabLayout magicIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.next_jing;
      TextView nextJing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextJing == null) {
        break missingId;
      }

      id = R.id.next_shiChen;
      TextView nextShiChen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextShiChen == null) {
        break missingId;
      }

      id = R.id.next_shiKe;
      TextView nextShiKe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextShiKe == null) {
        break missingId;
      }

      id = R.id.rumor_more;
      LinearLayout rumorMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rumorMore == null) {
        break missingId;
      }

      id = R.id.scrollerYellow;
      ConsecutiveScrollerLayout scrollerYellow = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollerYellow == null) {
        break missingId;
      }

      id = R.id.shiChen;
      TextView shiChen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiChen == null) {
        break missingId;
      }

      id = R.id.shiKe;
      TextView shiKe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiKe == null) {
        break missingId;
      }

      id = R.id.solar_date;
      TextView solarDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (solarDate == null) {
        break missingId;
      }

      id = R.id.spacer;
      // No cast here, matching the plain View type of the field.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tip_content;
      LinearLayout tipContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_ly;
      FrameLayout tipLy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipLy == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_right_ad;
      ImageView topRightAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topRightAd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_yellow_ad;
      ConsecutiveViewPager vpYellowAd = (ConsecutiveViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpYellowAd == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_desc;
      TextView wikiCookbookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookDesc == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_img;
      ImageView wikiCookbookImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookImg == null) {
        break missingId;
      }

      id = R.id.wiki_cookbook_title;
      TextView wikiCookbookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiCookbookTitle == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_desc;
      TextView wikiFruitDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitDesc == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_img;
      ImageView wikiFruitImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitImg == null) {
        break missingId;
      }

      id = R.id.wiki_fruit_title;
      TextView wikiFruitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiFruitTitle == null) {
        break missingId;
      }

      id = R.id.wiki_rank_desc;
      TextView wikiRankDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiRankDesc == null) {
        break missingId;
      }

      id = R.id.wiki_rank_img;
      ImageView wikiRankImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wikiRankImg == null) {
        break missingId;
      }

      id = R.id.wiki_rank_title;
      TextView wikiRankTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiRankTitle == null) {
        break missingId;
      }

      id = R.id.wiki_therapy_desc;
      TextView wikiTherapyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyDesc == null) {
        break missingId;
      }

      id = R.id.wiki_therapy_img;
      ImageView wikiTherapyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyImg == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local holds a non-null view and control reaches the
      // constructor call.
      id = R.id.wiki_therapy_title;
      TextView wikiTherapyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wikiTherapyTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all children were found. A tree with
      // every child but a different root class therefore throws ClassCastException, while a tree
      // missing a child reports the missing id first. Arguments are passed by position in
      // constructor order, so swapping two neighbours of the same type would still compile but
      // bind the wrong views.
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
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message shows, for example, id/tv_tip rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException carrying the concatenated message.
    // Callers of bind and inflate get no checked exception to handle, and inflate does not catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
