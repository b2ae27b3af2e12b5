/*
 * Immutable holder of a graph's background colour, kept as the int passed to the constructor.
 */
package style;

/**
 * How a graph looks.
 */
public class GraphStyle {
    private final int backgroundColor;

    public GraphStyle(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
