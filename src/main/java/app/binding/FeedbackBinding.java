/*
 * Gives typed access to the activity_feedback tree: a FrameLayout root with two EditText inputs,
 * five ImageViewSquare views, a ProgressBar and a TextView. Either inflate overload creates the
 * tree and passes its root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first absent one; otherwise it builds the holder through the constructor. Fields are
 * final and set once, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.ImageViewSquare;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_feedback layout.
 */
public final class FeedbackBinding {
    /**
     * This is the same object bind receives. bind casts it to FrameLayout, so a layout whose root
     * is another type fails with ClassCastException, and only after all nine child lookups
     * succeed.
     */
    public final FrameLayout rootLayout;
    public final EditText contactEt;
    public final EditText feedbackContent;
    public final ImageViewSquare image1;
    public final ImageViewSquare image2;
    public final ImageViewSquare image3;
    public final ImageViewSquare image4;
    public final ImageViewSquare image5;
    public final ProgressBar progressBar;
    public final TextView submit;

    /**
     * Stores references only, with no null or type checks. Code that calls it directly rather than
     * through bind must supply valid views itself.
     */
    public FeedbackBinding(FrameLayout rootLayout, EditText contactEt, EditText feedbackContent,
                           ImageViewSquare image1, ImageViewSquare image2, ImageViewSquare image3,
                           ImageViewSquare image4, ImageViewSquare image5, ProgressBar progressBar,
                           TextView submit) {
        this.rootLayout = rootLayout;
        this.contactEt = contactEt;
        this.feedbackContent = feedbackContent;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.progressBar = progressBar;
        this.submit = submit;
    }

    /**
     * Checks the nine children in declaration order and throws NullPointerException for the first
     * one ViewBindings.findChildViewById returns null for, using its resource name. Any later missing views go unreported
     * until that one is present.
     */
    public static FeedbackBinding bind(View view) {
        EditText contactEt = (EditText) ViewBindings.findChildViewById(view, R.id.contact_et);
        if (contactEt == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.contact_et));

        EditText feedbackContent = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_content);
        if (feedbackContent == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.feedback_content));

        ImageViewSquare image1 = (ImageViewSquare) ViewBindings.findChildViewById(view, R.id.image1);
        if (image1 == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.image1));

        ImageViewSquare image2 = (ImageViewSquare) ViewBindings.findChildViewById(view, R.id.image2);
        if (image2 == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.image2));

        ImageViewSquare image3 = (ImageViewSquare) ViewBindings.findChildViewById(view, R.id.image3);
        if (image3 == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.image3));

        ImageViewSquare image4 = (ImageViewSquare) ViewBindings.findChildViewById(view, R.id.image4);
        if (image4 == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.image4));

        ImageViewSquare image5 = (ImageViewSquare) ViewBindings.findChildViewById(view, R.id.image5);
        if (image5 == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.image5));

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.progress_bar));

        TextView submit = (TextView) ViewBindings.findChildViewById(view, R.id.submit);
        if (submit == null) throw new NullPointerException("Missing required view with ID: " +
            view.getResources().getResourceName(R.id.submit));

        // The root cast comes last, so a missing child is always reported before a wrong root
        // type.
        return new FeedbackBinding((FrameLayout) view, contactEt, feedbackContent, image1, image2, image3,
            image4, image5, progressBar, submit);
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the caller must attach
     * getRoot() itself.
     */
    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params for the
        // root from parent. It still returns the layout's own root rather than parent, which bind
        // needs because it casts that view to FrameLayout.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }
}
