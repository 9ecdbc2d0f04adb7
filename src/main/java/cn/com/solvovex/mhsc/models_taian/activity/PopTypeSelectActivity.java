/*
 * Shows a list of code/content pairs fetched through MedicineQuery.getCode and hands the row the
 * user taps back to the activity that launched it. onCreate binds the ListView and attaches an
 * AreaSelectorAdapter built over the shared typeInfos list, then starts the load. The success
 * callback refills that same list and notifies the adapter. A tap returns the row's code and
 * content with result code 1111 and finishes.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.adapters.AreaSelectorAdapter;
import cn.com.solvovex.mhsc.medicine.MedicineQuery;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_taian.bean.TypeInfo;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PopTypeSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static String TAG = "Debug_" + PopTypeSelectActivity.class.getSimpleName();

    /**
     * The adapter holds this same list, so it is changed in place and never replaced; a new list
     * would leave the adapter showing stale rows.
     */
    List<TypeInfo> typeInfos = new LinkedList<>();

    AreaSelectorAdapter adapter = null;

    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_area_select);
        // Binding must come first, or listView is still null when the adapter is set.
        ButterKnife.bind(this);
        // The adapter has to exist before loadTypes runs, because the success callback calls
        // notifyDataSetChanged on it.
        adapter = new AreaSelectorAdapter(this,typeInfos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadTypes();
    }


    private void loadTypes(){
        MedicineQuery.getInstance(this).getCode(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                Logger.verbose(TAG,"res:" + res);
                try {
                    DataObject dataObject = DataObject.parseJSON(res);
                    // Each element is read for its "content" and "code" strings. If the key is
                    // absent the list is left untouched, but the adapter is still notified.
                    ArrayList<DataObject> arrayList = dataObject.getDataStore("xzqhdmds");
                    if(arrayList != null) {
                        // Clearing first keeps a repeated load from appending duplicate rows.
                        typeInfos.clear();
                        for(int i =0;i<arrayList.size();i++) {
                            DataObject temp = arrayList.get(i);
                            String content = temp.getString("content");
                            String code = temp.getString("code");
                            TypeInfo typeInfo = new TypeInfo();
                            typeInfo.setCode(code);
                            typeInfo.setContent(content);
                            typeInfos.add(typeInfo);
                        }
                    }
                    adapter.notifyDataSetChanged();

                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into typeInfos, which matches the adapter's row order
        // because both use the same list.
        if(typeInfos != null && typeInfos.size() > 0) {
            TypeInfo typeInfo = typeInfos.get(position);
            if(typeInfo != null) {
                String code = typeInfo.getCode();
                String name = typeInfo.getContent();
                // hand the selected type back to the caller
                Intent data = new Intent();
                data.putExtra("code",code);
                data.putExtra("content",name);
                // The caller must test for 1111, not RESULT_OK, and read the "code" and "content"
                // extras.
                setResult(1111,data);
                finish();
            }
        }
    }
}
