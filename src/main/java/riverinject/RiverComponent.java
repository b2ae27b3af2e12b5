/*
 * Injects the trips fragment and exposes the river this wiring is scoped to.
 */
package riverinject;

import model.River;
import vellezo.VelleZoFragment;

/**
 * The river screen's wiring once its river is loaded.
 */
public interface RiverComponent {
    void inject(VelleZoFragment fragment);

    River river();
}
