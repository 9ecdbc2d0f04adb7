/*
 * Provides a shared base for the collection-flow fragments. It creates an
 * InfoCollectFragmentPresenter once the view exists and exposes protected helpers that forward
 * cancel, previous, next and jump-to-step requests to that presenter. It implements the
 * PhotoUploadView callbacks as empty methods, so subclasses override only the ones they need.
 * presenter and activity stay null until onViewCreated runs, so the helpers must not be called
 * before then.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.acquisition.flow.InfoCollectFragmentPresenter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class InfoCollectBaseFragment extends BankBaseFragment implements PhotoUploadView
{
    private InfoCollectFragmentPresenter presenter;
    protected BaseActivity activity;

    /**
     * 取消信息采集，结束流程
     */
    protected void cancel()
    {
        // The presenter is told to abort before the activity is finished.
        presenter.abort();
        activity.finish();
    }

    protected void loadData()
    {
        presenter.previous();
    }

    protected void goToStep(int stepPosition)
    {
        presenter.goToStep(stepPosition);
    }

    protected void goNext()
    {
        presenter.next();
    }

    @Override
    public void onSuccess(Object data)
    {

    }

    @Override
    public void onWarning(Object data)
    {

    }

    @Override
    public void onCancel(Object data)
    {

    }

    @Override
    public void onProgress(Object data)
    {

    }

    @Override
    public void onPrepare(Object data)
    {

    }

    @Override
    public void onFinish(Object data)
    {

    }

    @Override
    public void onStart(Object data)
    {

    }

    @Override
    public void onRetry(Object data)
    {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // Both fields are assigned before the superclass call, so they exist by the time
        // subclasses that call super first continue their own setup.
        activity = (BaseActivity) getActivity();
        presenter = new InfoCollectFragmentPresenter(this, activity);
        super.onViewCreated(view, savedInstanceState);
    }
}
