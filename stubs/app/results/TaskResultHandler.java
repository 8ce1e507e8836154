// Stand-in for Play Services' TaskCompletionSource: takes a task's result or exception.
package app.results;

public interface TaskResultHandler<T> {
    void setResult(T result);

    void setException(Exception e);
}
