/*
 * Edits the user's own phone and one agent contact (name, ID card number, phone, relation and, for
 * the "other" relation, a remark), then submits them through CommonApi.modifyContact. Callers
 * launch it with start, whose extras readIntentExtras reads back; the old values appear only as
 * hints. The relation list is fetched from CommonApi.queryRelationList, cached in relationList and
 * shown in a reusable dialog whose choice sets relationCode. One shared text watcher enables the
 * submit button by hasRequiredInput, and a click runs validateInput before sending; on success the
 * screen returns RESULT_OK.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.RelationInfoBean;
import cn.com.solvovex.mhsc.view.bean.RelationListBean;
import cn.com.solvovex.mhsc.view.customview.ListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人信息
 */

public class ContactModifyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Built on the first showRelationDialog call and reused afterwards, so its items are the
	 * relation names present at that moment.
	 */
	private Dialog relationDialog;
	private String tag = ContactModifyActivity.class.getSimpleName();

	@BindView(R.id.et_my_phone)
	EditText etMyPhone;
	@BindView(R.id.et_agent_name)
	EditText etAgentName;
	@BindView(R.id.et_agent_cardnum)
	EditText etAgentCardNum;
	@BindView(R.id.et_agent_phone)
	EditText etAgentPhone;
	@BindView(R.id.et_agent_relation)
	EditText etAgentRelation;
	@BindView(R.id.iv_select_relation)
	ImageView ivSelectRelation;
	@BindView(R.id.btn_modify)
	Button btnModify;
	@BindView(R.id.ly_relation_remark)
	LinearLayout rlRelationRemark;
	@BindView(R.id.et_agent_rel_remark)
	EditText etAgentRelationRemark;

	private String myPhone;
	private String contactPhone;
	private String contactName;
	private String contactCardNum;
	private String contactRelation;
	private String contactRelRemark;
	private String functionId;
	/**
	 * Choosing this relation code shows the remark row and makes the remark required.
	 */
	public final String otherRelationCode = "80"; //这个码值代表关系：其它
	/**
	 * Filled at most once, by the first successful query; an empty list is what makes
	 * fetchRelations query again.
	 */
	private List<RelationInfoBean> relationList = new ArrayList<>();
	/**
	 * Code of the relation picked in the dialog; stays null until the user picks one, even when
	 * the caller passed contactRelation, since that value only drives hints.
	 */
	private String relationCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_modfiy);
		// Binding must come first because the calls below use the bound views.
		ButterKnife.bind(this);

		readIntentExtras();
		initView();
		showHints();
		// Prefetch with autoShow false: query errors stay silent, and a success only sets the
		// relation hint.
		fetchRelations(false);
	}

	/**
	 * Shows the cached list at once, or fetches it and opens the dialog when the reply arrives.
	 */
	private void pickRelation() {
		if (relationList.size() == 0) {
			fetchRelations(true);
		} else {
			showRelationDialog();
		}
	}

	/**
	 * Attached only to the my-phone, agent-phone, relation and remark fields; edits to the name or
	 * card number do not re-evaluate the button.
	 */
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (hasRequiredInput()) {
				btnModify.setBackgroundResource(R.drawable.btn_nextstep_pressed);
				btnModify.setTextColor(getResources().getColor(R.color.colorAccent));
				btnModify.setClickable(true);
			} else {
				btnModify.setBackgroundResource(R.drawable.btn_nextstep_normal);
				btnModify.setTextColor(getResources().getColor(R.color.thingray));
				btnModify.setClickable(false);
			}

		}
	};

	/**
	 * The keys written here must match readIntentExtras; the result comes back to activity under
	 * requestCode.
	 */
	public static void start(Activity activity, String myPhone, String contactPhone,
							 String contactName, String contactCardNum,
							 String contactRelation, String contactRelRemark,
							 int requestCode, String functionId) {
		Intent intent = new Intent(activity, ContactModifyActivity.class);
		intent.putExtra("myPhone", myPhone);
		intent.putExtra("contactName", contactName);
		intent.putExtra("contactPhone", contactPhone);
		intent.putExtra("contactCardNum", contactCardNum);
		intent.putExtra("contactRelation", contactRelation);
		intent.putExtra("contactRelRemark", contactRelRemark);
		intent.putExtra("functionId", functionId);
		activity.startActivityForResult(intent, requestCode);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		TextView labelToolbarCenter = (TextView) findViewById(R.id.label_toolbar_center);
		labelToolbarCenter.setText(getResources().getString(R.string.lable_contact_modfiy_title));
		ivSelectRelation.setOnClickListener(this);
		btnModify.setOnClickListener(this);
		// Returning false lets the EditText handle the touch as usual; the listener runs for each
		// touch event, and showRelationDialog returns early while the dialog is showing, so
		// repeated events open it once.
		etAgentRelation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				pickRelation();
				return false;
			}
		});

		etMyPhone.addTextChangedListener(textWatcher);
		etAgentPhone.addTextChangedListener(textWatcher);
		etAgentRelation.addTextChangedListener(textWatcher);
		etAgentRelationRemark.addTextChangedListener(textWatcher);
	}

	/**
	 * 判断是否填写的有必填项
	 */
	private boolean hasRequiredInput() {
		// Either my phone alone suffices, or an agent phone plus a picked relation; with relation
		// "80" the remark must also be non-blank. Example: my phone empty, agent phone filled,
		// relationCode "80", remark of two spaces gives false, because trimming leaves the remark
		// empty.
		if (!TextUtils.isEmpty(etMyPhone.getText().toString().trim())) {
			return true;
		}
		if (!TextUtils.isEmpty(etAgentPhone.getText().toString().trim())
			&& !TextUtils.isEmpty(relationCode)) {
			if (otherRelationCode.equals(relationCode)) {
				return !TextUtils.isEmpty(etAgentRelationRemark.getText().toString().trim());
			}
			return true;
		}
		return false;
	}

	private boolean validateInput() {
		if (!hasRequiredInput()) {
			return false;
		}
		// Once hasRequiredInput has passed, my phone or agent phone is non-blank, so this flag
		// ends true whenever every filled field matches its pattern.
		boolean hasRequiredInput = false;
		String myPhone = etMyPhone.getText().toString().trim();
		if (!TextUtils.isEmpty(myPhone)) {
			hasRequiredInput = true;
			if (!myPhone.matches(BaseApplication.phoneRegex)) {
				Toast.makeText(this, getResources().getString(R.string.lable_remindPhonenumber), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		// The card number is optional and is checked against idCardRegex only when filled.
		String cardNum = etAgentCardNum.getText().toString().trim();
		if (!TextUtils.isEmpty(cardNum)) {
			hasRequiredInput = true;
			if (!cardNum.matches(BaseApplication.idCardRegex)) {
				Toast.makeText(this, getResources().getString(R.string.lable_remindIDcard), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		String agentPhone = etAgentPhone.getText().toString().trim();
		if (!TextUtils.isEmpty(agentPhone)) {
			hasRequiredInput = true;
			if (!agentPhone.matches(BaseApplication.phoneRegex)) {
				Toast.makeText(this, getResources().getString(R.string.lable_remindPhonenumber), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return hasRequiredInput;
	}

	private void readIntentExtras() {
		myPhone = getIntent().getStringExtra("myPhone");
		contactPhone = getIntent().getStringExtra("contactPhone");
		contactName = getIntent().getStringExtra("contactName");
		contactCardNum = getIntent().getStringExtra("contactCardNum");
		contactRelation = getIntent().getStringExtra("contactRelation");
		contactRelRemark = getIntent().getStringExtra("contactRelRemark");
		functionId = getIntent().getStringExtra("functionId");
	}

	/**
	 * autoShow is true only when the user asked for the list. Errors from the query are reported only then.
	 */
	private void fetchRelations(boolean autoShow) {
		// Returning here leaves the dialog closed; pickRelation calls this only when the list is
		// empty.
		if (relationList.size() > 0) {      //已经从网络获取了relationList
			return;
		}

		// This toast appears even for the silent prefetch from onCreate.
		if (!SystemUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}

		// The region is always the binZhou flavor's city id, not a value from the intent.
		String region = Flavor.binZhou.getCityId();
		CommonApi.queryRelationList(this, region, functionId, true, new SimpleDealListener() {
			@Override
			public void onError(String error) {
				DebugLog.logInfo(tag, "Exception：" + error);
				if (autoShow) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.lable_sorryconnecterror), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onSuccess(String response) {
				// Success depends on the ds list being non-empty; a null or empty list shows the
				// alert only when autoShow is true.
				RelationListBean baseBean = JsonBean.fromJson(response, RelationListBean.class);
				List<RelationInfoBean> list = baseBean.getDs();

				if (list != null && list.size() > 0) {
					// Keeps the list from being added twice when two overlapping queries both
					// succeed.
					if (relationList.isEmpty()) {
						relationList.addAll(list);
					}
					// Runs on every successful reply so the current relation's name becomes the
					// hint.
					selectCurrentRelationHint();
					if (autoShow) {
						showRelationDialog();
					}
				} else if (autoShow) {
					dialogAlert("数据为空");
				}
			}
		});
	}

	private void submitContact() {
		if (!SystemUtils.isNetworkAvailable(ContactModifyActivity.this)) {
			Toast.makeText(ContactModifyActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}

		// Fields are sent as trimmed text, so a field that shows only its hint goes out empty;
		// relationCode is null when no relation was picked.
		CommonApi.modifyContact(this,
			etMyPhone.getText().toString().trim(),
			etAgentName.getText().toString().trim(),
			etAgentPhone.getText().toString().trim(),
			etAgentCardNum.getText().toString().trim(),
			relationCode,
			etAgentRelationRemark.getText().toString().trim(),
			functionId,
			true, new SimpleDealListener() {
				@Override
				public void onError(String error) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.lable_sorryconnecterror), Toast.LENGTH_LONG).show();
					DebugLog.logInfo(tag, "Exception：" + error);

				}

				@Override
				public void onSuccess(String response) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.lable_changsuccess), Toast.LENGTH_LONG).show();

					// The result is set before finish so the caller's onActivityResult receives
					// RESULT_OK.
					ContactModifyActivity.this.setResult(RESULT_OK);
					ContactModifyActivity.this.finish();
				}
			});
	}

	/**
	 * Old values become hints, not text, so they count neither for hasRequiredInput nor in the
	 * submission; for the "other" relation the remark row is revealed with the old remark as its
	 * hint.
	 */
	private void showHints() {
		if (!TextUtils.isEmpty(myPhone)) {
			etMyPhone.setHint(myPhone);
		}
		if (!TextUtils.isEmpty(contactName)) {
			etAgentName.setHint(contactName);
		}
		if (!TextUtils.isEmpty(contactCardNum)) {
			etAgentCardNum.setHint(contactCardNum);
		}
		if (!TextUtils.isEmpty(contactPhone)) {
			etAgentPhone.setHint(contactPhone);
		}
		if (otherRelationCode.equals(contactRelation)) {
			etAgentRelation.setHint(R.string.lable_rel_other);
			rlRelationRemark.setVisibility(View.VISIBLE);
			etAgentRelationRemark.setHint(contactRelRemark);
		}
	}

	/**
	 * Matches contactRelation against each code and stops at the first hit; the hint is set only
	 * while the relation field is empty, so a picked name keeps showing.
	 */
	private void selectCurrentRelationHint() {
		for (int i = 0; i < relationList.size(); i++) {
			if (contactRelation != null && contactRelation.equals(relationList.get(i).getCode())) {
				if (TextUtils.isEmpty(etAgentRelation.getText())) {
					etAgentRelation.setHint(relationList.get(i).getContent());
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_select_relation:
				pickRelation();
				break;
			case R.id.btn_modify:
				if (validateInput()) {
					submitContact();
				}
				break;
		}
	}

	/**
	 * An existing dialog is shown again rather than rebuilt, and one already visible is left
	 * alone.
	 */
	public void showRelationDialog() {
		if (relationDialog != null) {
			if (relationDialog.isShowing()) {
				return;
			}
			relationDialog.show();
			return;
		}
		final String[] list = new String[relationList.size()];
		for (int i = 0; i < relationList.size(); i++) {
			list[i] = relationList.get(i).getContent();
		}
		ListDialog.Builder builder = new ListDialog.Builder(this);
		builder.setItems(list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// relationCode is assigned before setText because setText fires the text watcher,
				// which reads relationCode through hasRequiredInput.
				relationCode = relationList.get(which).getCode();
				etAgentRelation.setText(relationList.get(which).getContent());
				if (otherRelationCode.equals(relationList.get(which).getCode())) {
					rlRelationRemark.setVisibility(View.VISIBLE);
				} else {
					// Leaving "other" hides the remark row and empties it, so an earlier remark is
					// not submitted.
					rlRelationRemark.setVisibility(View.GONE);
					etAgentRelationRemark.setText("");
				}
			}
		});
		relationDialog = builder.create();
		relationDialog.setCancelable(true);
		relationDialog.setCanceledOnTouchOutside(true);
		relationDialog.show();
	}
}
