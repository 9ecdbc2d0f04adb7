/*
 * Decides which screen to open for an article column and supplies its title. requestLmInfo posts
 * the column id to getLmInfoList for page 1 of 20 entries. A reply that ResponseHandler accepts
 * goes to dispatchResponse, which reads the hasClass flag and opens ContentListActivity or
 * ArticleListActivity. Both launches pass the column id and a title from resolveTitle.
 * resolveTitle prefers a name found by segment id in the running function list and falls back to
 * the parallel TITLES and CLASS_IDS arrays. Failures before dispatch are only logged or toasted,
 * and no screen opens.
 */
package cn.com.solvovex.mhsc.articles.navigate;

import android.content.Intent;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ArticleListActivity;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ContentListActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Activity Navigator for article classes and article list activity.
 */

public class ArticleNavigator {

    private static final String TAG = "Debug_" + ArticleNavigator.class.getSimpleName();

    /**
     * Display titles are read by the same index as CLASS_IDS; both arrays hold 21 entries and must
     * stay aligned. Some titles repeat, e.g. 办事指南 at indexes 4 and 7.
     */
    public static final String[] TITLES = {
        "本地动态", "县区动态", "政策法规", "通知公告", "办事指南", "热点问题", "新闻中心",
        "办事指南", "政策法规", "便民问答", "通知公告", "政策文件", "权威解读",
        "工作动态", "热点新闻", "部门动态", "县区快讯", "最新文件", "新闻热点", "扶贫政策", "工作动态" };

    /**
     * Ids are matched by exact string equality against classId, so the compound id "1000,1001"
     * matches only that whole string. Ids repeat and a lookup takes the first match: "1001"
     * resolves to index 1, 县区动态, never to index 7.
     */
    public static final String[] CLASS_IDS = {
        "1000,1001", "1001", "1002", "1003", "1004", "1005", "1000",
        "1001", "1002", "1003", "1007", "1010", "1011", "1025", "1047",
        "1049", "1050", "1051", "1048", "1004", "1005" };

    /**
     * This activity is the Intent context, starts the next screen, and scopes the HTTP and toast
     * helpers.
     */
    private BaseActivity activity;

    //栏目id或者栏目名称识别符classid
    private String classId;
    //当前的分界面标题
    private String cachedTitle;
    //标题下标，默认为-1，表示按classId在CLASS_IDS中查找标题
    private int titleIndex = -1;
    //一级界面的id
    private String segmentId = null;

    /**
     * segId may be null or empty, and then titles come only from the classId lookup.
     */
    public ArticleNavigator(BaseActivity activity, String classid, String segId) {

        this.activity = activity;
        this.classId = classid;
        this.segmentId = segId;
    }

    private void dispatchResponse(DataObject jsonDO) {

        String hasClass; // 1 表示有下级栏目列表，-1表示没有

        try {
            // String concatenation turns the flag into text, so a numeric 1 and a string "1"
            // compare alike below.
            hasClass = "" + jsonDO.get("hasClass");
        } catch (Exception e) {
            LogUtils2.Logger2.debug(TAG, "contentList does not exist : " + e);

            // A reply without a readable flag is treated as having no sub-columns.
            hasClass = "-1";
        }

        // The comparison is exact and case-sensitive; any value other than "1" or "-1", e.g. "0",
        // falls to the last branch, which also opens the content list.
        if ("1".equals(hasClass)) {
            startContentActivity();
        } else if ("-1".equals(hasClass)){
            startArticleActivity();
        } else {
            //从服务器返回的数据中我们既提取不到目录列表也提取不到文章列表！
            //这种情况认为是服务器原因
            startContentActivity();
            LogUtils2.Logger2.debug(TAG, "服务器回复的文章列表和目录列表均为空！");
        }
    }

    private String resolveTitle() {

        // A non-null cachedTitle skips every lookup below.
        if (cachedTitle != null) {
            return cachedTitle;
        }

        String title = "";
        //如果segmentId 不为空
        if(!StringUtils2.isEmptyOrNull(segmentId)) {
            // Each top-level function is checked in list order, its own id before its child
            // segments, and the first match wins. If function A has a child with this id and a
            // later function B has it as its own id, A's child name is returned.
            for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
                AllFunction af = ConstantRuningFunction.allfunctionList.get(i);

                //传入的segmentId等于allfunction的id(功能点的id)，一致，直接返回值
                if (segmentId.equals(af.getSegid())) {
                    return af.getSegname();
                }

                //否则查看segmentId是否与allfunction的子功能相同
                List<Commonfunction> son = af.getSegment();
                for (int m = 0; m < son.size(); m++) {
                    if (segmentId.equals(son.get(m).getId())) {
                        return son.get(m).getName();
                    }
                }
            }
        }

        // With the default index of -1, the title comes from the first CLASS_IDS entry equal to
        // classId. A null or unmatched classId leaves the empty string.
        if (titleIndex == -1) {
            for (int i = 0; i < CLASS_IDS.length; i++) {
                if (CLASS_IDS[i].equals(classId)) {
                    return TITLES[i];
                }
            }

        } else {
            // A non-default index reads TITLES directly and must lie within 0 to 20.
            return TITLES[titleIndex];
        }

        return title;
    }

    private void startArticleActivity() {

        LogUtils2.Logger2.verbose(TAG, "startArticleActivity");

        // The article screen receives the column id and the title under the extras classId and
        // title.
        Intent intent = new Intent(activity, ArticleListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("title", resolveTitle());

        activity.startActivity(intent);
    }

    private void startContentActivity() {

        LogUtils2.Logger2.verbose(TAG, "startContentActivity");

        // The extras use the same classId and title keys as the article screen.
        Intent intent = new Intent(activity, ContentListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("title", resolveTitle());

        activity.startActivity(intent);
    }

    /**
     * 根据classid请求列表信息：
     * 可能是文章列表：ArticleListActivity
     * 或是目录列表：ContentListActivity
     */
    public void requestLmInfo() {

        String url = BaseApplication.apiRoot + "common/articale/getLmInfoList";

        HashMap<String,String> paramMap = new HashMap<>();
        //第一页
        paramMap.put("page", "1");
        //每页20条
        paramMap.put("count", "20");
        // Page 1 with 20 entries matches the loaders' loadFirstPage values.
        paramMap.put("classid",classId);

        //发送请求
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap,
                new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onFailure(Call call, Exception e, int code) {
                        // Connection failures go to ResponseHandler, but nothing more happens here
                        // and no screen opens.
                        ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {

                            }

                            @Override
                            public void onSuccess(Response response, String json) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onResponse2(String responseJsonStr) {

                        ResponseHandler.handleResponse(activity, responseJsonStr, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                // A rejected reply is only logged, and no screen opens.
                                LogUtils2.Logger2.debug(TAG, "获取文章或栏目列表失败！");
                            }

                            @Override
                            public void onSuccess(Response response, String json) {

                                try {
                                    // Parsing and dispatch share one try block, so an exception
                                    // while starting the next screen is also reported through the
                                    // toast.
                                    dispatchResponse(DataObject.parseJSON(json));
                                } catch (Exception ex) {
                                    ToastUtils2.forActivity(activity).showShort("服务器回复的数据有误，获取文章或栏目列表失败！");
                                    LogUtils2.Logger2.debug(TAG, "服务器回复的数据有误，获取文章或栏目列表失败！");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation is only logged.
                        LogUtils2.Logger2.verbose(TAG, "User canceled this request");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
