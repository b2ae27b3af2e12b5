/*
 * Holds the shared graph model and, once init is called, the view's context and attributes; init
 * only records them and reads nothing from either.
 */
package render;

import android.content.Context;
import android.util.AttributeSet;

import model.GraphModel;

/**
 * Sets a graph up from its view's context and attributes.
 */
public class GraphInitializer {
    private final GraphModel model;
    private Context context;
    private AttributeSet attributeSet;

    public GraphInitializer(GraphModel model) {
        this.model = model;
    }

    public void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.attributeSet = attributeSet;
    }
}
