/*
 * Returns the view coordinates unchanged as the graph point; the model isn't read.
 */
package render;

import android.util.Pair;

import model.GraphModel;

/**
 * Projects a point of the view onto the graph.
 */
public class PointProjector {
    public Pair<Integer, Integer> project(GraphModel model, int x, int y) {
        return new Pair<>(x, y);
    }
}
