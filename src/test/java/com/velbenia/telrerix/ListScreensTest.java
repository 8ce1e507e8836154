/*
 * Robolectric tests for the article list, quiz list and detail screens. Each test points the JVM's
 * HTTP proxy at a local endpoint: the shared ContentServer, an ad-hoc HttpServer, or a port nobody
 * listens on. The screens' fetches therefore land there. The test then builds the activities and
 * pumps the main looper with await until a condition holds. Finally it checks adapters, dismissed
 * dialogs, error layouts and the intents the screens start.
 */
package com.velbenia.telrerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import ads.BannerAdView;
import com.sun.net.httpserver.HttpServer;
import contentserver.ContentServer;
import interstitial.InterstitialManager;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Static so the ContentServer is started once and its port reused by later tests; zero means
     * not started yet.
     */
    static int port;

    @Before
    public void serve() throws Exception {
        if (port == 0) port = ContentServer.start(0);
        // Re-applied before every test because several tests repoint the proxy, and system
        // properties outlive a test.
        proxy(port);
        // Clears the static loaded interstitial so an ad left by an earlier test cannot change
        // what a screen does.
        InterstitialManager.loadedAd = null;
    }

    static void proxy(int p) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + p);
    }

    /**
     * Each round first runs what is queued on the main looper, then checks the condition. With i
     * running 0..250 that is 251 checks and 250 sleeps of 20 ms (about 5 s) before "timed out"
     * fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", i < 250);
            Thread.sleep(20);
        }
    }

    /**
     * Swaps the shadow's active network and returns the previous one; passing null makes the app
     * see no network.
     */
    static NetworkInfo network(NetworkInfo set) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(set);
        return was;
    }

    /**
     * Consumes one started intent and renders it as a string: an explicit one as its short class
     * name, e.g. ".MainActivity". A chooser becomes "share " plus the wrapped intent's subject;
     * any other intent becomes its action and data URI. Gives null if none was started.
     */
    static String started(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName()
                : i.getAction().equals(Intent.ACTION_CHOOSER) ? "share " + ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT)
                : i.getAction() + " " + i.getData();
    }

    static void loads(ImageView v, int width) throws Exception {
        // Only a BitmapDrawable of the expected width counts, so the placeholder resource drawable
        // never satisfies the wait.
        await(() -> v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == width);
    }

    static View row(ListView list, int pos, int image) throws Exception {
        // A null convertView makes the adapter inflate a fresh row, whose image must then finish
        // loading at 120 px wide.
        View row = list.getAdapter().getView(pos, null, list);
        loads(row.findViewById(image), 120);
        return row;
    }

    static void banner(BannerAdView ad, FrameLayout container) {
        assertSame(container, ad.getParent());
        assertEquals(1, ad.getChildCount());
    }

    @Test
    public void articleListOpensRowsInTheDetailScreen() throws Exception {
        TelrerixList a = Robolectric.buildActivity(TelrerixList.class).setup().get();
        // The adapter is set only once the fetch has been parsed, so this waits for the network
        // round trip.
        await(() -> a.articleListView.getAdapter() != null);
        assertTrue(shadowOf(a.progressDialog).hasBeenDismissed());
        // listLayout stays GONE on success; listsShowErrors expects it VISIBLE after a failure.
        assertEquals(View.GONE, a.listLayout.getVisibility());
        assertEquals(5, a.articleListView.getAdapter().getCount());
        // Row 4 has no downloaded image, so its ImageView keeps the thumbnail placeholder
        // resource.
        ImageView empty = a.articleListView.getAdapter().getView(4, null, a.articleListView).findViewById(R.id.IV_Image);
        assertEquals(R.drawable.thumbnail, shadowOf(empty.getDrawable()).getCreatedFromResId());
        View row = row(a.articleListView, 1, R.id.IV_Image);
        assertTrue(a.articleListView.performItemClick(row, 1, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TelrerixDetail.class.getName(), open.getComponent().getClassName());
        // Row 1 carries id "102". All five ids and the index go along so the detail screen knows
        // the row's neighbours.
        assertEquals("102", open.getStringExtra("ArticleID"));
        assertArrayEquals(new int[] {101, 102, 103, 104, 105}, open.getIntArrayExtra("ArrayArticleIDs"));
        assertEquals(1, open.getIntExtra("SelectedIndex", -1));
        a.findViewById(R.id.btnBack).performClick();
        // Back starts MainActivity by an explicit intent rather than only finishing.
        assertEquals(".MainActivity", started(a));
        banner(a.mAdView, a.adContainer);
    }

    @Test
    public void quizListOpensQuizUrls() throws Exception {
        QuizListActivity q = Robolectric.buildActivity(QuizListActivity.class).setup().get();
        await(() -> q.quizListView.getAdapter() != null);
        assertTrue(shadowOf(q.loadingDialog).hasBeenDismissed());
        assertEquals(3, q.quizListView.getAdapter().getCount());
        q.quizListView.performItemClick(row(q.quizListView, 2, R.id.IV_Quiz_Image), 2, 0);
        // Quiz rows open their URL with ACTION_VIEW instead of an in-app screen.
        assertEquals("android.intent.action.VIEW http://content.example/quiz/3", started(q));
        q.findViewById(R.id.btn_quiz_prev).performClick();
        assertEquals(".MainActivity", started(q));
        banner(q.adView, q.adContainer);
    }

    /**
     * Not a test itself. The offline, HTTP-failure and unreachable-server tests share it. Both
     * screens must end with their error layout visible, their dialog dismissed and no adapter.
     */
    static void listsShowErrors() throws Exception {
        TelrerixList a = Robolectric.buildActivity(TelrerixList.class).setup().get();
        QuizListActivity q = Robolectric.buildActivity(QuizListActivity.class).setup().get();
        await(() -> a.listLayout.getVisibility() == View.VISIBLE && q.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(a.progressDialog).hasBeenDismissed() && shadowOf(q.loadingDialog).hasBeenDismissed());
        assertNull(a.articleListView.getAdapter());
        assertNull(q.quizListView.getAdapter());
    }

    @Test
    public void listsShowTheirErrorLayoutOffline() throws Exception {
        network(null);
        listsShowErrors();
    }

    @Test
    public void listsShowTheirErrorLayoutOnA500OrBadJson() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", e -> {
            // Quiz URLs get 200 with the non-JSON body "oops", all others a 500. One run thus
            // covers a bad body on the quiz screen and an error status on the article list.
            e.sendResponseHeaders(e.getRequestURI().toString().contains("quiz") ? 200 : 500, 0);
            e.getResponseBody().write("oops".getBytes());
            e.close();
        });
        s.start();
        // Repointed only for this test; serve() restores the content server's port before the
        // next.
        proxy(s.getAddress().getPort());
        listsShowErrors();
        s.stop(0);
    }

    @Test
    public void screensShowTheirErrorLayoutWhenTheServerCannotBeReached() throws Exception {
        // The socket is bound and closed at once, so the port is free with nothing listening and
        // every request through it is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            proxy(closed.getLocalPort());
        }
        listsShowErrors();
        TelrerixDetail d = DetailTest.open("101", -1, null);
        // The detail screen opened for article 101 must show its own error layout too.
        await(() -> d.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(d.progressDialog).hasBeenDismissed());
    }

    /**
     * Records which thread last changed its visibility, standing in for a screen's error layout.
     */
    static class ThreadProbe extends LinearLayout {
        Thread thread;

        ThreadProbe(Context context) {
            super(context);
        }

        @Override
        public void setVisibility(int visibility) {
            thread = Thread.currentThread();
            super.setVisibility(visibility);
        }
    }

    @Test
    public void errorStatusReachesEachScreenOnTheMainThread() throws Exception {
        // The handler holds every request until countDown, so no 503 can reach the real layouts
        // before the probes replace them.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", e -> {
            try {
                answer.await();
            } catch (InterruptedException ignored) {
            }
            // A length of -1 sends the 503 with no response body.
            e.sendResponseHeaders(503, -1);
            e.close();
        });
        s.start();
        proxy(s.getAddress().getPort());
        TelrerixList a = Robolectric.buildActivity(TelrerixList.class).setup().get();
        QuizListActivity q = Robolectric.buildActivity(QuizListActivity.class).setup().get();
        TelrerixDetail d = DetailTest.open("101", -1, null);
        ThreadProbe[] probes = {new ThreadProbe(a), new ThreadProbe(q), new ThreadProbe(d)};
        // Swapping the fields makes each screen's error handling call setVisibility on a probe.
        a.listLayout = probes[0];
        q.contentLayout = probes[1];
        d.errorLayout = probes[2];
        answer.countDown();
        await(() -> probes[0].thread != null && probes[1].thread != null && probes[2].thread != null);
        for (ThreadProbe probe : probes) {
            // Each screen must have moved the status to the main looper's thread rather than the
            // HTTP worker that got the 503.
            assertSame(Looper.getMainLooper().getThread(), probe.thread);
        }
        s.stop(0);
    }
}
