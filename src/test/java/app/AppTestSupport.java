package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.inject.AppComponent;
import app.tasks.BaseTask;
import fr.zalmezo.canoefrance.CanoeFranceApplication;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Test helpers: the application's own component, and tasks and streams run to their end while the
 * main looper is idled.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static CanoeFranceApplication app() {
        return (CanoeFranceApplication) RuntimeEnvironment.getApplication();
    }

    public static AppComponent component() {
        return app().getAppComponent();
    }

    /** Idles the main looper until the condition holds (work on the executor may still run). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a task delivers through its subscribe(...), once it has ended. */
    public static <T> Result<T> run(BaseTask<T> task) {
        Result<T> result = new Result<>();
        task.subscribe(result.observer());
        idleUntil(() -> result.done);
        return result;
    }

    /** What a stream emits when run on this thread. */
    public static <T> Result<T> run(Observable<T> observable) {
        Result<T> result = new Result<>();
        observable.subscribe(result.observer());
        idleUntil(() -> result.done);
        return result;
    }

    public static final class Result<T> {
        public final List<T> values = new ArrayList<>();
        public final List<Thread> threads = new ArrayList<>();
        public volatile Throwable error;
        public volatile boolean done;

        DisposableObserver<T> observer() {
            return new DisposableObserver<T>() {
                @Override
                public void onNext(T t) {
                    values.add(t);
                    threads.add(Thread.currentThread());
                }

                @Override
                public void onError(Throwable e) {
                    error = e;
                    done = true;
                }

                @Override
                public void onComplete() {
                    done = true;
                }
            };
        }
    }
}
