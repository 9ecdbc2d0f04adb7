package cn.com.solvovex.weex_support.adapter;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Weex页面（js包等）的网络请求，用OkHttp发出
 */
public class WXHttpAdapter implements IWXHttpAdapter {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void sendRequest(WXRequest request, final OnHttpListener listener) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.paramMap != null) {
            for (Map.Entry<String, String> header : request.paramMap.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        String method = request.method == null ? "GET" : request.method.toUpperCase();
        RequestBody body = "GET".equals(method) || "HEAD".equals(method) ? null
                : RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                request.body == null ? "" : request.body);
        builder.method(method, body);
        if (listener != null) {
            listener.onHttpStart();
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WXResponse response = new WXResponse();
                response.statusCode = "-1";
                response.errorCode = "-1";
                response.errorMsg = e.getMessage();
                if (listener != null) {
                    listener.onHttpFinish(response);
                }
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                WXResponse response = new WXResponse();
                response.statusCode = String.valueOf(httpResponse.code());
                response.originalData = httpResponse.body().bytes();
                if (!httpResponse.isSuccessful()) {
                    response.errorCode = response.statusCode;
                    response.errorMsg = httpResponse.message();
                }
                if (listener != null) {
                    listener.onHeadersReceived(httpResponse.code(), httpResponse.headers().toMultimap());
                    listener.onHttpFinish(response);
                }
            }
        });
    }
}
