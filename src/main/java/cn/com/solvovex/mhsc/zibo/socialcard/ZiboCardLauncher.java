/*
 * Only the target class is supplied: getTargetClass returns TradeRecordActivity, and the context
 * goes straight to ActivityLauncher's constructor.
 */
package cn.com.solvovex.mhsc.zibo.socialcard;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zibo.traderecord.activity.TradeRecordActivity;

/**
 * 淄博首页社保卡模块点卡：打开社保卡交易记录
 */
public class ZiboCardLauncher extends ActivityLauncher {
    public ZiboCardLauncher(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return TradeRecordActivity.class;
    }
}
