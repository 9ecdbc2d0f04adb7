// Stand-in for the ID card OCR engine (com.ym.idcard.reg), which no registry serves: a recognition
// engine, so a plain stand-in.
// What was read from a card; getRecogStatus() is 1 when a card was recognised.
package com.ym.idcard.reg.bean;

public class IDCard {
    private int recogStatus;
    private String name, sex, ethnicity, birth, address, cardNo, authority, period, memo;

    public IDCard() {
    }

    /**
     * A recognised card: its front's name and number (with the birth date and sex that the front
     * prints and the number holds), its back's authority and period.
     */
    public IDCard(String name, String cardNo, String authority, String period) {
        this.recogStatus = 1;
        this.name = name;
        this.cardNo = cardNo;
        this.authority = authority;
        this.period = period;
        if (cardNo != null && cardNo.matches("\\d{17}[\\dXx]")) {
            birth = cardNo.substring(6, 10) + "年" + cardNo.substring(10, 12) + "月" + cardNo.substring(12, 14) + "日";
            sex = (cardNo.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        }
    }

    public int getRecogStatus() {
        return recogStatus;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPeriod() {
        return period;
    }

    public String getMemo() {
        return memo;
    }
}
