/*
 * Fills a news list with five fixed entries and shows it without the search bar. initView is
 * replaced rather than extended, so the base search-type popup and its click listeners are never
 * set up; the bar is only hidden. Item clicks keep the base behaviour of opening the item's link
 * in a web view.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.view.View;

import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;
import java.util.Arrays;

public class RenSheFragment extends NewsChildFragment {
    private void loadNews() {
        // A new list is assigned before initNewsList because the adapter is created from whatever
        // newsList refers to at that moment.
        newsList = new ArrayList<>();
        // Each entry takes fixed text, a link, and either null or a list of image links; this one
        // has three and the next has null.
        NewsAbstract abstract6 = new NewsAbstract("“帮扶动态” 王建国副局长同中国农业银行济南分行领导到我局对口帮扶村调研指导工作", null, "刚刚", "http://news.example/art/2018/8/13/art_14597_2436485.html", Arrays.asList(new String[]{"http://news.example/picture/0/d7a6891e337c4867be5012071edc6a8c.jpg", "http://news.example/picture/0/96080e0aa8a4493a8f068fca63901ca0.jpg", "http://news.example/picture/0/d7a6891e337c4867be5012071edc6a8c.jpg"}));
        // Only the first three entries get a tag; the last two keep whatever the constructor
        // leaves.
        abstract6.setTag("最新");
        newsList.add(abstract6);
        NewsAbstract abstract3 = new NewsAbstract("“假如我是他” 急市民所急 解市民所难 用感情服务 定点处接连得到群众表扬", "近期，定点医疗机构管理处接连收到2份12345市民服务热线表扬件，分别对该处工作人员李明、陈晓红同志在接听业务咨询电话过程中细致讲解业务政策、帮助来电人切实解决就医就诊中遇到的实际困难、耐心安抚他们的焦急情绪表示感谢，希望单位对两位工作人员提出表扬", "33分钟前", "http://news.example/art/2018/8/13/art_14597_2436469.html", null);
        abstract3.setTag("最热");
        newsList.add(abstract3);
        NewsAbstract abstract4 = new NewsAbstract("“党建工作” 天桥办事处党支部召开“解放思想大讨论”务虚会", null, "2018年7月22日", "http://news.example/art/2018/8/13/art_14597_2436466.html", Arrays.asList(new String[]{"http://news.example/picture/0/bc1d306db44e4e88b3dbfcacfd09b3b7.jpg"}));
        abstract4.setTag("最热");
        newsList.add(abstract4);
        NewsAbstract abstract1 = new NewsAbstract("“帮扶动态” 致公党联合济南市脉学研究会到我局对口帮扶村进行调研和义诊活动", " 7月27日，致公党山东省直二支部联合济南市脉学研究会，到我局对口帮扶的长清区归德街道南河洼村进行调研指导和爱心义诊活动。", "2018年7月21日 12:01", "http://news.example/art/2018/7/31/art_14597_2304289.html", Arrays.asList(new String[]{"http://news.example/picture/0/cff9be9c14c34848b373521de90cd807.jpg"}));
        newsList.add(abstract1);
        NewsAbstract abstract2 = new NewsAbstract("我市将养老机构内设医疗机构纳入医保定点管理", "近期，我局综合省、市有关文件规定，在广泛调研、借鉴外地先进经验基础上，以“减缩资料、简化流程、减少环节、减轻负担”为标准，探索性采用“诚信承诺”方式，将符合条件的5家养老机构内设医疗机构纳入我市职工基本医疗保险门诊定点管理。", "2018年7月19日 10:52", "http://news.example/art/2018/8/2/art_14597_2313593.html", null);
        newsList.add(abstract2);
        initNewsList();
    }

    @Override
    protected boolean isSearchBarVisible() {
        return false;
    }

    @Override
    protected void initView(View view) {
        loadNews();
        searchBar.setVisibility(isSearchBarVisible() ? View.VISIBLE : View.GONE);
    }
}
