/*
 * Singleton that builds each backend call. It fills a request entity, wraps it in a
 * BaseRequestEntity envelope with a signed head, serializes it with Gson and posts it to the
 * single base URL, where fnId in the body names the operation. The JsonCallback result is handed
 * to a BaseCallback: on success, fnId, respData and respMsg are unwrapped from the response body;
 * on failure, onException maps the throwable to a message. Each request is tagged with its fnId
 * string, which is what cancelAPI matches. The head reads session, version and terminal values
 * from CacheParams at call time, so those must be set before requests go out.
 */
package com.syrirex.jiuquan.https;

import com.syrirex.jiuquan.bean.AppCreateModelBean;
import com.syrirex.jiuquan.bean.CheckIfAliveBean;
import com.syrirex.jiuquan.bean.CheckIfAppointBean;
import com.syrirex.jiuquan.bean.IfCanIdentifyBean;
import com.syrirex.jiuquan.bean.LoginBean;
import com.syrirex.jiuquan.bean.PersonIdentifyBean;
import com.syrirex.jiuquan.entity.AppCreateModelEntity;
import com.syrirex.jiuquan.entity.CheckIfAliveEntity;
import com.syrirex.jiuquan.entity.CheckIfAppointEntity;
import com.syrirex.jiuquan.entity.IfCanIdentifyEntity;
import com.syrirex.jiuquan.entity.LoginEntity;
import com.syrirex.jiuquan.entity.PersonIdentifyEntity;
import com.syrirex.jiuquan.https.base.BaseCallback;
import com.syrirex.jiuquan.https.base.BaseRequestEntity;
import com.syrirex.jiuquan.https.base.BaseResponseBean;
import com.syrirex.jiuquan.params.CacheParams;
import com.syrirex.jiuquan.params.PersonInfoParams;
import com.syrirex.jiuquan.utils.MD5Utils;
import com.google.gson.Gson;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import net.http.client.HttpClientManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class APIService {
	private APIService() {
	}

	private static class SingletonInstance {
		private static final APIService INSTANCE = new APIService();
	}

	public static APIService getInstance() {
		return APIService.SingletonInstance.INSTANCE;
	}

	/**
	 * Every endpoint shares this URL; only the fnId inside the JSON body differs.
	 */
	private String getBaseUrl() {
		return UrlConstants.BASE_URL;
	}

	private <T> void onException(Throwable e, BaseCallback<T> callback) {
		// onComplete runs before the error callback, so on every failure path the caller sees it
		// before onError or onFailure.
		callback.onComplete();
		// The checks run in order and the first matching type decides the message;
		// UnknownHostException and ConnectException share one text.
		if(e instanceof UnknownHostException || e instanceof ConnectException){
			callback.onError("网络连接失败!");
		}else if(e instanceof SocketTimeoutException){
			callback.onError("网络请求超时");
		} else if (e instanceof HttpException) {
			callback.onError("服务器连接失败");
		} else if (e instanceof MyException) {
			// A MyException carries the server's fnId and error code through to onFailure, the
			// only path that reaches it. Every other throwable, null included, falls to the
			// generic message.
			MyException resultException = (MyException) e;
			callback.onFailure(resultException.getErrorFnId(), resultException.getErrorCode(), e.getMessage());
		} else {
			callback.onError("服务器处理异常");
		}
	}

	/**
	 * 取消当前请求
	 */
	public void cancelAPI(Object obj) {
		// Tags are the fnId strings set below, so cancelAPI("userLogin"), for example, cancels a
		// pending login.
		HttpClientManager.getInstance().cancelTag(obj);
	}

	/**
	 * 取消所有请求
	 */
	public void cancelAll() {
		HttpClientManager.getInstance().cancelAll();
	}

	public void appCreateModel(long sysNo, List<String> pics, String applyForm, String idcardPhoto, final BaseCallback<AppCreateModelBean> callback) {
		AppCreateModelEntity entity = new AppCreateModelEntity();
		entity.setSysNo(sysNo);
		// The picture list goes into a single model entry with fixed bioType 11, modelType 111 and
		// deviceType "F110"; setPics stores the list object as is rather than copying it.
		List<AppCreateModelEntity.ModelDataBean> modelData = new ArrayList<>();
		AppCreateModelEntity.ModelDataBean headData = new AppCreateModelEntity.ModelDataBean();
		headData.setBioType(11);
		headData.setModelType(111);
		headData.setDeviceType("F110");
		headData.setPics(pics);
		modelData.add(headData);
		entity.setModelData(modelData);
		entity.setApplyForm(applyForm);
		entity.setIdcardPhoto(idcardPhoto);
		PostRequest request = HttpClientManager.post(getBaseUrl()).tag("appCreateModel");
		// defaultRequestJson stamps a fresh timestamp and sign into the head at the moment the
		// request is built.
		request.upJson(defaultRequestJson(entity, "appCreateModel")).execute(new JsonCallback<BaseResponseBean<AppCreateModelBean>>() {
			@Override
			public void onError(Response<BaseResponseBean<AppCreateModelBean>> response) {
				super.onError(response);
				// On this path, onException supplies the onComplete call.
				onException(response.getException(), callback);
			}
			@Override
			public void onSuccess(Response<BaseResponseBean<AppCreateModelBean>> response) {
				// Unwraps two levels: the envelope's data object holds respData and respMsg.
				callback.onComplete();
				callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
			}
		});
	}

	public void checkIfAlive(List<String> pics, final BaseCallback<CheckIfAliveBean> callback) {
		// Only the liveness pictures are sent; this request sets no account number.
		CheckIfAliveEntity entity = new CheckIfAliveEntity();
		CheckIfAliveEntity.AliveDataBean checkIfAliveData = new CheckIfAliveEntity.AliveDataBean();
		checkIfAliveData.setPics(pics);
		entity.setAliveData(checkIfAliveData);
		PostRequest request = HttpClientManager.post(getBaseUrl()).tag("checkIfAlive");
		request.upJson(defaultRequestJson(entity, "checkIfAlive")).execute(new JsonCallback<BaseResponseBean<CheckIfAliveBean>>() {
			@Override
			public void onError(Response<BaseResponseBean<CheckIfAliveBean>> response) {
				super.onError(response);
				onException(response.getException(), callback);
			}
			@Override
			public void onSuccess(Response<BaseResponseBean<CheckIfAliveBean>> response) {
				callback.onComplete();
				callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
			}
		});
	}

    /**
     * 检查是否已经被预约
     */
    public void checkIfAppoint(long sysNo, final BaseCallback<CheckIfAppointBean> callback) {
        CheckIfAppointEntity entity = new CheckIfAppointEntity();
        entity.setSysNo(sysNo);
        entity.setBioType(11);
        entity.setModelType(111);
        // The tag and fnId are "appCheckIfAppoint", not the method name, so cancelAPI needs that
        // exact string.
        PostRequest request = HttpClientManager.post(getBaseUrl()).tag("appCheckIfAppoint");
        request.upJson(defaultRequestJson(entity, "appCheckIfAppoint")).execute(new JsonCallback<BaseResponseBean<CheckIfAppointBean>>() {
            @Override
            public void onError(Response<BaseResponseBean<CheckIfAppointBean>> response) {
                super.onError(response);
                onException(response.getException(), callback);
            }

            @Override
            public void onSuccess(Response<BaseResponseBean<CheckIfAppointBean>> response) {
                callback.onComplete();
                callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
            }
        });
    }

	/**
	 * 处理默认的请求头信息
	 */
	public BaseRequestEntity.HeadBean defaultHead() {
		// The sign is an MD5 of a fixed prefix followed by this millisecond timestamp, so each
		// head sent carries a different sign tied to its timestamp. The same timestamp is also
		// placed in the head.
		long timeStamp = System.currentTimeMillis();
		String sign = MD5Utils.Md5("SIGN_SALT_PLACEHOLDER" + timeStamp);
		// CacheParams values are read now, so a session id set after this call is not used until
		// the next head is built.
		return new BaseRequestEntity.HeadBean(sign, timeStamp, "1.0", CacheParams.sessionId, "android", CacheParams.sysVersion, CacheParams.terminalId, "40001", "1.0", "004");
	}
	/**
	 * Builds the envelope: the caller's entity as data, the fnId, the fixed sign "aeye", sysCode
	 * from PersonInfoParams and a new head. The two overloads differ only in where the head comes
	 * from.
	 */
	public <T> String defaultRequestJson(T entity, String fnId) {
		BaseRequestEntity<T> requestEntity = new BaseRequestEntity<>();
		requestEntity.setData(entity);
		requestEntity.setFnId(fnId);
		requestEntity.setSign("aeye");
		requestEntity.setSysCode(PersonInfoParams.sysCode);
		requestEntity.setHead(defaultHead());
		final Gson gson = new Gson();
		return gson.toJson(requestEntity);
	}

	/**
	 * Use this overload to send a head built or altered by the caller instead of a fresh
	 * defaultHead.
	 */
	public <T> String defaultRequestJson(T entity, BaseRequestEntity.HeadBean head, String fnId) {
		BaseRequestEntity<T> requestEntity = new BaseRequestEntity<>();
		requestEntity.setData(entity);
		requestEntity.setFnId(fnId);
		requestEntity.setSign("aeye");
		requestEntity.setSysCode(PersonInfoParams.sysCode);
		requestEntity.setHead(head);
		final Gson gson = new Gson();
		return gson.toJson(requestEntity);
	}

	public void ifCanIdentify(String busiType, long sysNo, final BaseCallback<IfCanIdentifyBean> callback) {
		IfCanIdentifyEntity entity = new IfCanIdentifyEntity();
		entity.setBusiType(busiType);
		entity.setSysNo(sysNo);
		PostRequest request = HttpClientManager.post(getBaseUrl()).tag("ifCanIdentify");
		request.upJson(defaultRequestJson(entity, "ifCanIdentify")).execute(new JsonCallback<BaseResponseBean<IfCanIdentifyBean>>() {
			@Override
			public void onError(Response<BaseResponseBean<IfCanIdentifyBean>> response) {
				super.onError(response);
				onException(response.getException(), callback);
			}
			@Override
			public void onSuccess(Response<BaseResponseBean<IfCanIdentifyBean>> response) {
				callback.onComplete();
				callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
			}
		});
	}

	public void login(String name, String identifyNum, final BaseCallback<LoginBean> callback) {
		LoginEntity entity = new LoginEntity();
		entity.setIdCard(identifyNum);
		// needpwd is fixed to "0" and no password is set, so login sends only the name and ID
		// number.
		entity.setNeedpwd("0");
		entity.setName(name);
		PostRequest request = HttpClientManager.post(getBaseUrl()).tag("userLogin");
		request.upJson(defaultRequestJson(entity, "userLogin")).execute(new JsonCallback<BaseResponseBean<LoginBean>>() {
			@Override
			public void onError(Response<BaseResponseBean<LoginBean>> response) {
				super.onError(response);
				onException(response.getException(), callback);
			}
			@Override
			public void onSuccess(Response<BaseResponseBean<LoginBean>> response) {
				// Unlike the other calls, success here invokes onSuccess before onComplete, so
				// code that treats onComplete as the first signal sees a different order.
				callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
				callback.onComplete();
			}
		});
	}

	public void personIdentify(String name, String idcard, List<String> pics, List<String> aliveData, final BaseCallback<PersonIdentifyBean> callback) {
		PersonIdentifyEntity entity = new PersonIdentifyEntity();
		// Builds one model entry from pics with bioType 11 and modelType 111, plus a separate
		// aliveData object from the liveness list; name and idcard go at the top level.
		PersonIdentifyEntity.ModelDataBean modelData = new PersonIdentifyEntity.ModelDataBean();
		modelData.setBioType(11);
		modelData.setModelType(111);
		modelData.setPics(pics);
		List<PersonIdentifyEntity.ModelDataBean> modelList = new ArrayList<>();
		modelList.add(modelData);
		PersonIdentifyEntity.AliveDataBean aliveBean = new PersonIdentifyEntity.AliveDataBean();
		aliveBean.setPics(aliveData);
		entity.setAliveData(aliveBean);
		entity.setModelData(modelList);
		entity.setName(name);
		entity.setIdCard(idcard);
		// This tag contains dots, so cancelAPI must be given "api.person.identify" exactly.
		PostRequest request = HttpClientManager.post(getBaseUrl()).tag("api.person.identify");
		request.upJson(defaultRequestJson(entity, "api.person.identify")).execute(new JsonCallback<BaseResponseBean<PersonIdentifyBean>>() {
			@Override
			public void onError(Response<BaseResponseBean<PersonIdentifyBean>> response) {
				super.onError(response);
				onException(response.getException(), callback);
			}
			@Override
			public void onSuccess(Response<BaseResponseBean<PersonIdentifyBean>> response) {
				callback.onComplete();
				callback.onSuccess(response.body().getFnId(), response.body().getData().getRespData(), response.body().getData().getRespMsg());
			}
		});
	}
}
