/*
 * Holds the widget-setting screen's LinearLayout root along with its two text views and two image
 * views. Either inflate overload creates R.layout.activity_widget_setting and passes it to bind,
 * which looks up btn_use, btn_use2, img_view and img_view2 in that order. The first id not found
 * stops the lookups and becomes the resource name in the thrown NullPointerException. The binding
 * is constructed only when all four views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetSettingBinding {
    public final LinearLayout root;

    public final TextView btnUse;

    public final TextView btnUse2;

    public final ImageView imgView;

    public final ImageView imgView2;

    /**
     * Fields are assigned as given; the null checks live only in bind.
     */
    public WidgetSettingBinding(LinearLayout root, TextView btnUse, TextView btnUse2,
                                ImageView imgView, ImageView imgView2) {
        this.root = root;
        this.btnUse = btnUse;
        this.btnUse2 = btnUse2;
        this.imgView = imgView;
        this.imgView2 = imgView2;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WidgetSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated without attaching so the returned root is this layout's own view. addView
        // attaches it on request, so a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_widget_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_use;
            TextView btnUse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.btn_use2;
            TextView btnUse2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUse2 == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.img_view2;
            ImageView imgView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgView2 == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout this cast throws ClassCastException, even
            // though every child was found.
            return new WidgetSettingBinding((LinearLayout) rootView, btnUse, btnUse2, imgView,
                    imgView2);
        }
        // id still holds the value set just before the failed lookup, so for example a missing
        // img_view2 is reported by its own resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
