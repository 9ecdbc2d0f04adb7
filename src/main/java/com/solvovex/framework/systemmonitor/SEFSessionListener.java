/*
 * Tracks live HTTP sessions in a HashSet stored in the servlet context under the attribute
 * sessions: the set is created with the first session, then each new session is added and each
 * destroyed one removed.
 */
package com.solvovex.framework.systemmonitor;

import java.util.HashSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SEFSessionListener implements HttpSessionListener {
    public void sessionCreated(HttpSessionEvent se) {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();
        // Locking on the context stops two concurrent first sessions from each creating a set and
        // one overwriting the other.
        synchronized (context) {
            HashSet sessions = (HashSet) context.getAttribute("sessions");
            if (sessions == null) {
                sessions = new HashSet();
                context.setAttribute("sessions", sessions);
            }
            sessions.add(session);
        }
    }

    public void sessionDestroyed(HttpSessionEvent se) {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();
        synchronized (context) {
            HashSet sessions = (HashSet) context.getAttribute("sessions");
            // The set may be absent if no session has been created since startup.
            if (sessions != null) {
                sessions.remove(session);
            }
        }
    }
}
