/*
 * Help screen that shows a full-width picture and a confirm button. The intent supplies a type
 * key, a title and a forceHelp flag, and forceHelp hides the check row. Confirming with the box
 * ticked stores true under the type key in the LauncherFile preferences. The screen returns
 * RESULT_OK whether the box was ticked or not, and the build flavor decides which picture is
 * loaded.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.imageresource.ImageResource;
import cn.com.solvovex.mhsc.base.imageresource.ImageResourceLoader;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 描述：电子卡帮助页面
 */
public class ECardHelpActivity extends BaseActivity {

    /**
     * Preference key for the ticked box, read from the intent's type extra.
     */
    private String type;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.cb_ecard)
    CheckBox ecardCb;
    @BindView(R.id.iv_pic)
    ImageView picIv;
    @BindView(R.id.rrlayout_check)
    RelativeLayout rrCheck;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_help);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        titleTv.setText(intent.getStringExtra("title"));

        // Opened once here and used again by the click handler.
        preferences = getSharedPreferences("LauncherFile", MODE_MULTI_PROCESS);
        // Hiding the check row means the user can't tick the box from this screen.
        if (intent.getBooleanExtra("forceHelp", false)) {
            rrCheck.setVisibility(View.GONE);
        }
        // Both branches set the same scaling and differ only in the image resource they load.
        if (Flavor.taiAnMedical.match()) {
            picIv.setAdjustViewBounds(true);
            picIv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Screen width together with Integer.MAX_VALUE as height leaves only the width as a
            // real bound.
            ImageResourceLoader.load(ImageResource.TAIAN_MEDICAL_HELP_ECARD, picIv, DialogUtils.getScreenWidth(this), Integer.MAX_VALUE);
        } else {
            picIv.setAdjustViewBounds(true);
            picIv.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageResourceLoader.load(ImageResource.HELP_ECARD, picIv, DialogUtils.getScreenWidth(this), Integer.MAX_VALUE);
        }
    }

    @OnClick(R.id.bt_ecard)
    public void ecardOnClick() {
        if (ecardCb.isChecked()) {
            // apply writes asynchronously, so the screen closes without waiting for the write to
            // disk.
            preferences.edit().putBoolean(type, true).apply();
        }
        // Returned whether or not the box was ticked, so the caller can't tell from the result
        // alone.
        setResult(RESULT_OK);
        finish();
    }

}
