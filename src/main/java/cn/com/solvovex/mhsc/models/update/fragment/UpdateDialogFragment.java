/*
 * Shows a new-version dialog built from four arguments that are set in newInstance and read back
 * in onCreate. In a forced update the dialog can't be cancelled, the cancel and close controls are
 * hidden, and the back key finishes the host activity; otherwise both controls dismiss it. Tapping
 * update starts UpdateService with the version, the URL and the force flag, and locks the button.
 * It closes the dialog only when the update is optional.
 */
package cn.com.solvovex.mhsc.models.update.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.update.service.UpdateService;

/**
 * 新版本提示：显示版本号和更新说明，更新时由UpdateService下载安装包。强制更新时不能取消。
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * Bound by ButterKnife in onCreateView; these are null before that call.
     */
    @BindView(R.id.iv_close)
    ImageView closeImg;
    @BindView(R.id.tv_update)
    TextView updateTV;
    @BindView(R.id.tv_cancel)
    TextView canelTV;
    @BindView(R.id.tv_version)
    TextView versionTV;
    @BindView(R.id.tv_tips)
    TextView tipTV;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_content_detail)
    TextView tv_content_detail;

    private boolean force;
    private String version;
    private String url;
    private String text;

    /**
     * @param force   强制更新
     * @param version 最新版本号
     * @param url     安装包地址
     * @param text    更新说明
     */
    public static UpdateDialogFragment newInstance(Activity activity, boolean force, String version, String url, String text) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("force", force);
        args.putString("version", version);
        args.putString("url", url);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        force = args.getBoolean("force");
        version = args.getString("version");
        url = args.getString("url");
        text = args.getString("text");
        // Being non-cancelable blocks back-key and outside-touch dismissal in the forced case.
        setCancelable(!force);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (force) {
            // the back key leaves the app instead of skipping the update
            dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(android.content.DialogInterface d, int keyCode, KeyEvent event) {
                    // Finishing only on ACTION_UP means one press finishes the activity once, not
                    // on both the down and the up event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().finish();
                    }
                    // Returning true for both down and up consumes the back key, so the dialog
                    // itself never handles it.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_dialog, container, false);
        ButterKnife.bind(this, view);
        // A null version shows just V.
        versionTV.setText("V" + (version == null ? "" : version));
        tv_content_title.setText("更新内容");
        tv_content_detail.setText(text);
        tipTV.setText(force ? "当前版本已停止使用，请更新后使用" : "发现新版本");
        canelTV.setVisibility(force ? View.GONE : View.VISIBLE);
        closeImg.setVisibility(force ? View.GONE : View.VISIBLE);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss-allowing dismiss avoids an exception if the click lands after the
                // host's state was saved.
                dismissAllowingStateLoss();
            }
        };
        canelTV.setOnClickListener(dismiss);
        closeImg.setOnClickListener(dismiss);
        updateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdateService.class);
                // The service receives the force flag under the key isForceUpdate, not force.
                intent.putExtra("isForceUpdate", force);
                intent.putExtra("version", version);
                intent.putExtra("url", url);
                getActivity().startService(intent);
                updateTV.setText("正在下载...");
                // Disabled so repeated taps can't start the service again while the forced dialog
                // stays open.
                updateTV.setEnabled(false);
                // A forced update leaves the dialog open, with the disabled 正在下载... button.
                if (!force) {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }
}
