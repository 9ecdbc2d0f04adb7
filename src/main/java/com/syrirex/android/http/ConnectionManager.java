package com.syrirex.android.http;

import java.util.ArrayList;

/**
 * Runs the queued requests on threads of their own, a few at a time: push queues one, didComplete
 * frees its place for the next.
 */
public class ConnectionManager {
    private static final int MAX_CONNECTIONS = 5;
    private static final ConnectionManager instance = new ConnectionManager();
    private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
    private final ArrayList<Runnable> active = new ArrayList<Runnable>();

    public static ConnectionManager getInstance() {
        return instance;
    }

    public synchronized void push(Runnable runnable) {
        queue.add(runnable);
        if (active.size() < MAX_CONNECTIONS) {
            startNext();
        }
    }

    public synchronized void didComplete(Runnable runnable) {
        active.remove(runnable);
        startNext();
    }

    private void startNext() {
        if (!queue.isEmpty()) {
            Runnable next = queue.remove(0);
            active.add(next);
            new Thread(next).start();
        }
    }
}
