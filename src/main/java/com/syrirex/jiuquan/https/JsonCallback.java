package com.syrirex.jiuquan.https;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.syrirex.jiuquan.https.base.BaseResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the face server's answer into the type the subclass names; an answer whose respCode is not
 * 0 comes to onError as a MyException.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T body = new Gson().fromJson(response.body().string(), type);
        if (body instanceof BaseResponseBean) {
            BaseResponseBean<?> bean = (BaseResponseBean<?>) body;
            if (bean.getData() == null) {
                throw new MyException(bean.getFnId(), -1, "服务器处理异常");
            }
            if (bean.getData().getRespCode() != 0) {
                throw new MyException(bean.getFnId(), bean.getData().getRespCode(), bean.getData().getRespMsg());
            }
        }
        return body;
    }
}
