/*
 * Opens a new PandoraWebActivity for the url given in the parameters. apply repeats the steps of
 * NavigationController.push and never calls the handler.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.view.PandoraWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "ThemeController")
public class ThemeController {

    private String TAG = "ThemeController";

    public void apply(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {

        // A missing "url" makes getString throw JSONException before any activity starts.
        String url = para.getString("url");
        Intent intent = new Intent(webView.getContext(), PandoraWebActivity.class);
        intent.putExtra("url", url);
        webView.getContext().startActivity(intent);

    }


}
