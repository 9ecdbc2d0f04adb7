/*
 * Shows the notes a user must read before entering graduate information, and lets them continue
 * only after ticking an agreement box. onCreate binds the views, sets the title and requests the
 * note text by the GSBYSXYS key; the response's mbnr markup is converted for display in tvContent.
 * Pressing start requires cbAgree; if cbNeverShow is also ticked, the graduateHelp flag in the
 * LauncherFile preferences is set to false before GraduateInfoActivity opens and this screen
 * finishes.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class GraduateHelpActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.cb_never_show)
    CheckBox cbNeverShow;

    private void loadHelpContent() {
        CommonApi.fetchHelpContent(context, "GSBYSXYS", true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    DataObject dataObject = DataObject.parseJSON(s);
                    // Each <holder/> becomes a full-width space and each <br/> a newline, so a
                    // value such as "a<br/>b" shows on two lines.
                    String mbnr = dataObject.getString("mbnr")
                            .replace("<holder/>", "　")
                            .replace("<br/>", "\n");
                    // Empty text leaves whatever the layout already shows in tvContent.
                    if (!TextUtils.isEmpty(mbnr)) {
                        tvContent.setText(mbnr);
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("获取信息失败");
                }
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graduate_help);
        ButterKnife.bind(this);

        labelToolbarCenter.setText("注意事项");
        loadHelpContent();
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        if (cbAgree.isChecked()) {
            if (cbNeverShow.isChecked()) {
                // The flag is written only when the box is ticked; an unticked box leaves any
                // earlier value as it was.
                SharedPreferences sharedPreferences = getSharedPreferences("LauncherFile", Context.MODE_MULTI_PROCESS);
                sharedPreferences.edit().putBoolean("graduateHelp", false).apply();
            }
            GraduateInfoActivity.start(context);
            // Finishing removes this screen from the back stack, so going back from the info
            // screen does not return here.
            finish();
        } else {
            ToastUtils2.showShortToast("请先阅读注意事项");
        }
    }
}
