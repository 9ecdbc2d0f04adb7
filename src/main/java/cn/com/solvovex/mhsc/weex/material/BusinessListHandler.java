/*
 * Opens ProcessListActivity for a Weex request, passing the name as "name" and the personal id as
 * "babh".
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity.ProcessListActivity;
import cn.com.solvovex.weex_support.interfaces.IBusinessListHandler;

public class BusinessListHandler implements IBusinessListHandler {


    private Context context;

    public BusinessListHandler(Context context) {
        this.context = context;
    }

    @Override
    public void goBusinessListActivity(String name, String personalID) {
        Intent intent = new Intent(context, ProcessListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("babh", personalID);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
