/*
 * Wires each of AddWorkIntentionActivity's ten @BindView fields to its view inside the given
 * source view, and unbind() later sets those same fields to null. The constructor does all lookups
 * at once. An id missing from the layout fails right there, before the activity's initViews
 * touches any field.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AddWorkIntentionActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind(); a null value marks the bindings as already cleared.
	 */
	private AddWorkIntentionActivity target;

	@UiThread
	public AddWorkIntentionActivity_ViewBinding(AddWorkIntentionActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType finds the id under source and casts it to the given class. The
		// quoted field name is only used in the exception thrown when the view is absent.
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
		target.workTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_work_type, "field 'workTypeLayout'", LinearLayout.class);
		target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_work_category, "field 'categoryLayout'", LinearLayout.class);
		target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'workTypeTv'", TextView.class);
		target.categoryTv = Utils.findRequiredViewAsType(source, R.id.tv_work_category, "field 'categoryTv'", TextView.class);
		target.placeEt = Utils.findRequiredViewAsType(source, R.id.et_work_place, "field 'placeEt'", EditText.class);
		target.salaryEt = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'salaryEt'", EditText.class);
		target.declareEt = Utils.findRequiredViewAsType(source, R.id.et_declare, "field 'declareEt'", EditText.class);
		target.timeEt = Utils.findRequiredViewAsType(source, R.id.et_exp_time, "field 'timeEt'", EditText.class);
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddWorkIntentionActivity target = this.target;
		// A second unbind() fails loudly here instead of clearing a stale target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, so this binding never keeps the
		// activity alive after unbinding.
		this.target = null;

		// Nulling every bound field releases the activity's references to its views; any later use
		// of them in the activity would hit null.
		target.titleTv = null;
		target.workTypeLayout = null;
		target.categoryLayout = null;
		target.workTypeTv = null;
		target.categoryTv = null;
		target.placeEt = null;
		target.salaryEt = null;
		target.declareEt = null;
		target.timeEt = null;
		target.fab = null;
	}
}
