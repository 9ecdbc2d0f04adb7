/*
 * Event carrying an intent to launch, the page callback name and an optional temp file.
 * ImageController sets the file for camera captures and passes null for album picks. The fields
 * are public as well as reachable through getters and setters.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

import java.io.File;

public class PhotoModel extends BaseEvent {
   public File tempfile;
   public String callback;
   public Intent intent;

    public PhotoModel(@NonNull String type, Intent intent, String callback,File tempfile) {
        super(type);
        this.intent=intent;
        this.callback=callback;
        this.tempfile=tempfile;
    }

    public String getCallback() {
        return callback;
    }

    public Intent getIntent() {
        return intent;
    }

    public File getTempfile() {
        return tempfile;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTempfile(File tempfile) {
        this.tempfile = tempfile;
    }
}
