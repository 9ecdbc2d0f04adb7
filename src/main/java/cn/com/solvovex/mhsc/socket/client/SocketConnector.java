/*
 * Opens and maintains one TLS socket connection to the host and port in a Ticket. connect starts
 * an attempt on a cached thread pool, and a socket that connects is wrapped in a SocketClient
 * sharing this connector's dispatcher and executor. The server's reply to authenticate decides
 * between reporting success, retrying or failing. Failures while the status is Disconnected go
 * through a retry loop bounded by maxRetries; other failures are reported once. Every event passes
 * through ListenerProxy, which records the implied status under the shared lock and posts the
 * callback to the main thread. connect must come first, because listenerProxy is created only
 * there.
 */
package cn.com.solvovex.mhsc.socket.client;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback2.ResponseCallback;
import cn.com.solvovex.mhsc.dispatch.ActionDispatcher;
import cn.com.solvovex.mhsc.dispatch.ActionHandler;
import cn.com.solvovex.mhsc.ssl.SslSocketFactoryProvider;
import cn.com.solvovex.mhsc.models.ecard.bean.Ticket;
import cn.com.solvovex.mhsc.socket.authentic.AuthWrapper;
import cn.com.solvovex.mhsc.socket.call.SocketCall;
import cn.com.solvovex.mhsc.socket.client.impl.SocketClientImpl;
import cn.com.solvovex.mhsc.socket.message.MessageBase;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

public class SocketConnector {

    /**
     * Monitor guarding status, retryCount and swaps of activeConnection; the socket-opening task
     * also holds it for the whole connect attempt.
     */
    private final Object lock;
    private Ticket ticket;

    /**
     * One handler registry, handed to every SocketClient created here and edited by addListener
     * and removeListener.
     */
    private ActionDispatcher dispatcher;

    /**
     * 连接的状态
     */
    private ConnectionStatus status;

    /**
     * Built once in the constructor; every socket this connector opens comes from it.
     */
    private SSLSocketFactory socketFactory;

    /**
     * 当前重试的次数
     */
    private int retryCount;

    /**
     * Volatile so disconnect's pool thread sees the latest client without taking the lock; retry
     * and restart clear it before reconnecting.
     */
    private volatile SocketClient activeConnection;

    /**
     * Created by connect and null until then, so any failure, retry or restart path needs connect
     * to have run first.
     */
    private ListenerProxy listenerProxy;

    /**
     * 重试的线程池
     */
    private ExecutorService executor;

    /**
     * 最大重试次数
     */
    private int maxRetries;

    /**
     * Set to true only by disconnect and never reset here; once it is true, retry returns without
     * opening a new socket.
     */
    private volatile boolean cancelled;

    /**
     * Status starts as NotConnected with a budget of 10 retries; the constructor throws whatever
     * building the SSL factory throws.
     */
    private SocketConnector(Ticket ticket) throws Exception {
        lock = new Object();
        this.ticket = ticket;
        status = ConnectionStatus.NotConnected;
        retryCount = 0;
        executor = Executors.newCachedThreadPool();
        /**
         * 最大重试次数
         */
        maxRetries = 10;
        cancelled = false;
        socketFactory = new SslSocketFactoryProvider(BaseApplication
                .getInstance()).getSocketFactory();
        dispatcher = new SocketClientImpl();
    }

