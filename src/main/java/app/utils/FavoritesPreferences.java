package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FavoritesPreferences  {
    public static SharedPreferences preferences(Context context) {
        // Every caller gets the same named store, which ClearFavoritesTask empties.
        return context.getSharedPreferences("FavoritesPreferences", Context.MODE_PRIVATE);
    }
}
