/*
 * Performs one HTTP request per task on a worker thread and reports progress to a Handler. request
 * stores the method, URL, form parameters and body, then hands the task to RequestQueue2, which
 * runs it on a new thread. run sends START, executes GET, POST, PUT or DELETE with 60-second
 * timeouts, and posts SUCCESS with the body text or FAILURE with a status-code string or
 * exception. After the request it shuts down the client and tells the queue it has finished, so
 * the next pending task can start.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.b;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask implements Runnable{
    private static final String TAG=HttpRequestTask.class.getSimpleName();
    public static final int GET=0;
    public static final int POST=1;
    public static final int PUT=2;
    public static final int DELETE=3;
    
    private int method;
    private String url;
    private List<NameValuePair> params;
    private String body;
    /**
     * A value above zero selects the JSON path, which tags the reply with an "APIID" key. request
     * sets it to -1, so tasks started through request take the plain-text path.
     */
    private int apiId;
    private DefaultHttpClient client;
    /**
     * Messages are sent to this Handler from the worker thread. Their handling runs on the thread
     * whose Looper the Handler is bound to.
     */
    private Handler handler;
    
    
    
    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, such as the main thread.
     */
    public HttpRequestTask(){
        this(new Handler());
    }

    public HttpRequestTask(Handler handler){
        this.handler=handler;
    }

    private void readStringBody(HttpEntity entity) throws IllegalStateException, IOException{
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(entity.getContent(), "utf-8"));
        StringBuilder stringBuilder = new StringBuilder();

        String line = null;
        try {
            // Lines are joined without separators, so a two-line reply "a\nb" is delivered as
            // "ab".
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            bufferedReader.close();
        }
        // The joined text becomes msg.obj, which the SUCCESS branch of ResponseHandler casts to
        // String.
        Message message=Message.obtain(handler,ResponseHandler.SUCCESS,stringBuilder.toString());
        handler.sendMessage(message);
    }
    private void readJsonBody(HttpEntity entity) throws IllegalStateException, IOException{
        BufferedReader bufferedReader = new BufferedReader(
              new InputStreamReader(entity.getContent(), "utf-8"));
        StringBuilder stringBuilder = new StringBuilder();

        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            bufferedReader.close();
        }
        try {
            // The reply must parse as a JSON object. If it does not, the parse error is sent as a
            // FAILURE message instead.
            JSONObject json=new JSONObject(stringBuilder.toString());
            json.put("APIID",apiId);
            Message message=Message.obtain(handler,ResponseHandler.SUCCESS,json.toString());
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendMessage(Message.obtain(handler,ResponseHandler.FAILURE,e));
        }
    }
    /**
     * The stored values are read later by run on the worker thread. For POST, a null params sends
     * body as a UTF-8 string entity; otherwise the params are form-encoded.
     */
    public void request(int method,String url,List<NameValuePair> params,String body){
        this.method=method;
        this.url=url;
        this.params=params;
        this.apiId=-1;
        this.body=body;

        RequestQueue2.getInstance().enqueue(this);
    }
    /**
     * post passes null params, so the request takes the raw-body branch of POST.
     */
    public void post(String url,String body){
        this.request(POST,url,null,body);
    }
    @Override
    public void run() {
        handler.sendMessage(Message.obtain(handler,ResponseHandler.START));
        //请求
        client = new DefaultHttpClient();
        // 设置超时
        HttpConnectionParams.setSoTimeout(client.getParams(),
                60000);
        HttpConnectionParams.setConnectionTimeout(client.getParams(),
                60000);
        HttpConnectionParams.setTcpNoDelay(client.getParams(), true);
        try {
            // 是否要使用get还是post到服务器上
            int statusCode = 0;
            HttpResponse response = null;
            switch (this.method){
                case GET:
                    HttpGet request = new HttpGet(url);
                    //添加basic认证
                    String auth = Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP);
                    request.addHeader("Authorization", "Basic " + auth);
                    // 发送请求
                    response = client.execute(request);
                    break;
                case POST:
                    HttpPost httppost = new HttpPost(url);
                    // 制定编码集
                    if(params==null){
                        httppost.setEntity(new StringEntity(this.body, "UTF-8"));
                    }else{
                        httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    }
                    // 发送请求
                    response = client.execute(httppost);
                    break;
                case PUT:
                    HttpPut httpput = new HttpPut(url);
                    httpput.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    response = client.execute(httpput);
                    break;
                case DELETE:
                    HttpDelete httpDelete = new HttpDelete(url);
                    response = client.execute(httpDelete);
                    break;
            }

            statusCode = response.getStatusLine().getStatusCode();
            // 请求返回结果
            if (statusCode == HttpStatus.SC_OK) {
                // Only a 200 reply is read. Every other status is reported as FAILURE with the
                // code as a string, for example "404".
                if (this.method < 4) {
                    if(apiId>0)
                        this.readJsonBody(response.getEntity());
                    else
                        this.readStringBody(response.getEntity());
                }
            }
            else {
                //服务器返回错误代码
                if (response.getEntity() != null) {
                    // The unread entity is consumed so that its resources are released before the
                    // failure is reported.
                    response.getEntity().consumeContent();
                }
                handler.sendMessage(Message.obtain(handler,ResponseHandler.FAILURE,""+response.getStatusLine().getStatusCode()));
            }
        } catch (Exception ex) {
            // An exception from building or executing the request, or from reading the body, is
            // reported as FAILURE with the exception as msg.obj.
            handler.sendMessage(Message.obtain(handler,ResponseHandler.FAILURE,ex));
        }
        // Reached after both the success path and the caught-failure path, so the queue slot is
        // freed and the next pending task can start.
        client.getConnectionManager().shutdown();
        RequestQueue2.getInstance().onTaskFinished(this);
    }
}
