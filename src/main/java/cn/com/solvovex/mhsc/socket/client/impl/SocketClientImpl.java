/*
 * An ActionDispatcher that registers no handlers of its own in initHandlers.
 */
package cn.com.solvovex.mhsc.socket.client.impl;

import cn.com.solvovex.mhsc.dispatch.ActionDispatcher;

public class SocketClientImpl extends ActionDispatcher {

    @Override
    protected void initHandlers() {

    }
}
