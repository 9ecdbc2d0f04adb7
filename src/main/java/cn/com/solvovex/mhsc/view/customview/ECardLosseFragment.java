/*
 * A dialog fragment that shows a text block fetched from the server and closes when either of its
 * two buttons is pressed. onCreateView binds the views and starts the request. The success
 * callback parses the JSON response and puts its mbnr value into tv_info. A failed parse only
 * prints the exception, and a request error leaves the view unchanged. onStart sizes the dialog
 * and turns off dismissal by back or outside touch.
 */
package cn.com.solvovex.mhsc.view.customview;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ECardLosseFragment extends DialogFragment{

    @BindView(R.id.tv_info)
    TextView tv_info;

    private BaseActivity activity;

    private void loadCardLossInfo(){
        activity = (BaseActivity) getActivity();
        // The request uses a fixed content key, and the callback writes into tv_info, so the view
        // must still be bound when the response arrives.
        CommonApi.requestContent(activity, "SBKGS/JG", false, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    String text = DataObject.parseJSON(jsonString).getString("mbnr");
                    tv_info.setText(text);
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String reason) {

            }
        });
    }



    public interface OnDialogClickListener{

    }




    /**
     * Both buttons only close the dialog, with no further action.
     */
    @OnClick(R.id.bt_positive)
    public void onVIewConfirmClick(){
        dismiss();
    }

    @OnClick(R.id.bt_nagtive)
    public void onVIewNetiveClick(){
        dismiss();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ecard_loss_popup, container, false);
        ButterKnife.bind(this, view);
        loadCardLossInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centred at 70% of the screen height and width, with a transparent window background so
        // only the inflated layout's own background shows.
        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width;
        layoutParams.height =height;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnClickListener(OnDialogClickListener listener){
    }
}
