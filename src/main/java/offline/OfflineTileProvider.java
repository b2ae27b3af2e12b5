/*
 * Map tile source that opens the trip's zip once, at construction, and answers each tile request
 * by looking up an entry named after the tile coordinates.
 */
package offline;

import android.content.Context;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.utils.TileCache;
import io.StreamUtils;

/**
 * Serves the map tiles of a trip from the archive the tile store downloaded into the tile cache.
 * The archive holds one image per tile, under zoom/x/y with any extension.
 */
public class OfflineTileProvider implements TileProvider {
    private static final int TILE_SIZE = 256;
    private final ZipFile archive;

    public OfflineTileProvider(Context context, String url) throws IOException {
        // Opening throws an IOException when the archive is not on disk, so build this only after
        // the download has finished.
        archive = new ZipFile(TileCache.zipFileFor(context, url));
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // Zoom 12, x 5, y 9 becomes 12/5/9, tried as .png, then .jpg, then .jpeg; a missing entry
        // or a read error answers NO_TILE.
        ZipEntry entry = find(zoom + "/" + x + "/" + y);
        if (entry == null) {
            return NO_TILE;
        }
        try {
            return new Tile(TILE_SIZE, TILE_SIZE, StreamUtils.readBytes(archive.getInputStream(entry)));
        } catch (IOException e) {
            return NO_TILE;
        }
    }

    private ZipEntry find(String path) {
        for (String extension : new String[]{".png", ".jpg", ".jpeg"}) {
            ZipEntry entry = archive.getEntry(path + extension);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }
}
