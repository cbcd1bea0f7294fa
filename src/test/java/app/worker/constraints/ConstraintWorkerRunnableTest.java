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
        worker.h = true;
        SettableFuture<Object> inner = SettableFuture.create();
        new ConstraintWorkerRunnable(worker, inner).run();

        assertEquals("retry", worker.i_2.get());
    }

    @Test
    public void metConstraintsPassTheInnerResultOn() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = SettableFuture.create();
        new ConstraintWorkerRunnable(worker, inner).run();
        assertFalse(worker.i_2.isDone());

        inner.set("done");
        assertEquals("done", worker.i_2.get());
    }
}
