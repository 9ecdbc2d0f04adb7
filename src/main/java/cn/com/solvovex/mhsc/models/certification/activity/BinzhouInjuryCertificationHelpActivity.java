/*
 * Shows a help image and a confirm button for the injury certification flow, taking the title and
 * a preference key from the launching Intent's "title" and "type" extras. When the checkbox is
 * ticked, pressing the button stores a true flag under that key in the "LauncherFile" preferences.
 * The button then replaces this screen with BinZhouInjuryCertificationActivity.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.imageresource.ImageResource;
import cn.com.solvovex.mhsc.base.imageresource.ImageResourceLoader;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 滨州工伤资格认证帮助页面
 *
 */
public class BinzhouInjuryCertificationHelpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.bt_certification)
    Button certificationBt;
    @BindView(R.id.cb_certification)
    CheckBox certificationCb;
    @BindView(R.id.pic)
    ImageView picIv;
    private SharedPreferences preferences;
    /**
     * Preference key taken from the "type" extra. It names the setting that the checkbox flag is
     * stored under.
     */
    private String certificationType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_help);
        ButterKnife.bind(this);
        getIntent().getBooleanExtra("isResident", false);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        certificationType = intent.getStringExtra("type");

        titleTv.setText(intent.getStringExtra("title"));

        certificationBt.setOnClickListener(this);

        // Multi-process mode makes later reads of "LauncherFile" from other processes reload the
        // file, so they see this write.
        preferences = getSharedPreferences("LauncherFile", Context.MODE_MULTI_PROCESS);

        picIv.setAdjustViewBounds(true);
        picIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width is capped at the screen width and height at Integer.MAX_VALUE. This leaves the
        // height effectively unbounded, so the image keeps its full length.
        ImageResourceLoader.load(ImageResource.HELP_CERTIFICATE, picIv, DialogUtils.getScreenWidth(this), Integer.MAX_VALUE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_certification:
                if (certificationCb.isChecked()) {
                    // An unchecked box writes nothing, so a true value stored earlier is left in
                    // place.
                    preferences.edit().putBoolean(certificationType, true).apply();
                }
                startActivity(new Intent(this, BinZhouInjuryCertificationActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

}
