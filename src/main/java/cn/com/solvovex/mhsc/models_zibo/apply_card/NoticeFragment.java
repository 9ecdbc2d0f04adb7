/*
 * A modal dialog showing the notes to read before applying for a card. onCreateView binds the
 * views and requests the tip text stored under "ZYSX". It also builds a consent line with two
 * links to policy pages. onStart sizes the window to 80% of the screen and disables the back key
 * and outside touches. Cancel and confirm clicks go to a NoticeActionListener set by the host, and
 * confirm is passed on only when the consent box is ticked. The fragment never dismisses itself;
 * its host must do that.
 */
package cn.com.solvovex.mhsc.models_zibo.apply_card;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class NoticeFragment extends DialogFragment {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.checkbox_yszc)
    CheckBox checkBox_yszc;

    @BindView(R.id.tv_yszc)
    TextView tv_yszc;

    /**
     * Set through setListener rather than through arguments, so a dialog recreated by the system
     * has no listener until the host sets one again. While it is null, both buttons do nothing
     * beyond the consent check.
     */
    private NoticeActionListener listener;

    private void loadNotice() {
        // The context is cast to BaseActivity, so the dialog has to be hosted by one.
        CommonApi.queryTipInfo((BaseActivity) getContext(), "ZYSX", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) getContext()).dialogAlert(msg);
            }

            @Override
            public void onSuccess(String result) {

                try {
                    DataObject data = DataObject.parseJSON(result);
                    String content = data.getString("tsxx");
                    // Each "<holder/>" becomes a full-width space and each "<br/>" a newline. For
                    // example, "<holder/>A<br/>B" turns into a full-width space, "A", a line
                    // break, then "B".
                    content = content.replace("<holder/>", "　").replace("<br/>", "\n");
                    // An empty tip leaves the layout's default text; a parse failure is only
                    // logged.
                    if (!TextUtils.isEmpty(content)) {
                        tv_content.setText(content);
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static NoticeFragment newInstance() {

        Bundle args = new Bundle();

        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_zibo_notice, container, false);
        ButterKnife.bind(this, view);
        // The request starts before the consent line is built; its result reaches tv_content
        // whenever it returns.
        loadNotice();

        String yszcUrl = ServerUrl.getBaseUrl() + "/mhss/mhss/3703/sbkslyszc/index.html";
        String userAgreementUrl = ServerUrl.getBaseUrl() + "/mhss/mhss/3703/sbkslyhxy/index.html";
        String temp = "我已认真阅读、理解同意以上内容，并接受《" +
                "<a href = '" + yszcUrl + "'>个人信息与隐私保护政策</a>" +
                "》、《<a href = '" + userAgreementUrl + "'>实名授权协议</a>》协议。";
        // Html.fromHtml turns the two anchors into clickable spans. LinkMovementMethod makes taps
        // on those spans follow the links instead of being ignored.
        tv_yszc.setText(Html.fromHtml(temp));
        tv_yszc.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // With both off, outside taps and the back key leave the dialog open until code dismisses
        // it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams params = window.getAttributes();

        // The dialog takes 80% of the screen in both directions
        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
        // For example, a 1080×1920 screen gives an 864×1536 window; the int cast drops any
        // fraction.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancelClick();

                }
                break;
            case R.id.tv_confirm:
                // Confirm is refused with a toast until the consent box is ticked; cancel needs no
                // consent.
                if (!checkBox_yszc.isChecked()) {
                    ToastUtils2.showShortToast("使用功能前请先勾选并同意《用户协议》!");
                    return;
                }
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    public void setListener(NoticeActionListener listener) {
        this.listener = listener;
    }

    public interface NoticeActionListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
