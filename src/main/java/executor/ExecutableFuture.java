/*
 * A Future that can also run a Runnable on an Executor.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<V> extends Future<V> {

    void execute(Runnable task,Executor executor);

}
