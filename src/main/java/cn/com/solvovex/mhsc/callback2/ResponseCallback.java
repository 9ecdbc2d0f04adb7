/*
 * Callback for a socket exchange: it receives the typed reply together with the request and raw
 * message, or the failed message with an error type and text.
 */
package cn.com.solvovex.mhsc.callback2;

import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;

public interface ResponseCallback<T extends MessageWrapper> {
    void onResponse(SocketClient client,T response,MessageBase request,MessageBase message);

    void onError(SocketClient client,MessageBase msg,int errType,String message);
}
