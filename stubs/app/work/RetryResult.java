// Stand-in for WorkManager's ListenableWorker.Result.retry(): the work asks to run again.
package app.work;

public final class RetryResult {
}
