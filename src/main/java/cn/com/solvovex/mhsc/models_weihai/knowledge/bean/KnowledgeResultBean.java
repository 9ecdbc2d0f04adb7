/*
 * Holds one knowledge result as parsed from server JSON and serves alike for recommended items,
 * search results and search hints. The fragments show it through their adapters and pass its kpid
 * to the detail page when a row is clicked.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class KnowledgeResultBean extends JsonBean {
    private String answer;
    /**
     * A primitive int, so it reads as 0 when never set, whereas the String fields read as null.
     */
    private int count;
    private String kcname;
    /**
     * The id that KnowledgeBaseFragment.openDetail sends to the detail page as the kpid option.
     */
    private String kpid;
    private String kpname;
    private String ksid;
    private String qnum;
    private String question;

    public String getAnswer() {
        return answer;
    }

    public int getCount() {
        return count;
    }

    public String getKcname() {
        return kcname;
    }

    public String getKpid() {
        return kpid;
    }

    public String getKpname() {
        return kpname;
    }

    public String getKsid() {
        return ksid;
    }

    public String getQnum() {
        return qnum;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKcname(String kcname) {
        this.kcname = kcname;
    }

    public void setKpid(String kpid) {
        this.kpid = kpid;
    }

    public void setKpname(String kpname) {
        this.kpname = kpname;
    }

    public void setKsid(String ksid) {
        this.ksid = ksid;
    }

    public void setQnum(String qnum) {
        this.qnum = qnum;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
