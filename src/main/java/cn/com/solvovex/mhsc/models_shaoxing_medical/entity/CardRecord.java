/*
 * Maps the result of the card usage query: ds is a list of usage entries, each giving card number,
 * time, place, amount and type through getters, all kept as the strings received.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 电子医保卡使用记录的查询结果。
 */
public class CardRecord extends JsonBean {
    private List<CardRecordItem> ds;

    public List<CardRecordItem> getDs() {
        return ds;
    }

    /**
     * 一次使用：卡号、时间、地点、金额和使用类型。
     */
    public static class CardRecordItem extends JsonBean {
        private String cardNo;
        private String useTime;
        private String useAddress;
        private String money;
        private String useType;

        public String getCardNo() {
            return cardNo;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getUseAddress() {
            return useAddress;
        }

        public String getMoney() {
            return money;
        }

        public String getUseType() {
            return useType;
        }
    }
}
