/*
 * Shows the user's medical card number and which electronic cards are bound, and binds the health
 * card and then the social security card. On start it loads the card status, and bindType picks
 * the card that the single bind button will offer next. A tap queries that card. The query
 * listener then shows a confirm dialog, and confirming starts face recognition. That callback
 * calls bindHealthCard or bindSiCard here. A successful bind updates the rows, moves the button to
 * the next card or hides it, and posts a BindCardEvent.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.BindCardEvent;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.MedicalCardInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the electronic card bindings and binds the health card and the social security card.
 */
public class BindCardManageActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.iv_back)
	ImageView iv_back;

	@BindView(R.id.label_toolbar_center)
	TextView label_toolbar_center;

	@BindView(R.id.btn_bind)
	Button btn_bind;

	@BindView(R.id.rl_ybk)
	RelativeLayout rl_ybk;

	@BindView(R.id.rl_health)
	RelativeLayout rl_health;

	@BindView(R.id.tv_health_card_no)
	TextView tv_health_card_no;

	@BindView(R.id.rl_si_card)
	RelativeLayout rl_si_card;

	@BindView(R.id.tv_si_card_no)
	TextView tv_si_card_no;

	@BindView(R.id.tv_medical_card_no)
	TextView tv_medical_card_no;

	/**
	 * Selects the query that the bind button starts. It keeps its default of 0 until
	 * loadMedicalCardInfo or a successful health bind changes it.
	 */
	private int bindType = 0; // 0-健康卡  1-社保卡

	public static void start(Context context) {
		Intent intent = new Intent(context, BindCardManageActivity.class);
		context.startActivity(intent);
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_manage);
		ButterKnife.bind(this);
		label_toolbar_center.setText("绑定管理");
		iv_back.setOnClickListener(this);
		btn_bind.setOnClickListener(this);
		rl_ybk.setOnClickListener(this);
		rl_health.setOnClickListener(this);
		rl_si_card.setOnClickListener(this);
		// Called after all the click listeners are set, so the screen is interactive while the
		// status request is pending.
		loadMedicalCardInfo();
	}

	/**
	 * Only starts a query. The bind itself happens later, after the dialog is confirmed and face
	 * verification succeeds. Any bindType other than 0 or 1 makes a tap do nothing.
	 */
	private void onBindButtonClick() {
		if (bindType == 0) {
			CommonApi.queryHealthCard(this, true, new HealthCardQueryListener(this));
		} else if (bindType == 1) {
			CommonApi.querySiCard(this, true, new SiCardQueryListener(this));
		}

	}

	/**
	 * Package-private so the callback classes in this package can call it. On success it shows the
	 * health row, relabels the button for the social security card, and sets bindType to 1 so the
	 * next tap queries that card.
	 */
	final void bindHealthCard(String healthCardNo) {
		CommonApi.bindHealthCard(this, healthCardNo, true, new SimpleDealListener() {
			@Override public void onError(String errorMsg) {
				dialogAlert(errorMsg);
			}

			@Override public void onSuccess(String responseText) {
				rl_health.setVisibility(View.VISIBLE);
				tv_health_card_no.setText(healthCardNo);
				btn_bind.setText("绑定电子社保卡");
				bindType = 1;
				EventBus.getDefault().post(new BindCardEvent());
			}
		});
	}

	/**
	 * After this bind both cards are bound, so the button is hidden instead of relabelled.
	 */
	final void bindSiCard(String siCardNo) {
		CommonApi.bindSiCard(this, siCardNo, true, new SimpleDealListener() {
			@Override public void onError(String errorMsg) {
				dialogAlert(errorMsg);
			}

			@Override public void onSuccess(String responseText) {
				rl_si_card.setVisibility(View.VISIBLE);
				tv_si_card_no.setText(siCardNo);
				btn_bind.setVisibility(View.GONE);
				EventBus.getDefault().post(new BindCardEvent());
			}
		});
	}

	private void loadMedicalCardInfo() {
		CommonApi.queryMedicalCardInfo(this, true, new SimpleDealListener() {
			@Override public void onError(String errorMsg) {
				dialogAlert(errorMsg);
			}

			@Override public void onSuccess(String responseText) {
				MedicalCardInfo info = JsonBean.fromJson(responseText, MedicalCardInfo.class);
				tv_medical_card_no.setText(info.getIssuemedino());
				// The bind rows and the button change only when this flag equals "1". Example:
				// with the health card unbound, the button offers the health card and bindType
				// becomes 0. With only the health card bound, its row shows and bindType becomes
				// 1. With both bound, both rows show and the button is hidden.
				if ("1".equals(info.getQfflag())) {
					if ("false".equals(info.getIsbindehealthcard())) {
						btn_bind.setVisibility(View.VISIBLE);
						btn_bind.setText("绑定电子健康卡");
						bindType = 0;
					} else {
						rl_health.setVisibility(View.VISIBLE);
						tv_health_card_no.setText(info.getEhealthcard_no());
						if ("false".equals(info.getIsbindesbcard())) {
							btn_bind.setVisibility(View.VISIBLE);
							btn_bind.setText("绑定电子社保卡");
							bindType = 1;
						} else {
							rl_si_card.setVisibility(View.VISIBLE);
							tv_si_card_no.setText(info.getEsbcard_no());
							btn_bind.setVisibility(View.GONE);
						}
					}
				}

			}
		});
	}


	/**
	 * Each card row opens a QR screen with that card's title, a code string and an icon.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_ybk:
				QrCodeActivity.start(this, "电子医保卡", "1231321321", R.mipmap.ic_launcher);
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_bind:
				onBindButtonClick();
				break;
			case R.id.rl_health:
				QrCodeActivity.start(this, "电子健康卡", "1231321321", R.mipmap.ic_jkk_code);
				break;
			case R.id.rl_si_card:
				QrCodeActivity.start(this, "电子社保卡", "1231321321", R.mipmap.icon_ecard_round_s);
				break;
		}
	}
}
