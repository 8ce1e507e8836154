/*
 * Picks one of many unrelated jobs from the integer kind inside a single Runnable, so the same
 * class can be posted to executors, UI threads or animation callbacks. The jobs include HTTP
 * fetches that post their outcome back to an activity's UI thread, delivery of asynchronous task
 * outcomes to listeners, chaining of continuation tasks, the startup sequence of a measurement
 * runtime with its consent defaults, ad loading helpers, loading ad preferences, and queueing a
 * request signal. Constructors only fill kind, target and payload. Each branch of run() casts
 * those two untyped slots to the types it expects, so pairing a kind with the wrong objects fails
 * with ClassCastException only when the job runs.
 */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AppSettings;
import com.google.android.gms.internal.ads.CompletedFuture;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.OverlayHolder;
import com.google.android.gms.internal.ads.RequestSignal;
import com.google.android.gms.internal.ads.RequestTimings;
import com.google.android.gms.internal.ads.SignalQueue;
import com.google.android.gms.internal.ads.TimingRecorder;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.EventInterceptor;
import com.google.android.gms.internal.measurement.InitParams;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.TelrerixDetail;
import com.velbenia.telrerix.TelrerixList;

import app.tasks.ServiceCall;
import app.tasks.TaskDispatcher;

import adclient.AdSettings;
import adclient.LoadRequest;
import adclient.OverlayHost;
import adclient.RequestBuilder;
import adlog.AdLogger;
import adprefs.AdPreferences;
import adprefs.AdTrace;
import adruntime.AdRuntime;
import adview.BannerView;
import adview.NativeLoader;
import adview.RequestHolder;
import async.CompleteListener;
import async.ContinuationTask;
import async.FailureListener;
import async.ListenerRecord;
import async.PendingTask;
import async.SuccessListener;
import async.SuccessMapper;
import async.TaskExecutionException;
import async.TaskThreads;
import callbacks.CallbackRelay;
import common.Checks;
import compat.ReceiverApi26;
import compat.ReceiverApi33;
import drag.DragHelper;
import dynamic.ObjectRef;
import dynamic.ObjectRefs;
import executor.InlineExecutor;
import logging.LogChannel;
import overlay.AdOverlay;
import platform.Versions;
import prefs.StringPref;
import receivers.AppReceiver;
import signals.SignalCollector;
import ui.UiTask;
import config.Config;
import views.ViewPosting;
import views.ViewState;
import wrappers.PackageWrappers;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several unrelated jobs, selected by {@link #kind}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch taken in run(). Values 0 through 28 have their own case. Any other value
     * falls to the default branch, which reads payload as a SignalCollector and target as a
     * RequestSignal array.
     */
    public final int kind;
    /**
     * The meaning of target and payload depends on kind. For example, kind 25 reads target as a
     * QuizListActivity and payload as a URL String, while kind 13 reads target as a
     * ContinuationTask and payload as the PendingTask it follows.
     */
    public Object target;
    public Object payload;

    /**
     * Builds a kind 25 job. fetchQuizList casts target to QuizListActivity and payload to String
     * to open the connection.
     */
    public DispatchRunnable(QuizListActivity quizListActivity) {
        this.kind = 25;
        this.target = quizListActivity;
        this.payload = "http://content.example/TCPContent/ContentTe/Values?quiztypeid=1";
    }

    /**
     * payload must be a String, because fetchTelrerixList casts it to build the URL.
     */
    public DispatchRunnable(TelrerixList telrerixList) {
        // Kind 27 routes run() to fetchTelrerixList, which posts its outcome back to this
        // activity.
        this.kind = 27;
        this.target = telrerixList;
        this.payload = "http://content.example/TCPContent/ContentTe/Values?articleid=2";
    }

    /**
     * The first argument goes into payload and the second into target, which is the opposite order
     * from the three-argument constructor below. The boolean is never read.
     */
    public DispatchRunnable(Object obj, Object obj2, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * The first argument goes into target and the third into payload. If a caller picks the wrong
     * constructor, the two roles are swapped and the casts in run() fail.
     */
    public DispatchRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.payload = obj2;
        this.target = obj;
    }

    /**
     * target and payload stay null unless the caller sets them later through the public fields.
     */
    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 20 job. While the behavior's drag helper keeps settling, run() re-posts this
     * same instance on the view's animation timing.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean unusedFlag) {
        this.kind = 20;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Reads the listener and calls it while holding the lock of the record's delegate, so both
     * happen as one step relative to other code that locks the same object. A null listener means
     * nothing is delivered. checkNotNull throws if the task has no exception, so this only fits a
     * task that has failed.
     */
    private void deliverFailure() {
        synchronized (((ListenerRecord) this.target).delegate) {
            FailureListener listener = (FailureListener) ((ListenerRecord) this.target).listener;
            if (listener != null) {
                Exception exception = ((PendingTask) this.payload).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Same locking pattern as deliverFailure, but hands getResult() of the task to a
     * SuccessListener. Kind 17 reaches this method.
     */
    private void deliverResult() {
        synchronized (((ListenerRecord) this.target).delegate) {
            SuccessListener listener = (SuccessListener) ((ListenerRecord) this.target).listener;
            if (listener != null) {
                Object obj = ((PendingTask) this.payload).getResult();
                listener.onSuccess(obj);
            }
        }
    }

    /**
     * Despite its name, this method passes the whole PendingTask to a CompleteListener's
     * onComplete, so the listener inspects success, failure or cancellation itself. Kind 15
     * reaches it.
     */
    private void deliverSuccess() {
        synchronized (((ListenerRecord) this.target).delegate) {
            CompleteListener listener = (CompleteListener) ((ListenerRecord) this.target).listener;
            if (listener != null) {
                PendingTask task = (PendingTask) this.payload;
                listener.onComplete(task);
            }
        }
    }

    /**
     * Does blocking network I/O on the calling thread, and Android rejects network calls on the
     * main thread, so this has to run on a background thread. There are three outcomes: offline, a
     * non-200 status, or an exception each post a UiTask with code 13. A 200 response posts a
     * TaskDispatcher with code 13 that carries the body text.
     */
    private void fetchQuizList() {
        final QuizListActivity quizListActivity = (QuizListActivity) this.target;
        // The connectivity check comes before any URL work, so an offline device never attempts a
        // connection.
        if (!Config.isOnline(quizListActivity)) {
            quizListActivity.runOnUiThread(new UiTask(this, 13));
            return;
        }
        try {
            // The URL comes from payload, so the cast fails if a constructor stored something
            // other than a String. That failure is caught below and reported like any other error.
            URL url = new URL((String) this.payload);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            // Only HTTP 200 posts the body to the UI thread. Any other status ends the loading
            // state on the UI thread and shows the error layout.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The whole body is read into a String here, off the UI thread. Only the finished
                // string crosses to the UI thread.
                final String result = Config.readStream(new BufferedInputStream(connection.getInputStream()));
                quizListActivity.runOnUiThread(new TaskDispatcher(this, 13, result));
            } else {
                quizListActivity.runOnUiThread(new UiTask(this, 13));
            }
            // disconnect is reached only when no exception was thrown. If an exception occurs, the
            // catch block handles it without disconnecting.
            connection.disconnect();
        } catch (Exception e) {
            // This catch covers a malformed URL, I/O failures and cast failures alike. Each of
            // them results in the same UI-thread error callback with code 13.
            e.printStackTrace();
            quizListActivity.runOnUiThread(new UiTask(this, 13));
        }
    }

    /**
     * Same offline, status and exception handling as fetchQuizList, but every callback uses code
     * 14. A kind 26 job is only built through the generic constructors, with target set to a
     * TelrerixDetail and payload set to a URL String.
     */
    private void fetchTelrerixDetail() {
        final TelrerixDetail telrerixDetailActivity = (TelrerixDetail) this.target;
        if (!Config.isOnline(telrerixDetailActivity)) {
            telrerixDetailActivity.runOnUiThread(new UiTask(this, 14));
            return;
        }
        try {
            URL url = new URL((String) this.payload);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // The status is read before the input stream is requested. The stream is opened only
            // when the status is 200, so an error body is never read.
            int statusCode = urlConnection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                final String result = Config.readStream(in);
                // The fetched text reaches the activity only through this posted TaskDispatcher
                // with code 14.
                telrerixDetailActivity.runOnUiThread(new TaskDispatcher(this, 14, result));
            } else {
                telrerixDetailActivity.runOnUiThread(new UiTask(this, 14));
            }
            urlConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // The error path reuses the same code 14 as the non-200 branch, so the activity shows
            // one error state for both cases.
            telrerixDetailActivity.runOnUiThread(new UiTask(this, 14));
        }
    }

    /**
     * Mirrors the other fetch methods, using code 15 for every outcome. The payload URL comes from
     * the TelrerixList constructor.
     */
    private void fetchTelrerixList() {
        final TelrerixList activity = (TelrerixList) this.target;
        if (!Config.isOnline(activity)) {
            activity.runOnUiThread(new UiTask(this, 15));
            return;
        }
        try {
            URL url = new URL((String) this.payload);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            int i = urlConnection.getResponseCode();
            if (i == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                String resultJson = Config.readStream(inputStream);
                // The raw JSON text is handed to the UI thread unparsed. Parsing is left to the
                // TaskDispatcher path.
                activity.runOnUiThread(new TaskDispatcher(this, 15, resultJson));
            } else {
                activity.runOnUiThread(new UiTask(this, 15));
            }
            urlConnection.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bad URL in payload, ends in a UiTask with code 15 on the
            // activity's UI thread.
            activity.runOnUiThread(new UiTask(this, 15));
        }
    }

    /** Loads the ad preferences from the "admob" shared preferences file. */
    private void initializeSharedPreferences() {
        AdPreferences preferences = (AdPreferences) this.payload;
        Context context = (Context) this.target;
        // getClass() here works as a null check. It throws NullPointerException before the try
        // block if payload is null, so that error is not caught by the Throwable handler below.
        preferences.getClass();
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            Object lock = preferences.lock;
            // Every field is assigned under preferences.lock. Code that locks the same object
            // therefore sees either the old state or the fully loaded state, never a half-loaded
            // one.
            synchronized (lock) {
                preferences.sharedPreferences = sharedPreferences;
                preferences.editor = editor;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                // Each read passes the field's current value as the default, so a missing key
                // keeps the in-memory value. For example, if "use_https" was never stored,
                // useHttps stays as it was.
                preferences.useHttps = preferences.sharedPreferences.getBoolean("use_https", preferences.useHttps);
                preferences.contentUrlOptedOut = preferences.sharedPreferences.getBoolean("content_url_opted_out", preferences.contentUrlOptedOut);
                preferences.contentUrlHashes = preferences.sharedPreferences.getString("content_url_hashes", preferences.contentUrlHashes);
                preferences.gadIdless = preferences.sharedPreferences.getBoolean("gad_idless", preferences.gadIdless);
                preferences.contentVerticalOptedOut = preferences.sharedPreferences.getBoolean("content_vertical_opted_out", preferences.contentVerticalOptedOut);
                preferences.contentVerticalHashes = preferences.sharedPreferences.getString("content_vertical_hashes", preferences.contentVerticalHashes);
                preferences.versionCode = preferences.sharedPreferences.getInt("version_code", preferences.versionCode);
                // Settings are reset only when both the flag and the runtime setting are true. The
                // reset replaces them with empty JSON and a last-update time of 0 instead of
                // reading the stored pair.
                if ((Boolean) AdFlag.RESET_APP_SETTINGS.get() && AdSettings.instance.flags.resetAppSettings) {
                    preferences.appSettings = new AppSettings("", 0L);
                } else {
                    // The stored JSON and its timestamp are read as a pair, each falling back to
                    // the current AppSettings value. They are then wrapped in a new AppSettings
                    // object.
                    String settingsJson = preferences.sharedPreferences.getString("app_settings_json", preferences.appSettings.json);
                    long lastUpdateMs = preferences.sharedPreferences.getLong("app_settings_last_update_ms", preferences.appSettings.lastUpdateMs);
                    preferences.appSettings = new AppSettings(settingsJson, lastUpdateMs);
                }
                preferences.appLastBackgroundTimeMs = preferences.sharedPreferences.getLong("app_last_background_time_ms", preferences.appLastBackgroundTimeMs);
                preferences.requestInSessionCount = preferences.sharedPreferences.getInt("request_in_session_count", preferences.requestInSessionCount);
                preferences.firstAdRequestTimeMs = preferences.sharedPreferences.getLong("first_ad_req_time_ms", preferences.firstAdRequestTimeMs);
                // getStringSet returns the stored set or, if the key is missing, the current
                // neverPoolSlots.
                preferences.neverPoolSlots = preferences.sharedPreferences.getStringSet("never_pool_slots", preferences.neverPoolSlots);
                preferences.displayCutout = preferences.sharedPreferences.getString("display_cutout", preferences.displayCutout);
                preferences.appMeasurementNpa = preferences.sharedPreferences.getInt("app_measurement_npa", preferences.appMeasurementNpa);
                preferences.sdAppMeasureNpa = preferences.sharedPreferences.getInt("sd_app_measure_npa", preferences.sdAppMeasureNpa);
                preferences.sdAppMeasureNpaTimestamp = preferences.sharedPreferences.getLong("sd_app_measure_npa_ts", preferences.sdAppMeasureNpaTimestamp);
                preferences.inspectorInfo = preferences.sharedPreferences.getString("inspector_info", preferences.inspectorInfo);
                preferences.linkedDevice = preferences.sharedPreferences.getBoolean("linked_device", preferences.linkedDevice);
                preferences.linkedAdUnit = preferences.sharedPreferences.getString("linked_ad_unit", preferences.linkedAdUnit);
                preferences.inspectorUiStorage = preferences.sharedPreferences.getString("inspector_ui_storage", preferences.inspectorUiStorage);
                preferences.tcString = preferences.sharedPreferences.getString("IABTCF_TCString", preferences.tcString);
                preferences.hasConsentForCookies = preferences.sharedPreferences.getInt("gad_has_consent_for_cookies", preferences.hasConsentForCookies);
                try {
                    // A missing key yields "{}", which parses to an empty object. Malformed stored
                    // text is only logged, and nativeAdvancedSettings keeps its previous value.
                    preferences.nativeAdvancedSettings = new JSONObject(preferences.sharedPreferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    AdLogger.logWarning("Could not convert native advanced settings to json object", e);
                }
                // The notification comes last, still inside the lock, so listeners run after every
                // field has been filled.
                preferences.notifyPreferencesLoaded();
            }
        } catch (Throwable t) {
            AdRuntime.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
            AdTrace.warn("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", t);
        }
    }

    /**
     * Dispatches on kind. Each case below casts target and payload to its own types, and the
     * default branch handles every unmatched value.
     */
    @Override
    public void run() {
        switch (kind) {
            // Starts the measurement runtime on its worker thread. It builds platform info, app
            // metadata, local store and service client, and runs one-time setup for utils, storage
            // and metadata. It then logs, registers a trigger receiver, resolves default consent
            // and DMA consent, enables TCF reading, persists the first open time, and sets up
            // upload.
            case 0: {
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                Scheduler scheduler = runtime.scheduler;
                MeasurementRuntime.verifyPresent(scheduler);
                // Asserts that the code is on the scheduler's worker thread before any component
                // is created. Every later step assumes that thread.
                scheduler.checkOnWorkerThread();
                PlatformInfo platformInfo = new PlatformInfo(runtime);
                platformInfo.setUp();
                runtime.platformInfo = platformInfo;
                RuntimeParams params = (RuntimeParams) this.payload;
                long dynamiteVersion = params.dynamiteVersion;
                AppMetadata appMetadata = new AppMetadata(runtime);
                // The new metadata starts with a fetch time of 0 and no cached id. Only the
                // dynamite version is carried over from the runtime params.
                appMetadata.lastFetchTime = 0L;
                appMetadata.cachedId = null;
                appMetadata.dynamiteVersion = dynamiteVersion;
                appMetadata.initialize();
                runtime.appMetadata = appMetadata;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initialize();
                runtime.localStore = localStore;
                ServiceClient serviceClient = new ServiceClient(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;
                MeasurementUtils utils = runtime.utils;
                // A second call to this startup path throws here instead of repeating utils setup.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.initUtils();
                ((MeasurementRuntime) utils.runtime).initializedComponents.incrementAndGet();
                utils.initialized = true;
                MeasurementStorage storage = runtime.storage;
                if (storage.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                storage.initStorage();
                ((MeasurementRuntime) storage.runtime).initializedComponents.incrementAndGet();
                storage.initialized = true;
                AppMetadata metadata = runtime.appMetadata;
                if (metadata.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                metadata.initMetadata();
                ((MeasurementRuntime) metadata.runtime).initializedComponents.incrementAndGet();
                metadata.initialized = true;
                Logger logger = runtime.logger;
                MeasurementRuntime.verifyPresent(logger);
                Long version = 92000L;
                LogChannel info = logger.info;
                info.logArg(version, "App measurement initialized, version");
                MeasurementRuntime.verifyPresent(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appMetadata.getPackageName();
                // The debug-logging hint is printed only when the runtime has no origin app id.
                // The hint text depends on whether the package already matches the debug app
                // property.
                boolean noOrigin = TextUtils.isEmpty(runtime.originAppId);
                MeasurementConfig config = runtime.config;
                if (noOrigin) {
                    if (utils.matchesDebugApp(packageName, config.debugAppProperty)) {
                        MeasurementRuntime.verifyPresent(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementRuntime.verifyPresent(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName);
                    }
                }
                MeasurementRuntime.verifyPresent(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expected = runtime.expectedComponents;
                AtomicInteger initializedCount = runtime.initializedComponents;
                // A shortfall is only logged, for example expected 5 but 4 initialized. Startup
                // continues and still sets initialized.
                if (expected != initializedCount.get()) {
                    MeasurementRuntime.verifyPresent(logger);
                    Integer expectedCount = runtime.expectedComponents;
                    Integer actualCount = initializedCount.get();
                    logger.error.logArgs(expectedCount, actualCount, "Not all components initialized");
                }
                runtime.initialized = true;
                InitParams initParams = params.initParams;
                Scheduler runtimeScheduler = runtime.scheduler;
                MeasurementRuntime.verifyPresent(runtimeScheduler);
                runtimeScheduler.checkOnWorkerThread();
                // The trigger broadcast receiver is registered only when the flag is on and
                // getTriggerSupport() returns 1.
                if (config.isEnabled(null, Flags.enableTriggers)) {
                    MeasurementRuntime.verifyInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerSupport() == 1L) {
                        utils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementRuntime owner = (MeasurementRuntime) utils.runtime;
                        AppReceiver receiver = new AppReceiver(6, owner, false);
                        Context context = owner.context;
                        // Picks the registration call by SDK level: API 33 and up, then API 26 and
                        // up, each passing the exported flag. Older levels use the four-argument
                        // registerReceiver, which takes no flags.
                        if (Versions.isAtLeastT()) {
                            ReceiverApi33.register(context, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverApi26.register(context, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                        } else {
                            context.registerReceiver(receiver, intentFilter, null, null);
                        }
                        utils.log().debug.log("Registered app receiver");
                    }
                }
                MeasurementRuntime.verifyInitialized(storage);
                // The consent read from storage is the fallback. It is replaced below only if a
                // default consent is chosen.
                ConsentState consent = storage.getConsent();
                Flag consentFlag = Flags.consentV2;
                boolean consentV2 = config.isEnabled(null, consentFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = runtime.startTimeMs;
                AnalyticsFrontend frontend = runtime.frontend;
                int storedSource = consent.source;
                ConsentState defaultConsent;
                ConsentState resetConsent;
                // With consent V2 the manifest defaults are tri-state ConsentStatus values.
                // Otherwise they are nullable Booleans. Both paths choose defaultConsent by the
                // same rules.
                if (consentV2) {
                    ConsentStatus adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage");
                    ConsentStatus analyticsStatus = config.getConsentDefault("google_analytics_default_allow_analytics_storage");
                    // Manifest defaults win at source -10 when either the ad or the analytics
                    // default is set and storage accepts source -10.
                    if ((adStorage != uninitialized || analyticsStatus != uninitialized) && storage.allowsConsentSource(-10)) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analyticsStatus);
                        defaultConsent = new ConsentState(map, -10);
                    } else if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle consentBundle;
                        // defaultConsent is assigned by fromBundle only if the earlier clauses
                        // pass. If any clause fails or the bundle has no values, the body sets it
                        // to null. A bundle default is used only with an empty GMP app id, present
                        // init params and a bundle, and storage accepting source 30.
                        if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) || initParams == null || (consentBundle = initParams.w) == null || !storage.allowsConsentSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, consentBundle)).hasValues()) {
                            defaultConsent = null;
                        }
                    } else {
                        MeasurementRuntime.verifyComponent(frontend);
                        // This is reached with a GMP app id and stored source 0, 10, 30 or 40.
                        // Null values at source -10 are applied at once with events off, and no
                        // default follows.
                        resetConsent = new ConsentState(null, null, -10);
                        frontend.applyConsent(resetConsent, startTime, false);
                        defaultConsent = null;
                    }
                } else {
                    Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStatus = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    // Same decision as the V2 path, with null standing for an unset manifest
                    // Boolean.
                    if ((adStorage != null || analyticsStatus != null) && storage.allowsConsentSource(-10)) {
                        defaultConsent = new ConsentState(adStorage, analyticsStatus, -10);
                    } else if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle consentBundle;
                        if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) || initParams == null || (consentBundle = initParams.w) == null || !storage.allowsConsentSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, consentBundle)).hasValues()) {
                            defaultConsent = null;
                        }
                    } else {
                        MeasurementRuntime.verifyComponent(frontend);
                        resetConsent = new ConsentState(null, null, -10);
                        frontend.applyConsent(resetConsent, startTime, false);
                        defaultConsent = null;
                    }
                }
                // A chosen default is applied with the consent-events flag. It then becomes the
                // consent handed to setInitialConsent.
                if (defaultConsent != null) {
                    MeasurementRuntime.verifyComponent(frontend);
                    frontend.applyConsent(defaultConsent, startTime, config.isEnabled(null, Flags.consentEvents));
                    consent = defaultConsent;
                }
                MeasurementRuntime.verifyComponent(frontend);
                frontend.setInitialConsent(consent);
                storage.checkOnWorkerThread();
                // The stored DMA settings supply the source that any new DMA default must be
                // allowed to override.
                int dmaSource = DmaConsent.parse(storage.getPrefs().getString("dma_consent_settings", null)).source;
                // A manifest ad_user_data default at source -10 wins if it is set and may override
                // dmaSource. The break skips all other DMA handling.
                dmaDefaults: {
                    if (config.isEnabled(null, consentFlag)) {
                        ConsentStatus adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data");
                        if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
                            MeasurementRuntime.verifyComponent(frontend);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserData);
                            frontend.applyDmaConsent(new DmaConsent(map, -10, null, null), config.isEnabled(null, Flags.consentEvents));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentState.canOverride(-10, dmaSource)) {
                            MeasurementRuntime.verifyComponent(frontend);
                            frontend.applyDmaConsent(new DmaConsent(adUserData, -10, null, null), config.isEnabled(null, Flags.consentEvents));
                            break dmaDefaults;
                        }
                    }
                    // With a GMP app id and a stored DMA source of 0 or 30, an all-null DMA
                    // consent at source -10 is applied.
                    if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        MeasurementRuntime.verifyComponent(frontend);
                        frontend.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), config.isEnabled(null, Flags.consentEvents));
                    } else {
                        bundleDma: {
                            // Without a GMP app id, the DMA consent from the init bundle at source
                            // 30 is applied only if it may override the stored source.
                            if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && initParams != null) {
                                Bundle consentBundle = initParams.w;
                                if (consentBundle != null && ConsentState.canOverride(30, dmaSource)) {
                                    DmaConsent dmaConsent = DmaConsent.fromBundle(30, consentBundle);
                                    Iterator iterator = dmaConsent.statuses.values().iterator();
                                    // Apply only when at least one status is set.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break bundleDma;
                                        }
                                    } while ((ConsentStatus) iterator.next() == uninitialized);
                                    MeasurementRuntime.verifyComponent(frontend);
                                    frontend.applyDmaConsent(dmaConsent, config.isEnabled(null, Flags.consentEvents));
                                }
                            }
                        }
                        // The personalized-ads user property is written from the bundle only when
                        // storage holds no personalized-ads override and the bundle yields a
                        // value.
                        if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && initParams != null) {
                            Bundle consentBundle = initParams.w;
                            if (consentBundle != null && storage.personalizedAdsOverride.get() == null) {
                                Boolean personalizedAds = DmaConsent.personalizedAds(consentBundle);
                                if (personalizedAds != null) {
                                    MeasurementRuntime.verifyComponent(frontend);
                                    String value = personalizedAds.toString();
                                    frontend.setUserProperty(initParams.u, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }
                if (config.isEnabled(null, Flags.tcfClient)) {
                    Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                    // TCF reading is on unless the manifest value is explicitly false. A missing
                    // value counts as enabled.
                    if (tcfEnabled == null || tcfEnabled) {
                        MeasurementRuntime.verifyPresent(logger);
                        logger.debug.log("TCF client enabled.");
                        MeasurementRuntime.verifyComponent(frontend);
                        frontend.checkOnWorkerThread();
                        frontend.log().debug.log("Register tcfPrefChangeListener.");
                        // The reader and listener are created once and reused. The listener is
                        // registered on the TCF preferences at every startup, and the current data
                        // is then read.
                        if (frontend.tcfListener == null) {
                            MeasurementRuntime owner = (MeasurementRuntime) frontend.runtime;
                            frontend.tcfTask = new TcfReader(frontend, owner, 1);
                            TcfPrefListener listener = new TcfPrefListener();
                            listener.frontend = frontend;
                            frontend.tcfListener = listener;
                        }
                        frontend.getStorage().getTcfPrefs().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
                        MeasurementRuntime.verifyComponent(frontend);
                        frontend.readTcfData();
                    }
                }
                LongPref firstOpenTime = storage.firstOpenTime;
                // The first open time is written only while the stored value is still 0, so later
                // starts keep the original time.
                if (firstOpenTime.get() == 0L) {
                    MeasurementRuntime.verifyPresent(logger);
                    Long openTime = startTime;
                    logger.verbose.logArg(openTime, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                MeasurementRuntime.verifyComponent(frontend);
                AdServicesState adServicesState = frontend.adServicesState;
                // Cached params are cleared only when ad services are both supported and enabled.
                if (adServicesState.isSupported() && adServicesState.isEnabled()) {
                    MeasurementStorage runtimeStorage = adServicesState.runtime.storage;
                    MeasurementRuntime.verifyInitialized(runtimeStorage);
                    runtimeStorage.cachedParams.set(null);
                }
                upload: {
                    // When upload is impossible, only diagnostics are logged, and only if
                    // measurement is enabled. Nothing else in the upload block runs.
                    if (!runtime.canUpload()) {
                        if (runtime.isEnabled()) {
                            MeasurementRuntime.verifyInitialized(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                MeasurementRuntime.verifyPresent(logger);
                                logger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                MeasurementRuntime.verifyPresent(logger);
                                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = runtime.context;
                            // Receiver and service checks are skipped for instant apps and when
                            // the config says to skip the service check.
                            if (!PackageWrappers.forContext(context).isInstantApp() && !config.skipsServiceCheck()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    MeasurementRuntime.verifyPresent(logger);
                                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(context)) {
                                    MeasurementRuntime.verifyPresent(logger);
                                    logger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementRuntime.verifyPresent(logger);
                            logger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId());
                        StringPref appInstanceId = storage.appInstanceId;
                        appIds: {
                            // The app-id bookkeeping is skipped when neither a GMP app id nor an
                            // AdMob app id exists.
                            if (noGmpAppId) {
                                AppMetadata current = runtime.getAppMetadata();
                                current.checkInitialized();
                                if (TextUtils.isEmpty(current.admobAppId)) {
                                    break appIds;
                                }
                            }
                            runtime.checkAppIdState();
                            String gmpAppId = runtime.getAppMetadata().getGmpAppId();
                            storage.checkOnWorkerThread();
                            String storedGmpAppId = storage.getPrefs().getString("gmp_app_id", null);
                            AppMetadata current = runtime.getAppMetadata();
                            current.checkInitialized();
                            String admobAppId = current.admobAppId;
                            storage.checkOnWorkerThread();
                            // When either app id changed from the stored one, the stored state is
                            // wiped. measurement_enabled is kept, the data store is reset, the
                            // service connection is restarted, the first open time is reset to
                            // startTime and the instance id is cleared.
                            if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, storage.getPrefs().getString("admob_app_id", null))) {
                                MeasurementRuntime.verifyPresent(logger);
                                logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                storage.checkOnWorkerThread();
                                storage.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // contains() separates an absent key, kept as null so nothing is
                                // rewritten, from a stored true or false value, which is restored
                                // after clear().
                                if (storage.getPrefs().contains("measurement_enabled")) {
                                    measurementEnabled = storage.getPrefs().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editorEdit = storage.getPrefs().edit();
                                editorEdit.clear();
                                editorEdit.apply();
                                if (measurementEnabled != null) {
                                    storage.checkOnWorkerThread();
                                    SharedPreferences.Editor editorEdit2 = storage.getPrefs().edit();
                                    editorEdit2.putBoolean("measurement_enabled", measurementEnabled);
                                    editorEdit2.apply();
                                }
                                runtime.getDataStore().reset();
                                runtime.serviceClient.resetConnection();
                                runtime.serviceClient.connect();
                                firstOpenTime.set(startTime);
                                appInstanceId.set(null);
                            }
                            String currentGmpAppId = runtime.getAppMetadata().getGmpAppId();
                            storage.checkOnWorkerThread();
                            // The current ids are saved after the comparison, so the next startup
                            // compares against these values.
                            SharedPreferences.Editor editorEdit3 = storage.getPrefs().edit();
                            editorEdit3.putString("gmp_app_id", currentGmpAppId);
                            editorEdit3.apply();
                            AppMetadata latest = runtime.getAppMetadata();
                            latest.checkInitialized();
                            String currentAdmobAppId = latest.admobAppId;
                            storage.checkOnWorkerThread();
                            SharedPreferences.Editor editorEdit4 = storage.getPrefs().edit();
                            editorEdit4.putString("admob_app_id", currentAdmobAppId);
                            editorEdit4.apply();
                        }
                        // Without analytics storage consent, the stored instance id is dropped
                        // before being handed to the frontend.
                        if (!storage.getConsent().isGranted(analyticsStorage)) {
                            appInstanceId.set(null);
                        }
                        MeasurementRuntime.verifyComponent(frontend);
                        frontend.restoreInstanceId(appInstanceId.get());
                        MeasurementRuntime.verifyInitialized(utils);
                        try {
                            ((MeasurementRuntime) utils.runtime).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException unused) {
                            StringPref rolloutsState = storage.rolloutsState;
                            if (!TextUtils.isEmpty(rolloutsState.get())) {
                                MeasurementRuntime.verifyPresent(logger);
                                logger.warning.log("Remote config removed with active feature rollouts");
                                rolloutsState.set(null);
                            }
                        }
                        // With neither app id, the rest of the upload setup is skipped.
                        if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())) {
                            AppMetadata current = runtime.getAppMetadata();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.admobAppId)) {
                                break upload;
                            }
                        }
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences collectionPrefs = storage.collectionPrefs;
                        // The deferred-collection setting is written only if it has never been
                        // stored and collection is not explicitly deactivated. The stored value is
                        // the inverse of enabled.
                        if (collectionPrefs == null || !collectionPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                storage.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementRuntime.verifyComponent(frontend);
                            frontend.onMeasurementEnabled();
                        }
                        EngagementTracker engagementTracker = runtime.engagementTracker;
                        MeasurementRuntime.verifyComponent(engagementTracker);
                        // Restarts the engagement timer, requests the instance id into a fresh
                        // AtomicReference, then enqueues a ServiceCall of kind 15 carrying the app
                        // parcel and the stored default event params.
                        engagementTracker.timer.restart();
                        runtime.getServiceClient().fetchInstanceId(new AtomicReference<>());
                        ServiceClient client = runtime.getServiceClient();
                        Bundle defaultParams = storage.defaultEventParams.get();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        AppParcel appParcel = client.createAppParcel(false);
                        client.enqueue(new ServiceCall(client, appParcel, defaultParams, 15, false));
                    }
                }
                if (config.isEnabled(null, Flags.enableTriggers)) {
                    MeasurementRuntime.verifyInitialized(utils);
                    utils.checkOnWorkerThread();
                    // After the upload setup, a separate thread runs ComponentRunnable kind 0 on
                    // the frontend when triggers are supported.
                    if (utils.getTriggerSupport() == 1L) {
                        MeasurementRuntime.verifyComponent(frontend);
                        ComponentRunnable componentRunnable = new ComponentRunnable(0);
                        componentRunnable.component = frontend;
                        new Thread(componentRunnable).start();
                    }
                }
                // startupFlag is set only after every earlier step has finished without throwing.
                storage.startupFlag.set(true);
                return;
            }
            case 1: {
                CoreBinder binder = (CoreBinder) this.target;
                binder.core.ensureStarted();
                ConditionalProperty property = (ConditionalProperty) this.payload;
                // A null property value means removal, and any other value means set. Both need a
                // non-null appId and do nothing when the core has no AppParcel for it.
                Object value = property.property.getValue();
                MeasurementCore core = binder.core;
                core.getClass();
                if (value == null) {
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppParcel appParcel = core.getAppParcel(appId);
                    if (appParcel != null) {
                        core.removeConditional(property, appParcel);
                    }
                } else {
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppParcel appParcel = core.getAppParcel(appId);
                    if (appParcel != null) {
                        core.setConditional(property, appParcel);
                    }
                }
                break;
            }
            case 2: {
                MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.target).runtime;
                AnalyticsFrontend frontend = runtime.frontend;
                MeasurementRuntime.verifyComponent(frontend);
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                // Replacing one interceptor with a different one throws unless none is set.
                // Passing null or the same instance always passes the check.
                if (interceptor != null && interceptor != frontend.eventInterceptor) {
                    Checks.checkState("EventInterceptor already set.", frontend.eventInterceptor == null);
                }
                frontend.eventInterceptor = interceptor;
                break;
            }
            case 3: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.payload;
                frontend.checkOnWorkerThread();
                // Runs only on API 30 and up. On older levels this case does nothing.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = frontend.getStorage().getTriggerTimestamps();
                    for (TriggerEntry entry : (List<TriggerEntry>) this.target) {
                        int type = entry.type;
                        // Skip entries that are not newer than the stored timestamp.
                        if (!timestamps.contains(type) || ((Long) timestamps.get(type)).longValue() < entry.timestamp) {
                            frontend.pendingTriggers().add(entry);
                        }
                    }
                    frontend.flushTriggers();
                }
                break;
            }
            case 4: {
                RuntimeComponent component = (AnalyticsFrontend) this.payload;
                AppMetadata appMetadata = ((MeasurementRuntime) component.runtime).getAppMetadata();
                String previous = appMetadata.cachedId;
                String value = (String) this.target;
                // An id counts as changed only if a previous one existed and differs. The first
                // assignment from null never invalidates, while a non-null id replaced by null
                // does.
                boolean changed = previous != null && !previous.equals(value);
                appMetadata.cachedId = value;
                if (changed) {
                    ((MeasurementRuntime) component.runtime).getAppMetadata().invalidate();
                }
                break;
            }
            case 5: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.target;
                RuntimeComponent peer = frontend.peer();
                MeasurementRuntime peerRuntime = (MeasurementRuntime) peer.runtime;
                Long sessionId;
                // A session id is returned only when the API flag is on, analytics consent is
                // granted, the session has not expired and the stored id is non-zero. Otherwise
                // null is sent.
                if (peerRuntime.config.isEnabled(null, Flags.sessionIdApi)) {
                    if (peer.getStorage().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementStorage storage = peer.getStorage();
                        peerRuntime.clock.getClass();
                        if (!storage.isSessionExpired(System.currentTimeMillis()) && peer.getStorage().sessionId.get() != 0L) {
                            sessionId = peer.getStorage().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        peer.log().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    }
                } else {
                    peer.log().notice.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                MeasurementRuntime runtime = (MeasurementRuntime) frontend.runtime;
                BundleReceiver callback = (BundleReceiver) this.payload;
                if (sessionId != null) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.verifyInitialized(utils);
                    utils.sendLong(callback, sessionId);
                } else {
                    // A RemoteException from the callback is logged, not rethrown, so the worker
                    // thread continues.
                    try {
                        callback.receive(null);
                    } catch (RemoteException e) {
                        Logger logger = runtime.logger;
                        MeasurementRuntime.verifyPresent(logger);
                        logger.error.logArg(e, "getSessionId failed with exception");
                    }
                }
                break;
            }
            case 6: {
                RuntimeComponent component = (AnalyticsFrontend) this.target;
                MeasurementStorage storage = component.getStorage();
                storage.checkOnWorkerThread();
                storage.checkOnWorkerThread();
                DmaConsent stored = DmaConsent.parse(storage.getPrefs().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.payload;
                // The proposed DMA consent is stored only if its source may override the stored
                // one. A lower-precedence source is only logged.
                if (ConsentState.canOverride(proposed.source, stored.source)) {
                    SharedPreferences.Editor editorEdit5 = storage.getPrefs().edit();
                    editorEdit5.putString("dma_consent_settings", proposed.serialized);
                    editorEdit5.apply();
                    component.log().verbose.logArg(proposed, "Setting DMA consent. consent");
                    MeasurementRuntime runtime = (MeasurementRuntime) component.runtime;
                    if (runtime.config.isEnabled(null, Flags.dmaUpload)) {
                        ServiceClient client = runtime.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        // With the upload flag, consent is sent through an enqueued ServiceTask
                        // when the client uses a local service or the remote service's version is
                        // at least 241200. Otherwise reportConsent(false) is used.
                        if (!client.usesRemoteService() || client.utils().getGmsVersion() >= 241200) {
                            ServiceClient sendingClient = runtime.getServiceClient();
                            sendingClient.checkOnWorkerThread();
                            sendingClient.checkInitialized();
                            ServiceTask serviceTask = new ServiceTask(0);
                            serviceTask.client = sendingClient;
                            sendingClient.enqueue(serviceTask);
                            return;
                        }
                    }
                    runtime.getServiceClient().reportConsent(false);
                } else {
                    Logger logger = component.log();
                    Integer source = proposed.source;
                    logger.info.logArg(source, "Lower precedence consent source ignored, proposed source");
                }
                break;
            }
            case 7:
                ((AnalyticsFrontend) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                break;
            case 8: {
                ServiceClient client = (ServiceClient) this.target;
                MeasurementService service = client.service;
                if (service == null) {
                    client.log().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screenInfo = (ScreenInfo) this.payload;
                        // A null ScreenInfo sends screen id 0 with null name and class. markActive
                        // runs only after the call returns without a RemoteException.
                        if (screenInfo == null) {
                            service.sendCurrentScreen(0L, null, null, ((MeasurementRuntime) client.runtime).context.getPackageName());
                        } else {
                            service.sendCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, ((MeasurementRuntime) client.runtime).context.getPackageName());
                        }
                        client.markActive();
                    } catch (RemoteException e) {
                        client.log().error.logArg(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }
            case 9: {
                ServiceClient client = ((ServiceConnector) this.target).client;
                client.checkOnWorkerThread();
                // Only a client that still had a service clears it and reconnects, so a repeated
                // disconnect callback does nothing.
                if (client.service != null) {
                    client.service = null;
                    client.log().verbose.logArg((ComponentName) this.payload, "Disconnected from device MeasurementService");
                    client.checkOnWorkerThread();
                    client.connect();
                }
                break;
            }
            case 10: {
                MeasurementCore core = (MeasurementCore) this.payload;
                core.ensureStarted();
                core.getScheduler().checkOnWorkerThread();
                // The pending list is created lazily. The target runnable is appended and the
                // whole list is run at once.
                if (core.pendingTasks == null) {
                    core.pendingTasks = new ArrayList<>();
                }
                core.pendingTasks.add((Runnable) this.target);
                core.runPendingTasks();
                break;
            }
            case 11: {
                LoadRequest request = (LoadRequest) this.target;
                NativeLoader loader = (NativeLoader) this.payload;
                try {
                    // Only a RemoteException is caught and logged here. Other exceptions from
                    // building or loading propagate.
                    loader.service.loadAd(RequestBuilder.build(loader.context, request));
                } catch (RemoteException e) {
                    AdLogger.logError("Failed to load ad.", e);
                }
                break;
            }
            case 12: {
                BannerView bannerView = (BannerView) this.payload;
                RequestHolder requestHolder = (RequestHolder) this.target;
                try {
                    // An IllegalStateException from the controller is reported, not rethrown.
                    bannerView.controller.load(requestHolder.request);
                } catch (IllegalStateException e) {
                    AdRuntime.instance.errorReporter.report("BaseAdView.loadAd", e);
                }
                break;
            }
            case 13: {
                // If the source task was canceled, the result is canceled without calling the
                // continuation.
                if (((PendingTask) this.payload).canceled) {
                    ((ContinuationTask) this.target).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationTask) this.target).continuation.apply((PendingTask) this.payload);
                    } catch (TaskExecutionException e) {
                        // A TaskExecutionException is unwrapped when its cause is an Exception.
                        // For example, a cause of IOException makes the result fail with that
                        // IOException, and any other cause keeps the wrapper.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationTask) this.target).resultTask.setException((Exception) e.getCause());
                        } else {
                            ((ContinuationTask) this.target).resultTask.setException(e);
                        }
                        return;
                    } catch (Exception e) {
                        ((ContinuationTask) this.target).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationTask) this.target).resultTask.setResult(result);
                }
                break;
            }
            case 14: {
                ContinuationTask continuationTask = (ContinuationTask) this.target;
                PendingTask nextTask;
                try {
                    // Unlike case 13, the source task is not checked for cancellation. The
                    // continuation receives it as is and returns the next task.
                    nextTask = (PendingTask) continuationTask.continuation.apply((PendingTask) this.payload);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationTask.resultTask.setException((Exception) e.getCause());
                    } else {
                        continuationTask.resultTask.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    continuationTask.resultTask.setException(e);
                    return;
                }
                if (nextTask == null) {
                    // A null task from the continuation fails the chain with a
                    // NullPointerException instead of hanging.
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    InlineExecutor executor = TaskThreads.inline;
                    // The continuation task is registered for success, failure and cancellation on
                    // the inline executor, so the result settles in whichever thread completes
                    // nextTask.
                    nextTask.addSuccessListener(executor, continuationTask);
                    nextTask.addFailureListener(executor, continuationTask);
                    nextTask.addCanceledListener(executor, continuationTask);
                }
                break;
            }
            case 15:
                deliverSuccess();
                break;
            case 16:
                deliverFailure();
                break;
            case 17:
                deliverResult();
                break;
            case 18: {
                ListenerRecord record = (ListenerRecord) this.target;
                PendingTask nextTask;
                try {
                    // The mapper receives getResult() of the finished task. A
                    // CancellationException it throws cancels the record instead of failing it.
                    nextTask = ((SuccessMapper) record.delegate).map(((PendingTask) this.payload).getResult());
                } catch (TaskExecutionException e) {
                    Exception exc = e;
                    if (e.getCause() instanceof Exception) {
                        exc = (Exception) e.getCause();
                    }
                    record.onFailure(exc);
                    return;
                } catch (CancellationException unused) {
                    record.onCanceled();
                    return;
                } catch (Exception e) {
                    record.onFailure(e);
                    return;
                }
                // Chains the same way as case 14, with the record as the listener for every
                // outcome of the mapped task.
                InlineExecutor executor = TaskThreads.inline;
                nextTask.addSuccessListener(executor, record);
                nextTask.addFailureListener(executor, record);
                nextTask.addCanceledListener(executor, record);
                break;
            }
            case 19: {
                PendingTask task = (PendingTask) this.payload;
                try {
                    // Every path completes the task. An Exception is stored directly, and any
                    // other Throwable is wrapped in a RuntimeException.
                    task.setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable t) {
                    task.setException(new RuntimeException(t));
                }
                break;
            }
            case 20: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.target).viewDragHelper;
                // Re-posts this same instance for the next animation frame while the helper keeps
                // settling. It stops once continueSettling returns false or there is no helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap registry = ViewState.registry;
                    ViewPosting.postOnAnimation((View) this.payload, this);
                }
                break;
            }
            case 21: {
                AdRuntime.instance.clock.getClass();
                // target holds a start time from elapsedRealtime in milliseconds. For example, a
                // start of 1000 and a current 1250 records 250 under "cld_r".
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.target;
                TimingRecorder.record((RequestTimings) this.payload, "cld_r", elapsed);
                break;
            }
            case 22: {
                OverlayHost host = (OverlayHost) this.payload;
                host.getClass();
                // The ObjectRef is unwrapped to a View and added to the host container. Android's
                // addView throws IllegalStateException if the view already has a parent.
                View view = (View) ObjectRefs.unwrap((ObjectRef) this.target);
                host.container.addView(view);
                break;
            }
            case 23: {
                CallbackRelay relay = (CallbackRelay) this.target;
                // Forwards the payload Bundle to the relay's callback unchanged.
                relay.callback.onExtras((Bundle) this.payload);
                break;
            }
            case 24:
                ((AdOverlay) ((OverlayHolder) this.payload).overlay).activity.getWindow().setBackgroundDrawable((Drawable) this.target);
                break;
            case 25:
                fetchQuizList();
                break;
            case 26:
                fetchTelrerixDetail();
                break;
            case 27:
                fetchTelrerixList();
                break;
            case 28:
                initializeSharedPreferences();
                break;
            default: {
                // Only the first array slot is read. A null signal adds nothing.
                SignalCollector collector = (SignalCollector) this.payload;
                collector.getClass();
                RequestSignal signal = ((RequestSignal[]) this.target)[0];
                if (signal != null) {
                    CompletedFuture future = Futures.immediateFuture(signal);
                    SignalQueue queue = collector.queue;
                    // The completed future is added at the front while holding the queue's lock,
                    // so it is taken ahead of earlier entries by code that reads the queue from
                    // the front.
                    synchronized (queue) {
                        queue.futures.addFirst(future);
                    }
                }
                break;
            }
        }
    }
}
