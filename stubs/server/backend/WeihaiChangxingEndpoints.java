package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.HomeEndpoints.page;

/**
 * Back-end stand-in endpoints for the Weihai and Changxing modules: Weihai (medical
 * settlement statements and insured certificates as PDF, maternity allowance applications, the
 * knowledge base with its search, the news tab, training videos, work news) and Changxing (job
 * search with position types and codes, the résumé with its job intentions and experiences). The
 * data are in weihai-changxing-seed.json beside this file, read into the state once (again after a reset); what
 * a user files is kept there and read back.
 */
public class WeihaiChangxingEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        // ---- Weihai: settlement statements of the user, between two year-months, and each as a PDF ----
        b.mhss("secure/businessQuery/queryBalanceSheetList", c -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> sheet : mine(b, "balanceSheets", c)) {
                String month = String.valueOf(sheet.get("jsrq")).substring(0, 7);
                if (month.compareTo(c.get("qsny", "0000-00")) >= 0 && month.compareTo(c.get("zzny", "9999-99")) <= 0) {
                    shown.add(sheet);
                }
            }
            return ok(null, "ds", shown);
        });
        b.mhss("secure/businessQuery/queryBalanceSheetPdf", c -> {
            Map<String, Object> sheet = find(mine(b, "balanceSheets", c), "jshid", c.get("jshid"));
            return sheet == null ? fail("1", "未查询到结算单") : ok(null, "base64", pdf(sheet));
        });
        // ---- Weihai: maternity allowance applications ----
        b.mhss("secure/businessQuery/queryAbortionAllowanceList", c -> {
            List<Map<String, Object>> rows = mine(b, "abortionAllowances", c);
            // and the applications filed here, once submitted with their form (TaianZiboEndpoints' submitMaterials)
            for (Map<String, Object> apply : mine(b, "applies", c)) {
                if (apply.get("submitted") != null) {
                    Map<String, Object> row = new LinkedHashMap<>(apply);
                    row.put("tjsj", apply.get("submitted"));
                    // the form sends its date as yyyyMMdd; the list gives it as the seed's yyyy-MM-dd
                    row.put("jssydyrq", String.valueOf(apply.get("jssydyrq")).replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
                    rows.add(row);
                }
            }
            return ok(null, "baxxds", rows);
        });
        b.mhss("secure/businessHandle/startAbortionAllowanceApply", c -> {
            List<Map<String, Object>> applies = list(b, "applies");
            Map<String, Object> apply = obj("piid", "WHSY" + Backend.random(8), "pdid", "whsydy", "spbh", "WHSY01", "sfzhm", c.user().get("idcard"),
                    "kind", "WHSY01", "xm", c.user().get("name"), "state", "0", "statemc", "待审核");
            applies.add(apply);
            // its materials are a filing's (TaianZiboEndpoints: listed, uploaded, submitted)
            TaianZiboEndpoints.state(b, "materialFilings").put((String) apply.get("piid"), apply);
            return ok(null, "piid", apply.get("piid"), "pdid", apply.get("pdid"), "spbh", apply.get("spbh"));
        });
        b.mhss("common/businessQuery/queryDeliveryModes", c -> ok(null, "ds", list(b, "deliveryModes")));

        // ---- Weihai: knowledge base (menu, recommended, search with the keyword marked, hints) ----
        b.mhss("common/businessQuery/queryKnowledgeMenu", c -> ok(null, "segds", list(b, "knowledgeMenu")));
        b.mhss("common/businessQuery/getRecommendKnowledge", c -> {
            List<Map<String, Object>> all = new ArrayList<>(list(b, "knowledge"));
            all.sort((x, y) -> Double.compare(((Number) y.get("count")).doubleValue(), ((Number) x.get("count")).doubleValue()));
            return ok(null, "ds", page(all, c));
        });
        b.mhss("common/businessQuery/searchKnowledge", c -> ok(null, "ds", page(search(b, c.get("keyword", "")), c)));
        b.mhss("common/businessQuery/searchKnowledgeHints", c -> ok(null, "ds", search(b, c.get("keywords", ""))));
        // the Weex page a search result opens (KnowledgeBaseFragment), served as the other Weex pages are
        b.on("/dist/whzskdetail.js", c -> HomeEndpoints.page(c, "社保服务事项", "威海人社知识库"));

        // ---- Weihai: notes by parameter name (the relocation filing's tip) ----
        b.mhss("common/businessQuery/queryParameter", c -> {
            Object text = map(b, "parameters").get(c.get("type", ""));
            return text == null ? fail("1", "未查询到参数") : Backend.okFlat(obj("tsxx", text));
        });

        // ---- Weihai: news tab, videos, work news ----
        b.mhss("common/articale/queryAllNewsData", c -> ok(null, "classds", list(b, "newsClasses"),
                "articleds", list(b, "newsArticles"), "newsds", list(b, "news")));
        b.mhss("common/businessQuery/getVideoList", c -> ok(null, "ds", list(b, "videos")));
        b.mhss("common/businessQuery/queryDynamicWorkMesList", c -> {
            List<Map<String, Object>> news = list(b, "workNews");
            return ok(obj("dynamiclist", page(news, c), "total", news.size()));
        });
        b.mhss("common/businessQuery/queryDynamicWorkMesDetail", c -> {
            Map<String, Object> news = find(list(b, "workNews"), "msgid", c.get("mesid"));
            return news == null ? fail("1", "该动态不存在") : ok(news);
        });

        // ---- Changxing: job search ----
        b.mhss("common/businessQuery/queryPosType", c -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> type : list(b, "posTypes")) {
                types.add(obj("zwdlbh", type.get("zwdlbh"), "zwdlmc", type.get("zwdlmc")));
            }
            return ok(null, "ds", types);
        });
        b.mhss("common/businessQuery/queryPosTypeDetail", c -> {
            Map<String, Object> type = find(list(b, "posTypes"), "zwdlbh", c.get("zwdlbh"));
            return type == null ? fail("1", "未查询到职位类别") : ok(null, "ds", type.get("details"));
        });
        b.mhss("common/businessQuery/queryRecruitmentInfo", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> job : list(b, "jobs")) {
                double low = Double.parseDouble(String.valueOf(job.get("ldbcxx")));
                if ((c.get("zwxl") == null || c.get("zwxl").equals(job.get("zwxl")))
                        && (c.get("zwgjz") == null || String.valueOf(job.get("zwmc")).contains(c.get("zwgjz"))
                        || String.valueOf(job.get("dwmc")).contains(c.get("zwgjz")))
                        && (c.get("xcfw") == null || low >= Double.parseDouble(c.get("xcfw")))) {
                    found.add(job);
                }
            }
            return ok(null, "ds", page(found, c));
        });
        b.mhss("common/businessQuery/queryRecruitmentInfoXQ", c -> {
            Map<String, Object> job = find(list(b, "jobs"), "gwbh", c.get("gwbh"));
            return job == null ? fail("1", "该职位不存在") : Backend.okFlat(job);
        });
        b.mhss("common/businessQuery/getCodeByHso", c -> {
            Object codes = map(b, "hsoCodes").get(c.get("dmbh", ""));
            return codes == null ? fail("1", "未查询到代码") : ok(null, "ds", codes);
        });

        // ---- Changxing: the user's résumé ----
        b.mhss("secure/recruitment/getPerNatlInfo", c -> {
            List<Map<String, Object>> resumes = mine(b, "resumes", c);
            Map<String, Object> resume = resumes.isEmpty() ? null : resumes.get(0);
            if (resume == null) {
                return Backend.okFlat(obj("rybz", 0, "xm", c.user().get("name")));
            }
            Map<String, Object> answer = new LinkedHashMap<>(resume);
            answer.put("dh", resume.get("lxdh"));
            return Backend.okFlat(answer);
        });
        b.mhss("secure/recruitment/savePerbaseInfo", c -> {
            List<Map<String, Object>> resumes = mine(b, "resumes", c);
            Map<String, Object> resume = resumes.isEmpty() ? null : resumes.get(0);
            if (resume == null) {
                resume = obj("sfzhm", c.user().get("idcard"), "xm", c.user().get("name"));
                list(b, "resumes").add(resume);
            }
            resume.putAll(c.params);
            // the picked items come as codes: kept as codes, with their names where the names go
            for (String[] item : new String[][]{{"mz", "MZ"}, {"hyzk", "HYZK"}, {"whcd", "WHCD"}}) {
                Map<String, Object> code = find((List<Map<String, Object>>) map(b, "hsoCodes").get(item[1]), "code", c.get(item[0]));
                resume.put(item[0] + "code", c.get(item[0]));
                resume.put(item[0], code == null ? null : code.get("content"));
            }
            resume.put("rybz", 1);
            return ok(null);
        });
        b.mhss("secure/recruitment/getPerJobIdea", c -> ok(null, "ds", mine(b, "jobIdeas", c)));
        b.mhss("secure/recruitment/savePerJobIdea", c -> {
            if (c.get("zwbh") == null || c.get("ygxs") == null) {
                return fail("1", c.get("zwbh") == null ? "请选择职位类别" : "请选择工作性质");
            }
            Map<String, Object> idea = obj("sfzhm", c.user().get("idcard"), "yxbh", "Y" + Backend.random(6));
            idea.putAll(c.params);
            idea.put("qzdqyq", c.get("qzdq"));
            for (Map<String, Object> type : list(b, "posTypes")) {
                Map<String, Object> kind = find((List<Map<String, Object>>) type.get("details"), "zwxlbh", c.get("zwbh"));
                if (kind != null) {
                    idea.put("zwmc", kind.get("zwxlmc"));
                }
            }
            list(b, "jobIdeas").add(idea);
            return ok(null);
        });
        b.mhss("secure/recruitment/delPerJobIdea", c -> remove(b, "jobIdeas", "yxbh", c));
        b.mhss("secure/recruitment/getPerWork", c -> ok(null, "ds", mine(b, "works", c)));
        b.mhss("secure/recruitment/getPerTraining", c -> ok(null, "ds", mine(b, "trainings", c)));
        b.mhss("secure/recruitment/delPerWork", c -> remove(b, "works", "gzjlbh", c));
        b.mhss("secure/recruitment/delPerTraining", c -> remove(b, "trainings", "jyxxbh", c));
    }

    /** The knowledge whose name or question holds the keyword, with each occurrence marked by em. */
    private static List<Map<String, Object>> search(Backend b, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list(b, "knowledge")) {
            String name = String.valueOf(item.get("kpname"));
            String question = String.valueOf(item.get("question"));
            if (!keyword.isEmpty() && (name.contains(keyword) || question.contains(keyword))) {
                Map<String, Object> row = new LinkedHashMap<>(item);
                row.put("kpname", name.replace(keyword, "<em>" + keyword + "</em>"));
                row.put("question", question.replace(keyword, "<em>" + keyword + "</em>"));
                found.add(row);
            }
        }
        return found;
    }

    private static String pdf(Map<String, Object> row) {
        return Base64.getEncoder().encodeToString(GansuShaoxingZhangqiuEndpoints.pdf(row));
    }

    private static Map<String, Object> remove(Backend b, String table, String key, Backend.Call c) {
        Map<String, Object> row = find(mine(b, table, c), key, c.get(key));
        if (row == null) {
            return fail("1", "记录不存在");
        }
        list(b, table).remove(row);
        return ok(null);
    }

    private static List<Map<String, Object>> mine(Backend b, String table, Backend.Call c) {
        return where(list(b, table), "sfzhm", c.user().get("idcard"));
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = where(rows, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Backend b, String key) {
        return (List<Map<String, Object>>) seed(b).computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Backend b, String key) {
        return (Map<String, Object>) seed(b).get(key);
    }

    /** weihai-changxing-seed.json, read into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> seed(Backend b) {
        if (!b.state.containsKey("weihaiChangxingSeed")) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/weihai-changxing-seed.json")), StandardCharsets.UTF_8);
                b.state.put("weihaiChangxingSeed", Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return (Map<String, Object>) b.state.get("weihaiChangxingSeed");
    }
}
