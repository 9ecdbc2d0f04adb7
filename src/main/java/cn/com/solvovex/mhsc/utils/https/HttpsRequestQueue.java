/*
 * Holds one process-wide Volley RequestQueue in a static field; init or initHttps must run before
 * getQueue, which otherwise throws IllegalStateException, and both build a fresh queue that
 * replaces the previous one.
 */
package cn.com.solvovex.mhsc.utils.https;

import android.content.Context;

import cn.com.solvovex.mhsc.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class HttpsRequestQueue {
  private static RequestQueue queue;

  public static RequestQueue getQueue(){
    if(queue==null){
      throw new IllegalStateException("RequestQueueHttps not initialized");
    }else{
      return queue;
    }
  }
  public static void init(Context context){
      queue = Volley.newRequestQueue(context);
  }
    public static void initHttps(Context context) {
        queue =Volley.newRequestQueue(context);
    }
}
