/*
 * Lets the user edit the hkszd value and posts it with the stored ryid to
 * BaseApplication.savePersonModifyUrl. onCreate pre-fills the input from the "hkszd" extra, reads
 * "functionId" and adds a watcher that restyles the submit button. A button click runs
 * submitIsland, which checks the network, builds the parameter map for the current functionId and
 * posts it. A reply with errorCode "0" sets RESULT_OK and finishes, another code shows errorText,
 * and a failed request shows net_error; UI work from the callbacks is posted through handler.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IlandActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Assigned in onCreate and read by submitIsland and the watcher, so neither may run before
	 * onCreate has found the view.
	 */
	EditText hkszdInput;
	/**
	 * Recomputed from the input on every text change and read only inside the watcher.
	 */
	Boolean hasText = false;
    String tag=PhoneActivity.class.getSimpleName();
    private Button submitButton;
    /**
     * Holds the "functionId" extra, or null when the intent has none, which leads submitIsland to
     * its last branch.
     */
    private String functionId;
	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted from the
	 * HTTP callbacks run on the main thread.
	 */
	Handler handler=new Handler();

    /**
     * The four branches send the same request and differ only in the map. Example: functionId
     * "F01002" and input "X" give {jftype=medi, ryid=<stored ryid>, hkszd=X}; "3716F01030" gives
     * jftype=aged; any other id, or null, sends only ryid and hkszd.
     */
    private void submitIsland(){
        // Without a network the method shows a toast and returns before any map is built or
        // request sent.
        if(!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this,R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
		// The two known function ids also send their payment type ("jftype")
		if(functionId != null) {
			// Safe to call equals here because the enclosing check has ruled out a null
			// functionId.
			if (functionId.equals("F01002")) {
				String ryid = new UserLoginStore(getApplicationContext()).getRyid();
				UserLoginStore pi = new UserLoginStore(getApplicationContext());
				Map<String, String> map = new HashMap<>();
				map.put("jftype", "medi");
				map.put("ryid", ryid);
				// The text is sent as typed, with no trimming; the watcher only restyles the
				// button, so an empty value can also be submitted.
				map.put("hkszd", hkszdInput.getText().toString());
				DebugLog.logWarning(tag, pi.getIdcard() + "--" + pi.getYzbm() + "--" + pi.getYzbm() + "--" + pi.getIland());
				// The callback reports through onFailure or onResponse2; onCancel and onComplete
				// do nothing here.
				HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(), true, BaseApplication.savePersonModifyUrl, map, new HttpRequestManager.HttpCallback() {

					@Override
					public void onCancel() {

					}

					@Override
					public void onFailure(Call call, Exception e, int id) {
						// The toast goes through handler so that it is shown on the main thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onResponse2(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							// getString throws if errorCode is absent. A reply without errorText
							// is read with an empty text, so errorCode "0" still closes the
							// screen.
							String errorCode = jsonObject.getString("errorCode");
							String errorText = jsonObject.optString("errorText");
							// Comparing from the constant side keeps this false, not throwing, for
							// any other code string.
							if ("0".equals(errorCode)) {
								handler.post(new Runnable() {
									public void run() {
										// setResult must come before finish so the caller receives
										// RESULT_OK; no data intent is attached.
										setResult(RESULT_OK);
										finish();
									}
								});
							} else {
								handler.post(new Runnable() {
									public void run() {
										Toast.makeText(IlandActivity.this, errorText, Toast.LENGTH_SHORT).show();
									}
								});
							}
						} catch (JSONException e) {
							// A reply that cannot be parsed prints the stack trace and shows the
							// network error toast.
							e.printStackTrace();
							Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}else if (functionId.equals("3716F01030")){
                // Same request as the "F01002" branch, except that jftype is "aged".
                String ryid = new UserLoginStore(getApplicationContext()).getRyid();
                UserLoginStore pi = new UserLoginStore(getApplicationContext());
                Map<String, String> map = new HashMap<>();
                map.put("jftype", "aged");
                map.put("ryid", ryid);
                map.put("hkszd", hkszdInput.getText().toString());
                DebugLog.logWarning(tag, pi.getIdcard() + "--" + pi.getYzbm() + "--" + pi.getYzbm() + "--" + pi.getIland());
                HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(), true, BaseApplication.savePersonModifyUrl, map, new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResponse2(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String errorText = jsonObject.optString("errorText");
                            if ("0".equals(errorCode)) {
                                handler.post(new Runnable() {
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    public void run() {
                                        Toast.makeText(IlandActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {

				// A non-null functionId other than the two above sends only ryid and hkszd, with
				// no jftype.
				String ryid = new UserLoginStore(getApplicationContext()).getRyid();
				UserLoginStore pi = new UserLoginStore(getApplicationContext());
				Map<String, String> map = new HashMap<>();
				map.put("ryid", ryid);
				map.put("hkszd", hkszdInput.getText().toString());
				DebugLog.logWarning(tag, pi.getIdcard() + "--" + pi.getYzbm() + "--" + pi.getYzbm() + "--" + pi.getIland());
				HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(), true, BaseApplication.savePersonModifyUrl, map, new HttpRequestManager.HttpCallback() {

					@Override
					public void onCancel() {

					}

					@Override
					public void onFailure(Call call, Exception e, int id) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onResponse2(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String errorCode = jsonObject.getString("errorCode");
							String errorText = jsonObject.optString("errorText");
							if ("0".equals(errorCode)) {
								handler.post(new Runnable() {
									public void run() {
										setResult(RESULT_OK);
										finish();
									}
								});
							} else {
								handler.post(new Runnable() {
									public void run() {
										Toast.makeText(IlandActivity.this, errorText, Toast.LENGTH_SHORT).show();
									}
								});
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}else {

			// No functionId extra: the request matches the branch for an unknown id.
			String ryid = new UserLoginStore(getApplicationContext()).getRyid();
			UserLoginStore pi = new UserLoginStore(getApplicationContext());
			Map<String, String> map = new HashMap<>();
			map.put("ryid", ryid);
			map.put("hkszd", hkszdInput.getText().toString());
			DebugLog.logWarning(tag, pi.getIdcard() + "--" + pi.getYzbm() + "--" + pi.getYzbm() + "--" + pi.getIland());
			HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(), true, BaseApplication.savePersonModifyUrl, map, new HttpRequestManager.HttpCallback() {

				@Override
				public void onCancel() {

				}

				@Override
				public void onFailure(Call call, Exception e, int id) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
						}
					});
				}

				@Override
				public void onComplete() {
				}

				@Override
				public void onResponse2(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						String errorCode = jsonObject.getString("errorCode");
						String errorText = jsonObject.optString("errorText");
						if ("0".equals(errorCode)) {
							handler.post(new Runnable() {
								public void run() {
									setResult(RESULT_OK);
									finish();
								}
							});
						} else {
							handler.post(new Runnable() {
								public void run() {
									Toast.makeText(IlandActivity.this, errorText, Toast.LENGTH_SHORT).show();
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(IlandActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
    }

	@Override
	public void onClick(View v) {
		// Only the submit button is handled; clicks from any other view id are ignored.
		switch (v.getId()) {
            case R.id.bt_over_island:
                submitIsland();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iland);
		((TextView) findViewById(R.id.label_toolbar_center)).setText(getResources().getString(R.string.lable_txhkszd));
        submitButton=(Button) findViewById(R.id.bt_over_island);
        submitButton.setOnClickListener(this);
        hkszdInput=(EditText) findViewById(R.id.et_hkszd_island);
        Intent in=getIntent();
        String hkszd=in.getStringExtra("hkszd");
		// Read once here; submitIsland uses this value for every later submit.
		functionId = in.getStringExtra("functionId");
        // Only a non-empty extra pre-fills the field. Because this runs before the watcher is
        // added, a pre-filled value leaves the button in its layout style until the first edit.
        if (!StringUtils2.isEmptyOrNull(hkszd)) {
            hkszdInput.setText(hkszd);
        }
        hkszdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input selects the normal background and grey text; any text selects the
                // pressed background and accent colour.
                if (hkszdInput.getText().toString().isEmpty())
                    hasText = false;
                else
                    hasText = true;
                if (hasText) {
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    submitButton.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    submitButton.setTextColor(getResources().getColor(R.color.thingray));
                }


            }

        });
	}

}
