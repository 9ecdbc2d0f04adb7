/*
 * Shows the "about" screen. onCreate binds the views and sets the version line, title and app
 * name. It picks a description text and hides the owner and e-account rows depending on the build
 * flavor, then calls loadAboutText. loadAboutText asks the server for tip info under the key
 * "GYWM". A non-empty server text replaces whatever description the flavor logic chose, so the
 * order of these two steps decides which text is finally shown.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    TextView appNameTv;
    @BindView(R.id.txt_city_desc)
    TextView txtCityDesc;
    @BindView(R.id.tv_version)
    TextView tv_version_name;
    @BindView(R.id.label_toolbar_center)
    TextView titleTV;
    @BindView(R.id.tv_owner)
    TextView ownerTv;
    @BindView(R.id.tv_e_account)
    TextView eAccountTv;


    private void loadAboutText() {


        // Cancel closes the screen, error and exception callbacks only toast the message, and
        // success parses the JSON body into the description view.
        CommonApi.loadTipInfo(this, "GYWM", true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                // Cancelling the request closes the whole screen, not just the loading.
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils2.showShortToastInContext(AboutActivity.this, message);
            }

            @Override
            public void onException(@Nullable Exception e, String message, @Nullable String detail) {
                ToastUtils2.showShortToastInContext(AboutActivity.this, message);
            }

            @Override
            public void onSuccess(String responseStr) {


                DataObject jsonObject = null;

                try {
                    jsonObject = DataObject.parseJSON(responseStr);

                    // Server markup becomes plain text: each <holder/> turns into a full-width
                    // space and each <br/> into a newline, so "A<br/><holder/>B" shows as A, a
                    // line break, a full-width space, then B.
                    String tsxx = jsonObject.getString("tsxx").replace("<holder/>", "　").replace("<br/>", "\n");

                    // An empty result keeps the description set in onCreate instead of blanking
                    // it.
                    if (!TextUtils.isEmpty(tsxx)) {

                        txtCityDesc.setText(tsxx);
                    }

                } catch (AppException e) {
                    e.printStackTrace();
                    // On a parse failure the earlier description stays in place and only a toast
                    // is shown.
                    ToastUtils2.showShortToastInContext(AboutActivity.this, "获取信息失败");
                }


            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        String versionName = SystemUtils.getAppVersion();
        //获取当前版本名称
        tv_version_name.setText("版本号：" + versionName);

        // Default description; the flavor checks below may swap it or rewrite words inside it.
        String citydesc = getString(R.string.string_about_app_common);

        // jiNan hides both rows and uses its own description; the final else branch later skips
        // the "移动人社" substitution for this flavor so that text stays as written.
        if (Flavor.jiNan.match()) {
            eAccountTv.setVisibility(View.GONE);
            citydesc = getString(R.string.string_about_app_jinan);
            ownerTv.setVisibility(View.GONE);
        }
        if (Flavor.ganSu.match()) {
            eAccountTv.setVisibility(View.GONE);
        }
        String appName = getResources().getString(R.string.app);
        titleTV.setText("关于我们");
        // Only one branch of this chain runs; riZhao joins two string resources into one
        // description.
        if (Flavor.riZhao.match() || Flavor.riZhaoManager.match()) {
            appNameTv.setText("日照居民养老\n待遇资格认证");
            citydesc = getString(R.string.string_about_app_rizhao) + getString(R.string.string_about_app_rizhao_2);
            txtCityDesc.setText(citydesc);
        } else if (Flavor.zaoZhuang.match()) {
            String realAppName = appName + "App";

            appNameTv.setText(realAppName);
            eAccountTv.setVisibility(View.GONE);

            Logger2.verbose(TAG, "app name set to textView : " + realAppName);

        } else if (Flavor.taiAnMedical.match()) {
            appNameTv.setText(appName);
            eAccountTv.setVisibility(View.GONE);
            // Replacements run in order, so the app name is inserted first and later passes also
            // rewrite any "e-人社" or "社保" inside it; "e-人社" itself becomes "医保".
            citydesc = citydesc.replace("移动人社", appName).replace("e-人社", "医保").replace("社保", "医保");
            txtCityDesc.setText(citydesc);
        } else {


            appNameTv.setText(appName);
            if (!Flavor.jiNan.match()) {
                citydesc = citydesc.replace("移动人社", appName);

            }

            txtCityDesc.setText(citydesc);
        }
        // Sits after the chain so it hides the e-account row whichever branch ran.
        if (Flavor.weiFang.match()||Flavor.ziBoMedical.match()) {
            eAccountTv.setVisibility(View.GONE);
        }
        // Called last so a successful server response overrides the flavor-chosen description.
        loadAboutText();
    }


}
