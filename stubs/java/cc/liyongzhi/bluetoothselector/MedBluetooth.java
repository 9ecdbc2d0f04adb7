// Stand-in for BluetoothSelector (cc.liyongzhi.bluetoothselector), which no registry serves: a
// Bluetooth device, so a plain stand-in. It lists the adapter's paired devices in a dialog and
// hands the picked one's name and address to the callback.
package cc.liyongzhi.bluetoothselector;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MedBluetooth {
    @SuppressWarnings("MissingPermission")
    public static void connectBluetooth(Context context, final BluetoothConnectWithDataManageCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final List<BluetoothDevice> devices = new ArrayList<>();
        if (adapter != null && adapter.isEnabled() && adapter.getBondedDevices() != null) {
            devices.addAll(adapter.getBondedDevices());
        }
        if (devices.isEmpty()) {
            Toast.makeText(context, "没有已配对的蓝牙设备", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + "\n" + devices.get(i).getAddress();
        }
        new AlertDialog.Builder(context).setTitle("选择蓝牙设备").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.getMac(devices.get(which).getName(), devices.get(which).getAddress());
            }
        }).show();
    }
}
