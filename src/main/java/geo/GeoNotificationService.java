package geo;

/**
 * Watches the position during a trip and notifies the points of interest that come near.
 */
public interface GeoNotificationService {
    boolean isRunning();

    void start(int riverId, int tripId);

    void stop();
}
