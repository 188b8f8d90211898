// Stand-in for the video player SDK's player shape com.draralio.sdk.player.ylplayer.PlayerStyle
// (value: the style number a playback task reports through getStyle()).
package com.draralio.sdk.player.ylplayer;

public final class PlayerStyle {
    public final float value;

    public PlayerStyle(float value) {
        this.value = value;
    }
}
