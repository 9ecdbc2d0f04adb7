/*
 * A fragment that shows a failed flow step's error and lets the user retry the step, abort it, or
 * leave. It reads the piid, tpid and message fields it inherits from BankBaseFragment;
 * FlowManager.showFragment fills these when it opens a fragment by class name. Views are bound in
 * onCreateView and unbound in onDestroyView, so every network callback checks for a null view
 * first. Retry calls SecureFlowManager.authorize. Abort completes the step with "goabort" and then
 * hands the returned step id to FlowManager.processTaskWithCallback, which opens that step's page.
 */
package cn.com.solvovex.mhsc.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

public class OrderFailedTryFragment extends BankBaseFragment implements View.OnClickListener {
	private String argument1;
	private String argument2;
	
	@BindView(R.id.btn_retry)
	Button retryBtn;
	@BindView(R.id.txt_error_desc)
	TextView errorDescTxt;
	@BindView(R.id.iv_home)
	TextView ivHome;
	@BindView(R.id.iv_cancle)
	TextView ivCancle;

	@BindView(R.id.label_toolbar_center)
	TextView labelToolbarCenter;

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.rl_toolbar)
	RelativeLayout rlToolbar;

	@BindView(R.id.iv_back_nymph)
	ImageView ivBackNymph;
	@BindView(R.id.tv_hosp_name)
	TextView tvHospName;
	@BindView(R.id.iv_menu)
	ImageView ivMenu;
	private SecureFlowManager secureFlowManager;
	private Unbinder unbinder;

	String LOG_TAG = "Debug_" + OrderFailedTryFragment.class.getSimpleName();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional. Without a bundle, both values stay null.
		if (getArguments() != null) {
			argument1 = getArguments().getString("param1");
			argument2 = getArguments().getString("param2");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_order_failed_try, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		
		ivHome.setOnClickListener(this);
		labelToolbarCenter.setText("登录");
		
		// The first matching substring wins, so order matters. For example, tpid "xxcj_zc"
		// contains "zc", which is tested before "xxcj", and gets "注册". The "adpay" branch shows
		// the second toolbar instead of setting a title.
		if(tpid != null && tpid.contains("dsfdl")){
			labelToolbarCenter.setText("登录");
		}else if(tpid != null && tpid.contains("rgjf")){
			labelToolbarCenter.setText("居民养老缴费");
		}else if(tpid != null && tpid.contains("zc")){
			labelToolbarCenter.setText("注册");
		}else if(tpid != null && tpid.contains("xxcj")){
			labelToolbarCenter.setText("制卡申请");
		}else if(tpid != null && tpid.contains("yygh")){
			labelToolbarCenter.setText("预约挂号");
		}else if(tpid != null && tpid.contains("adpay")){
			rlToolbar.setVisibility(View.VISIBLE);
			tvHospName.setText("交费");
			ivBackNymph.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
			ivMenu.setVisibility(View.GONE);
		}else if (tpid != null && tpid.contains("gzsb")){
			labelToolbarCenter.setText("工资申报");
		}else if (tpid != null && tpid.contains("xgmm")){
			labelToolbarCenter.setText("修改密码");
		}
		// A piid containing "xgmm" overrides any title chosen above.
		if(piid != null && piid.contains("xgmm")){
			labelToolbarCenter.setText("修改密码");
		}

		
		// The "errorcode:1-" marker is removed and the abort button hidden. For example,
		// "errorcode:1-timeout" shows "timeout" with no cancel option. Any other non-null message
		// keeps the cancel button, and a null message leaves both views as laid out.
		if(message != null && message.contains("errorcode:1-")){
			   message = message.replace("errorcode:1-","");
			   errorDescTxt.setText(message);
			   ivCancle.setVisibility(View.GONE);
		}else if(message != null && !message.contains("errorcode:1-")){
			errorDescTxt.setText(message);
			ivCancle.setVisibility(View.VISIBLE);
		}
		
		retryBtn.setOnClickListener(this);
		ivCancle.setOnClickListener(this);
		
		// One manager per created view serves both the retry and the cancel actions.
		secureFlowManager = SecureFlowManager.create(activity);
		ivHome.setVisibility(View.VISIBLE);
		ivHome.setOnClickListener(this);
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_retry:
				// The button is disabled until a callback arrives, which blocks repeated taps from
				// sending repeated requests. All three callbacks re-enable it.
				retryBtn.setClickable(false);
				secureFlowManager.authorize(piid, tpid, new ResponseHandler.ResponseCallback() {
					@Override
					public void onSuccess(Response response, String responseStr) {
						// The reply can arrive after onDestroyView has nulled the bound views.
						// Returning early avoids touching them.
						if (retryBtn == null) return;
						retryBtn.setClickable(true);
					}
					
					@Override
					public void onError(Response response) {
						if (retryBtn == null) return;
						retryBtn.setClickable(true);
						try {
							// Appending "" turns a null error text into the text "null". A null
							// response throws here and shows the fallback message instead.
							errorDescTxt.setText(response.getErrorText() + "");
						} catch (Exception e) {
							e.printStackTrace();
							errorDescTxt.setText("数据解析异常");
						}
					}
					
					@Override
					public void onCancel() {
						if (retryBtn == null) return;
						retryBtn.setClickable(true);
					}
				});
				break;
			
			case R.id.iv_cancle:
				//放弃当前任务
				ivCancle.setClickable(false);
				secureFlowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
					@Override
					public void onSuccess(Response response, String responseStr) {
						if (ivCancle != null) {
							ivCancle.setClickable(true);
						}
						// Only a successful abort reply continues the flow. Errors and cancels
						// just re-enable the button.
						processAfterAbort(responseStr);
					}
					
					@Override
					public void onError(Response response) {
						if (ivCancle != null) {
							ivCancle.setClickable(true);
						}
					}
					
					@Override
					public void onCancel() {
						if (ivCancle != null) {
							ivCancle.setClickable(true);
						}
					}
				});
				break;
			case R.id.iv_home:
				activity.finish();
				break;
			
		}
	}
	
	/**
	 * Reads data.tpid from the abort reply as the next step and asks a new FlowManager for the
	 * same activity to open it. That page opens only if the server still reports that step as
	 * current. Any parse failure is caught and printed, and nothing opens.
	 */
	private void processAfterAbort(String responseStr) {
		try {
			Gson gson = new Gson();
			BankBean bankBean = gson.fromJson(responseStr, BankBean.class);
			String tpid = bankBean.getData().getTpid();
			FlowManager.create(activity).processTaskWithCallback(piid, tpid, "", new FlowManager.FlowCallback() {
				@Override
				public void onSuccess(Response response, String responseStr) {
					Logger2.verbose(LOG_TAG, "doProcess:onSuccess:" + response);
				}
				
				@Override
				public void onError(Response response) {
				
				}
				
				@Override
				public void onCancel() {
				
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
