/*
 * Fragment that inflates the grade-choice layout, binds its four views with ButterKnife, and
 * forwards a tap on the next button to a ConfirmCallback. The host passes that callback in through
 * setListener. Without a listener the tap does nothing. initData dereferences goNextBtn, so it
 * relies on createView having bound the views first.
 */
package cn.com.solvovex.mhsc.view.fragment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.confirm.ConfirmCallback;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class ChoiceGradeFragment extends BaseFragment {
    private static final String TAG = ChoiceGradeFragment.class.getSimpleName();
    @BindView(R.id.tv_label_name)
    TextView nameLabelTxt;
    @BindView(R.id.tv_label_sndjf)
    TextView sndjfLabelTxt;
    @BindView(R.id.tv_hint_content)
    TextView hintContentTxt;
    @BindView(R.id.btn_goNext)
    Button goNextBtn;
    ConfirmCallback listener;

    public static ChoiceGradeFragment newInstance() {
        return new ChoiceGradeFragment();
    }


    @Override
    protected void initData() {
        goNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The value 16 is fixed here and does not depend on any view state.
                    listener.onSelect(16);
                }
            }
        });
    }

    @Override
    protected View createView() {
        // Inflates with no parent, so the root layout parameters in the XML are not applied to the
        // returned view.
        View view = View.inflate(attachedActivity, R.layout.fragment_choice_grade, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The click handler reads this field on every tap, so a callback set or replaced after
     * initData still takes effect on the next click.
     */
    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
