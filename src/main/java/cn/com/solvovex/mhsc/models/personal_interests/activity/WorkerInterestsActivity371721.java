/*
 * Makes residentScreen return MyResident1Activity371721, the only change from
 * WorkerInterestsActivity.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

/**
 * 曹县、菏泽的个人权益查询（首页社会保险模块打开）：居民险种的记录用本地的界面
 */
public class WorkerInterestsActivity371721 extends WorkerInterestsActivity {

    @Override
    protected Class<?> residentScreen() {
        return MyResident1Activity371721.class;
    }
}
