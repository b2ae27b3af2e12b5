package location;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Maybe;
import model.Location2;

/**
 * Stores the last position in its own preferences file.
 */
public class LocationStateDataSource implements StateRepository {
    private final SharedPreferences preferences;

    public LocationStateDataSource(Context context) {
        preferences = context.getSharedPreferences("LocationState", Context.MODE_PRIVATE);
    }

    @Override
    public void saveLocation(Location2 location) {
        preferences.edit()
                .putString("latitude", String.valueOf(location.getLatitude()))
                .putString("longitude", String.valueOf(location.getLongitude()))
                .putFloat("accuracy", location.getAccuracy())
                .putString("provider", location.getProvider())
                .putLong("time", location.getTime())
                .apply();
    }

    @Override
    public Maybe<Location2> lastLocation() {
        return Maybe.fromCallable(() -> preferences.contains("latitude")
                ? new Location2(Double.parseDouble(preferences.getString("latitude", "0")),
                        Double.parseDouble(preferences.getString("longitude", "0")),
                        preferences.getFloat("accuracy", 0f),
                        preferences.getString("provider", ""),
                        preferences.getLong("time", 0L))
                : null);
    }
}
