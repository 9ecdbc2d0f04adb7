/*
 * Opens the electronic card entry for the logged-in user. start first reads the id number and name
 * from UserLoginStore, then execute puts them and signLevel into the inherited intent and hands it
 * to ECardEntry's start.
 */
package cn.com.solvovex.mhsc.models.ecard;

import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecardentry.ECardEntry;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 打开登录用户的电子社保卡(经电子社保卡入口 ECardEntry，未登录的先登录)：电子社保卡页面先查询签发状态，
 * 已签发的显示本人的卡，未开通的提示开通；取消开通只关闭该页面。
 */
public class EcardRequest extends ECardEntry {
    private final String signLevel;
    private String idCard;
    private String name;

    /**
     * The one-argument form passes an empty signLevel.
     */
    public EcardRequest(BaseActivity activity) {
        this(activity, "");
    }

    /**
     * @param signLevel 签发的业务级别
     */
    public EcardRequest(BaseActivity activity, String signLevel) {
        super(activity);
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

    /**
     * If prepare has not run, idCard and name go into the intent as null.
     */
    public void execute() {
        intent.putExtra("idCard", idCard);
        intent.putExtra("name", name);
        intent.putExtra("signLevel", signLevel);
        super.start();
    }

    @Override
    public void start() {
        prepare();
        execute();
    }
}
