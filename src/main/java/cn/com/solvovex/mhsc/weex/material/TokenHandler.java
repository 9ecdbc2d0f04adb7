/*
 * On token expiry, builds the parameters a Weex page needs and returns them to the callback at
 * once. The values are city id, app version, OS, a flavor-specific appid and the stored short
 * token. No token is requested here; the current stored token is passed as it is.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.weex_support.interfaces.ITokenCallback;
import cn.com.solvovex.weex_support.interfaces.ITokenHandler;

import java.util.HashMap;
import java.util.Map;

public class TokenHandler implements ITokenHandler {

    private Context context;
    public TokenHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onTokenExpired(ITokenCallback callback) {
        SharedPreferences sp = context.getSharedPreferences(BaseApplication.locationSpKey, Context.MODE_PRIVATE);
        sp.getString(BaseApplication.locationLoKey,"");
        sp.getString(BaseApplication.locationLaKey, "");


        Map<String,Object> params = new HashMap<>();
        params.put("cityid", UserStatusPrefs.getInstance(context).getCityId2());
        params.put("version", SystemUtils.getAppVersion());
        params.put("os", "android");
        //确定appid的值
        String appid = "authczy";
        if(Flavor.riZhao.match()){
            appid = "authcbr";
        }else if(!Flavor.riZhaoManager.match() && !Flavor.yingKouPhotoCollect.match()){
            appid = "mhsc";
        }
        params.put("appid",appid);
        params.put("token", new UserLoginStore(context).getShortToken());

        // The callback runs synchronously, before onTokenExpired returns.
        callback.onGetTokenSuccess(params);


    }
}
