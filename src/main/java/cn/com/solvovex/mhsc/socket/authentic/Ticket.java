/*
 * JSON body of the authentication message: a ticket string, set once at construction and only read
 * afterwards.
 */
package cn.com.solvovex.mhsc.socket.authentic;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 认证消息的内容：登录时取得的票据
 */
public class Ticket extends JsonBean {
    private String ticket;

    public Ticket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }
}
