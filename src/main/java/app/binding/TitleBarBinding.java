/*
 * Binds a title-bar tree whose root is a RelativeLayout containing a back ImageView, a right-side
 * ImageView and TextView, and a title TextView. Only bind is offered, so callers supply the root
 * view themselves. The root is stored twice, as rootView and as titleBar, and both hold the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding {
  public final RelativeLayout rootView;

  public final ImageView backIv;

  public final ImageView rightIv;

  public final TextView rightTv;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  public final RelativeLayout titleBar;

  public final TextView titleTv;

  public TitleBarBinding(final RelativeLayout rootView, final ImageView backIv,
      final ImageView rightIv, final TextView rightTv, final RelativeLayout titleBar,
      final TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  /**
   * Checks back_iv, right_iv, right_tv, then title_tv, and names the first one missing in the
   * exception. The root is cast to RelativeLayout only after right_tv is found, so a wrong root
   * type surfaces there as ClassCastException rather than as a missing-view error.
   */
  public static TitleBarBinding bind(final View view) {
    final int id;
    
    final int back_iv;
    back_iv = R.id.back_iv;
    ImageView backIv;
    backIv = (ImageView) ViewBindings.findChildViewById(view, back_iv);
    
    if (backIv != null) {
      final int right_iv;
      right_iv = R.id.right_iv;
      ImageView rightIv;
      rightIv = (ImageView) ViewBindings.findChildViewById(view, right_iv);
      
      if (rightIv != null) {
        final int right_tv;
        right_tv = R.id.right_tv;
        TextView rightTv;
        rightTv = (TextView) ViewBindings.findChildViewById(view, right_tv);
        
        if (rightTv != null) {
          final RelativeLayout titleBar = (RelativeLayout) view;
          final int title_tv;
          // title_tv is also the id FifteenHourlyBinding requires; each lookup searches only the
          // tree passed to its own bind.
          title_tv = R.id.title_tv;
          TextView titleTv;
          titleTv = (TextView) ViewBindings.findChildViewById(view, title_tv);
          
          if (titleTv != null) {
            return new TitleBarBinding((RelativeLayout) view, backIv, rightIv, rightTv,
                titleBar, titleTv);
          }
          id = title_tv;
        }
        else {
          id = right_tv;
        }
      }
      else {
        id = right_iv;
      }
    }
    else {
      id = back_iv;
    }
    
    final String idName;
    // Maps the recorded id to its package:type/entry name for the exception message.
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    throw nullPointerException;
  }
}
