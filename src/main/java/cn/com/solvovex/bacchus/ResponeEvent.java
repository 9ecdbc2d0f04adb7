/*
 * Carries either an event type with its BaseEvent, or a registration tag with an error message.
 * Each constructor fills only its own fields and leaves the rest null or 0.
 */
package cn.com.solvovex.bacchus;

public class ResponeEvent {

    public final static int TYPE_COMMON = 1;
    public final static int TYPE_CHANNEL = 2;

    private int eventType;//消息类型
    private BaseEvent event;

    private String registerTag;//注册标识
    private String errorMsg;

    /**
     * eventType stays 0 here, which matches neither TYPE_COMMON nor TYPE_CHANNEL until
     * setEventType is called.
     */
    public ResponeEvent() {
    }

    public ResponeEvent(String registerTag, String errorMsg) {
        this.registerTag = registerTag;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BaseEvent getEvent() {
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public String getRegisterTag() {
        return registerTag;
    }

    public void setEvent(BaseEvent event) {
        this.event = event;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }


    /**
     * Leaves event, registerTag and errorMsg null.
     */
    public ResponeEvent(int eventType) {
        this.eventType = eventType;
    }


}
