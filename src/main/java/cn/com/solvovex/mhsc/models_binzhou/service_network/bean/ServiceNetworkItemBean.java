package cn.com.solvovex.mhsc.models_binzhou.service_network.bean;

import cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean.HandleOrganizationItemBean;

/**
 * One SI card service site of common/map/searchSbkwd: an agency row plus its contact person
 * (lxr), district (xzqhmc) and kind (type).
 */
public class ServiceNetworkItemBean extends HandleOrganizationItemBean {

    private String lxr;
    private String xzqhmc;
    private String type;

    public String getLxr() {
        return lxr;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getType() {
        return type;
    }
}
