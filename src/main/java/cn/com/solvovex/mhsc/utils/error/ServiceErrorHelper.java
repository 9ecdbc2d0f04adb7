package cn.com.solvovex.mhsc.utils.error;

import okhttp3.Call;

/**
 * 把请求失败说明成给用户看的一句话
 */
public class ServiceErrorHelper {
    private static final ServiceErrorHelper instance = new ServiceErrorHelper();

    public static ServiceErrorHelper getInstance() {
        return instance;
    }

    /**
     * The request layer already words its failures ("网络请求超时，请重试！", "服务器异常",
     * "请检查网络"); that text is used, with a general one when there is none.
     */
    public String describeError(Call call, Exception e) {
        if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            return e.getMessage();
        }
        return "服务连接异常，请稍后重试";
    }
}
