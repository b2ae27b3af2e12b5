/*
 * Serves POI categories from the bundled categories.json asset. The file is read and parsed with
 * Gson on the first subscription to either query. The parsed entries are kept in two views over
 * the same objects: a list that keeps the file order, and a map keyed by id for lookups. Each
 * emitted Category is mapped with the current LocaleResolver.
 */
package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import exception.NotFoundException;

import io.reactivex.Observable;

import model.Category;

import repository.CategoryRepository;

import app.utils.LocaleResolver;

/**
 * The two collections are filled together in initCategories, and a null map is the only sign that
 * loading has not happened yet.
 */
public class CategoryPoiRepositoryJson implements CategoryRepository {

  private static final String sCategoryFilename = "categories.json";

  /**
   * Keeps the order of categories.json, which categoryPois emits in.
   */
  private ArrayList<CategoryPoiJson> mOrderedCategories;

  /**
   * If the file repeats an id, the later entry wins in this map while both stay in the ordered
   * list.
   */
  private Map<String, CategoryPoiJson> mCategories;

  private final Context mContext;

  private final LocaleResolver localeHelper;

  CategoryPoiRepositoryJson(Context context, LocaleResolver localeHelper) {
    mContext = context;
    this.localeHelper = localeHelper;
  }

  /**
   * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
   * CategoryPoiJson objects rather than untyped maps.
   */
  private List<CategoryPoiJson> deserializeJson(String json) {
    Gson gson = new Gson();
    Type type = new TypeToken<List<CategoryPoiJson>>() {
    }.getType();
    return gson.fromJson(json, type);
  }

  /**
   * Opens the asset with try-with-resources, so the stream is closed even when reading fails, and
   * only then builds both collections.
   */
  private void initCategories() throws IOException {
    List<CategoryPoiJson> categories;
    try (InputStream inputStream = mContext.getResources().getAssets().open(sCategoryFilename)) {
      categories = deserializeJson(readInputStream(inputStream));
    }
    mCategories = new HashMap<>();
    mOrderedCategories = new ArrayList<>();

    // Both collections receive the same instances, so they always agree.
    for (CategoryPoiJson c : categories) {
      mOrderedCategories.add(c);
      mCategories.put(c.getId(), c);
    }
  }

  /**
   * readLine strips line breaks and the lines are joined with nothing between them, so
   * "[\n{...}\n]" becomes "[{...}]". This is still valid JSON because JSON strings cannot hold raw
   * line breaks.
   */
  private String readInputStream(InputStream inputStream) throws IOException {
    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder stringBuilder = new StringBuilder();
    String line;

    while ((line = bufferedReader.readLine()) != null) {
      stringBuilder.append(line);
    }

    return stringBuilder.toString();
  }

  @Override
  public Observable<List<Category>> categoryPois() {
    // Categories are emitted one by one in file order and then collected by toList into a single
    // list emission. A read failure goes to onError, and the return stops any further emission.
    return Observable.<Category>create(emitter -> {
              if (mCategories == null) {
                try {
                  initCategories();
                } catch (IOException e) {
                  emitter.onError(e);
                  return;
                }
              }

              for (CategoryPoiJson c : mOrderedCategories) {
                emitter.onNext(CategoryPoiDataMapper.transform(c, localeHelper));
              }
              emitter.onComplete();
            })
    .toList()
    .toObservable();
  }

  /**
   * Loads lazily the same way as categoryPois. An unknown id becomes a NotFoundException error
   * carrying the id, while a read failure surfaces as the IOException thrown from the callable.
   */
  @Override
  public Observable<Category> categoryPoiById(String id) {
    return Observable.fromCallable(() -> {
              if (mCategories == null) {
                initCategories();
              }

              CategoryPoiJson poiJson = mCategories.get(id);
              if (poiJson == null) {
                throw new NotFoundException(id);
              }
              return CategoryPoiDataMapper.transform(poiJson, localeHelper);
            }
    );
  }
}
