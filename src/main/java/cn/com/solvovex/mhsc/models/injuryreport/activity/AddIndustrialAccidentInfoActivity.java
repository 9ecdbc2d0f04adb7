/*
 * Collects the accident part of an industrial injury report: the time, the address, the reason,
 * whether it was reported, and several free-text details. The form is mirrored to a single JSON
 * draft in AppPreferences. It is saved on toolbar back, system back and Next, and reloaded at the
 * end of onCreate, so the fields survive leaving and returning. The type extra chooses editable or
 * read-only mode and is passed unchanged to AddIndustrialReportInfoActivity.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.stack.ActivityStack;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddIndustrialAccidentInfoActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.txt_city)
	TextView txtCity;
	@BindView(R.id.llayout_city)
	LinearLayout llayoutCity;
	@BindView(R.id.label_toolbar_center)
	TextView labelToolbarCenter;
	@BindView(R.id.iv_toolbar_news)
	ImageView ivToolbarNews;
	@BindView(R.id.tv_toolbar_right)
	TextView tvToolbarRight;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.toolbar)
	FakeToolbar toolbar;
	@BindView(R.id.rl_toobar)
	RelativeLayout rlToobar;
	@BindView(R.id.tv_accident_time)
	TextView tvAccidentTime;
	@BindView(R.id.et_accident_address)
	EditText etAccidentAddress;
	@BindView(R.id.et_accident_reason)
	EditText etAccidentReason;
	@BindView(R.id.tv_reported)
	TextView tvReported;
	@BindView(R.id.et_story)
	EditText etStory;
	@BindView(R.id.et_witness)
	EditText etWitness;
	@BindView(R.id.et_check)
	EditText etCheck;
	@BindView(R.id.btn_next)
	Button btnNext;

	/**
	 * Holds the picked time as text, separate from tvAccidentTime. It starts empty, so a draft
	 * saved before any pick stores an empty sgsj.
	 */
	private String accidentTime = "";
	private int infoType;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_industrial_accident_info);
		ButterKnife.bind(this);
		ActivityStack.addActivity(AddIndustrialAccidentInfoActivity.this);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saves before finishing, so typed text is kept in the draft even when the user
				// leaves this way rather than with the system back key.
				saveDraft();
				finish();
			}
		});
		// A missing extra defaults to 1. Types 1 and 3 both make the fields editable and show 下一步,
		// while type 2 disables them and shows 下一页. Any other value leaves the layout's enabled
		// state and button text untouched.
		infoType = getIntent().getIntExtra("type", 1);
		switch (infoType) {
			case 1:
				btnNext.setText("下一步");
				etAccidentAddress.setEnabled(true);
				etAccidentReason.setEnabled(true);
				etStory.setEnabled(true);
				etWitness.setEnabled(true);
				etCheck.setEnabled(true);
				break;
			case 2:
				btnNext.setText("下一页");
				etAccidentAddress.setEnabled(false);
				etAccidentReason.setEnabled(false);
				etStory.setEnabled(false);
				etWitness.setEnabled(false);
				etCheck.setEnabled(false);
				break;
			case 3:
				btnNext.setText("下一步");
				etAccidentAddress.setEnabled(true);
				etAccidentReason.setEnabled(true);
				etStory.setEnabled(true);
				etWitness.setEnabled(true);
				etCheck.setEnabled(true);
				break;
		}
		tvCancel.setVisibility(View.GONE);
		tvToolbarLeft.setVisibility(View.GONE);
		tvToolbarRight.setVisibility(View.GONE);
		labelToolbarCenter.setText(getString(R.string.label_accident_info));
		labelToolbarCenter.setVisibility(View.VISIBLE);
		tvAccidentTime.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		tvReported.setOnClickListener(this);
		// Runs after the mode switch and the listeners are set, so read-only type 2 still shows
		// the draft text. The time view and the reported picker stay clickable in every mode.
		restoreDraft();
	}

	@Override
	protected void onDestroy() {
		ActivityStack.removeActivity(AddIndustrialAccidentInfoActivity.this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_accident_time:
				showTimePicker();
				break;
			case R.id.btn_next:
				// The draft is saved before moving on, and this activity is not finished, so going
				// back returns to the filled form.
				saveDraft();
				Intent intent = new Intent();
				intent.setClass(this, AddIndustrialReportInfoActivity.class);
				intent.putExtra("type", infoType);
				startActivity(intent);
				break;
			case R.id.tv_reported:
				showReportedPicker();
				break;
		}
	}

	private void showTimePicker() {
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// One pattern produces both the shown text and the stored value, matching the
				// format noted for sgsj in the detail bean.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				tvAccidentTime.setText(simpleDateFormat.format(date));
				accidentTime = simpleDateFormat.format(date);
			}
		})
				.setType(new boolean[]{true, true, true, true, true, true})
				.isCenterLabel(false)
				.setContentSize(18)
				.build();
		// The picker opens at the current time, not at a previously chosen one.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	private void saveDraft() {
		try {
			// Builds a fresh object each time, so the stored draft is fully replaced. Failures are
			// printed and ignored, which leaves the earlier draft in place.
			JSONObject draft = new JSONObject();
			draft.put("sgsj", accidentTime);
			draft.put("sgdd", etAccidentAddress.getText().toString());
			draft.put("sgyy", etAccidentReason.getText().toString());
			draft.put("sfbj", tvReported.getText().toString());
			draft.put("sgjggs", etStory.getText().toString());
			draft.put("zmr", etWitness.getText().toString());
			draft.put("yrdwdchsqk", etCheck.getText().toString());
			AppPreferences.setAccidentInfoTemp(draft.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void restoreDraft() {
		try {
			String result = AppPreferences.getAccidentInfoTemp();
			// An empty or absent draft leaves the form as laid out.
			if (!TextUtils.isEmpty(result)) {
				JSONObject draft = new JSONObject(result);
				// getString throws when a key is missing, and the catch then ends the restore, so
				// fields after the missing key keep their layout values. sgsj is read last, so it
				// is the first value lost.
				etAccidentReason.setText(draft.getString("sgyy"));
				etAccidentAddress.setText(draft.getString("sgdd"));
				tvReported.setText(draft.getString("sfbj"));
				etStory.setText(draft.getString("sgjggs"));
				etWitness.setText(draft.getString("zmr"));
				etCheck.setText(draft.getString("yrdwdchsqk"));
				accidentTime = draft.getString("sgsj");
				tvAccidentTime.setText(accidentTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Saves before the default back handling finishes the activity.
		saveDraft();
		super.onBackPressed();
	}

	void showReportedPicker() {
		final List<String> options = new ArrayList<String>();
		options.add("是");
		options.add("否");
		// The picked index options1 selects 是 or 否 from this list, and setSelectOptions(0) makes 是
		// the preselected entry.
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				tvReported.setText(options.get(options1));
			}
		})
				.setCyclic(false, false, false)
				.isDialog(true)
				.setSelectOptions(0)
				.setContentTextSize(18)
				.build();
		pvOptions.setPicker(options);
		pvOptions.show();
	}
}
