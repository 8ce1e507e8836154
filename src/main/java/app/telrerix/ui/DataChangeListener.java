/*
 * Config-update listener whose mode picks the target type. Mode 0 treats target as a MainActivity
 * and, on updated keys, activates the fetched remote config. Any other mode treats it as an
 * UpdateDispatcher and, on an error, stops it and passes the error on. The remaining pairings
 * return without acting, and both private methods are empty.
 */
package app.telrerix.ui;

import android.util.Log;

import com.velbenia.telrerix.MainActivity;

import configsync.ConfigError;
import configsync.ConfigUpdate;
import continuation.ConfigContinuation;
import executors.MainThreadExecutor;
import listeners.CompleteListener;
import realtime.UpdateDispatcher;
import tasks.CompletionListenerEntry;
import tasks.DefaultExecutors;
import async.PendingTask;
import core.TaskUtils;
import remoteconfig.RemoteConfigClient;

public final class DataChangeListener implements configsync.ConfigUpdateListener {
    public final int mode;
    public final Object target;

    public DataChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onEventReceived(ConfigError error) {
    }

    private final void handleKeyUpdate(ConfigUpdate update) {
    }

    public final void onSubscriptionEvent(ConfigError error) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                return;
            default:
                UpdateDispatcher dispatcher = (UpdateDispatcher) obj;
                // stopped is set while holding the dispatcher's lock; notifyError then runs
                // outside that lock.
                synchronized (dispatcher) {
                    dispatcher.stopped = true;
                }
                ((UpdateDispatcher) this.target).notifyError(error);
                return;
        }
    }

    public final void onKeysUpdated(ConfigUpdate update) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                Log.d("ContentValues", "Updated keys: " + update.updatedKeys);
                RemoteConfigClient remoteConfig = ((MainActivity) obj).remoteConfig;
                PendingTask fetched = remoteConfig.fetchedCache.get();
                PendingTask activated = remoteConfig.activatedCache.get();
                // Once both caches are loaded, activate the fetched values and report completion on the main executor.
                PendingTask allComplete = TaskUtils.whenAllComplete(fetched, activated);
                // The continuation receives the same two tasks and runs on remoteConfig.executor
                // after both finish.
                ConfigContinuation continuation = new ConfigContinuation(remoteConfig, fetched, activated, 5);
                PendingTask activation = allComplete.continueWithTask(remoteConfig.executor, continuation);
                CompleteListener listener = new CompleteListener(this);
                MainThreadExecutor executor = DefaultExecutors.MAIN;
                // The entry pairs the listener with DefaultExecutors.MAIN, so completion is
                // delivered on that executor; flushListeners is called right after queuing.
                CompletionListenerEntry entry = new CompletionListenerEntry(executor, listener);
                activation.listenerQueue.add(entry);
                activation.flushListeners();
                return;
            default:
                return;
        }
    }
}
