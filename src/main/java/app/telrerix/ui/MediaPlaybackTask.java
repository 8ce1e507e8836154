package app.telrerix.ui;

import android.media.MediaPlayer;
import android.os.Handler;

import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixDetail;

import java.io.IOException;

public final class MediaPlaybackTask implements Runnable {
    /**
     * Action 0 refreshes the player UI and repeats every 100 ms. Any other action prepares the
     * audio source.
     */
    public final int action;
    public final TelrerixDetail detail;

    public MediaPlaybackTask(TelrerixDetail telrerixDetail, int action) {
        this.action = action;
        this.detail = telrerixDetail;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TelrerixDetail telrerixDetail = this.detail;
                MediaPlayer mediaPlayer = telrerixDetail.mediaPlayer;
                if (mediaPlayer != null) {
                    telrerixDetail.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    telrerixDetail.currentProgress.setText(TelrerixDetail.formatTime("" + telrerixDetail.mediaPlayer.getCurrentPosition()));
                    telrerixDetail.playPause.setImageResource(telrerixDetail.mediaPlayer.isPlaying() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
                }
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread. It reposts even with no player, until the screen is destroyed.
                if (!telrerixDetail.isDestroyed()) {
                    new Handler().postDelayed(this, 100L);
                }
                return;
            default:
                TelrerixDetail telrerixDetail2 = this.detail;
                try {
                    // reset clears the earlier source before audioUrl is set. An IOException
                    // only prints the trace and leaves the player reset.
                    telrerixDetail2.mediaPlayer.reset();
                    telrerixDetail2.mediaPlayer.setDataSource(telrerixDetail2.audioUrl);
                    telrerixDetail2.mediaPlayer.prepareAsync();
                    telrerixDetail2.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
