/*
 * Builds one job-intention entry for a resume and submits it through ResumeApi. The user picks a
 * work type from a list fetched with code "YGXS" and shown in SelectStuffActivity (request 100),
 * and a job category from JobTypeActivity (request 200). onActivityResult stores each chosen code
 * in a field and shows its text. Tapping the fab runs save(), which packs both codes and four
 * typed fields into an IntentionBean and posts it. Success returns RESULT_OK to the caller and
 * closes the screen; any failure keeps it open and shows the message.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.models_changxing.job_search.activity.JobTypeActivity;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.CommonCode;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.IntentionBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class AddWorkIntentionActivity extends BaseActivity
		implements View.OnClickListener, TextWatcher {
	private static final String logTag = "Debug_" + AddWorkIntentionActivity.class.getSimpleName();
	@BindView(R.id.label_toolbar_center)
	TextView titleTv;
	@BindView(R.id.layout_work_type)
	LinearLayout workTypeLayout;
	@BindView(R.id.layout_work_category)
	LinearLayout categoryLayout;
	@BindView(R.id.tv_work_type)
	TextView workTypeTv;
	@BindView(R.id.tv_work_category)
	TextView categoryTv;
	@BindView(R.id.et_work_place)
	EditText placeEt;
	@BindView(R.id.et_salary)
	EditText salaryEt;
	@BindView(R.id.et_declare)
	EditText declareEt;
	@BindView(R.id.et_exp_time)
	EditText timeEt;
	@BindView(R.id.fab)
	FloatingActionButton fab;
	/**
	 * Set only by a RESULT_OK return for request 200; stays null until the user picks a category,
	 * and save() sends it as it is.
	 */
	private String categoryCode;
	/**
	 * Set only by a RESULT_OK return for request 100 from the CommonCode the selector hands back;
	 * null until a work type is picked.
	 */
	private String workTypeCode;
	/**
	 * Cache of work-type options. It starts empty so the first tap fetches it, and it is then
	 * replaced by the server's list, which may be null. loadWorkTypes checks both cases, so a null
	 * or empty reply causes a new fetch on the next tap.
	 */
	private ArrayList<CommonCode> workTypes = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_intention);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Only the three views registered in initViews route here: the two picker rows and the
		// fab.
		switch (v.getId()) {
			case R.id.layout_work_type:     //选择工作性质
				loadWorkTypes();
				break;
			case R.id.layout_work_category: //选择从事工种
				Intent intent = new Intent(this, JobTypeActivity.class);
				// 200 is the request code that onActivityResult reads as the category pick.
				startActivityForResult(intent, 200);
				break;
			case R.id.fab:
				save();
				break;
			default:
				break;
		}
	}

	private void initViews() {
		titleTv.setText("新增求职意向");
		workTypeLayout.setOnClickListener(this);
		categoryLayout.setOnClickListener(this);
		fab.setOnClickListener(this);
		// Aligns the statement field by content: empty text or a single line sits on the right,
		// and once the text wraps past one line it switches to the left. For example, typing until
		// the text breaks onto a second line flips it to Gravity.LEFT, and deleting back to one
		// line flips it back.
		declareEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (declareEt.getText().toString().isEmpty()) {
					declareEt.setGravity(Gravity.RIGHT);
				} else if (declareEt.getLineCount() > 1) {
					declareEt.setGravity(Gravity.LEFT);
				} else {
					declareEt.setGravity(Gravity.RIGHT);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		workTypeTv.addTextChangedListener(this);
		placeEt.addTextChangedListener(this);
		categoryTv.addTextChangedListener(this);
		salaryEt.addTextChangedListener(this);
		declareEt.addTextChangedListener(this);
		timeEt.addTextChangedListener(this);
		ResumeApi.showButton(fab, false);
	}

	/**
	 * Single-button dialog whose button only dismisses it; save() uses it to report failures
	 * without leaving the screen.
	 */
	private void showMessageDialog(String message) {
		DialogUtil.showDialog(this, "提示",
				message,
				"确定",
				new DialogUtil.OnPositiveClickedListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}


	private void loadWorkTypes() {
		// The network is used only while the cache is null or empty; after one good reply, later
		// taps open the selector straight from memory.
		if (workTypes == null || workTypes.isEmpty()) {
			ResumeApi.fetchCode(this, "YGXS", new ResponseDealer.DealResponseListener() {
				@Override
				public void onSuccess(String resp) {
					CommonCode commonCode = JsonBean.fromJson(resp, CommonCode.class);
					workTypes = commonCode.getDs();
					// A reply with no items shows a toast and opens nothing, and the cache stays
					// empty, so the next tap asks the server again.
					if (workTypes == null || workTypes.isEmpty()) {
						ToastUtils2.forActivity(AddWorkIntentionActivity.this).showShort("服务器数据有误！");
					} else {
						openWorkTypeSelector();
					}
				}

				@Override
				public void onError(String errorMessage, String errorCode) {
					ToastUtils2.forActivity(AddWorkIntentionActivity.this).showShort(errorMessage);

				}

				@Override
				public void onException(@Nullable Exception e, String errorMessage, @Nullable String errorCode) {
					// The exception's own message is dropped in favour of a fixed network-error
					// toast; a cancelled request does nothing.
					ToastUtils2.forActivity(AddWorkIntentionActivity.this).showShort("网络错误！");
				}

				@Override
				public void onCancel() {

				}
			});
		} else {
			openWorkTypeSelector();
		}
	}

	private void openWorkTypeSelector() {
		Intent intent = new Intent(this, SelectStuffActivity.class);
		// The cached list goes to the selector under "list", and the chosen CommonCode comes back
		// under "data" with request 100.
		intent.putParcelableArrayListExtra("list", workTypes);
		intent.putExtra("title", "选择工作性质");
		startActivityForResult(intent, 100);
	}

	//保存求职意向
	private void save() {
		// Values are read at tap time. Empty edit texts are sent as empty strings, and codes the
		// user never picked go as null.
		IntentionBean bean = new IntentionBean();
		bean.setZwbh(categoryCode);
		bean.setYgxs(workTypeCode);
		bean.setGzdy(salaryEt.getText().toString());
		bean.setCyns(timeEt.getText().toString());
		bean.setZwsm(declareEt.getText().toString());
		bean.setQzdq(placeEt.getText().toString());
		ResumeApi.saveIntention(this, bean, new ResponseDealer.DealResponseListener() {
			@Override
			public void onSuccess(String resp) {
				// RESULT_OK tells the caller an entry was added, and only this path closes the
				// screen; on error or exception the form stays filled so the user can retry.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onError(String errorMessage, String errorCode) {
				showMessageDialog(errorMessage);
			}

			@Override
			public void onException(@Nullable Exception e, String errorMessage, @Nullable String errorCode) {
				showMessageDialog("网络错误");
			}

			@Override
			public void onCancel() {

			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled pickers are ignored, so the earlier choice and its text stay in place.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) { //工作性质
				// The selector returns the whole CommonCode: its code is kept for save() and its
				// content is shown to the user.
				CommonCode workType = data.getParcelableExtra("data");
				workTypeCode = workType.getCode();
				workTypeTv.setText(workType.getContent());
			} else if (requestCode == 200) { //从事工种
				// JobTypeActivity returns the category as two strings, "number" for the code sent
				// on save and "content" for the label.
				categoryCode = data.getStringExtra("number");
				categoryTv.setText(data.getStringExtra("content"));
			}
		}
	}
}
