/*
 * Binds eighteen views from a given root view onto the package-visible view fields of a
 * DotSearchFragment, and clears those fields again on unbind. The constructor performs every
 * lookup at once against the source view, and unbind releases the fragment and its view references
 * so they can be collected. An instance supports exactly one unbind.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class DotSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it is set to null by the first unbind, and that
   * null is how a repeated unbind is detected.
   */
  private DotSearchFragment target;

  /**
   * Runs on the UI thread because it reads views from the hierarchy and writes them into the
   * fragment.
   */
  @UiThread
  public DotSearchFragment_ViewBinding(DotSearchFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; if the id is absent
    // or has the wrong type, the library throws, and the quoted field name appears in the message.
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.llayoutArea = Utils.findRequiredViewAsType(source, R.id.llayout_area, "field 'llayoutArea'", LinearLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.llayoutType = Utils.findRequiredViewAsType(source, R.id.llayout_type, "field 'llayoutType'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ivHid = Utils.findRequiredViewAsType(source, R.id.iv_hid, "field 'ivHid'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", LinearLayout.class);
    target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", LinearLayout.class);
    target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", LinearLayout.class);
    target.llayoutHowTo = Utils.findRequiredViewAsType(source, R.id.llayout_how_to, "field 'llayoutHowTo'", LinearLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // The field name labelsGridView differs from the layout id search_labels_grid_view, so
    // renaming either side means updating this line.
    target.labelsGridView = Utils.findRequiredViewAsType(source, R.id.search_labels_grid_view, "field 'labelsGridView'", GridView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local before clearing the field lets the fragment's fields still
    // be nulled below after this binding has let go of it.
    DotSearchFragment target = this.target;
    // A second call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so they must
    // not be used after unbind.
    target.txtArea = null;
    target.llayoutArea = null;
    target.txtType = null;
    target.llayoutType = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.listView = null;
    target.ivHid = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llayoutBus = null;
    target.llayoutFoot = null;
    target.llayoutDriver = null;
    target.llayoutHowTo = null;
    target.mapLayout = null;
    target.searchLayout = null;
    target.labelsGridView = null;
    target.bmapView = null;
  }
}
