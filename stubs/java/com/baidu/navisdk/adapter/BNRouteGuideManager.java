// Stand-in for the Baidu Navigation SDK (com.baidu.navisdk), which no registry serves: a
// navigation engine and device, so a plain stand-in that lets the app's code run.
// Route guidance shows a plain screen naming the destination layer items; back ends the guidance.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance; unlike the real SDK, no guidance runs, onCreate hands back only a text
 * view, and most lifecycle calls do nothing.
 */
public class BNRouteGuideManager {
    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static class CustomizedLayerItem {
        final double longitude, latitude;

        public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType type,
                                   Drawable icon, int alignType) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    private static final BNRouteGuideManager instance = new BNRouteGuideManager();
    private OnNavigationListener listener;
    private TextView view;
    private List<CustomizedLayerItem> items = new ArrayList<>();
    private BNRoutePlanNode endNode;

    public static BNRouteGuideManager getInstance() {
        return instance;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("导航");
        return view;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        view = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed(boolean isLastPage) {
        if (listener != null) listener.onNaviGuideEnd();
    }

    /**
     * Unlike the real SDK, which reroutes to the new end, this only stores the node.
     */
    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        endNode = node;
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
        this.items = items == null ? new ArrayList<CustomizedLayerItem>() : items;
    }

    public void showCustomizedLayer(boolean show) {
        if (view == null) return;
        StringBuilder text = new StringBuilder("导航");
        if (show) {
            for (CustomizedLayerItem item : items) text.append('\n').append(item.latitude).append(", ").append(item.longitude);
        }
        view.setText(text);
    }
}
