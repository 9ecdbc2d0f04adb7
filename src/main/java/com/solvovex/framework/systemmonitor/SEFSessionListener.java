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
        // All sessions share one HashSet stored in the ServletContext under "sessions". It is
        // created on the first session.
        HashSet sessions = (HashSet) context.getAttribute("sessions");
        if (sessions == null) {
            sessions = new HashSet();
            context.setAttribute("sessions", sessions);
        }
        sessions.add(session);
    }

    public void sessionDestroyed(HttpSessionEvent se) {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();
        HashSet sessions = (HashSet) context.getAttribute("sessions");
        // Relies on sessionCreated having stored the set first.
        sessions.remove(session);
    }
}
