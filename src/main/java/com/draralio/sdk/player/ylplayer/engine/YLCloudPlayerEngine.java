/*
 * Wraps another YLMultiPlayerEngine and forwards almost every call to it, adding a way to hand a
 * playing engine from one place to another. borrow records the wrapped engine's anchor view,
 * anchor id, container type, controller and callback into this instance's EngineHelper, detaches
 * the controller and callback, and adds the helper to the static helpers list. pick later finds
 * the newest helper whose engine plays a given video and, once per borrow, wraps that engine again
 * under a new player index. reBorrow puts the recorded state back, and release removes the helper
 * and releases the wrapped chain.
 */
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.data.entity.ITaskInfo;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.VideoData;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

import java.util.ArrayList;

/**
 * 作为借壳处理的播放引擎
 * 1. 可通过borrow 方法,将本实例所在容器的player借出，以供外界使用
 * 2. 可通过pick 提取借出的player
 */
public class YLCloudPlayerEngine extends YLMultiPlayerEngine {
    /**
     * Shared by all instances and not synchronized; borrow appends to it, releaseAt removes from
     * it, and pick only reads it.
     */
    public static ArrayList<EngineHelper> helpers = new ArrayList<>();
    private final String TAG = "YL_CLOUD_PLAYER";
    /**
     * Set to 1 by borrow and back to 0 by pick or reBorrow; pick hands an engine out only while it
     * is 1, so each borrow can be picked once.
     */
    private volatile int borrowState = 0;
    /**
     * Set by borrow and cleared only by reBorrow; pick leaves it unchanged.
     */
    private volatile boolean borrowed = false;
    private final YLMultiPlayerEngine wrappedEngine;
    private final EngineHelper helper;
    /**
     * Matched by releaseAt, which does nothing for any other index.
     */
    private final int playerIndex;/* 播放器编号*/

    public YLCloudPlayerEngine(YLMultiPlayerEngine playerEngine, int playerIndex){
        this.wrappedEngine = playerEngine;
        this.playerIndex = playerIndex;
        this.helper = new EngineHelper();
        this.helper.engine = this;
        // Read once here rather than in borrow, so reBorrow restores the container the wrapped
        // engine had when this wrapper was created.
        this.helper.container = playerEngine.container;
        this.helper.playerIndex = playerIndex;
    }

    public EngineHelper getHelper() {
        return helper;
    }

    public boolean isBorrow() {
        return borrowed;
    }

    /**
     * 将内置的wrappedEngine 借出
     */
    public void borrow() {
        this.borrowState = 1;
        // These are direct field reads on wrappedEngine, so when it is itself a
        // YLCloudPlayerEngine they read that wrapper's own inherited fields instead of being
        // forwarded further. A null topView is stored as anchor id 0.
        helper.anchorView = wrappedEngine.callerView;
        helper.containerType = wrappedEngine.containerType;
        helper.anchorId = wrappedEngine.topView == null ? 0 : wrappedEngine.topView.getId();
        helper.callBack = wrappedEngine.getPlayerCallBack();
        helper.controller = wrappedEngine.playerUI;
        // Must run after the callback and controller are read above; clearing them first would
        // store nulls in the helper.
        wrappedEngine.withController(null);
        wrappedEngine.setPlayerCallBack(null);
        // Every call appends, so calling borrow twice without a release puts the same helper in
        // the list twice.
        this.helpers.add(helper);
        this.borrowed = true;
    }

    /**
     * Restores what borrow saved, in the order container, controller, anchor view, callback. The
     * helper stays in helpers, so a later pick can still match it by video but returns null
     * because borrowState is now 0.
     */
    public void reBorrow() {
        this.borrowState = 0;
        this.borrowed = false;
        wrappedEngine.changeContainer(helper.container, helper.containerType);
        wrappedEngine.withController(helper.controller);
        wrappedEngine.changeAnchorView(helper.anchorView, helper.anchorId);
        wrappedEngine.setPlayerCallBack(helper.callBack);
    }


