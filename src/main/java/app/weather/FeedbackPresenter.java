/*
 * Lets the user pick one image and sends a feedback form as a signed request. submitFeedback
 * builds the signed parameter string and sends the images and fields as a multipart POST through
 * OkHttp. The callback runs off the main thread, so it posts each result through the main-looper
 * handler and the view is only touched on the main thread. The server's error field decides
 * between success and failure.
 */
package app.weather;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import util.ActivityChecker;
import app.util.AppConfig;

import com.luck.picture.lib.PictureSelector;
import com.mm.aweather.R;

import contract.FeedBackBasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends FeedBackBasePresenter {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static accessor the anonymous callback uses to reach the presenter's main-thread handler.
     */
    public static Handler getHandler(FeedbackPresenter presenter) {
        return presenter.handler;
    }

    /**
     * The chosen image returns to the view's activity as a result with request code 188, which the
     * receiving code must match.
     */
    public void openPictureSelector() {
        PictureSelector.create(view.getActivity())
                .openGallery(1)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5F)// 加载图片大小比例
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 最小压缩大小
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(15)// 视频最大秒数 int
                .videoMinSecond(10)// 视频最小秒数 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    public void submitFeedback(String uid, String content, List<String> pathList, String phone) {
        // Epoch seconds, used both in the signed string and as the timestamp field, so the two
        // agree.
        String timespam = String.valueOf(System.currentTimeMillis() / 1000);
        String sign_str;
        // 签名串，有联系方式时带上 contact
        if(!TextUtils.isEmpty(phone)){
            // Keys are joined in alphabetical order with the key last. For example, contact 123,
            // message hi, time 1000 and user 7 give
            // contact=123&message=hi&timestamp=1000&typeid=4&userid=7 followed by the key.
            sign_str = "contact="+phone+"&message="+content+"&timestamp="+timespam+"&typeid=4&userid="+uid+"&key=YOUR_SIGN_KEY";
        }else{
            sign_str = "message="+content+"&timestamp="+timespam+"&typeid=4&userid="+uid+"&key=YOUR_SIGN_KEY";
        }
        String sign = ActivityChecker.sign(sign_str);
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each path becomes a part named pic[i], so two paths give pic[0] and pic[1], and an empty
        // list sends no image parts. Every file is labelled image/png whatever its real format.
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("pic["+i+"]", file.getName(), requestBody);
        }
        builder.addFormDataPart("userid", uid);
        builder.addFormDataPart("message", content);
        builder.addFormDataPart("typeid", "4");
        // contact is sent as a form field even when it was left out of the signed string.
        builder.addFormDataPart("contact",phone);
        builder.addFormDataPart("timestamp",timespam);
        builder.addFormDataPart("sign",sign);
        MultipartBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(AppConfig.apiBaseUrl + "api/other/feedback")
                .post(requestBody);
        Call call = client.newCall(requestBuilder.build());
        final Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getHandler(FeedbackPresenter.this).post(() -> {
                    handleFailure(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the OkHttp callback thread, because reading is
                // blocking I/O and the body can be consumed only once. Only the resulting string
                // crosses to the main thread.
                String responseData = response.body().string();
                getHandler(FeedbackPresenter.this).post(() -> {
                    handleResponse(responseData);
                });
            }

            private void handleFailure(IOException e) {
                view.onFeeBackFail(e.getMessage());
            }

            // An error value of 0 means success, and 6002 maps to the too-frequent message from
            // resources. Any other code reports failure with an empty message, and so does a body
            // that is not JSON with an integer error field.
            private void handleResponse(String responseData) {
                String msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    int mError = jsonObject.getInt("error");
                    if(mError==0){
                        view.onFeedBackSucess();
                    }else{
                        if(mError==6002){
                            msg = context.getString(R.string.feedback_is_too_frequent);
                        }
                        view.onFeeBackFail(msg);
                    }
                } catch (JSONException e) {
                    view.onFeeBackFail(msg);
                }
            }
        };
        call.enqueue(callback);
    }


}
