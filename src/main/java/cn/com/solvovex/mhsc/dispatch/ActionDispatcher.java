/*
 * Routes incoming socket requests to handlers by their action string. Subclasses fill the handler
 * table in initHandlers, which the constructor calls. dispatch looks up the request's action and
 * hands the request to that handler. If no handler is registered, it sends the client a one-way
 * denial reply instead.
 */
package cn.com.solvovex.mhsc.dispatch;

import cn.com.solvovex.mhsc.socket.call.SocketCall;
import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ActionDispatcher {
    /**
     * Keyed by each handler's getAction(). The concurrent map lets registration and dispatch run
     * on different threads, but it rejects a null action key.
     */
    private ConcurrentHashMap<String,ActionHandler> handlers = new ConcurrentHashMap<>();

    public ActionDispatcher() {
        // This runs before any subclass field initializer or constructor body, so initHandlers
        // must not rely on subclass fields; this class's handlers map is already set.
        initHandlers();
    }

    public void dispatch(SocketClient client,MessageBase request){
        ActionHandler actionHandler = handlers.get(request.getAction());

        if(actionHandler!=null){
            actionHandler.handle(client,request);
        }else {
            // no handler registered for this action: answer the request with a denial
            MessageBase.Builder builder = MessageBase.builder()
                    .create()
                    .action("ACTION_OPERATION_DENIED")
                    .body(new WrapperBody(5,"unknown action."))
                    .sender(client.getSender());
            // Ties the denial to the request's message id so the client can match it to what it
            // sent.
            builder.replyTo(request.getMessageId());
            MessageBase response = builder.build();

            SocketCall.newOneWayCall(response).call(client);

        }
    }

    protected abstract void initHandlers();

    public ActionHandler register(ActionHandler handler){
        // A handler with the same action replaces the earlier one, which is returned; the result
        // is null when the action is new.
        return handlers.put(handler.getAction(),handler);
    }

    public ActionHandler unregister(ActionHandler handler){
        return handlers.remove(handler.getAction());
    }

}
