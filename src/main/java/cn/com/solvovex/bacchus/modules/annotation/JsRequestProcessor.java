/*
 * Turns a URI sent from JavaScript into a reflective call. It reads component, function, para and
 * three callback names from the query, merges the callbacks into a parameter JSON, and looks up
 * the component instance through AnnotationProcessor. It then invokes function(JSONObject,
 * Context) on that instance and returns the result with errorcode "0". Any exception instead
 * yields a JSON string with errorcode "1" and the exception message.
 */
package cn.com.solvovex.bacchus.modules.annotation;

import android.content.Context;
import android.net.Uri;

import cn.com.solvovex.bacchus.modules.exception.BacchusException;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 用途：处理js发送过来的所有请求
 */

public class JsRequestProcessor {

    private static final String SUCCESS = "0";
    private static final String FAIL = "1";



    public static String process(Uri uri, Context context) {


        try {
            String component = uri.getQueryParameter("component");
            String function = uri.getQueryParameter("function");
            String para = uri.getQueryParameter("para");


            String callbackSuccess = uri.getQueryParameter("callbacksuccess");
            String callbackFailed = uri.getQueryParameter("callbackfailed");
            String callbackCancel = uri.getQueryParameter("callbackcancel");

            // The two branches differ only in where paraJson starts: parsed from para, or empty.
            if (para != null) {

                // Malformed para throws JSONException, which lands in the catch block as a failure
                // reply.
                JSONObject paraJson = new JSONObject(para);
                // JSONObject.put with a null value removes the key, so a missing callback also
                // drops any same-named entry already in para.
                paraJson.put("callbacksuccess", callbackSuccess);
                paraJson.put("callbackfailed", callbackFailed);
                paraJson.put("callbackcancel", callbackCancel);


                Object obj = AnnotationProcessor.getClassInstance(component);
                if (obj == null) {
                    throw new BacchusException("调用组件不存在处理对象 " + component);
                } else {
                    Class<?> componentClass = obj.getClass();
                    //寻找对应重载方法  没有则报错
                    Method method = componentClass.getDeclaredMethod(function, JSONObject.class, Context.class);


                    // The method must return a JSONObject or null; any other type throws
                    // ClassCastException here.
                    JSONObject returnDataJson = (JSONObject) method.invoke(obj, paraJson, context);

                    //如果无数据则返回一个空json文件
                    if (returnDataJson == null) {
                        returnDataJson = new JSONObject();
                    }

                    // These keys overwrite any errorcode or errortext the component put in its
                    // result.
                    returnDataJson.put("errorcode", SUCCESS);
                    returnDataJson.put("errortext", "");

                    return returnDataJson.toString();
                }
            } else {
                Object obj = AnnotationProcessor.getClassInstance(component);

                if (obj == null) {
                    throw new BacchusException("调用组件不存在处理对象 " + component);
                } else {

                    Class<?> componentClass = obj.getClass();
                    JSONObject paraJson = new JSONObject();
                    paraJson.put("callbacksuccess", callbackSuccess);
                    paraJson.put("callbackfailed", callbackFailed);
                    paraJson.put("callbackcancel", callbackCancel);
                    Method method = componentClass.getDeclaredMethod(function, JSONObject.class, Context.class);


                    JSONObject returnDataJson = (JSONObject) method.invoke(obj, paraJson, context);
                    if (returnDataJson == null) {
                        returnDataJson = new JSONObject();
                    }

                    returnDataJson.put("errorcode", SUCCESS);
                    returnDataJson.put("errortext", "");

                    return returnDataJson.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into "null", and quote escapes it. An exception
            // thrown inside the component arrives wrapped in InvocationTargetException, whose
            // message is usually null.
            return "{\"errorcode\":\"" + FAIL + "\",\"errortext\": " + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
    }


}
