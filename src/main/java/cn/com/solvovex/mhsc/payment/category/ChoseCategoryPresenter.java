/*
 * Connects the category-choice view to PaymentBaseRepository. loadData fetches the items and
 * submitData sends the user's choice, and each routes its DataCallback result back to the view.
 * The view passed in must be a DyTGChoseCategoryFragment: it is cast to one to get its activity
 * and to act as the fragment whose piid the repository sends.
 */
package cn.com.solvovex.mhsc.payment.category;

import cn.com.solvovex.mhsc.payment.base.PaymentBaseRepository;
import cn.com.solvovex.mhsc.tgpay.data.DataCallback;
import cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment.DyTGChoseCategoryFragment;
import cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment.TgPayView;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class ChoseCategoryPresenter {
    private BaseActivity activity;
    private TgPayView repository;//就是DyTGChoseCategoryFragment
    private DyTGChoseCategoryFragment chosenFragment;
    private PaymentBaseRepository loader;

    public ChoseCategoryPresenter(TgPayView repository) {
        this.repository = repository;
        // A TgPayView that is not a DyTGChoseCategoryFragment makes this cast throw
        // ClassCastException, so no presenter is created.
        this.chosenFragment = (DyTGChoseCategoryFragment)repository;
        activity = chosenFragment.getBaseActivity();
        loader = new PaymentBaseRepository(activity,chosenFragment);
    }

    public void loadData(){
        loader.obtainData(new DataCallback() {
            @Override
            public void onError(Object object) {
                repository.onLoadFailed(object);
            }
            @Override
            public void onSuccess(Object object) {
                // The cast holds because the repository's obtainData only passes DataObject values
                // to onSuccess.
                repository.onDataLoaded((DataObject) object);
            }
        });
    }

    public void submitData(DataObject data){
        loader.submitPaymentData(data, new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                repository.onNextStep(object);
            }

            @Override
            public void onError(Object object) {
                // Submit errors go to showToast, including the null message from failed requests,
                // while load errors go to onLoadFailed.
                repository.showToast(object);
            }
        });
    }



}
