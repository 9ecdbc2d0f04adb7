/*
 * Shows a service's name and description from the intent and lets the user start handling it in
 * BusinessHandleActivity.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 业务的服务简介；确认后进入BusinessHandleActivity办理该业务
 */
public class BusinessDescriptionActivity extends BaseActivity {

    /**
     * Packs the id, name and description under the keys ywbh, ywmc and fwjj, which onCreate reads
     * back.
     */
    public static void start(Context context, String businessId, String businessName, String description) {
        Intent intent = new Intent(context, BusinessDescriptionActivity.class);
        intent.putExtra("ywbh", businessId);
        intent.putExtra("ywmc", businessName);
        intent.putExtra("fwjj", description);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_description);
        // Kept final because the handle button's listener below reuses it as the handling screen's
        // title.
        final String businessName = getIntent().getStringExtra("ywmc");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(businessName);
        ((TextView) findViewById(R.id.tv_description)).setText(getIntent().getStringExtra("fwjj"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_handle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the handling screen in mode 1 with the ywbh as its id and no state, then
                // finishes, so going back from that screen skips this description.
                BusinessHandleActivity.start(BusinessDescriptionActivity.this, businessName,
                        getIntent().getStringExtra("ywbh"), 1, null);
                finish();
            }
        });
    }
}
