// Stand-in for WorkManager's constraint tracker: the latest tracked state.
package app.trackers;

public class StateTracker {
    public volatile Object currentState;
}
