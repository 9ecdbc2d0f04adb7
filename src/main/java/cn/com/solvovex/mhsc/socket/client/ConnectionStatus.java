/*
 * Names the states a long-lived connection can be in.
 */
package cn.com.solvovex.mhsc.socket.client;

/**
 * 长连接的状态
 */
public enum ConnectionStatus {
    NotConnected, Connected, Disconnected
}
