/*
 * Face step of the application flow. Its only action is the next button, which asks the host
 * EmedicalCardApplyActivity to replace this step with the password-setting step. Nothing is sent
 * or stored here.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.solvovex.mhsc.R;

public class FaceFragment extends Fragment {

    public static FaceFragment newInstance() {
        // The arguments bundle is empty, and the fragment reads no input from it.
        Bundle args = new Bundle();

        FaceFragment fragment = new FaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept as a field, but used only to attach the click listener in onCreateView.
     */
    private Button nextButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_emedical, container, false);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        // The click handler casts getActivity, so the host must be EmedicalCardApplyActivity.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EmedicalCardApplyActivity) getActivity()).showSettingPwd();
            }
        });
        return view;
    }
}
