/*
 * Base for flow step pages. onCreateView inflates the subclass layout, binds ButterKnife fields,
 * optionally fills in the toolbar title and back button, then calls initViews and setupViews;
 * onViewCreated then calls loadData. goNext reports the current step to SecureFlowManager with the
 * piid and tpid inherited from BankBaseFragment, so those must be set first. Bindings are released
 * in onDestroyView, and the host is finished in onDestroy when isFinishOnDestroy returns true.
 */
package cn.com.solvovex.mhsc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;

/**
 * 按布局id建立视图的流程页面：可带标题栏，视图建立后加载数据，goNext提交当前环节进入下一步。
 */
public abstract class AbsBankBaseFragment extends BankBaseFragment {

    /**
     * Held from onCreateView until onDestroyView releases it.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected String getTitleText() {
        return "";
    }

    protected boolean hasToolbar() {
        return false;
    }

    /**
     * 标题栏是否带返回键，默认随hasToolbar
     */
    protected boolean hasBackButton() {
        return hasToolbar();
    }

    /**
     * 标题是否居中，否则靠在返回键右侧
     */
    protected boolean isCenterTitle() {
        return true;
    }

    /**
     * 页面销毁时是否关闭所在界面
     */
    protected boolean isFinishOnDestroy() {
        return false;
    }

    protected void initViews(View view) {
    }

    protected void setupViews(View view) {
    }

    /**
     * 视图建立后加载数据
     */
    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // With the defaults both hooks are false and the toolbar is left untouched; overriding
        // hasToolbar alone is enough because hasBackButton follows it.
        if (hasToolbar() || hasBackButton()) {
            TextView titleTxt = view.findViewById(R.id.label_toolbar_center);
            // A layout without this label simply gets no title.
            if (titleTxt != null) {
                titleTxt.setText(getTitleText());
                // Only a RelativeLayout child can be moved. CENTER_IN_PARENT is removed by passing
                // 0, then the title is centred vertically and placed after iv_back.
                if (!isCenterTitle() && titleTxt.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTxt.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.END_OF, R.id.iv_back);
                }
            }
            View backView = view.findViewById(R.id.iv_back);
            // hasBackButton is checked again because the block is also entered when only
            // hasToolbar is true.
            if (backView != null && hasBackButton()) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePage();
                    }
                });
            }
        }
        // Both hooks run after binding, with initViews first.
        initViews(view);
        setupViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * 完成当前环节，进入流程的下一步
     */
    protected void goNext() {
        // "gonext" is the action sent along with the flow instance id and the step id.
        SecureFlowManager.create(activity).completeTask(piid, tpid, "gonext");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy without a created view. It also keeps unbind from
        // running twice, which the binding rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activity is null when the host is not a BaseActivity, so nothing is finished in that
        // case.
        if (isFinishOnDestroy() && activity != null) {
            activity.finish();
        }
    }
}
