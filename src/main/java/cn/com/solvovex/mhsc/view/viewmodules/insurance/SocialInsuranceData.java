/*
 * Holds the insurance list for the module and hands it out, filtered for one app flavor.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class SocialInsuranceData extends ViewData {

    private List<SocialInsuranceBean> cbxxds_new;

    public List<SocialInsuranceBean> getCbxxds() {
        // A missing list is replaced by an empty one, so callers never receive null.
        if(cbxxds_new==null){
            cbxxds_new=new ArrayList<>();
        }
        // For the weiNan flavor, entries whose cbxz is 301 or 501 are copied out into a new list
        // and the stored list is left as it is. isDataValid still judges the unfiltered list, so
        // it can be true while the returned list is empty.
        if (cbxxds_new.size() > 0 && Flavor.weiNan.match()) {
            //渭南版本过滤掉险种 301 和 501
            List<SocialInsuranceBean> cbxxds_new2 = new ArrayList<>();
            for(SocialInsuranceBean bean : cbxxds_new){
                if(!"301".equals(bean.getCbxz()) && !"501".equals(bean.getCbxz())){
                    cbxxds_new2.add(bean);
                }
            }
            return cbxxds_new2;
        } else {
            return cbxxds_new;
        }
    }

    @Override
    public boolean isDataValid() {
        return cbxxds_new!=null&&!cbxxds_new.isEmpty();
    }

    public void setCbxxds(List<SocialInsuranceBean> cbxxds_new) {
        this.cbxxds_new = cbxxds_new;
    }

}
