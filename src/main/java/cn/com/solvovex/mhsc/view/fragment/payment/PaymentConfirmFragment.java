/*
 * Fragment showing a single confirm button that reports taps to a ConfirmCallback. Its view is
 * built in onCreateView, which inflates the layout and binds confirbtn. createView returns null
 * here. initData attaches the click handler and needs confirbtn to be bound already.
 */
package cn.com.solvovex.mhsc.view.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.confirm.ConfirmCallback;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class PaymentConfirmFragment extends BaseFragment {

    @BindView(R.id.btn_confirm)
    Button confirbtn;

    ConfirmCallback listener;


    public static PaymentConfirmFragment newInstance() {
        PaymentConfirmFragment fragment = new PaymentConfirmFragment();
        return fragment;
    }

    @Nullable
    @Override
    protected View createView() {
        // The view for this fragment comes from onCreateView below, not from this method.
        return null;
    }

    @Override
    protected void initData() {
        confirbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, the tap is ignored.
                    listener.confirm();
                }
            }
        });
    }

    /**
     * The click handler reads the field on each tap, so the callback may be set before or after
     * initData.
     */
    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_payment_confirm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
