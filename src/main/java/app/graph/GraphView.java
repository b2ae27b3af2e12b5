/*
 * Plain holder, not an Android View, that wires one GraphModel to a renderer and an initializer.
 * It forwards drawing, touch, the listener, style data and point projection to them.
 */
package app.graph;

import render.GraphInitializer;
import render.GraphRenderer;
import render.PointProjector;
import model.GraphModel;
import style.GraphStyle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

public class GraphView {

  private GraphModel model;
  private GraphRenderer renderer;
  private PointProjector projector;
  private GraphInitializer initializer;

  /**
   * The renderer and initializer keep the model passed here, while the projector gets it on each
   * projectPoint call.
   */
  public GraphView() {
    model = new GraphModel();
    renderer = new GraphRenderer(model);
    projector = new PointProjector();
    initializer = new GraphInitializer(model);
  }

  public GraphModel getModel() {
    if (model == null) model = new GraphModel();
    return model;
  }

  public void draw(Canvas canvas) {
    renderer.draw(canvas);
  }

  public void init(Context context, AttributeSet attributeSet) {
    initializer.init(context, attributeSet);
  }

  public Pair<Integer, Integer> projectPoint(int x, int y) {
    return projector.project(model, x, y);
  }

  public void setListener(GraphRenderer.GraphListener listener) {
    renderer.setListener(listener);
  }

  public void handleTouch(MotionEvent event) {
    renderer.handleTouch(event);
  }

  public void setData(GraphStyle data) {
    renderer.setData(data);
  }
}
