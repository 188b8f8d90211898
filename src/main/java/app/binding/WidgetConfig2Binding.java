/*
 * Gives typed access to the widget_config_activity2 tree: a LinearLayout root plus 47 required
 * children of image, text, layout, frame, seek bar and TextClock types. The inflate overloads
 * create the tree, optionally add it to a parent and pass its root to bind, which can also be used
 * on an already inflated view. bind runs one lookup per child inside a labelled block, storing
 * each id before searching. The first null result breaks out to a single throw naming that id,
 * while a full pass reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the widget_config_activity2 layout.
 */
public final class WidgetConfig2Binding {
  /**
   * Root of the bound tree, set in bind by casting the view it was passed, and returned by
   * getRoot.
   */
  public final LinearLayout rootLayout;
  public final ImageView bgBlack;
  public final ImageView bgBlue;
  public final ImageView bgGreen;
  public final ImageView bgRed;
  public final LinearLayout blackSelect;
  public final LinearLayout blueSelect;
  public final TextView btnCancel;
  public final TextView btnOk;
  public final LinearLayout btnRefresh;
  public final FrameLayout container;
  /**
   * Filled from ids day_day3 to day_day6 and day_tomorrow. The field names differ from the ids, so
   * match them to the layout by id, not by field name.
   */
  public final TextView day3Text;
  public final TextView day4Text;
  public final TextView day5Text;
  public final TextView day6Text;
  public final TextView tomorrowText;
  public final LinearLayout fontBlackSelect;
  public final LinearLayout fontWhiteSelect;
  public final ImageView fontsBlack;
  public final ImageView fontsWhite;
  public final LinearLayout greenSelect;
  public final ImageView imgBg;
  /**
   * img3 to img6 come from img_day3 to img_day6, and imgTomorrow from img_tomorrow.
   */
  public final ImageView img3;
  public final ImageView img4;
  public final ImageView img5;
  public final ImageView img6;
  public final ImageView imgTomorrow;
  public final ImageView imgView;
  public final LinearLayout llContainer;
  public final TextView loadingView;
  public final ImageView locationImg;
  public final TextView progressTxt;
  public final LinearLayout redSelect;
  public final ImageView refreshImg;
  public final SeekBar seekBar;
  /**
   * tmp3 to tmp6 come from tmp_day3 to tmp_day6, and tmpTomorrow from tmp_tomorrow.
   */
  public final TextView tmp3;
  public final TextView tmp4;
  public final TextView tmp5;
  public final TextView tmp6;
  public final TextView tmpTomorrow;
  /**
   * Cast from tv_date as a plain TextView here, while WidgetConfigBinding casts its tv_date to
   * TextClock. Each cast has to match the view type in its own layout, or bind throws
   * ClassCastException.
   */
  public final TextView tvDate;
  public final TextView tvLocation;
  public final TextView tvTemperature;
  public final TextView tvTemperatureZoom;
  /**
   * The only TextClock in this binding; bind casts tv_time to it.
   */
  public final TextClock tvTime;
  public final TextView tvWeather;
  public final LinearLayout voiceContainer;
  /**
   * Last field. Its id, voice_img, is also the last lookup in bind, and its constructor parameter
   * comes last.
   */
  public final ImageView voiceImg;

