/*
 * Fills the activity's three view fields from a root view and nulls them on unbind. A missing or
 * mistyped view throws during construction, and a second unbind throws because target is already
 * cleared.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CardRecordActivity_ViewBinding implements Unbinder {

	private CardRecordActivity target;

	@UiThread
	public CardRecordActivity_ViewBinding(CardRecordActivity target, View source) {
		this.target = target;
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CardRecordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is dropped before the fields are nulled, so this binding stops referencing the
		// activity.
		this.target = null;

		target.iv_back = null;
		target.label_toolbar_center = null;
		target.recyclerView = null;
	}
}
