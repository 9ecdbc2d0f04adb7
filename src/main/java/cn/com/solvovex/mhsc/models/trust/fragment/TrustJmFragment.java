/*
 * Same as the employee version, but it asks for resident insurance info and passes both the stored
 * name and the person type to the query.
 */
package cn.com.solvovex.mhsc.models.trust.fragment;

import cn.com.solvovex.mhsc.models.checkapp.api.CheckAppApi;

/**
 * 安全提醒：居民参保信息，按人群类别查询
 */
public class TrustJmFragment extends TrustZgFragment {

    public static TrustJmFragment newInstance(String name, String personType) {
        return withArguments(new TrustJmFragment(), name, personType);
    }

    @Override
    protected void query(CheckAppApi api) {
        api.queryCheckAppJmInfo(name, personType, this);
    }
}
