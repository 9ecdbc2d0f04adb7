/*
 * Holds three strings for a root row (date, week and leftNum), set only by the constructor and
 * inherited from JsonBean.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TreeRootAdapter$RootItemVaule extends JsonBean {
        String date;
        String week;
        String leftNum;
        public TreeRootAdapter$RootItemVaule(String date,String week,String leftNum){
            this.date=date;
            this.week=week;
            this.leftNum=leftNum;
        }
}
