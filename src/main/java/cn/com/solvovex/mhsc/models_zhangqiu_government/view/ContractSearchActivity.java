/*
 * Lets the user search contacts by keyword and open one result. The keyboard's search action hides
 * the keyboard and, for a non-blank trimmed keyword, calls searchContracts. Its success callback
 * parses the reply into a ContractList and refills the contracts list that the adapter shows.
 * Tapping a row opens ContractDetailActivity for that contact and closes this screen.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.ContractListAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class ContractSearchActivity extends BaseActivity {
    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, ContractSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_search);
        ButterKnife.bind(this);
        // The adapter is given the contracts list itself, so results must be changed inside that
        // list. Assigning a new list to the field would leave the adapter showing the old one.
        adapter = new ContractListAdapter(context, contracts, false);
        mListView.setAdapter(adapter);
        mListView.setTextFilterEnabled(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContractList.Contract contract = contracts.get(position);
                if (contract != null) {
                    ContractDetailActivity.launch(context, contract);
                    // Finishing after opening the detail means the back key from the detail screen
                    // skips this search screen.
                    finish();
                }

            }
        });

        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and get
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(et_keyword);
                    // Blank input, including spaces only, shows a toast instead of searching; a
                    // keyword such as "  abc " is sent as "abc".
                    if (TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                        ToastUtils2.showShortToast("请输入关键词");
                    } else {
                        searchContracts(et_keyword.getText().toString().trim());
                    }
                    // Returning true marks the search action as handled, so the editor adds no
                    // default handling of its own.
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void searchContracts(String s) {
        CommonApi.searchContract(this, true, s, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                ContractList contractList = JsonBean.fromJson(result, ContractList.class);
                // Clearing before adding replaces any previous results rather than appending to
                // them.
                contracts.clear();
                contracts.addAll(contractList.getVds());
                adapter.notifyDataSetChanged();
                // An empty result leaves the list empty on screen and shows a toast.
                if (contracts.size() == 0) {
                    ToastUtils2.showShortToast("查无数据");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Failures are shown in an alert dialog, and the previous results stay in the
                // list.
                dialogAlert(errorMsg);
            }
        });
    }

    ContractListAdapter adapter;

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.et_keyword)
    EditText et_keyword;

    List<ContractList.Contract> contracts = new ArrayList<>();
}
