/*
 * Checks the runnable that settles a ConstraintTrackingWorker's future once the state of its
 * constraints is known. When they are unmet, the worker's future gets "retry" at once. Otherwise
 * it stays pending and later takes whatever the inner future produces.
 */
package app.worker.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintWorkerRunnableTest
{
    @Test
    public void unmetConstraintsRetryTheWorker() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        // The flag is read during run, so it has to be set before run is called.
        worker.mAreConstraintsUnmet = true;
        SettableFuture<Object> inner = SettableFuture.create();
        new ConstraintWorkerRunnable(worker, inner).run();

        assertEquals("retry", worker.mFuture.get());
    }

    @Test
    public void metConstraintsPassTheInnerResultOn() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = SettableFuture.create();
        new ConstraintWorkerRunnable(worker, inner).run();
        // Still pending: run only hands the inner future on and supplies no result of its own
        // until inner completes.
        assertFalse(worker.mFuture.isDone());

        inner.set("done");
        assertEquals("done", worker.mFuture.get());
    }
}