  /**
   * Assigns fields in parameter order with no checks. The 48 parameters are positional and many
   * share a type, so swapping two arguments of the same type compiles and binds the wrong view.
   */
  public WidgetConfig2Binding(LinearLayout rootLayout, ImageView bgBlack,
                             ImageView bgBlue, ImageView bgGreen,
                             ImageView bgRed, LinearLayout blackSelect,
                             LinearLayout blueSelect, TextView btnCancel,
                             TextView btnOk, LinearLayout btnRefresh,
                             FrameLayout container, TextView day3Text,
                             TextView day4Text, TextView day5Text,
                             TextView day6Text, TextView tomorrowText,
                             LinearLayout fontBlackSelect,
                             LinearLayout fontWhiteSelect, ImageView fontsBlack,
                             ImageView fontsWhite, LinearLayout greenSelect,
                             ImageView imgBg, ImageView img3,
                             ImageView img4, ImageView img5,
                             ImageView img6, ImageView imgTomorrow,
                             ImageView imgView, LinearLayout llContainer,
                             TextView loadingView, ImageView locationImg,
                             TextView progressTxt, LinearLayout redSelect,
                             ImageView refreshImg, SeekBar seekBar,
                             TextView tmp3, TextView tmp4, TextView tmp5,
                             TextView tmp6, TextView tmpTomorrow,
                             TextView tvDate, TextView tvLocation,
                             TextView tvTemperature,
                             TextView tvTemperatureZoom, TextClock tvTime,
                             TextView tvWeather, LinearLayout voiceContainer,
                             ImageView voiceImg) {
    this.rootLayout = rootLayout;
    this.bgBlack = bgBlack;
    this.bgBlue = bgBlue;
    this.bgGreen = bgGreen;
    this.bgRed = bgRed;
    this.blackSelect = blackSelect;
    this.blueSelect = blueSelect;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.day3Text = day3Text;
    this.day4Text = day4Text;
    this.day5Text = day5Text;
    this.day6Text = day6Text;
    this.tomorrowText = tomorrowText;
    this.fontBlackSelect = fontBlackSelect;
    this.fontWhiteSelect = fontWhiteSelect;
    this.fontsBlack = fontsBlack;
    this.fontsWhite = fontsWhite;
    this.greenSelect = greenSelect;
    this.imgBg = imgBg;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgTomorrow = imgTomorrow;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.locationImg = locationImg;
    this.progressTxt = progressTxt;
    this.redSelect = redSelect;
    this.refreshImg = refreshImg;
    this.seekBar = seekBar;
    this.tmp3 = tmp3;
    this.tmp4 = tmp4;
    this.tmp5 = tmp5;
    this.tmp6 = tmp6;
    this.tmpTomorrow = tmpTomorrow;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureZoom = tvTemperatureZoom;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.voiceContainer = voiceContainer;
    this.voiceImg = voiceImg;
  }

