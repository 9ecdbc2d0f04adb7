/*
 * Drives a countdown on a verification-code TextView. On each tick the TextView cannot be clicked
 * and shows the remaining whole seconds in red on the normal background. On finish it becomes
 * clickable again, with the retry text and the pressed background.
 */
package cn.com.solvovex.mhsc.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

public class CodeCountDownTimer extends CountDownTimer {
	private TextView textView;

	public CodeCountDownTimer(TextView tv_code, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		textView = tv_code;
	}

	@Override
	public void onFinish() {
		// 重新获取验证码
		textView.setText("重新获取验证码");
		textView.setClickable(true);
		textView.setBackgroundResource(R.drawable.btn_nextstep_pressed);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 间隔
		textView.setClickable(false);
		// Integer division drops the fraction, so 59999 ms shows "59秒".
		textView.setText(millisUntilFinished / 1000 + "秒"); // "剩余秒数"
		textView.setBackgroundResource(R.drawable.btn_nextstep_normal);

		// 特殊样式显示
		SpannableString spannableString = new SpannableString(textView
				.getText().toString());
		// Opaque red in ARGB, spanning the whole text that was just set.
		ForegroundColorSpan span = new ForegroundColorSpan(0xffff0000);
		spannableString.setSpan(span, 0, spannableString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
	}

}
