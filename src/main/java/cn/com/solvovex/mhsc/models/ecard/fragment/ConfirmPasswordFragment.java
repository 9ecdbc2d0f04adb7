/*
 * Shows a full-screen dialog where the user enters a six-character payment password for a trade
 * described by a TradeConfirmBody. Callers must call setTradeConfirm, and normally setListener,
 * before the dialog is shown. onCreateView binds the views, styles the window and runs setupViews,
 * which embeds a SecureKeyBordFragment and fills in the amount, the payee title and the tip. The
 * keyboard reports back through PinListener: count changes toggle the six dot images, and the
 * finished password is forwarded to the PasswordCallback.
 */
package cn.com.solvovex.mhsc.models.ecard.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.bean.TradeConfirmWrapper;
import cn.com.solvovex.mhsc.models.securekeybord.SecureKeyBordFragment;

public class ConfirmPasswordFragment extends DialogFragment implements SecureKeyBordFragment.PinListener {

    @BindView(R.id.iv_pw0)
    ImageView pw0Iv;
    @BindView(R.id.iv_pw1)
    ImageView pw1Iv;
    @BindView(R.id.iv_pw2)
    ImageView pw2Iv;
    @BindView(R.id.iv_pw3)
    ImageView pw3Iv;
    @BindView(R.id.iv_pw4)
    ImageView pw4Iv;
    @BindView(R.id.iv_pw5)
    ImageView pw5Iv;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;

    /**
     * Stays null until setListener is called; both callbacks are skipped while it is null.
     */
    private PasswordCallback listener;
    /**
     * The six dot images in order, built in setupViews; index n stands for the (n+1)th entered
     * character.
     */
    private ImageView[] pwImages;
    private TradeConfirmWrapper.TradeConfirmBody tradeConfirm;

    public void setTradeConfirm(TradeConfirmWrapper.TradeConfirmBody tradeConfirm) {
        this.tradeConfirm = tradeConfirm;
    }

    /**
     * Assumes the count moves by one per call: going from 3 to 2 hides pwImages[2], and going from
     * 2 to 3 shows pwImages[2]. Equal counts change nothing, and counts must stay within 0..6 or
     * the index falls outside the array.
     */
    private void updatePasswordDots(int oldCount, int newCount){
        if(oldCount > newCount){
            pwImages[oldCount - 1].setVisibility(View.INVISIBLE);
        } else if (oldCount < newCount) {
            pwImages[newCount - 1].setVisibility(View.VISIBLE);
        }
    }

    protected void setupViews(){
        pwImages = new ImageView[]{pw0Iv,
                pw1Iv,
                pw2Iv,
                pw3Iv,
                pw4Iv,
                pw5Iv};

        // Starts with every dot hidden, matching an empty password.
        for(ImageView iv : pwImages){
            iv.setVisibility(View.INVISIBLE);
        }

        // The keyboard is a child fragment placed in layout_container; its maximum length of 6
        // matches the six dot images, and this fragment receives its callbacks.
        SecureKeyBordFragment fragment = new SecureKeyBordFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.layout_container, fragment);
        ft.commit();
        fragment.setMaxLength(6);
        fragment.setInputListener(this);

        // tradeConfirm is not restored when the fragment is recreated, so the dialog closes without it.
        if (tradeConfirm == null) {
            dismissAllowingStateLoss();
            return;
        }
        amountTv.setText("￥"+tradeConfirm.getJyje());
        titleTv.setText("向"+tradeConfirm.getShmc()+"付款");
        // A reqtype of "0" shows the tip in the normal text colour and "1" shows it in opaque red
        // (0xFFFF0000 as ARGB); any other value leaves the tip view as the layout defines it.
        if("0".equals(tradeConfirm.getReqtype())){
            tipTv.setText(tradeConfirm.getTip());
            tipTv.setTextColor(tipTv.getResources().getColor(R.color.txt_333));
        } else if ("1".equals(tradeConfirm.getReqtype())){
            tipTv.setText(tradeConfirm.getTip());
            tipTv.setTextColor(0xFFFF0000);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_confirm_password, container, false);
        ButterKnife.bind(this, view);
        // The title feature must be requested before the dialog gets its content, which
        // DialogFragment sets only after onCreateView returns. The window is then made
        // transparent, unpadded and full-screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setupViews();
        return view;
    }

    @Override
    public void onComplete(String password) {
        // This method does not dismiss the dialog itself; it only hands the finished password to
        // the listener.
        if (listener != null) {
            listener.onPasswordConfirmed(password);
        }
    }

    @Override
    public void onCountChanged(int oldCount, int newCount) {
        updatePasswordDots(oldCount, newCount);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(){
        // Dismisses even if state has already been saved, then tells the listener the entry was
        // cancelled.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setListener(PasswordCallback listener) {
        this.listener = listener;
    }

    public interface PasswordCallback {
        void onPasswordConfirmed(String password);
        void onCancel();
    }
}
