/*
 * Connects the detail screen's seek bar to its media player. Progress changes made by code are
 * ignored, so the player seeks only when the user moves the bar.
 */
package app.telrerix.ui;

import android.widget.SeekBar;

import com.velbenia.telrerix.TelrerixDetail;

/** Seeks the player when the user drags the seek bar. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TelrerixDetail detail;

    public SeekBarListener(TelrerixDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            detail.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
