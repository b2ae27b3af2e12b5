/*
 * TripStore backed by OkHttp and the tile cache: an archive counts as present when its final file
 * exists, its size comes from a HEAD request, and the download streams to a partial file that is
 * renamed once complete. Each call blocks on the network when subscribed, so on Android it needs a
 * background scheduler.
 */
package repository;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.utils.TileCache;
import io.reactivex.Observable;
import model.TileProgress;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the tiles archives in the tile cache, downloaded from their URL.
 */
public class GeoNotificationSource implements TripStore {
    private final Context context;
    private final OkHttpClient client;

    public GeoNotificationSource(Context context, OkHttpClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public Observable<Boolean> favoriteStatus(String url) {
        // A leftover partial file does not count, since only the renamed file is checked.
        return Observable.fromCallable(() -> TileCache.zipFileFor(context, url).exists());
    }

    @Override
    public Observable<Long> favoriteCount(String url) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).head().build();
            try (Response response = client.newCall(request).execute()) {
                String length = response.header("Content-Length");
                // A failed status or a missing length becomes an IOException, which fromCallable
                // passes to onError.
                if (!response.isSuccessful() || length == null) {
                    throw new IOException("No size for " + url + " (" + response.code() + ")");
                }
                return Long.parseLong(length);
            }
        });
    }

    /**
     * Writes to a partial file and renames it at the end, so an interrupted download leaves no
     * archive behind.
     */
    @Override
    public Observable<TileProgress> tileProgress(String url) {
        return Observable.create(emitter -> {
            File zip = TileCache.zipFileFor(context, url);
            File partial = new File(zip.getPath() + ".part");
            Call call = client.newCall(new Request.Builder().url(url).build());
            // Disposing cancels the call, so the blocked read throws an IOException and the catch
            // below removes the partial file.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Download of " + url + " failed (" + response.code() + ")");
                }
                // OkHttp reports -1 when the length is unknown, and that value goes into every
                // progress event.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(partial)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // One event per read, at most 64 KiB each.
                        emitter.onNext(new TileProgress(done, total));
                    }
                }
                if (!partial.renameTo(zip)) {
                    throw new IOException("Can't write " + zip);
                }
                emitter.onComplete();
            } catch (IOException e) {
                partial.delete();
                // tryOnError skips delivery when the subscriber has already disposed, instead of
                // routing the error to RxJava's global handler.
                emitter.tryOnError(e);
            }
        });
    }
}
