/*
 * Base activity that subclasses complete through getLayoutId and initView. onCreate sets the
 * layout, then runs initPresenter, initLoading, initView and initTopBar in that order. It holds
 * one loading dialog and at most one notice dialog in public fields, and each new notice replaces
 * the last one. It also reuses a single toast. The show methods return early once the activity is
 * finishing, and onDestroy hides and drops both dialogs so that neither outlives the activity.
 */
package com.syrirex.jiuquan.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.callback.DialogListener;
import com.syrirex.jiuquan.view.LoadingDialog;
import com.syrirex.jiuquan.view.NoticeDialog;

/**
 * 基础Activity
 *
 */
public abstract class AEyeBaseActivity extends Activity {
    /**
     * Created in initLoading and set to null in onDestroy. The show and hide methods check for
     * null, so after destruction they do nothing.
     */
    public Dialog loadingDialog = null;
    public NoticeDialog noticeDialog = null;

    /**
     * Created on the first showToast call and then reused, so later calls change its text instead
     * of making a new toast.
     */
    private Toast toast;

    /**
     * 初始化顶部
     */
    private void initTopBar() {
        // The back view is looked up by name, so a layout without it simply gets no back button.
        // When it is present, clicking it finishes the activity.
        LinearLayout ll_top_back = (LinearLayout) findViewById(MResource.getIdByName(getApplication(), "id", "ll_top_back"));
        if (ll_top_back != null) {
            ll_top_back.setVisibility(View.VISIBLE);
            ll_top_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 取消提示对话框
     *
     */
    public void cancelNoticeDlg() {
        // Also runs while the activity is finishing, so onDestroy can release the dialog.
        try {
            if (noticeDialog != null) {
                noticeDialog.cancelDialog();
                // The click listener is cleared before the field is set to null.
                noticeDialog.setOnClickListener(null);
            }

            noticeDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 默认结束方法
     */
    public void defaultFinish() {
        this.finish();
    }

    /**
     * Creates a plain notice dialog only when none is held. It returns the same instance until a
     * show or cancel method replaces or clears it.
     */
    public NoticeDialog getNoticeDialog() {
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this);
        return noticeDialog;
    }

    public abstract int getLayoutId();

    /**
     * 隐藏加载进度条
     */
    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initLoading() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 初始化impl
     */
    public void initPresenter() {
    }

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initTopBar, because both use views found in
        // it. initLoading runs before initView so subclasses can already show the loading dialog
        // there.
        setContentView(getLayoutId());
        initPresenter();// 初始化相关impl

        initLoading();// 初始化加载progressbar
        initView();// 初始化布局
        initTopBar();
    }

    /**
     * Activity销毁的时候隐藏文字提示
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the loading dialog is hidden, the field is dropped, so later showLoadingDialog
        // calls do nothing. The notice dialog is then cancelled and cleared.
        hideLoadingDialog();
        loadingDialog = null;
        cancelNoticeDlg();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 打开一个Activity
     *
     * @param forward
     */
    protected void openActivity(Class<?> forward) {
        openActivity(forward, null);
    }

    /**
     * 显示系统加载进度条
     */
    public void showLoadingDialog() {
        try {
            // Nothing is shown while the activity is finishing or when the dialog is already
            // visible. Any exception is only printed.
            if (null != loadingDialog && !isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示提示对话框
     *
     * @param content 提示的内容
     * @param iscloce 是否需要关闭activity
     * @param listenr 回调函数
     */
    public void showNoticeDlg(String content, boolean iscloce, DialogListener listenr) {
        // A dialog that is already showing is cancelled and replaced by a new one built with the
        // close flag and listener, so only the latest notice is held.
        if (isFinishing()) {
            return;
        }
        try {
            if (null != noticeDialog && noticeDialog.isShowing()) {
                noticeDialog.cancelDialog();
            }
            noticeDialog = null;
            noticeDialog = new NoticeDialog(this, iscloce, listenr);
            noticeDialog.setContent(content);
            noticeDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNoticeDlgByFinish(String content) {
        if (isFinishing()) {
            return;
        }

        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.cancelDialog();
        }
        noticeDialog = null;
        noticeDialog = new NoticeDialog(this);
        noticeDialog.showDialog();
        noticeDialog.setContent(content);
        // Because the activity finishes on dismiss, any way this dialog closes also closes the
        // activity.
        noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AEyeBaseActivity.this.finish();
            }
        });
    }

    /**
     * 显示提示框
     *
     * @param content 提示的内容
     */
    protected void showToast(String content) {
        if (!isFinishing()) {
            if (toast == null) {
                // Uses the application context, so the reused toast holds no reference to this
                // activity.
                toast = Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT);
            } else {
                toast.setText(content);
            }
            toast.show();
        }
    }

    /**
     * 打开一个Activity
     *
     * @param forward
     * @param bundle
     */
    protected void openActivity(Class<?> forward, Bundle bundle) {
        Intent intent = new Intent(this, forward);
        // A null bundle starts the target activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    public void showNoticeDlg(String content) {
        if (isFinishing()) {
            return;
        }

        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.cancelDialog();
        }
        noticeDialog = null;
        noticeDialog = new NoticeDialog(this);
        // Unlike the three-argument overload, this one sets the content after the dialog is shown.
        noticeDialog.showDialog();
        noticeDialog.setContent(content);
    }
}
