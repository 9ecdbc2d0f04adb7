/*
 * Binds each card-usage record to one list row, filling five text views with a fixed label
 * followed by the record's card number, time, place, amount and usage type.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.CardRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardRecordAdapter extends BaseQuickAdapter<CardRecord.CardRecordItem, BaseViewHolder> {

	public CardRecordAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Called for each row. Plain string concatenation turns a null field into the text "null", so
	 * a missing amount shows as "交易金额: null".
	 */
	@Override protected void convert(BaseViewHolder helper, CardRecord.CardRecordItem item) {
		helper.setText(R.id.tv_no, "电子医保卡号: " + item.getCardNo());
		helper.setText(R.id.tv_data, "使用时间: " + item.getUseTime());
		helper.setText(R.id.tv_address, "使用地点: " + item.getUseAddress());
		helper.setText(R.id.tv_money, "交易金额: " + item.getMoney());
		helper.setText(R.id.tv_type, "使用类型: " + item.getUseType());
	}

}
