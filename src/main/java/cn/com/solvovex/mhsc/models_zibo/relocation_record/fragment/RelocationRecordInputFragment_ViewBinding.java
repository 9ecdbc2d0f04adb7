/*
 * Binds the relocation record input fragment's views and click handlers with ButterKnife's runtime
 * helpers and releases them again. The constructor first lets the base binding run, then looks up
 * each required view in the source hierarchy by id and stores it, cast, in a field of the target
 * fragment. Six views also get debouncing click listeners that forward to methods on the target.
 * Those six views are kept in private fields so that `unbind` can detach their listeners after
 * clearing every target field. `unbind` may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment_ViewBinding;

public class RelocationRecordInputFragment_ViewBinding extends AbsBankBaseFragment_ViewBinding {
  /**
   * Non-null from construction until `unbind`; `unbind` treats null as "already cleared" and
   * throws.
   */
  private RelocationRecordInputFragment target;

  /**
   * Click-bound views are kept only so `unbind` can remove their listeners; four of them are never
   * stored on the target.
   */
  private View tvNextView;

  private View xjzdzRowView;

  private View ydjyRowView;

  private View yltclbRowView;

  private View badqRowView;

  private View yybmRowView;

  /**
   * Must run on the UI thread. Any missing id or wrong view type makes the lookup throw, so a
   * layout without one of these ids fails to bind at all rather than leaving a field null.
   */
  @UiThread
  public RelocationRecordInputFragment_ViewBinding(final RelocationRecordInputFragment target,
      View source) {
    // The base binding is set up before any field of this fragment is assigned.
    super(target, source);

    this.target = target;

    // Reused for each lookup that also needs a click listener, so it holds only the most recent of
    // those views.
    View view;
    // Each lookup takes the field name as a description string, which ButterKnife puts in the
    // exception message if the view is absent or of another type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llxjdz = Utils.findRequiredViewAsType(source, R.id.ll_xjdz, "field 'llxjdz'", LinearLayout.class);
    target.lljg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'lljg'", LinearLayout.class);
    target.llzydyy = Utils.findRequiredViewAsType(source, R.id.ll_zydyy, "field 'llzydyy'", LinearLayout.class);
    target.llWdb = Utils.findRequiredViewAsType(source, R.id.ll_wdb, "field 'llWdb'", LinearLayout.class);
    target.llYdb = Utils.findRequiredViewAsType(source, R.id.ll_ydb, "field 'llYdb'", LinearLayout.class);
    target.etLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'etLxdh'", EditText.class);
    target.tvXjzdz = Utils.findRequiredViewAsType(source, R.id.tv_xjzdz, "field 'tvXjzdz'", TextView.class);
    target.etJg = Utils.findRequiredViewAsType(source, R.id.et_jg, "field 'etJg'", EditText.class);
    target.etZydyy = Utils.findRequiredViewAsType(source, R.id.et_zydyy, "field 'etZydyy'", EditText.class);
    target.etSbkyh = Utils.findRequiredViewAsType(source, R.id.et_sbkyh, "field 'etSbkyh'", EditText.class);
    target.etSbkh = Utils.findRequiredViewAsType(source, R.id.et_sbkh, "field 'etSbkh'", EditText.class);
    // These three views are cast only to TextView, so the target fields must be declared with a
    // type that accepts a TextView.
    target.etYdyjyysw = Utils.findRequiredViewAsType(source, R.id.et_ydyjyysw, "field 'etYdyjyysw'", TextView.class);
    target.etYdejyysw = Utils.findRequiredViewAsType(source, R.id.et_ydejyysw, "field 'etYdejyysw'", TextView.class);
    target.etYdsjyysw = Utils.findRequiredViewAsType(source, R.id.et_ydsjyysw, "field 'etYdsjyysw'", TextView.class);
    target.etYdyjyysn = Utils.findRequiredViewAsType(source, R.id.et_ydyjyysn, "field 'etYdyjyysn'", EditText.class);
    target.etYdejyysn = Utils.findRequiredViewAsType(source, R.id.et_ydejyysn, "field 'etYdejyysn'", EditText.class);
    target.etYdsjyysn = Utils.findRequiredViewAsType(source, R.id.et_ydsjyysn, "field 'etYdsjyysn'", EditText.class);
    // The view is looked up untyped and cast in a separate step because the same instance is
    // needed both for the field and as the listener host. The description names both, so a lookup
    // failure points at either use.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener drops further clicks until a reset it posts to the main
    // thread has run, so a quick double tap calls `onNextClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tvFhsm = Utils.findRequiredViewAsType(source, R.id.tv_fhsm, "field 'tvFhsm'", TextView.class);
    target.llSnyy = Utils.findRequiredViewAsType(source, R.id.ll_snyy, "field 'llSnyy'", LinearLayout.class);
    target.llSwyy = Utils.findRequiredViewAsType(source, R.id.ll_swyy, "field 'llSwyy'", LinearLayout.class);
    target.tv_sw_1 = Utils.findRequiredViewAsType(source, R.id.tv_sw_1, "field 'tv_sw_1'", TextView.class);
    target.tv_sw_2 = Utils.findRequiredViewAsType(source, R.id.tv_sw_2, "field 'tv_sw_2'", TextView.class);
    target.tv_sw_3 = Utils.findRequiredViewAsType(source, R.id.tv_sw_3, "field 'tv_sw_3'", TextView.class);
    target.tv_sn_1 = Utils.findRequiredViewAsType(source, R.id.tv_sn_1, "field 'tv_sn_1'", TextView.class);
    target.tv_sn_2 = Utils.findRequiredViewAsType(source, R.id.tv_sn_2, "field 'tv_sn_2'", TextView.class);
    target.tv_sn_3 = Utils.findRequiredViewAsType(source, R.id.tv_sn_3, "field 'tv_sn_3'", TextView.class);
    // Looked up without a type cast, so the target field only needs to be a View.
    target.ll_dymed_select = Utils.findRequiredView(source,R.id.ll_dymed_select,"field 'll_dymed_select'");
    target.tv_ydjy= Utils.findRequiredViewAsType(source, R.id.tv_ydjy, "field 'tv_ydjy'", TextView.class);
    target.tv_badq= Utils.findRequiredViewAsType(source, R.id.tv_badq, "field 'tv_badq'", TextView.class);

    target.tv_yymb= Utils.findRequiredViewAsType(source, R.id.tv_yymb, "field 'tv_yymb'", TextView.class);
    target.tv_yltclb= Utils.findRequiredViewAsType(source, R.id.tv_yltclb, "field 'tv_yltclb'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'im3'", ImageView.class);
    target.im4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'im4'", ImageView.class);
    target.im5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'im5'", ImageView.class);
    target.im6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'im6'", ImageView.class);

    target.sm= Utils.findRequiredViewAsType(source, R.id.tv_yyxzsm, "field 'sm'", TextView.class);
    target.ll_lxdz = Utils.findRequiredViewAsType(source, R.id.ll_lxdz, "field 'll_lxdz'", LinearLayout.class);
    target.ll_wh_medical = Utils.findRequiredView(source, R.id.ll_wh_medical, "field 'll_wh_medical'");
    target.rl_wh_ydjy = Utils.findRequiredViewAsType(source, R.id.rl_wh_ydjy, "field 'rl_wh_ydjy'", RelativeLayout.class);
    target.tv_wh_ydjy = Utils.findRequiredViewAsType(source, R.id.tv_wh_ydjy, "field 'tv_wh_ydjy'", TextView.class);
    target.rl_wh_jylb = Utils.findRequiredViewAsType(source, R.id.rl_wh_jylb, "field 'rl_wh_jylb'", RelativeLayout.class);
    target.tv_wh_jylb = Utils.findRequiredViewAsType(source, R.id.tv_wh_jylb, "field 'tv_wh_jylb'", TextView.class);
    target.rl_wh_qsrq = Utils.findRequiredViewAsType(source, R.id.rl_wh_qsrq, "field 'rl_wh_qsrq'", RelativeLayout.class);
    target.tv_wh_qsrq = Utils.findRequiredViewAsType(source, R.id.tv_wh_qsrq, "field 'tv_wh_qsrq'", TextView.class);
    target.tv_wh_dqbm = Utils.findRequiredViewAsType(source, R.id.tv_wh_dqbm, "field 'tv_wh_dqbm'", TextView.class);
    target.rl_wh_dqbm = Utils.findRequiredViewAsType(source, R.id.rl_wh_dqbm, "field 'rl_wh_dqbm'", RelativeLayout.class);
    target.et_wh_lxdh = Utils.findRequiredViewAsType(source, R.id.et_wh_lxdh, "field 'et_wh_lxdh'", EditText.class);
    target.tv_sqrq = Utils.findRequiredViewAsType(source,R.id.tv_sqrq,"field 'tv_sqrq'",TextView.class);
    target.ll_badq = Utils.findRequiredViewAsType(source,R.id.ll_badq,"field 'll_badq'",LinearLayout.class);
    target.ll_tayb_badq = Utils.findRequiredViewAsType(source,R.id.ll_tayb_badq,"field 'll_tayb_badq'",LinearLayout.class);
    target.et_tayb_badq = Utils.findRequiredViewAsType(source,R.id.et_tayb_badq,"field 'et_tayb_badq'",EditText.class);
    target.ll_sfydlwjy = Utils.findRequiredView(source,R.id.ll_sfydlwjy,"field 'll_sfydlwjy'");
    target.tv_yyxzsm_wh = Utils.findRequiredView(source,R.id.tv_yyxzsm_wh,"field 'tv_yyxzsm_wh'");
    // Bound for its click only: the row has no field on the target, and this reference exists just
    // for `unbind`.
    view = Utils.findRequiredView(source, R.id.rl_xjzdz, "method 'onSzdqClick'");
    xjzdzRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSzdqClick();
      }
    });
    // Two rows share `selectOptions`; the clicked view is passed through, and it is the only
    // argument that differs between the two calls.
    view = Utils.findRequiredView(source, R.id.rl_ydjy, "method 'selectOptions'");
    ydjyRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOptions(p0);
      }
    });
    // Same handler as the row above, passed its own view.
    view = Utils.findRequiredView(source, R.id.rl_yltclb, "method 'selectOptions'");
    yltclbRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOptions(p0);
      }
    });
    // Unlike the option rows, this handler and the next take no argument.
    view = Utils.findRequiredView(source, R.id.rl_badq, "method 'selectArea'");
    badqRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yybm, "method 'selectHospital'");
    yybmRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHospital();
      }
    });
  }

  /**
   * Clears the target's fields first, then detaches listeners, then lets the base class clean up.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the rest of the method still
    // reaches the fragment.
    RelocationRecordInputFragment target = this.target;
    // A second call finds the field null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment outlive its view hierarchy without keeping those views
    // reachable through its fields.
    target.llContainer = null;
    target.llxjdz = null;
    target.lljg = null;
    target.llzydyy = null;
    target.llWdb = null;
    target.llYdb = null;
    target.etLxdh = null;
    target.tvXjzdz = null;
    target.etJg = null;
    target.etZydyy = null;
    target.etSbkyh = null;
    target.etSbkh = null;
    target.etYdyjyysw = null;
    target.etYdejyysw = null;
    target.etYdsjyysw = null;
    target.etYdyjyysn = null;
    target.etYdejyysn = null;
    target.etYdsjyysn = null;
    target.tvNext = null;
    target.tvFhsm = null;
    target.llSnyy = null;
    target.llSwyy = null;
    target.tv_sw_1 = null;
    target.tv_sw_2 = null;
    target.tv_sw_3 = null;
    target.tv_sn_1 = null;
    target.tv_sn_2 = null;
    target.tv_sn_3 = null;
    target.ll_dymed_select = null;
    target.tv_ydjy = null;
    target.tv_badq = null;
    target.tv_yymb = null;
    target.tv_yltclb = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.im4 = null;
    target.im5 = null;
    target.im6 = null;
    target.sm = null;
    target.ll_lxdz = null;
    target.ll_wh_medical = null;
    target.rl_wh_ydjy = null;
    target.tv_wh_ydjy = null;
    target.rl_wh_jylb = null;
    target.tv_wh_jylb = null;
    target.rl_wh_qsrq = null;
    target.tv_wh_qsrq = null;
    target.tv_wh_dqbm = null;
    target.rl_wh_dqbm = null;
    target.et_wh_lxdh = null;
    target.tv_sqrq = null;
    target.ll_badq = null;
    target.ll_tayb_badq = null;
    target.et_tayb_badq = null;
    target.ll_sfydlwjy = null;
    target.tv_yyxzsm_wh = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // reference before the stored view itself is dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    xjzdzRowView.setOnClickListener(null);
    xjzdzRowView = null;
    ydjyRowView.setOnClickListener(null);
    ydjyRowView = null;
    yltclbRowView.setOnClickListener(null);
    yltclbRowView = null;
    badqRowView.setOnClickListener(null);
    badqRowView = null;
    yybmRowView.setOnClickListener(null);
    yybmRowView = null;

    // Called last, so the base class clears its own bindings after this subclass's bindings are
    // gone.
    super.unbind();
  }
}
