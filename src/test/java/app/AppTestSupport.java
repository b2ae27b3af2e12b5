/*
 * Gives Robolectric tests the application's real AppComponent and ways to drive asynchronous work.
 * Tasks and streams are subscribed with a recording Result observer. The main looper is then idled
 * in a polling loop until that observer sees completion or an error. The class also finds views
 * and snackbar text, makes another app resolve an intent, and points HTTP traffic at a local
 * server through JVM proxy properties.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        // Sets a ten-second wall-clock deadline; once it passes, the loop fails the test with an
        // AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the main-thread callbacks posted so far, and the short sleep lets
            // executor threads make progress before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle runs even when the condition already held, so work posted to the main
        // thread by the satisfying step also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the app's background pool (three threads) until the returned gate opens. */
    public static java.util.concurrent.CountDownLatch holdPool() {
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // Three blocking jobs fill the three threads; anything submitted afterwards queues behind
        // them until gate.countDown() is called.
        for (int i = 0; i < 3; i++) {
            component().getThreadExecutor().execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the pool thread keeps it rather than losing
                    // it.
                    Thread.currentThread().interrupt();
                }
            });
        }
        return gate;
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

    /** The first view of that type in the tree, depth first. */
    public static android.view.View find(android.view.View view, Class<?> type) {
        // Checks the view itself before its children, so a matching ViewGroup wins over any
        // matching child; returns null when nothing in the tree matches.
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the snackbar shown in the activity, or "". */
    public static String snackbar(android.app.Activity activity) {
        android.view.View text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // Hidden and absent snackbar text both read as the empty string.
        return text == null || !text.isShown() ? "" : ((android.widget.TextView) text).getText().toString();
    }

    /** Makes another app of the device answer this intent. */
    public static void resolvable(Intent intent) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        // A made-up package and class; the resolve info needs an activityInfo with a package, a
        // class name and application info.
        info.activityInfo.packageName = "other";
        info.activityInfo.name = "other.Main";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Sends the app's HTTP requests to a stand-in server on this machine, or (0) nowhere else. */
    public static void proxyTo(int port) {
        // Port 0 clears both properties, so later connections go direct.
        if (port == 0) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        } else {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
    }

    public static final class Result<T> {
        public final List<T> values = new ArrayList<>();
        public final List<Thread> threads = new ArrayList<>();
        /**
         * volatile because onError and onComplete may run on an executor thread while idleUntil
         * polls from the test thread.
         */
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
