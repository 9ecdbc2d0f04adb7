// Stand-in for AdvancedLuban (me.shaohui.advancedluban), which no registry serves: hears one
// compression.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
