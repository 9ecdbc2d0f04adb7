package cn.com.solvovex.mhsc.models.ecard;

import cn.com.solvovex.mhsc.ecard.sign.ECardSignManager;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecardentry.ECardEntry;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 打开登录用户的电子社保卡：查询签发状态，已签发的进入电子社保卡首页，未开通的提示开通。
 */
public class EcardRequest {
    private final BaseActivity activity;
    private final String signLevel;
    private String idCard;
    private String name;

    public EcardRequest(BaseActivity activity) {
        this(activity, "");
    }

    /**
     * @param signLevel 签发的业务级别
     */
    public EcardRequest(BaseActivity activity, String signLevel) {
        this.activity = activity;
        this.signLevel = signLevel;
    }

    /**
     * 取登录用户的身份证号和姓名
     */
    public void prepare() {
        UserLoginStore store = UserLoginStore.getInstance();
        idCard = store.getIdcard();
        name = store.getName();
    }

    public void execute() {
        ECardSignManager.getInstance().checkEcardThenSign(activity, idCard, name, signLevel, "", new ECardSignManager.SignCallback() {
            @Override
            public void onSignSkipped() {
                // 已开通、无需另签的用户：打开电子社保卡首页，显示本人的卡
                new ECardEntry(activity).start();
            }

            @Override
            public void onSignSuccess() {
            }

            @Override
            public void onSignFailed() {
            }

            @Override
            public void onUploadSuccess() {
            }
        });
    }

    public void start() {
        prepare();
        execute();
    }
}
