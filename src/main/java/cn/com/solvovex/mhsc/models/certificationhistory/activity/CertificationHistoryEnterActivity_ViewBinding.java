/*
 * Connects the seven view fields of CertificationHistoryEnterActivity to views looked up by id in
 * a source view, and releases them on unbind. Every id here must exist in the layout that activity
 * sets, with the matching widget type, or the lookup throws.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationHistoryEnterActivity_ViewBinding implements Unbinder {
  private CertificationHistoryEnterActivity target;

  @UiThread
  public CertificationHistoryEnterActivity_ViewBinding(CertificationHistoryEnterActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.queryLayout = Utils.findRequiredViewAsType(source, R.id.query_layout, "field 'queryLayout'", LinearLayout.class);
    // The EditText with id et_idCard is stored in the field named et_query, which onClick reads to
    // get the typed number.
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_query'", EditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'queryBtn'", Button.class);
    target.benRenBtn = Utils.findRequiredViewAsType(source, R.id.enterBenRen, "field 'benRenBtn'", Button.class);
    target.taRenBtn = Utils.findRequiredViewAsType(source, R.id.enterTaRen, "field 'taRenBtn'", Button.class);
    target.tv_tsxx = Utils.findRequiredViewAsType(source, R.id.tsxx, "field 'tv_tsxx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationHistoryEnterActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call throws IllegalStateException
    // rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbind.
    target.titleTv = null;
    target.queryLayout = null;
    target.et_query = null;
    target.queryBtn = null;
    target.benRenBtn = null;
    target.taRenBtn = null;
    target.tv_tsxx = null;
  }
}
