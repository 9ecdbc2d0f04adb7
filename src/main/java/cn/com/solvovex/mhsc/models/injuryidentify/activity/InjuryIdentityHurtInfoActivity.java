/*
 * Second page of the application. It shows the accident and injury fields stored as sshjbxx JSON
 * in preferences, lets the user pick two times and a symptom, and on submit validates, saves the
 * JSON back and posts it with the other saved parts. In view mode (type 2) the inputs are disabled
 * and the button becomes a return that closes the stacked pages. On a successful submit it posts a
 * RefreshListBean, finishes the stacked activities and opens the upload screen with the new piid
 * and dmbh.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.activity;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.injuryidentify.bean.InjuryBean;
import cn.com.solvovex.mhsc.models.injuryreport.activity.InjuryDataUploadActivity;
import cn.com.solvovex.mhsc.models.injuryreport.bean.RefreshListBean;
import cn.com.solvovex.mhsc.models.stack.ActivityStack;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bigkoo.pickerview.TimePickerView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 工伤认定申请第二页：事故与受伤信息（sshjbxx）。新申请和退回修改在此提交，提交后上传材料；
 * 查看时只显示。
 */
public class InjuryIdentityHurtInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order defines sszkcode as index plus one: 骨折 is 1, 挫伤 2, 烧烫伤 3 and 其他 4.
     */
    private static final String[] SYMPTOMS = {"骨折", "挫伤", "烧烫伤", "其他"};

    TextView titleTv;
    ImageView backIv;
    LinearLayout sgsjLl;
    TextView sgsjTv;
    EditText sgddEt;
    LinearLayout sszkLl;
    TextView sszkTv;
    LinearLayout zdsjLl;
    TextView zdsjTv;
    EditText ssbwEt;
    EditText zdjlEt;
    EditText gszyjgEt;
    EditText yljzjgEt;
    Button nextBt;

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_identity_hurt_info);
        // The view fields are dereferenced straight after this call, so they must be assigned by
        // this point.
        ButterKnife.bind(this);
        // Registering here lets ActivityStack.finishAll close this page together with the first
        // one. onDestroy removes it again.
        ActivityStack.addActivity(this);
        titleTv.setText("受伤信息");
        type = getIntent().getIntExtra("type", 1);
        nextBt.setText(type == 2 ? "返回" : "提交");
        boolean editable = type != 2;
        // Disabling the picker rows also stops their clicks, because Android does not deliver
        // onClick to a disabled view.
        for (View view : new View[]{sgsjLl, sgddEt, sszkLl, zdsjLl, ssbwEt, zdjlEt, gszyjgEt, yljzjgEt}) {
            view.setEnabled(editable);
        }
        backIv.setOnClickListener(this);
        sgsjLl.setOnClickListener(this);
        sszkLl.setOnClickListener(this);
        zdsjLl.setOnClickListener(this);
        nextBt.setOnClickListener(this);
        // Used only to fill the views. submit reloads the JSON from preferences instead of reusing
        // this object.
        JSONObject info = info();
        sgsjTv.setText(info.optString("sgsj"));
        sgddEt.setText(info.optString("sgdd"));
        sszkTv.setText(info.optString("sszk"));
        zdsjTv.setText(info.optString("zdsj"));
        ssbwEt.setText(info.optString("ssbw"));
        zdjlEt.setText(info.optString("zdjl"));
        gszyjgEt.setText(info.optString("gszyjg"));
        yljzjgEt.setText(info.optString("yljzjg"));
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /**
     * An empty, absent or malformed saved value all yield an empty object, so the fields show
     * blank instead of failing.
     */
    private static JSONObject info() {
        try {
            return TextUtils.isEmpty(AppPreferences.getSshjbxx()) ? new JSONObject() : new JSONObject(AppPreferences.getSshjbxx());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes only this page, unlike the view-mode button, which closes every stacked page.
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sgsj:
                // Both time rows share the picker, and each writes into its own TextView.
                pickTime(sgsjTv);
                break;
            case R.id.ll_zdsj:
                pickTime(zdsjTv);
                break;
            case R.id.ll_sszk:
                new AlertDialog.Builder(this).setTitle("受伤症状").setItems(SYMPTOMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sszkTv.setText(SYMPTOMS[which]);
                    }
                }).show();
                break;
            case R.id.bt_next:
                // In view mode the button closes the stacked activities instead of submitting.
                if (type == 2) {
                    ActivityStack.finishAll();
                } else {
                    submit();
                }
                break;
        }
    }

    private void pickTime(final TextView target) {
        TimePickerView picker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is stored in this text form, for example 2020-05-01 08:30:00.
                // Locale.CHINA fixes the formatting.
                target.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
        picker.show();
    }

    private void submit() {
        // Selected values are checked first, then typed ones. zdjl, gszyjg and yljzjg are optional
        // and may be saved blank.
        if (TextUtils.isEmpty(sgsjTv.getText()) || TextUtils.isEmpty(sszkTv.getText()) || TextUtils.isEmpty(zdsjTv.getText())) {
            dialogAlert("请选择事故时间、受伤症状和诊断时间");
            return;
        }
        if (TextUtils.isEmpty(sgddEt.getText().toString().trim()) || TextUtils.isEmpty(ssbwEt.getText().toString().trim())) {
            dialogAlert("请填写事故地点和受伤部位");
            return;
        }
        // Reloading from preferences keeps any saved keys other than the nine written below.
        JSONObject info = info();
        try {
            info.put("sgsj", sgsjTv.getText().toString());
            info.put("sgdd", sgddEt.getText().toString().trim());
            info.put("sszk", sszkTv.getText().toString());
            // For example, 挫伤 at index 1 gives "2". A saved symptom not in SYMPTOMS gives -1 + 1 =
            // "0".
            info.put("sszkcode", String.valueOf(java.util.Arrays.asList(SYMPTOMS).indexOf(sszkTv.getText().toString()) + 1));
            info.put("zdsj", zdsjTv.getText().toString());
            info.put("ssbw", ssbwEt.getText().toString().trim());
            info.put("zdjl", zdjlEt.getText().toString().trim());
            info.put("gszyjg", gszyjgEt.getText().toString().trim());
            info.put("yljzjg", yljzjgEt.getText().toString().trim());
        } catch (JSONException e) {
            dialogAlert("数据异常");
            return;
        }
        // Saved before the request, so the input survives a failed submit and is there for a
        // retry.
        AppPreferences.setSshjbxx(info.toString());
        Map<String, String> params = new HashMap<>();
        // hrid comes from the extras that the first page forwarded.
        params.put("hrid", getIntent().getStringExtra("hrid"));
        // sshzgjbxx was written by the first page. ygdwxx and gsrdqt are sent as stored; neither
        // form page sets them.
        params.put("sshzgjbxx", AppPreferences.getSshzgjbxx());
        params.put("ygdwxx", AppPreferences.getYgdwxx());
        params.put("sshjbxx", AppPreferences.getSshjbxx());
        params.put("gsrdqt", AppPreferences.getGsrdqt());
        HttpRequestManager.getInstanceForActivity(this).setShowDialog(true)
                .post(BaseApplication.apiRoot + "secure/businessHandle/submitIdentityApply", params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // piid and dmbh from the parsed result identify the new application for
                        // the upload screen.
                        InjuryBean data = JsonBean.fromJson(result, InjuryBean.class);
                        // Posted on the default EventBus before the pages close, so subscribers
                        // can reload their lists.
                        EventBus.getDefault().post(new RefreshListBean());
                        // Both form pages registered themselves in ActivityStack, so this call is
                        // what closes them. The upload screen is then started from this activity's
                        // context.
                        ActivityStack.finishAll();
                        // 认定申请提交后上传所需材料
                        Intent intent = new Intent(InjuryIdentityHurtInfoActivity.this, InjuryDataUploadActivity.class);
                        intent.putExtra("piid", data.getPiid());
                        intent.putExtra("dmbh", data.getDmbh());
                        startActivity(intent);
                    }
                });
    }
}