    /*提取借出的player*/
    public static YLCloudPlayerEngine pick(int playerIndex, String videoID) {
        if (helpers.size() < 1) {
            return null;
        }
        EngineHelper engineHelper = null;
        // Scans from the end so the most recently added helper wins; an engine with no media info
        // or a different video_id is skipped.
        for (int i = helpers.size() - 1; i>= 0; i--) {
            EngineHelper h = helpers.get(i);
            if (h.engine == null
                    ||h.engine.getCurrentInfo() == null
                    || !h.engine.getCurrentInfo().getVideo_id().equals(videoID)
            ) {
                continue;
            }
            engineHelper = h;
            break;
        }

        if (engineHelper == null) {
            return null;
        }

        // Only the first match is checked. For example, with helpers [A playing v1, B playing v2,
        // C playing v1], pick(3, "v1") stops at C. If C's borrowState is 1, it is reset to 0 and a
        // new wrapper around C with index 3 is returned. Otherwise the result is null and A is
        // never tried.
        if (engineHelper.engine != null && engineHelper.engine.borrowState==1) {
            engineHelper.engine.borrowState = 0;
            // The new wrapper wraps the borrowed YLCloudPlayerEngine itself, so its calls pass
            // through two levels of forwarding and its release goes through that engine's
            // releaseAt.
            return new YLCloudPlayerEngine(engineHelper.engine,playerIndex);
        }
        return null;
    }

    public void resetPlayerHelper() {
        helper.reset(playerIndex);
    }

    /**
     * Package-private; returns false and changes nothing when playerIndex is not this wrapper's
     * own.
     */
    boolean releaseAt(int playerIndex) {
        if (this.playerIndex != playerIndex) {
            return false;
        }
        helpers.remove(helper);
        // The nested wrapper gets the same index, so it releases only when its own index matches
        // too; otherwise that call returns false and nothing below it is released.
        if (wrappedEngine instanceof YLCloudPlayerEngine) {
            ((YLCloudPlayerEngine) wrappedEngine).releaseAt(playerIndex);
        } else {
            wrappedEngine.release();
        }
        // helper.reset receives this wrapper's index after the helper has already left helpers.
        resetPlayerHelper();
        return true;
    }

    //##################################################委托实现############################################################

    @Override
    public OnPlayerCallBack getPlayerCallBack() {
        // Each override from here on forwards to wrappedEngine unchanged, so the playback state
        // lives in the wrapped engine.
        return wrappedEngine.getPlayerCallBack();
    }

    @Override
    public void setPlayerCallBack(OnPlayerCallBack callBack) {
        wrappedEngine.setPlayerCallBack(callBack);
    }

    @Override
    public YLMultiPlayerEngine videoLoop(boolean loopPlay) {
        // Methods that return YLMultiPlayerEngine hand back whatever wrappedEngine returns rather
        // than this wrapper, so a chained call continues on the wrapped side.
        return wrappedEngine.videoLoop(loopPlay);
    }

    @Override
    public void changeContainer(ViewGroup container) {
        wrappedEngine.changeContainer(container);
    }

    @Override
    public void changeContainer(ViewGroup container, int containerType) {
        wrappedEngine.changeContainer(container, containerType);
    }

    @Override
    public void changeAnchorView(View view, int topId) {
        wrappedEngine.changeAnchorView(view, topId);
    }

    @Override
    public long getCurrentPosition() {
        return wrappedEngine.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return wrappedEngine.getDuration();
    }

    @Override
    public MediaInfo getCurrentInfo() {
        // Reads the mediaInfo field instead of calling getCurrentInfo. For a nested
        // YLCloudPlayerEngine this yields that wrapper's own field, not the innermost engine's,
        // and pick relies on this value to match video IDs.
        return wrappedEngine.mediaInfo;
    }

    @Override
    public void prePlay(MediaInfo item) {
        wrappedEngine.prePlay(item);
    }

    @Override
    public void prePlay(String hashId, String url) {
        wrappedEngine.prePlay(hashId, url);
    }

    @Override
    protected void prepareMedia(MediaInfo item) {
        wrappedEngine.prepareMedia(item);
    }

    @Override
    public void prePlay(ITaskInfo info) {
        wrappedEngine.prePlay(info);
    }

    @Override
    public YLMultiPlayerEngine withController(IYLPlayerUI playerUI) {
        return wrappedEngine.withController(playerUI);
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo item, View callerView, int topId, PlayerStyle style) {
        return wrappedEngine.play(item, callerView, topId, style);
    }

    @Override
    public YLMultiPlayerEngine play(String hashId, String url, View callerView, int topId, PlayerStyle style) {
        return wrappedEngine.play(hashId, url, callerView, topId, style);
    }

