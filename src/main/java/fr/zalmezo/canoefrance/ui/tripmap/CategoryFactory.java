/*
 * Converts a model category into a UI Category, using its id as key.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

class CategoryFactory {
    public static Category create(model.Category category) {
        return new Category(category.getId(), category.getTitle(), category.getIconName());
    }
}
