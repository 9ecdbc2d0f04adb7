/*
 * Fills a ViewFlipper with one row per message in HomePersonMessageData. Each row shows the
 * message text, and tapping it opens a detail dialog. The holder inflates module_message_tip, and
 * bindData adds rows to its flipper.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.ui.widget.message.dialog.MessageDetailDialog;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class NewMessageModule extends BaseViewModule<HomePersonMessageData, NewMessageModule.VH> {


    public NewMessageModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    protected void bindData(VH holder, HomePersonMessageData data) {
        // With exactly one message a single row is added and flipping is stopped so it stays put.
        // With zero messages the else branch runs its loop zero times and adds nothing.
        if (data.getTxxxds().size() == 1) {
            View convertView = View.inflate(context, R.layout.item_flipper, null);
            TextView tv1 = (TextView) convertView.findViewById(R.id.tv_banner1);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linearlayout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the whole message list, not only the tapped one.
                    new MessageDetailDialog(context, data.getTxxxds(), "").show("个人消息提醒");
                }
            });
            tv1.setText(data.getTxxxds().get(0).getMsg());
            holder.flipper.addView(convertView);
            holder.flipper.stopFlipping();
        }else {
            // One row per message, in list order; for example, three messages give three rows for
            // the flipper to cycle through.
            for (int i = 0; i < data.getTxxxds().size(); i++) {
                View convertView = View.inflate(context, R.layout.item_flipper, null);
                TextView tv1 = (TextView) convertView.findViewById(R.id.tv_banner1);
                LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linearlayout);
                tv1.setText(data.getTxxxds().get(i).getMsg());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row opens the same dialog with the full list, whichever row was
                        // tapped.
                        new MessageDetailDialog(context, data.getTxxxds(), "").show("个人消息提醒");
                    }
                });
                holder.flipper.addView(convertView);
            }
        }



    }

    /**
     * Holds the flipper that bindData fills.
     */
    static class VH extends ModuleViewHolder {

        @BindView(R.id.flipper)
        ViewFlipper flipper;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            // Scales the parent with AutoUtils.
            AutoUtils.autoSize(parent);


        }

        @Override
        protected int getLayoutId() {
            return R.layout.module_message_tip;
        }
    }
}
