/*
 * Immutable snapshot emitted per downloaded chunk; total is the response's reported length, -1
 * when the server gives none.
 */
package model;

/**
 * Progress of a tiles download, in bytes.
 */
public class TileProgress {
    public final long done;
    public final long total;

    public TileProgress(long done, long total) {
        this.done = done;
        this.total = total;
    }
}
