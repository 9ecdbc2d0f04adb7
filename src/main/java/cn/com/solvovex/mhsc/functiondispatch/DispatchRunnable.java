/*
 * Maps a function model's id string to a screen and opens it from the dispatcher's activity. Ids 1
 * to 3 start an activity that carries the hospital id and name as extras. Id 4 hands the hospital
 * id to DepartmentPresenter. Any other id, including null, shows an alert naming the function.
 */
package cn.com.solvovex.mhsc.functiondispatch;

import android.content.Intent;

import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.CardsActivity;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.ChoseDepartmentActivity;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.presenter.department.DepartmentPresenter;
import cn.com.solvovex.mhsc.utils.LogUtils2;

/**
 * 在界面线程上打开一个医院功能（编号见 FunctionConfig）：1 预约进入该医院的预约办理，2 挂号先选科室，
 * 3 就医卡充值先选卡，4 科室信息；其他功能提示暂未开通。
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
        Class<?> target;
        String functionId = functionModel.getFunctionId();
        // Putting the literal on the left keeps a null functionId from throwing, so it falls
        // through to the alert branch.
        if ("1".equals(functionId)) {
            target = StartOrderActivity.class;
        } else if ("2".equals(functionId)) {
            target = ChoseDepartmentActivity.class;
        } else if ("3".equals(functionId)) {
            target = CardsActivity.class;
        } else if ("4".equals(functionId)) {
            DepartmentPresenter.openDepartments(dispatcher.activity, functionModel.getHospId());
            return;
        } else {
            dispatcher.activity.dialogAlert("“" + functionModel.getFunctionName() + "”暂未开通");
            return;
        }
        // Only the three activity branches reach this point, because the presenter and alert
        // branches return early, so target is always set here.
        Intent intent = new Intent(dispatcher.activity, target);
        intent.putExtra("hospitalId", functionModel.getHospId());
        intent.putExtra("hospitalName", functionModel.getHospName());
        dispatcher.activity.startActivity(intent);
    }
}
