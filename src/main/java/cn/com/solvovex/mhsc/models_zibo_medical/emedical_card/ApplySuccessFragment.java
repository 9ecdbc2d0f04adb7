/*
 * Final step of the card-application flow inside EmedicalCardApplyActivity, offering two exits.
 * One button returns to MainActivity. The other opens EmedicalCardActivity for the issue number
 * that the host activity holds. Both buttons finish the host, so Back does not return into the
 * flow.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

public class ApplySuccessFragment extends Fragment {

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static ApplySuccessFragment newInstance() {
        Bundle args = new Bundle();

        ApplySuccessFragment fragment = new ApplySuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_success, container, false);
        view.findViewById(R.id.btn_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be EmedicalCardApplyActivity, where
                // CertificationFragment stored the issue number after the apply request succeeded.
                EmedicalCardActivity.start(getActivity(), ((EmedicalCardApplyActivity) getActivity()).getIssueNo());
                getActivity().finish();
            }
        });
        return view;
    }
}
