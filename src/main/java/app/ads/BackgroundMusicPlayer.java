/*
 * Plays a foreground sound file over quiet background music from the asset weather_bgm.mp3, using
 * two static MediaPlayer instances shared by the whole process. playSound loads the file, starts
 * the music through playBgm, and then starts the sound. currentSoundTag and completionListener
 * identify the sound now loaded. When the sound ends by itself only the sound stops, while
 * stopSound and a failed load also stop the music.
 */
package app.ads;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 音频播放器，附带背景音乐
 */
public class BackgroundMusicPlayer {


    //背景音乐播放器
    public static  MediaPlayer bgmPlayer;

    //多媒体音频播放器
    public static MediaPlayer soundPlayer;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());



    //当前多媒体音频资源
    public static String currentSoundTag;
    public static BackgroundMusicPlayer.OnSoundCompleteListener completionListener;


    public  interface OnSoundCompleteListener {
        void onCompletion();
    }

    /**
     * Returns false only when the given tag is the one now playing; with no player, an idle player
     * or another tag it returns true. Example: with "rain" playing, "rain" gives false and "wind"
     * gives true.
     */
    public static boolean isOtherSoundPlaying(String tag) {
        if (soundPlayer == null) {
            return true;
        }
        return !soundPlayer.isPlaying() || !tag.equals(currentSoundTag);
    }


    /**
     * 多媒体音频播放完成，停止音频（不停止背景音乐）
     *
     * @param mp          多媒体音频播放器
     **/
    public static void onSoundComplete(MediaPlayer mp) {
        stopSoundInternal(true);
    }




    /**
     * 停止音频和背景音乐
     */
    public static void stopSound() {
        stopSoundInternal(false);
    }

    /**
     * 停止多媒体音频
     *
     * @param isComplete 音频资源播放完成
     **/
    public static void stopSoundInternal(boolean isComplete) {
        // The listener is told before the player stops, and with isComplete false the music stops
        // too. An IllegalStateException from a player in the wrong state is printed and swallowed.
        try {
            if (completionListener != null) {
                completionListener.onCompletion();
                if (soundPlayer != null) {
                    soundPlayer.stop();
                    soundPlayer.reset();
                }
                if (!isComplete) {
                    stopBgm();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放背景音乐
     * *
     * @param context 上下文对象
     **/
    public static void playBgm(final Context context) {
        try {
            if (bgmPlayer == null) {
                bgmPlayer = new MediaPlayer();
            }
            if (bgmPlayer.isPlaying()) {
                stopBgm();
            }
            bgmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The track plays once; when it ends the player is reset, so the next playBgm can load
            // the asset again.
            bgmPlayer.setOnCompletionListener(MediaPlayer::reset);
            final AssetFileDescriptor afd = context.getResources().getAssets().openFd("weather_bgm.mp3");
            try {
                bgmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
            } finally {
                afd.close();
            }
            bgmPlayer.setVolume(0.3f, 0.3f);
            bgmPlayer.prepare();
            bgmPlayer.start();
        } catch (Exception e) {
            if (bgmPlayer != null) {
                bgmPlayer.release();
            }
            bgmPlayer = null;
            e.printStackTrace();
        }
    }

    /**
     * 播放多媒体资源文件
     *
     * @param context  上下文对象
     * @param tag      资源标识
     * @param sound    音频资源文件
     * @param listener 播放完成回调
     **/
    public static void playSound(final Context context, final String tag,
                                 final File sound, OnSoundCompleteListener listener) {
        if (soundPlayer == null) {
            soundPlayer = new MediaPlayer();
        }
        // Asking again for the tag already playing does nothing, so repeated taps do not restart
        // the sound.
        if (soundPlayer.isPlaying() && tag.equals(currentSoundTag)) {
            return;
        }
        // Switching to a new tag notifies the previous listener and stops both sound and music
        // before loading; with no previous listener the player is only reset.
        if (!tag.equals(currentSoundTag) && completionListener != null) {
            completionListener.onCompletion();
            soundPlayer.stop();
            soundPlayer.reset();
            stopBgm();
        } else if (!tag.equals(currentSoundTag)) {
            soundPlayer.reset();
        }

        // Tag and listener change before loading, so if prepare fails, the stopSound call in the
        // catch block notifies this new listener.
        currentSoundTag = tag;
        completionListener = listener;

        soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        soundPlayer.setOnCompletionListener(BackgroundMusicPlayer::onSoundComplete);
        try {
            soundPlayer.setDataSource(sound.getAbsolutePath());
            soundPlayer.setVolume(1.0f, 1.0f);
            soundPlayer.prepare();
           if(soundPlayer!= null){
               // prepare is synchronous, and the music is started before the sound.
               playBgm(context);
               if(soundPlayer!=null) {
                   soundPlayer.start();
               }
           }else{
               stopSound();
           }
        } catch (Exception e) {
            if (soundPlayer != null) {
                soundPlayer.release();
            }
            soundPlayer = null;
            e.printStackTrace();
            stopSound();
        }
    }



    /**
     * 停止背景音乐
     **/
    public static void stopBgm() {
        if (bgmPlayer == null) return;
        bgmPlayer.stop();
        bgmPlayer.reset();
    }

}
