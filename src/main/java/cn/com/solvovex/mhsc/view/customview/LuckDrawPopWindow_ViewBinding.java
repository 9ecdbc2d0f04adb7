/*
 * An Unbinder that finds the two buttons in a source view and attaches debounced click listeners
 * that call LuckDrawPopWindow's confirm and cancel methods. It keeps both views so unbind can
 * remove those listeners and clear its references. unbind may be called only once.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LuckDrawPopWindow_ViewBinding implements Unbinder {
	private cn.com.solvovex.mhsc.view.customview.LuckDrawPopWindow target;

	private View positiveView;
	private View negativeView;

	@UiThread
	public LuckDrawPopWindow_ViewBinding(final LuckDrawPopWindow target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with a message naming the method if the layout lacks this ID.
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
		cn.com.solvovex.mhsc.view.customview.LuckDrawPopWindow target = this.target;
		// Clearing target first makes any later unbind call throw instead of repeating the
		// clean-up.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Listeners are removed so the views no longer hold the popup through the anonymous
		// classes.
		positiveView.setOnClickListener(null);
		positiveView = null;
		negativeView.setOnClickListener(null);
		negativeView = null;
	}
}
