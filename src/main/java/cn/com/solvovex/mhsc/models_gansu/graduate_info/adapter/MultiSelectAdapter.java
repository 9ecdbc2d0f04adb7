/*
 * Shows each Option as a title and a checkbox, and writes the checkbox state back into the Option.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter;

import android.widget.CompoundButton;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultiSelectAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

	public MultiSelectAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, final Option option) {
		helper.setText(R.id.tv_title, option.getContent());
		// The old listener is removed before setChecked. A recycled row still carries the previous
		// Option's listener, which would otherwise fire and overwrite that Option's state.
		helper.setOnCheckedChangeListener(R.id.cb, null);
		helper.setChecked(R.id.cb, option.isChecked());
		helper.setOnCheckedChangeListener(R.id.cb, new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				option.setChecked(isChecked);
			}
		});
	}
}
