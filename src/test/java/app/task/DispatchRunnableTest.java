/*
 * Robolectric tests that drive DispatchRunnable with many kind codes. Each kind routes a target
 * and payload to a different measurement, ad or task component, and the tests assert the resulting
 * state. Each test gets a fresh MeasurementRuntime, which provides storage, a scheduler and a
 * service client. The package's manifest metadata is replaced by a Bundle the tests fill. Runtime
 * kinds run through on, while standalone components call run directly, and task tests use an
 * inline executor so callbacks fire before the next statement.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import adclient.*;
import adprefs.AdPreferences;
import adview.*;
import async.*;
import callbacks.CallbackRelay;
import core.TaskUtils;
import drag.DragHelper;
import dynamic.ObjectRef;
import overlay.AdOverlay;
import signals.SignalCollector;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchRunnableTest {
    /**
     * Runs submitted work on the calling thread, so results can be read right after setResult or
     * submit.
     */
    private static final Executor IN = TaskThreads.inline;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Bundle meta = new Bundle();
    private MeasurementRuntime rt;

    @Before
    public void setUp() {
        // Points the app's manifest metadata at meta, so a test can add values before the runtime
        // reads them.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        rt = new MeasurementRuntime(app);
        // Both reset flags are static and shared between tests, so each test starts with them off.
        AdFlag.RESET_APP_SETTINGS.value = false;
        AdSettings.instance.flags.resetAppSettings = false;
    }

    // Runs r on ex's thread, waits for what r queued there, returns what r threw.
    private static Throwable on(Executor ex, Runnable r) throws Exception {
        CompletableFuture<Throwable> f = new CompletableFuture<>();
        ex.execute(() -> {
            try {
                r.run();
                // Completion is queued instead of set at once, so work r queued earlier on the
                // same executor runs first.
                ex.execute(() -> f.complete(null));
            } catch (Throwable t) {
                // A throw is handed back as the result, so tests can assert on it instead of
                // losing it on the scheduler thread.
                f.complete(t);
            }
        });
        // Fails the test with a TimeoutException if the scheduler does not finish within five
        // seconds.
        return f.get(5, TimeUnit.SECONDS);
    }

    private Throwable run(int kind, Object target, Object payload) throws Exception {
        return on(rt.scheduler, new DispatchRunnable(target, kind, payload));
    }

    private String pref(String key) {
        return rt.storage.getPrefs().getString(key, null);
    }

    private void uploadable() {
        // Adds the manifest app id, grants the two network permissions and skips the service
        // check.
        meta.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-1~2");
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        rt.config.skipServiceCheck = true;
    }

    @Test
    public void startUpAppliesManifestConsentDefaultsAndStartsASession() throws Exception {
        // With ad storage off and ad user data on, the test expects consent_settings -10:200 and a
        // service dma string of -10:001.
        meta.putBoolean("google_analytics_default_allow_ad_storage", false);
        meta.putBoolean("google_analytics_default_allow_ad_user_data", true);
        uploadable();
        assertNull(run(0, rt, new RuntimeParams()));
        assertEquals("-10:200", pref("consent_settings"));
        assertEquals(rt.startTimeMs, rt.storage.firstOpenTime.get());
        assertEquals("-10:001", rt.serviceClient.service.dmaConsent);
        assertNotNull(rt.serviceClient.service.defaultEventParams);
        List<Bundle> got = new ArrayList<>();
        run(5, rt.frontend, (BundleReceiver) got::add);
        // Kind 5 answers the receiver with a bundle whose r is the current time in seconds,
        // accepted within 5 seconds.
        assertEquals(System.currentTimeMillis() / 1000, got.get(0).getLong("r"), 5);
    }

    @Test
    public void startUpRules() throws Exception {
        RuntimeParams p = new RuntimeParams();
        p.initParams = new InitParams();
        Bundle b = p.initParams.w = new Bundle();
        b.putString("analytics_storage", "denied");
        b.putString("ad_user_data", "granted");
        b.putString("ad_personalization", "denied");
        SharedPreferences prefs = rt.storage.getPrefs();
        // A first_open_time that is already stored survives start-up: it stays 5 and is not
        // replaced by the start time.
        prefs.edit().putLong("first_open_time", 5).commit();
        assertNull(run(0, rt, p));
        // The init bundle yields consent 30:020 and dma 30:001, and a denied ad_personalization
        // sets allow_personalized_ads to false.
        assertEquals("30:020", pref("consent_settings"));
        assertEquals("30:001", pref("dma_consent_settings"));
        assertEquals("false", rt.frontend.userProperties.get("allow_personalized_ads"));
        assertEquals(5, rt.storage.firstOpenTime.get());
        // Starting the same runtime a second time throws IllegalStateException.
        assertTrue(run(0, rt, p) instanceof IllegalStateException);

        rt = new MeasurementRuntime(app);
        uploadable();
        // Stored admob_app_id old differs from the manifest id. Start-up then clears unrelated
        // keys such as x, keeps measurement_enabled, and resets first open time.
        prefs.edit().putString("admob_app_id", "old").putBoolean("measurement_enabled", true).putString("x", "y").commit();
        assertNull(run(0, rt, new RuntimeParams()));
        assertNull(pref("x"));
        assertTrue(prefs.getBoolean("measurement_enabled", false));
        assertEquals(rt.startTimeMs, rt.storage.firstOpenTime.get());
    }

    @Test
    public void dmaConsentPrecedenceAndSessionIdAnswers() throws Exception {
        run(0, rt, new RuntimeParams());
        run(6, rt.frontend, new DmaConsent(true, 0, null, null));
        // After (true, 0), the update (false, 30) yields 0:001. The later (false, 0) replaces it
        // with 0:002.
        run(6, rt.frontend, new DmaConsent(false, 30, null, null));
        assertEquals("0:001", rt.serviceClient.service.dmaConsent);
        run(6, rt.frontend, new DmaConsent(false, 0, null, null));
        assertEquals("0:002", rt.serviceClient.service.dmaConsent);

        List<Object> got = new ArrayList<>();
        // Records the bundle's r, or null when the receiver gets no bundle.
        BundleReceiver answer = r -> got.add(r == null ? null : r.getLong("r"));
        run(5, rt.frontend, answer);
        rt.storage.lastActivity.set(System.currentTimeMillis());
        run(5, rt.frontend, answer);
        rt.storage.sessionId.set(42);
        run(5, rt.frontend, answer);
        rt.storage.getPrefs().edit().putString("consent_settings", "0:02").commit();
        run(5, rt.frontend, answer);
        // The four answers are: null with no activity, null with activity but no id, 42 once the
        // id is set, and null again after consent_settings becomes 0:02.
        assertEquals(Arrays.asList(null, null, 42L, null), got);
    }

    @Test
    public void measurementKindsUpdateTheirComponents() throws Exception {
        run(0, rt, new RuntimeParams());
        MeasurementCore core = new MeasurementCore();
        core.apps.put("a", new AppParcel("p", "a"));
        CoreBinder binder = new CoreBinder(core);
        new DispatchRunnable(binder, 1, new ConditionalProperty("a", "n", 5)).run();
        // Kind 1 writes only for apps present in core.apps, so the entry for b is dropped; a null
        // value then removes a/n.
        new DispatchRunnable(binder, 1, new ConditionalProperty("b", "n", 6)).run();
        assertEquals("{a/n=5}", core.conditionals.toString());
        new DispatchRunnable(binder, 1, new ConditionalProperty("a", "n", null)).run();
        assertTrue(core.conditionals.isEmpty());

        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(rt);
        EventInterceptor one = new EventInterceptor() { }, two = new EventInterceptor() { };
        // Kind 2 accepts the same interceptor again but throws for a different one while one is
        // set; null clears it.
        assertNull(run(2, service, one));
        assertTrue(run(2, service, two) instanceof IllegalStateException);
        assertNull(run(2, service, one));
        run(2, service, null);
        assertNull(rt.frontend.eventInterceptor);

        rt.storage.triggerTimestamps.put(1, 100L);
        // Target and payload swap roles here. For each trigger id the later time wins: 200
        // replaces the stored 100, 50 is ignored, and id 2 is added.
        run(3, Arrays.asList(new TriggerEntry(1, 200), new TriggerEntry(1, 50), new TriggerEntry(2, 5)), rt.frontend);
        assertEquals("{1=200, 2=5}", rt.storage.triggerTimestamps.toString());

        rt.appMetadata.lastFetchTime = 9;
        // Kind 4 leaves lastFetchTime at 9 for x and resets it to 0 for y.
        new DispatchRunnable("x", 4, rt.frontend).run();
        assertEquals(9, rt.appMetadata.lastFetchTime);
        new DispatchRunnable("y", 4, rt.frontend).run();
        assertEquals(0, rt.appMetadata.lastFetchTime);

        // Kind 7 with false stores measurement_enabled as false.
        run(7, rt.frontend, false);
        assertFalse(rt.storage.getPrefs().getBoolean("measurement_enabled", true));

        ServiceClient client = rt.serviceClient;
        client.service = null;
        // With no service, kind 8 does nothing and does not throw. With a service it sets the
        // screen name, and a null payload resets the id to 0 and the name to null.
        assertNull(run(8, client, new ScreenInfo(3, "s", "C")));
        MeasurementService s = client.service = new MeasurementService();
        run(8, client, new ScreenInfo(3, "s", "C"));
        assertEquals("s", s.screenName);
        run(8, client, null);
        assertEquals(0, s.screenId);
        assertNull(s.screenName);

        // Kind 9 swaps an existing service for a new instance but leaves a null service null.
        run(9, new ServiceConnector(client), null);
        assertNotNull(client.service);
        assertNotSame(s, client.service);
        client.service = null;
        run(9, new ServiceConnector(client), null);
        assertNull(client.service);

        boolean[] ran = {false};
        // Kind 10 runs the target Runnable on core's scheduler.
        assertNull(on(core.scheduler, new DispatchRunnable((Runnable) () -> ran[0] = true, 10, core)));
        assertTrue(ran[0]);
    }

    @Test
    public void continuationsGetTheTaskOutcome() {
        PendingTask src = new PendingTask();
        // Every form receives the result 1: continueWith maps it to 2, continueWithTask yields x,
        // and then appends an exclamation mark, giving 1!.
        PendingTask a = src.continueWith(IN, t -> (Integer) t.getResult() + 1);
        PendingTask b = src.continueWithTask(IN, t -> TaskUtils.completed("x"));
        PendingTask c = src.then(IN, r -> TaskUtils.submit(IN, () -> r + "!"));
        src.setResult(1);
        assertEquals(2, a.getResult());
        assertEquals("x", b.getResult());
        assertEquals("1!", c.getResult());
    }

    @Test
    public void continuationFailuresAndCancellation() {
        PendingTask bad = new PendingTask(), gone = new PendingTask(), ok = new PendingTask(), later = new PendingTask();
        Exception boom = new Exception();
        Continuation get = t -> t.getResult();
        // bad's exception reaches its three continuations unchanged. A null task from
        // continueWithTask becomes a NullPointerException, a thrown TaskExecutionException is kept
        // as it is, cancellation carries through, and a returned pending task passes on its later
        // outcome.
        PendingTask[] r = {bad.continueWith(IN, get), bad.continueWithTask(IN, get), bad.then(IN, x -> null),
                ok.continueWithTask(IN, t -> null), ok.continueWith(IN, t -> { throw new TaskExecutionException(new Error()); }),
                gone.continueWith(IN, get), gone.then(IN, x -> null), ok.continueWithTask(IN, t -> later)};
        bad.setException(boom);
        gone.setCanceled();
        ok.setResult(0);
        assertSame(boom, r[0].getException());
        assertSame(boom, r[1].getException());
        assertSame(boom, r[2].getException());
        assertTrue(r[3].getException() instanceof NullPointerException);
        assertTrue(r[4].getException() instanceof TaskExecutionException);
        assertTrue(r[5].canceled && r[6].canceled);
        later.setException(boom);
        assertSame(boom, r[7].getException());

        assertEquals(5, TaskUtils.submit(IN, () -> 5).getResult());
        // submit keeps a thrown Exception as it is, but wraps an Error so that it becomes the
        // cause.
        assertSame(boom, TaskUtils.submit(IN, () -> { throw boom; }).getException());
        assertTrue(TaskUtils.submit(IN, () -> { throw new Error(); }).getException().getCause() instanceof Error);
    }

    private static void listen(PendingTask t, List<Object> got) {
        // lock receives each listener's delegate after it is registered. Each callback records
        // whether it runs while holding that delegate's monitor.
        Object[] lock = new Object[3];
        t.addCompleteListener(IN, x -> got.add(Thread.holdsLock(lock[0]) ? "done" : "unlocked"));
        lock[0] = t.listenerQueue.getLast().delegate;
        t.addSuccessListener(IN, x -> got.add(Thread.holdsLock(lock[1]) ? x : "unlocked"));
        lock[1] = t.listenerQueue.getLast().delegate;
        t.addFailureListener(IN, e -> got.add(Thread.holdsLock(lock[2]) ? e : "unlocked"));
        lock[2] = t.listenerQueue.getLast().delegate;
    }

    @Test
    public void listenersGetTheirOutcomeUnderTheRecordLock() {
        PendingTask ok = new PendingTask(), bad = new PendingTask(), gone = new PendingTask();
        List<Object> got = new ArrayList<>();
        listen(ok, got);
        listen(bad, got);
        listen(gone, got);
        Exception boom = new Exception();
        ok.setResult("r");
        bad.setException(boom);
        gone.setCanceled();
        ok.addSuccessListener(IN, null);
        // ok fires complete and success, bad fires complete and failure, and gone fires complete
        // only, giving five entries. The null listener added afterwards adds nothing.
        assertEquals(Arrays.asList("done", "r", "done", boom, "done"), got);
    }

    @Test
    public void adPreferencesLoadFromAdmob() {
        SharedPreferences admob = app.getSharedPreferences("admob", 0);
        admob.edit().putBoolean("use_https", true).putInt("version_code", 7).putString("app_settings_json", "{}")
                .putLong("app_settings_last_update_ms", 9).putString("native_advanced_settings", "{\"a\":1}").commit();
        AdPreferences p = new AdPreferences();
        new DispatchRunnable(app, 28, p).run();
        assertTrue(p.loaded && p.useHttps);
        assertEquals(7, p.versionCode);
        // requestInSessionCount reads -1 because it was never stored.
        assertEquals(-1, p.requestInSessionCount);
        assertEquals("{}", p.appSettings.json);
        assertEquals(9, p.appSettings.lastUpdateMs);
        assertEquals(1, p.nativeAdvancedSettings.optInt("a"));

        // Malformed native JSON leaves the existing object in place, and loading still finishes.
        admob.edit().putString("native_advanced_settings", "{bad").commit();
        p = new AdPreferences();
        Object before = p.nativeAdvancedSettings;
        // The AdFlag alone keeps the app settings. With the settings flag also true, the JSON
        // becomes empty and the update time 0.
        AdFlag.RESET_APP_SETTINGS.value = true;
        new DispatchRunnable(app, 28, p).run();
        assertSame(before, p.nativeAdvancedSettings);
        assertTrue(p.loaded);
        assertEquals("{}", p.appSettings.json);
        AdSettings.instance.flags.resetAppSettings = true;
        new DispatchRunnable(app, 28, p).run();
        assertEquals("", p.appSettings.json);
        assertEquals(0, p.appSettings.lastUpdateMs);
    }

    @Test
    public void adKindsLoadRelayAndQueue() {
        List<Bundle> sent = new ArrayList<>();
        LoadRequest req = new LoadRequest();
        req.extras.putString("k", "v");
        // Kind 11 passes the request's extras to the loader's sink.
        new DispatchRunnable(req, 11, new NativeLoader(app, sent::add)).run();
        assertEquals("v", sent.get(0).getString("k"));

        BannerView banner = new BannerView(app);
        DispatchRunnable load = new DispatchRunnable(new RequestHolder(req), 12, banner);
        // Kind 12 loads nothing until the banner has an ad unit id.
        load.run();
        assertNull(banner.controller.loaded);
        banner.adUnitId = "u";
        load.run();
        assertSame(req, banner.controller.loaded);

        RequestTimings timings = new RequestTimings();
        // Kind 21 records the time elapsed since the given start under cld_r; a start 250 ms back
        // gives 250.
        new DispatchRunnable(SystemClock.elapsedRealtime() - 250, 21, timings).run();
        assertEquals("250", timings.values.get("cld_r"));

        FrameLayout box = new FrameLayout(app);
        View view = new View(app);
        // Kind 22 adds the referenced view to the host's container.
        new DispatchRunnable(new ObjectRef(view), 22, new OverlayHost(box)).run();
        assertSame(box, view.getParent());

        Bundle extras = new Bundle();
        List<Bundle> relayed = new ArrayList<>();
        // Kind 23 relays the same Bundle instance.
        new DispatchRunnable(new CallbackRelay(relayed::add), 23, extras).run();
        assertSame(extras, relayed.get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorDrawable background = new ColorDrawable(0xff00ff00);
        // Kind 24 sets the drawable as the activity window's background.
        new DispatchRunnable(background, 24, new OverlayHolder(new AdOverlay(activity))).run();
        assertSame(background, shadowOf(activity.getWindow()).getBackgroundDrawable());

        SignalCollector signals = new SignalCollector();
        RequestSignal first = new RequestSignal(), second = new RequestSignal();
        for (RequestSignal signal : new RequestSignal[] {first, second, null}) {
            // Kind 99 queues one future for each non-null signal, newest first, so second heads a
            // queue of two.
            new DispatchRunnable(new RequestSignal[] {signal}, 99, signals).run();
        }
        assertEquals(2, signals.queue.futures.size());
        assertSame(second, signals.queue.futures.getFirst().value);

        View swiped = new View(app);
        activity.setContentView(swiped);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.viewDragHelper = new DragHelper(app);
        behavior.viewDragHelper.view = swiped;
        behavior.viewDragHelper.scroller.startScroll(0, 0, 80, 0, 100);
        // After one second of main-looper time, the scroller's 80 px end point becomes the view's
        // left edge.
        new DispatchRunnable(behavior, swiped, false).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(80, swiped.getLeft());
    }
}
