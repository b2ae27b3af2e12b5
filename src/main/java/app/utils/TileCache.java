package app.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import logging.Logger;

/**
 * Locates map tile storage: the tiles folder under the external cache directory, plus zip file
 * names derived from download URLs.
 */
public class TileCache {
    public static File tilesDirectory(Context context) {
        File dir = new File(context.getExternalCacheDir(),
            "tiles");
        if (!dir.exists()) {
            // Creates missing parent folders too; the result is not checked, so callers get the
            // File either way.
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Takes the last path segment and drops everything from its last dot onward, so region.v2.zip
     * gives region.v2. A segment without a dot makes lastIndexOf return -1, and substring then
     * throws.
     */
    public static String urlToFolderName(String url) {
        Uri uri = Uri.parse(url);
        Logger.d("urlToFolderName : %s", uri.getLastPathSegment().substring(0, uri
            .getLastPathSegment().lastIndexOf(".")));
        return uri.getLastPathSegment().substring(
            0, uri.getLastPathSegment().lastIndexOf("."));
    }

    public static File zipFileFor(Context c, String url) {
        // A URL ending in region.zip maps to tiles/region.zip, and the call creates the tiles
        // folder if needed.
        return new File(tilesDirectory(c), urlToFolderName(url) + ".zip");
    }
}
