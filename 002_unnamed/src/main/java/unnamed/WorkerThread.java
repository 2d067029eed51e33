/*
 * Thread whose behavior depends on the constructor used. The name-only constructor loops over
 * queued jobs; the Runnable constructor runs its task at background priority.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    public final byte mode;

    public WorkerThread(String name) {
        super(name);
        this.mode = 0;
    }

    public WorkerThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock lock = QueuedJob.lock;
                        lock.lock();
                        QueuedJob job;
                        try {
                            // The job is taken and compared under QueuedJob.lock but executed
                            // after unlocking. A null job while pendingJob is null also matches
                            // and ends the thread.
                            job = JobQueue.takeNextCompletedJob();
                            // совпадение с pendingJob завершает поток
                            if (job == QueuedJob.pendingJob) {
                                QueuedJob.pendingJob = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        if (job != null) {
                            job.execute();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND.
                android.os.Process.setThreadPriority(10);
                super.run();
        }
    }
}
