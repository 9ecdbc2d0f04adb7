/*
 * Links GetBackModifyPhoneFragment's annotated fields to views looked up by id in a layout, and
 * routes clicks on send, next and cancel to onBtnSendClick, onBtnNextClick and onCancelClick.
 * unbind reverses all of this once and clears the listeners it set.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GetBackModifyPhoneFragment_ViewBinding implements Unbinder {
    private GetBackModifyPhoneFragment target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View btnSendView;
    private View btnNextView;
    private View cancelView;

    @UiThread
    public GetBackModifyPhoneFragment_ViewBinding(final GetBackModifyPhoneFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted field description if the id is missing from the
        // layout or has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onBtnSendClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset, which it posts
        // to the view, has run. A fast double tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnNextClick();
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.iv_cancle, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackModifyPhoneFragment target = this.target;
        // Unbinding works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnSend = null;
        target.btnNext = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.tvCancel = null;

        // Removing the listeners stops the views from holding the target through the anonymous
        // click classes.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
