/*
 * Contacts tab. When logged in, it loads the full contact list into a RecyclerView with a
 * floating-header decoration and a side index bar; when logged out, it shows a login overlay. The
 * contracts list is shared by the adapter, the SuspensionDecoration given it at construction, and
 * the IndexBar, so each load updates all three together. The search icon opens
 * ContractSearchActivity, the department row opens DepartmentActivity, and tapping a contact opens
 * ContractDetailActivity.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.ContractAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;
import cn.com.solvovex.mhsc.utils.CommItemDecoration;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;

public class ZqMailFragment extends BaseFragment {

    /**
     * Attaches an empty arguments Bundle; nothing here reads arguments.
     */
    public static ZqMailFragment newInstance() {
        Bundle args = new Bundle();
        ZqMailFragment fragment = new ZqMailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openSearch(){
        ContractSearchActivity.launch(attachedActivity);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_login)
    View rl_login;
    @BindView(R.id.btn_login)
    Button btn_login;

    private ContractAdapter contractAdapter;

    /**
     * One instance for the fragment's life: the decoration is built over it in initData, and each
     * load refills it in place before passing it to the adapter, index bar and decoration.
     */
    private ArrayList<ContractList.Contract> contracts = new ArrayList<>();
    private SuspensionDecoration mDecoration;

    private void loadMailList() {
        // Errors are shown as a dialog on the hosting activity, which is cast to BaseActivity.
        CommonApi.getContractList((BaseActivity) getContext(), false, "", new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ((BaseActivity) getContext()).dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                ContractList contractList = JsonBean.fromJson(json, ContractList.class);
                // clear then addAll keeps the instance the decoration was built with, and stops
                // the reload on every resume from doubling the rows.
                contracts.clear();
                contracts.addAll(contractList.getVds());
                contractAdapter.setNewData(contracts);
                // The index bar gets the new data, then invalidate redraws it.
                indexBar.setmSourceDatas(contracts).invalidate();
                mDecoration.setmDatas(contracts);
            }
        });
    }

    @Override
    protected void initData() {
        contractAdapter = new ContractAdapter(R.layout.item_contract_list);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(mManager);
        rv.setAdapter(contractAdapter);
        // Built over the same contracts list so its headers follow whatever the list holds.
        mDecoration = new SuspensionDecoration(getContext(), contracts);
        rv.addItemDecoration(mDecoration);
        // Adds a 1-unit divider in the list_divider colour after the header decoration.
        rv.addItemDecoration(CommItemDecoration.create(getActivity(), getResources().getColor(R.color.list_divider),
                1));

        // Pressing the bar shows the letter in tvSideBarHint and scrolls through mManager, which
        // must be the manager set on rv for the scroll to reach the list.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {

                ContractList.Contract contract = contractAdapter.getItem(positon);
                // getItem can return null, so the detail screen opens only for a real contact.
                if(contract != null){
                    ContractDetailActivity.launch(attachedActivity,contract);
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(attachedActivity, LoginActivity.class));
            }
        });
    }

    @Override
    protected View createView() {
        View v = View.inflate(attachedActivity, R.layout.fragment_zq_mail, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume: logged in hides the overlay and reloads; logged out shows the
        // overlay over whatever was loaded before.
        if (UserLoginStore.getInstance().isLogin()) {
            rl_login.setVisibility(View.GONE);
            loadMailList();
        } else {
            rl_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both ids share this handler, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_search,R.id.ll_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                openSearch();
                break;
            case R.id.ll_department:
                DepartmentActivity.launch(attachedActivity);
            default:
                break;
        }
    }
}
