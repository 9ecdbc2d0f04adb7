/*
 * Carries an event id, which callers supply at construction, and an optional string parameter that
 * stays null until setEventParam is called.
 */
package cn.com.solvovex.bacchus;

import android.support.annotation.NonNull;

public class BaseEvent {
    private String eventId;

    public BaseEvent(@NonNull String eventId) {
        this.eventId = eventId;
    }

    private String eventParam;
    public String getEventId() {
        return eventId;
    }

    public String getEventParam() {
        return eventParam;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventParam(String eventParam) {
        this.eventParam = eventParam;
    }
}
