/*
 * First page of a work injury identification application. onCreate loads the saved sshzgjbxx JSON
 * from preferences, fills the seven text fields through the FIELDS table and adds identity values
 * from the intent and the login store. next validates the input unless the page is in view mode
 * (type 2). It then writes the field values, the relation text and its code back to preferences
 * and opens the hurt-info page with the same extras. The info object built in onCreate is the one
 * next writes into.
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
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.stack.ActivityStack;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工伤认定申请第一页：申请人与用人单位信息，存为 sshzgjbxx 后进入受伤信息页。
 * type 1 新申请，2 查看（不可修改），3 退回后修改。
 */
public class InjuryIdentityBaseInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 输入框与 sshzgjbxx 中的键
     */
    private static final Object[][] FIELDS = {{R.id.et_gzgw, "gzgw"}, {R.id.et_sqr, "sqr"}, {R.id.et_sqrlxdh, "sqrlxdh"},
            {R.id.et_dwmc, "dwmc"}, {R.id.et_dwlxr, "dwlxr"}, {R.id.et_dwlxdh, "dwlxdh"}, {R.id.et_dwdz, "dwdz"}};
    /**
     * The order defines the relation code as index plus one: 本人 is 1, 近亲属 is 2 and 用人单位 is 3.
     * Reordering this array changes the codes that are saved.
     */
    private static final String[] RELATIONS = {"本人", "近亲属", "用人单位"};

    private int type;
    private JSONObject info;
    private TextView relationTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_identity_base_info);
        ActivityStack.addActivity(this);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("工伤认定申请");
        // A missing extra defaults to 1, a new application.
        type = getIntent().getIntExtra("type", 1);
        relationTv = (TextView) findViewById(R.id.tv_sqryshrgx);
        Button nextBt = (Button) findViewById(R.id.bt_next);
        nextBt.setText(type == 2 ? "下一页" : "下一步");
        nextBt.setOnClickListener(this);
        relationTv.setOnClickListener(this);
        try {
            // An empty or absent saved value starts a fresh object. Malformed JSON jumps to the
            // catch, which also starts fresh, but then the intent and login values below are not
            // added.
            info = TextUtils.isEmpty(AppPreferences.getSshzgjbxx()) ? new JSONObject() : new JSONObject(AppPreferences.getSshzgjbxx());
            for (Object[] field : FIELDS) {
                EditText editText = (EditText) findViewById((Integer) field[0]);
                editText.setText(info.optString((String) field[1]));
                editText.setEnabled(type != 2);
            }
            relationTv.setText(info.optString("sqryshrgx"));
            relationTv.setEnabled(type != 2);
            // 新申请时伤者为当前登录人，社保卡号与单位来自申请前的检查
            info.put("hrid", getIntent().getStringExtra("hrid"));
            info.put("sbkh", getIntent().getStringExtra("sbkh"));
            info.put("xm", UserLoginStore.getInstance().getName());
            // Only a new application takes the unit number and registration id from the intent.
            // When viewing or modifying, the saved values stay.
            if (type == 1) {
                info.put("dwbh", getIntent().getStringExtra("dwbh"));
                info.put("dwdjid", getIntent().getStringExtra("dwdjid"));
            }
        } catch (JSONException e) {
            info = new JSONObject();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sqryshrgx) {
            // Choosing an item only sets the text. The code is derived from the text's position in
            // next.
            new AlertDialog.Builder(this).setTitle("申请人与伤者关系").setItems(RELATIONS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    relationTv.setText(RELATIONS[which]);
                }
            }).show();
        } else if (v.getId() == R.id.bt_next) {
            next();
        }
    }

    private void next() {
        try {
            for (Object[] field : FIELDS) {
                String value = ((EditText) findViewById((Integer) field[0])).getText().toString().trim();
                // In view mode blank values pass and are saved as blank. The alert uses the
                // field's hint to name the missing item.
                if (type != 2 && TextUtils.isEmpty(value)) {
                    dialogAlert("请填写" + ((EditText) findViewById((Integer) field[0])).getHint());
                    return;
                }
                info.put((String) field[1], value);
            }
            String relation = relationTv.getText().toString();
            if (type != 2 && TextUtils.isEmpty(relation)) {
                dialogAlert("请选择申请人与伤者关系");
                return;
            }
            info.put("sqryshrgx", relation);
            // For example, 近亲属 is at index 1 and gives "2". Text not found in RELATIONS, such as
            // an empty value in view mode, gives -1 + 1 = "0".
            info.put("sqryshrgxcode", String.valueOf(java.util.Arrays.asList(RELATIONS).indexOf(relation) + 1));
            // Saved before navigating, because the next page's submit reads this value from
            // preferences.
            AppPreferences.setSshzgjbxx(info.toString());
        } catch (JSONException e) {
            dialogAlert("数据异常");
            return;
        }
        Intent intent = new Intent(this, InjuryIdentityHurtInfoActivity.class);
        // Copies every extra, including type and hrid, so the next page opens in the same mode for
        // the same person.
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}
