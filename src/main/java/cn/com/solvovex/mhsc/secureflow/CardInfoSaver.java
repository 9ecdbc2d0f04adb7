/*
 * Checks a form's values and posts them as named parameters to the card info save endpoint, then
 * passes the parsed server reply to a FlowCallback. The values arrive as one String array, and
 * saveCardInfo maps each array position to a parameter name. The HTTP layer and ResponseHandler
 * decide whether the reply counts as success or error.
 */
package cn.com.solvovex.mhsc.secureflow;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment.YkInfoCollectBaseFragment;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 提交社保卡信息采集数据
 */
public class CardInfoSaver {
	public static final String debugTag = "Debug_" + CardInfoSaver.class.getSimpleName();


	private BaseActivity activity;

	public CardInfoSaver(BaseActivity activity, YkInfoCollectBaseFragment fragment) {
		this.activity = activity;

	}


	/**
	 * Only null counts as unfilled, so an empty string passes, and an empty array returns true.
	 */
	private boolean areAllValuesFilled(String[] values) {
		for (String s : values) {
			if (s == null) {
				return false;
			}
		}
		return true;
	}


	public void saveCardInfo(Object jsonObj, final FlowCallback callback) {

		// jsonObj must be a String array, or the cast fails. It must also hold at least 20
		// entries, because indices 0 through 19 are all read below.
		String[] jsonObjs = (String[]) jsonObj;
		// The check runs before any request, so a single null entry ends the call with the
		// incomplete-form message.
		if (!areAllValuesFilled(jsonObjs)) {
			callback.onFailure("信息填写不完整，请填写完整所有信息之后再进行下一步操作！");
			return;
		}
		String url = BaseApplication.apiRoot + "secure/businessQuery/saveCardInfoYK";

		Map<String, String> params = new HashMap<>();
		// Array positions do not follow parameter order: index 0 goes to zy, 1 to xm, 11 to ryid
		// and 19 to sqsj. Changing the form's field order therefore means changing these indices.
		params.put("yzbm", jsonObjs[12]);
		params.put("mz", jsonObjs[13]);
		params.put("csrq", jsonObjs[14]);
		params.put("grbh", jsonObjs[15]);
		params.put("ryid", jsonObjs[11]);
		params.put("jbjgid", jsonObjs[16]);
		params.put("zjlx", jsonObjs[17]);
		params.put("xb", jsonObjs[18]);
		params.put("xm", jsonObjs[1]);
		params.put("gj", jsonObjs[2]);
		params.put("zy", jsonObjs[0]);
		params.put("txdz", jsonObjs[3]);
		params.put("lxdh", jsonObjs[4]);
		params.put("sfzhm", jsonObjs[5]);
		params.put("zjqsrq", jsonObjs[6]);
		params.put("zjdqrq", jsonObjs[7]);

		params.put("sfzfyjfm", jsonObjs[9]);
		params.put("sfzfyjzm", jsonObjs[10]);
		params.put("grzp", jsonObjs[8]);
		params.put("sqsj", jsonObjs[19]);


		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new  HttpRequestManager.HttpCallback() {
			@Override
			public void onCancel() {
				LogUtils2.debug(debugTag, "User canceled this operation!");
				callback.onFailure(null);
			}

			@Override
			public void onFailure(Call call, Exception e, int id) {
				// A connection error reaches the callback only through the handler's onError.
				ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onError(Response error) {
						callback.onFailure(null);
					}

					@Override
					public void onSuccess(Response response, String s) {

					}
				});
			}

			@Override
			public void onResponse2(String response) {
				ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onError(Response error) {
						callback.onFailure(null);
					}

					@Override
					public void onSuccess(Response response, String s) {
						// A reply that cannot be parsed fails with a data-error message instead of
						// throwing.
						try {
							DataObject dataObject = DataObject.parseJSON(s);
							LogUtils2.debug(debugTag, "dataObject:" + dataObject);
							callback.onSuccess(dataObject);
						} catch (Exception e) {
							LogUtils2.debug(debugTag, "Exception:" + e.getMessage());
							callback.onFailure("服务器返回的数据有误！");
						}
					}
				});
			}

			@Override
			public void onComplete() {

			}
		});
	}

}
