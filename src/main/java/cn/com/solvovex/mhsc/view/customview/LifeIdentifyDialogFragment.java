/*
 * A DialogFragment that shows a notice about pension eligibility authentication, with Confirm and
 * Cancel buttons. onCreateView inflates the layout, binds views and fills the notice text. onStart
 * makes the dialog dismissable only through its buttons and sizes it to 70% of the screen,
 * centred. Each button calls the listener and then dismisses, so setOnClickListener must be called
 * before any click.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;

public class LifeIdentifyDialogFragment extends DialogFragment {
	private OnIdentifyClickListener listener;

	@BindView(R.id.tv_info)
	TextView tv_info;

	/**
	 * 生存认证提示要在弹窗用HTML配字体的大小颜色
	 */
	private void showWarningText() {
		String text = "温馨提示：根据全面取消领取社会保险待遇资格集中认证工作要求，<font color='red' size='20'>人社部门不再要求参保人在规定时段到指定地点进行集中认证，</font>" +
				"向您发来目前主要采取各类\u201C静默\u201D认证方式，如：信息比对认证、服务方式精准认证、远程自助认证（人脸认证等）。鉴于人脸识别技术目前准确率最高98.52%，" +
				"如出现个别自助认证不通过、确想（需）认证的情况，请咨询12333或当地社保机构，查询是否需要主动自助认证。";
		// Html.fromHtml turns the font tag into styled spans, showing the middle sentence in red.
		tv_info.setText(Html.fromHtml(text));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ecard_loss_popup, container, false);
		ButterKnife.bind(this, view);
		showWarningText();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();

		// getDialog() is non-null by onStart, so window settings applied here override the theme
		// defaults.
		Window window = getDialog().getWindow();
		// Both calls together block dismissal by outside taps and by the back key, leaving only
		// the two buttons.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setCancelable(false);

		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// For example, a 1080x1920 screen gives a 756x1344 window.
		int windowHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
		int windowWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.width = windowWidth;
		layoutParams.height = windowHeight;
		window.setAttributes(layoutParams);
		// A transparent window background lets only the inflated layout's own background show.
		window.setBackgroundDrawable(new ColorDrawable(0));
	}


	@OnClick(R.id.bt_positive)
	public void onVIewConfirmClick() {
		// The listener is called before dismiss, and it is not null-checked.
		listener.onConfirmClick();
		dismiss();
	}

	@OnClick(R.id.bt_nagtive)
	public void onVIewNetiveClick() {
		listener.onCancelClick();
		dismiss();
	}

	public void setOnClickListener(OnIdentifyClickListener listener) {
		this.listener = listener;
	}

	public interface OnIdentifyClickListener {
		void onConfirmClick();

		void onCancelClick();
	}
}
