/*
 * Reads the status code and result text out of the map returned by the Alipay payV2 call.
 */
package cn.com.solvovex.mhsc.bacchus.util;

import java.util.Map;

/**
 * 支付宝支付接口 payV2 返回的结果：resultStatus 为状态码（9000 成功），result 为结果数据
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and so does a map without these keys.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
