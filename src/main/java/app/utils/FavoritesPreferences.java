package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FavoritesPreferences  {
    public static SharedPreferences preferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Every caller gets the same named store, which
        // ClearFavoritesTask empties.
        return context.getSharedPreferences("FavoritesPreferences", 0);
    }
}
