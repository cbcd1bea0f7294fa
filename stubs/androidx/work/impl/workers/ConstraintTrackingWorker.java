// Stand-in for WorkManager's constraint tracking worker, with only the members that
// ConstraintWorkerRunnable uses: its lock, its unmet-constraints flag, its future and the retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final WorkerFuture mFuture = new WorkerFuture();

    public void setFutureRetry() {
        // Completes the future with the string "retry", where WorkManager sets
        // ListenableWorker.Result.retry().
        mFuture.setFuture(Futures.immediateFuture("retry"));
    }

    public static class WorkerFuture extends AbstractFuture<Object> {
        @Override
        public boolean setFuture(ListenableFuture<?> future) {
            return super.setFuture(future);
        }
    }
}
