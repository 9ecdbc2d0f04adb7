/*
 * Connects ContactModifyActivity's annotated view fields to the views in a given root and later
 * disconnects them. The constructor looks up each id with Butter Knife's findRequiredViewAsType,
 * which throws an exception naming the field if the view is absent or has another type. unbind
 * sets every field it filled, and the stored target, back to null.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ContactModifyActivity_ViewBinding implements Unbinder {

	private ContactModifyActivity target;

	/**
	 * Runs on the UI thread; the quoted field names are used only in the lookup error messages.
	 */
	@UiThread
	public ContactModifyActivity_ViewBinding(ContactModifyActivity target, View root) {
		this.target = target;

		target.etMyPhone = Utils.findRequiredViewAsType(root, R.id.et_my_phone, "field 'etMyPhone'", EditText.class);
		target.etAgentName = Utils.findRequiredViewAsType(root, R.id.et_agent_name, "field 'etAgentName'",
			EditText.class);
		target.etAgentCardNum = Utils.findRequiredViewAsType(root, R.id.et_agent_cardnum, "field 'etAgentCardNum'",
			EditText.class);
		target.etAgentPhone = Utils.findRequiredViewAsType(root, R.id.et_agent_phone, "field 'etAgentPhone'",
			EditText.class);
		target.etAgentRelation = Utils.findRequiredViewAsType(root, R.id.et_agent_relation, "field 'etAgentRelation'",
			EditText.class);
		target.ivSelectRelation = Utils.findRequiredViewAsType(root, R.id.iv_select_relation, "field 'ivSelectRelation'",
			ImageView.class);
		target.btnModify = Utils.findRequiredViewAsType(root, R.id.btn_modify, "field 'btnModify'", Button.class);
		target.rlRelationRemark = Utils.findRequiredViewAsType(root, R.id.ly_relation_remark, "field 'rlRelationRemark'",
			LinearLayout.class);
		target.etAgentRelationRemark = Utils.findRequiredViewAsType(root, R.id.et_agent_rel_remark,
			"field 'etAgentRelationRemark'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ContactModifyActivity target = this.target;
		// The target doubles as the bound flag, so a second unbind throws instead of doing
		// nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so this binding keeps no reference to the activity afterwards.
		this.target = null;

		target.etMyPhone = null;
		target.etAgentName = null;
		target.etAgentCardNum = null;
		target.etAgentPhone = null;
		target.etAgentRelation = null;
		target.ivSelectRelation = null;
		target.btnModify = null;
		target.rlRelationRemark = null;
		target.etAgentRelationRemark = null;
	}
}
