/*
 * Shows the signed-in user's personal resume details. The details are loaded with
 * ResumeApi.fetchNatlInfo, and a MultiStateLayout shows loading, content or an error with retry.
 * The parsed BaseInfoBean is kept in baseInfo and drawn by showBaseInfo, which joins optional
 * fields into summary lines and fills blanks with placeholder text. Tapping the fab hides it with
 * an animation, then opens EditBasicInfoActivity with the current bean (request 1000). A RESULT_OK
 * return hands back an edited bean, which is drawn without reloading from the server. The toolbar
 * shows while loading or on error and is hidden once content appears.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.bitmap.BitmapUtils;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.BaseInfoBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BaseInfoActivity extends BaseActivity implements View.OnClickListener {
	private static final String logTag = "Debug_" + BaseInfoActivity.class.getSimpleName();
	@BindView(R.id.iv_avatar)
	ImageView avatarIv;
	@BindView(R.id.tv_name)
	TextView nameTv;
	@BindView(R.id.tv_base_info)
	TextView baseInfoTv;
	@BindView(R.id.tv_edu_info)
	TextView eduInfoTv;
	@BindView(R.id.tv_self_des)
	TextView selfDesTv;
	@BindView(R.id.tv_habit)
	TextView habitTv;
	@BindView(R.id.fab)
	FloatingActionButton fab;
	@BindView(R.id.tv_phone)
	TextView phoneTv;
	@BindView(R.id.tv_email)
	TextView emailTv;
	@BindView(R.id.layout_state)
	MultiStateLayout stateLayout;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.label_toolbar_center)
	TextView labelToolbarCenter;
	@BindView(R.id.rl_toobar)
	RelativeLayout rlToobar;
	/**
	 * Null until the first successful load, then replaced by each load or edit. The fab passes
	 * whatever it holds, so a tap before loading finishes sends null.
	 */
	private BaseInfoBean baseInfo;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resume_info);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fab) {
			final Intent intent = new Intent(this, EditBasicInfoActivity.class);
			intent.putExtra("data", baseInfo);
			// The editor starts only when the hide animation ends, so the fab is off screen while
			// editing. onActivityResult calls showButton on return.
			ResumeApi.animateHideButton(fab, false, new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					startActivityForResult(intent, 1000);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
	}

	private void initViews() {
		labelToolbarCenter.setText("个人信息");
		ivBack.setVisibility(View.GONE);
		fab.setOnClickListener(this);
		// Set before anything else; no later setResult appears in this class, so the caller gets
		// result code 200 however the screen closes.
		setResult(200, new Intent());
		// Placeholder picture; it stays when the bean has no Base64 avatar.
		avatarIv.setImageResource(R.mipmap.icon_resume_avatar);
		loadBaseInfo();
	}

	private void showBaseInfo(BaseInfoBean stuff) {
		rlToobar.setVisibility(View.GONE);
		String base64 = stuff.getBase64();
		// Only a non-empty Base64 string is decoded; otherwise the placeholder avatar remains.
		if (base64 != null && !base64.isEmpty()) {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			RoundedBitmapDrawable drawable = BitmapUtils.toRound(this, bitmap);
			avatarIv.setImageDrawable(drawable);
		}
		String xb = stuff.getXb();
		String mz = stuff.getMz();
		String hyzk = stuff.getHyzk();
		String sg = stuff.getSg();
		String tz = stuff.getTz();
		String csrq = stuff.getCsrq();
		nameTv.setText(stuff.getXm());
		// Joins the present fields with "|", adding cm to height and kg to weight. Sex has no
		// leading separator, but every later field does. For example, sex missing, height "175"
		// and weight "60" gives "|175cm|60kg", and the check below trims it to "175cm|60kg".
		String str = "";
		str += xb == null || xb.isEmpty() ? "" : xb;
		str += mz == null || mz.isEmpty() ? "" : "|" + mz;
		str += hyzk == null || hyzk.isEmpty() ? "" : "|" + hyzk;
		str += sg == null || sg.isEmpty() ? "" : "|" + sg + "cm";
		str += tz == null || tz.isEmpty() ? "" : "|" + tz + "kg";
		str += csrq == null || csrq.isEmpty() ? "" : "|" + csrq;
		// A leading "|" appears only when sex is empty and some later field is present; stripping
		// one character removes it.
		if (str.startsWith("|")) {
			if (str.length() > 1) {
				str = str.substring(1);
			} else {
				str = "";
			}
		}
		// The whole line is hidden, not left blank, when none of the six fields has a value.
		if (str.isEmpty()) {
			baseInfoTv.setVisibility(View.GONE);
		} else {
			baseInfoTv.setVisibility(View.VISIBLE);
			baseInfoTv.setText(str);
		}
		String zy = stuff.getSxzy();
		String xl = stuff.getWhcd();
		str = "";
		// Here the separator is added only when text already exists, so no trimming is needed. For
		// example, major "A" with education "B" gives "A|B", and education alone gives "B".
		str += zy == null || zy.isEmpty() ? "" : zy;
		if (xl != null && !xl.isEmpty()) {
			str += !str.isEmpty() ? "|" + xl : xl;
		}
		if (str.isEmpty()) {
			eduInfoTv.setVisibility(View.GONE);
		} else {
			eduInfoTv.setVisibility(View.VISIBLE);
			eduInfoTv.setText(str);
		}
		String zwpj = stuff.getZwpj();
		// Empty or null free-text fields show a fixed placeholder instead of blank text.
		selfDesTv.setText(zwpj == null || zwpj.isEmpty() ? "未填写" : zwpj);
		String ahtc = stuff.getAhtc();
		habitTv.setText(ahtc == null || ahtc.isEmpty() ? "未填写" : ahtc);
		String phone = stuff.getLxdh();
		String email = stuff.getDzyx();
		phoneTv.setText(phone == null || phone.isEmpty() ? "未填写" : phone);
		emailTv.setText(email == null || email.isEmpty() ? "未填写" : email);
	}

	private void loadBaseInfo() {
		// Toolbar shows while loading; showBaseInfo hides it once data arrives.
		rlToobar.setVisibility(View.VISIBLE);
		stateLayout.showLoading();
		ResumeApi.fetchNatlInfo(this, false, new ResponseDealer.DealResponseListener() {
			@Override
			public void onSuccess(String resp) {
				// The parsed bean becomes baseInfo before drawing, so the next fab tap edits
				// exactly what is shown.
				baseInfo = JsonBean.fromJson(resp, BaseInfoBean.class);
				showBaseInfo(baseInfo);
				stateLayout.showContent();
			}

			@Override
			public void onError(String errorMessage, String errorCode) {
				rlToobar.setVisibility(View.VISIBLE);
				// Retry calls loadBaseInfo again, which shows the loading state before the new
				// request.
				stateLayout.showError(errorMessage, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadBaseInfo();
					}
				});
			}

			@Override
			public void onException(@Nullable Exception e, String errorMessage, @Nullable String errorCode) {
				rlToobar.setVisibility(View.VISIBLE);
				// Exceptions show a fixed network-error text in place of the exception's message,
				// with the same retry.
				stateLayout.showError("网络错误", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadBaseInfo();
					}
				});
			}

			@Override
			public void onCancel() {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fab is updated on every return from the editor, cancelled or not. Only RESULT_OK
		// carries a new bean in "data".
		if (requestCode == 1000) { //更新基本信息
			ResumeApi.showButton(fab, false);
			if (resultCode == RESULT_OK) {
				// The edited bean replaces baseInfo, so a second edit starts from the new values
				// instead of the first load.
				baseInfo = data.getParcelableExtra("data");
				showBaseInfo(baseInfo);
			}
		}
	}
}
