/*
 * Base activity supplying a one-button alert, a reused loading dialog, a transparent status bar,
 * back handling and fragment swapping for flow pages. The loading dialog is created on the first
 * onLoading, reused afterwards and dismissed in onDestroy. Alerts and the loading dialog are
 * skipped once the activity is finishing, so dialogAlert can return null.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.utils.CustomProgressDialog;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 所有界面的基类：提示框、加载框、透明状态栏、返回，以及流程页面的切换。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 当前界面，供子类和内部类当作上下文使用
     */
    protected BaseActivity context;

    /**
     * 日志标记：界面的类名
     */
    protected final String TAG = "Debug_" + getClass().getSimpleName();

    /**
     * Created lazily by onLoading and dismissed, but not cleared, by onFinish.
     */
    private CustomProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so context is null in field initialisers and in any code
        // that runs before this.
        context = this;
    }

    /**
     * 只有确定按钮的提示框，点击后关闭
     */
    public AlertDialog dialogAlert(String message) {
        return dialogAlert(message, new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public AlertDialog dialogAlert(String message, DialogUtil.OnPositiveClickedListener listener) {
        return dialogAlert(message, "提示", listener);
    }

    public AlertDialog dialogAlert(String message, String title, DialogUtil.OnPositiveClickedListener listener) {
        // No dialog is shown for an activity that is going away; callers that keep the returned
        // dialog must allow for null.
        if (isFinishing()) {
            return null;
        }
        return DialogUtil.showDialog(this, title, message, "确定", listener);
    }

    /**
     * 显示加载框
     */
    public void onLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Built once per activity; touches outside the dialog do not dismiss it, so only
            // onFinish closes it.
            loadingDialog = CustomProgressDialog.create(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The message is updated even when the dialog is already showing, so repeated calls change
        // the text without reopening it.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void onFinish() {
        // Does nothing when the dialog was never created or is already hidden, so it can be called
        // freely.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        // setStatusBarColor exists only from API 21 (Lollipop); older versions fall back to the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, so the layout itself must
            // leave room at the top.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 标题栏返回按钮
     */
    public void back(View view) {
        finish();
    }

    /**
     * 网页要求的返回，同返回键
     */
    public void dealBackPress() {
        onBackPressed();
    }

    /**
     * 流程中切换到下一个页面；承载流程的界面把它换进自己的容器
     */
    public void replaceFragment(BankBaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces everything in android.R.id.content, tagged by class name, without adding to the
        // back stack, so back leaves the activity instead of restoring the previous page.
        transaction.replace(android.R.id.content, fragment, fragment.getClass().getName());
        // Allows a commit after onSaveInstanceState without an IllegalStateException, at the cost
        // of losing the change if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window is torn down.
        onFinish();
        super.onDestroy();
    }
}
