/*
 * Wires each of BaseInfoActivity's thirteen @BindView fields to its view inside the given source
 * view, and unbind() sets them back to null. All lookups happen in the constructor, so a view
 * missing from the layout or of the wrong type fails before initViews runs. The binding's own
 * target reference marks whether unbinding has already happened.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind(); null means its view fields have already been cleared.
	 */
	private BaseInfoActivity target;

	@UiThread
	public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType looks the id up under source and casts it to the given class. The
		// quoted field text only labels the exception thrown when the id is absent.
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
		target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'baseInfoTv'", TextView.class);
		target.eduInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_edu_info, "field 'eduInfoTv'", TextView.class);
		target.selfDesTv = Utils.findRequiredViewAsType(source, R.id.tv_self_des, "field 'selfDesTv'", TextView.class);
		target.habitTv = Utils.findRequiredViewAsType(source, R.id.tv_habit, "field 'habitTv'", TextView.class);
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
		target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
		target.emailTv = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTv'", TextView.class);
		target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
		// The state layout, back icon, title and toolbar are bound like the plain views.
		// loadBaseInfo uses the state layout and toolbar right away, so they must exist in the
		// layout.
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
		target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseInfoActivity target = this.target;
		// Calling unbind() twice throws here, because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before its fields, so this binding keeps no reference to the
		// activity afterwards.
		this.target = null;

		// Every field set in the constructor is nulled here. After unbinding, the activity holds
		// no views, and any callback still running, such as a late load reply, would meet null
		// fields.
		target.nameTv = null;
		target.baseInfoTv = null;
		target.eduInfoTv = null;
		target.selfDesTv = null;
		target.habitTv = null;
		target.fab = null;
		target.phoneTv = null;
		target.emailTv = null;
		target.avatarIv = null;
		target.stateLayout = null;
		target.ivBack = null;
		target.labelToolbarCenter = null;
		target.rlToobar = null;
	}
}