    /**
     * Submits the attempt to the executor so the caller never blocks on network I/O. The inner
     * lock is held across the blocking createSocket, so getStatus and setStatus calls from other
     * threads wait until the attempt ends.
     */
    private void openSocket() {
        synchronized (lock) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        try {
                            Socket socket = socketFactory.createSocket(ticket
                                    .getIp(), ticket.getPort());
                            // On success the new SocketClient is only stored; no listener callback
                            // fires here.
                            if (socket.isConnected()) {
                                activeConnection = new SocketClient(socket,
                                        SocketConnector.this, dispatcher,
                                        executor);
                            } else {
                                // Status Disconnected marks a reconnect (set by restart through
                                // onClosed, or by onDisconnected), so the failure enters the
                                // bounded retry path; any other status reports a single failure
                                // with code 1 and stops.
                                if (status == ConnectionStatus.Disconnected) {
                                    handleConnectFailure();
                                } else {
                                    listenerProxy.onConnectFailed(1,
                                            "connect fail");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (status == ConnectionStatus.Disconnected) {
                                handleConnectFailure();
                            } else {
                                listenerProxy.onConnectFailed(1, "connect fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public static SocketConnector create(Ticket ticket) throws Exception {
        return new SocketConnector(ticket);
    }

    /**
     * Example with maxRetries 10: retries 1 to 10 each raise retryCount, and when the tenth fails,
     * 10 >= 10 ends the loop with onDisconnected, which sets status Disconnected.
     */
    private void handleConnectFailure() {
        if (retryCount >= maxRetries) {
            listenerProxy.onDisconnected();
        } else {
            retry();
        }
    }

    /**
     * Drops the old client, raises retryCount under the lock, reports the attempt number and
     * schedules a new openSocket.
     */
    private void retry() {
        if (cancelled) {
            return;
        }

        int retries;
        synchronized (lock) {
            if (activeConnection != null) {
                activeConnection = null;
            }
            // Pre-increment, so the first retry reports 1.
            retries = ++retryCount;
        }
        listenerProxy.onRetry(retries);
        openSocket();
    }

    /**
     * Resets the retry budget and replaces the listener proxy, then starts the first attempt
     * asynchronously; a null listener throws NullPointerException from ListenerProxy before any
     * socket is opened.
     */
    public void connect(ConnectionListener listener) {
        retryCount = 0;
        listenerProxy = new ListenerProxy(listener);
        openSocket();
    }

    /**
     * Runs on the pool so shutdown never blocks the caller; cancelled is set before the shutdown,
     * so a retry that starts afterwards does nothing.
     */
    public void disconnect() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cancelled = true;
                SocketClient connection = SocketConnector.this.activeConnection;
                if (connection != null) {
                    connection.shutdown();
                }
            }
        });
    }

    public ConnectionStatus getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void setStatus(ConnectionStatus status) {
        synchronized (lock) {
            this.status = status;
        }
    }

    /**
     * Order matters: onClosed sets status Disconnected before retry opens a new socket, so a
     * failed reopen stays in the retry loop until maxRetries.
     */
    public void restart() {
        synchronized (lock) {
            if (activeConnection != null) {
                activeConnection = null;
            }
        }
        listenerProxy.onClosed();
        retry();
    }

    /**
     * Handlers added here are reached through the same dispatcher that every SocketClient from
     * this connector uses.
     */
    public void addListener(ActionHandler actionHandler) {
        dispatcher.register(actionHandler);
    }

    public void removeListener(ActionHandler actionHandler) {
        dispatcher.unregister(actionHandler);
    }

    /**
     * 连接监听类
     *
     */
    public interface ConnectionListener {

        void onDisconnected();

        void onRetry(int retries);

        void onConnected(final SocketClient activeConnection);

        void onConnectFailed(final int errorCode, final String text);

        void onClosed();

        void onAuthenticated(SocketClient client);
    }

    /**
     * Records the status each event implies, then posts the wrapped listener's callback to the
     * main looper, so listener code runs on the UI thread in posting order. setStatus re-enters
     * the monitor already held here, which Java allows.
     */
    private class ListenerProxy implements ConnectionListener {
        private ConnectionListener listener;
        private Handler handler;

        ListenerProxy(ConnectionListener listener) {
            if (listener == null) {
                throw new NullPointerException(
                        "statusListener can't be null.");
            }
            this.listener = listener;
            // Bound to the main looper explicitly, so connect may be called from any thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onDisconnected() {
            synchronized (lock) {
                setStatus(ConnectionStatus.Disconnected);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected();
                }
            });
        }

        @Override
        public void onRetry(final int retries) {
            // The only event that leaves the status unchanged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRetry(retries);
                }
            });
        }

        @Override
        public void onConnected(final SocketClient activeConnection) {
            synchronized (lock) {
                setStatus(ConnectionStatus.Connected);
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected(activeConnection);
                }
            });
        }

        @Override
        public void onConnectFailed(final int errorCode, final String text) {
            synchronized (lock) {
                setStatus(ConnectionStatus.NotConnected);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectFailed(errorCode, text);
                }
            });
        }

        @Override
        public void onClosed() {
            synchronized (lock) {
                setStatus(ConnectionStatus.Disconnected);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClosed();
                }
            });
        }

        @Override
        public void onAuthenticated(final SocketClient activeConnection) {
            synchronized (lock) {
                setStatus(ConnectionStatus.Connected);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAuthenticated(activeConnection);
                }
            });
        }
    }

    /**
     * Sends an ACTION_AUTH_CLIENT request carrying the ticket string and the session of the active
     * connection, so activeConnection must already be set.
     */
    public void authenticate() {
        MessageBase message = MessageBase.builder()
                .request()
                .action("ACTION_AUTH_CLIENT")
                .body(new cn.com.solvovex.mhsc.socket.authentic
                        .Ticket(ticket.getTicket())).session(activeConnection.getSession())
                .build();
        SocketCall.Builder callBuilder = SocketCall.builder(new AuthWrapper())
                .request()
                .message(message).callback(new
                        ResponseCallback<AuthWrapper>() {
                            @Override
                            public void onError(SocketClient
                                                        conn, MessageBase message,
                                                int code, String
                                                        message1) {
                                // An error reply closes the connection and reports the code with
                                // fixed text, without entering the retry loop.
                                conn.close();
                                listenerProxy.onConnectFailed(code,
                                        "auth fail.");
                            }

                            @Override
                            public void onResponse(SocketClient
                                                           conn, AuthWrapper
                                                           authWrapper,
                                                   MessageBase message,
                                                   MessageBase response) {
                                // Error code 0 is success: after a retry it resets retryCount and
                                // reports onAuthenticated, and on a first connect it reports
                                // onConnected; both set status Connected.
                                if (authWrapper.resolve()
                                        .getErrorcode() == 0) {
                                    synchronized (lock) {
                                        if (retryCount > 0) {
                                            retryCount = 0;
                                            listenerProxy.onAuthenticated
                                                    (conn);
                                        } else {
                                            listenerProxy.onConnected(conn);
                                        }
                                    }
                                } else {
                                    // A refused authentication during a reconnect (retryCount > 0)
                                    // counts against the retry budget; on a first connect, the
                                    // server's code and text go straight to the listener.
                                    conn.close();
                                    if (retryCount > 0) {
                                        handleConnectFailure();
                                    } else {
                                        listenerProxy
                                                .onConnectFailed(
                                                        authWrapper.resolve
                                                                ().getErrorcode
                                                                (),
                                                        authWrapper.resolve
                                                                ().getErrortext());
                                    }
                                }
                            }
                        });

        // One attempt only, because this connector runs its own retry policy.
        callBuilder.setRetryable(false);
        callBuilder.build().call(activeConnection);
    }
}
