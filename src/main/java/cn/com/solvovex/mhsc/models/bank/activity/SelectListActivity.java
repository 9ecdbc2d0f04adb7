/*
 * Lets the user pick one payment level from a grid and returns the picked index to the caller.
 * Fill the static bankItems list through setList before starting the activity, because onCreate
 * hands that same list to PayLevelAdapter. Tapping an item sets color 1 on it and 0 on every other
 * item, then refreshes the grid. Both the confirm button and the back icon finish with result code
 * 1111 and a "position" extra.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.adpter.PayLevelAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.LinkedList;
import java.util.List;

public class SelectListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.btn_confirm) Button btn_confirm;
    @BindView(R.id.gridView_level_list) GridView levelGridView;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.label_toolbar_center) TextView label_toolbar_center;
    private PayLevelAdapter adapter;
    private static String logTag = "Debug_" + SelectListActivity.class.getSimpleName();
    /**
     * Starts at 0, so confirming without tapping returns position 0.
     */
    private int selectedPosition = 0;

    /**
     * Static, so its contents are shared by every instance and kept after the activity finishes.
     */
    public static List<BankBase_Dsjfdc> bankItems = new LinkedList<>( );

private String selectedAmount;

    public static void setList(List<BankBase_Dsjfdc> items){

        // A null argument leaves the previous contents in place. Otherwise the contents are
        // replaced in the same list object, which the adapter keeps referencing.
        if(items != null){
            bankItems.clear();
            bankItems.addAll(items);


        }
        // 内部存一份，与外部同步
        DebugLog.logDebug(logTag, "setList:" + bankItems);



    }



    @Override
    public void onClick(View view) {

        switch(view.getId()){
            case R.id.btn_confirm:
                Intent intent = new Intent();
                intent.putExtra("position", selectedPosition);
                // The same result code 1111 is used for confirm and back, so the caller tells them
                // apart by nothing but the position.
                setResult(1111, intent);
                finish();
                break;
            case R.id.iv_back:
                Intent intent2 = new Intent();
                intent2.putExtra("position", selectedPosition);
                setResult(1111, intent2);
                finish();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        FragmentManager fm = getSupportFragmentManager();

        btn_confirm.setOnClickListener(this);
        // The adapter is given the shared static list itself, so onItemClick's changes to its
        // items show up after notifyDataSetChanged.
        adapter = new PayLevelAdapter(this, bankItems);
        levelGridView.setAdapter(adapter);
        levelGridView.setOnItemClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        label_toolbar_center.setText("选择缴费档次");

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(logTag, "onItemClick：" + position);
        // Example: with three items and a tap on position 1, the colors become 0, 1, 0 and
        // selectedPosition becomes 1.
        for (int i = 0; i < bankItems.size(); i++) {
            BankBase_Dsjfdc bankItem = bankItems.get(i);
            if(i == position){
                bankItem.setColor(1);
                selectedAmount = bankItem.getGrjnje();
                selectedPosition = position;

                // Writes the same object back; the color change was already made on that object.
                bankItems.set(i, bankItem);
            }else{
                bankItem.setColor(0);
                bankItems.set(i, bankItem);
            }


        }
        // Redraws the grid so the new colors appear.
        adapter.notifyDataSetChanged();
    }







}
