/*
 * Shows the notices from the bound NoticeBean's child list one at a time. bindContent shows the
 * first notice, and each press of the button advances currentIndex and slides the next notice in,
 * until the last press dismisses the dialog. Two content text views take turns: the visible one
 * slides out while the hidden one gets the new text and slides in. Each notice's id is appended to
 * a stored string as soon as the notice is shown.
 */
package cn.com.solvovex.mhsc.models.notice.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;

import java.util.List;

public class NormalNoticeDialog extends NoticeDialogFragment {
    @SuppressWarnings("unused")
    private static final String logTag2 = "Debug_" + NormalNoticeDialog.class.getSimpleName();

    private Animation slideInAnimation, slideOutAnimation;
    private List<NoticeBean> notices;

    //当前显示的公告信息
    private int currentIndex = 0;

    //设置已阅读的公告信息
    private void recordReadId(String readId) {
        // Appends a comma and the id to the stored value without checking for duplicates, so
        // starting from "" and reading ids 7 then 9 gives ",7,9".
        String origin = AppPreferences.getCommonNoticedIds("");
        String target = origin + "," + readId;
        AppPreferences.setCommonNoticedIds(target);
    }

    @Override
    protected void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(activity,android.R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_out_right);
    }

    @Override
    protected void bindContent() {
        notices = notice.getDs_notice_new();
        // The first notice is shown here and currentIndex stays 0; the list must be non-null and
        // non-empty when the view is created.
        NoticeBean targetNotice = notices.get(0);
        titleTv.setText(targetNotice.getTitle());
        String bindContent = targetNotice.getContent();
        // Two ideographic spaces indent the first line of the body text, as the other notice views
        // also do.
        bindContent = "\u3000\u3000" + bindContent;
        content0Tv.setText(bindContent);
        noticedBtn.setText("我知道了");

        //显示第一条阅读信息,记录阅读信息
        recordReadId(targetNotice.getId());
    }

    @Override
    protected void onNoticedClick() {
        // With three notices, presses at index 0 and 1 advance to 1 and 2, and the press at index
        // 2 fails 3 > 3 and dismisses the dialog.
        if (notices.size() > 1 && notices.size() > currentIndex + 1) {
            //还有下一条,开启渐变动画，并切换为新内容
            currentIndex++;
            NoticeBean nextNotice = notices.get(currentIndex);
            switchContent(nextNotice);
        } else {
            //没有下一条，关闭dialog
            dismiss();
        }
    }

    protected void switchContent(final NoticeBean notice) {
        // The currently visible view is the outgoing one, so the two views alternate roles on each
        // switch.
        final TextView outgoing = content0Tv.getVisibility() == View.VISIBLE ? content0Tv : content1Tv;
        final TextView incoming = content0Tv.getVisibility() == View.VISIBLE ? content1Tv : content0Tv;

        //清理之前的动画和信息
        outgoing.clearAnimation();
        incoming.clearAnimation();

        //显示下一个Notice
        String bindContent = notice.getContent();
        bindContent = "\u3000\u3000" + bindContent;
        incoming.setText(bindContent);

        // The listener is replaced on every switch so that its end callback uses this call's views
        // and notice; the title changes only once the outgoing slide has finished.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后调整控件状态
                outgoing.setVisibility(View.GONE);
                incoming.setVisibility(View.VISIBLE);
                incoming.startAnimation(slideInAnimation);
                //更改标题
                titleTv.setText(notice.getTitle());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The read id is recorded right after the slide-out starts, not after the animation ends.
        outgoing.startAnimation(slideOutAnimation);

        //之后，记录该公告信息
        recordReadId(notice.getId());
    }
}
