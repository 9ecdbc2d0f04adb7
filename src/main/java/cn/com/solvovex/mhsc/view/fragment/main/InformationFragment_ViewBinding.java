/*
 * Wires fifteen views of an InformationFragment layout into its fields, then clears them on
 * unbind. The constructor looks up each view by resource id in the given root view, checks its
 * type and assigns it to the matching field. unbind nulls every one of those fields and drops the
 * target reference. The constructor has to run before the fragment uses those fields, and unbind
 * may run only once.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
    // source or the view has another type. The quoted field name is only used in that error
    // message.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSegment = Utils.findRequiredViewAsType(source, R.id.rl_segment, "field 'rlSegment'", RelativeLayout.class);
    target.rvShowSegment = Utils.findRequiredViewAsType(source, R.id.rv_show_segment, "field 'rvShowSegment'", RecyclerView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.elRefresh = Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'", ElasticLayout.class);
    target.tvNodataArticle = Utils.findRequiredViewAsType(source, R.id.tv_nodata_article, "field 'tvNodataArticle'", TextView.class);
    target.llClssData = Utils.findRequiredViewAsType(source, R.id.ll_clss_data, "field 'llClssData'", LinearLayout.class);
    target.tvNodataClass = Utils.findRequiredViewAsType(source, R.id.tv_nodata_class, "field 'tvNodataClass'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // The iv_msg view is stored in msgIv, so field names here do not always mirror the ids.
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'msgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so from this point the binding no longer holds the fragment.
    this.target = null;

    target.rlTop = null;
    target.llSearch = null;
    target.ivSearchIcon = null;
    target.etSearch = null;
    target.rlSegment = null;
    target.rvShowSegment = null;
    target.ivDown = null;
    target.rlDown = null;
    target.rvArticles = null;
    target.elRefresh = null;
    target.tvNodataArticle = null;
    target.llClssData = null;
    target.tvNodataClass = null;
    target.ivRefresh = null;
    target.msgIv = null;
  }
}
