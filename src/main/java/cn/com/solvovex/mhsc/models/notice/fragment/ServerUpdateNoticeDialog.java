/*
 * Shows the server update notice from the top-level NoticeBean, using only the first content view,
 * and its button finishes the host activity.
 */
package cn.com.solvovex.mhsc.models.notice.fragment;

import cn.com.solvovex.mhsc.R;

public class ServerUpdateNoticeDialog extends NoticeDialogFragment {

    @SuppressWarnings("unused")
    private static final String logTag3 = "Debug_" + ServerUpdateNoticeDialog.class.getSimpleName();

    @Override
    protected void bindContent() {
        String originContent = notice.getCenterserver_update_tsxx();
        // A missing message falls back to the app's default string resource, which gets no added
        // indent; only text from the server gets the two-space prefix.
        if (originContent == null) {
            originContent = activity.getString(R.string.string_server_update_notice_default);
        } else {
            originContent = "\u3000\u3000" + originContent;
        }
        content0Tv.setText(originContent);
        noticedBtn.setText("退出应用");
        titleTv.setText("系统升级公告");
    }

    @Override
    protected void onNoticedClick() {
        activity.finish();
    }

    @Override
    protected void initAnimations() {

    }
}
