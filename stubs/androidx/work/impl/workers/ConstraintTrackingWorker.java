// Stand-in for WorkManager's constraint tracking worker, with only the members that
// ConstraintWorkerRunnable uses: its lock, its unmet-constraints flag, its future and the retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object g_2 = new Object();
    public volatile boolean h;
    public final WorkerFuture i_2 = new WorkerFuture();

    public void b() {
        i_2.l(Futures.immediateFuture("retry"));
    }

    public static class WorkerFuture extends AbstractFuture<Object> {
        public boolean l(ListenableFuture<?> future) {
            return setFuture(future);
        }
    }
}
