// Stand-in for Play Services tasks: the executor that runs on the calling thread.
package executor;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
