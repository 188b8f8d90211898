/*
 * Binds the R.layout.activity_zeji3 screen: a RelativeLayout root holding a back image, a title
 * bar layout, a frame, a right-side text view, a ConsecutiveScrollerLayout and a title text. bind
 * checks five children by id and fails with a NullPointerException naming the first one that is
 * absent. Unlike the other fields, container is not looked up at all but taken from the root view
 * itself, so in a binding built by bind, root and container are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class ZejiBinding {
    public final RelativeLayout root;

    public final ImageView back;

    /**
     * bind sets this to the root view itself, not to a child found by id.
     */
    public final RelativeLayout container;

    public final RelativeLayout commonTitle;

    public final FrameLayout flCurrent;

    public final TextView rightBt;

    public final ConsecutiveScrollerLayout scrollerLayout;

    public final TextView title;

    public ZejiBinding(RelativeLayout root, ImageView back, RelativeLayout container,
                       RelativeLayout commonTitle, FrameLayout flCurrent, TextView rightBt,
                       ConsecutiveScrollerLayout scrollerLayout, TextView title) {
        this.root = root;
        this.back = back;
        this.container = container;
        this.commonTitle = commonTitle;
        this.flCurrent = flCurrent;
        this.rightBt = rightBt;
        this.scrollerLayout = scrollerLayout;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ZejiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZejiBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // Inflated detached so the layout's own root reaches bind; attaching is done separately by
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_zeji3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZejiBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is used directly, and the cast throws
            // ClassCastException if it is not a RelativeLayout. id is left at R.id.back, which
            // does no harm because this step can never break out of the block.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.common_title;
            RelativeLayout commonTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.right_bt;
            TextView rightBt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightBt == null) {
                break missingId;
            }

            id = R.id.scrollerLayout;
            ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, giving the same object already passed
            // as container.
            return new ZejiBinding((RelativeLayout) rootView, back, container, commonTitle,
                    flCurrent, rightBt, scrollerLayout, title);
        }
        // id holds whichever of the five looked-up ids failed, never container, which has no
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
