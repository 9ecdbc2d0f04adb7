/*
 * Full-screen web page container. onCreate inflates the layout and calls initView, which wires the
 * back and close buttons, passes the web view to WebViewInit and loads the "url" extra. The
 * IWebContainer callbacks drive the UI: progress updates the bar, the page title fills the title
 * text, and each finished page re-checks whether the close button should show. Back moves through
 * the web history first; closing, or pressing back on the first page, finishes with RESULT_OK and
 * an empty Intent. The location listener is unregistered on destroy.
 */
package cn.com.solvovex.pandora.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.pandora.AndroidBugForEditText;
import cn.com.solvovex.pandora.R;
import cn.com.solvovex.pandora.javascript.webview.IWebContainer;
import cn.com.solvovex.pandora.javascript.webview.LoadingView;
import cn.com.solvovex.pandora.javascript.webview.WebViewInit;
import cn.com.solvovex.pandora.utils.LocationUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PandoraWebActivity extends AppCompatActivity implements IWebContainer {

	private RelativeLayout toolbar;
	private LinearLayout backLayout;
	private TextView titleTv;
	private TextView closeTv;
	private WebView webView;
	private ProgressBar loadingPb;
	private LinearLayout failLayout;
	private WebViewInit init;
	private DefaultLoadingView defaultLoadingView;

	/**
	 * The close button shows only while the web history has a page to go back to; onPageFinish
	 * calls this check after every load.
	 */
	private void detectAndChangeCloseVisibility() {
		if (webView.canGoBack()) {
			if (closeTv.getVisibility() != View.VISIBLE) closeTv.setVisibility(View.VISIBLE);
		} else {
			if (closeTv.getVisibility() == View.VISIBLE) closeTv.setVisibility(View.GONE);
		}
	}

	private void initView() {
		// WebViewInit is constructed with this activity, before the views are looked up.
		init = new WebViewInit(this);
		toolbar = (RelativeLayout) findViewById(R.id.layout_tool_bar);
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		webView = (WebView) findViewById(R.id.web_view);
		loadingPb = (ProgressBar) findViewById(R.id.pb_loading);
		titleTv = (TextView) findViewById(R.id.tv_title);
		closeTv = (TextView) findViewById(R.id.tv_close);
		closeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCloseClick();
			}
		});
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// Setup runs before loadUrl so the first request already uses the configured web view.
		init.init(webView);

		try {
			// setAllowUniversalAccessFromFileURLs exists from API 16 on and is called by
			// reflection with false. Any reflection failure is printed, and the page still loads.
			if (Build.VERSION.SDK_INT >= 16) {
				Class<?> clazz = webView.getSettings().getClass();
				Method method = clazz.getMethod(
						"setAllowUniversalAccessFromFileURLs", boolean.class);//利用反射禁止从本地文件跨域访问
				if (method != null) {
					method.invoke(webView.getSettings(), false);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		webView.loadUrl(url);
	}

	public void onCloseClick() {
		setResult();
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back steps through the web history while it can; it finishes the activity only from the
		// first page.
		if (webView.canGoBack()) webView.goBack();
		else {
			setResult();
			finish();
		}
	}

	private void setResult() {
		// Both exit paths report RESULT_OK with an empty Intent, so the caller cannot tell close
		// from back.
		setResult(Activity.RESULT_OK, new Intent());
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.padora_activity_web);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		AndroidBugForEditText.assistActivity(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, while the activity is still valid.
		LocationUtils.unregister();
		super.onDestroy();
	}

	@Override
	public void showToolbar() {
		toolbar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideToolbar() {
		toolbar.setVisibility(View.GONE);
	}

	@Override
	public void onProgressChanged(int progress) {
		// Below 100 the bar is shown and updated; at 100 it is hidden without setting the value,
		// so a progress of 100 hides the bar.
		if (progress < 100) {
			loadingPb.setProgress(progress);
			if (loadingPb.getVisibility() != View.VISIBLE) loadingPb.setVisibility(View.VISIBLE);
		} else {
			if (loadingPb.getVisibility() == View.VISIBLE) loadingPb.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedTitle(String title) {
		titleTv.setText(title);
	}

	@Override
	public void onPageStarted(WebView data, String url, Bitmap bitmap) {

	}

	@Override
	public void onPageFinish(String url) {
		detectAndChangeCloseVisibility();
	}


	/**
	 * Maps LoadingView's progress and visibility hooks onto the same progress bar that
	 * onProgressChanged drives.
	 */
	class DefaultLoadingView extends LoadingView {

		@Override
		protected void onProgress(int progress) {
			loadingPb.setProgress(progress);
		}

		@Override
		protected void setVisible() {
			loadingPb.setVisibility(View.VISIBLE);
		}

		@Override
		protected void setGone() {
			loadingPb.setVisibility(View.GONE);
		}

		@Override
		protected void setInvisible() {
			loadingPb.setVisibility(View.INVISIBLE);
		}
	}

	@NonNull
	protected LoadingView loadingView() {
		// Created on first request and then reused, so every caller gets the same instance.
		if (defaultLoadingView == null) defaultLoadingView = new DefaultLoadingView();
		return defaultLoadingView;
	}

	/**
	 * Requires initView to have run; before that webView is null.
	 */
	protected void setUrl(String url) {
		webView.loadUrl(url);
	}
}
