/*
 * An Unbinder that wires LifeIdentifyDialogFragment to its layout. It sets the fragment's tv_info
 * field and gives each of the two buttons a debounced click listener that calls the matching
 * fragment method. It keeps the button views so unbind can detach their listeners and drop every
 * reference once.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LifeIdentifyDialogFragment_ViewBinding implements Unbinder {
	private cn.com.solvovex.mhsc.view.customview.LifeIdentifyDialogFragment target;

	private View positiveView;
	private View negativeView;

	@UiThread
	public LifeIdentifyDialogFragment_ViewBinding(final LifeIdentifyDialogFragment target, View source) {
		this.target = target;

		View view;
		// A required view: a layout without tv_info fails here rather than later.
		target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_positive, "method 'onVIewConfirmClick'");
		positiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onVIewConfirmClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_nagtive, "method 'onVIewNetiveClick'");
		negativeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onVIewNetiveClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		cn.com.solvovex.mhsc.view.customview.LifeIdentifyDialogFragment target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's field is cleared so it no longer holds a view from the old hierarchy.
		target.tv_info = null;

		positiveView.setOnClickListener(null);
		positiveView = null;
		negativeView.setOnClickListener(null);
		negativeView = null;
	}
}
