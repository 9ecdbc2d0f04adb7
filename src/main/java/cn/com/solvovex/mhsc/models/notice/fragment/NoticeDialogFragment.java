/*
 * Provides the shared notice dialog: it inflates a fixed layout, binds five views, picks a header
 * image from the app's primary colour and hands the button press to the subclass. Callers chain
 * withNotice and showDialog, which supplies the activity and notice that onCreateView and the
 * subclasses rely on. In onCreateView the views are bound, then the header, click listener and
 * subclass content are set up, then the dialog is made non-cancelable and the subclass animations
 * are loaded.
 */
package cn.com.solvovex.mhsc.models.notice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 可变内容：
 * 标题
 * 主体内容
 * 按钮上的文字
 */
public abstract class NoticeDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String logTag = "Debug_" + NoticeDialogFragment.class.getSimpleName();
    @BindView(R.id.iv_top)
    protected ImageView topIv;
    @BindView(R.id.tv_title)
    protected TextView titleTv;
    @BindView(R.id.tv_content_0)
    protected TextView content0Tv;
    @BindView(R.id.tv_content_1)
    protected TextView content1Tv;
    @BindView(R.id.btn_noticed)
    protected Button noticedBtn;

    protected BaseActivity activity;
    protected NoticeBean notice;

    /**
     * Extracts the 8-bit channels of an ARGB colour: for 0xFF3F51B5 red is 63, green 81 and blue
     * 181, so the blue header is chosen.
     */
    private int pickTopBackground() {
        int color = activity.getResources().getColor(R.color.colorPrimary);
        int red = color >> 16 & 0x0ff;
        int green = color >> 8 & 0x0ff;
        int blue = color & 0x0ff;
        Logger2.verbose(logTag, "red,green,blue (" + red + "," + green + "," + blue + ")");
        // Only a channel strictly greater than both others picks a header, and ties or
        // green-dominant colours fall back to orange.
        if (red > green && red > blue) {
            //红色偏多
            return R.mipmap.bg_notice_top_orange;
        } else if (blue > red && blue > green) {
            //蓝色偏多
            return R.mipmap.bg_notice_top_blue;
        } else {
            //其他情况
            return R.mipmap.bg_notice_top_orange;
        }
    }

    /**
     * Requires the views to be bound first, since bindContent writes into them.
     */
    private void setupViews() {
        this.topIv.setImageResource(pickTopBackground());
        this.noticedBtn.setOnClickListener(this);
        bindContent();
    }


    /**
     * Must be called before showDialog, since showDialog uses the activity to reach its fragment
     * manager.
     */
    public NoticeDialogFragment withNotice(BaseActivity activity, NoticeBean notice) {
        this.activity = activity;
        this.notice = notice;
        return this;
    }

    public void showDialog() {
        // Uses a fixed tag, so the tag alone cannot tell apart two notice dialogs shown together.
        this.show(this.activity.getSupportFragmentManager(), "TAG");
    }

    protected abstract void initAnimations();

    /**
     * 绑定内容，包括：title，content
     */
    protected abstract void bindContent();

    /**
     * 公告阅读完毕后点击按钮的监听
     */
    protected abstract void onNoticedClick();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_noticed) {
            onNoticedClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system (rotation, restore) without withNotice: there is nothing to show,
        // so the restored dialog goes away; the host shows its notices again itself.
        if (notice == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        this.setCancelable(false);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        // Runs after bindContent, so subclasses must not use animations while binding content;
        // they are needed only on later clicks.
        initAnimations();
        return rootView;
    }
}
