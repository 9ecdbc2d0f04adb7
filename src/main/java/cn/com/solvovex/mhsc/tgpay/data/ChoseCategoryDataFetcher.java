/*
 * Wraps PersonnelPaymentModel calls keyed by the fragment's piid and turns their responses into
 * DataCallback results. Each request uses a DataHandler that parses the payload's data JSON text
 * and passes it to onData. Server errors and cancellation report onError(null), and parse failures
 * report a message. submit checks its input locally, then saves the insurance types and, only
 * inside that save's success, the base value, so the second save never starts when the first
 * fails.
 */
package cn.com.solvovex.mhsc.tgpay.data;

import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.personnel.PersonnelPaymentModel;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * 缴费险种与缴费基数：险种列表(jfxzTgryjf)、基数范围(jfjsTgryjf)，提交时保存所选险种(saveJfxzTgryjf)
 * 和缴费基数(saveJfjsTgryjf)。失败时交出 null 或提示文字。
 */
public class ChoseCategoryDataFetcher {
    private BankBaseFragment fragment;
    private PersonnelPaymentModel model;

    public ChoseCategoryDataFetcher(BaseActivity activity, BankBaseFragment fragment) {
        this.fragment = fragment;
        this.model = new PersonnelPaymentModel(activity);
    }

    /**
     * 交出应答 data 中的对象：xm、jfqsny、jfzzny、yxxzsjbz 和险种明细 ds
     */
    public void obtainData(final DataCallback callback) {
        model.queryPaymentType(fragment.piid, new DataHandler(callback) {
            @Override
            void onData(DataObject data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 交出缴费基数的 {下限, 上限}
     */
    public void obtainFeeRange(DataStore categories, final DataCallback callback) {
        model.settlePayment(fragment.piid, new DataHandler(callback) {
            @Override
            void onData(DataObject data) throws Exception {
                // Index 0 holds jfjsxx and index 1 jfjssx; callers rely on this order for lower
                // and upper bounds.
                callback.onSuccess(new String[]{data.getString("jfjsxx"), data.getString("jfjssx")});
            }
        });
    }

    /**
     * body 中有 baseValue、list(所选险种)、miniValue、maxValue、qsny、zzny
     */
    public void submit(final DataObject body, final DataCallback callback) {
        try {
            DataStore list = (DataStore) body.get("list");
            // A missing or empty selection stops here, before any request is sent.
            if (list == null || list.size() == 0) {
                callback.onError("请选择缴费险种");
                return;
            }
            // parseDouble throws for null or non-numeric text, and the outer catch turns that into
            // the invalid-base message; for example, base 3000 with range 2500 to 15000 passes,
            // while 2000 fails below.
            double base = Double.parseDouble(body.getString("baseValue"));
            // The bounds are inclusive: a base exactly equal to miniValue or maxValue is accepted.
            if (base < Double.parseDouble(body.getString("miniValue")) || base > Double.parseDouble(body.getString("maxValue"))) {
                callback.onError("缴费基数不在范围内");
                return;
            }
            // The saved type payload wraps the selection as ds, together with qsny and zzny copied
            // from the body.
            DataObject jfxzs = new DataObject();
            jfxzs.put("ds", list);
            jfxzs.put("qsny", body.get("qsny"));
            jfxzs.put("zzny", body.get("zzny"));
            model.savePaymentType(fragment.piid, jfxzs.toJSON(), new DataHandler(callback) {
                @Override
                void onData(DataObject data) throws Exception {
                    // Nested in the first save's success, so the base value is saved only after
                    // the types and never on its own.
                    model.savePaymentSettlement(fragment.piid, body.getString("baseValue"), new DataHandler(callback) {
                        @Override
                        void onData(DataObject data) {
                            callback.onSuccess(data);
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError("请输入正确的缴费基数");
        }
    }

    /**
     * 应答中 data 为 json 文本，解析后交给 onData
     */
    private abstract static class DataHandler implements ResponseHandler.ResponseCallback {
        private final DataCallback callback;

        DataHandler(DataCallback callback) {
            this.callback = callback;
        }

        /**
         * Exceptions thrown by onData are caught in onSuccess and reported as the bad-data
         * message.
         */
        abstract void onData(DataObject data) throws Exception;

        @Override
        public void onSuccess(Response response, String payload) {
            try {
                String data = DataObject.parseJSON(payload).getString("data");
                // An absent or empty data field becomes an empty DataObject, so onData always
                // receives an object, never null.
                onData(data == null || data.isEmpty() ? new DataObject() : DataObject.parseJSON(data));
            } catch (Exception e) {
                callback.onError("服务器返回的数据有误！");
            }
        }

        @Override
        public void onError(Response response) {
            callback.onError(null);
        }

        @Override
        public void onCancel() {
            // Cancellation is reported the same way as a server error, with no message.
            callback.onError(null);
        }
    }
}
