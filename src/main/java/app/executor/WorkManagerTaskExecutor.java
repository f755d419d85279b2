/*
 * Splits work between a BackgroundExecutor wrapped around the executor given to the constructor
 * and a Handler on the main looper. executeOnTaskThread hands each runnable to the background
 * wrapper. getMainThreadExecutor returns one executor created along with the object, so every
 * caller gets the same instance. Work posted through it from one thread runs on the main looper in
 * the order it was posted.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import work.BackgroundExecutor;

public class WorkManagerTaskExecutor implements TaskExecutor {

    public final BackgroundExecutor backgroundExecutor;
    /**
     * Bound to the main looper, so posted work always runs on the main thread, whatever thread
     * built this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts rather than running inline, so work is queued behind the current message even when
     * called on the main thread.
     */
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    public WorkManagerTaskExecutor(@NonNull Executor executor) {
        backgroundExecutor = new BackgroundExecutor(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeOnTaskThread(@NonNull Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

}