    @Override
    public YLMultiPlayerEngine play(ITaskInfo info, View callerView) {
        return wrappedEngine.play(info, callerView);
    }

    @Override
    public YLMultiPlayerEngine play(MediaInfo info, View callerView, int topId) {
        return wrappedEngine.play(info, callerView, topId);
    }

    @Override
    public YLMultiPlayerEngine play(String hashId, String url, View callerView, int topId) {
        return wrappedEngine.play(hashId, url, callerView, topId);
    }

    @Override
    protected void bindView(View callerView, YLPlayerView playerView) {
        wrappedEngine.bindView(callerView, playerView);
    }

    @Override
    protected void bindMedia(YLPlayerView playerView, MediaInfo info) {
        wrappedEngine.bindMedia(playerView, info);
    }

    @Override
    protected void bindData(YLPlayerView playerView, VideoData data) {
        wrappedEngine.bindData(playerView, data);
    }

    @Override
    protected void attachContainer(ViewGroup container) {
        wrappedEngine.attachContainer(container);
    }

    @Override
    protected void detachContainer(ViewGroup container) {
        wrappedEngine.detachContainer(container);
    }

    @Override
    public boolean retry() {
        return wrappedEngine.retry();
    }

    @Override
    public boolean checkPause(MediaInfo item) {
        return wrappedEngine.checkPause(item);
    }

    @Override
    public boolean checkPause(String hashId) {
        return wrappedEngine.checkPause(hashId);
    }

    @Override
    public boolean checkPlay(MediaInfo item) {
        return wrappedEngine.checkPlay(item);
    }

    @Override
    public boolean checkPlay(String hashId) {
        return wrappedEngine.checkPlay(hashId);
    }

    @Override
    public boolean checkResume(MediaInfo item) {
        return wrappedEngine.checkResume(item);
    }

    @Override
    public boolean checkResume(String hashId) {
        return wrappedEngine.checkResume(hashId);
    }

    @Override
    public void pause() {
        wrappedEngine.pause();
    }

    @Override
    public void resume() {
        wrappedEngine.resume();
    }

    @Override
    public boolean seekTo(long position) {
        return wrappedEngine.seekTo(position);
    }

    @Override
    public boolean isComplete() {
        return wrappedEngine.isComplete();
    }

    @Override
    public void stop() {
        wrappedEngine.stop();
    }

    @Override
    public void checkStop(MediaInfo info) {
        wrappedEngine.checkStop(info);
    }

    @Override
    public void checkStop(String hashId) {
        wrappedEngine.checkStop(hashId);
    }

    @Override
    public PlayerState getPlayerState() {
        return wrappedEngine.getPlayerState();
    }

    @Override
    public YLPlayerView getCurrentPlayerView() {
        return wrappedEngine.getCurrentPlayerView();
    }

    @Override
    public String getCurrentVideoID() {
        return wrappedEngine.getCurrentVideoID();
    }

    @Override
    public void pauseForce() {
        wrappedEngine.pauseForce();
    }

    @Override
    public void resumeForce() {
        wrappedEngine.resumeForce();
    }

    @Override
    public void setPlayerUIState(int playerUIState) {
        wrappedEngine.setPlayerUIState(playerUIState);
    }

    @Override
    protected void detachPlayer() {
        wrappedEngine.detachPlayer();
    }

    @Override
    protected void attachViews(View callerView, View topView) {
        wrappedEngine.attachViews(callerView, topView);
    }

    @Override
    public boolean toFull() {
        return wrappedEngine.toFull();
    }

    @Override
    public boolean exitFull() {
        return wrappedEngine.exitFull();
    }

    @Override
    protected void setFullFlag(boolean full) {
        wrappedEngine.setFullFlag(full);
    }

    @Override
    public void setSpeed(float speed) {
        wrappedEngine.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return wrappedEngine.getSpeed();
    }

    @Override
    public int setVolume(int volume) {
        return wrappedEngine.setVolume(volume);
    }

    @Override
    public int getCurrentVolume() {
        return wrappedEngine.getCurrentVolume();
    }

    @Override
    public int getMaxVolume() {
        return wrappedEngine.getMaxVolume();
    }

    @Override
    public boolean isFullScreen() {
        return wrappedEngine.isFullScreen();
    }

    @Override
    public void release() {
        // Passes this wrapper's own index, so the index check in releaseAt always passes here.
        releaseAt(playerIndex);
    }

}