  /**
   * Looks up 47 children in a fixed order and returns only if ViewBindings.findChildViewById gives non-null for every one.
   * Otherwise it throws NullPointerException naming the first missing id.
   */
  public static WidgetConfig2Binding bind(View view) {
    // Holds the id of the lookup being tried, so after a break it is the id that came back null.
    // Each new lookup must assign id before calling ViewBindings.findChildViewById, or the error names the previous view.
    int id;
    // Labelled block used as a single exit. Any break lands on the lines after it, where id still
    // holds the failing lookup's id. The success path leaves through the return at the end of the
    // block, so it never reaches the throw.
    missingId: {
      id = com.mm.aweather.R.id.bg_black;
      // A non-null result of another type throws ClassCastException here instead of the
      // missing-view error; only null is reported through the break.
      ImageView bgBlack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (bgBlack == null) {
        break missingId;
      }

      // Every step repeats three parts: set id, look up, break on null. Adding a view means adding
      // such a step, a field, a constructor parameter and an argument in the return, all in
      // matching positions.
      id = com.mm.aweather.R.id.bg_blue;
      ImageView bgBlue = (ImageView) ViewBindings.findChildViewById(view, id);
      if (bgBlue == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.bg_green;
      ImageView bgGreen = (ImageView) ViewBindings.findChildViewById(view, id);
      if (bgGreen == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.bg_red;
      ImageView bgRed = (ImageView) ViewBindings.findChildViewById(view, id);
      if (bgRed == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.black_select;
      LinearLayout blackSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (blackSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.blue_select;
      LinearLayout blueSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (blueSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.btnOk;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.btn_refresh;
      LinearLayout btnRefresh = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Example: if the nine earlier lookups succeed but this one returns null, id equals
      // R.id.container when the break runs, so the thrown message ends with the resource name of
      // container.
      id = com.mm.aweather.R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      // Per-day lookups run in the order day3, day4, day5, day6, then tomorrow; the same order
      // repeats for the img_ and tmp_ groups below.
      id = com.mm.aweather.R.id.day_day3;
      TextView day3Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (day3Text == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.day_day4;
      TextView day4Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (day4Text == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.day_day5;
      TextView day5Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (day5Text == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.day_day6;
      TextView day6Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (day6Text == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.day_tomorrow;
      TextView tomorrowText = (TextView) ViewBindings.findChildViewById(view, id);
      if (tomorrowText == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.font_black_select;
      LinearLayout fontBlackSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (fontBlackSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.font_white_select;
      LinearLayout fontWhiteSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (fontWhiteSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.fonts_black;
      ImageView fontsBlack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (fontsBlack == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.fonts_white;
      ImageView fontsWhite = (ImageView) ViewBindings.findChildViewById(view, id);
      if (fontsWhite == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.green_select;
      LinearLayout greenSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (greenSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgBg == null) {
        break missingId;
      }

      // Lookups stop at the first null. A layout lacking both img_day3 and tmp_day5 reports only
      // img_day3; tmp_day5 is reported on a later run once img_day3 exists.
      id = com.mm.aweather.R.id.img_day3;
      ImageView img3 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img3 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_day4;
      ImageView img4 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img4 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_day5;
      ImageView img5 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img5 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_day6;
      ImageView img6 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img6 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_tomorrow;
      ImageView imgTomorrow = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgTomorrow == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.img_view;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgView == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llContainer == null) {
        break missingId;
      }

      // loading_view is cast to TextView, so the layout must declare a TextView or subclass under
      // that id.
      id = com.mm.aweather.R.id.loading_view;
      TextView loadingView = (TextView) ViewBindings.findChildViewById(view, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.location_img;
      ImageView locationImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (locationImg == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.progress_txt;
      TextView progressTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.red_select;
      LinearLayout redSelect = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (redSelect == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.refresh_img;
      ImageView refreshImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (refreshImg == null) {
        break missingId;
      }

      // Ids are matched exactly as declared: seekBar, btnCancel and btnOk use camel case, while
      // most others use underscores.
      id = com.mm.aweather.R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tmp_day3;
      TextView tmp3 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tmp3 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tmp_day4;
      TextView tmp4 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tmp4 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tmp_day5;
      TextView tmp5 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tmp5 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tmp_day6;
      TextView tmp6 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tmp6 == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tmp_tomorrow;
      TextView tmpTomorrow = (TextView) ViewBindings.findChildViewById(view, id);
      if (tmpTomorrow == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tv_temperature_zoom;
      TextView tvTemperatureZoom = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTemperatureZoom == null) {
        break missingId;
      }

      // tv_time must resolve to a TextClock, or the cast fails before the null check.
      id = com.mm.aweather.R.id.tv_time;
      TextClock tvTime = (TextClock) ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.tv_weather;
      TextView tvWeather = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = com.mm.aweather.R.id.voice_container;
      LinearLayout voiceContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (voiceContainer == null) {
        break missingId;
      }

      // Last of the 47 lookups. Once it passes, every local used in the constructor call below is
      // non-null.
      id = com.mm.aweather.R.id.voice_img;
      ImageView voiceImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (voiceImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new WidgetConfig2Binding((LinearLayout) view, bgBlack, bgBlue, bgGreen, bgRed,
          blackSelect, blueSelect, btnCancel, btnOk, btnRefresh, container, day3Text, day4Text,
          day5Text, day6Text, tomorrowText, fontBlackSelect, fontWhiteSelect, fontsBlack, fontsWhite,
          greenSelect, imgBg, img3, img4, img5, img6, imgTomorrow, imgView, llContainer, loadingView,
          locationImg, progressTxt, redSelect, refreshImg, seekBar, tmp3, tmp4, tmp5, tmp6,
          tmpTomorrow, tvDate, tvLocation, tvTemperature, tvTemperatureZoom, tvTime, tvWeather,
          voiceContainer, voiceImg);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry and is called only on this failure path.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() into a window or
   * container itself.
   */
  public static WidgetConfig2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetConfig2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind casts to
    // LinearLayout. If parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(com.mm.aweather.R.layout.widget_config_activity2, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it. With
    // null and false, the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the LinearLayout root that bind cast from the view it was given.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
