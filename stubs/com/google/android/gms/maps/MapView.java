/*
 * The stand-in map's view (see GoogleMap): draws the layer colour, the tiles of the overlays, the
 * polylines, the markers and the open info window plainly in Web Mercator, and turns taps into the
 * map's click events.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private and without getMapAsync or the lifecycle calls (onCreate, onResume and the rest)
 * that Play services' public MapView needs.
 */
class MapView extends View {
    GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    MapView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** x of a longitude in the world at zoom 0 (256 px wide). */
    static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** y of a latitude in the world at zoom 0 (256 px high). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    private double scale() {
        return Math.pow(2, map.zoom);
    }

    PointF toScreen(LatLng position) {
        float cx = map.paddingLeft + (getWidth() - map.paddingLeft - map.paddingRight) / 2f;
        float cy = map.paddingTop + (getHeight() - map.paddingTop - map.paddingBottom) / 2f;
        return new PointF((float) (cx + (worldX(position.longitude) - worldX(map.target.longitude)) * scale()),
                (float) (cy + (worldY(position.latitude) - worldY(map.target.latitude)) * scale()));
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        return BitmapFactory.decodeResource(getResources(), descriptor.getResourceId());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map == null) {
            return;
        }
        canvas.drawColor(map.mapType == GoogleMap.MAP_TYPE_SATELLITE ? Color.rgb(60, 90, 50)
                : map.mapType == GoogleMap.MAP_TYPE_NORMAL ? Color.rgb(232, 228, 218) : Color.LTGRAY);
        for (TileOverlay overlay : map.overlays) {
            drawTiles(canvas, overlay);
        }
        for (Polyline polyline : map.polylines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1));
                PointF b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            PointF p = toScreen(marker.getPosition());
            Bitmap bitmap = icon(marker.getIcon());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() * marker.getAnchorU(),
                        p.y - bitmap.getHeight() * marker.getAnchorV(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 8 * density, paint);
            }
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setTextSize(14 * density);
                float width = paint.measureText(marker.getTitle()) + 16 * density;
                paint.setColor(Color.WHITE);
                canvas.drawRect(p.x - width / 2, p.y - 60 * density, p.x + width / 2, p.y - 30 * density, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), p.x - width / 2 + 8 * density, p.y - 40 * density, paint);
            }
        }
        if (map.myLocationEnabled) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() - 32 * density, map.paddingTop + 32 * density, 20 * density, paint);
            paint.setColor(Color.rgb(66, 133, 244));
            canvas.drawCircle(getWidth() - 32 * density, map.paddingTop + 32 * density, 8 * density, paint);
        }
    }

    private void drawTiles(Canvas canvas, TileOverlay overlay) {
        int z = Math.round(map.zoom);
        double tileSize = 256 * scale() / Math.pow(2, z);
        PointF origin = toScreen(new LatLng(85.0511, -180));
        int n = 1 << z;
        int minX = Math.max(0, (int) Math.floor(-origin.x / tileSize));
        int minY = Math.max(0, (int) Math.floor(-origin.y / tileSize));
        int maxX = Math.min(n - 1, (int) Math.floor((getWidth() - origin.x) / tileSize));
        int maxY = Math.min(n - 1, (int) Math.floor((getHeight() - origin.y) / tileSize));
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                // Tiles are fetched and decoded on the UI thread on every draw with no cache,
                // whereas Play services calls getTile on background threads and caches tiles.
                Tile tile = overlay.getTileProvider().getTile(x, y, z);
                if (tile == null || tile.data == null) {
                    continue;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                if (bitmap != null) {
                    float left = (float) (origin.x + x * tileSize);
                    float top = (float) (origin.y + y * tileSize);
                    canvas.drawBitmap(bitmap, null, new android.graphics.RectF(left, top,
                            (float) (left + tileSize), (float) (top + tileSize)), paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return false;
        }
        // Only taps act: drags and pinches neither pan nor zoom, unlike Play services' map with
        // its gestures enabled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    private void tap(float x, float y) {
        float slop = 24 * density;
        if (map.myLocationEnabled && Math.hypot(x - (getWidth() - 32 * density), y - (map.paddingTop + 32 * density)) < slop) {
            if (map.myLocationButtonClickListener != null) {
                // The returned value is ignored and the camera never moves to the device's
                // position, as Play services does when this listener returns false or is absent.
                map.myLocationButtonClickListener.onMyLocationButtonClick();
            }
            return;
        }
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition());
            if (Math.hypot(x - p.x, y - p.y) < slop) {
                // A tap on a marker whose window is open counts as a window click; Play services
                // reports a window click only for taps on the window itself.
                if (marker.isInfoWindowShown()) {
                    if (map.infoWindowClickListener != null) {
                        map.infoWindowClickListener.onInfoWindowClick(marker);
                    }
                    return;
                }
                closeInfoWindows(marker);
                boolean consumed = map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    marker.showInfoWindow();
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), map.zoom));
                }
                return;
            }
        }
        closeInfoWindows(null);
        for (Polyline polyline : map.getPolylines()) {
            if (polyline.isClickable() && near(polyline, x, y, Math.max(polyline.getWidth(), 10 * density))) {
                if (map.polylineClickListener != null) {
                    map.polylineClickListener.onPolylineClick(polyline);
                }
                return;
            }
        }
    }

    private void closeInfoWindows(Marker except) {
        for (Marker marker : new ArrayList<>(map.getMarkers())) {
            if (marker != except && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                if (map.infoWindowCloseListener != null) {
                    map.infoWindowCloseListener.onInfoWindowClose(marker);
                }
            }
        }
    }

    private boolean near(Polyline polyline, float x, float y, float tolerance) {
        List<LatLng> points = polyline.getPoints();
        for (int i = 1; i < points.size(); i++) {
            PointF a = toScreen(points.get(i - 1));
            PointF b = toScreen(points.get(i));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = dx * dx + dy * dy;
            float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / length));
            if (Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy)) <= tolerance) {
                return true;
            }
        }
        return false;
    }
}
