/*
 * Wires an ApplyCardActivity to the views under a layout root, and later unwires it. The
 * constructor looks up each required view by resource id and stores it in a field of the activity.
 * For each tappable view it attaches a debounced click listener that calls a method on the
 * activity. It keeps its own reference to every view that got a listener, because unbind nulls the
 * activity's fields first and still needs those views to detach the listeners. The constructor
 * runs once, and unbind may then run only once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Implements the Butterknife Unbinder contract: whoever creates this instance keeps it and calls
 * unbind when the bound views should be released.
 */
public class ApplyCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ApplyCardActivity target;

    /**
     * One field for each view that received a click listener, sixteen in all. They include the
     * submit button and back icon, which have no field on the activity, so these are the only
     * handles unbind has for removing their listeners.
     */
    private View tvJhrxbView;
    private View tvJhrqsrqView;
    private View tvJhrzzrqView;
    private View tvMzView;
    private View tvGjView;
    private View tvQsrqView;
    private View tvZzrqView;
    private View tvZkyhView;
    private View tvSzdqView;
    private View ivYczpView;
    private View tvHkxzView;
    private View tvHyzkView;
    private View tvWhcdView;
    private View btnSendView;
    private View btnSubmitView;
    private View ivBackView;

    /**
     * Runs on the main thread because it reads and changes views. Every id must exist under
     * source. findRequiredView throws IllegalStateException, quoting the description string, when
     * a view is missing, and castView throws when the view has the wrong class. A layout without
     * R.id.tv_gj, for example, stops construction partway, with the earlier fields already
     * assigned and the earlier listeners already attached.
     */
    @UiThread
    public ApplyCardActivity_ViewBinding(final ApplyCardActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so that one found instance can be both cast into the
        // activity's field and kept for unbind.
        View view;
        // The description string is only used in the error message when the lookup or cast fails;
        // it does not affect which view is found.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
        target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
        target.llJhr = Utils.findRequiredViewAsType(source, R.id.ll_jhr, "field 'llJhr'", LinearLayout.class);
        target.etJhrxm = Utils.findRequiredViewAsType(source, R.id.et_jhrxm, "field 'etJhrxm'", EditText.class);
        target.etJhrsfzh = Utils.findRequiredViewAsType(source, R.id.et_jhrsfzh, "field 'etJhrsfzh'", EditText.class);
        // Clickable views take two steps: an untyped lookup, then castView for the activity's
        // field. This way the same View object can also be kept in tvJhrxbView, whatever the
        // field's narrower type is.
        view = Utils.findRequiredView(source, R.id.tv_jhrxb, "field 'tvJhrxb' and method 'onJhrxbClick'");
        target.tvJhrxb = Utils.castView(view, R.id.tv_jhrxb, "field 'tvJhrxb'", TextView.class);
        tvJhrxbView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the main thread. A second tap on any debounced view that
        // arrives before that post runs is dropped, so a fast double tap on send or submit reaches
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the target captured from the constructor parameter, not this.target, so
                // taps keep reaching the activity until unbind removes the listener itself.
                target.onJhrxbClick();
            }
        });
        target.etJhrlxdh = Utils.findRequiredViewAsType(source, R.id.et_jhrlxdh, "field 'etJhrlxdh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_jhrqsrq, "field 'tvJhrqsrq' and method 'onJhrqsrqClick'");
        target.tvJhrqsrq = Utils.castView(view, R.id.tv_jhrqsrq, "field 'tvJhrqsrq'", TextView.class);
        tvJhrqsrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJhrqsrqClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jhrzzrq, "field 'tvJhrzzrq' and method 'onjhrzzrqClick'");
        target.tvJhrzzrq = Utils.castView(view, R.id.tv_jhrzzrq, "field 'tvJhrzzrq'", TextView.class);
        tvJhrzzrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onjhrzzrqClick();
            }
        });
        target.etJhrdw = Utils.findRequiredViewAsType(source, R.id.et_jhrdw, "field 'etJhrdw'", EditText.class);
        target.tvCsrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'tvCsrq'", TextView.class);
        target.tvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tvXb'", TextView.class);
        target.ll_mz = Utils.findRequiredViewAsType(source, R.id.ll_mz, "field 'll_mz'", LinearLayout.class);
        target.ll_wf_mz = Utils.findRequiredViewAsType(source, R.id.ll_wf_mz, "field 'll_wf_mz'", LinearLayout.class);
        target.tv_wf_mz = Utils.findRequiredViewAsType(source, R.id.tv_wf_mz, "field 'tv_wf_mz'", TextView.class);
        // tvMz is bound alongside ll_mz, ll_wf_mz and tv_wf_mz, and all four lookups are required,
        // so the layout must contain every one of them.
        view = Utils.findRequiredView(source, R.id.tv_mz, "field 'tvMz' and method 'onMzClick'");
        target.tvMz = Utils.castView(view, R.id.tv_mz, "field 'tvMz'", TextView.class);
        tvMzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMzClick();
            }
        });
        target.ll_wf_gj = Utils.findRequiredViewAsType(source, R.id.ll_wf_gj, "field 'll_wf_gj'", LinearLayout.class);
        target.tvWfGj = Utils.findRequiredViewAsType(source, R.id.tv_wf_gj, "field 'tvWfGj'", TextView.class);
        target.ll_gj = Utils.findRequiredViewAsType(source, R.id.ll_gj, "field 'll_gj'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gj, "field 'tvGj' and method 'onGjClick'");
        target.tvGj = Utils.castView(view, R.id.tv_gj, "field 'tvGj'", TextView.class);
        tvGjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGjClick();
            }
        });
        target.etSjhm = Utils.findRequiredViewAsType(source, R.id.et_sjhm, "field 'etSjhm'", EditText.class);
        target.etYzbm = Utils.findRequiredViewAsType(source, R.id.et_yzbm, "field 'etYzbm'", EditText.class);
        target.tvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.tv_communication_address, "field 'tvCommunicationAddress'", TextView.class);
        target.etTxdz = Utils.findRequiredViewAsType(source, R.id.et_txdz, "field 'etTxdz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_qsrq, "field 'tvQsrq' and method 'onQsrqClick'");
        target.tvQsrq = Utils.castView(view, R.id.tv_qsrq, "field 'tvQsrq'", TextView.class);
        tvQsrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQsrqClick();
            }
        });
        // The view with id tv_zzrq goes into the activity field named tvZzqr and into this
        // binder's tvZzrqView; unbind clears both under those same names.
        view = Utils.findRequiredView(source, R.id.tv_zzrq, "field 'tvZzqr' and method 'onZzrqClick'");
        target.tvZzqr = Utils.castView(view, R.id.tv_zzrq, "field 'tvZzqr'", TextView.class);
        tvZzrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZzrqClick();
            }
        });
        target.etQfjg = Utils.findRequiredViewAsType(source, R.id.et_qfjg, "field 'etQfjg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_zkyh, "field 'tvZkyh' and method 'onZkyhClick'");
        target.tvZkyh = Utils.castView(view, R.id.tv_zkyh, "field 'tvZkyh'", TextView.class);
        tvZkyhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZkyhClick();
            }
        });
        target.llYjdz = Utils.findRequiredViewAsType(source, R.id.ll_yjdz, "field 'llYjdz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_szdq, "field 'tvSzdq' and method 'onSzdqClick'");
        target.tvSzdq = Utils.castView(view, R.id.tv_szdq, "field 'tvSzdq'", TextView.class);
        tvSzdqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSzdqClick();
            }
        });
        target.etLkrxm = Utils.findRequiredViewAsType(source, R.id.et_lkrxm, "field 'etLkrxm'", EditText.class);
        target.etLkrsfzh = Utils.findRequiredViewAsType(source, R.id.et_lkrsfzh, "field 'etLkrsfzh'", EditText.class);
        target.etLkrsjh = Utils.findRequiredViewAsType(source, R.id.et_lkrsjh, "field 'etLkrsjh'", EditText.class);
        target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
        // castView here expects an ImageView, so iv_yczp in the layout must be an ImageView or a
        // subclass of it, otherwise construction throws.
        view = Utils.findRequiredView(source, R.id.iv_yczp, "field 'ivYczp' and method 'onYczpClick'");
        target.ivYczp = Utils.castView(view, R.id.iv_yczp, "field 'ivYczp'", ImageView.class);
        ivYczpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYczpClick();
            }
        });
        target.llSczp = Utils.findRequiredViewAsType(source, R.id.ll_sczp, "field 'llSczp'", LinearLayout.class);
        target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        // tv_hkxz, tv_hyzk and tv_whcd all call the same handler, showSelect, with the tapped
        // view. That argument is the only way the activity can tell which of the three was tapped,
        // for example by checking v.getId().
        view = Utils.findRequiredView(source, R.id.tv_hkxz, "field 'tv_hkxz' and method 'showSelect'");
        target.tv_hkxz = Utils.castView(view, R.id.tv_hkxz, "field 'tv_hkxz'", TextView.class);
        tvHkxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hyzk, "field 'tv_hyzk' and method 'showSelect'");
        target.tv_hyzk = Utils.castView(view, R.id.tv_hyzk, "field 'tv_hyzk'", TextView.class);
        tvHyzkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_whcd, "field 'tv_whcd' and method 'showSelect'");
        target.tv_whcd = Utils.castView(view, R.id.tv_whcd, "field 'tv_whcd'", TextView.class);
        tvWhcdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelect(v);
            }
        });
        target.tv_yj_sjhm = Utils.findRequiredViewAsType(source, R.id.tv_yj_sjhm, "field 'tv_yj_sjhm'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // btnSend is stored on the activity and also in btnSendView. Its taps go to onSendClick
        // and are subject to the shared debounce described above.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
        target.yzm_ll = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'yzm_ll'", LinearLayout.class);
        // Bound with findRequiredView and no cast, so the activity's field receives a plain View
        // and the class of ll_zkyh is never checked.
        target.ll_zkyh = Utils.findRequiredView(source, R.id.ll_zkyh, "field 'll_zkyh'");
        target.layout_main_lkdxx = Utils.findRequiredViewAsType(source, R.id.layout_main_lkdxx, "field 'layout_main_lkdxx'", LinearLayout.class);
        target.tv_lkdqx = Utils.findRequiredViewAsType(source, R.id.tv_lkdqx, "field 'tv_lkdqx'", TextView.class);
        target.tv_lkdjd = Utils.findRequiredViewAsType(source, R.id.tv_lkdjd, "field 'tv_lkdjd'", TextView.class);
        target.tv_lkd = Utils.findRequiredViewAsType(source, R.id.tv_lkd, "field 'tv_lkd'", TextView.class);
        // The submit button gets only a listener and no activity field, so btnSubmitView is the
        // only reference through which the listener is later detached.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        // Same as the submit button: tapping iv_back calls back(), and the view is reachable
        // afterwards only through ivBackView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is cleared, so the rest of the method can
        // still null the activity's views after this.target is gone.
        ApplyCardActivity target = this.target;
        // The first call sets this.target to null, so any later call throws here instead of
        // reaching the view fields below, which would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor assigned on the activity, so the activity no
        // longer holds the view tree. Any activity code that reads these fields after unbind gets
        // null.
        target.tvTitle = null;
        target.tvXm = null;
        target.tvSfzhm = null;
        target.llJhr = null;
        target.etJhrxm = null;
        target.etJhrsfzh = null;
        target.tvJhrxb = null;
        target.etJhrlxdh = null;
        target.tvJhrqsrq = null;
        target.tvJhrzzrq = null;
        target.etJhrdw = null;
        target.tvCsrq = null;
        target.tvXb = null;
        target.ll_mz = null;
        target.ll_wf_mz = null;
        target.tv_wf_mz = null;
        target.tvMz = null;
        target.ll_wf_gj = null;
        target.tvWfGj = null;
        target.ll_gj = null;
        target.tvGj = null;
        target.etSjhm = null;
        target.etYzbm = null;
        target.tvCommunicationAddress = null;
        target.etTxdz = null;
        target.tvQsrq = null;
        target.tvZzqr = null;
        target.etQfjg = null;
        target.tvZkyh = null;
        target.llYjdz = null;
        target.tvSzdq = null;
        target.etLkrxm = null;
        target.etLkrsfzh = null;
        target.etLkrsjh = null;
        target.etXxdz = null;
        target.ivYczp = null;
        target.llSczp = null;
        target.tvTsxx = null;
        target.ll_info = null;
        target.tv_hkxz = null;
        target.tv_hyzk = null;
        target.tv_whcd = null;
        target.tv_yj_sjhm = null;
        target.etVerifyCode = null;
        target.btnSend = null;
        target.yzm_ll = null;
        target.ll_zkyh = null;
        target.layout_main_lkdxx = null;
        target.tv_lkdqx = null;
        target.tv_lkdjd = null;
        target.tv_lkd = null;

        // Each kept view has its listener removed because every anonymous listener holds the
        // activity. Without this, the activity stays reachable from the views for as long as they
        // live. Clearing the binder's field afterwards drops this object's reference to the view
        // as well.
        tvJhrxbView.setOnClickListener(null);
        tvJhrxbView = null;
        tvJhrqsrqView.setOnClickListener(null);
        tvJhrqsrqView = null;
        tvJhrzzrqView.setOnClickListener(null);
        tvJhrzzrqView = null;
        tvMzView.setOnClickListener(null);
        tvMzView = null;
        tvGjView.setOnClickListener(null);
        tvGjView = null;
        tvQsrqView.setOnClickListener(null);
        tvQsrqView = null;
        tvZzrqView.setOnClickListener(null);
        tvZzrqView = null;
        tvZkyhView.setOnClickListener(null);
        tvZkyhView = null;
        tvSzdqView.setOnClickListener(null);
        tvSzdqView = null;
        ivYczpView.setOnClickListener(null);
        ivYczpView = null;
        tvHkxzView.setOnClickListener(null);
        tvHkxzView = null;
        tvHyzkView.setOnClickListener(null);
        tvHyzkView = null;
        tvWhcdView.setOnClickListener(null);
        tvWhcdView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        // The submit button and back icon have no activity fields, so these two lines are the only
        // places their listeners are removed.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
