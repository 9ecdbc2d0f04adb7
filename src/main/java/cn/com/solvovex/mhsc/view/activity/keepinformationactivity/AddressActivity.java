/*
 * Lets the user edit a mailing address and post it to the server. onCreate fills the text field
 * from the "address" extra, keeps functionId from the "functionId" extra, and adds a text watcher
 * that restyles the button as the field empties or fills. A click on the button runs submit, which
 * checks the network, builds a parameter map whose "jftype" entry depends on functionId, and posts
 * it to savePersonModifyUrl. Every response callback hands its UI work to the shared handler, and
 * an errorCode of "0" ends the screen with RESULT_OK so the caller can react.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改通讯地址
 */

public class AddressActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the address despite its name; its text becomes the "txdz" parameter in every request
	 * branch.
	 */
	EditText etLoginIdCard;
	private Button btnAddressOver;    //下一步
	/**
	 * Mirrors whether the address field has text; only the watcher sets it, and it is read at once
	 * to pick the button style.
	 */
	Boolean hasText = false;
	String debugTag = "Debug_" + AddressActivity.class.getSimpleName();
	private String functionId;
	/**
	 * Created with the activity, so it posts to the looper of the thread that built it; every
	 * callback below goes through it for toasts and finish.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_andress);
		TextView labelToolbarCenter = (TextView) findViewById(R.id.label_toolbar_center);
		labelToolbarCenter.setText(getResources().getString(R.string.lable_txlxdza));
		btnAddressOver = (Button) findViewById(R.id.btn_address_over);
		btnAddressOver.setOnClickListener(this);
		etLoginIdCard = (EditText) findViewById(R.id.et_login_IDcard);
		Intent intent = getIntent();
		String address = intent.getStringExtra("address");
		functionId = intent.getStringExtra("functionId");
		// A missing or empty extra leaves the field as the layout defines it; the watcher is added
		// only afterwards, so this prefill never restyles the button.
		if (!ValidationUtils.isEmptyOrNull(address)) {
			etLoginIdCard.setText(address);
		}
		etLoginIdCard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Only the button's look changes here: pressed drawable and accent text when there
				// is text, normal drawable and gray text when empty; the click listener is not
				// touched, so a click still reaches submit with an empty field.
				if (TextUtils.isEmpty(etLoginIdCard.getText())) {
					hasText = false;
				} else {
					hasText = true;
				}
				if (hasText) {
					btnAddressOver.setBackgroundResource(R.drawable.btn_nextstep_pressed);
					btnAddressOver.setTextColor(getResources().getColor(R.color.colorAccent));

				} else {
					btnAddressOver.setBackgroundResource(R.drawable.btn_nextstep_normal);
					btnAddressOver.setTextColor(getResources().getColor(R.color.thingray));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_address_over) {
			submit();
		}
	}

	/**
	 * Three functionId cases plus null choose the map: "F01002" adds jftype "medi", "3716F01030"
	 * adds jftype "aged", and any other value or null sends only ryid and txdz. For example, with
	 * functionId null and the text "No. 5 Road", the request posts ryid from the stored login and
	 * txdz "No. 5 Road".
	 */
	private void submit() {


		// Checked before any store read or request, so with no network only a toast appears and
		// nothing is sent.
		if (!SystemUtils.isNetworkAvailable(AddressActivity.this)) {
			Toast.makeText(AddressActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}
		// functionId is null when the launching intent had no such extra; that case goes to the
		// final else, which builds the same map as the unmatched-id branch.
		if (functionId != null) {
			if (functionId.equals("F01002")) {

				// ryid comes from the saved login; a second UserLoginStore instance supplies the
				// values written to the warning log.
				String ryid = new UserLoginStore(getApplicationContext()).getRyid();
				UserLoginStore userStore = new UserLoginStore(getApplicationContext());
				Map paramMap = new HashMap();
				paramMap.put("jftype", "medi");
				paramMap.put("ryid", ryid);
				paramMap.put("txdz", etLoginIdCard.getText().toString());
				DebugLog.logWarning(debugTag, userStore.getIdcard() + "--" + userStore.getYzbm() + "--" + userStore.getYzbm() + "--" + userStore.getIland());
				//保存个人信息
				HttpRequestManager
						.getInstanceForActivity(AddressActivity.this)
						.postWithTag(AddressActivity.this, true, BaseApplication.savePersonModifyUrl, paramMap, new HttpRequestManager.HttpCallback() {

							// Transport failure; the toast is posted through handler rather than
							// shown directly, so it runs on the handler's looper whatever thread
							// calls back.
							@Override
							public void onFailure(Call call, Exception e, int id) {
								DebugLog.logDebug(debugTag, "onError:");
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(AddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
									}
								});
							}

							@Override
							public void onComplete() {
								// Only logs; no screen state depends on this callback.
								DebugLog.logDebug(debugTag, "onErrorStartLoginActivity:");
							}

							@Override
							public void onResponse2(String response) {
								// If "errorCode" or "errorText" is missing, getString throws. The
								// network error message is shown, and the screen stays open.
								try {
									JSONObject jsonObject = new JSONObject(response);
									String errorCode = jsonObject.getString("errorCode");
									final String errorText = jsonObject.optString("errorText");
									// errorCode is compared as text, so any other value, for
									// example "1", shows errorText in a toast and keeps the screen
									// open.
									if ("0".equals(errorCode)) {
										handler.post(new Runnable() {
											@Override
											public void run() {
												// The result is set before finish so the caller's
												// onActivityResult receives RESULT_OK.
												AddressActivity.this.setResult(RESULT_OK);
												AddressActivity.this.finish();
											}
										});
									} else {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(AddressActivity.this, errorText, Toast.LENGTH_SHORT).show();
											}
										});
									}
								} catch (JSONException e) {
									e.printStackTrace();
									// Malformed JSON ends here and gets the same net_error toast
									// as a transport failure; the screen stays open for another
									// try.
									showResponseError();
								}
							}

							@Override
							public void onCancel() {
							}

						});
			} else if (functionId.equals("3716F01030")) {

				// Same flow as the "F01002" branch; only jftype differs, set to "aged".
				String ryid = new UserLoginStore(getApplicationContext()).getRyid();
				UserLoginStore userStore = new UserLoginStore(getApplicationContext());
				Map paramMap = new HashMap();
				paramMap.put("jftype", "aged");
				paramMap.put("ryid", ryid);
				paramMap.put("txdz", etLoginIdCard.getText().toString());
				DebugLog.logWarning(debugTag, userStore.getIdcard() + "--" + userStore.getYzbm() + "--" + userStore.getYzbm() + "--" + userStore.getIland());
				//保存个人信息
				HttpRequestManager
						.getInstanceForActivity(AddressActivity.this)
						.postWithTag(AddressActivity.this, true, BaseApplication.savePersonModifyUrl, paramMap, new HttpRequestManager.HttpCallback() {

							@Override
							public void onFailure(Call call, Exception e, int id) {
								DebugLog.logDebug(debugTag, "onError:");
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(AddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
									}
								});
							}

							@Override
							public void onComplete() {
								DebugLog.logDebug(debugTag, "onErrorStartLoginActivity:");
							}

							@Override
							public void onResponse2(String response) {
								// errorCode is read with getString, so a missing key throws and
								// reaches the catch; errorText uses optString, so a missing key
								// gives an empty toast text instead of an exception.
								try {
									JSONObject jsonObject = new JSONObject(response);
									String errorCode = jsonObject.getString("errorCode");
									final String errorText = jsonObject.optString("errorText");
									if ("0".equals(errorCode)) {
										handler.post(new Runnable() {
											@Override
											public void run() {
												AddressActivity.this.setResult(RESULT_OK);
												AddressActivity.this.finish();
											}
										});
									} else {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(AddressActivity.this, errorText, Toast.LENGTH_SHORT).show();
											}
										});
									}
								} catch (JSONException e) {
									e.printStackTrace();
									showResponseError();
								}
							}

							@Override
							public void onCancel() {
							}

						});
			} else {
				// Any functionId other than the two above: no jftype entry is sent.
				String ryid = new UserLoginStore(getApplicationContext()).getRyid();
				UserLoginStore userStore = new UserLoginStore(getApplicationContext());
				Map paramMap = new HashMap();
				paramMap.put("ryid", ryid);
				paramMap.put("txdz", etLoginIdCard.getText().toString());
				DebugLog.logWarning(debugTag, userStore.getIdcard() + "--" + userStore.getYzbm() + "--" + userStore.getYzbm() + "--" + userStore.getIland());
				//保存个人信息
				HttpRequestManager
						.getInstanceForActivity(AddressActivity.this)
						.postWithTag(AddressActivity.this, true, BaseApplication.savePersonModifyUrl, paramMap, new HttpRequestManager.HttpCallback() {

							@Override
							public void onFailure(Call call, Exception e, int id) {
								DebugLog.logDebug(debugTag, "onError:");
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(AddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
									}
								});
							}

							@Override
							public void onComplete() {
								DebugLog.logDebug(debugTag, "onErrorStartLoginActivity:");
							}

							@Override
							public void onResponse2(String response) {
								try {
									JSONObject jsonObject = new JSONObject(response);
									String errorCode = jsonObject.getString("errorCode");
									final String errorText = jsonObject.optString("errorText");
									if ("0".equals(errorCode)) {
										handler.post(new Runnable() {
											@Override
											public void run() {
												AddressActivity.this.setResult(RESULT_OK);
												AddressActivity.this.finish();
											}
										});
									} else {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(AddressActivity.this, errorText, Toast.LENGTH_SHORT).show();
											}
										});
									}
								} catch (JSONException e) {
									e.printStackTrace();
									showResponseError();
								}
							}

							@Override
							public void onCancel() {
							}

						});
			}
		} else {
			// No functionId extra: same map and callbacks as the branch just above.
			String ryid = new UserLoginStore(getApplicationContext()).getRyid();
			UserLoginStore userStore = new UserLoginStore(getApplicationContext());
			Map paramMap = new HashMap();
			paramMap.put("ryid", ryid);
			paramMap.put("txdz", etLoginIdCard.getText().toString());
			DebugLog.logWarning(debugTag, userStore.getIdcard() + "--" + userStore.getYzbm() + "--" + userStore.getYzbm() + "--" + userStore.getIland());
			//保存个人信息
			HttpRequestManager
					.getInstanceForActivity(AddressActivity.this)
					.postWithTag(AddressActivity.this, true, BaseApplication.savePersonModifyUrl, paramMap, new HttpRequestManager.HttpCallback() {

						@Override
						public void onFailure(Call call, Exception e, int id) {
							DebugLog.logDebug(debugTag, "onError:");
							handler.post(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(AddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
								}
							});
						}

						@Override
						public void onComplete() {
							DebugLog.logDebug(debugTag, "onErrorStartLoginActivity:");
						}

						@Override
						public void onResponse2(String response) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								String errorCode = jsonObject.getString("errorCode");
								final String errorText = jsonObject.optString("errorText");
								if ("0".equals(errorCode)) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											AddressActivity.this.setResult(RESULT_OK);
											AddressActivity.this.finish();
										}
									});
								} else {
									handler.post(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(AddressActivity.this, errorText, Toast.LENGTH_SHORT).show();
										}
									});
								}
							} catch (JSONException e) {
								e.printStackTrace();
								showResponseError();
							}
						}

						@Override
						public void onCancel() {
						}

					});
		}
	}

	/**
	 * Shared by the parse failures in each onResponse2; it posts through handler like the other
	 * callbacks.
	 */
	private void showResponseError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
