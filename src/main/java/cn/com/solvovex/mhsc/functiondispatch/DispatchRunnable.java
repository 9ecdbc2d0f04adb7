package cn.com.solvovex.mhsc.functiondispatch;

import android.content.Intent;

import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.function.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.utils.LogUtils2;

/**
 * 在界面线程上打开一个医院功能：预约（功能 1）进入该医院的预约办理；其他功能提示暂未开通。
 */
class DispatchRunnable implements Runnable {
    private final FunctionDispatcher dispatcher;
    private final FunctionModel functionModel;

    DispatchRunnable(FunctionDispatcher dispatcher, FunctionModel functionModel) {
        this.dispatcher = dispatcher;
        this.functionModel = functionModel;
    }

    @Override
    public void run() {
        LogUtils2.verbose(dispatcher.tag, "dispatch:" + functionModel);
        if ("1".equals(functionModel.getFunctionId())) {
            Intent intent = new Intent(dispatcher.activity, StartOrderActivity.class);
            intent.putExtra("hospitalId", functionModel.getHospId());
            intent.putExtra("hospitalName", functionModel.getHospName());
            dispatcher.activity.startActivity(intent);
        } else {
            dispatcher.activity.dialogAlert("“" + functionModel.getFunctionName() + "”暂未开通");
        }
    }
}
