/*
 * Binds the feedback screen's two text inputs, progress bar, title and five image views into the
 * activity. Clicks on the five images and on the submit view all go to the activity's single
 * onViewClick handler. The clicked View is passed on, so the handler has to tell the sources apart
 * itself, for example by id. The binding keeps its own references to the six clickable views
 * because unbind needs them to detach the listeners after the activity's fields are cleared.
 * Construct it on the UI thread and unbind it at most once.
 */
package com.mm.weather.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.aweather.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so unbind can remove the click listeners. Each listener captures the activity, so a
   * listener left on its view would keep the activity reachable from that view.
   */
  public View image1View;
  public View image2View;
  public View image3View;
  public View image4View;
  public View image5View;
  public View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.feedback_content =
        Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedback_content'", EditText.class);
    target.mContactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'mContactEt'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // The description names both the field and the method, so a missing image1 reports both uses
    // in the error. castView then checks the type as a separate step.
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onViewClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    image1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'mImage2' and method 'onViewClick'");
    target.mImage2 = Utils.castView(view, R.id.image2, "field 'mImage2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'mImage3' and method 'onViewClick'");
    target.mImage3 = Utils.castView(view, R.id.image3, "field 'mImage3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "field 'mImage4' and method 'onViewClick'");
    target.mImage4 = Utils.castView(view, R.id.image4, "field 'mImage4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "field 'mImage5' and method 'onViewClick'");
    target.mImage5 = Utils.castView(view, R.id.image5, "field 'mImage5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // submit is bound only for its click. No activity field receives it, and a missing view
    // reports only the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's target first makes any later unbind throw.
    this.target = null;

    target.feedback_content = null;
    target.mContactEt = null;
    target.mProgressBar = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mImage4 = null;
    target.mImage5 = null;
    target.mTitleTv = null;

    // Detaching the listeners here removes the remaining references from the views to the
    // activity.
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
