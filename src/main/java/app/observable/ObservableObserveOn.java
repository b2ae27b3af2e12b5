/*
 * Moves the events of an upstream source onto a Scheduler worker. Upstream threads hand items to
 * ObserveOnObserver, which puts them in a single-producer single-consumer queue, or uses the
 * upstream's own fused queue, and calls schedule. The schedule call made while the observer is
 * idle submits it as a Runnable, and run drains the queue into the downstream on the worker.
 * Termination is recorded in done and error and sent from the drain once the delayError rule
 * allows, after which the worker is disposed.
 */
package app.observable;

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
public final class ObservableObserveOn<T> extends AbstractObservableWithUpstream<T, T> {
  final Scheduler scheduler;
  final boolean delayError;
  /**
   * This is the size of each linked array in the unbounded SpscLinkedArrayQueue, not a limit on
   * the number of queued items.
   */
  final int bufferSize;

  public ObservableObserveOn(ObservableSource<T> source, Scheduler scheduler, boolean delayError,
      int bufferSize) {
    super(source);
    this.scheduler = scheduler;
    this.delayError = delayError;
    this.bufferSize = bufferSize;
  }

  /**
   * When the scheduler is a TrampolineScheduler, the source is subscribed straight to the observer, with no
   * worker and no queue.
   */
  @Override protected void subscribeActual(Observer<? super T> observer) {
    if (scheduler instanceof io.reactivex.internal.schedulers.TrampolineScheduler) {
      source.subscribe(observer);
    } else {
      // Each subscription gets its own worker, so the drains for one observer run one at a time
      // and in order.
      Scheduler.Worker worker = scheduler.createWorker();
      source.subscribe(new ObserveOnObserver<>(observer, worker, delayError, bufferSize));
    }
  }

  /**
   * Queues upstream events and drains them on one worker. The inherited int counter counts drain
   * requests, and only the caller that moves it from 0 schedules a drain.
   */
  static final class ObserveOnObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {
    final Observer<? super T> downstream;
    Throwable error;
    volatile boolean done;

    /**
     * Set once in onSubscribe: it is the upstream's fused queue under SYNC or ASYNC, and otherwise
     * a new SpscLinkedArrayQueue.
     */
    SimpleQueue<T> queue;

    Disposable upstream;

    volatile boolean disposed;

    int sourceMode;

    boolean outputFused;

    final Scheduler.Worker worker;
    final boolean delayError;
    final int bufferSize;

    ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
      this.downstream = downstream;
      this.worker = worker;
      this.delayError = delayError;
      this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // A second onSubscribe is refused and its disposable is disposed, so upstream and queue are
      // assigned only once.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        if (d instanceof QueueDisposable) {
          @SuppressWarnings("unchecked") QueueFuseable<T> qd = (QueueDisposable<T>) d;

          // Either fusion mode is accepted, and BOUNDARY tells upstream that polling happens on
          // another thread.
          int mode = qd.requestFusion(ANY | BOUNDARY);
          // In sync fusion the fused queue already holds every item and ends with a null poll, so
          // done is set before the first drain.
          if (mode == SYNC) {
            sourceMode = mode;
            queue = qd;
            done = true;

            downstream.onSubscribe(this);

            // A sync source sends no onNext, so one drain is scheduled here. It comes after
            // downstream.onSubscribe so that downstream can request output fusion first, and
            // output fusion decides whether run uses drainFused.
            schedule();
            return;
          }
          if (mode == ASYNC) {
            sourceMode = mode;
            queue = qd;

            // No drain is scheduled yet: the async source signals each item through onNext, which
            // then schedules one.
            downstream.onSubscribe(this);
            return;
          }
        }

        queue = new io.reactivex.internal.queue.SpscLinkedArrayQueue<>(bufferSize);

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      // Items after a terminal event are ignored. Under SYNC fusion done is true from the start,
      // so every onNext is ignored.
      if (done) {
        return;
      }

