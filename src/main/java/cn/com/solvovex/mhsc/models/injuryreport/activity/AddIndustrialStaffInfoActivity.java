/*
 * First step of the injury report: collects the injured worker and treatment details, with type 1
 * for a new report, 2 for viewing and 3 for editing a returned one. Fields are restored from the
 * staff draft in AppPreferences on create and written back on back press and before
 * AddIndustrialAccidentInfoActivity opens, which receives the same type. A worker picked in
 * QueryDepartmentInfoActivity fills name, ID number, phone and card number. Injury and visit type
 * come from fixed lists, and each choice's 1-based index is stored as its code.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.injuryreport.bean.DepartmentInfoBean;
import cn.com.solvovex.mhsc.models.stack.ActivityStack;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import com.bigkoo.pickerview.TimePickerView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工伤快报第一页：受伤职工与就诊信息。职工从本单位人员中选取；输入以草稿存于 AppPreferences。
 * type 1 新报，2 查看，3 退回后修改。
 */
public class AddIndustrialStaffInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to recognise the staff picker's reply.
     */
    private static final int REQUEST_STAFF = 101;
    /**
     * Order matters, because the position plus one becomes sqcode: 重伤 is stored as "2".
     */
    private static final String[] INJURIES = {"轻伤", "重伤", "死亡"};
    /**
     * Position plus one becomes zlzl: 住院 is stored as "2".
     */
    private static final String[] VISIT_TYPES = {"门诊", "住院"};

    TextView tvToolbarLeft;
    ImageView ivBack;
    TextView txtCity;
    LinearLayout llayoutCity;
    TextView labelToolbarCenter;
    ImageView ivToolbarNews;
    TextView tvToolbarRight;
    TextView tvCancel;
    FakeToolbar toolbar;
    RelativeLayout rlToobar;
    EditText tvName;
    EditText etCall;
    EditText etPosition;
    EditText tvSecurityCard;
    TextView tvInjury;
    EditText etClinic;
    EditText etSubject;
    TextView tvVisitTime;
    TextView tvVisitType;
    EditText etInjuryPart;
    Button btnNext;
    LinearLayout ll_sfzhm;
    EditText et_sfzhm;

    private int infoType;
    private JSONObject draft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_industrial_staff_info);
        ButterKnife.bind(this);
        ActivityStack.addActivity(this);
        infoType = getIntent().getIntExtra("type", 1);
        // True for types 1 and 3.
        boolean editable = infoType != 2;
        labelToolbarCenter.setText("职工信息");
        tvToolbarRight.setText("选择职工");
        tvToolbarRight.setVisibility(editable ? View.VISIBLE : View.GONE);
        btnNext.setText(editable ? "下一步" : "下一页");
        // A disabled view does not fire its click listener, so in view mode the injury, date and
        // visit pickers stay closed even though listeners are set below.
        for (View view : new View[]{tvName, etCall, etPosition, tvSecurityCard, tvInjury, etClinic, etSubject, tvVisitTime, tvVisitType, etInjuryPart, et_sfzhm}) {
            view.setEnabled(editable);
        }
        for (View view : new View[]{tvToolbarRight, tvInjury, tvVisitTime, tvVisitType, btnNext}) {
            view.setOnClickListener(this);
        }
        restoreDraft();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    private void restoreDraft() {
        try {
            // Parsed once into the field, which saveDraft later updates, so stored keys not shown
            // on screen (hrid, dwid, sqcode, zlzl) are kept; an unparsable value starts an empty
            // draft.
            draft = TextUtils.isEmpty(AppPreferences.getStaffInfoTemp()) ? new JSONObject() : new JSONObject(AppPreferences.getStaffInfoTemp());
        } catch (Exception e) {
            draft = new JSONObject();
        }
        tvName.setText(draft.optString("xm"));
        et_sfzhm.setText(draft.optString("sfzhm"));
        etCall.setText(draft.optString("lxdh"));
        etPosition.setText(draft.optString("gzgw"));
        // The intent's sbkh is used only when the draft has no sbkh key; a stored empty string
        // wins over the extra.
        tvSecurityCard.setText(draft.optString("sbkh", getIntent().getStringExtra("sbkh")));
        tvInjury.setText(draft.optString("sq"));
        etClinic.setText(draft.optString("zzyljgmc"));
        etSubject.setText(draft.optString("zlks"));
        tvVisitTime.setText(draft.optString("czsj"));
        tvVisitType.setText(draft.optString("zlzlmc"));
        etInjuryPart.setText(draft.optString("ssbw"));
    }

    private void saveDraft() {
        try {
            // Taken from the intent on every save. If an extra is missing, getStringExtra gives
            // null and JSONObject.put with null removes the key.
            draft.put("hrid", getIntent().getStringExtra("hrid"));
            draft.put("dwid", getIntent().getStringExtra("dwid"));
            draft.put("xm", tvName.getText().toString().trim());
            draft.put("sfzhm", et_sfzhm.getText().toString().trim());
            draft.put("lxdh", etCall.getText().toString().trim());
            draft.put("gzgw", etPosition.getText().toString().trim());
            draft.put("sbkh", tvSecurityCard.getText().toString().trim());
            draft.put("sq", tvInjury.getText().toString());
            // indexOf gives -1 for text outside the list, such as an empty field, so the code
            // becomes "0"; 轻伤 gives "1".
            draft.put("sqcode", String.valueOf(java.util.Arrays.asList(INJURIES).indexOf(tvInjury.getText().toString()) + 1));
            draft.put("zzyljgmc", etClinic.getText().toString().trim());
            draft.put("zlks", etSubject.getText().toString().trim());
            draft.put("czsj", tvVisitTime.getText().toString());
            draft.put("zlzlmc", tvVisitType.getText().toString());
            // Same rule: 门诊 gives "1" and an empty field gives "0".
            draft.put("zlzl", String.valueOf(java.util.Arrays.asList(VISIT_TYPES).indexOf(tvVisitType.getText().toString()) + 1));
            draft.put("ssbw", etInjuryPart.getText().toString().trim());
            AppPreferences.setStaffInfoTemp(draft.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Saving before super keeps the input if the user leaves and returns to this step.
        saveDraft();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                // The unit id is passed on so that the search lists only this unit's staff.
                Intent query = new Intent(this, QueryDepartmentInfoActivity.class);
                query.putExtra("dwid", getIntent().getStringExtra("dwid"));
                startActivityForResult(query, REQUEST_STAFF);
                break;
            case R.id.tv_injury:
                pick("伤情", INJURIES, tvInjury);
                break;
            case R.id.tv_visit_type:
                pick("诊疗种类", VISIT_TYPES, tvVisitType);
                break;
            case R.id.tv_visit_time:
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // Stored as yyyy-MM-dd, the same text that saveDraft writes to czsj.
                        tvVisitTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                    }
                }).build().show();
                break;
            case R.id.btn_next:
                // Checks are skipped in view mode; name and ID number are both required, and the
                // staff picker fills both.
                if (infoType != 2 && (TextUtils.isEmpty(tvName.getText().toString().trim()) || TextUtils.isEmpty(et_sfzhm.getText().toString().trim()))) {
                    dialogAlert("请选择受伤职工");
                    return;
                }
                // The injury text is not trimmed, since it is only ever set from the fixed list.
                if (infoType != 2 && (TextUtils.isEmpty(tvInjury.getText()) || TextUtils.isEmpty(etInjuryPart.getText().toString().trim()))) {
                    dialogAlert("请填写伤情和受伤部位");
                    return;
                }
                // This screen stays open underneath, and its values are saved before the next step
                // starts.
                saveDraft();
                Intent intent = new Intent(this, AddIndustrialAccidentInfoActivity.class);
                intent.putExtra("type", infoType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a list dialog; tapping entry which writes items[which] into target, and saveDraft
     * later maps it to its code.
     */
    private void pick(String title, final String[] items, final TextView target) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without data leaves the fields unchanged.
        if (requestCode == REQUEST_STAFF && resultCode == RESULT_OK && data != null) {
            // Only the four worker fields are replaced; position, injury and treatment entries
            // already typed are kept.
            DepartmentInfoBean staff = data.getParcelableExtra("staff");
            tvName.setText(staff.getName());
            et_sfzhm.setText(staff.getIdCard());
            etCall.setText(staff.getLxrdh());
            tvSecurityCard.setText(staff.getShbzhm());
        }
    }
}
