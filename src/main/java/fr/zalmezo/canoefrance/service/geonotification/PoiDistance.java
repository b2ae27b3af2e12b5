/*
 * Immutable pairing of a POI with its distance from the latest location. It orders by distance
 * through Double.compare, so sorting puts the nearest POI first.
 */
package fr.zalmezo.canoefrance.service.geonotification;

import model.Poi;

class PoiDistance implements Comparable<PoiDistance> {

    public final Poi poi;
    public final double distance;

    PoiDistance(Poi poi, double distance) {
        this.poi = poi;
        this.distance = distance;
    }

    @Override
    public int compareTo(PoiDistance another) {

        return Double.compare(this.distance, another.distance);
    }
}
