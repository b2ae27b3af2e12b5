/*
 * Renders a graph from the shared model and a style, and forwards touch events to one listener.
 */
package render;

import android.graphics.Canvas;
import android.view.MotionEvent;

import model.GraphModel;
import style.GraphStyle;

/**
 * Draws a graph, and hands its touches to the listener.
 */
public class GraphRenderer {
    public interface GraphListener {
        void onTouch(MotionEvent event);
    }

    private final GraphModel model;
    private GraphListener listener;
    private GraphStyle data;

    public GraphRenderer(GraphModel model) {
        this.model = model;
    }

    public void draw(Canvas canvas) {
        // Before setData, draw leaves the canvas untouched; afterwards it only fills the style's
        // background colour.
        if (data != null) {
            canvas.drawColor(data.getBackgroundColor());
        }
    }

    public void setListener(GraphListener listener) {
        this.listener = listener;
    }

    public void handleTouch(MotionEvent event) {
        // With no listener set, touches are dropped.
        if (listener != null) {
            listener.onTouch(event);
        }
    }

    public void setData(GraphStyle data) {
        this.data = data;
    }
}
