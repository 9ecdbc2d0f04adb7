/*
 * Pairs an outgoing message with an optional response callback and the wrapper that replies are
 * parsed into. Calls are assembled through Builder or newOneWayCall and handed to
 * SocketClient.send. The client then calls respond when a message replying to this call's id
 * arrives, or fail with ERROR_SEND or ERROR_CLOSED. Without a callback, a call is one-way: it is
 * never registered for a reply, and respond and fail do nothing.
 */
package cn.com.solvovex.mhsc.socket.call;

import cn.com.solvovex.mhsc.callback2.ResponseCallback;
import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;

/**
 * 在长连接上发送一条消息；请求的回复解析进wrapper后交给回调。
 */
public class SocketCall<T extends MessageWrapper> {
    public static final int ERROR_SEND = 1;
    public static final int ERROR_CLOSED = 2;

    private final T wrapper;
    private MessageBase message;
    private ResponseCallback<T> callback;
    /**
     * Defaults to true; only Builder.setRetryable changes it.
     */
    private boolean retryable = true;

    private SocketCall(T wrapper) {
        this.wrapper = wrapper;
    }

    public static <T extends MessageWrapper> Builder<T> builder(T wrapper) {
        return new Builder<>(wrapper);
    }

    /** 不等回复的消息 */
    public static SocketCall<MessageWrapper> newOneWayCall(MessageBase message) {
        // One-way calls use the default wrapper and leave callback null, so expectsResponse
        // returns false and the client never waits for a reply.
        SocketCall<MessageWrapper> call = new SocketCall<>(MessageWrapper.defaultWrapper());
        call.message = message;
        return call;
    }

    public MessageBase getMessage() {
        return message;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void call(SocketClient client) {
        client.send(this);
    }

    /** 收到回复 */
    public void respond(SocketClient client, MessageBase response) {
        if (callback != null) {
            // The response is stored in the wrapper before the callback runs, so the callback can
            // read it there as well as from the raw message.
            wrapper.setMessage(response);
            callback.onResponse(client, wrapper, message, response);
        }
    }

    public void fail(SocketClient client, int code, String text) {
        if (callback != null) {
            callback.onError(client, message, code, text);
        }
    }

    public boolean expectsResponse() {
        return callback != null;
    }

    public static class Builder<T extends MessageWrapper> {
        private final SocketCall<T> call;

        Builder(T wrapper) {
            call = new SocketCall<>(wrapper);
        }

        /**
         * Does nothing; the message type comes from MessageBase.Builder, not from this builder.
         */
        public Builder<T> request() {
            return this;
        }

        public Builder<T> message(MessageBase message) {
            call.message = message;
            return this;
        }

        public Builder<T> callback(ResponseCallback<T> callback) {
            call.callback = callback;
            return this;
        }

        /** 连接断开时是否在重连后再发 */
        public Builder<T> setRetryable(boolean retryable) {
            call.retryable = retryable;
            return this;
        }

        /**
         * Returns the same instance the builder mutates, so further builder calls still change a
         * call that has already been built.
         */
        public SocketCall<T> build() {
            return call;
        }
    }
}
