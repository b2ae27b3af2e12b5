/*
 * Screen callbacks that RiverPresenter calls while loading and showing one river.
 */
package vellezo;

import model.River;

public interface RiverView {
    void showLoading();

    void hideLoading();

    void showRiver(River river);
}
