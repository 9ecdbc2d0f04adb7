/*
 * Shows a full-width help image with a checkbox and a continue button before certification.
 * Clicking continue first stores the checkbox choice in the "LauncherFile" preferences, under the
 * key from the "type" extra. goNextPage then opens face authentication for binZhou and heZe builds
 * and the person chooser otherwise, passing on "isResident" and "rzlx". The screen finishes itself
 * after it launches the next one.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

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
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_binzhou.authentication.activity.FaceAuthenticationActivity;
import cn.com.solvovex.mhsc.utils.display.DisplayUtil;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationHelpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pic)
    ImageView picIv;
    @BindView(R.id.cb_certification)
    CheckBox certificationCb;
    @BindView(R.id.bt_certification)
    Button certificationBt;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    private SharedPreferences prefs;
    private String type;
    private String certType;
    /**
     * The true initializer is overwritten in onCreate by the extra, which defaults to false.
     */
    private boolean isResident = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_help);
        ButterKnife.bind(this);
        isResident = getIntent().getBooleanExtra("isResident", false);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        certType = intent.getStringExtra("rzlx");
        titleTv.setText(intent.getStringExtra("title"));
        certificationBt.setOnClickListener(this);
        prefs = getSharedPreferences("LauncherFile", MODE_MULTI_PROCESS | MODE_PRIVATE);
        // 图片全屏显示
        picIv.setAdjustViewBounds(true);
        picIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width is capped at the screen width and height at Integer.MAX_VALUE, so only the width
        // limits the loaded image.
        ImageResourceLoader.load(ImageResource.HELP_CERTIFICATE, picIv, DisplayUtil.getScreenWidth(this), Integer.MAX_VALUE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_certification:
                if (certificationCb.isChecked()) {
                    // When the box is unchecked nothing is written, so any value stored earlier
                    // stays as it was.
                    prefs.edit().putBoolean(type, true).apply();
                }
                goNextPage();
                break;
        }
    }

    private void goNextPage() {
        // These flavors do not receive isResident or rzlx.
        if (Flavor.binZhou.match() || Flavor.heZe.match()) {
            startActivity(new Intent(this, FaceAuthenticationActivity.class));
        } else {
            Intent intent = new Intent(this, CertificationChosePersonActivity.class);
            intent.putExtra("isResident", isResident);
            intent.putExtra("rzlx", certType);
            startActivity(intent);
        }
        // Finishing here removes the help screen from the back stack, so pressing back on the next
        // screen skips it.
        finish();
    }
}
