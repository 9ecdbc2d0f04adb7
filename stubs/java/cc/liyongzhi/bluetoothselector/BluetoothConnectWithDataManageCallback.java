// Stand-in for BluetoothSelector (cc.liyongzhi.bluetoothselector), which no registry serves: hears
// the device picked and the state of its connection.
package cc.liyongzhi.bluetoothselector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public interface BluetoothConnectWithDataManageCallback {
    void getMac(String name, String mac);

    void connected(BluetoothSocket socket, BluetoothDevice device, Exception e);

    void disconnected();
}
