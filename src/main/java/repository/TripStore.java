package repository;

import io.reactivex.Observable;
import model.TileProgress;

/**
 * The offline tiles of the trips, each archive identified by its URL.
 */
public interface TripStore {
    /**
     * Whether the tiles of that URL are on disk.
     */
    Observable<Boolean> favoriteStatus(String url);

    /**
     * The size of the archive, in bytes.
     */
    Observable<Long> favoriteCount(String url);

    /**
     * Downloads the archive, emitting its progress.
     */
    Observable<TileProgress> tileProgress(String url);
}
