package contract;

import android.app.Activity;

/** The feedback screen as its presenter sees it. */
public interface FeedbackView {
    Activity getActivity();

    void onFeeBackFail(String msg);

    void onFeedBackSucess();
}
