package app.telrerix.ui;

import android.media.MediaPlayer;

/** The article's audio is ready: the seek bar spans its duration and playback starts. */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlaybackTask task;

    public AudioPreparedListener(MediaPlaybackTask task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        task.detail.seekBar.setMax(player.getDuration());
        player.start();
    }
}
