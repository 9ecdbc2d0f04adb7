/*
 * Shows the service-hotline screen: it fetches the hotline record by code "fwdh", displays its tip
 * text, and places a call to its number when the dialog area is tapped. An AutoStateLayout
 * switches between loading, error and content, and each failure path shows an error whose retry
 * button reruns loadHotLine. The tellnum field links the two halves: the load writes it and the
 * click handler dials it.
 */
package cn.com.solvovex.mhsc.models.hotline.activity;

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
     * Written only by a successful load; a null or empty value is treated as a load error.
     */
    private String tellnum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotline);

        // Binding must run before initViews and loadHotLine, since both touch the annotated view
        // fields.
        ButterKnife.bind(this);
        initViews();
        loadHotLine();
    }

    private void initViews() {
        titleTv.setText("12333");
        dialogLayout.setOnClickListener(this);
    }

    private void loadHotLine() {
        stateLayout.showLoading();
        CommonApi.requestByCode(this, false, "fwdh", new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String s) {
                HotLine hotline = JsonBean.fromJson(s, HotLine.class);
                tellnum = hotline.getTellnum();
                // An empty number counts as a server-data error; returning here keeps the content
                // hidden and offers a retry.
                if (tellnum == null || tellnum.isEmpty()) {
                    stateLayout.showError("服务器数据错误", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadHotLine();
                        }
                    });
                    return;
                }
                String tsxx = hotline.getTsxx();
                if (tsxx != null && !tsxx.isEmpty()) {
                    // Markup in the tip text is turned into display text, for example
                    // "<holder/>A<br/>B" becomes a full-width space U+3000, then "A", a newline
                    // and "B".
                    String content = tsxx.replace("<holder/>", "\u3000")
                            .replace("<br/>", "\n");
                    contentTv.setText(content);
                }
                // Content is shown even when the tip text is empty, as long as a number was
                // present.
                stateLayout.showContent();
            }

            @Override
            public void onError(String s, String s1) {
                // The server's own message is shown, unlike the fixed texts used for bad data and
                // exceptions.
                stateLayout.showError(s, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadHotLine();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String s, @Nullable String s1) {
                stateLayout.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadHotLine();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_dialog:
                // ACTION_CALL places the call directly and needs CALL_PHONE, so the permission is
                // requested on every tap; the consumer receives true only when it is granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + tellnum);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            // On denial the user is told to enable the phone permission in
                            // settings; no call is attempted.
                            ToastUtils2.showShortToast("请在设置中开启电话权限");
                        }
                    }
                });
                break;
        }
    }
}
