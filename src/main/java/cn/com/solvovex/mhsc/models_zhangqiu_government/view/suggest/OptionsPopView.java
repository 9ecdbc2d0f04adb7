/*
 * A part-shadow XPopup built from dialog_suggest that holds two radio groups: channel, with three
 * buttons, and type, with eight. onCreate collects the buttons into ordered lists. Confirm maps
 * each group's checked button id back to its list index and reports the pair through
 * OnOptionsConfirmListener before dismissing; cancel only dismisses. selectOptions checks buttons
 * by index, so it must run after onCreate has filled the lists, or get throws
 * IndexOutOfBoundsException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.solvovex.mhsc.R;

import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPopView extends PartShadowPopupView {
    private OnOptionsConfirmListener listener;
    /**
     * The order of each list defines the index values that callers receive; index 0 is the first
     * button added in onCreate.
     */
    private List<RadioButton> channelButtons = new ArrayList<>();
    private List<RadioButton> typeButtons = new ArrayList<>();
    private RadioGroup channelGroup, typeGroup;
    /**
     * These hold the last confirmed or selected indices; they stay unchanged when a group has no
     * checked button.
     */
    private int channelIndex, typeIndex;

    public OptionsPopView(@NonNull Context context) {
        super(context);
    }

    public void selectOptions(int channelIndex, int typeIndex) {
        this.channelIndex = channelIndex;
        this.typeIndex = typeIndex;

        // channelIndex must be 0 to 2 and typeIndex 0 to 7, matching the list sizes.
        this.channelButtons.get(channelIndex).setChecked(true);
        this.typeButtons.get(typeIndex).setChecked(true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RadioButton channelType1 = findViewById(R.id.rb_channel_all);
        RadioButton channelType2 = findViewById(R.id.rb_wechat);
        RadioButton channelType3 = findViewById(R.id.rb_app);
        channelButtons.add(channelType1);
        channelButtons.add(channelType2);
        channelButtons.add(channelType3);

        RadioButton typeType1 = findViewById(R.id.rb_type_all);
        RadioButton typeType2 = findViewById(R.id.rb_ts);
        RadioButton typeType3 = findViewById(R.id.rb_jy);
        RadioButton typeType4 = findViewById(R.id.rb_by);
        RadioButton typeType5 = findViewById(R.id.rb_zx);
        RadioButton typeType6 = findViewById(R.id.rb_jzxx);
        RadioButton typeType7 = findViewById(R.id.rb_zxjl);
        RadioButton typeType8 = findViewById(R.id.rb_tsjy);
        typeButtons.add(typeType1);
        typeButtons.add(typeType2);
        typeButtons.add(typeType3);
        typeButtons.add(typeType4);
        typeButtons.add(typeType5);
        typeButtons.add(typeType6);
        // rb_tsjy is added before rb_zxjl, so type index 6 means rb_tsjy and index 7 means
        // rb_zxjl; changing this order changes what the indices mean.
        typeButtons.add(typeType8);
        typeButtons.add(typeType7);

        channelGroup = findViewById(R.id.rg_channel);
        typeGroup = findViewById(R.id.rg_type);

        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPopView.this.dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so no id matches and
                // the old index is kept; with rb_app checked, channelIndex becomes 2.
                for (int i = 0; i < channelButtons.size(); i++) {
                    if (channelButtons.get(i).getId() == channelGroup.getCheckedRadioButtonId()) {
                        channelIndex = i;
                    }
                }
                for (int i = 0; i < typeButtons.size(); i++) {
                    if (typeButtons.get(i).getId() == typeGroup.getCheckedRadioButtonId()) {
                        typeIndex = i;
                    }
                }
                // The listener is optional; without one, confirm only records the indices and
                // dismisses.
                if (listener != null) {
                    listener.onConfirm(channelIndex, typeIndex);
                }
                OptionsPopView.this.dismiss();
            }
        });
    }

    public void setListener(OnOptionsConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_suggest;
    }

    public interface OnOptionsConfirmListener {
        void onConfirm(int channelIndex, int typeIndex);
    }
}
