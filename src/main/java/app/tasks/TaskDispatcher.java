/*
 * Runs one of many small deferred actions as a single Runnable, chosen by the integer kind given
 * at construction. Each branch casts target and payload to the types it expects. Branches cover
 * several jobs: passing on future results and cancellation, giving a provider its value, running
 * code under a thread policy, sending results to a completer or handler, and parsing JSON replies
 * into the app's list and detail screens. Nothing is shared between branches except the three
 * final fields. A dispatcher built with a kind that does not match its objects fails with a
 * ClassCastException only when run() reaches that cast.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixDetail;
import com.velbenia.telrerix.TelrerixList;

import app.callables.CallableTask;
import app.components.LazySetHolder;
import app.components.SingletonProvider;
import app.concurrent.InnerFuture;
import config.Config;
import app.constraints.ConstraintListener;
import app.events.Priority;
import app.executors.TaskCompleter;
import app.executors.ThreadTask;
import app.fonts.FontCallback;
import app.futures.CancellationState;
import app.futures.ResultFuture;
import imageloading.ImageLoader;
import imageloading.ImageRequest;
import imageloading.ImageOptions;
import app.inject.Provider;
import app.inject.ProviderCallback;
import app.lambdas.ContextRunnable;
import app.listeners.ItemClickListener;
import app.logging.LogTags;
import app.os.HandlerFactory;
import app.telrerix.ui.AppLinkClickListener;
import app.telrerix.ui.ThumbnailAdapter;
import app.results.TaskResultHandler;
import app.senders.EventSender;
import app.sources.TaskSource;
import app.task.DispatchRunnable;
import app.task.IntentHandler;
import app.trackers.StateTracker;
import app.transport.EventTransport;
import app.transport.SendContext;
import app.transport.TransportService;
import app.work.RetryResult;
import app.workutils.ForegroundWorker;
import app.workutils.WorkerRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(): 0 to 17 map to explicit cases, and any other value falls to the
     * default branch, which treats target as a TaskSource.
     */
    public final int kind;
    /**
     * The object acted on, whose type depends on kind, for example a ConstraintTrackingWorker for
     * kind 8 or a DispatchRunnable wrapping an activity for kinds 13 to 15.
     */
    public final Object target;
    /**
     * The second argument for the chosen branch, such as an InnerFuture, a Provider, a
     * CountDownLatch or a JSON response string.
     */
    public final Object payload;

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Adds a provider to a LazySetHolder while holding the holder's lock, so the check of values
     * and the insert happen as one step with respect to other threads that lock the same holder.
     */
    private final void addToLazySet() {
        LazySetHolder lazySetHolder = (LazySetHolder) this.target;
        Provider provider = (Provider) this.payload;
        Object value = provider;
        synchronized (lazySetHolder) {
            Set set;
            // Before the set is materialized the provider itself is queued, afterwards its value is added.
            if (lazySetHolder.values == null) {
                set = lazySetHolder.pendingProviders;
            } else {
                set = lazySetHolder.values;
                // Once values exists, the provider is resolved right away, so get() runs inside
                // the synchronized block; a slow or blocking provider delays other threads waiting
                // on the holder.
                value = provider.get();
            }
            set.add(value);
        }
    }

    /**
     * Decides under the worker's lock whether the inner future's outcome is forwarded or replaced
     * by a retry result, so a concurrent change to areConstraintsUnmet cannot land between the
     * check and the set.
     */
    private final void forwardInnerFuture() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        InnerFuture innerFuture = (InnerFuture) this.payload;
        synchronized (constraintTrackingWorker.lock) {
            if (constraintTrackingWorker.areConstraintsUnmet) {
                ResultFuture future = constraintTrackingWorker.future;
                // When constraints were lost, the worker's future gets a RetryResult instead of
                // the inner work's outcome, and innerFuture is left untouched here.
                future.setResult(new RetryResult());
            } else {
                // Otherwise the worker's future follows innerFuture and finishes with its result
                // or failure.
                constraintTrackingWorker.future.setFuture(innerFuture);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WorkerHolder workerHolder = (WorkerHolder) this.target;
                Future innerFuture = (InnerFuture) this.payload;
                // Passes cancellation of the outer result future on to the inner one; if the outer
                // future is not cancelled, nothing is done and the inner future runs on.
                if (workerHolder.resultFuture.state instanceof CancellationState) {
                    innerFuture.cancel(true);
                }
                return;
            case 1:
                ((FontCallback) this.target).deliver((Typeface) this.payload);
                return;
            case 2:
                List<ConstraintListener> list = (List) this.target;
                StateTracker stateTracker = (StateTracker) this.payload;
                Iterator<ConstraintListener> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ConstraintListener listener = iterator.next();
                    // currentState is read again on each pass, so every listener is given the
                    // tracker's value at the time it is reached, which can differ between
                    // listeners if the tracker changes during the loop.
                    Object obj = stateTracker.currentState;
                    listener.currentValue = obj;
                    listener.updateCallback(listener.callback, obj);
                }
                return;
            case 3:
                SingletonProvider singletonProvider = (SingletonProvider) this.target;
                Provider provider = (Provider) this.payload;
                // A second provide() fails here before anything is changed, because delegate is no
                // longer the EMPTY marker after the first call.
                if (singletonProvider.delegate != SingletonProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderCallback callback;
                // The pending callback is taken and cleared and the delegate is stored under the
                // lock, so only the first caller gets the callback; the callback then runs outside
                // the lock.
                synchronized (singletonProvider) {
                    callback = singletonProvider.callback;
                    singletonProvider.callback = null;
                    singletonProvider.delegate = provider;
                }
                callback.onProvided(provider);
                return;
            case 4:
                addToLazySet();
                return;
            case 5:
                ThreadTask threadTask = (ThreadTask) this.target;
                // Priority and StrictMode policy are applied to the current thread before the
                // payload runs, so the payload inherits both; a null policy leaves the thread's
                // existing policy in place.
                android.os.Process.setThreadPriority(threadTask.priority);
                StrictMode.ThreadPolicy threadPolicy = threadTask.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 6:
                Callable callable = (Callable) this.target;
                CallableTask callableTask = (CallableTask) this.payload;
                // The callable's return value completes the task, and any Exception it throws
                // fails the task instead of escaping run(); Errors are not caught.
                try {
                    Object call = callable.call();
                    ((TaskCompleter) callableTask.completer).complete(call);
                    return;
                } catch (Exception e) {
                    ((TaskCompleter) callableTask.completer).fail(e);
                    return;
                }
            case 7:
                ForegroundWorker foregroundWorker = (ForegroundWorker) this.target;
                ResultFuture resultFuture = (ResultFuture) this.payload;
                // If the worker's own future is already cancelled, the foreground-info future is
                // cancelled rather than requested, so getForegroundInfoAsync is never called for a
                // cancelled worker.
                if (!(foregroundWorker.future.state instanceof CancellationState)) {
                    resultFuture.setFuture(foregroundWorker.worker.getForegroundInfoAsync());
                } else {
                    resultFuture.cancel(true);
                }
                return;
            case 8:
                forwardInnerFuture();
                return;
            case 9:
                EventSender sender = (EventSender) this.target;
                sender.getClass();
                // The upload attempt is wrapped so that an SQLException is swallowed; execution
                // always reaches the countDown below, so a thread waiting on the latch is released
                // whether the upload worked or failed.
                try {
                    EventTransport transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transport instanceof EventTransport) {
                        // The transport's send context is copied with HIGHEST priority before
                        // being passed to the uploader.
                        SendContext sendContext = transport.context.withPriority(priority);
                        TransportService.getInstance().uploader.upload(sendContext, 1);
                    } else {
                        // A transport of an unexpected kind is only logged at WARN level, and only
                        // when that tag is loggable; no upload happens in that case.
                        String tag = LogTags.tagFor("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (SQLException unused) {
                }
                ((CountDownLatch) this.payload).countDown();
                return;
            case 10:
                JobParameters jobParameters = (JobParameters) this.payload;
                ((JobInfoSchedulerService) this.target).jobFinished(jobParameters, false);
                return;
            case 11:
                Runnable runnable = (Runnable) this.payload;
                WorkerRunner workerRunner = (WorkerRunner) this.target;
                workerRunner.getClass();
                // The finally block calls scheduleNext even when the runnable throws, so the next
                // queued task still starts and the queue does not stall on one failure.
                try {
                    runnable.run();
                    return;
                } finally {
                    workerRunner.scheduleNext();
                }
            case 12:
                ((ProfileInstallerInitializer) this.target).getClass();
                // On API 28 and later an asynchronous main-looper handler is used; earlier
                // versions get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Context context = (Context) this.payload;
                // The delay is 5000 plus a random 0 to 999 ms, so the ContextRunnable runs between
                // 5.000 and 5.999 seconds later.
                handler.postDelayed(new ContextRunnable(context, 1), new Random().nextInt(1000) + 5000);
                return;
            case 13:
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.target;
                QuizListActivity quizListActivity = (QuizListActivity) dispatchRunnable.target;
                String str = (String) this.payload;
                // Any failure below, such as malformed JSON, a missing key or a non-numeric
                // QuizDetailsID, sends control to the catch, which dismisses the dialog and makes
                // contentLayout visible again.
                try {
                    // contentLayout is hidden (8 is View.GONE) before parsing; it is shown again
                    // only on failure.
                    quizListActivity.contentLayout.setVisibility(8);
                    quizListActivity.loadingDialog.dismiss();
                    JSONObject jSONObject = new JSONObject(str);
                    JSONArray jSONArray = jSONObject.getJSONArray("QuizList");
                    // quizIndexes is allocated fresh with one slot per JSON entry and quizItems is
                    // cleared, so a failure partway through the loop leaves both holding only the
                    // entries parsed so far.
                    quizListActivity.quizIndexes = new int[jSONArray.length()];
                    quizListActivity.quizItems.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        String string = jSONObject2.getString("QuizDetailsID");
                        String string2 = jSONObject2.getString("QuizTitle");
                        String string3 = jSONObject2.getString("QuizURL");
                        String string4 = jSONObject2.getString("ImageURL");
                        HashMap hashMap = new HashMap();
                        hashMap.put("QuizDetailsID", string);
                        hashMap.put("Title", string2);
                        hashMap.put("QuizURL", string3);
                        hashMap.put("ImageURL", string4);
                        // Slot i of quizIndexes holds the parsed id of the item at position i in
                        // quizItems, so a list position can be mapped straight to its quiz id.
                        quizListActivity.quizIndexes[i] = Integer.parseInt(string);
                        quizListActivity.quizItems.add(hashMap);
                    }
                    ArrayList arrayList = quizListActivity.quizItems;
                    // The adapter reads the same quizItems list object, not a copy, so later
                    // changes to that list show up in the adapter.
                    ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(1);
                    thumbnailAdapter.articles = arrayList;
                    thumbnailAdapter.inflater = (LayoutInflater) quizListActivity.getSystemService("layout_inflater");
                    quizListActivity.quizListView.setAdapter(thumbnailAdapter);
                    // Clicks are routed back through the same DispatchRunnable, with 3 as the
                    // listener's mode argument.
                    quizListActivity.quizListView.setOnItemClickListener(new ItemClickListener(dispatchRunnable, 3));
                    return;
                } catch (Exception unused2) {
                    quizListActivity.loadingDialog.dismiss();
                    quizListActivity.contentLayout.setVisibility(0);
                    return;
                }

            case 14:
                DispatchRunnable dispatchRunnable2 = (DispatchRunnable) this.target;
                TelrerixDetail telrerixDetail = (TelrerixDetail) dispatchRunnable2.target;
                String str2 = (String) this.payload;
                // The first try only parses the reply and starts the image load; on any failure it
                // dismisses the dialog, shows errorLayout and returns, so the text fields below
                // are never filled.
                try {
                    telrerixDetail.errorLayout.setVisibility(8);
                    telrerixDetail.progressDialog.dismiss();
                    JSONObject jSONObject3 = new JSONObject(str2);
                    // Only the first element of ArticleData is used; an empty array throws and
                    // takes the error path.
                    telrerixDetail.articleJson = jSONObject3.getJSONArray("ArticleData").getJSONObject(0);
                    String string5 = telrerixDetail.articleJson.getString("Title");
                    telrerixDetail.articleTitle = string5;
                    telrerixDetail.articleContent = telrerixDetail.articleJson.getString("Description");
                    telrerixDetail.articleSummary = telrerixDetail.articleJson.getString("URL");
                    telrerixDetail.imageUrl = telrerixDetail.articleJson.getString("ImageURL");
                    telrerixDetail.imageHeight = telrerixDetail.articleJson.getString("ImageHeight");
                    telrerixDetail.imageWidth = telrerixDetail.articleJson.getString("ImageWidth");
                    telrerixDetail.articleBy = telrerixDetail.articleJson.getString("ArticleBy");
                    telrerixDetail.audioUrl = telrerixDetail.articleJson.getString("AudioURL");
                    // An empty ImageURL skips image loading entirely, so ImageHeight and
                    // ImageWidth are not parsed and cannot cause a failure.
                    if (!telrerixDetail.imageUrl.equals("")) {
                        // Heights up to 1000 are loaded at their natural size; a non-numeric
                        // height throws NumberFormatException and leads to the error path.
                        if (Integer.valueOf(telrerixDetail.imageHeight).intValue() <= 1000) {
                            ImageLoader.get().load(telrerixDetail.imageUrl).into(telrerixDetail.thumbImage);
                        } else {
                            // Tall images are scaled to the width matching a height of 750.
                            int scaledWidth = Integer.valueOf(telrerixDetail.imageWidth).intValue() * 750 / Integer.valueOf(telrerixDetail.imageHeight).intValue();
                            // For example width 800 and height 1200 give 800 * 750 / 1200 = 500;
                            // integer division drops any fraction.
                            ImageRequest request = ImageLoader.get().load(telrerixDetail.imageUrl);
                            ImageOptions options = request.options;
                            options.resize(scaledWidth);
                            options.centerCrop = true;
                            options.gravity = 17;
                            request.into(telrerixDetail.thumbImage);
                        }
                    }
                } catch (Exception e2) {
                    telrerixDetail.progressDialog.dismiss();
                    telrerixDetail.errorLayout.setVisibility(0);
                    return;
                }
                // The second try fills the views from the fields set above; a failure here also
                // dismisses the dialog and shows errorLayout.
                try {
                    // Double line feeds are turned into CRLF pairs first, so text using either
                    // style is split at the same paragraph breaks.
                    telrerixDetail.articleContent = telrerixDetail.articleContent.replace("\n\n", "\r\n\r\n");
                    String[] split = telrerixDetail.articleContent.split("\\r\\n\\r\\n");
                    // With more than two paragraphs, the first two go to content_1 and the rest to
                    // content_2; for "A\n\nB\n\nC\n\nD" content_1 gets "A\n\nB\n\n" and content_2
                    // gets "\n\nC\n\nD".
                    if (split.length > 2) {
                        TextView textView = (TextView) telrerixDetail.findViewById(R.id.content_1);
                        textView.setText(split[0] + "\n\n" + split[1] + "\n\n");
                        String str3 = "";
                        for (int i2 = 2; i2 < split.length; i2++) {
                            str3 = str3 + "\n\n" + split[i2];
                        }
                        ((TextView) telrerixDetail.findViewById(R.id.content_2)).setText(str3);
                    } else {
                        ((TextView) telrerixDetail.findViewById(R.id.content_1)).setText(telrerixDetail.articleContent);
                    }
                    ((TextView) telrerixDetail.findViewById(R.id.article_title)).setText(telrerixDetail.articleTitle);
                    ((TextView) telrerixDetail.findViewById(R.id.source)).setText("\n\n" + telrerixDetail.articleBy + "\n\n\n\n\n\n\n\n");
                    // Scrolls back to the top so a newly loaded article starts at its title.
                    telrerixDetail.scrollView.smoothScrollTo(0, 0);
                    // showAd "1" or "2" loads the ad image into coverImage and attaches a click
                    // listener with mode 0 or 1; null or any other value leaves coverImage as it
                    // is.
                    String str4 = Config.showAd;
                    if (str4 != null) {
                        if (str4.equals("1")) {
                            ImageLoader.get().load(Config.adUrl).into(telrerixDetail.coverImage);
                            telrerixDetail.coverImage.setOnClickListener(new AppLinkClickListener(dispatchRunnable2, 0));
                            return;
                        } else if (Config.showAd.equals("2")) {
                            ImageLoader.get().load(Config.adUrl).into(telrerixDetail.coverImage);
                            telrerixDetail.coverImage.setOnClickListener(new AppLinkClickListener(dispatchRunnable2, 1));
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } catch (Exception e3) {
                    telrerixDetail.progressDialog.dismiss();
                    telrerixDetail.errorLayout.setVisibility(0);
                    return;
                }
            case 15:
                DispatchRunnable dispatchRunnable3 = (DispatchRunnable) this.target;
                TelrerixList telrerixList = (TelrerixList) dispatchRunnable3.target;
                String str7 = (String) this.payload;
                // This branch follows the same pattern as the quiz list: hide listLayout, parse,
                // fill the adapter, and on any exception dismiss the dialog and show listLayout
                // again.
                try {
                    telrerixList.listLayout.setVisibility(8);
                    telrerixList.progressDialog.dismiss();
                    JSONObject jSONObject4 = new JSONObject(str7);
                    JSONArray jSONArray2 = jSONObject4.getJSONArray("ArticleList");
                    // articleIds is replaced and articles cleared before the loop, so a bad entry
                    // partway through leaves both partly filled.
                    telrerixList.articleIds = new int[jSONArray2.length()];
                    telrerixList.articles.clear();
                    // articleIds is indexed by JSON position, beside articles.get(i).
                    for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                        JSONObject jSONObject5 = jSONArray2.getJSONObject(i4);
                        String string6 = jSONObject5.getString("ArticleID");
                        String string7 = jSONObject5.getString("Title");
                        String string8 = jSONObject5.getString("ThumbnailURL");
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("ArticleID", string6);
                        hashMap2.put("Title", string7);
                        hashMap2.put("ThumbnailURL", string8);
                        telrerixList.articleIds[i4] = Integer.parseInt(string6);
                        telrerixList.articles.add(hashMap2);
                    }
                    ArrayList arrayList2 = telrerixList.articles;
                    // Constructor argument 0 here and 1 for the quiz list give the same adapter
                    // type two different modes; the article list is shared with the adapter, not
                    // copied.
                    ThumbnailAdapter thumbnailAdapter2 = new ThumbnailAdapter(0);
                    thumbnailAdapter2.articles = arrayList2;
                    thumbnailAdapter2.inflater = (LayoutInflater) telrerixList.getSystemService("layout_inflater");
                    telrerixList.articleListView.setAdapter(thumbnailAdapter2);
                    // Item clicks go through the same DispatchRunnable, with 4 as the listener's
                    // mode argument.
                    telrerixList.articleListView.setOnItemClickListener(new ItemClickListener(dispatchRunnable3, 4));
                    return;
                } catch (Exception unused3) {
                    telrerixList.progressDialog.dismiss();
                    telrerixList.listLayout.setVisibility(0);
                    return;
                }
            case 16:
                ((IntentHandler) this.target).getClass();
                // handle is called on the class rather than on the target, so the target is used
                // only for the getClass() call above.
                IntentHandler.handle((Intent) this.payload);
                return;
            case 17:
                TaskResultHandler resultHandler = (TaskResultHandler) this.payload;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                firebaseMessaging.getClass();
                try {
                    // blockingGetToken runs on the current thread until it returns; its token or
                    // any Exception it throws is handed to the result handler, so run() itself
                    // does not throw from this call.
                    resultHandler.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e4) {
                    resultHandler.setException(e4);
                    return;
                }
            default:
                TaskResultHandler resultHandler2 = (TaskResultHandler) this.payload;
                TaskSource taskSource = (TaskSource) this.target;
                taskSource.getClass();
                try {
                    // Every kind not matched above ends here: whatever produce() returns, or any
                    // Exception it throws, is passed to the result handler.
                    resultHandler2.setResult(taskSource.produce());
                    return;
                } catch (Exception e5) {
                    resultHandler2.setException(e5);
                    return;
                }
        }
    }
}
