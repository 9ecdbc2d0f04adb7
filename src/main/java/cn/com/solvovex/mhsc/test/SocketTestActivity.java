/*
 * Load-test screen that opens as many connectors as the number entered, each with its own ticket
 * for a fixed host and port. The label shows how many connectors are currently connected. A
 * connector joins the list when it connects or authenticates and leaves it on failure, close or
 * final disconnect. ListenerProxy delivers these callbacks on the main thread, so list edits and
 * label updates happen there.
 */
package cn.com.solvovex.mhsc.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.bean.Ticket;
import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.client.SocketConnector;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketTestActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText numberEt;
    @BindView(R.id.tv_current_number)
    TextView currentNumberTv;

    /**
     * Changed only on the main thread, by listener callbacks and by disconnect.
     */
    private List<SocketConnector> connections = new ArrayList<>();
    ExecutorService executor = Executors.newCachedThreadPool();

    private void updateCount() {
        currentNumberTv.setText(connections.size() + "");
    }

    /**
     * The creation loop runs on a worker thread. A blank or non-numeric entry makes
     * Integer.valueOf throw before the loop starts, which ends that task without creating a
     * connector.
     */
    public void connect(View v) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int number = Integer.valueOf(numberEt.getText().toString());
                for (int i = 0; i < number; i++) {
                    try {
                        // Each iteration builds its own ticket and connector; if create throws,
                        // the exception is logged and the loop goes on with the next one.
                        final SocketConnector connection = SocketConnector.create(new Ticket(System.currentTimeMillis() + "",
                                "10.1.83.149", "8888", ""));

                        connection.connect(new SocketConnector.ConnectionListener() {
                            @Override
                            public void onDisconnected() {
                                connections.remove(connection);
                                updateCount();
                            }

                            @Override
                            public void onRetry(int retries) {

                            }

                            @Override
                            public void onConnected(final SocketClient activeConnection) {
                                connections.add(connection);
                                updateCount();
                            }

                            @Override
                            public void onConnectFailed(int errorCode, String text) {
                                connections.remove(connection);
                                updateCount();
                            }

                            @Override
                            public void onClosed() {
                                connections.remove(connection);
                                updateCount();
                            }

                            @Override
                            public void onAuthenticated(SocketClient client) {
                                connections.add(connection);
                                updateCount();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Asks each connector to shut down, then empties the list at once, so callbacks that arrive
     * later have nothing to remove.
     */
    public void disconnect(View v) {
        for (SocketConnector connection : connections) {
            connection.disconnect();
        }
        connections.clear();
        updateCount();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_socket);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes every connector first, then interrupts any creation loop still running on the
        // pool.
        disconnect(null);
        executor.shutdownNow();
        super.onDestroy();
    }
}
