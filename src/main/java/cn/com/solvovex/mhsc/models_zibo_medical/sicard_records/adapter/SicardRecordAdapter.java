/*
 * Binds each card transaction record to a list row showing its time, a signed amount colored by
 * direction, and its place, and opens the trade detail screen when a row with an xflsh value is
 * tapped. Income versus expense comes from the record's isIncome check. The money text is built by
 * putting a sign in front of the float amount, so the sign always reflects that check and not the
 * amount's own sign.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.trade_record.activity.TradeDetailActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.bean.SicardRecordBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SicardRecordAdapter extends BaseQuickAdapter<SicardRecordBean, BaseViewHolder> {
    public SicardRecordAdapter(int layoutResId, @Nullable List<SicardRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SicardRecordBean record) {
        helper.setText(R.id.tv_time, record.getJysj());
        TextView tvMoney = helper.getView(R.id.tv_money);
        String money;
        // 收入是红色
        if (record.isIncome()) {
            tvMoney.setTextColor(Color.RED);
            money = "+" + record.getJye();
            if (StringUtils2.isEmptyOrNull(record.getJydd()))
                record.setJydd("收入");
        } else {
            // 支出是黑色
            tvMoney.setTextColor(Color.BLACK);
            money = "-" + record.getJye();
            if (StringUtils2.isEmptyOrNull(record.getJydd()))
                record.setJydd("支出");
        }
        tvMoney.setText(money);
        helper.setText(R.id.tv_palce, record.getJydd());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an xflsh value do nothing on tap; otherwise that value is passed to
                // the detail screen under the "xflsh" extra.
                if (!StringUtils2.isEmptyOrNull(record.getXflsh())) {
                    Intent intent = new Intent(mContext, TradeDetailActivity.class);
                    intent.putExtra("xflsh", record.getXflsh());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
