/*
 * Runs one connection that carries newline-delimited JSON: the constructor starts a read loop on
 * the executor, and send writes on the same executor. An incoming ACTION_SESSION message stores
 * the session and triggers connector.authenticate. A message whose replyTo matches a pending call
 * completes that call, and any other message goes to the dispatcher. Pending calls are kept by
 * message id in a concurrent map. When reading ends without close, they fail with ERROR_CLOSED and
 * the connector restarts.
 */
package cn.com.solvovex.mhsc.socket.client;

import cn.com.solvovex.mhsc.dispatch.ActionDispatcher;
import cn.com.solvovex.mhsc.json.JsonUtil2;
import cn.com.solvovex.mhsc.socket.call.SocketCall;
import cn.com.solvovex.mhsc.socket.message.MessageBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 一条已连接的长连接：每行一条JSON消息。服务端先发来会话(ACTION_SESSION)，随后由连接器认证；
 * 回复交给发出请求的调用，其余消息交给分发器。读失败时让连接器重连。
 */
public class SocketClient {
    public static final String ACTION_SESSION = "ACTION_SESSION";

    private final Socket socket;
    private final SocketConnector connector;
    private final ActionDispatcher dispatcher;
    private final ExecutorService executor;
    /**
     * Keyed by the outgoing messageId; an entry is removed on its reply, on a send failure, or
     * when the connection fails or closes.
     */
    private final Map<String, SocketCall> pending = new ConcurrentHashMap<>();
    /**
     * Volatile because the read loop writes session and close writes closed, while other threads
     * read them.
     */
    private volatile String session;
    private volatile boolean closed;

    public SocketClient(Socket socket, SocketConnector connector, ActionDispatcher dispatcher, ExecutorService executor) {
        this.socket = socket;
        this.connector = connector;
        this.dispatcher = dispatcher;
        this.executor = executor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                read();
            }
        });
    }

    public String getSession() {
        return session;
    }

    /** 发送方：本端的会话 */
    public String getSender() {
        return session;
    }

    private void read() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // A null from readLine means the peer closed the stream; after close sets closed, the
            // loop stops once the blocked read returns or throws.
            while (!closed && (line = in.readLine()) != null) {
                MessageBase message = JsonUtil2.fromJson(line, MessageBase.class);
                // Lines that do not parse into a message are skipped and do not end the loop.
                if (message == null) {
                    continue;
                }
                if (ACTION_SESSION.equals(message.getAction())) {
                    session = message.getSession();
                    // Authentication starts only after the server has supplied the session, which
                    // is also what getSender returns.
                    connector.authenticate();
                } else if (message.getReplyTo() != null && pending.containsKey(message.getReplyTo())) {
                    // remove returns the call and drops its entry, so a second reply with the same
                    // id fails the containsKey check and goes to the dispatcher.
                    pending.remove(message.getReplyTo()).respond(this, message);
                } else {
                    dispatcher.dispatch(this, message);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After close, the end of the loop is expected: the IOException from the closed socket is
        // printed and no restart follows.
        if (!closed) {
            fail();
            connector.restart();
        }
    }

    public void send(final SocketCall call) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (call.expectsResponse()) {
                    // Registered before writing, so a reply that arrives right after the write
                    // finds the call.
                    pending.put(call.getMessage().getMessageId(), call);
                }
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write((JsonUtil2.toJson(call.getMessage()) + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    // Removed on a write error, so the call is not failed a second time with
                    // ERROR_CLOSED when the connection later drops.
                    pending.remove(call.getMessage().getMessageId());
                    call.fail(SocketClient.this, SocketCall.ERROR_SEND, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void fail() {
        for (SocketCall call : pending.values()) {
            call.fail(this, SocketCall.ERROR_CLOSED, "connection closed");
        }
        pending.clear();
    }

    /** 关闭连接，不再重连 */
    public void close() {
        // Set first, so the read loop, woken by the socket close, skips fail and restart.
        closed = true;
        fail();
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shutdown() {
        close();
        // Closing the socket ends the read task; shutdown then stops the executor from taking new
        // send tasks.
        executor.shutdown();
    }
}
