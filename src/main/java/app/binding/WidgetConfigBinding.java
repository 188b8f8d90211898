/*
 * Gives typed access to the widget_config_activity tree: a LinearLayout root and 31 required
 * children, including two TextClock views for tv_date and tv_time. inflate builds the tree,
 * optionally adds it to a parent and hands the root to bind; bind can also be called directly on
 * an inflated view. bind looks up children in a fixed order inside a labelled block, recording
 * each id first so that one throw after the block can name whichever lookup returned null. A
 * successful pass constructs the binding and exits through the return.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetConfigBinding {
  @NonNull
  public final LinearLayout rootView;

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
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout redSelect;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final SeekBar seekBar;

  /**
   * tv_date is a TextClock in this layout, while WidgetConfig2Binding binds the same id as a
   * TextView. Changing the view type in the XML requires changing this field and its cast in bind.
   */
  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Positional parameters, many of one type, are copied into fields in order without validation. A
   * direct caller that swaps two ImageView arguments gets a binding whose fields point at the
   * wrong views.
   */
  public WidgetConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgBlack,
      @NonNull ImageView bgBlue, @NonNull ImageView bgGreen, @NonNull ImageView bgRed,
      @NonNull LinearLayout blackSelect, @NonNull LinearLayout blueSelect,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout btnRefresh,
      @NonNull FrameLayout container, @NonNull LinearLayout fontBlackSelect,
      @NonNull LinearLayout fontWhiteSelect, @NonNull ImageView fontsBlack,
      @NonNull ImageView fontsWhite, @NonNull LinearLayout greenSelect, @NonNull ImageView imgBg,
      @NonNull ImageView imgView, @NonNull LinearLayout llContainer,
      @NonNull ImageView locationImg, @NonNull TextView progressTxt,
      @NonNull LinearLayout redSelect, @NonNull ImageView refreshImg, @NonNull SeekBar seekBar,
      @NonNull TextClock tvDate, @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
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
    this.fontBlackSelect = fontBlackSelect;
    this.fontWhiteSelect = fontWhiteSelect;
    this.fontsBlack = fontsBlack;
    this.fontsWhite = fontsWhite;
    this.greenSelect = greenSelect;
    this.imgBg = imgBg;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.locationImg = locationImg;
    this.progressTxt = progressTxt;
    this.redSelect = redSelect;
    this.refreshImg = refreshImg;
    this.seekBar = seekBar;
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
   * Returns rootView, the LinearLayout that bind cast from the view it received.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root for bind to cast, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.widget_config_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read the last assigned id.
    // Java's definite-assignment rules accept this because every break follows an assignment.
    int id;
    // A labelled block with no loop: break missingId skips past the return to the throw, giving
    // all 31 lookups one shared error path.
    missingId: {
      id = R.id.bg_black;
      // Each lookup casts before the null check, so a view of the wrong type under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView bgBlack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBlack == null) {
        break missingId;
      }

      id = R.id.bg_blue;
      ImageView bgBlue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBlue == null) {
        break missingId;
      }

      id = R.id.bg_green;
      ImageView bgGreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgGreen == null) {
        break missingId;
      }

      id = R.id.bg_red;
      ImageView bgRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgRed == null) {
        break missingId;
      }

      id = R.id.black_select;
      LinearLayout blackSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackSelect == null) {
        break missingId;
      }

      id = R.id.blue_select;
      LinearLayout blueSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blueSelect == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      LinearLayout btnRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Example: with bg_black through btn_refresh present and container absent, nine lookups
      // succeed, id is R.id.container at the break, and the message names container. Later ids
      // such as voice_img are never checked.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.font_black_select;
      LinearLayout fontBlackSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fontBlackSelect == null) {
        break missingId;
      }

      id = R.id.font_white_select;
      LinearLayout fontWhiteSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fontWhiteSelect == null) {
        break missingId;
      }

      id = R.id.fonts_black;
      ImageView fontsBlack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontsBlack == null) {
        break missingId;
      }

      id = R.id.fonts_white;
      ImageView fontsWhite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontsWhite == null) {
        break missingId;
      }

      id = R.id.green_select;
      LinearLayout greenSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (greenSelect == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // This binding goes from img_bg straight to img_view. It has no img_day, tmp_day, day_ or
      // loading_view lookups, so this layout needs none of those ids.
      id = R.id.img_view;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.red_select;
      LinearLayout redSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (redSelect == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextClock tvDate = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zoom;
      TextView tvTemperatureZoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZoom == null) {
        break missingId;
      }

      // tv_time is also cast to TextClock, so both the date and time children of this layout must
      // be TextClock views.
      id = R.id.tv_time;
      TextClock tvTime = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.voice_container;
      LinearLayout voiceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      // Final lookup; once it passes, all 31 locals are non-null for the constructor call.
      id = R.id.voice_img;
      ImageView voiceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported ahead of a wrong root type.
      return new WidgetConfigBinding((LinearLayout) rootView, bgBlack, bgBlue, bgGreen, bgRed,
          blackSelect, blueSelect, btnCancel, btnOk, btnRefresh, container, fontBlackSelect,
          fontWhiteSelect, fontsBlack, fontsWhite, greenSelect, imgBg, imgView, llContainer,
          locationImg, progressTxt, redSelect, refreshImg, seekBar, tvDate, tvLocation,
          tvTemperature, tvTemperatureZoom, tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // Reached only by a break. getResourceName produces the package:type/entry form used in the
    // message and runs only when binding fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
