/*
 * Shows a waiting dialog without a title bar that the user cannot dismiss. onCreateView inflates
 * fragment_waiting_result and removes the title feature before the dialog's content is set.
 * setupViews then turns off cancelling, so the dialog stays until code dismisses it.
 */
package cn.com.solvovex.mhsc.models.ecard.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

public class WaitingResultFragment extends DialogFragment {


    protected void setupViews(){
        // Stops the back key and touches outside the dialog from closing it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting_result, container, false);
        ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setupViews();
        return view;
    }
}
