/*
 * Fills all of DrugStoreActivity's view fields from one source view: the map view, a title and
 * description pair, four route-style layouts, toolbar controls, a search box with its button, and
 * four store entries. Each store entry is a picture, a label and a container. Every lookup uses
 * findRequiredViewAsType. A layout lacking any of these ids, or holding a view of another class
 * under one, makes construction fail. unbind nulls the same fields and can run only once.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class DrugStoreActivity_ViewBinding implements Unbinder {
  private DrugStoreActivity target;

  @UiThread
  public DrugStoreActivity_ViewBinding(DrugStoreActivity target, View source) {
    this.target = target;

    // The map view comes from the Baidu map library, so the layout must declare R.id.bmapView as
    // that MapView class.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.ivHid = Utils.findRequiredViewAsType(source, R.id.iv_hid, "field 'ivHid'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // These four LinearLayouts are looked up one after another. A missing id stops the constructor
    // at that line, and the fields below it are then left unassigned.
    target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", LinearLayout.class);
    target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", LinearLayout.class);
    target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", LinearLayout.class);
    target.llayoutHowTo = Utils.findRequiredViewAsType(source, R.id.llayout_how_to, "field 'llayoutHowTo'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    // ivHome is bound to a TextView, not an ImageView. The field's declared type must match
    // TextView, or the cast check fails.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.searchByLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_indicate, "field 'searchByLayout'", LinearLayout.class);
    // The four store entries repeat the same triple of picture, label and container, under ids
    // ending 1 to 4. Adding a fifth entry needs matching lines in both the constructor and unbind.
    target.ivDrugStore1 = Utils.findRequiredViewAsType(source, R.id.iv_drug_store_1, "field 'ivDrugStore1'", ImageView.class);
    target.tvDrugStore1 = Utils.findRequiredViewAsType(source, R.id.tv_drug_store_1, "field 'tvDrugStore1'", TextView.class);
    target.itemDrugStore1 = Utils.findRequiredViewAsType(source, R.id.item_drug_store_1, "field 'itemDrugStore1'", LinearLayout.class);
    target.ivDrugStore2 = Utils.findRequiredViewAsType(source, R.id.iv_drug_store_2, "field 'ivDrugStore2'", ImageView.class);
    target.tvDrugStore2 = Utils.findRequiredViewAsType(source, R.id.tv_drug_store_2, "field 'tvDrugStore2'", TextView.class);
    target.itemDrugStore2 = Utils.findRequiredViewAsType(source, R.id.item_drug_store_2, "field 'itemDrugStore2'", LinearLayout.class);
    target.ivDrugStore3 = Utils.findRequiredViewAsType(source, R.id.iv_drug_store_3, "field 'ivDrugStore3'", ImageView.class);
    target.tvDrugStore3 = Utils.findRequiredViewAsType(source, R.id.tv_drug_store_3, "field 'tvDrugStore3'", TextView.class);
    target.itemDrugStore3 = Utils.findRequiredViewAsType(source, R.id.item_drug_store_3, "field 'itemDrugStore3'", LinearLayout.class);
    target.ivDrugStore4 = Utils.findRequiredViewAsType(source, R.id.iv_drug_store_4, "field 'ivDrugStore4'", ImageView.class);
    target.tvDrugStore4 = Utils.findRequiredViewAsType(source, R.id.tv_drug_store_4, "field 'tvDrugStore4'", TextView.class);
    // After this last lookup, every field listed in unbind has been assigned.
    target.itemDrugStore4 = Utils.findRequiredViewAsType(source, R.id.item_drug_store_4, "field 'itemDrugStore4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugStoreActivity target = this.target;
    // A null target means unbind already ran, and a second call throws IllegalStateException. The
    // reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields assigned in the constructor are set back to null here, so the activity keeps
    // no references to its views after unbinding.
    target.bmapView = null;
    target.ivHid = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llayoutBus = null;
    target.llayoutFoot = null;
    target.llayoutDriver = null;
    target.llayoutHowTo = null;
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.ivHome = null;
    target.searchByLayout = null;
    target.ivDrugStore1 = null;
    target.tvDrugStore1 = null;
    target.itemDrugStore1 = null;
    target.ivDrugStore2 = null;
    target.tvDrugStore2 = null;
    target.itemDrugStore2 = null;
    target.ivDrugStore3 = null;
    target.tvDrugStore3 = null;
    target.itemDrugStore3 = null;
    target.ivDrugStore4 = null;
    target.tvDrugStore4 = null;
    target.itemDrugStore4 = null;
  }
}
