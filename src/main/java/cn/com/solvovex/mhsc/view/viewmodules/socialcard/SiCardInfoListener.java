/*
 * Receives the reply to the card-info query started by the binZhou eye button. On success it
 * parses the text as a CommonResponse, then parses its data into a SicardInfoBean. It stores that
 * bean in the adapter and redraws every row. On error it only shows the message as a short toast,
 * so sicardInfo stays null and a later reveal tap queries again.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_taian.sicard_loss_replace.bean.SicardInfoBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

class SiCardInfoListener extends SimpleDealListener {

    final SiCardAdapter.VH holder;
    final SiCardAdapter adapter;

    SiCardInfoListener(SiCardAdapter.VH holder, SiCardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void onSuccess(String s) {
        CommonResponse response = JavaBean.fromJson(s, CommonResponse.class);
        adapter.sicardInfo = JsonBean.fromJson(response.getData(), SicardInfoBean.class);
        adapter.notifyDataSetChanged();

    }
}
