/*
 * Carries one river into RiverComponent; provideRiver returns the same instance every time,
 * including null if null was passed in.
 */
package riverinject;

import model.River;

/**
 * Holds the river of the river screen.
 */
public class RiverModule {
    private final River river;

    public RiverModule(River river) {
        this.river = river;
    }

    River provideRiver() {
        return river;
    }
}
