/*
 * Drives the TelrerixDetail screen against the content served by ListScreensTest, using that
 * test's static await, loads, started and network helpers. It checks how an article loads and is
 * split across two text views, the promo image and its store link, and the step-through buttons
 * over an array of ids. It also covers the share popup, the error layout when offline or on a bad
 * id, and audio playback with its seek bar. Each test opens the screen through intent extras and
 * waits until articleSummary ends with the requested id.
 */
package com.velbenia.telrerix;

import static com.velbenia.telrerix.ListScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import config.Config;
import java.time.Duration;
import media.PlaybackHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void setUp() throws Exception {
        new ListScreensTest().serve();
        // The player holder and the Config values are static, so they are reset before each test
        // to keep an earlier test's player or promo settings out.
        PlaybackHolder.mediaPlayer = null;
        Config.showAd = "1";
        Config.adUrl = "http://content.example/images/promo.png";
        Config.playStoreId = "com.example.promo";
    }

    /**
     * The ids array and the index inside it drive previous and forward, and a missing array with
     * index -1 means a single article.
     */
    static TelrerixDetail open(String id, int index, String type, int... ids) {
        return Robolectric.buildActivity(TelrerixDetail.class, new Intent(RuntimeEnvironment.getApplication(), TelrerixDetail.class)
                .putExtra("ArticleID", id).putExtra("ArrayArticleIDs", ids).putExtra("SelectedIndex", index)
                .putExtra("ArticleTypeIDForDetail", type)).setup().get();
    }

    static void shows(TelrerixDetail d, String id) throws Exception {
        await(() -> d.articleSummary != null && d.articleSummary.endsWith("=" + id));
    }

    static String text(TelrerixDetail d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsTitleSplitTextSourceImageAndPromo() throws Exception {
        TelrerixDetail d = open("103", 2, "0", 101, 102, 103, 104, 105);
        shows(d, "103");
        assertTrue(shadowOf(d.progressDialog).hasBeenDismissed());
        assertEquals("అరణ్యవాసం", text(d, R.id.article_title));
        String[] p = d.articleJson.getString("Description").split("\n\n");
        // With four paragraphs, the first two go to content_1 with trailing blank lines and the
        // rest go to content_2 with a leading blank line.
        assertEquals(p[0] + "\n\n" + p[1] + "\n\n", text(d, R.id.content_1));
        assertEquals("\n\n" + p[2] + "\n\n" + p[3], text(d, R.id.content_2));
        assertTrue(text(d, R.id.source).contains("అయోధ్యకాండ"));
        loads(d.thumbImage, 600);
        loads(d.coverImage, 320);
        d.coverImage.performClick();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.promo", started(d));
    }

    @Test
    public void singleArticleWithTwoParagraphsTallImageAndAppPromo() throws Exception {
        Config.showAd = "2";
        TelrerixDetail d = open("102", -1, null);
        // Without an id array, both step buttons are hidden.
        assertEquals(View.INVISIBLE, d.prevBtn.getVisibility());
        assertEquals(View.INVISIBLE, d.forwardBtn.getVisibility());
        shows(d, "102");
        // With only two paragraphs, the whole text stays in content_1 with each blank line turned
        // into CRLF pairs, and content_2 is left empty.
        assertEquals(d.articleJson.getString("Description").replace("\n\n", "\r\n\r\n"), text(d, R.id.content_1));
        assertEquals("", text(d, R.id.content_2));
        // Integer arithmetic gives 375000 / 1400 = 267.
        loads(d.thumbImage, 500 * 750 / 1400);
        loads(d.coverImage, 320);
        d.coverImage.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.example.promo", started(d));
    }

    static void step(TelrerixDetail d, View button, String id) throws Exception {
        button.performClick();
        shows(d, id);
    }

    @Test
    public void previousAndForwardStopAtTheEnds() throws Exception {
        TelrerixDetail d = open("101", 0, "0", 101, 102, 103);
        assertFalse(d.prevBtn.isEnabled());
        step(d, d.forwardBtn, "102");
        assertTrue(d.prevBtn.isEnabled() && d.forwardBtn.isEnabled());
        step(d, d.forwardBtn, "103");
        assertFalse(d.forwardBtn.isEnabled());
        // Clicking a disabled button at either end leaves articleId unchanged.
        d.forwardBtn.performClick();
        assertEquals("103", d.articleId);
        step(d, d.prevBtn, "102");
        assertTrue(d.prevBtn.isEnabled() && d.forwardBtn.isEnabled());
        step(d, d.prevBtn, "101");
        assertFalse(d.prevBtn.isEnabled());
        d.prevBtn.performClick();
        assertEquals("101", d.articleId);
        assertFalse(open("103", 2, "0", 101, 102, 103).forwardBtn.isEnabled());
        TelrerixDetail one = open("157", 0, "1", 157);
        assertEquals(View.INVISIBLE, one.prevBtn.getVisibility());
        assertEquals(View.INVISIBLE, one.forwardBtn.getVisibility());
    }

    @Test
    public void sharePopupEntriesActAndClose() throws Exception {
        TelrerixDetail d = open("101", -1, null);
        shows(d, "101");
        // Entries pair by index with the intents they should start, and LL_Close starts none; each
        // click must also close the popup.
        int[] ids = {R.id.TV_Error, R.id.LL_Yes, R.id.LL_Cancel, R.id.LL_Review, R.id.LL_Close};
        String[] opens = {"share శ్రీరామ జననం", "share రామాయణం", "android.intent.action.VIEW market://details?id=com.velbenia.telrerix",
                "android.intent.action.VIEW market://search?q=pub:Sample+Publisher", null};
        for (int k = 0; k < 5; k++) {
            d.shareBtn.performClick();
            Dialog popup = d.loadingDialog;
            assertTrue(popup.isShowing());
            popup.findViewById(ids[k]).performClick();
            assertFalse(popup.isShowing());
            assertEquals(opens[k], started(d));
        }
        // With activity checking on, a start with no matching activity throws, yet the review
        // entry must still close the popup.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        d.shareBtn.performClick();
        d.loadingDialog.findViewById(R.id.LL_Review).performClick();
        assertFalse(d.loadingDialog.isShowing());
    }

    @Test
    public void offlineShowsTheErrorLayoutAndRetryReloads() throws Exception {
        // Turns the network off and keeps the previous state so it can be restored.
        NetworkInfo on = network(null);
        TelrerixDetail d = open("101", -1, null);
        await(() -> d.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(d.progressDialog).hasBeenDismissed());
        assertNull(d.articleJson);
        network(on);
        d.retryBtn.performClick();
        shows(d, "101");
        assertEquals(View.GONE, d.errorLayout.getVisibility());
    }

    @Test
    public void unknownIdAndWrongDocumentShowTheErrorLayout() throws Exception {
        TelrerixDetail missing = open("999", -1, null);
        // "999" matches no article and "2" returns a different document, and both must end on the
        // error layout with no JSON kept.
        TelrerixDetail wrong = open("2", -1, null);
        await(() -> missing.errorLayout.getVisibility() == View.VISIBLE && wrong.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(missing.progressDialog).hasBeenDismissed() && shadowOf(wrong.progressDialog).hasBeenDismissed());
        assertNull(missing.articleJson);
        assertNull(wrong.articleJson);
    }

    @Test
    public void audioPlaysTogglesFollowsSeeksAndStopsOnBack() throws Exception {
        // Registers a 125000 ms track with a 50 ms preparation delay for the article's audio URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://content.example/audio/rama-janmam.wav"),
                new ShadowMediaPlayer.MediaInfo(125000, 50));
        TelrerixDetail d = open("101", -1, null);
        shows(d, "101");
        MediaPlayer m = d.mediaPlayer;
        d.playPause.performClick();
        // Advances the looper in 20 ms steps until preparation finishes and playback starts.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return m.isPlaying();
        });
        assertEquals(125000, d.seekBar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals("00:05", d.currentProgress.getText().toString());
        assertEquals(m.getCurrentPosition(), d.seekBar.getProgress(), 100);
        d.playPause.performClick();
        assertFalse(m.isPlaying());
        d.playPause.performClick();
        assertTrue(m.isPlaying());
        // A change with fromUser false must not seek, so the position stays past 5000; the user
        // change to 61000 moves the label to 01:01.
        shadowOf(d.seekBar).getOnSeekBarChangeListener().onProgressChanged(d.seekBar, 0, false);
        assertTrue(m.getCurrentPosition() >= 5000);
        shadowOf(d.seekBar).getOnSeekBarChangeListener().onProgressChanged(d.seekBar, 61000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("01:01", d.currentProgress.getText().toString());
        // Back stops the player and returns it to IDLE.
        d.onBackPressed();
        assertFalse(m.isPlaying());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(m).getState());
    }

    @Test
    public void playerRefreshStopsOnceTheScreenIsDestroyed() {
        NetworkInfo on = network(null);
        // No extras are given and the network is off, so only the player refresh loop could still
        // run; once the screen is destroyed, a manual progress of 50 must survive 500 ms of
        // idling.
        ActivityController<TelrerixDetail> c = Robolectric.buildActivity(TelrerixDetail.class).setup();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        c.get().seekBar.setProgress(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(50, c.get().seekBar.getProgress());
        network(on);
    }
}
