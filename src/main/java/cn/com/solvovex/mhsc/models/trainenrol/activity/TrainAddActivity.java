/*
 * Collects an applicant's name, ID card number, phone number and SMS verification code, plus three
 * choices (major, training organisation and training place) picked in TrainSelectActivity, and
 * submits them as a training enrolment. Each picker is launched with startActivityForResult using
 * a request code equal to its "type" extra: 100 for major, 101 for organisation and 102 for place.
 * onActivityResult stores the returned code and name in the fields below and shows the name. Codes
 * chosen so far are passed to later pickers, and baseOrgId, which only the place result sets,
 * reaches every picker and the submit call. PhoneAuthCodeManager drives the code button and hands
 * back authCode.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.common.PhoneAuthCodeManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class TrainAddActivity extends BaseActivity {
    @BindView(R.id.bt_code)
    Button codeBt;
    @BindView(R.id.et_yzm)
    EditText yzmEt;
    @BindView(R.id.tv_major)
    TextView majorTv;
    @BindView(R.id.tv_org)
    TextView orgTv;
    @BindView(R.id.tv_where)
    TextView whereTv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.bt_add)
    Button addBt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_id)
    EditText idEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.ll_major)
    LinearLayout majorLl;
    @BindView(R.id.ll_org)
    LinearLayout orgLl;
    @BindView(R.id.ll_where)
    LinearLayout whereLl;
    /**
     * Names are kept only for display, and the codes are what gets sent. All start as "" so
     * pickers and the submit call receive empty strings until a choice comes back.
     */
    private String majorName = "", orgName = "", whereName = "";
    private String baseOrgId = "", majorCode = "", orgCode = "", whereCode = "";

    /**
     * Filled asynchronously by the listener set in initView and left as "" if no code was
     * received. It is sent together with the typed code yzm on submit.
     */
    private String authCode = "";

    private void initView() {
        titleTv.setText("培训报名");
        PhoneAuthCodeManager phoneAuthCodeManager = PhoneAuthCodeManager.newInstance();
        phoneAuthCodeManager.bindButton(codeBt);
        phoneAuthCodeManager.setAuthCodeListener(new PhoneAuthCodeManager.OnAuthCodeListener() {
            @Override
            public void onAuthCodeReceived(String authCode) {
                // The callback parameter shadows the field, so the write needs the qualified
                // TrainAddActivity.this.authCode.
                TrainAddActivity.this.authCode = authCode;
            }
        });
        phoneAuthCodeManager.bindEditText(phoneEt);//使验证码和手机号相关联
    }


    //选择地点
    @OnClick(R.id.ll_where)
    public void selectAddress() {
        Intent intent = new Intent(TrainAddActivity.this, TrainSelectActivity.class);
        // The place picker receives the current major code and baseOrgId. Both are "" until
        // chosen, and baseOrgId is set only by an earlier place result.
        intent.putExtra("zybh", majorCode);
        intent.putExtra("jbjgid", baseOrgId);
        intent.putExtra("type", 102);
        intent.putExtra("title", "培训地点");
        // Request code 102 must match the case in onActivityResult that reads pxdbh, pxdmc and
        // jbjgid.
        startActivityForResult(intent, 102);
    }

    //选择培训机构
    @OnClick(R.id.ll_org)
    public void selectOrg() {
        Intent intent = new Intent(this, TrainSelectActivity.class);
        intent.putExtra("jbjgid", baseOrgId);
        intent.putExtra("zybh", majorCode);
        intent.putExtra("type", 101);
        intent.putExtra("title", "培训机构");
        // Request code 101 is handled by the case that reads pxjgbh and pxjgmc.
        startActivityForResult(intent, 101);
    }

    //选择专业
    @OnClick(R.id.ll_major)
    public void selectMajor() {
        Intent intent = new Intent(this, TrainSelectActivity.class);
        intent.putExtra("jbjgid", baseOrgId);
        // This picker is filtered by the organisation code instead of the major code that the
        // other two pickers send.
        intent.putExtra("pxjgbh", orgCode);
        intent.putExtra("type", 100);
        intent.putExtra("title", "专业");
        // Request code 100 is handled by the case that reads zybh and zymc.
        startActivityForResult(intent, 100);
    }

    //提交报名
    @OnClick(R.id.bt_add)
    public void addTrain(View v) {
        String name = nameEt.getText().toString().trim();
        String cardNumber = idEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String major = majorTv.getText().toString().trim();
        String org = orgTv.getText().toString().trim();
        String where = whereTv.getText().toString().trim();
        String yzm = yzmEt.getText().toString().trim();

        // Validation checks the displayed text, so a picker counts as filled once its name shows,
        // independent of the stored code fields. Input is trimmed first, so a name of "  " becomes
        // "" and triggers the toast.
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(cardNumber)
                || TextUtils.isEmpty(major)
                || TextUtils.isEmpty(org)
                || TextUtils.isEmpty(where)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(yzm)) {
            // Asks the user to fill in every field marked with *.
            ToastUtils2.showShortToastInContext(this, "请提交所有带*的信息");
            return;
        }
        //提交报名
        CommonApi.submitTrainEnrol(this, whereCode, majorCode, orgCode, phone, cardNumber, name, baseOrgId, authCode, yzm, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils2.showShortToastInContext(TrainAddActivity.this, "报名提交成功！");
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns early, so earlier choices are kept.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (data == null) return;
        switch (requestCode) {
            case 100:
                majorCode = data.getStringExtra("zybh");
                majorName = data.getStringExtra("zymc");
                majorTv.setText(majorName);
                break;
            case 101:
                orgName = data.getStringExtra("pxjgmc");
                orgCode = data.getStringExtra("pxjgbh");
                orgTv.setText(orgName);
                break;
            case 102:
                whereCode = data.getStringExtra("pxdbh");
                whereName = data.getStringExtra("pxdmc");
                // The place result also carries jbjgid, which becomes baseOrgId for any later
                // picker and for submission.
                baseOrgId = data.getStringExtra("jbjgid");
                whereTv.setText(whereName);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_add);
        // Views must be bound before initView runs, because it dereferences titleTv, codeBt and
        // phoneEt.
        ButterKnife.bind(this);
        initView();
    }
}
