/*
 * Groups two inner JSON beans, each with an id, a name and an int pic. Being non-static, each
 * needs an enclosing ConstantDongying instance.
 */
package cn.com.solvovex.mhsc.constents;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ConstantDongying {

    public class ClickInfo extends JsonBean {
        String id;
        String         name;
        int pic;

    }

    public class ResourceInfo extends JsonBean {

        String id;
        String         name;
        int pic;
    }

}
