package f8;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BasicIntQueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Delivers the upstream events to the observer on a worker of the given scheduler.
 */
public final class z_2<T> extends f8.a_2<T, T> {
  final Scheduler f;
  final boolean g;
  final int h;

  public z_2(ObservableSource<T> source, Scheduler scheduler, boolean delayError,
      int bufferSize) {
    super(source);
    this.f = scheduler;
    this.g = delayError;
    this.h = bufferSize;
  }

  /**
   * When the scheduler is a TrampolineScheduler, the source is subscribed straight to the observer, with no
   * worker and no queue.
   */
  @Override protected void subscribeActual(Observer<? super T> observer) {
    Scheduler scheduler = this.f;
    if (scheduler instanceof io.reactivex.internal.schedulers.TrampolineScheduler) {
      e.subscribe(observer);
    } else {
      Scheduler.Worker worker = scheduler.createWorker();
      e.subscribe(new a_2<>(observer, worker, g, h));
    }
  }

  /**
   * Queues upstream events and drains them on one worker. The inherited int counter counts drain
   * requests, and only the caller that moves it from 0 schedules a drain.
   */
  static final class a_2<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {
    final Observer<? super T> e;
    Throwable k;
    volatile boolean l;

    SimpleQueue<T> i;

    Disposable j;

    volatile boolean m;

    int n;

    boolean o;

    final Scheduler.Worker f;
    final boolean g;
    final int h;

    a_2(Observer<? super T> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
      this.e = downstream;
      this.f = worker;
      this.g = delayError;
      this.h = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable d) {
      if (DisposableHelper.validate(this.j, d)) {
        this.j = d;
        if (d instanceof QueueDisposable) {
          @SuppressWarnings("unchecked") QueueFuseable<T> qd = (QueueDisposable<T>) d;

          // 7 is ANY | BOUNDARY: either fusion mode is accepted, and BOUNDARY tells upstream that
          // polling happens on another thread.
          int mode = qd.requestFusion(7);
          // In sync fusion the fused queue already holds every item and ends with a null poll, so
          // done is set before the first drain.
          if (mode == SYNC) {
            n = mode;
            i = qd;
            l = true;

            e.onSubscribe(this);

            l();
            return;
          }
          if (mode == ASYNC) {
            n = mode;
            i = qd;

            e.onSubscribe(this);
            return;
          }
        }

        i = new io.reactivex.internal.queue.SpscLinkedArrayQueue<>(h);

        e.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      if (l) {
        return;
      }

      // Under async fusion upstream has already put the item in the queue, so offering it again
      // would duplicate it.
      if (n != ASYNC) {
        i.offer(t);
      }
      l();
    }

    @Override
    public void onError(Throwable t) {
      // An error after termination cannot reach downstream, so it goes to the global handler.
      if (l) {
        RxJavaPlugins.onError(t);
        return;
      }
      // The error is written before the volatile done flag, so a drain that sees done also sees
      // the error.
      k = t;
      l = true;
      l();
    }

    @Override
    public void onComplete() {
      if (l) {
        return;
      }
      l = true;
      l();
    }

    @Override
    public void dispose() {
      if (!m) {
        m = true;
        j.dispose();
        f.dispose();
        // The queue is cleared only when no drain is running; the increment also stops a later
        // drain from starting. Under output fusion downstream owns the queue.
        if (!o && getAndIncrement() == 0) {
          i.clear();
        }
      }
    }

    boolean e(boolean d, boolean empty, Observer<? super T> observer) {
      if (m) {
        i.clear();
        return true;
      }
      if (d) {
        Throwable error = k;
        // With delayError, termination waits until the queue is empty. Otherwise an error is sent
        // at once and queued items are dropped.
        if (g) {
          if (empty) {
            m = true;
            if (error != null) {
              observer.onError(error);
            } else {
              observer.onComplete();
            }
            f.dispose();
            return true;
          }
        } else {
          if (error != null) {
            m = true;
            i.clear();
            observer.onError(error);
            f.dispose();
            return true;
          } else if (empty) {
            m = true;
            observer.onComplete();
            f.dispose();
            return true;
          }
        }
      }

      return false;
    }

    void g() {
      int missed = 1;

      for (; ; ) {
        if (m) {
          return;
        }

        // Done is read before the error, the reverse of the write order in onError.
        boolean d = l;
        Throwable ex = k;

        if (!g && d) {
          if (ex != null) {
            m = true;
            this.e.onError(k);
            f.dispose();
            return;
          }
        }

        // Under output fusion, null only tells downstream to poll the queue itself.
        this.e.onNext(null);

        if (d) {
          m = true;
          ex = k;
          if (ex != null) {
            this.e.onError(ex);
          } else {
            this.e.onComplete();
          }
          f.dispose();
          return;
        }

        // Requests that arrived during this pass keep the loop going. Zero means none were missed.
        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }

    void k() {
      int missed = 1;

      SimpleQueue<T> q = i;
      Observer<? super T> observer = e;

      while (true) {
        if (e(l, q.isEmpty(), observer)) {
          return;
        }

        for (; ; ) {

          boolean d = l;
          T v;
          try {
            v = q.poll();
          } catch (Throwable ex) {
            // A failing poll ends the stream: upstream is disposed, the queue is cleared and the
            // error is sent.
            Exceptions.throwIfFatal(ex);
            m = true;
            j.dispose();
            q.clear();
            observer.onError(ex);
            f.dispose();
            return;
          }
          boolean empty = v == null;

          if (e(d, empty, observer)) {
            return;
          }

          if (empty) {
            break;
          }

          observer.onNext(v);
        }

        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }

    void l() {
      if (getAndIncrement() == 0) {
        f.schedule(this);
      }
    }

    @Override
    public void run() {
      if (o) {
        g();
      } else {
        k();
      }
    }

    @Override
    public void clear() {
      i.clear();
    }

    @Override
    public T poll() throws Exception {
      return i.poll();
    }

    @Override
    public boolean isDisposed() {
      return m;
    }

    @Override
    public boolean isEmpty() {
      return i.isEmpty();
    }

    @Override
    public int requestFusion(int requestedMode) {
      // Only async output fusion is granted. It switches run() to g().
      if ((requestedMode & ASYNC) != 0) {
        o = true;
        return ASYNC;
      }
      return NONE;
    }
  }
}
