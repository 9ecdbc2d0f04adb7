/*
 * Base for the app's fragments: it ties each fragment to its host BaseActivity, creates a shared
 * loading dialog before asking the subclass for its view through createView, and calls initData
 * once the activity is created. The host reference is taken in onAttach and set again in
 * onCreateView. The dialog lives from onCreateView until onDestroy, where it is cancelled and
 * dropped. showLoading and dismissLoading post to the UI thread through the host, so network
 * callbacks can call them, but only while a host is set.
 */
package cn.com.solvovex.mhsc.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.solvovex.mhsc.utils.MessageBadgeManager;
import cn.com.solvovex.mhsc.utils.MessageDialog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.henley.safekeyboard.SafeKeyboard;
import com.henley.safekeyboard.a_2;

/**
 * <p>
 * 所有的fragment的基类
 * <p>
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 提供对Activity的引用，方便获取上下文
     */
    protected BaseActivity attachedActivity;

    /**
     * Set from getActivity() in onViewCreated, so it stays null until the view exists, while
     * attachedActivity is already set in onAttach.
     */
    protected BaseActivity viewActivity;

    /**
     * 全局的加载loading
     */
    protected MessageDialog loadingDialog;

    /**
     * 外部设置的Callback
     */
    protected MessageBadgeManager callback;

    /**
     * 关闭加载loading
     */
    public void dismissLoading() {
        //必须保证在UI线程中
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers calls after onDestroy has dropped the dialog, and the
                // isShowing check turns a second dismiss into a no-op.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
            }
        });

    }

    /**
     * 显示加载loading，参数未使用，始终显示固定提示语
     */
    public void showLoading(String str) {
        //必须保证在UI线程中
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipping when already showing means overlapping requests share one dialog, and
                // the first dismissLoading closes it for all of them.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                    loadingDialog.setMessage("数据加载中....");
                }
            }
        });

    }

    /**
     * 创建Fragment的视图
     */
    protected abstract View createView();

    /**
     * 加载静态数据
     */
    protected abstract void initData();

    /**
     * 设置Callback
     */
    public void setCallback(MessageBadgeManager callback) {
        this.callback = callback;
    }

    /**
     * 为输入框绑定安全键盘，失去焦点时隐藏键盘
     */
    public void bindSafeKeyboard(EditText editText, KeyboardView keyboardView) {
        // The builder is created from attachedActivity, so this must be called after onAttach; the
        // built keyboard is captured by both listeners below.
        SafeKeyboard.d builder = SafeKeyboard.y(attachedActivity);
        builder.o(false);
        builder.p(false);
        builder.k(editText);
        builder.n(keyboardView);
        builder.m(5);
        builder.l(2);
        final SafeKeyboard keyboard = builder.j();

        editText.setOnTouchListener(new a_2(keyboard, 5));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views made in createView are ready when initData fills
        // them.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads check for null, so whichever runs first keeps the host; a
        // context that is not a BaseActivity leaves the field null.
        if (attachedActivity == null) {
            if (context instanceof BaseActivity) {
                attachedActivity = (BaseActivity) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned here without a check, so the dialog and createView use the current host even if
        // neither onAttach overload set it.
        attachedActivity = (BaseActivity) getActivity();
        loadingDialog = MessageDialog.createDialog(attachedActivity);
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        View view = createView();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the root view, so touches do
                // not fall through to views behind this fragment.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // After this, showLoading and dismissLoading find null and do nothing.
        loadingDialog = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (attachedActivity == null) {
            if (activity instanceof BaseActivity) {
                attachedActivity = (BaseActivity) activity;
            }
        }
    }

}
