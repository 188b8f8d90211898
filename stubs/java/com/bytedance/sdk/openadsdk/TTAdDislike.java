// Stand-in for the Pangle/CSJ dislike dialog type com.bytedance.sdk.openadsdk.TTAdDislike; only its
// callback interface is used.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
