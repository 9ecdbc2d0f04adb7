/*
 * Base fragment for the collection steps. onViewCreated stores the host activity and builds the
 * fragment presenter. Subclasses then call finishFlow to abort and close, or goToStep to move to
 * another item. All the PhotoUploadView callbacks are empty here, so a subclass overrides only the
 * ones it needs.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.acquisition.presenter.InfoAcquisitionFragmentPresenter;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.PhotoUploadView;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class YkInfoCollectBaseFragment extends BankBaseFragment implements PhotoUploadView {
    protected BaseActivity activity;
    private InfoAcquisitionFragmentPresenter presenter;

    /**
     * Works only after onViewCreated has run, because presenter and activity are null until then.
     * It aborts the presenter before finishing the host activity.
     */
    protected void finishFlow() {
        this.presenter.abort();
        this.activity.finish();
    }

    /**
     * Hands the step index straight to the presenter, which decides what selecting it does.
     */
    protected void goToStep(int item) {
        this.presenter.selectItem(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart(Object object) {
    }

    @Override
    public void onFinish(Object object) {
    }

    @Override
    public void onProgress(Object object) {

    }

    @Override
    public void onCancel(Object object) {

    }

    @Override
    public void onPrepare(Object o) {

    }

    @Override
    public void onRetry(Object object) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast fails with ClassCastException if the fragment is hosted by an activity that is
        // not a BaseActivity.
        this.activity = (BaseActivity) getActivity();
        // The presenter receives both this fragment as its view and the host activity. A new
        // presenter replaces the old one each time the view is created.
        presenter = new InfoAcquisitionFragmentPresenter(this, activity);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onWarning(Object object) {

    }
}
