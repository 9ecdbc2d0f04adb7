/*
 * Connects TaiAnFeiDetailActivity's seventeen TextView fields and its back button to views under
 * the given root. Each field is looked up by id as a required view of type TextView. iv_back gets
 * a click listener that calls target.back(). unbind reverses all of this once: it nulls every
 * field and detaches the listener from the stored back view.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaiAnFeiDetailActivity_ViewBinding implements Unbinder {
  private TaiAnFeiDetailActivity target;

  /**
   * The back view is kept so that unbind can remove the listener attached to it.
   */
  private View backView;

  @UiThread
  public TaiAnFeiDetailActivity_ViewBinding(final TaiAnFeiDetailActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.amountMoney = Utils.findRequiredViewAsType(source, R.id.amount_detail_money, "field 'amountMoney'", TextView.class);
    target.yymc = Utils.findRequiredViewAsType(source, R.id.txt_yymc, "field 'yymc'", TextView.class);
    target.zyrq = Utils.findRequiredViewAsType(source, R.id.txt_zyrq, "field 'zyrq'", TextView.class);
    target.cyrq = Utils.findRequiredViewAsType(source, R.id.txt_cyrq, "field 'cyrq'", TextView.class);
    target.fyqssj = Utils.findRequiredViewAsType(source, R.id.txt_fyqssj, "field 'fyqssj'", TextView.class);
    target.fyzzsj = Utils.findRequiredViewAsType(source, R.id.txt_fyzzsj, "field 'fyzzsj'", TextView.class);
    target.jsrq = Utils.findRequiredViewAsType(source, R.id.txt_jsrq, "field 'jsrq'", TextView.class);
    target.yltclb = Utils.findRequiredViewAsType(source, R.id.txt_yltclb, "field 'yltclb'", TextView.class);
    target.jbmc = Utils.findRequiredViewAsType(source, R.id.txt_jbmc, "field 'jbmc'", TextView.class);
    target.sjfsfy = Utils.findRequiredViewAsType(source, R.id.txt_sjfsfy, "field 'sjfsfy'", TextView.class);
    target.jbylzfe = Utils.findRequiredViewAsType(source, R.id.txt_jbylzfe, "field 'jbylzfe'", TextView.class);
    target.grzfje = Utils.findRequiredViewAsType(source, R.id.txt_grzfje, "field 'grzfje'", TextView.class);
    target.dbylbz = Utils.findRequiredViewAsType(source, R.id.txt_dbylbz, "field 'dbylbz'", TextView.class);
    target.deylbz = Utils.findRequiredViewAsType(source, R.id.txt_deylbz, "field 'deylbz'", TextView.class);
    target.gwy = Utils.findRequiredViewAsType(source, R.id.txt_gwy, "field 'gwy'", TextView.class);
    target.dbzczfe = Utils.findRequiredViewAsType(source, R.id.txt_dbzczfe, "field 'dbzczfe'", TextView.class);
    target.tcsz = Utils.findRequiredViewAsType(source, R.id.txt_tcsz, "field 'tcsz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener keeps a quick repeated tap from calling back() more than once.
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
    TaiAnFeiDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountMoney = null;
    target.yymc = null;
    target.zyrq = null;
    target.cyrq = null;
    target.fyqssj = null;
    target.fyzzsj = null;
    target.jsrq = null;
    target.yltclb = null;
    target.jbmc = null;
    target.sjfsfy = null;
    target.jbylzfe = null;
    target.grzfje = null;
    target.dbylbz = null;
    target.deylbz = null;
    target.gwy = null;
    target.dbzczfe = null;
    target.tcsz = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the back
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
