/*
 * Shows a stop-service notice as a centered dialog sized to 80% of the screen, which the user
 * cannot dismiss by touching outside it or by pressing back. ButterKnife binds the views in
 * onCreateView. The button is wired in onViewCreated. The window size and background are applied
 * in onStart, once the dialog exists. A tap on the button only forwards to the ClickListener given
 * to setListener; nothing in this class dismisses the dialog, so that listener has to.
 */
package cn.com.solvovex.mhsc.models_weihai;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;

public class StopServiceNoticeFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Null until setListener is called; a tap with no listener set does nothing.
     */
    private ClickListener listener;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_image_title) TextView tv_image_title;
    @BindView(R.id.image_code) ImageView image_code;
    @BindView(R.id.tv_publish) TextView tv_publish;
    @BindView(R.id.tv_publish_time) TextView tv_publish_time;
    @BindView(R.id.btn_know) Button btn_know;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static StopServiceNoticeFragment newInstance(){
        Bundle args = new Bundle();

        StopServiceNoticeFragment fragment = new StopServiceNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener != null)listener.onClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stop_service_notice, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整大小
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false); // 外部点击不取消
        getDialog().setCancelable(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        int h = getContext().getResources().getDisplayMetrics().heightPixels;
        // The compound assignment narrows the result back to int by truncation, so a height of
        // 1920 pixels becomes 1536.
        h *= 0.8;
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        // Width is truncated the same way, so 1080 pixels becomes 864.
        w *= 0.8;
        lp.gravity = Gravity.CENTER;
        lp.width = w;
        lp.height = h;
        window.setAttributes(lp);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btn_know.setOnClickListener(this);
        // Under the ziBo flavor the image title and the image are set to GONE, so they take no
        // layout space.
        if(Flavor.ziBo.match()) {
            tv_image_title.setVisibility(View.GONE);
            image_code.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the acknowledge button; it receives no view and no arguments.
     */
    public interface ClickListener {
        void onClick();
    }
}
