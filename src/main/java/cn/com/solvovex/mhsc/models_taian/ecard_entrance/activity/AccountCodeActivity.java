/*
 * Shows an account code image and keeps it fresh by asking the server for a new one every 60
 * seconds or when the refresh area is tapped. onCreate binds the views and calls initViews, which
 * shows the image passed in the "image" intent extra (if any) and posts the first delayed refresh
 * on ivCode. requestCode queries the account code; a successful reply with an image redraws it and
 * shows a toast. Both success and error post the next refresh, so the cycle runs until onDestroy
 * removes the pending runnable.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.ecard_entrance.bean.AccountCodeBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.barcode.QrCodeUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class AccountCodeActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;     // 标题
    @BindView(R.id.iv_code)
    ImageView ivCode;
    private String imageUrl;

    /**
     * One shared instance, so removeCallbacks can cancel exactly what postDelayed queued on
     * ivCode.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestCode();
        }
    };

    private void initViews() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        imageUrl = getIntent().getStringExtra("image");
        if (imageUrl != null) {
            loadCodeImage();
        }
        // The first timer is posted even when no initial image was passed, so the page still
        // fetches a code after 60 * 1000 = 60 000 ms.
        ivCode.postDelayed(refreshRunnable, 60 * 1000);
    }

    private void loadCodeImage() {
        new QrCodeUtils(this).showImage(imageUrl, ivCode);
    }

    @OnClick(R.id.ll_refresh)
    public void onRefreshClick() {
        requestCode();
    }

    /**
     * Both the timer and the refresh click end up here.
     */
    private void requestCode() {
        CommonApi.queryAccountCode(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String object) {
                AccountCodeBean bean = JsonBean.fromJson(object, AccountCodeBean.class);
                imageUrl = bean.getImage();
                // A response without an image keeps the old code but still posts a new timer.
                if (imageUrl != null && ivCode != null) {
                    loadCodeImage();
                    ToastUtils2.showToast(AccountCodeActivity.this, "已刷新");
                }
                // The null check covers a reply that arrives after unbind has cleared the view
                // field.
                if (ivCode != null) {
                    // Removing before posting keeps at most one refresh queued, so a manual
                    // refresh restarts the 60-second countdown instead of adding a second timer.
                    ivCode.removeCallbacks(refreshRunnable);
                    ivCode.postDelayed(refreshRunnable, 60 * 1000);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // An error reschedules too, so the timed refresh keeps running while the page is
                // open.
                ToastUtils2.showToast(AccountCodeActivity.this, errorMessage);
                if (ivCode != null) {
                    ivCode.removeCallbacks(refreshRunnable);
                    ivCode.postDelayed(refreshRunnable, 60 * 1000);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_code);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // 停止定时刷新
        if (ivCode != null) {
            // Clears the queued refresh so no request starts after the page is gone.
            ivCode.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
    }
}
