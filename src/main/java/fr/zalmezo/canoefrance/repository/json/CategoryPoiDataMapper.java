/*
 * Turns a category read from JSON into the model Category, passing its name through the locale
 * resolver.
 */
package fr.zalmezo.canoefrance.repository.json;

import model.Category;

import app.utils.LocaleResolver;

class CategoryPoiDataMapper {

  /**
   * The id and icon are copied unchanged; only the name map is reduced to a single localised
   * string.
   */
  public static Category transform(CategoryPoiJson categoryPoi, LocaleResolver localeHelper) {
    return new Category(categoryPoi.getId(),
            localeHelper.localize(categoryPoi.getName()),
            categoryPoi.getIcon());
  }

}
