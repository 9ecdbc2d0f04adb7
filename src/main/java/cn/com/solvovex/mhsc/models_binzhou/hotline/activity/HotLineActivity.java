/*
 * Shows the hotline screen. onCreate binds the views, sets up the title and click handler, and
 * then loads the data. loadHotline asks CommonApi for type "fwdh" and drives the AutoStateLayout
 * through loading, error or content; each error state has a retry that runs loadHotline again. The
 * phone number from the response is kept in phoneNumber. Tapping the dialog layout requests
 * CALL_PHONE permission and then calls that number.
 */
package cn.com.solvovex.mhsc.models_binzhou.hotline.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_binzhou.hotline.bean.HotLine;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class HotLineActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_dialog)
    LinearLayout dialogLayout;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;

    /**
     * Written only in onSuccess and read by the call handler, so it stays null until a response
     * arrives.
     */
    private String phoneNumber;

    private void initViews() {
        titleTv.setText("12333");

        dialogLayout.setOnClickListener(this);
    }

    private void loadHotline() {
        // The loading view covers the screen until a callback switches to the error or content
        // state.
        stateLayout.showLoading();
        CommonApi.requestByType(this, false, "fwdh", new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String responseBody) {
                HotLine hotLine = JsonBean.fromJson(responseBody, HotLine.class);
                phoneNumber = hotLine.getTellnum();
                // A missing or empty tellnum is treated as bad server data, so the content view is
                // never shown without a number to call.
                if (phoneNumber == null || phoneNumber.isEmpty()) {
                    stateLayout.showError("服务器数据错误", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadHotline();
                        }
                    });
                } else {
                    // The notice text replaces the layout's own text only when it is non-empty.
                    // Two ideographic spaces (U+3000) indent the first line, so "abc" is shown as
                    // two full-width spaces followed by "abc".
                    if (hotLine.getTsxx() != null && !hotLine.getTsxx().isEmpty()) {
                        contentTv.setText("\u3000\u3000"+hotLine.getTsxx());
                    }

                    stateLayout.showContent();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                // Shows the server's own error message.
                stateLayout.showError(errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadHotline();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String message, @Nullable String cause) {
                // Any exception is shown as one fixed network-error text, and the exception itself
                // is not shown.
                stateLayout.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadHotline();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binzhou_hotline);
        // Binding must come before initViews and loadHotline, because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        loadHotline();
    }

    @Override
    public void onClick(View v) {
        // Only the dialog layout registers this activity as its click listener.
        if (v.getId() == R.id.layout_dialog) {
            //申请动态权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions asks the user when needed and emits true once CALL_PHONE is granted.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // ACTION_CALL starts the call right away instead of opening the dialer,
                        // which is why it needs the runtime permission.
                        Intent intent = new Intent(
                                Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        // If the permission is refused, a toast asks the user to allow phone calls
                        // in settings.
                        ToastUtils2.showShortToast("请在设置中开启电话权限");
                    }
                }
            });
        }
    }
}
