/*
 * Loads the amounts due for a should-pay fragment through TgryjfDataFetcher. Each outcome is
 * logged, then the inner DataObject goes to onDataLoaded or the error object goes to onLoadFailed.
 */
package cn.com.solvovex.mhsc.tgpay.presenter;

import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.BinZhouTGShouldPayFragment;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.ShouldPayView;
import cn.com.solvovex.mhsc.tgpay.data.DataCallback;
import cn.com.solvovex.mhsc.tgpay.data.TgryjfDataFetcher;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class ShouldPayPresenter {
    public static final String TAG = "Debug_" + ShouldPayPresenter.class.getSimpleName();

    private ShouldPayView fragment;
    private BinZhouTGShouldPayFragment shouldPayFragment;
    private BaseActivity activity;

    private TgryjfDataFetcher model;

    public ShouldPayPresenter(ShouldPayView fragment) {
        this.fragment = fragment;
        // The view must be a BinZhouTGShouldPayFragment, because the fetcher reads piid from it
        // and the intent type from its activity.
        this.shouldPayFragment = (BinZhouTGShouldPayFragment) fragment;
        this.activity = this.shouldPayFragment.getBaseActivity();

        this.model = new TgryjfDataFetcher(activity, shouldPayFragment);
    }

    public void loadData() {
        model.obtainData(new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                Logger2.verbose(TAG, "obtainData success");
                fragment.onDataLoaded((DataObject) object);
            }

            @Override
            public void onError(Object object) {
                Logger2.verbose(TAG, "obtainData fail");
                // From TgryjfDataFetcher, this object is null when there is no network or the
                // request fails, or a message string when the reply could not be parsed, so
                // onLoadFailed must accept both.
                fragment.onLoadFailed(object);
            }
        });
    }

}
