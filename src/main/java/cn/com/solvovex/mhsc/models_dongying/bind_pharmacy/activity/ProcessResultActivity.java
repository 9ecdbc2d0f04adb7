/*
 * Final screen of a filing: it tells the user which hospital they can now use, taken from the
 * "hospital" extra, and sends them to ProcessHandleActivity through either the confirm button or
 * the back key.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ProcessResultActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.bt_confirm)
    Button confirmBt;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar back icon is hidden, so the only ways out are the confirm button and the
        // overridden back key.
        backIv.setVisibility(View.GONE);
        titleTv.setText("备案结果");
        String hos = getIntent().getStringExtra("hospital");
        tipTv.setText("即日起您可持社保卡/身份证到" + hos + "就医购药");

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProcessResultActivity.this, ProcessHandleActivity.class));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the back key does not finish this activity here; it only
        // starts ProcessHandleActivity on top of it.
        startActivity(new Intent(this, ProcessHandleActivity.class));
    }
}
