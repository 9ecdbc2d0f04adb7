/*
 * First step of the card application. It shows the person's details passed in as a PerInfo and
 * sends the apply request once the agreement box is ticked. On success it parses the reply into an
 * EmedicalIssueno, stores its issue number on the host EmedicalCardApplyActivity and switches the
 * host to the face step. On error it shows an alert through the host. Both callbacks first check
 * that the fragment is still attached, because the reply can arrive after the user has left.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.common.ApiClient;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.EmedicalIssueno;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.PerInfo;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationFragment extends Fragment {

    public static CertificationFragment newInstance(PerInfo info) {
        Bundle args = new Bundle();
        // The PerInfo travels as a Parcelable argument so that it survives fragment recreation,
        // which a constructor parameter would not.
        args.putParcelable("info", info);

        CertificationFragment fragment = new CertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_emedical, container, false);

        // The arguments must hold the "info" entry set by newInstance, and the four displayed
        // fields come straight from it.
        PerInfo perInfo = getArguments().getParcelable("info");
        ((TextView) view.findViewById(R.id.tv_xm)).setText(perInfo.getXm());
        ((TextView) view.findViewById(R.id.tv_sfzhm)).setText(perInfo.getSfzhm());
        ((TextView) view.findViewById(R.id.tv_sjhm)).setText(perInfo.getSjhm());
        ((TextView) view.findViewById(R.id.tv_dq)).setText(perInfo.getCityname());

        final CheckBox cb = (CheckBox) view.findViewById(R.id.cb_agree);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked agreement stops here with a toast, and no request is sent.
                if (!cb.isChecked()) {
                    ToastUtils.showShortToast("请阅读并同意《电子医保凭证用户协议》");
                    return;
                }

                // No form data from this screen is passed; the call gets only the activity, a flag
                // and the callback.
                ApiClient.applyEmedicalCard((BaseActivity) getContext(), true, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String result) {
                        EmedicalIssueno emedicalIssueno = JsonUtils.fromJson(result, EmedicalIssueno.class);
                        // getActivity is null once the fragment is detached, so a late reply
                        // leaves the host untouched. The issue number is set before showFace
                        // because ApplySuccessFragment later reads it back from the host.
                        if (getActivity() != null){
                            ((EmedicalCardApplyActivity) getActivity()).setIssueNo(emedicalIssueno.getE_medi_card_issue_no());
                            ((EmedicalCardApplyActivity) getActivity()).showFace();
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        if (getActivity() != null){
                            ((BaseActivity) getActivity()).dialogAlert(errStr);
                        }
                    }
                });
            }
        });
        return view;
    }
}
