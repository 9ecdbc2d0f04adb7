// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), which no registry serves: a
// map engine and outside service, so a plain stand-in that lets the app's code run.
// The view draws no map tiles: over a plain background it draws the map's lines, its markers (their
// icons, or a pin) and the user's location where they fall around the map's centre at its zoom,
// lays the info window out above its point, and a tap on a marker goes to the marker listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindowView;
    private boolean zoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        map.clear();
    }

    /** Screen position of a point: 256 px per 360 degrees at zoom 0, doubling per level. */
    PointF toScreen(LatLng point) {
        double pxPerDegree = 256 * Math.pow(2, map.status.zoom) / 360;
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - map.status.target.longitude) * pxPerDegree),
                (float) (getHeight() / 2.0 - (point.latitude - map.status.target.latitude) * pxPerDegree));
    }

    void showInfoWindow(InfoWindow window) {
        if (infoWindowView != null) removeView(infoWindowView);
        infoWindowView = window == null ? null : window.view;
        if (infoWindowView != null) {
            if (infoWindowView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
            }
            addView(infoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindowView != null && map.infoWindow != null) {
            PointF p = toScreen(map.infoWindow.position);
            int w = infoWindowView.getMeasuredWidth(), h = infoWindowView.getMeasuredHeight();
            int x = (int) p.x - w / 2, y = (int) p.y + map.infoWindow.yOffset - h;
            infoWindowView.layout(x, y, x + w, y + h);
        }
    }

    private List<Overlay> byZIndex() {
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        return overlays;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : byZIndex()) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    PointF a = toScreen(line.points.get(i - 1)), b = toScreen(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                PointF p = toScreen(marker.position);
                if (marker.icon != null && marker.icon.bitmap != null) {
                    canvas.drawBitmap(marker.icon.bitmap, p.x - marker.icon.bitmap.getWidth() * marker.anchorX,
                            p.y - marker.icon.bitmap.getHeight() * marker.anchorY, null);
                } else {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(p.x, p.y - 12, 10, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            PointF p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 8, paint);
        }
    }

    /** A tap on a marker (within its icon, or 24 px of its point) goes to the marker listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        List<Overlay> overlays = byZIndex();
        Collections.reverse(overlays);
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            PointF p = toScreen(marker.position);
            float w = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getWidth() : 48;
            float h = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getHeight() : 48;
            float left = p.x - w * marker.anchorX, top = p.y - h * marker.anchorY;
            if (event.getX() >= left && event.getX() <= left + w && event.getY() >= top && event.getY() <= top + h) {
                if (map.onMarkerClickListener != null) map.onMarkerClickListener.onMarkerClick(marker);
                return true;
            }
        }
        return true;
    }
}
