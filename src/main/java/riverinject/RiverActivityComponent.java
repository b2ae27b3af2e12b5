/*
 * Injects the river screen, then opens a RiverComponent tied to the river that a RiverModule
 * holds.
 */
package riverinject;

import fr.zalmezo.canoefrance.ui.river.RiverActivity;

/**
 * The river screen's wiring before its river is known.
 */
public interface RiverActivityComponent {
    void inject(RiverActivity activity);

    RiverComponent riverComponent(RiverModule riverModule);
}
