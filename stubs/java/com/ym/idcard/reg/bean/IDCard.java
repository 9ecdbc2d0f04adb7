// Stand-in for the ID card OCR engine (com.ym.idcard.reg), which no registry serves: a recognition
// engine, so a plain stand-in.
// What was read from a card; getRecogStatus() is 1 when a card was recognised.
package com.ym.idcard.reg.bean;

public class IDCard {
    private int recogStatus;
    private String name, sex, ethnicity, birth, address, cardNo, authority, period, memo;

    public IDCard() {
    }

    /** A recognised card: its front's name and number, its back's authority and period. */
    public IDCard(String name, String cardNo, String authority, String period) {
        this.recogStatus = 1;
        this.name = name;
        this.cardNo = cardNo;
        this.authority = authority;
        this.period = period;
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
