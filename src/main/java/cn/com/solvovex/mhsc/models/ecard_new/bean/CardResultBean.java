/*
 * JSON reply describing a card action: the action type, signing sequence, level and number, region
 * code aab301, and a host ip and port. getTicket builds a connection ticket from that host and the
 * logged-in user's ID number. needLongConnect decides from the action type whether such a
 * connection is needed.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard.bean.Ticket;

public class CardResultBean extends JsonBean{
    private String actiontype;
    private String signseq;
    private String port;
    private String ip;
    private String signno;
    private String signlevel;
    private String aab301;

    public String getAab301() {
        return aab301;
    }

    public String getActiontype() {
        return actiontype;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getSignlevel() {
        return signlevel;
    }

    public String getSignno() {
        return signno;
    }

    public String getSignseq() {
        return signseq;
    }

    /**
     * Builds a new Ticket on each call from the stored ID number, this reply's ip and port, and an
     * empty last argument.
     */
    public Ticket getTicket() {
        return new Ticket(UserLoginStore.getInstance().getIdcard(), ip, port, "");
    }

    /**
     * True for action types 001, 002, 005 and 006 only. 003, any other value or null gives false,
     * since the constant is the receiver of equals.
     */
    public boolean needLongConnect() {
        return "001".equals(actiontype) || "005".equals(actiontype) || "006".equals(actiontype) || "002".equals(actiontype);
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setSignlevel(String signlevel) {
        this.signlevel = signlevel;
    }

    public void setSignno(String signno) {
        this.signno = signno;
    }

    public void setSignseq(String signseq) {
        this.signseq = signseq;
    }
}
