package contract;

import android.content.Context;

import com.mm.weather.model.FeedbackModel;

import mvp.BasePresenter;

/** Base of the feedback presenter: the view, the model and the screen as a Context for strings. */
public class FeedBackBasePresenter extends BasePresenter<FeedbackView, FeedbackModel> {
    public Context context;

    @Override
    public void attach(FeedbackView view, FeedbackModel model) {
        super.attach(view, model);
        context = view.getActivity();
    }
}
