/*
 * Handles page navigation for a WebView. pop closes the activity that holds the view, and push
 * opens a new PandoraWebActivity for the url in the parameters; neither method calls the handler.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.UIUtils;
import cn.com.solvovex.pandora.view.PandoraWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "NavigationController")
public class NavigationController {

    private String TAG = "NavigationController";

    public void pop(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {
        // If no activity is found for the view (null), pop does nothing and returns normally.
        Activity activity = UIUtils.getActivityFromView(webView);
        if (activity != null) {
            activity.finish();

        }

    }

    public void push(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {

        // getString throws JSONException when "url" is missing, so push fails before any activity
        // starts.
        String url = para.getString("url");
        Intent intent = new Intent(webView.getContext(), PandoraWebActivity.class);
        intent.putExtra("url", url);
        webView.getContext().startActivity(intent);

    }

}
