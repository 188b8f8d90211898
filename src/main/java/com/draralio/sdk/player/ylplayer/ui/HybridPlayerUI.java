/*
 * Small control overlay with one play/pause icon and a progress bar. A click on the icon resumes a
 * paused engine and pauses it in any other state, and state changes swap the icon. Progress
 * updates fill the bar, which is shown only for durations above 30000. View updates are posted to
 * the view's thread, and lastMax avoids reapplying an unchanged maximum until a reset clears it.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.draralio.sdk.player.R;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.reprotlib.body.player.PlayData;

public class HybridPlayerUI extends AbsYLPlayerUI{
    private ImageView playIcon;
    private ProgressBar progressBar;

    @Override
    protected View OnCreateView(ViewGroup parent) {
        // Inflated without a parent, so the root's layout params from the XML are not applied;
        // createView in the base class then stores the same view in rootView again.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_hybrid_player_ui, null);
        playIcon = rootView.findViewById(R.id.play_icon);
        progressBar = rootView.findViewById(R.id.video_progress);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerEngine != null && playerEngine.get() != null) {
                    if (playerEngine.get().getPlayerState() == PlayerState.PAUSE) {
                        playerEngine.get().resume();
                    } else {
                        playerEngine.get().pause();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public int getRootID() {
        return R.id.controller_hybrid;
    }

    @Override
    public void onPlayStateChange(PlayData data, final PlayerState oldState, final PlayerState newState) {
        super.onPlayStateChange(data, oldState, newState);
        if (rootView != null) {
            // The icon change runs later on the view's UI thread, after the children have already
            // been told.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (newState == PlayerState.PAUSE) {
                        onPlayerPause();
                    } else {
                        // newState is passed into the parameter named oldState; any state other
                        // than PAUSE shows the pause drawable.
                        onPlayerResume(newState);
                    }
                }
            });
        }
    }

    protected void onPlayerResume(PlayerState oldState) {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_pause);
        }
    }

    protected void onPlayerPause() {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_play);
        }
    }

    @Override
    public void onProgress(final PlayData data) {
        super.onProgress(data);
        //update progress
        if (progressBar != null) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    // duration and pos are cast to int, which drops any fraction or high bits.
                    setMax((int) data.duration);
                    progressBar.setProgress((int)data.pos);
                }
            });
        }
    }

    int lastMax = 0;
    private void setMax(int max) {
        // Skips the work while the duration is unchanged, so most progress ticks only move the
        // position.
        if (max == lastMax) {
            return;
        }
        lastMax = max;
        // For example, a max of 45000 shows the bar, while 20000 or 0 hides it; 30000 itself also
        // hides it.
        progressBar.setVisibility(max > 0 ? (max > 30 * 1000 ? View.VISIBLE : View.GONE) : View.GONE);
        progressBar.setMax(max);
    }

    @Override
    public void resetUI() {
        super.resetUI();
        if (rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    onResetUI();
                }
            });
        }
    }

    protected void onResetUI() {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            // Clearing lastMax makes the next onProgress apply setMax again, even when the new
            // duration equals the old one, so the hidden bar can reappear.
            lastMax = 0;
        }
    }

    @Override
    public void hideBuffer() {}

    @Override
    public void showBuffer() {}
}
