/*
 * Base for a single action's handler: getAction gives the key the dispatcher files it under, and
 * handle processes a matching request.
 */
package cn.com.solvovex.mhsc.dispatch;

import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.message.MessageBase;

public abstract class ActionHandler {
    public abstract String getAction();

    public abstract void handle(SocketClient client, MessageBase request);
}
