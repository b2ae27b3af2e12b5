package location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import model.Location2;

/**
 * Positions from the fused location client; each one is also kept in the state repository, which
 * answers for the last position when the client has none.
 */
public class LocationProviderImpl implements LocationProvider {
    private final StateRepository stateRepository;
    private final FusedLocationProviderClient client;

    public LocationProviderImpl(StateRepository stateRepository, FusedLocationProviderClient client) {
        this.stateRepository = stateRepository;
        this.client = client;
    }

    private static Location2 toLocation2(Location location) {
        return new Location2(location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                location.getProvider(), location.getTime());
    }

    @Override
    public Flowable<Location2> locationUpdates(int intervalSeconds, int smallestDisplacementMeters) {
        return Flowable.create(emitter -> {
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(intervalSeconds * 1000L)
                    .setSmallestDisplacement(smallestDisplacementMeters);
            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    Location2 location = toLocation2(result.getLastLocation());
                    stateRepository.saveLocation(location);
                    emitter.onNext(location);
                }
            };
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            emitter.setCancellable(() -> client.removeLocationUpdates(callback));
        }, BackpressureStrategy.LATEST);
    }

    @Override
    public Maybe<Location2> lastKnownLocation() {
        return Maybe.<Location2>create(emitter -> client.getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        emitter.onSuccess(toLocation2(location));
                    } else {
                        emitter.onComplete();
                    }
                })
                .addOnFailureListener(emitter::onError))
                .switchIfEmpty(stateRepository.lastLocation());
    }

    @Override
    public Scheduler backgroundScheduler() {
        return Schedulers.io();
    }
}
