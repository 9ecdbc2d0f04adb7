/*
 * Runs one HTTP request per instance and reports the outcome to a Handler. A caller picks a verb
 * through get, post, put, delete or bitmap. Each stores the method, URL and body in fields and
 * pushes the instance to ConnectionManager. When run is invoked, it builds a DefaultHttpClient
 * with 9-second timeouts and executes the request. It then posts DID_SUCCEED with the body text,
 * or DID_ERROR with a status code or exception message, to the handler, shuts the client down and
 * calls ConnectionManager.didComplete. Because the request lives in instance fields, calling
 * create again before run overwrites the earlier request.
 */
package com.syrirex.android.http;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnectionUtils implements Runnable {

	
	/**
	 * Message.what codes sent to the handler; HttpHandler branches on DID_ERROR and DID_SUCCEED.
	 */
	public static final int DID_START = 0;
	public static final int DID_ERROR = 1;
	public static final int DID_SUCCEED = 2;
	public static final int DID_EXCEPTION = 3;
	
	private static final String TAG = HttpConnectionUtils.class.getSimpleName();

	/**
	 * Verb codes matched by run's switch; run reads a response body only for codes below BITMAP.
	 */
	private static final int GET = 0;
	private static final int POST = 1;
	private static final int PUT = 2;
	private static final int DELETE = 3;
	private static final int BITMAP = 4;

	private Handler handler;
	private int method;
	private String url;
	private String strData;
	private List<NameValuePair> data;
	private DefaultHttpClient httpClient;

	/**
	 * Added to the JSON result as APIID when greater than zero; -1 selects the plain-text result
	 * path.
	 */
	private int apiId;

	/**
	 * new Handler() binds to the calling thread's Looper, so this constructor must be called on a
	 * thread that has one.
	 */
	public HttpConnectionUtils() {
		this(new Handler());
	}

	public HttpConnectionUtils(Handler handler) {
		this.handler = handler;
	}

	public void bitmap(String url) {
		create(BITMAP, url, null);
	}

	/**
	 * Resets apiId to -1 and strData to null so values from a previous request on this instance
	 * are not reused.
	 */
	public void create(int method, String url, List<NameValuePair> data) {
		this.method = method;
		this.url = url;
		this.data = data;
		this.apiId = -1;
		this.strData = null;
		ConnectionManager.getInstance().push(this);
	}

	public void create(int method, String url, List<NameValuePair> data, int apiId) {
		this.method = method;
		this.url = url;
		this.data = data;
		this.apiId = apiId;
		this.strData = null;
		ConnectionManager.getInstance().push(this);
	}

	/**
	 * Used for a raw string POST body; post passes null data here, which makes run send strData as
	 * a StringEntity.
	 */
	public void create(int method, String url, List<NameValuePair> data, String string) {
		this.method = method;
		this.url = url;
		this.data = data;
		this.apiId = -1;
		this.strData = string;
		ConnectionManager.getInstance().push(this);
	}

	public void delete(String url) {
		create(DELETE, url, null);
	}

	public void get(String url) {
		create(GET, url, null);
	}

	public void post(String url, List<NameValuePair> data) {
		create(POST, url, data);
	}

	public void post(String url, List<NameValuePair> data, int apiId) {
		create(POST, url, data, apiId);
	}

	public void post(String url, String string) {
		create(POST, url, null, string);
	}

	public void put(String url, List<NameValuePair> data) {
		create(PUT, url, data);
	}

	@Override
	public void run() {
		httpClient = new DefaultHttpClient();
		// 9000 ms for both socket reads and connecting; a timeout surfaces as an exception and
		// becomes DID_ERROR.
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 9000);
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 9000);
		HttpConnectionParams.setTcpNoDelay(httpClient.getParams(), true);
		try {
			HttpResponse response = null;
			switch (method) {
			case GET: {
				HttpGet request = new HttpGet(url);
				// GET requests carry a Basic Authorization header holding the Base64 of a fixed
				// credentials string, encoded without line wraps.
				String authString = "username:password";
				request.addHeader("Authorization", "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP));
				response = httpClient.execute(request);
			}
				break;
			case POST: {
				HttpPost request = new HttpPost(url);
				// A null form list selects the raw string body set by the String overload of post.
				if (data == null)
					request.setEntity(new StringEntity(strData, "UTF-8"));
				else
					request.setEntity(new UrlEncodedFormEntity(data, HTTP.UTF_8));

				response = httpClient.execute(request);
			}
				break;
			case PUT: {
				HttpPut request = new HttpPut(url);
				request.setEntity(new UrlEncodedFormEntity(data, HTTP.UTF_8));
				response = httpClient.execute(request);
			}
				break;
			case DELETE: {
				HttpDelete request = new HttpDelete(url);
				response = httpClient.execute(request);
			}
				break;
			default:
				break;
			}

			// Only status 200 counts as success; for example a 404 is sent as DID_ERROR with obj
			// "404".
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				if (method < BITMAP) {
					if (apiId > 0) {
						processEntityWithApi(response.getEntity());
					} else
						processEntity(response.getEntity());
				}
			} else {
				handler.sendMessage(Message.obtain(handler, DID_ERROR, response.getStatusLine().getStatusCode() + ""));
			}
		} catch (Exception e) {
			// Any exception, including a timeout or parse failure, is reported with its message as
			// obj.
			handler.sendMessage(Message.obtain(handler, DID_ERROR, e.getMessage()));
		}
		// Reached after both success and error paths because exceptions are caught above; releases
		// the client's connections before telling ConnectionManager this job ended.
		httpClient.getConnectionManager().shutdown();
		ConnectionManager.getInstance().didComplete(this);
	}


	private void processEntity(HttpEntity entity) throws IllegalStateException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "utf-8"));
		// Lines are joined without separators, so a body of "a\nb" arrives as "ab".
		String line, result = "";

		try {
			while ((line = reader.readLine()) != null) {
				result += line;
			}
		} finally {
			reader.close();
		}
		Message msg = Message.obtain(handler, DID_SUCCEED, result);
		handler.sendMessage(msg);
	}
	
	private void processEntityWithApi(HttpEntity entity) throws IllegalStateException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "utf-8"));
		String line, result = "";

		try {
			while ((line = reader.readLine()) != null) {
				result += line;
			}
		} finally {
			reader.close();
		}
		
		// The body must be a JSON object; for example {"x":1} with apiId 5 gains an APIID key of
		// 5. On a parse failure, DID_ERROR is sent with the exception itself as obj, not a String.
		try {
			JSONObject json = new JSONObject(result);
			json.put("APIID", apiId);
			Message msg = Message.obtain(handler, DID_SUCCEED, json.toString());
			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendMessage(Message.obtain(handler, DID_ERROR, e));
		}
	}
}
