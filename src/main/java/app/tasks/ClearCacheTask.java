/*
 * Deletes cached images and map tiles in one blocking call wrapped in an observable, emitting true
 * once both steps finish.
 */
package app.tasks;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import logging.Logger;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import app.utils.TileCache;

public class ClearCacheTask extends BaseTask<Boolean> {

    private final Context context;

    public ClearCacheTask(Context context, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.context = context;
    }

    private Boolean clearCache() throws IOException {
        Logger.d("Clearing cache...");
        // tilesDirectory creates the folder if it is missing, so the recursive delete below has a
        // directory to remove, and the folder itself is removed along with its contents.
        File tilesDirectory = TileCache.tilesDirectory(context);
        // Glide's image cache first, then the downloaded tiles folder
        com.bumptech.glide.Glide.get(context).clearDiskCache();
        kotlin.io.FilesKt.deleteRecursively(tilesDirectory);

        // The boolean from deleteRecursively is discarded, so true means no exception was thrown,
        // not that every file went.
        return true;
    }

    @Override
    protected io.reactivex.Observable<Boolean> createObservable() {
        // fromCallable defers the work until subscription and turns an IOException into onError.
        // Run through subscribe, it lands on the executor, off the main thread, which is where
        // Glide's disk cache clearing has to run.
        return io.reactivex.Observable.fromCallable(this::clearCache);
    }
}
