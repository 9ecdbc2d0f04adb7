/*
 * Tells the ActivityLauncher base to open ActiveCardActivity, using the Context passed to the
 * constructor.
 */
package cn.com.solvovex.mhsc.modules.activecard;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_dongying.active_card.activity.ActiveCardActivity;

public class ActiveCardEntry extends ActivityLauncher {
	public ActiveCardEntry(Context context) {
		super(context);
	}

	@Override
	protected Class getTargetClass() {
		return ActiveCardActivity.class;
	}
}
