/*
 * Shows a modal dialog with the consent text for one kind, fetched from the server. On
 * confirmation it passes the type and id to PaymentBillHelper.checkBillsFor. newInstance stores
 * the three values as arguments. onCreateView reads them back, binds the views, starts the fetch
 * and makes the dialog non-cancelable. onStart then sets the window to a fixed size. The host
 * context must be a BaseActivity, because both the fetch and the bill check cast to it.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ReadConsentFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.bt_next)
    Button nextBt;
    @BindView(R.id.tv_title)
    TextView titleTv;

    /**
     * Picks the title and is the key sent when fetching the content.
     */
    private String consentKind;
    private String consentId;
    private int consentType;
    /**
     * The product of px and the density is truncated to an int. For example, density 2.75 gives
     * dp(290) as 797 pixels.
     */
    private int dp(int px) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (px * scale);
    }
    /**
     * "yjf_tsxx" gives one fixed title, and any other kind, including null, gives the other.
     */
    private void loadContent() {
        if ("yjf_tsxx".equals(consentKind)) {
            titleTv.setText("职工医疗预缴费");
        } else {
            titleTv.setText("个体人员缴费");
        }
        cancelTv.setOnClickListener(this);
        nextBt.setOnClickListener(this);
        CommonApi.fetchConsentContent((BaseActivity) getContext(), consentKind, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToastInContext(getContext(), message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DataObject dataObject = DataObject.parseJSON(response);
                    String string = dataObject.getString("tsxx");
                    if (!TextUtils.isEmpty(string)) {
                        // "<holder/>" becomes a full-width space and "<br/>" becomes a newline, so
                        // "A<br/>B" shows on two lines. An empty or missing text leaves the view
                        // unchanged.
                        String replace = string.replace("<holder/>", "　").replace("<br/>", "\n");
                        contentTv.setText(replace);
                    }
                } catch (AppException e) {
                    ToastUtils2.showShortToastInContext(getContext(), "获取提示信息失败");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                return;
            case R.id.bt_next:
                // The dialog is dismissed first, then the bill check runs with the host activity
                // as context.
                dismiss();
                PaymentBillHelper.checkBillsFor((BaseActivity) getContext(), consentType, consentId);
                return;
            default:
                return;
        }
    }

    /**
     * Arguments are restored when the system re-creates the fragment, unlike constructor
     * parameters. That is why onCreateView reads the values back from the Bundle.
     */
    public static ReadConsentFragment newInstance(String consentKind, int consentType, String consentId) {
        Bundle args = new Bundle();
        args.putString("consentKind", consentKind);
        args.putInt("consentType", consentType);
        args.putString("consentId", consentId);
        ReadConsentFragment fragment = new ReadConsentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_consent, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        consentKind = args.getString("consentKind");
        consentType = args.getInt("consentType");
        consentId = args.getString("consentId");
        loadContent();
        // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the only
        // way to close the dialog: the back key and taps outside the dialog do nothing.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its window exists by the time setLayout resizes it to
        // 290 by 450 density units.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            //设置dialog宽高与屏幕宽高不同
            dialog.getWindow().setLayout(dp(290), dp(450));
        }
    }
}
