/*
 * Connects a basic info fragment to BasicInfoDataFetcher. loadData asks the fetcher for data, then
 * forwards success to onParamsReady as a HashMap, or passes the error object unchanged to onError.
 */
package cn.com.solvovex.mhsc.tgpay.presenter;

import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.BinZhouTGBasicInfoFragment;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.PaymentCallback;
import cn.com.solvovex.mhsc.tgpay.data.BasicInfoDataFetcher;
import cn.com.solvovex.mhsc.tgpay.data.DataCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class BasicInfoPresenter {
    BasicInfoDataFetcher model;
    PaymentCallback fragment;
    BinZhouTGBasicInfoFragment basicInfoFragment;
    BaseActivity activity;

    public BasicInfoPresenter(PaymentCallback fragment) {
        this.fragment = fragment;
        // The cast requires the passed PaymentCallback to be a BinZhouTGBasicInfoFragment; any
        // other implementation throws ClassCastException here.
        this.basicInfoFragment = (BinZhouTGBasicInfoFragment) fragment;
        this.activity = basicInfoFragment.getBaseActivity();

        this.model = new BasicInfoDataFetcher(activity, basicInfoFragment);
    }

    public void loadData() {
        model.obtainData(new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                fragment.onParamsReady((HashMap) object);
            }

            @Override
            public void onError(Object object) {
                fragment.onError(object);
            }
        });
    }
}
