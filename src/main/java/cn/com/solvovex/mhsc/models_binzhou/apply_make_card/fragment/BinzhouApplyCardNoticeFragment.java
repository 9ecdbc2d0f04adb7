/*
 * A dialog that cannot be cancelled fetches an HTML notice from the server and shows it above
 * cancel and confirm buttons. requestNotice posts a fixed template key to the notice endpoint.
 * onActivityCreated calls it without a progress dialog and renders the "mbnr" field of the JSON
 * reply into textView. onStart sizes the window to 80% of the screen width, centred, on a
 * transparent background. Button taps are only passed on to the NoticeListener set by the caller,
 * and the fragment does not dismiss itself.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.DisplayMetrics;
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

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class BinzhouApplyCardNoticeFragment extends DialogFragment {

    @BindView(R.id.main_content)
    TextView textView;

    /**
     * Set by newInstance rather than kept in the arguments Bundle, so a fragment recreated by the
     * framework starts with it null; onActivityCreated then falls back to the host activity when
     * that is a BaseActivity.
     */
    public BaseActivity activity;

    /**
     * Builds the dialog with empty arguments and keeps the given activity for the notice request.
     */
    public static BinzhouApplyCardNoticeFragment newInstance(BaseActivity activity) {
        Bundle args = new Bundle();
        BinzhouApplyCardNoticeFragment fragment = new BinzhouApplyCardNoticeFragment();
        fragment.setArguments(args);
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Static, so the notice can be fetched without showing the dialog. showDialog switches the
     * request's progress dialog on or off, and the reply goes straight to the caller's listener.
     */
    public static void requestNotice(BaseActivity activity, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryWxtsByMbbh";
        HashMap<String, String> params = new HashMap<>();
        params.put("mbbh", "bzzksqwxts");
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.setShowDialog(showDialog);
        httpRequestManager.post(url, params, listener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null && getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }

        // Fetched each time the activity is created, with no progress dialog. The error callback
        // does nothing, so the text view keeps its inflated content.
        requestNotice(activity, false, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The reply is JSON whose "mbnr" string holds HTML. A parse failure is only
                    // printed, which leaves the text unchanged.
                    DataObject dataObject = DataObject.parseJSON(data);
                    String html = dataObject.getString("mbnr");

                    textView.setText(Html.fromHtml(html));
                } catch (AppException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binzhou_apply_card_notice, container, true);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. Both outside touches and the back key are blocked, so closing the
        // dialog is left to whatever the listener does.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // 80% of the screen width, truncated to whole pixels; for example, 1080 px gives 864 px.
        int width = (int) (dm.widthPixels * 0.8);

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width;

        window.setAttributes(layoutParams);
        // Replaces the default dialog window background with a transparent one.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null)
                    listener.onCancelClick();

                break;
            case R.id.tv_confirm:
                if (listener != null)
                    listener.onConfirmClick();
                break;
        }
    }

    /**
     * A plain field, so it is not carried over when the framework recreates the fragment.
     */
    private NoticeListener listener;

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

    public interface NoticeListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
