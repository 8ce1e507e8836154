// Stand-in for Firebase's task sources: produces a task's result.
package app.sources;

public interface TaskSource {
    Object produce() throws Exception;
}
