/*
 * Displays the holder's name, card number and dynamic code from a MedicalCardInfo passed through
 * start, and sends its two buttons to binding management and to the usage records.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.MedicalCardInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 电子医保卡：持卡人、医保卡号和动态码，可进入绑定管理和使用记录。
 */
public class MedicalCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Puts the info under the key that onCreate reads with getParcelableExtra, so callers go
     * through this method rather than building an Intent themselves.
     */
    public static void start(Context context, MedicalCardInfo info) {
        Intent intent = new Intent(context, MedicalCardActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_card_sx);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("电子医保卡");
        // The extra has to be present, because the three text views are filled straight from it.
        MedicalCardInfo info = getIntent().getParcelableExtra("info");
        ((TextView) findViewById(R.id.tv_name)).setText(info.getXm());
        ((TextView) findViewById(R.id.tv_medical_card_no)).setText(info.getIssuemedino());
        ((TextView) findViewById(R.id.tv_dynamic_code)).setText(info.getEmedidynamiccode());
        findViewById(R.id.btn_bind_manage).setOnClickListener(this);
        findViewById(R.id.btn_card_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the bind button opens the record list; only these two buttons have
        // this listener.
        if (v.getId() == R.id.btn_bind_manage) {
            BindCardManageActivity.start(this);
        } else {
            CardRecordActivity.start(this);
        }
    }
}
