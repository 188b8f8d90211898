/*
 * Base for composite player controls. Child UIs registered with itemUI have their views created
 * and added under the root that the subclass builds in OnCreateView. State, progress, full-screen,
 * speed, volume and reset events are passed to every child in the order the children were added.
 * The engine is held through a WeakReference and handed down to the children present when
 * playerEngine is called.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.engine.IYLPlayerEngine;
import com.draralio.sdk.reprotlib.body.player.PlayData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 播放器UI 封装类
 *      View 的创建封装
 *      绑定的播放引擎封装
 *      事件分发给子UI
 */
public abstract class AbsYLPlayerUI implements IYLPlayerUI {
    protected ArrayList<IYLPlayerUI> itemUIs;
    protected View rootView;
    protected WeakReference<IYLPlayerEngine> playerEngine;

    @Override
    public IYLPlayerUI playerEngine(IYLPlayerEngine player) {
        // A weak reference does not keep the engine alive, so get() can return null and every
        // caller must check it.
        playerEngine = new WeakReference<>(player);
        //回调子view.playerEngine
        if (itemUIs != null) {
            // Children added after this call do not receive the engine unless playerEngine is
            // called again.
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.playerEngine(player);
            }
        }
        return this;
    }

    @Override
    public IYLPlayerUI itemUI(IYLPlayerUI child) {
        if (itemUIs == null) {
            // Created lazily; a null list means there are no children, and every forwarding loop
            // is skipped.
            itemUIs = new ArrayList<>();
        }
        // A child added after createView is not attached to rootView, but it still receives
        // forwarded events.
        itemUIs.add(child);
        return this;
    }

        @Override
    public View getView() {
        return rootView;
    }

    @CallSuper
    @Override
    public View createView(ViewGroup parent) {
        // The returned view is not added to parent here; attaching it is left to the caller.
        rootView = OnCreateView(parent);
        if (itemUIs != null) {
            for (IYLPlayerUI ui : itemUIs) {
                View child = ui.getView();
                //如果child的view 没创建，就创建child
                if (child == null) {
                    // When there are children, rootView must be a ViewGroup or these casts throw
                    // ClassCastException. A child whose view already exists is added as it is.
                    child = ui.createView((ViewGroup)rootView);
                }
                if (child != null) {
                    ((ViewGroup)rootView).addView(child);
                }
            }
        }
        return rootView;
    }

    /**
     * 子类创建View
     */
    protected abstract View OnCreateView(ViewGroup parent);

    @CallSuper
    @Override
    public void resetUI() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.resetUI();
            }
        }
    }

    @Override
    public void show() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (rootView != null) {
            // GONE also removes the view from layout, unlike INVISIBLE.
            rootView.setVisibility(View.GONE);
        }
    }

    @CallSuper
    @Override
    public void onPlayStateChange(PlayData data, PlayerState oldState, PlayerState newState) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onPlayStateChange(data, oldState, newState);
            }
        }
    }

    /**
     * This hook and the buffer and padding hooks are empty and are not forwarded to children.
     */
    @Override
    public void showOrHideControllerUI() {

    }

    @Override
    public void notifySeekBarPaddingChanged(int padding) {}

    @CallSuper
    @Override
    public void onProgress(PlayData data) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onProgress(data);
            }
        }
    }

    @CallSuper
    @Override
    public void onFull() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onFull();
            }
        }
    }

    @CallSuper
    @Override
    public void onExitFull() {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onExitFull();
            }
        }
    }

    @CallSuper
    @Override
    public void onSpeedChange(float speed) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onSpeedChange(speed);
            }
        }
    }

    @Override
    public void showBuffer() {}

    @Override
    public void hideBuffer() {}

    @Override
    public void onVolumeChange(int current, int max) {
        if (itemUIs != null) {
            for (IYLPlayerUI itemUI : itemUIs) {
                itemUI.onVolumeChange(current, max);
            }
        }
    }
}
