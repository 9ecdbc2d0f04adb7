package com.syrirex.jiuquan.bean;

/**
 * 活体检测checkIfAlive返回的结果：1 为活体
 */
public class CheckIfAliveBean {
    private int result;

    public int getResult() {
        return result;
    }
}
