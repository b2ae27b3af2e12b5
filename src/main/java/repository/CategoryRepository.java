/*
 * Reactive access to POI categories: all of them, or one looked up by its id.
 */
package repository;

import java.util.List;

import io.reactivex.Observable;
import model.Category;

/**
 * The categories of points of interest.
 */
public interface CategoryRepository {
    Observable<List<Category>> categoryPois();

    Observable<Category> categoryPoiById(String id);
}
