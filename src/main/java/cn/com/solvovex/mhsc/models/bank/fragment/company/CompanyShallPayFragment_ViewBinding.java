/*
 * Butter Knife binding for CompanyShallPayFragment: it copies each @BindView-annotated view from
 * the inflated layout into the matching fragment field, and clears those fields when unbound.
 * ButterKnife.bind(this, view) in onCreateView finds this class by its name. The binding holds the
 * fragment until unbind is called.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class CompanyShallPayFragment_ViewBinding implements Unbinder {
  private CompanyShallPayFragment target;

  /**
   * Each lookup finds the view by its id and casts it to the field type. The quoted field name is
   * used in the exception Butter Knife throws when the view is missing or has another type, so
   * every id must exist in the inflated layout.
   */
  @UiThread
  public CompanyShallPayFragment_ViewBinding(CompanyShallPayFragment target, View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.listView_1 = Utils.findRequiredViewAsType(source, R.id.list_view_details_1, "field 'listView_1'", ListView.class);
    target.listView_2 = Utils.findRequiredViewAsType(source, R.id.list_view_details_2, "field 'listView_2'", ListView.class);
    target.listView_3 = Utils.findRequiredViewAsType(source, R.id.list_view_details_3, "field 'listView_3'", ListView.class);
    target.txt_company_id = Utils.findRequiredViewAsType(source, R.id.txt_company_id, "field 'txt_company_id'", TextView.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.item_1_name = Utils.findRequiredViewAsType(source, R.id.item_1_name, "field 'item_1_name'", TextView.class);
    target.total_1 = Utils.findRequiredViewAsType(source, R.id.total_1, "field 'total_1'", TextView.class);
    target.item_2_name = Utils.findRequiredViewAsType(source, R.id.item_2_name, "field 'item_2_name'", TextView.class);
    target.total_2 = Utils.findRequiredViewAsType(source, R.id.total_2, "field 'total_2'", TextView.class);
    target.item_3_name = Utils.findRequiredViewAsType(source, R.id.item_3_name, "field 'item_3_name'", TextView.class);
    target.total_3 = Utils.findRequiredViewAsType(source, R.id.total_3, "field 'total_3'", TextView.class);
    target.layout_container_1 = Utils.findRequiredViewAsType(source, R.id.layout_container_1, "field 'layout_container_1'", LinearLayout.class);
    target.layout_container_2 = Utils.findRequiredViewAsType(source, R.id.layout_container_2, "field 'layout_container_2'", LinearLayout.class);
    target.layout_container_3 = Utils.findRequiredViewAsType(source, R.id.layout_container_3, "field 'layout_container_3'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listview'", ScrollNestedListView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'llTip'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyShallPayFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception, rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the inflated views once it is unbound.
    target.btn_next_step = null;
    target.listView_1 = null;
    target.listView_2 = null;
    target.listView_3 = null;
    target.txt_company_id = null;
    target.txt_company_name = null;
    target.item_1_name = null;
    target.total_1 = null;
    target.item_2_name = null;
    target.total_2 = null;
    target.item_3_name = null;
    target.total_3 = null;
    target.layout_container_1 = null;
    target.layout_container_2 = null;
    target.layout_container_3 = null;
    target.listview = null;
    target.llTip = null;
    target.textView7 = null;
  }
}
