/*
 * Carries the URL sets for the personal business banner and judges validity by build flavor, so
 * that each flavor group needs only its own fields. Only wburl has a setter here; the other fields
 * are exposed through getters alone.
 */
package cn.com.solvovex.mhsc.view.viewmodules.person_internet_business;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class PersonInternetBusinessData extends ViewData {

    String wburl;
    String lnrfwzqimageurl;
    String lnrfwzqurl;
    String deputyzqimageurl;
    String deuptyurl;

    public String getDeputyzqimageurl() {
        return deputyzqimageurl;
    }

    public String getDeuptyurl() {
        return deuptyurl;
    }

    public String getLnrfwzqimageurl() {
        return lnrfwzqimageurl;
    }

    public String getLnrfwzqurl() {
        return lnrfwzqurl;
    }

    public String getWburl() {
        return wburl;
    }

    @Override
    public boolean isDataValid() {
        // liaoCheng needs only wburl. ziBo, jining, heZe, binZhou and weiHai need both lnrfwzq
        // URLs. jiNan needs both deputy URLs. A flavor outside these groups always gets false,
        // even with every field filled.
        if (Flavor.liaoCheng.match()) {
            if (wburl == null || wburl.isEmpty()) {
                return false;
            }
        } else if (Flavor.ziBo.match() || Flavor.jining.match() || Flavor.heZe.match() || Flavor.binZhou.match() || Flavor.weiHai.match()) {
            if (lnrfwzqimageurl == null || lnrfwzqimageurl.isEmpty() || lnrfwzqurl == null || lnrfwzqurl.isEmpty()) {
                return false;
            }
        } else if (Flavor.jiNan.match()) {
            if (deputyzqimageurl == null || deputyzqimageurl.isEmpty() || deuptyurl == null || deuptyurl.isEmpty()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public void setWburl(String wburl) {
        this.wburl = wburl;
    }


}
