/*
 * A message carried on the socket, built through Builder, which gives it a random UUID as
 * messageId when created. That id is what replies carry in replyTo and what SocketClient keys its
 * pending calls by. There are no setters: fields are set by the builder or by JSON
 * deserialization.
 */
package cn.com.solvovex.mhsc.socket.message;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.json.JsonUtil2;

import java.util.UUID;

/**
 * 长连接上的一条消息，每行一条JSON：编号、类型(请求、回复或通知)、动作、会话、发送方、所回复的消息编号，
 * 以及JSON文本的内容。
 */
public class MessageBase extends JsonBean {
    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_RESPONSE = "response";
    public static final String TYPE_CREATE = "create";

    private String messageId;
    private String type;
    private String action;
    private String session;
    private String sender;
    private String replyTo;
    private String body;

    public static Builder builder() {
        return new Builder();
    }

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getSession() {
        return session;
    }

    public String getSender() {
        return sender;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getBody() {
        return body;
    }

    public static class Builder {
        private final MessageBase message = new MessageBase();

        Builder() {
            // Each builder creates a fresh UUID, so every built message has its own id.
            message.messageId = UUID.randomUUID().toString();
        }

        /** 需要对方回复的请求 */
        public Builder request() {
            message.type = TYPE_REQUEST;
            return this;
        }

        /** 不需要回复的通知 */
        public Builder create() {
            message.type = TYPE_CREATE;
            return this;
        }

        public Builder action(String action) {
            message.action = action;
            return this;
        }

        public Builder body(Object body) {
            // The body is serialized to JSON text immediately, so later changes to the passed
            // object are not carried into the message.
            message.body = JsonUtil2.toJson(body);
            return this;
        }

        public Builder session(String session) {
            message.session = session;
            return this;
        }

        public Builder sender(String sender) {
            message.sender = sender;
            return this;
        }

        /** 作为对该编号消息的回复 */
        public Builder replyTo(String messageId) {
            message.replyTo = messageId;
            // The type is filled in only when none is set yet, so request() or create() called
            // before replyTo keeps its type; called after replyTo, it overwrites response.
            if (message.type == null) {
                message.type = TYPE_RESPONSE;
            }
            return this;
        }

        public MessageBase build() {
            // Returns the builder's own instance, not a copy.
            return message;
        }
    }
}
