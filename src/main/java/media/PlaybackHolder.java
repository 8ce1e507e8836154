package media;

import android.media.MediaPlayer;

/** The one MediaPlayer shared by every detail screen. */
public final class PlaybackHolder {
    public static MediaPlayer mediaPlayer;

    private PlaybackHolder() {
    }
}
