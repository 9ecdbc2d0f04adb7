/*
 * Adapts four flow steps of BankFlowHandler to a PhotoUploadView. The constructor builds the
 * handler from the activity and the same view object, cast to InfoCollectBaseFragment. After that,
 * abort, next, previous and goToStep each start one handler call and pass its failure or success
 * payload to a view method chosen separately for each call. Payloads travel as untyped Object
 * values and are never inspected here.
 */
package cn.com.solvovex.mhsc.acquisition.flow;

import cn.com.solvovex.mhsc.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.InfoCollectBaseFragment;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.PhotoUploadView;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InfoCollectFragmentPresenter {
    private PhotoUploadView view;

    private final BankFlowHandler presenter;

    /**
     * The view must also be an InfoCollectBaseFragment; any other PhotoUploadView throws
     * ClassCastException here.
     */
    public InfoCollectFragmentPresenter(PhotoUploadView view, BaseActivity activity) {
        this.view = view;
        presenter = new BankFlowHandler(activity, (InfoCollectBaseFragment)view);
    }

    public void abort() {
        presenter.goAbort(new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onWarning(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onPrepare(param);
            }
        });
    }

    public void next() {
        presenter.goNext(new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onSuccess(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onProgress(param);
            }
        });
    }

    public void previous() {
        presenter.goPrevious(new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onFinish(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onCancel(param);
            }
        });
    }

    /**
     * bizId is handed to queryPersonInfo unchanged, and both outcomes go to the view callbacks
     * wired below.
     */
    public void goToStep(int bizId) {
        presenter.queryPersonInfo(bizId, new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onStart(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onRetry(param);
            }
        });
    }
}
