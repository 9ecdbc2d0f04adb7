/*
 * Connects a CardProcessView to CardProgressApi. startProcess asks the API for card progress, and
 * the single ProgressCallback sends the result object to showStatus on success or to showError
 * otherwise.
 */
package cn.com.solvovex.mhsc.makecard.process;

import cn.com.solvovex.mhsc.cardprogress.api.CardProgressApi;
import cn.com.solvovex.mhsc.cardprogress.api.ProgressCallback;
import cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity.CardProcessView;
import cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity.MakeCardProcessActivity;

/**
 * 申领制卡进度：查询后交给界面展示结果或错误
 */
public class MakeCardProcessPresenter {

    CardProgressApi repository;
    CardProcessView view;

    public MakeCardProcessPresenter(CardProcessView view) {
        this.view = view;
        // The view must be a MakeCardProcessActivity, because it is cast to one for the API. Any
        // other CardProcessView throws ClassCastException here.
        repository = new CardProgressApi((MakeCardProcessActivity) this.view);
    }

    public void startProcess() {

        repository.obtainProcess(new ProgressCallback() {
            @Override
            public void onResult(boolean isSuccess, Object pojo) {
                if (isSuccess) {
                    view.showStatus(pojo);
                } else {
                    view.showError(pojo);
                }
            }
        });
    }
}
