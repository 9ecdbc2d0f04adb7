/*
 * Drives a category selection fragment through ChoseCategoryDataFetcher with three independent
 * requests: the fee range for a DataStore, the initial data, and a submission. Each one maps the
 * fetcher's DataCallback onto a specific view method, casting the success object where the view
 * expects a type.
 */
package cn.com.solvovex.mhsc.tgpay.presenter;

import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.BinZhouTGChoseCategoryFragment;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.ChoseCategoryView;
import cn.com.solvovex.mhsc.tgpay.data.ChoseCategoryDataFetcher;
import cn.com.solvovex.mhsc.tgpay.data.DataCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class ChoseCategoryPresenter {
    private ChoseCategoryView fragment;
    private BinZhouTGChoseCategoryFragment categoryFragment;
    private BaseActivity activity;

    private ChoseCategoryDataFetcher model;

    public ChoseCategoryPresenter(ChoseCategoryView fragment) {
        this.fragment = fragment;
        // The view must be a BinZhouTGChoseCategoryFragment, because the fetcher is built from
        // that concrete fragment and its activity. Any other ChoseCategoryView fails here with
        // ClassCastException.
        this.categoryFragment = (BinZhouTGChoseCategoryFragment) fragment;
        this.activity = this.categoryFragment.getBaseActivity();

        model = new ChoseCategoryDataFetcher(activity, categoryFragment);
    }

    public void loadByStore(DataStore s) {
        model.obtainFeeRange(s, new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                // The success object is cast to String[]; anything else from obtainFeeRange throws
                // ClassCastException inside this callback.
                fragment.showFeeRange((String[]) object);
            }

            @Override
            public void onError(Object object) {
                fragment.showError(object);
            }
        });
    }

    public void loadData() {
        model.obtainData(new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                fragment.onDataLoaded((DataObject) object);
            }

            @Override
            public void onError(Object object) {
                fragment.onLoadFailed(object);
            }
        });
    }


    public void submit(DataObject inputDO) {
        model.submit(inputDO, new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                // Submission results pass through without a cast, and errors go to showToast
                // rather than showError.
                fragment.goNext(object);
            }

            @Override
            public void onError(Object object) {
                fragment.showToast(object);
            }
        });
    }
}
