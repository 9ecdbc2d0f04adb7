/*
 * Dialog that uploads one file and shows its progress. startUpload swaps OkHttpUtils' shared
 * client for one with 300-second timeouts, then posts the file as multipart field "file" along
 * with the given params, tagged with this fragment. Progress fills the bar from 0 to 100 and an
 * error shows its message. On success it shows a toast, finishes the host activity and dismisses
 * the dialog. Cancelling the dialog cancels the request through the same tag.
 */
package cn.com.solvovex.pandora.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.solvovex.pandora.R;

import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class UploadFragment extends DialogFragment {

	private NumberProgressBar pb;
	private TextView tvStatus;

	public static UploadFragment newInstance() {
		Bundle args = new Bundle();
		UploadFragment fragment = new UploadFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The tag matches tag(this) in startUpload, so only this dialog's request is cancelled.
		OkHttpUtils.getInstance().cancelTag(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_progress, container, false);
		pb = view.findViewById(R.id.progress_bar);
		tvStatus = view.findViewById(R.id.tv_status);
		// Max 100 matches the fraction-times-100 values set in inProgress.
		pb.setMax(100);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		// A tap outside does not close the dialog, but back does, and that path reaches onCancel.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setCancelable(true);

		WindowManager.LayoutParams attributes = window.getAttributes();
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		final int gravity = Gravity.CENTER;
		attributes.gravity = gravity;
		// The dialog is 80% of the screen width, cut to int; for example, 1080 px gives 864.
		attributes.width = (int) (width * 0.8);
		window.setAttributes(attributes);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * The view must already be created, because the callbacks write to pb and tvStatus.
	 */
	public void startUpload(String url, File file, Map<String, String> params) {
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(300L, TimeUnit.SECONDS)
				.readTimeout(300L, TimeUnit.SECONDS)
				.writeTimeout(300L, TimeUnit.SECONDS)
				.build();
		// initClient replaces the client for every later OkHttpUtils call, not just this upload.
		OkHttpUtils.initClient(okHttpClient);
		OkHttpUtils.post()
				.addFile("file", file.getName(), file)
				.url(url)
				.params(params)
				.tag(this)
				.build()
				.execute(new Callback() {
					@Override
					public void inProgress(float progress, long total, int id) {
						// progress is a fraction from 0 to 1, so 0.42 becomes 42.
						pb.setProgress((int) (progress * 100));
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						// On error the dialog stays open and shows the exception message.
						tvStatus.setText(e.getMessage());
					}

					@Override
					public void onResponse(Object response, int id) {
						tvStatus.setText("上传完成");
						ToastUtils.showShort("上传完成");
						if (getActivity() != null)
							getActivity().finish();
						dismiss();
					}

					@Override
					public Object parseNetworkResponse(Response response, int id) throws Exception {
						// Returning null means the body is not read, and onResponse receives null.
						return null;
					}
				});
	}


}
