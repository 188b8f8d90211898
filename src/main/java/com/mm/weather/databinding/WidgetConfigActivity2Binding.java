/*
 * Gives typed access to the 47 child views of the widget_config_activity2 layout plus its root, so
 * callers can use them without looking them up again. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws a NullPointerException that
 * names the first id it could not find. All fields are final and set once by the constructor, and
 * the instance holds no other state.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

/**
 * An instance returned by bind has every field set to a view that was actually found under the
 * root, because bind stops before the constructor if any lookup returns null.
 */
public final class WidgetConfigActivity2Binding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bgBlack, bgBlue, bgGreen and bgRed come from the ids bg_black, bg_blue, bg_green and bg_red.
   * The code here attaches no behaviour to them beyond holding the references.
   */
  @NonNull
  public final ImageView bgBlack;

  @NonNull
  public final ImageView bgBlue;

  @NonNull
  public final ImageView bgGreen;

  @NonNull
  public final ImageView bgRed;

  @NonNull
  public final LinearLayout blackSelect;

  @NonNull
  public final LinearLayout blueSelect;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final FrameLayout container;

  /**
   * dayDay3 to dayDay6 and dayTomorrow form one of three sets of five views. imgDay* and tmpDay*
   * are the other two, and the three sets share the suffixes day3, day4, day5, day6 and tomorrow.
   * Nothing in this class links the sets beyond those matching id names.
   */
  @NonNull
  public final TextView dayDay3;

  @NonNull
  public final TextView dayDay4;

  @NonNull
  public final TextView dayDay5;

  @NonNull
  public final TextView dayDay6;

  @NonNull
  public final TextView dayTomorrow;

  @NonNull
  public final LinearLayout fontBlackSelect;

  @NonNull
  public final LinearLayout fontWhiteSelect;

  @NonNull
  public final ImageView fontsBlack;

  @NonNull
  public final ImageView fontsWhite;

  @NonNull
  public final LinearLayout greenSelect;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgDay6;

  @NonNull
  public final ImageView imgTomorrow;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout redSelect;

  @NonNull
  public final ImageView refreshImg;

  /**
   * Unlike most ids here, this one is looked up as R.id.seekBar in camelCase, as are btnCancel and
   * btnOk. Renaming any id in the layout means the matching R.id constant in bind changes too.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tmpDay3;

  @NonNull
  public final TextView tmpDay4;

  @NonNull
  public final TextView tmpDay5;

  @NonNull
  public final TextView tmpDay6;

  @NonNull
  public final TextView tmpTomorrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  /**
   * Declared as TextClock rather than TextView. If the layout element with id tv_time is some
   * other view type, the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  public WidgetConfigActivity2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgBlack,
      @NonNull ImageView bgBlue, @NonNull ImageView bgGreen, @NonNull ImageView bgRed,
      @NonNull LinearLayout blackSelect, @NonNull LinearLayout blueSelect,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout btnRefresh,
      @NonNull FrameLayout container, @NonNull TextView dayDay3, @NonNull TextView dayDay4,
      @NonNull TextView dayDay5, @NonNull TextView dayDay6, @NonNull TextView dayTomorrow,
      @NonNull LinearLayout fontBlackSelect, @NonNull LinearLayout fontWhiteSelect,
      @NonNull ImageView fontsBlack, @NonNull ImageView fontsWhite,
      @NonNull LinearLayout greenSelect, @NonNull ImageView imgBg, @NonNull ImageView imgDay3,
      @NonNull ImageView imgDay4, @NonNull ImageView imgDay5, @NonNull ImageView imgDay6,
      @NonNull ImageView imgTomorrow, @NonNull ImageView imgView,
      @NonNull LinearLayout llContainer, @NonNull TextView loadingView,
      @NonNull ImageView locationImg, @NonNull TextView progressTxt,
      @NonNull LinearLayout redSelect, @NonNull ImageView refreshImg, @NonNull SeekBar seekBar,
      @NonNull TextView tmpDay3, @NonNull TextView tmpDay4, @NonNull TextView tmpDay5,
      @NonNull TextView tmpDay6, @NonNull TextView tmpTomorrow, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureZoom, @NonNull TextClock tvTime, @NonNull TextView tvWeather,
      @NonNull LinearLayout voiceContainer, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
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
    this.dayDay3 = dayDay3;
    this.dayDay4 = dayDay4;
    this.dayDay5 = dayDay5;
    this.dayDay6 = dayDay6;
    this.dayTomorrow = dayTomorrow;
    this.fontBlackSelect = fontBlackSelect;
    this.fontWhiteSelect = fontWhiteSelect;
    this.fontsBlack = fontsBlack;
    this.fontsWhite = fontsWhite;
    this.greenSelect = greenSelect;
    this.imgBg = imgBg;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgTomorrow = imgTomorrow;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.locationImg = locationImg;
    this.progressTxt = progressTxt;
    this.redSelect = redSelect;
    this.refreshImg = refreshImg;
    this.seekBar = seekBar;
    this.tmpDay3 = tmpDay3;
    this.tmpDay4 = tmpDay4;
    this.tmpDay5 = tmpDay5;
    this.tmpDay6 = tmpDay6;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the narrower LinearLayout type, so callers can set it as content
    // or add it to a parent without casting.
    return rootView;
  }

  @NonNull
  public static WidgetConfigActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout
    // attributes. The caller must supply them when it later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets LayoutParams suited to it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.widget_config_activity2, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetConfigActivity2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is still set to the id that failed,
    // so the error path can name it.
    int id;
    // Each null check breaks out of this labelled block to the error path below. The only normal
    // exit is the return at its end, so reaching the lines after the block always means a lookup
    // failed.
    missingId: {
      id = R.id.bg_black;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. A non-ViewGroup root therefore yields null at once and fails on
      // bg_black.
      ImageView bgBlack = ViewBindings.findChildViewById(rootView, id);
      if (bgBlack == null) {
        break missingId;
      }

      id = R.id.bg_blue;
      ImageView bgBlue = ViewBindings.findChildViewById(rootView, id);
      if (bgBlue == null) {
        break missingId;
      }

      id = R.id.bg_green;
      ImageView bgGreen = ViewBindings.findChildViewById(rootView, id);
      if (bgGreen == null) {
        break missingId;
      }

      id = R.id.bg_red;
      ImageView bgRed = ViewBindings.findChildViewById(rootView, id);
      if (bgRed == null) {
        break missingId;
      }

      id = R.id.black_select;
      LinearLayout blackSelect = ViewBindings.findChildViewById(rootView, id);
      if (blackSelect == null) {
        break missingId;
      }

      id = R.id.blue_select;
      LinearLayout blueSelect = ViewBindings.findChildViewById(rootView, id);
      if (blueSelect == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The field is typed FrameLayout, which constrains the layout element with id container to
      // that type. This is separate from the llContainer LinearLayout looked up further down.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_day3;
      TextView dayDay3 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay3 == null) {
        break missingId;
      }

      id = R.id.day_day4;
      TextView dayDay4 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay4 == null) {
        break missingId;
      }

      id = R.id.day_day5;
      TextView dayDay5 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay5 == null) {
        break missingId;
      }

      id = R.id.day_day6;
      TextView dayDay6 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay6 == null) {
        break missingId;
      }

      id = R.id.day_tomorrow;
      TextView dayTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (dayTomorrow == null) {
        break missingId;
      }

      id = R.id.font_black_select;
      LinearLayout fontBlackSelect = ViewBindings.findChildViewById(rootView, id);
      if (fontBlackSelect == null) {
        break missingId;
      }

      id = R.id.font_white_select;
      LinearLayout fontWhiteSelect = ViewBindings.findChildViewById(rootView, id);
      if (fontWhiteSelect == null) {
        break missingId;
      }

      id = R.id.fonts_black;
      ImageView fontsBlack = ViewBindings.findChildViewById(rootView, id);
      if (fontsBlack == null) {
        break missingId;
      }

      id = R.id.fonts_white;
      ImageView fontsWhite = ViewBindings.findChildViewById(rootView, id);
      if (fontsWhite == null) {
        break missingId;
      }

      id = R.id.green_select;
      LinearLayout greenSelect = ViewBindings.findChildViewById(rootView, id);
      if (greenSelect == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_day3;
      ImageView imgDay3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay3 == null) {
        break missingId;
      }

      id = R.id.img_day4;
      ImageView imgDay4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay4 == null) {
        break missingId;
      }

      id = R.id.img_day5;
      ImageView imgDay5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay5 == null) {
        break missingId;
      }

      id = R.id.img_day6;
      ImageView imgDay6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay6 == null) {
        break missingId;
      }

      id = R.id.img_tomorrow;
      ImageView imgTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrow == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.red_select;
      LinearLayout redSelect = ViewBindings.findChildViewById(rootView, id);
      if (redSelect == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      // A SeekBar field, so the element with this id must be a SeekBar or a subclass of it.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tmp_day3;
      TextView tmpDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay3 == null) {
        break missingId;
      }

      id = R.id.tmp_day4;
      TextView tmpDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay4 == null) {
        break missingId;
      }

      id = R.id.tmp_day5;
      TextView tmpDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay5 == null) {
        break missingId;
      }

      id = R.id.tmp_day6;
      TextView tmpDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay6 == null) {
        break missingId;
      }

      id = R.id.tmp_tomorrow;
      TextView tmpTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tmpTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zoom;
      TextView tvTemperatureZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZoom == null) {
        break missingId;
      }

      // The result is assigned to a TextClock. findChildViewById is generic, so the type check
      // happens on this assignment and a mismatched element throws here.
      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.voice_container;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      // This is the last of the 47 lookups. The order of lookups only decides which id is reported
      // when several are missing, not which views are required.
      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // passes every lookup and then fails here with a ClassCastException rather than the
      // missing-view error. The argument order must match the constructor's parameter list
      // exactly, because many neighbouring parameters share the same type and a swap would still
      // compile.
      return new WidgetConfigActivity2Binding((LinearLayout) rootView, bgBlack, bgBlue, bgGreen,
          bgRed, blackSelect, blueSelect, btnCancel, btnOk, btnRefresh, container, dayDay3,
          dayDay4, dayDay5, dayDay6, dayTomorrow, fontBlackSelect, fontWhiteSelect, fontsBlack,
          fontsWhite, greenSelect, imgBg, imgDay3, imgDay4, imgDay5, imgDay6, imgTomorrow, imgView,
          llContainer, loadingView, locationImg, progressTxt, redSelect, refreshImg, seekBar,
          tmpDay3, tmpDay4, tmpDay5, tmpDay6, tmpTomorrow, tvDate, tvLocation, tvTemperature,
          tvTemperatureZoom, tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // getResourceName returns the full package:type/entry form. For example, a failed voice_img
    // lookup produces a name ending in ":id/voice_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If both bg_blue and voice_img are absent, the message
    // names only bg_blue, because the block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
