/*
 * Shows a screen whose title comes from the intent extra "title". When the button is pressed, it
 * records agreement in shared preferences if the checkbox is ticked, then hands off to
 * ApplyCardLauncher. onCreate must run first, since it binds the views and opens the preferences
 * that onClick uses. Both the button and the back icon close this activity.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.auto_apply_sicard.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.applylaunch.ApplyCardLauncher;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class AutoApplySicardActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_ljjf)
    Button btn_ljjf;
    @BindView(R.id.cb_register_agreement)
    CheckBox cb_register_agreement;

    Bitmap bitmap = null;

    SharedPreferences preferences;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ljjf:
                // An unchecked box leaves any earlier stored value untouched; nothing here writes
                // false.
                if (cb_register_agreement.isChecked()) {
                    preferences.edit().putBoolean("HELP_APPLY_CARD_ZZ", true).commit();
                }
                // The launch reuses the toolbar title, so the next screen shows the same heading.
                new ApplyCardLauncher(this).startWithTitle(labelToolbarCenter.getText().toString());
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_apply_sicard);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("LauncherFile", MODE_MULTI_PROCESS);
        String title = getIntent().getStringExtra("title");
        // Without the extra, the title set in the layout stays.
        if (title != null) {
            labelToolbarCenter.setText(title);
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btn_ljjf.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {
        // Recycling errors are only logged, so super.onDestroy still runs.
        if (null != bitmap) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                LogUtils2.debug("Recycle", e.toString());
            }
        }

        super.onDestroy();
    }
}
