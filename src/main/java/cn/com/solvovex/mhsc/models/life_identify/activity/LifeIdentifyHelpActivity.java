/*
 * Shows a help image with a checkbox and returns RESULT_OK when its button is pressed. The caller
 * passes a title and a card-type key as intent extras. If the checkbox is ticked at that moment,
 * true is stored under that key in the "LauncherFile" preferences.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class LifeIdentifyHelpActivity extends BaseActivity {
    @BindView(R.id.cb_ecard)
    CheckBox ecardCb;
    @BindView(R.id.iv_pic)
    ImageView picIv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.rrlayout_check)
    RelativeLayout rrCheck;

    private SharedPreferences prefs;

    private String cardType;

    private void initViews() {
        Intent intent = getIntent();
        cardType = intent.getStringExtra("type");
        titleTv.setText(intent.getStringExtra("title"));
        prefs = getSharedPreferences("LauncherFile", MODE_MULTI_PROCESS);
        picIv.setAdjustViewBounds(true);
        picIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The screen width bounds the image's width and Integer.MAX_VALUE its height, so only the
        // width limits the load. FIT_XY together with adjusted view bounds stretches it to fill
        // the view.
        ImageResourceLoader.load(ImageResource.HELP_ECARD, picIv, DialogUtils.getScreenWidth(this), Integer.MAX_VALUE);
    }

    @OnClick(R.id.bt_ecard)
    public void ecardOnClick() {
        // Only a ticked checkbox writes the flag. An unticked one leaves any earlier stored value
        // as it was.
        if (ecardCb.isChecked()) {
            prefs.edit().putBoolean(cardType, true).apply();
        }
        // RESULT_OK is returned whether or not the flag was written.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_help);
        ButterKnife.bind(this);
        // initViews reads the bound views, so it must run after ButterKnife.bind.
        initViews();
    }
}
