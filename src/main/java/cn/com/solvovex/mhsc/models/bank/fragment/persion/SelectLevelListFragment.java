/*
 * Shows levels in a grid and marks the tapped one as selected. On confirm it replaces itself in
 * llayout_container with the shared SelectLevelFragment, passing the selected grjnje and index and
 * copying piid and tpid. onItemClick leaves at most one entry with color 1 and records its amount
 * and index. onClick reads those two fields, so a confirm before any tap sends a null amount and
 * index 0.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.adpter.PayLevelAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.LinkedList;
import java.util.List;

public class SelectLevelListFragment extends BankBaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.gridView_level_list)
    GridView levelGridView;
    private PayLevelAdapter adapter;
    private List<BankBase_Dsjfdc> levelList = new LinkedList<>();
    private FragmentManager fragmentManager;
    private String selectedAmount;
    /**
     * Starts at 0, so index 0 is passed on confirm until a grid tap changes it.
     */
    private int selectedIndex = 0;

    private static String logTag = "Debug_" + SelectLevelListFragment.class.getSimpleName();


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_confirm:
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // newInstance hands back one shared instance, so confirming again reuses that same
                // fragment with new arguments.
                BankBaseFragment fragment = SelectLevelFragment.newInstance(selectedAmount, "" + selectedIndex);
                // piid and tpid are copied before commit because SelectLevelFragment reads them
                // when it builds its view and sends requests.
                fragment.piid = piid;
                fragment.tpid = tpid;
                transaction.replace(R.id.llayout_container, fragment);
                transaction.commit();
                break;
            case R.id.iv_home:
                activity.finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_level_list, container, false);
        ButterKnife.bind(this, view);
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);

        // The activity's own manager is used, so the transaction in onClick swaps the
        // activity-level container.
        fragmentManager = activity.getSupportFragmentManager();

        btn_confirm.setOnClickListener(this);

        // The adapter receives levelList; onItemClick changes that list's entries and then calls
        // notifyDataSetChanged to redraw the grid.
        adapter = new PayLevelAdapter(activity, levelList);
        levelGridView.setAdapter(adapter);
        levelGridView.setOnItemClickListener(this);

        DebugLog.logDebug(logTag, "onCreateView:");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        DebugLog.logDebug(logTag, "onItemClick：" + i);

        // grid position is one ahead of the list index
        for (int j = 0; j < levelList.size(); j++) {
            BankBase_Dsjfdc bankBase = levelList.get(j);
            // Example: tapping grid position 3 gives list entry 2 color 1 and every other entry 0.
            // Position 0 matches no entry, so all are cleared and the old selectedAmount and
            // selectedIndex stay as they were.
            if (j == i - 1) {
                bankBase.setColor(1);
                this.selectedAmount = bankBase.getGrjnje();
                this.selectedIndex = i - 1 ;
                levelList.set(j, bankBase);
            } else {
                bankBase.setColor(0);
                levelList.set(j, bankBase);
            }

        }
        adapter.notifyDataSetChanged();
    }

}
