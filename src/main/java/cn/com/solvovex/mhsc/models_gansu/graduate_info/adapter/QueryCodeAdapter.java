/*
 * Shows each Option as its code in tv_code and its content in tv_content, using the row layout
 * given to the constructor.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QueryCodeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

	public QueryCodeAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, Option option) {
		helper.setText(R.id.tv_code, option.getCode());
		helper.setText(R.id.tv_content, option.getContent());
	}
}
