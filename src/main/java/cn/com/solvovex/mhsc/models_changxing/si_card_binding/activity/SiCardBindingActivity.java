/*
 * Shows the bound accounts returned by MediBindApi.queryMediBind in a RecyclerView. It lets the
 * user unbind one after confirming, and opens BindNewCardActivity to add one. The list and the
 * adapter share accountList, so every change to it is followed by a notify call. The add screen is
 * started with request 1000 and sets result 1001 when submitting, and onActivityResult reloads the
 * list only for that pair.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.business.medibind.api.MediBindApi;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.adapter.BindListAdapter;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.BindAccountBean;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.BindAccountListBean;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SiCardBindingActivity extends BaseActivity {

    private static final String TAG = "Debug_" + SiCardBindingActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btn_add)
    Button addBtn;

    /**
     * Shared with BindListAdapter; positions reported by the adapter index into this list.
     */
    private List<BindAccountBean> accountList = new ArrayList<>();
    private BindListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        initViews();
    }

    private void initViews() {
        // The adapter is created before loadBindAccounts, so the success callback has an adapter
        // to notify.
        adapter = new BindListAdapter(this, accountList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        loadBindAccounts();
        
        addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SiCardBindingActivity.this, BindNewCardActivity.class);
                intent.putExtra("title", getString(R.string.add_hospital_account));
                startActivityForResult(intent, 1000);
			}
		});

        adapter.setOnItemClickListener(new BindListAdapter.OnItemClickListener() {
            @Override
            public void onUnbindClick(final int position) {
                // account and position are captured now and used only after the server call
                // returns.
                final BindAccountBean account = accountList.get(position);
                if (account != null) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("sjid", account.getSjid());
                            CommonApi.unbindAccount(SiCardBindingActivity.this, params, true, new SimpleDealListener(){

                                @Override
                                public void onError(String message) {

                                    dialogAlert(message);
                                }

                                @Override
                                public void onSuccess(String jsonStr) {
                                    // Removes the captured object rather than removing by index,
                                    // while the notify call uses the captured position.
                                    accountList.remove(account);
                                    adapter.notifyItemRemoved(position);
                                }
                            });
                        }
                    };
                    
                    DialogUtils.createConfirmDialog(SiCardBindingActivity.this, "解除绑定?",
                            listener,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    ).create().show();
                }
            }
        });
    }

    /**
     * Drives the state layout: it shows loading first, then one of three outcomes. It shows an
     * error with a retry that calls this method again, an empty view, or the list. A null account
     * list counts as a server data error, while an empty one shows a toast and the empty view.
     */
    private void loadBindAccounts() {
        stateLayout.showLoading();
        MediBindApi.queryMediBind(this, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String jsonStr) {

                BindAccountListBean baBean = JsonBean.fromJson(jsonStr, BindAccountListBean.class);
                if (baBean.getDs() == null) {
                    stateLayout.showError("服务器数据有误！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadBindAccounts();
                        }
                    });
                } else {
                    if (baBean.getDs().isEmpty()) {
                        ToastUtils2.forActivity(SiCardBindingActivity.this).showShort("没有绑定的医保账户!");
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                        // Replaces the contents rather than appending, so reloading after a new
                        // binding does not duplicate rows.
                        accountList.clear();
                        accountList.addAll(baBean.getDs());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onException(@Nullable Exception e, String code, @Nullable String message) {
                stateLayout.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBindAccounts();
                    }
                });
            }

            @Override
            public void onError(String message, String code) {
                stateLayout.showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBindAccounts();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1000 is the request code used for BindNewCardActivity, and 1001 is the result it sets in
		// submitBinding. Any other pair, including a back press before submitting, leaves the list
		// as it is.
		if (requestCode == 1000 && resultCode == 1001) {
			loadBindAccounts();
		}
	}
}
