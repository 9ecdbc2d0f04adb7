/*
 * Screen that shows employment-policy entries as a grid. On create it builds the grid from the
 * global ConstantRuningFunction.allfunctionList, using only the segment with id S005. Each
 * function in that segment whose id appears in Constant.FUNCTION_IDS becomes a grid bean. The bean
 * takes its icon and login flag from the same index of the parallel arrays FUNCTION_ICONS and
 * FUNCTION_LOGINS. The beans are sorted by their sxh order value before the adapter sees them, and
 * a tap opens that function by id through Navigator.
 */
package cn.com.solvovex.mhsc.models.employment_policy.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.models.employment_policy.grid.EmPolicyGridAdapter;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class EmploymentpPolicyActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG="Debug_"+EmploymentpPolicyActivity.class.getSimpleName();
    String[] categoryNames = new String[]{"法律法规","就业时空","常见问题","知识问答"};
    @BindView(R.id.gridv_contioner)
    GridView contionerGridv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    private EmPolicyGridAdapter adapter;
    private List<EmPolicyGridBean> gridItems;

    /**
     * Must run after setContentView, because the views are found in the content layout. The list
     * is filled before the adapter is made, so the grid starts complete.
     */
    private void  initView(){
        ButterKnife.bind(this);
        labelToolbarCenter.setText(R.string.title_employment_policy);
        gridItems=new LinkedList<>();
        initGrid();
        adapter=new EmPolicyGridAdapter(this,gridItems);
        contionerGridv.setAdapter(adapter);
        contionerGridv.setOnItemClickListener(this);
    }
    public void  initGrid(){
        // Reads the shared global list, so the grid reflects whatever functions were loaded into
        // it before this screen opened.
        for(int i=0;i<ConstantRuningFunction.allfunctionList.size();i++){
            AllFunction allFunction=ConstantRuningFunction.allfunctionList.get(i);
            DebugLog.logDebug(TAG,"initGrid:allFunction:"+allFunction);
            // Entries with no segment id are skipped, because switching on a null string would
            // throw.
            if(allFunction.getSegid()!=null){
                String bankid=allFunction.getSegid();
                switch (bankid){
                    case "S005":
                        DebugLog.logDebug(TAG,"initGrid:allFunction:S004");
                        List<Commonfunction> tpBeansList=allFunction.getSegment();
                        // A null segment list adds nothing; other segment ids fall through the
                        // switch untouched.
                        if(tpBeansList!=null){
                            List<EmPolicyGridBean> recyclerviewItems = new LinkedList<>();
                            for(int j=0;j<tpBeansList.size();j++){
                                Commonfunction commonfunction=tpBeansList.get(j);
                                DebugLog.logDebug(TAG,"initGrid:allFunction:commonfunction:"+commonfunction);
                                if(commonfunction!=null){
                                    String objectid=commonfunction.getId();
                                    String sxh=commonfunction.getSxh();
                                    // FUNCTION_IDS, FUNCTION_ICONS and FUNCTION_LOGINS are
                                    // parallel arrays. An id equal to FUNCTION_IDS[2] takes
                                    // FUNCTION_ICONS[2] and FUNCTION_LOGINS[2]. The first match
                                    // wins, and a function with no matching id is left out of the
                                    // grid.
                                    for(int k=0;k<Constant.FUNCTION_IDS.length;k++){
                                        if(objectid!=null&&objectid.equals(Constant.FUNCTION_IDS[k])){
                                            int resource=Constant.FUNCTION_ICONS[k];
                                            String name=commonfunction.getName();
                                            String objectId=objectid;
                                            boolean login=Constant.FUNCTION_LOGINS[k];
                                            EmPolicyGridBean bean=new EmPolicyGridBean();
                                            bean.setResource(resource);
                                            bean.setName(name);
                                            bean.setObjectId(objectId);
                                            bean.setLogin(login);
                                            bean.setSxh(sxh);
                                            recyclerviewItems.add(bean);
                                            break;
                                        }
                                    }}
                            }
                            // Beans are collected per segment and then appended in one step.
                            gridItems.addAll(recyclerviewItems);
                        }
                        break;

                }
            }
        }
        // Sorting is skipped when nothing matched.
        if(gridItems!=null&&gridItems.size()>0){
            // Orders beans by sxh. If both sxh values parse as integers they compare numerically,
            // so "2" comes before "10", giving 2 - 10 = -8. As plain strings, "10" would sort
            // first.
            class SxhComparator implements Comparator<EmPolicyGridBean>{
                @Override
                public int compare(EmPolicyGridBean f1, EmPolicyGridBean f2) {
                    String sxh1=f1.getSxh();
                    String sxh2=f2.getSxh();
                    // -1 marks a failed parse. If only the first parse succeeds, the second stays
                    // -1 and the pair falls back to string order. An sxh that really is "-1" also
                    // takes the string path.
                    int sxhInt1=-1,sxhInt2=-1;
                    try
                    {
                        sxhInt1=Integer.parseInt(sxh1);
                        sxhInt2=Integer.parseInt(sxh2);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(sxhInt1!=-1&&sxhInt2!=-1){
                        return sxhInt1-sxhInt2;
                    }else{
                        // A null sxh counts as an empty string, so it sorts before any non-empty
                        // value.
                        return (sxh1 == null ? "" : sxh1).compareTo(sxh2 == null ? "" : sxh2);
                    }
                }
            }
            Collections.sort(gridItems,
                    new SxhComparator());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employmentp_policy);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(gridItems!=null){
            gridItems.clear();
            gridItems=null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(TAG,"onItemClick-position:"+position);
        // The grid position is used directly as an index into gridItems, the same list that was
        // handed to the adapter.
        EmPolicyGridBean bean= gridItems.get(position);
        if(bean!=null){
            String objectId=bean.getObjectId();
            Navigator.with(EmploymentpPolicyActivity.this).openFunction(objectId,false);
        }
    }
}
