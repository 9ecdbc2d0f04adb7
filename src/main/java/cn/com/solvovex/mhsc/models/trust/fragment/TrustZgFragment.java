/*
 * Employee-insurance variant: the name and person type travel in the arguments Bundle under xm and
 * rqlb, and the rows come from the server's ds list instead of the fixed personal fields.
 */
package cn.com.solvovex.mhsc.models.trust.fragment;

import android.os.Bundle;

import cn.com.solvovex.mhsc.models.checkapp.api.CheckAppApi;

import com.solvovex.framework.util.DataObject;

/**
 * 安全提醒：职工参保信息
 */
public class TrustZgFragment extends TrustFragment {
    protected String name;
    protected String personType;

    public static TrustZgFragment newInstance(String name, String personType) {
        return withArguments(new TrustZgFragment(), name, personType);
    }

    /**
     * Generic so that the resident subclass can reuse it and still get its own type back.
     */
    static <F extends TrustZgFragment> F withArguments(F fragment, String name, String personType) {
        Bundle arguments = new Bundle();
        arguments.putString("xm", name);
        arguments.putString("rqlb", personType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void readArguments() {
        name = getArguments().getString("xm");
        personType = getArguments().getString("rqlb");
    }

    @Override
    protected void query(CheckAppApi api) {
        // Only the name is sent here; personType is read for the resident subclass.
        api.queryCheckAppEmpInfo(name, this);
    }

    @Override
    protected void showRows(DataObject result) throws Exception {
        showItems(result);
    }
}
