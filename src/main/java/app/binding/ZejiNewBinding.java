/*
 * Binds the R.layout.activity_zeji_new2 screen, a LinearLayout root with thirteen required
 * children. These are back and title controls, a checkbox, start and end time text views with
 * their enclosing layouts, a day count, an info text, a frame and a ListView. The inflate
 * overloads create the layout and defer to bind, which looks up each child by id in a fixed order
 * inside a labeled block. Any lookup that returns null breaks out of the block, and the id left in
 * the local variable is converted to its resource name for the NullPointerException. Only a root
 * with every child present produces an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class ZejiNewBinding {
    /**
     * The layout's top view as passed to bind; getRoot returns it.
     */
    public final LinearLayout root;

    public final ImageView back;

    public final CheckBox checkbox;

    public final RelativeLayout commonTitle;

    public final TextView dayCount;

    public final TextView endTime;

    public final LinearLayout endTimeLayout;

    public final FrameLayout flCurrent;

    public final TextView infoTv;

    /**
     * Bound here but given no adapter; this class only holds the reference.
     */
    public final ListView lvHome;

    public final TextView rightBt;

    public final TextView startTime;

    public final LinearLayout startTimeLayout;

    public final TextView title;

    /**
     * Copies the fourteen views into final fields without validation; bind is what ensures none is
     * null.
     */
    public ZejiNewBinding(LinearLayout root, ImageView back, CheckBox checkbox,
                          RelativeLayout commonTitle, TextView dayCount, TextView endTime,
                          LinearLayout endTimeLayout, FrameLayout flCurrent, TextView infoTv,
                          ListView lvHome, TextView rightBt, TextView startTime,
                          LinearLayout startTimeLayout, TextView title) {
        this.root = root;
        this.back = back;
        this.checkbox = checkbox;
        this.commonTitle = commonTitle;
        this.dayCount = dayCount;
        this.endTime = endTime;
        this.endTimeLayout = endTimeLayout;
        this.flCurrent = flCurrent;
        this.infoTv = infoTv;
        this.lvHome = lvHome;
        this.rightBt = rightBt;
        this.startTime = startTime;
        this.startTimeLayout = startTimeLayout;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies LayoutParams and nothing is
     * attached.
     */
    public static ZejiNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZejiNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent;
        // the addView below handles attaching, and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_zeji_new2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id is reported when several are absent. With both checkbox and
     * title missing, checkbox is reported, because it is checked first and the block is left at
     * once.
     */
    public static ZejiNewBinding bind(View rootView) {
        // Kept outside the labeled block so its last value survives the break and can be named in
        // the error.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // A view with this id that is not a CheckBox makes the cast throw ClassCastException
            // instead of the missing-view error.
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.common_title;
            RelativeLayout commonTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.day_count;
            TextView dayCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayCount == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.end_time_layout;
            LinearLayout endTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.info_tv;
            TextView infoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.lv_home;
            ListView lvHome = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (lvHome == null) {
                break missingId;
            }

            id = R.id.right_bt;
            TextView rightBt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightBt == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.start_time_layout;
            LinearLayout startTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; several are TextViews, so a
            // misordered call would compile yet bind the wrong views.
            return new ZejiNewBinding((LinearLayout) rootView, back, checkbox, commonTitle, dayCount,
                    endTime, endTimeLayout, flCurrent, infoTv, lvHome, rightBt, startTime,
                    startTimeLayout, title);
        }
        // If lv_home was the one missing, id equals R.id.lv_home here and the name reads in the
        // form package:id/lv_home.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces any return value, so callers either get a complete binding or
        // none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
