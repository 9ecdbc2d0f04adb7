/*
 * Typed view over a MessageBase: each subclass names its body class, and resolve parses the
 * message's JSON body into that class on first use and caches it.
 */
package cn.com.solvovex.mhsc.socket.message;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.json.JsonUtil2;

public abstract class MessageWrapper<T extends WrapperBody> extends JsonBean {
    protected MessageBase message;
    /**
     * Transient, so the parsed cache is left out when the wrapper itself is serialized.
     */
    protected transient T resolved;

    public MessageWrapper() {
    }

    public MessageWrapper(MessageBase mb) {
        message = mb;
    }

    /**
     * Fallback wrapper whose body resolves to a plain WrapperBody, which exposes only errorcode
     * and errortext.
     */
    public static MessageWrapper defaultWrapper() {
        return new MessageWrapper() {
            @Override
            protected Class classOfT() {
                return WrapperBody.class;
            }
        };
    }

    public String getAction() {
        return message.getAction();
    }

    protected abstract Class<T> classOfT();

    public MessageBase getMessage() {
        return message;
    }

    /**
     * Parses on the first call and returns the same object afterwards, so a setMessage after that
     * call does not change the result.
     */
    public T resolve() {
        if (resolved == null) {
            resolved = JsonUtil2.fromJson(message.getBody(), classOfT());
        }
        return resolved;
    }

    public void setMessage(MessageBase message) {
        this.message = message;
    }
}
