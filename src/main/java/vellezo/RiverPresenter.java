/*
 * Asks RiverTask for a river by id and drives the attached RiverView. Loading is shown first, then
 * the river; on error, loading is hidden and the failure is logged.
 */
package vellezo;

import app.tasks.RiverTask;
import io.reactivex.observers.DisposableObserver;
import logging.Logger;
import model.River;

/**
 * Loads the river of the river screen.
 */
public class RiverPresenter {
    private final RiverTask riverTask;
    private RiverView view;

    public RiverPresenter(RiverTask riverTask) {
        this.riverTask = riverTask;
    }

    public void attachView(RiverView view) {
        this.view = view;
    }

    /**
     * attachView must come first, because view is dereferenced at once and again in each callback.
     */
    public void loadRiver(int riverHash) {
        view.showLoading();
        riverTask.withRiverId(riverHash).subscribe(new DisposableObserver<River>() {
            @Override
            public void onNext(River river) {
                view.hideLoading();
                view.showRiver(river);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e, "Can't load river %d", riverHash);
                view.hideLoading();
            }

            // Loading is hidden only on a value or an error, so a completion with no river leaves
            // the loading state shown.
            @Override
            public void onComplete() {
            }
        });
    }
}
