/*
 * Decides which notice dialogs to show for a NoticeBean obtained elsewhere. showNewNotices drops
 * notices whose ids are already in the comma-separated list kept in AppPreferences, writes the
 * remaining list back into the same bean, and opens a NormalNoticeDialog with it.
 * showServerUpdateNotice opens a ServerUpdateNoticeDialog when the bean's server-updating flag is
 * "1". Both dialogs receive the activity and the bean given to the constructor.
 */
package cn.com.solvovex.mhsc.models.notice;

import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.models.notice.fragment.NormalNoticeDialog;
import cn.com.solvovex.mhsc.models.notice.fragment.NoticeDialogFragment;
import cn.com.solvovex.mhsc.models.notice.fragment.ServerUpdateNoticeDialog;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class NoticeDisplayHelper {
    private BaseActivity activity;
    private final static String TAG = "Debug_" + NoticeDisplayHelper.class.getSimpleName();
    private NoticeBean notice;

    public NoticeDisplayHelper(BaseActivity activity, NoticeBean notice) {
        this.activity = activity;
        this.notice = notice;
    }

    /**
     * Returns quietly when there is no bean or no new notices. Example: stored ids "3,5" and new
     * notices with ids 3, 4 and 5 leave only notice 4, so the dialog shows just that one.
     */
    public void showNewNotices(){
        if (notice == null || notice.getDs_notice_new() == null || notice.getDs_notice_new().size() == 0) {
            return;
        }

        String noticedIdsStr = AppPreferences.getCommonNoticedIds("");
        String [] noticedIds = noticedIdsStr.split(",");
        ArrayList<NoticeBean> shouldDisplay = new ArrayList<>();
        shouldDisplay.addAll(notice.getDs_notice_new());
        if (noticedIds.length != 0) {
            Iterator<NoticeBean> it = shouldDisplay.iterator();
            while (it.hasNext()) {
                NoticeBean next = it.next();
                for (String noticedId : noticedIds) {
                    if (noticedId.equals(next.getId())) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        // The bean itself is changed, so the dialog and any other holder of this bean see only the
        // unseen notices.
        notice.setDs_notice_new(shouldDisplay);

        if (!shouldDisplay.isEmpty()) {
            NoticeDialogFragment noticeDialogFragment = new NormalNoticeDialog();
            noticeDialogFragment.withNotice(activity, notice);
            noticeDialogFragment.showDialog();
        }
    }

    /**
     * Returns whether the update dialog was shown so the caller can react to it; any value other
     * than "1", including null, returns false.
     */
    public boolean showServerUpdateNotice(){
        if ("1".equals(notice.getCenterserver_updating_new())) {
            NoticeDialogFragment noticeDialogFragment = new ServerUpdateNoticeDialog();
            noticeDialogFragment.withNotice(activity, notice);
            noticeDialogFragment.showDialog();
            return true;
        } else {
            return false;
        }
    }
}
