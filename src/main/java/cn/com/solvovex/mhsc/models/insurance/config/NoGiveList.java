package cn.com.solvovex.mhsc.models.insurance.config;

import cn.com.solvovex.mhsc.global.Flavor;

import java.util.ArrayList;

// Flavors that do not show the unemployment give history
class NoGiveList extends ArrayList<Flavor> {

    /**
     * Fixed membership used through contains(). Order and duplicates do not affect that check.
     */
    NoGiveList(){
        super();
        add(Flavor.zaoZhuang);
        add(Flavor.laiWu);
        add(Flavor.daZhou);
        add(Flavor.weiNan);
        add(Flavor.weiFang);
        add(Flavor.jining);
    }
}
