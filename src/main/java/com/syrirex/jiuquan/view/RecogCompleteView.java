/*
 * A RelativeLayout that inflates a recognition-result screen into itself and shows success,
 * failure or capture-failure panels on request. The constructor builds the view tree and init
 * looks up the child views and attaches click handlers to the confirm, retry and back views. These
 * handlers forward to a RecogCompleteInterface given later through setEvent. showResult picks
 * which panels to reveal and which text view receives the message. It only ever makes views
 * visible and never hides any, so calling it twice with different codes leaves both sets of panels
 * showing.
 */
package com.syrirex.jiuquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrirex.android.uitls.MResource;

public class RecogCompleteView extends RelativeLayout {
    RelativeLayout rl_top;
    LinearLayout ll_top_back;
    LinearLayout ll_result_succuss;
    LinearLayout ll_result_failed;
    LinearLayout ll_collect_fail;
    LinearLayout btn_group_success;
    LinearLayout btn_group_failed;
    ImageView ivComplete;//识别成功
    ImageView ivAgain;
    TextView tv_result_tip2;
    TextView tv_alive_failMsg;
    TextView okShow;
    RecogCompleteInterface mCompleteInterface;//识别结果回调对象

    public RecogCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's views become children of this view and inflate
        // returns this view, so the later lookups search this view's own tree.
        View layoutView = mInflater.inflate(MResource.getIdByName(context, "layout", "aeye_result_view"), this, true);
        init(context, layoutView);
    }

    /**
     * 初始化控件
     */
    private void init(Context context, View layoutView) {
        rl_top = layoutView.findViewById(MResource.getIdByName(context, "id", "rl_top_bar"));
        ll_top_back = layoutView.findViewById(MResource.getIdByName(context, "id", "ll_top_back"));
        ll_result_succuss = layoutView.findViewById(MResource.getIdByName(context, "id", "ll_result_succuss"));
        ll_result_failed = layoutView.findViewById(MResource.getIdByName(context, "id", "ll_result_failed"));
        btn_group_success = layoutView.findViewById(MResource.getIdByName(context, "id", "btn_group_success"));
        btn_group_failed = layoutView.findViewById(MResource.getIdByName(context, "id", "btn_group_failed"));

        ll_collect_fail = layoutView.findViewById(MResource.getIdByName(context, "id", "ll_collect_fail"));
        ivComplete = layoutView.findViewById(MResource.getIdByName(context, "id", "btn_result_succed"));
        ivAgain = layoutView.findViewById(MResource.getIdByName(context, "id", "btn_result_again"));
        tv_result_tip2 = layoutView.findViewById(MResource.getIdByName(context, "id", "tv_result_tip2"));
        tv_alive_failMsg = layoutView.findViewById(MResource.getIdByName(context, "id", "tv_alive_failMsg"));
        okShow = layoutView.findViewById(MResource.getIdByName(context, "id", "okShow"));
        // The handlers read mCompleteInterface at click time, so setEvent may be called after
        // construction; without it, taps do nothing.
        ivComplete.setOnClickListener(new OnClickListener() {    //识别完成事件回调
            public void onClick(View view) {
                if (mCompleteInterface != null) {
                    mCompleteInterface.onCompleteRecog();
                }
            }
        });

        ivAgain.setOnClickListener(new OnClickListener() {    //重新识别回调事件
            @Override
            public void onClick(View v) {
                if (mCompleteInterface != null) {
                    mCompleteInterface.onAgain();
                }
            }
        });

        ll_top_back.setOnClickListener(new OnClickListener() {    //返回
            @Override
            public void onClick(View v) {
                if (mCompleteInterface != null) {
                    mCompleteInterface.onBack();
                }
            }
        });
    }

    /**
     * 识别结果
     *
     * @param succuss    结果类型：0 失败，1 成功，2 采集失败，其他为失败并显示提示
     * @param failedText 提示文字
     */
    public void showResult(int succuss, String failedText) {
        // The top bar is shown in every case. Code 0 reveals the failure panel and ignores
        // failedText. Code 1 puts the text in okShow. Code 2 puts it in tv_alive_failMsg.
        switch (succuss) {
            case 0:ll_result_failed.setVisibility(View.VISIBLE);
                btn_group_failed.setVisibility(View.VISIBLE);
                rl_top.setVisibility(View.VISIBLE);
                break;
            case 1:rl_top.setVisibility(View.VISIBLE);
                ll_result_succuss.setVisibility(View.VISIBLE);
                btn_group_success.setVisibility(View.VISIBLE);
                okShow.setText(failedText);
                break;
            case 2:rl_top.setVisibility(View.VISIBLE);
                btn_group_failed.setVisibility(View.VISIBLE);
                ll_collect_fail.setVisibility(View.VISIBLE);
                tv_alive_failMsg.setText(failedText);
                break;
            // Any other code, for example 3 or -1, behaves like 0 but also writes failedText into
            // tv_result_tip2.
            default:rl_top.setVisibility(View.VISIBLE);
                ll_result_failed.setVisibility(View.VISIBLE);
                btn_group_failed.setVisibility(View.VISIBLE);
                tv_result_tip2.setText(failedText);
                break;
        }
    }

    /**
     * Shows only the top bar, without any result panel.
     */
    public void showTitle() {
        rl_top.setVisibility(View.VISIBLE);
    }

    public void setEvent(RecogCompleteInterface event) {
        mCompleteInterface = event;
    }
}
