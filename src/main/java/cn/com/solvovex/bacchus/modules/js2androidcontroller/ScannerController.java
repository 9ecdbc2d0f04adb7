/*
 * init returns the call data unchanged and uses neither it nor the context otherwise.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;

import org.json.JSONObject;

@ComponentController("scanner")
public class ScannerController {
    public JSONObject init(JSONObject data, Context context) {
        return data;
    }
}
