/*
 * Checks that TaskDispatcher, built from a target, an integer kind and a payload, runs a different
 * action for each kind when run() is called. Each test hands a prepared target and payload to the
 * run helper and then inspects what changed: a stored provider, a completed sink, a future's
 * state, a thread priority, an upload list or log output. The dispatcher runs synchronously here,
 * so every effect can be asserted on the very next line. Kinds 18 and -1 are expected to act
 * alike, both completing a sink from a TaskSource.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.*;
import android.os.Process;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.callables.CallableTask;
import app.components.*;
import app.constraints.ConstraintListener;
import app.events.Priority;
import app.executors.*;
import app.futures.*;
import app.inject.Provider;
import app.senders.EventSender;
import app.sources.TaskSource;
import app.task.IntentHandler;
import app.trackers.StateTracker;
import app.transport.*;
import app.work.RetryResult;
import app.workutils.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDispatcherTest {
    /**
     * Serves as the Context for the profile installer and FirebaseMessaging cases.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the last outcome, so each assertion sees the most recent completion, whether it
     * was a value or an exception.
     */
    static class Sink implements TaskCompleter<Object> {
        Object got;

        public void setResult(Object r) { got = r; }

        public void setException(Exception e) { got = e; }
    }

    private static void run(Object target, int kind, Object payload) {
        new TaskDispatcher(target, kind, payload).run();
    }

    @Test
    public void oneTimeProviderIsHandedOnOnceOutsideItsLock() {
        SingletonProvider one = new SingletonProvider();
        List<Object> got = new ArrayList<>();
        // Records "locked" instead of the provider if the callback fires while the monitor of one
        // is held, so a list equal to [p] proves the hand-off ran outside that lock.
        one.callback = p -> got.add(Thread.holdsLock(one) ? "locked" : p);
        Provider p = () -> "a";
        run(one, 3, p);
        assertSame(p, one.delegate);
        assertEquals(List.of(p), got);
        // A second provider is rejected with IllegalStateException, and the first delegate stays
        // in place.
        assertThrows(IllegalStateException.class, () -> run(one, 3, (Provider) () -> "b"));
        assertSame(p, one.delegate);
    }

    @Test
    public void callablesAndSourcesCompleteWithResultOrException() {
        Sink sink = new Sink();
        Exception boom = new Exception();
        // Kind 6 passes the callable's return value to the CallableTask's sink, and a thrown
        // exception goes to setException instead.
        run((Callable) () -> 1, 6, new CallableTask(sink));
        assertEquals(1, sink.got);
        run((Callable) () -> { throw boom; }, 6, new CallableTask(sink));
        assertSame(boom, sink.got);
        run((TaskSource) () -> 2, 18, sink);
        assertEquals(2, sink.got);
        run((TaskSource) () -> { throw boom; }, -1, sink);
        assertSame(boom, sink.got);
    }

    @Test
    public void lazySetQueuesProvidersUntilMadeThenAddsValues() {
        LazySetHolder holder = new LazySetHolder();
        Provider a = () -> "a";
        // While values is still null, the provider is only queued in pendingProviders.
        run(holder, 4, a);
        assertEquals(Set.of(a), holder.pendingProviders);
        holder.values = new HashSet<>();
        // Once values exists, the provider is resolved and "b" is added; the pending set is not
        // drained, so its size stays 1.
        run(holder, 4, (Provider) () -> "b");
        assertEquals(Set.of("b"), holder.values);
        assertEquals(1, holder.pendingProviders.size());
    }

    @Test
    public void cancelledWorkCancelsOrRetries() throws Exception {
        WorkerHolder holder = new WorkerHolder();
        ResultFuture inner = new ResultFuture();
        // Kind 0 leaves inner untouched while the holder's resultFuture is live; after that future
        // is cancelled, inner's CancellationState records interrupt as true.
        run(holder, 0, inner);
        assertFalse(inner.isCancelled());
        holder.resultFuture.cancel(false);
        run(holder, 0, inner);
        assertTrue(((CancellationState) inner.state).interrupt);

        ResultFuture info = new ResultFuture(), out = new ResultFuture(), dropped = new ResultFuture();
        ForegroundWorker worker = new ForegroundWorker(() -> info);
        // Kind 7 ties out to the worker's foreground-info future, so setting info to "fg"
        // completes out; after the worker's own future is cancelled, the next payload is cancelled
        // rather than linked.
        run(worker, 7, out);
        info.setResult("fg");
        assertEquals("fg", out.get());
        worker.future.cancel(false);
        run(worker, 7, dropped);
        assertTrue(dropped.isCancelled());

        ConstraintTrackingWorker tracking = new ConstraintTrackingWorker(), unmet = new ConstraintTrackingWorker();
        // info already holds "fg", so a tracking worker with met constraints completes with it;
        // with unmet constraints it completes with a RetryResult instead.
        run(tracking, 8, info);
        assertEquals("fg", tracking.future.get());
        unmet.areConstraintsUnmet = true;
        run(unmet, 8, info);
        assertTrue(unmet.future.get() instanceof RetryResult);
    }

    @Test
    public void platformKinds() throws Exception {
        ConstraintListener listener = new ConstraintListener();
        List<Object> seen = new ArrayList<>();
        // The callback reads currentValue while it is being called, so "on/on" shows the
        // listener's value was updated before the callback fired.
        listener.callback = v -> seen.add(listener.currentValue + "/" + v);
        StateTracker tracker = new StateTracker();
        tracker.currentState = "on";
        run(List.of(listener), 2, tracker);
        assertEquals(List.of("on/on"), seen);

        int[] priority = {0};
        // Kind 5 runs the runnable with the ThreadTask's priority of 10 applied to the running
        // thread.
        run(new ThreadTask(10, null), 5, (Runnable) () -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals(10, priority[0]);

        List<SendContext> uploads = TransportService.getInstance().uploader.requests;
        uploads.clear();
        CountDownLatch sent = new CountDownLatch(2);
        // Both senders count down the same latch, including the one with a null transport, but
        // only the first produces an upload; it goes out at HIGHEST even though it was built with
        // DEFAULT.
        run(new EventSender(new EventTransport(new SendContext("cct", Priority.DEFAULT))), 9, sent);
        run(new EventSender(null), 9, sent);
        assertEquals(0, sent.getCount());
        assertEquals(1, uploads.size());
        assertEquals("cct" + Priority.HIGHEST, uploads.get(0).backendName + uploads.get(0).priority);

        JobInfoSchedulerService job = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 10 finishes the job without asking for a reschedule.
        run(job, 10, null);
        assertTrue(shadowOf(job).getIsJobFinished());
        assertFalse(shadowOf(job).getIsRescheduleNeeded());

        int[] next = {0};
        WorkerRunner runner = () -> next[0]++;
        // The runner is called once per run, even when the runnable throws; the exception still
        // propagates, so next ends at 2.
        run(runner, 11, (Runnable) () -> { });
        assertThrows(IllegalStateException.class, () -> run(runner, 11, (Runnable) () -> { throw new IllegalStateException(); }));
        assertEquals(2, next[0]);

        run(new ProfileInstallerInitializer(), 12, app);
        // No log appears after 4999 ms and one appears by 5999 ms, so the installer's work is
        // delayed by a time within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, ShadowLog.getLogsForTag("ProfileInstaller").size());

        run(new IntentHandler(), 16, new Intent().putExtra("k", 1));
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseMessaging").size());

        // Clears the static store so the new instance starts without an earlier one's state.
        FirebaseMessaging.store = null;
        FirebaseMessaging messaging = new FirebaseMessaging(app);
        Sink token = new Sink();
        // Kind 17 delivers the token from blockingGetToken to the sink; when that method throws,
        // the exception is delivered instead.
        run(messaging, 17, token);
        assertEquals(messaging.blockingGetToken(), token.got);
        run(new FirebaseMessaging(app) {
            public String blockingGetToken() {
                throw new IllegalStateException();
            }
        }, 17, token);
        assertTrue(token.got instanceof IllegalStateException);
    }
}
