/*
 * Keeps one QBadgeView per fragment, bound to the message icon the fragment hands in, and sets its
 * number from the unread count stored in AppPreferences. bindFragment creates the badge and fills
 * it at once, and updateBadge refreshes it later. detachFragment drops the map entry so the
 * fragment is no longer referenced.
 */
package cn.com.solvovex.mhsc.utils;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 主界面交给各标签页的消息角标：标签页把自己的消息图标交给它，恢复时按未读消息数显示角标。
 */
public class MessageBadgeManager {
    private final Map<Fragment, QBadgeView> badges = new HashMap<>();

    public void bindFragment(Fragment fragment, ImageView msgIv) {
        QBadgeView badge = new QBadgeView(msgIv.getContext());
        badge.bindTarget(msgIv);
        // Binding the same fragment again replaces its earlier badge in the map.
        badges.put(fragment, badge);
        updateBadge(fragment);
    }

    public void detachFragment(Fragment fragment) {
        badges.remove(fragment);
    }

    public void updateBadge(Fragment fragment) {
        QBadgeView badge = badges.get(fragment);
        // Fragments that were never bound, or were detached, are ignored.
        if (badge != null) {
            badge.setBadgeNumber(getUnreadNumber());
        }
    }

    private static int getUnreadNumber() {
        String number = AppPreferences.getUnreadMessageNumber();
        try {
            // A missing, empty or non-numeric stored value shows as 0. For example, "5" gives 5
            // and "abc" gives 0.
            return TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