      // Under async fusion upstream has already put the item in the queue, so offering it again
      // would duplicate it.
      if (sourceMode != ASYNC) {
        queue.offer(t);
      }
      schedule();
    }

    @Override
    public void onError(Throwable t) {
      // An error after termination cannot reach downstream, so it goes to the global handler.
      if (done) {
        RxJavaPlugins.onError(t);
        return;
      }
      // The error is written before the volatile done flag, so a drain that sees done also sees
      // the error.
      error = t;
      done = true;
      schedule();
    }

    @Override
    public void onComplete() {
      if (done) {
        return;
      }
      done = true;
      schedule();
    }

    @Override
    public void dispose() {
      if (!disposed) {
        disposed = true;
        upstream.dispose();
        worker.dispose();
        // The queue is cleared only when no drain is running; the increment also stops a later
        // drain from starting. Under output fusion downstream owns the queue.
        if (!outputFused && getAndIncrement() == 0) {
          queue.clear();
        }
      }
    }

    /**
     * Returns true when the drain must stop. With delayError false, a set error and three queued
     * items lead to onError at once, and the items are dropped. With delayError true, the same
     * state returns false until a poll finds the queue empty.
     */
    boolean checkTerminated(boolean d, boolean empty, Observer<? super T> observer) {
      if (disposed) {
        queue.clear();
        return true;
      }
      if (d) {
        Throwable error = this.error;
        // With delayError, termination waits until the queue is empty. Otherwise an error is sent
        // at once and queued items are dropped.
        if (delayError) {
          if (empty) {
            // disposed is set before signalling, so any later drain pass or dispose call sees a
            // finished stream.
            disposed = true;
            if (error != null) {
              observer.onError(error);
            } else {
              observer.onComplete();
            }
            worker.dispose();
            return true;
          }
        } else {
          if (error != null) {
            disposed = true;
            queue.clear();
            observer.onError(error);
            worker.dispose();
            return true;
          } else if (empty) {
            disposed = true;
            observer.onComplete();
            worker.dispose();
            return true;
          }
        }
      }

      return false;
    }

    void drainFused() {
      int missed = 1;

      for (; ; ) {
        if (disposed) {
          return;
        }

        // Done is read before the error, the reverse of the write order in onError.
        boolean d = done;
        Throwable ex = error;

        // Without delayError, an error wins over the null signal, so fused items still in the
        // queue are never announced.
        if (!delayError && d) {
          if (ex != null) {
            disposed = true;
            this.downstream.onError(error);
            worker.dispose();
            return;
          }
        }

        // Under output fusion, null only tells downstream to poll the queue itself.
        this.downstream.onNext(null);

        // done was read before the null signal, so downstream could poll every item offered before
        // termination before the terminal event follows.
        if (d) {
          disposed = true;
          ex = error;
          if (ex != null) {
            this.downstream.onError(ex);
          } else {
            this.downstream.onComplete();
          }
          worker.dispose();
          return;
        }

        // Requests that arrived during this pass keep the loop going. Zero means none were missed.
        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }

    void drainNormal() {
      // Counts the schedule call that started this run; queue and downstream are held in locals
      // for the loop.
      int missed = 1;

      SimpleQueue<T> q = queue;
      Observer<? super T> observer = downstream;

      while (true) {
        if (checkTerminated(done, q.isEmpty(), observer)) {
          return;
        }

        for (; ; ) {

          // done is read before the poll. Items are offered before done is set, so a null poll
          // with d true means nothing is left.
          boolean d = done;
          T v;
          try {
            v = q.poll();
          } catch (Throwable ex) {
            // A failing poll ends the stream: upstream is disposed, the queue is cleared and the
            // error is sent.
            Exceptions.throwIfFatal(ex);
            disposed = true;
            upstream.dispose();
            q.clear();
            observer.onError(ex);
            worker.dispose();
            return;
          }
          boolean empty = v == null;

          if (checkTerminated(d, empty, observer)) {
            return;
          }

          if (empty) {
            break;
          }

          observer.onNext(v);
        }

        // Example: the run started with the counter at 1, and two more schedule calls raised it to
        // 3. addAndGet(-1) leaves 2, so another pass runs with missed at 2, and then addAndGet(-2)
        // gives 0 and ends the run.
        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }

    void schedule() {
      // From 0 the worker gets this observer as a task. Above 0 a drain is pending or running, and
      // its loop will see the extra count.
      if (getAndIncrement() == 0) {
        worker.schedule(this);
      }
    }

    @Override
    public void run() {
      // Runs on the worker thread. outputFused chooses between announcing items to a fused
      // downstream and delivering them directly.
      if (outputFused) {
        drainFused();
      } else {
        drainNormal();
      }
    }

    @Override
    public void clear() {
      queue.clear();
    }

    /**
     * Under output fusion, downstream pulls items here, from the same queue the drain would
     * otherwise read.
     */
    @Override
    public T poll() throws Exception {
      return queue.poll();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public boolean isEmpty() {
      return queue.isEmpty();
    }

    @Override
    public int requestFusion(int requestedMode) {
      // Only async output fusion is granted. It switches run() to drainFused().
      if ((requestedMode & ASYNC) != 0) {
        outputFused = true;
        return ASYNC;
      }
      return NONE;
    }
  }
}
