package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for the logged-in person's SI card (query, temporary loss
 * and its revocation, activation, cancellation, production progress, applying for a card),
 * personal base information, e-card signing, information collection, remote medical treatment
 * filing and supporting materials. The card is the "card" of the person in seed.json whose id card
 * is the user's; each job changes it as the real back end would.
 */
public class CardEndpoints {

    public static void register(final Backend b) {
        // the card with its holder's name and id card number (getCard: the card the user holds)
        Backend.Endpoint getCard = c -> {
            Map<String, Object> card = card(b, c);
            return card == null ? fail("1", "未查询到您的社保卡信息") : ok(card);
        };
        b.mhss("secure/businessQuery/getCard", getCard);
        b.mhss("secure/businessQuery/getCardWhJg", getCard);

        // temporary loss: a card in use ("1") becomes "2"; revoking puts a lost card ("2" or "B") back in use
        b.mhss("secure/businessHandle/interimReportLoss", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null || !String.valueOf(card.get("kh")).equals(c.get("kh", String.valueOf(card.get("kh"))))) {
                return fail("1", "未查询到该社保卡");
            }
            if (!"1".equals(card.get("kzt"))) {
                return fail("1", "您的卡不是正常状态，无法挂失");
            }
            status(card, "2", "临时挂失");
            return ok(null);
        });
        b.mhss("secure/businessHandle/cancelReportLoss", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null || !("2".equals(card.get("kzt")) || "B".equals(card.get("kzt")))) {
                return fail("1", "您的卡不是挂失状态，无法解挂");
            }
            status(card, "1", "正常");
            return ok(null);
        });

        // cancellation (binZhou): the user's own card, with a reason; the card ends as cancelled
        b.mhss("secure/businessHandle/ClosedCard", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null || !String.valueOf(card.get("kh")).equals(c.get("kh"))) {
                return fail("1", "未查询到该社保卡");
            }
            if (c.get("zxyy") == null) {
                return fail("1", "请选择注销原因");
            }
            if ("4".equals(card.get("kzt"))) {
                return fail("1", "该社保卡已注销");
            }
            status(card, "4", "注销");
            card.put("zxyy", c.get("zxyy"));
            card.put("zxyymx", c.get("zxyymx"));
            return ok(obj("bmiid", "ZX" + Backend.random(10), "piid", c.get("piid", "")));
        });

        // production progress (five steps: applied, SI account, bank account, making, issued):
        // a pending application's step, else an issued card's last step
        b.mhss("secure/businessQuery/gCardProgress", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> application = b.row("cardApplications", "idcard", user.get("idcard"));
            // binZhou reads the step (dqjd, of five) and its state (ztbz: 0 done, 1 failed, 2 under way);
            // the other cities read zkjd (of four) and zkzt (1 done, 2 under way, 4 failed)
            if (application != null) {
                String state = String.valueOf(application.get("ztbz"));
                return Backend.okFlat(obj("dqjd", application.get("dqjd"), "ztbz", state, "ztxx", application.get("ztxx"),
                        "zkjd", String.valueOf(Math.min(4, Integer.parseInt(String.valueOf(application.get("dqjd"))))),
                        "zkzt", "0".equals(state) ? "1" : "2".equals(state) ? "2" : "4", "tsxx", application.get("ztxx")));
            }
            if (ownCard(b, c) != null) {
                return Backend.okFlat(obj("dqjd", "5", "ztbz", "0", "ztxx", "您的社保卡已发放", "zkjd", "4", "zkzt", "1",
                        "tsxx", "您的社保卡已发放", "wddz", ownCard(b, c).get("ffdmc"), "bgdh", "12333"));
            }
            return fail("1", "未查询到您的制卡信息");
        });
        // a new photo (Base64) for an application whose photo failed: kept with the application
        b.mhss("secure/businessQuery/uploadPhoto", c -> {
            Map<String, Object> application = b.row("cardApplications", "idcard", c.user().get("idcard"));
            if (application == null) {
                return fail("1", "未查询到您的制卡信息");
            }
            application.put("photo", c.get("photostr"));
            return ok(null);
        });

        // activation (binZhou): the card fields at the top; a card waiting for activation ("A")
        // is put in use with the SMS code sent to its reserved phone
        b.mhss("secure/businessHandle/queryCardInfo", c -> {
            Map<String, Object> card = card(b, c);
            return card == null ? fail("1", "未查询到您的社保卡信息") : Backend.okFlat(card);
        });
        b.mhss("secure/businessHandle/activateCard", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            if (!b.checkSms(c.get("id"), c.get("yzm"))) {
                return fail("1", "验证码错误或已失效");
            }
            if (!"A".equals(card.get("kzt"))) {
                return fail("1", "您的社保卡不是待激活状态，无需激活");
            }
            status(card, "1", "正常");
            return ok(null);
        });

        // personal base information: read, and each field saved by its own editor
        b.mhss("secure/businessQuery/getPerNatl", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : BASE_INFO) {
                info.put(key, person.getOrDefault(key, ""));
            }
            info.put("sfzhm", person.get("idcard"));
            info.put("lxrgxmc", RELATIONS.getOrDefault(String.valueOf(person.get("lxrgx")), ""));
            return ok(info);
        });
        b.mhss("secure/businessHandle/savePersonModify", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || (c.get("ryid") != null && !c.get("ryid").equals(person.get("ryid")))) {
                return fail("1", "未查询到您的参保信息");
            }
            int saved = 0;
            for (String key : BASE_INFO) {
                if (c.params.containsKey(key) && !"ryid".equals(key) && !"xm".equals(key)) {
                    String error = check(key, c.params.get(key));
                    if (error != null) {
                        return fail("1", error);
                    }
                    person.put(key, c.params.get(key));
                    saved++;
                }
            }
            return saved == 0 ? fail("1", "没有需要保存的信息") : ok(null);
        });
        // the same information kept with a phone check (Dongying): fields without a code, and the
        // phone (or the mailing address sent with it) after an SMS code
        b.mhss("secure/businessQuery/checkKeepInformationAccess", c -> person(b, c) == null ? fail("1", "未查询到您的参保信息") : ok(null));
        b.mhss("secure/businessQuery/queryBaseInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            return ok(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"), "sjhm", person.get("sjhm"), "txdz", person.get("txdz"),
                    "yzbm", person.get("yzbm"), "hkszd", person.getOrDefault("hkszd", ""), "yjdz", person.getOrDefault("yjdz", ""),
                    "ryid", person.get("ryid")), "tsxx", "修改手机号码需验证原手机号码");
        });
        b.mhss("common/businessHandle/sendVerifyCode", c -> check("sjhm", c.get("sjhm", "")) != null ? fail("1", "请输入正确的手机号码")
                : ok(obj("id", b.sendSms(c.get("sjhm"), "GRXX").get("id"))));
        Backend.Endpoint submit = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || (c.get("ryid") != null && !c.get("ryid").equals(person.get("ryid")))) {
                return fail("1", "未查询到您的参保信息");
            }
            if (c.get("yzm") != null && !b.checkSms(c.get("id"), c.get("yzm"))) {
                return fail("1", "验证码错误或已失效");
            }
            if (c.params.containsKey("sjhm") && c.get("yzm") == null && !c.params.containsKey("yjdz")) {
                return fail("1", "修改手机号码需先验证");
            }
            for (String key : new String[]{"sjhm", "txdz", "yzbm", "hkszd", "yjdz"}) {
                if (c.get(key) != null && !("sjhm".equals(key) && c.params.containsKey("yjdz"))) {
                    String error = check(key, c.get(key));
                    if (error != null) {
                        return fail("1", error);
                    }
                    person.put(key, c.get(key));
                }
            }
            return ok(null);
        };
        b.mhss("secure/businessHandle/submitInfo", submit);
        b.mhss("secure/businessHandle/submitWithPhone", submit);
        b.mhss("common/businessQuery/queryRelationList", c -> {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map.Entry<String, String> relation : RELATIONS.entrySet()) {
                ds.add(obj("code", relation.getKey(), "content", relation.getValue()));
            }
            return ok(null, "ds", ds);
        });
        b.mhss("secure/businessHandle/modifyContact", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            String[][] fields = {{"etmyphone", "sjhm"}, {"etagentname", "lxrxm"}, {"etagentphone", "lxrdh"},
                    {"etagentcardnum", "lxrsfzhm"}, {"relationcode", "lxrgx"}, {"etagentrelationremark", "lxrgxbz"}};
            for (String[] field : fields) {
                String value = c.get(field[0]);
                if (value != null) {
                    String error = check(field[1], value);
                    if (error != null) {
                        return fail("1", error);
                    }
                    person.put(field[1], value);
                }
            }
            return ok(null);
        });

        // activation in the other cities: the card and its SMS code (sent to the reserved phone)
        b.mhss("secure/businessQuery/doCardActive", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null || !String.valueOf(card.get("kh")).equals(c.get("kh"))) {
                return fail("1", "未查询到该社保卡");
            }
            if (!b.checkSms(c.get("sjyzmid"), c.get("sjyzm"))) {
                return fail("1", "验证码错误或已失效");
            }
            if (!"A".equals(card.get("kzt"))) {
                return fail("1", "您的社保卡不是待激活状态");
            }
            status(card, "1", "正常");
            return ok(null);
        });
        // the card's transaction password (Jinan): six digits, not one digit repeated; a reset sets 000000
        b.mhss("secure/businessHandle/changeCardPassword", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            if (!String.valueOf(card.getOrDefault("jymm", "000000")).equals(c.get("oldkl"))) {
                return fail("1", "原交易密码错误");
            }
            String newPassword = c.get("newkl", "");
            if (!newPassword.matches("\\d{6}") || newPassword.matches("(\\d)\\1{5}")) {
                return fail("1", "新密码须为6位数字，且不能为同一数字");
            }
            card.put("jymm", newPassword);
            return ok(null, "errortext", "社保卡交易密码修改成功", "errorText", "社保卡交易密码修改成功");
        });
        b.mhss("secure/businessHandle/resetCardPassword", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null || !String.valueOf(card.get("kh")).equals(c.get("kh"))) {
                return fail("1", "未查询到该社保卡");
            }
            card.put("jymm", "000000");
            return ok(null, "errortext", "社保卡交易密码已重置为000000", "errorText", "社保卡交易密码已重置为000000");
        });

        applyCard(b);
        remoteTreatment(b);
        ecard(b);
    }

    /**
     * The national e-SSC card (binZhou e-card tab): the person's sign state ("ecard", absent until
     * issued), the signed page parameters the SDK opens, and the SDK's results, which issue the
     * card (actionType 001/002/005/006) or revoke it (003). Impower login signs a one-time login.
     */
    @SuppressWarnings("unchecked")
    static void ecard(final Backend b) {
        Backend.Endpoint signInfo = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !String.valueOf(person.get("idcard")).equals(c.get("sfzhm", String.valueOf(person.get("idcard"))))) {
                return fail("1", "只能查询本人的电子社保卡");
            }
            Map<String, Object> ecard = (Map<String, Object>) person.get("ecard");
            Map<String, Object> info = obj("sfzhm", person.get("idcard"), "username", person.get("xm"), "aab301", person.get("cityid") + "00");
            if (ecard != null) {
                ecard.forEach((key, value) -> {
                    if (value != null) {
                        info.put(key, value);
                    }
                });
            } else {
                info.put("actiontype", "");
            }
            return Backend.okFlat(info);
        };
        b.mhss("secure/businessQuery/queryECardSignInfo", signInfo);
        b.mhss("secure/businessQuery/querySignInfo", signInfo);
        // the page parameters, signed for the named person only (the SDK page shows that person's card)
        Backend.Endpoint params = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !String.valueOf(person.get("idcard")).equals(c.get("aac002")) || !String.valueOf(person.get("xm")).equals(c.get("aac003"))) {
                return fail("1", "身份信息与登录用户不一致");
            }
            String seq = Backend.random(16);
            return Backend.okFlat(obj("urlparams", "channelNo=" + c.get("channelno", "") + "&aac002=" + person.get("idcard") + "&busiSeq=" + seq
                    + "&signNo=" + c.get("signNo", "") + "&sign=" + Backend.token()));
        };
        b.mhss("secure/businessQuery/getECardSignParams", params);
        b.mhss("secure/businessQuery/requestEcardSign", params);
        Backend.Endpoint result = c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> sdk = Backend.GSON.fromJson(c.get("cardcalbackresult", c.get("ecardresult", "{}")), Map.class);
            String action = String.valueOf(sdk.get("actionType"));
            if (person == null || sdk.get("signNo") == null && !"003".equals(action)) {
                return fail("1", "签发结果有误");
            }
            if ("003".equals(action)) {
                person.remove("ecard");
            } else {
                person.put("ecard", obj("actiontype", action, "signno", sdk.get("signNo"), "signlevel", sdk.getOrDefault("signLevel", "1"),
                        "signseq", sdk.get("signSeq"), "signdate", sdk.get("signDate"), "validdate", sdk.get("validDate"), "aab301", sdk.get("aab301")));
            }
            return ok(null);
        };
        b.mhss("secure/businessHandle/uploadECardResult", result);
        b.mhss("secure/businessHandle/uploadEcardSignResult", result);
        // the e-card of the other cities: shown once its local setup (payment password) is done;
        // each request gives a fresh payment code
        b.mhss("secure/businessQuery/requestCardInfo", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = ownCard(b, c);
            if (card == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            if (person.get("ecardPayPassword") == null) {
                return fail("2", "请先完成电子社保卡认证");
            }
            return ok(obj("xm", person.get("xm"), "idcard", person.get("idcard"), "sicardno", card.get("kh"), "ecardnum", "8" + Backend.random(17),
                    "validateduration", "2016.05-2026.05", "giveorg", card.get("ffdmc"), "sj", card.get("sbksjxx"), "bank", card.get("zkyhmc"),
                    "bankcardno", "6222****" + String.valueOf(card.get("kh")).substring(String.valueOf(card.get("kh")).length() - 4),
                    "sitel", "12333", "banktel", "95588"));
        });
        // the e-card's activation of the SI card: the number of the card's financial account (TaianZiboEndpoints');
        // a card waiting for activation ("A") is put in use, a lost or cancelled one cannot be
        b.mhss("secure/businessHandle/activateSiCard", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            Map<String, Object> account = find(TaianZiboEndpoints.accounts(b), "sfzhm", person(b, c).get("idcard"));
            if (c.get("bankno") == null || account == null || !c.get("bankno").equals(account.get("yhkh"))) {
                return fail("1", "银行卡号与您的社保卡不符");
            }
            if (!"A".equals(card.get("kzt")) && !"1".equals(card.get("kzt"))) {
                return fail("1", "您的社保卡不是正常状态，无法激活");
            }
            status(card, "1", "正常");
            return ok(null);
        });
        b.mhss("secure/businessHandle/setPayPassword", c -> {
            String input = c.get("input", "");
            if (!input.matches("\\d{6}") || !input.equals(c.get("input2"))) {
                return fail("1", "两次输入的支付密码不一致");
            }
            person(b, c).put("ecardPayPassword", input);
            return ok(null);
        });
        b.mhss("secure/businessQuery/verifyPayPassword", c -> String.valueOf(person(b, c).get("ecardPayPassword")).equals(c.get("input"))
                ? ok(null) : fail("1", "支付密码错误"));
        b.mhss("secure/businessQuery/requestImpowerSign", c -> ok(obj("sign", "channelNo=" + c.get("cityid", "3716") + "000001&seq="
                + Backend.random(16) + "&sign=" + Backend.token())));
    }

    /**
     * Remote medical treatment filing (binZhou process "ydjyba"): a person with medical insurance
     * chooses the kind and hospital, then the period; the filing is audited when it is submitted
     * (a period of at most one year passes) and joins the person's records.
     */
    @SuppressWarnings("unchecked")
    static void remoteTreatment(final Backend b) {
        final List<Map<String, Object>> kinds = list("11", "异地安置", "12", "转诊转院", "13", "异地长期居住", "14", "异地工作");
        final List<Map<String, Object>> hospitals = new ArrayList<>();
        String[][] rows = {{"370102001", "山东大学齐鲁医院", "济南市历下区文化西路107号"}, {"370202001", "青岛大学附属医院", "青岛市市南区江苏路16号"},
                {"110101001", "北京协和医院", "北京市东城区帅府园1号"}};
        for (String[] row : rows) {
            hospitals.add(obj("yybm", row[0], "yymc", row[1], "dz", row[2], "sd", row[2], "yydj", "30", "yyjb", "三级甲等", "yljglx", "1"));
        }
        b.mhss("secure/businessQuery/queryRemoteMedicalRecord", c -> {
            Map<String, Object> running = runningProcess(b, c, "ydjyba");
            return Backend.okFlat(obj("bads", b.rows("remoteFilings", "idcard", c.user().get("idcard")),
                    "hasrunningprocess", running == null ? "0" : "1", "piid", running == null ? "" : running.get("piid")));
        });
        b.mhss("secure/businessHandle/createRemoteMedicalProcess", c -> {
            Map<String, Object> person = person(b, c);
            boolean medical = false;
            for (Object insurance : person == null ? new ArrayList<>() : (List<Object>) person.get("insurances")) {
                medical |= String.valueOf(((Map<String, Object>) insurance).get("cbxz")).startsWith("3");
            }
            return medical ? ok(null) : fail("1", "您未参加基本医疗保险，不能办理异地就医备案");
        });
        b.mhss("secure/businessQuery/queryJylbList", c -> Backend.okFlat(obj("ds", kinds)));
        b.mhss("secure/businessQuery/queryYdjyYyList", c -> Backend.okFlat(obj("ds", hospitals)));
        b.mhss("secure/businessHandle/saveRemoteFiling", c -> {
            Map<String, Object> kind = find(kinds, "code", c.get("typecode"));
            Map<String, Object> hospital = find(hospitals, "yybm", c.get("hospitalcode"));
            if (kind == null) {
                return fail("1", "请选择就医类别");
            }
            if (hospital == null) {
                return fail("1", "请选择就医医院");
            }
            if (check("sjhm", c.get("sjhm", "")) != null) {
                return fail("1", "联系电话格式不正确");
            }
            Map<String, Object> result = save(b, c, "contact", "sjhm");
            Processes.vars(b, c.get("piid")).putAll(obj("jylb", kind.get("code"), "jylbmc", kind.get("content"),
                    "zcyybm", hospital.get("yybm"), "zcyymc", hospital.get("yymc"), "jsdd", hospital.get("dz")));
            return result;
        });
        b.mhss("secure/businessQuery/queryFilingInfo", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = ownCard(b, c);
            if (person == null || c.get("startdate") == null) {
                return fail("1", "未查询到您的参保信息");
            }
            // this year's medical treatments (InsuranceEndpoints'): paid by the basic pool (bxje), the large-amount
            // and assistance funds (dezf, jzzf), and the costs within the pool's scope (fyze less zfje)
            double[] sums = new double[4];
            for (String kind : new String[]{"310", "390"}) {
                for (Map<String, Object> row : InsuranceEndpoints.rows(InsuranceEndpoints.insured(b, person), "treatments", kind)) {
                    if (String.valueOf(row.get("jssj")).startsWith(c.get("startdate").substring(0, 4))) {
                        String[] fields = {"bxje", "dezf", "jzzf", "fyze"};
                        for (int i = 0; i < 4; i++) {
                            sums[i] += Double.parseDouble(String.valueOf(row.getOrDefault(fields[i], "0")));
                        }
                        sums[3] -= Double.parseDouble(String.valueOf(row.getOrDefault("zfje", "0")));
                    }
                }
            }
            return Backend.okFlat(obj("ylrylb", person.get("rqlb"), "sbkkh", card == null ? "" : card.get("kh"),
                    "bnyzftcj_jb", money(sums[0]), "bnyzftcj_de", money(sums[1]), "bnyzftcj_jz", money(sums[2]), "bnynrtcfw", money(sums[3]),
                    "bnyzycs", String.valueOf(b.rows("remoteFilings", "idcard", person.get("idcard")).size()),
                    "jmjfdc", "城乡居民".equals(person.get("rqlb")) ? "一档" : "", "tczfqksm", "正常享受统筹待遇", "jfqksm", "正常缴费"));
        });
        b.mhss("secure/businessHandle/submitFilingDates", c -> {
            String start = c.get("startdate"), end = c.get("enddate");
            if (start == null || end == null || !start.matches("\\d{8}") || !end.matches("\\d{8}") || end.compareTo(start) < 0) {
                return fail("1", "备案终止日期不能早于起始日期");
            }
            Map<String, Object> result = save(b, c, "startdate", "enddate");
            if (!"0".equals(result.get("errorcode"))) {
                return result;
            }
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            boolean withinYear = Long.parseLong(end) - Long.parseLong(start) <= 10000;
            Map<String, Object> person = person(b, c);
            Map<String, Object> filing = obj("idcard", person.get("idcard"), "piid", c.get("piid"), "qsrq", start, "zzrq", end,
                    "jylb", vars.get("jylb"), "jylbmc", vars.get("jylbmc"), "yymc", vars.get("zcyymc"), "zcyymc", vars.get("zcyymc"),
                    "jsdd", vars.get("jsdd"), "ylrylb", person.get("rqlb"), "shzt", withinYear ? "success" : "fail",
                    "shsm", withinYear ? "" : "备案期限不能超过一年，请重新备案", "badjzt", withinYear ? "已备案" : "审核未通过");
            b.table("remoteFilings").removeIf(row -> String.valueOf(row.get("piid")).equals(c.get("piid")));
            b.table("remoteFilings").add(filing);
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryAuditResult", c -> {
            Map<String, Object> filing = b.row("remoteFilings", "piid", c.get("piid"));
            return filing == null ? fail("1", "未查询到备案信息") : Backend.okFlat(new LinkedHashMap<>(filing));
        });
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** The user's running process of a definition (not at its end), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> runningProcess(Backend b, Backend.Call c, String pdid) {
        for (Object p : b.map("processes").values()) {
            Map<String, Object> process = (Map<String, Object>) p;
            if (pdid.equals(process.get("pdid")) && String.valueOf(c.user().get("userid")).equals(String.valueOf(Processes.vars(b, (String) process.get("piid")).get("userid")))
                    && !"end".equals(Processes.step(b, process).get("type"))) {
                return process;
            }
        }
        return null;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Applying for a card (binZhou process "xxcj"): a person without a card in use may apply; each
     * step saves its part (ID card photos, base information, certificate, photo) in the process's
     * variables, and leaving the photo step files the application, whose progress starts at step 1.
     */
    static void applyCard(final Backend b) {
        // the card-making outlets the application dialog lists (the map's 制卡网点)
        b.mhss("common/map/queryBankOutletsList", c -> ok(null, "ds", HomeEndpoints.page(InformationEndpoints.sites(b, c, "jszkyhwd"), c)));
        b.mhss("common/businessQuery/queryTipInfo", c -> Backend.okFlat(obj("tsxx", TIPS.getOrDefault(c.get("tag", ""), ""))));
        b.mhss("common/businessQuery/queryWxtsByMbbh", c -> Backend.okFlat(obj("mbnr", TIPS.getOrDefault(c.get("mbbh", ""), ""))));
        b.mhss("secure/businessHandle/checkXxcj", c -> {
            Map<String, Object> card = ownCard(b, c);
            if (card != null && !"4".equals(card.get("kzt"))) {
                return fail("1", "您已有社保卡，无需重复申领");
            }
            if (b.row("cardApplications", "idcard", c.user().get("idcard")) != null) {
                return fail("1", "您已提交制卡申请，请勿重复申领");
            }
            return ok(null);
        });
        Backend.Endpoint personInfo = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            Map<String, Object> info = new LinkedHashMap<>(person);
            info.remove("card");
            info.put("sfzhm", person.get("idcard"));
            info.put("zjlx", "居民身份证");
            info.put("gj", vars.getOrDefault("gj", "CHN"));
            info.put("fzjg", vars.getOrDefault("fzjg", "滨州市公安局"));
            info.put("qsrq", vars.getOrDefault("zjqsrq", ""));
            info.put("zzrq", vars.getOrDefault("zjdqrq", ""));
            // Taian's collection reads the phone and the validity under the names it saves
            info.putAll(obj("lxdh", person.get("sjhm"), "zjqsrq", info.get("qsrq"), "zjdqrq", info.get("zzrq")));
            info.put("photostr", vars.getOrDefault("photo", ""));
            info.put("mzds", codes(b, "AAC005"));
            info.put("whcdds", codes(b, "AAC011"));
            info.put("hkxzds", codes(b, "AAC009"));
            info.put("hyzkds", list("10", "未婚", "20", "已婚", "40", "离婚", "90", "其他"));
            info.put("yhds", list("102", "中国工商银行", "103", "中国农业银行", "105", "中国建设银行", "402", "滨州农商银行"));
            info.put("gjds", list("CHN", "中国", "HKG", "中国香港", "MAC", "中国澳门", "TWN", "中国台湾"));
            List<Map<String, Object>> outlets = list("371602001", "滨城区社保卡服务中心", "371621001", "惠民县社保卡服务中心");
            outlets.get(0).putAll(obj("qx", "滨城区", "jd", "市中街道", "dz", "滨州市滨城区黄河五路366号"));
            outlets.get(1).putAll(obj("qx", "惠民县", "jd", "孙武街道", "dz", "惠民县鼓楼街道乐安大街1号"));
            info.put("wdds", outlets);
            return Backend.okFlat(info);
        };
        b.mhss("secure/businessHandle/gPerInfoTotalBySfzhm", personInfo);
        b.mhss("secure/businessHandle/gzjxxBySfzhm", personInfo);
        b.mhss("secure/businessHandle/gzpxxBySfzhm", personInfo);
        // each step's part, kept with the process until the application is filed
        b.mhss("secure/businessHandle/submitIdCard", c -> c.get("frontphoto") == null || c.get("rearphoto") == null
                ? fail("1", "请上传身份证正反面照片") : save(b, c, "frontphoto", "rearphoto"));
        b.mhss("secure/businessHandle/saveSfzZpxx", c -> save(b, c, "frontphoto", "rearphoto"));
        b.mhss("secure/businessHandle/saveJbxx", c -> {
            if (c.get("sjhm") != null && check("sjhm", c.get("sjhm")) != null) {
                return fail("1", check("sjhm", c.get("sjhm")));
            }
            if ("jg".equals(c.get("lkfs")) && c.get("lkdid") == null) {
                return fail("1", "请选择领卡网点");
            }
            return save(b, c, "mz", "sjhm", "yzbm", "txdz", "whcd", "hkxz", "hyzk", "zkyh", "lkfs", "lqdd", "lkdid",
                    "ryid", "sfyj", "fzjg", "zjqsrq", "zjdqrq", "yjdz", "yjyzbm", "yjlxr", "yjlxdh");
        });
        b.mhss("secure/businessHandle/saveZjxx", c -> save(b, c, "gj", "fzjg", "zjqsrq", "zjdqrq"));
        b.mhss("secure/businessHandle/saveZpxx", c -> save(b, c, "photo"));
        b.mhss("secure/businessHandle/savePhotoBySfzhm", c -> save(b, c, "photo"));
        Processes.ACTIONS.put("fileCardApplication", (backend, process) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> vars = (Map<String, Object>) process.get("vars");
            if (vars.get("photo") == null || vars.get("frontphoto") == null) {
                return fail("1", "请先上传身份证照片和本人照片");
            }
            Map<String, Object> user = backend.row("users", "userid", vars.get("userid"));
            Map<String, Object> application = new LinkedHashMap<>(vars);
            application.putAll(obj("idcard", user.get("idcard"), "piid", process.get("piid"), "dqjd", "1", "ztbz", "2",
                    "ztxx", "您的制卡申请已提交，正在审核"));
            backend.table("cardApplications").add(application);
            return null;
        });
    }

    /** Keeps the given request fields in the variables of the request's process (piid). */
    static Map<String, Object> save(Backend b, Backend.Call c, String... fields) {
        if (Processes.get(b, c.get("piid")) == null) {
            return fail("1", "业务流程不存在");
        }
        Map<String, Object> vars = Processes.vars(b, c.get("piid"));
        for (String field : fields) {
            if (c.get(field) != null) {
                vars.put(field, c.get(field));
            }
        }
        return ok(null);
    }

    /** A code table of seed.json as the app's pickers read it (code, content). */
    static List<Map<String, Object>> codes(Backend b, String code) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : b.rows("codes", "code", code)) {
            list.add(obj("code", row.get("value"), "content", row.get("name"), "xh", String.valueOf(list.size() + 1)));
        }
        return list;
    }

    /** A code list from code/name pairs. */
    static List<Map<String, Object>> list(String... pairs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            list.add(obj("code", pairs[i], "value", pairs[i], "content", pairs[i + 1], "xh", String.valueOf(list.size() + 1)));
        }
        return list;
    }

    /** Tip texts by tag. */
    static final Map<String, String> TIPS = new LinkedHashMap<>();

    static {
        TIPS.put("ZKSQTS", "申领社保卡需上传本人身份证正反面照片和近期免冠照片，制卡完成后可邮寄或到所选网点领取。");
        TIPS.put("bzzksqwxts", "<p>1. 申领人须为滨州市参保人员，且没有正常使用的社保卡。</p><p>2. 请如实填写个人信息，上传清晰的身份证照片和本人照片。</p>");
    }

    /** The contact's relation to the person (code 80 is "other", which takes a remark). */
    static final Map<String, String> RELATIONS = new LinkedHashMap<>();

    static {
        RELATIONS.put("10", "配偶");
        RELATIONS.put("20", "子女");
        RELATIONS.put("30", "父母");
        RELATIONS.put("40", "兄弟姐妹");
        RELATIONS.put("80", "其他");
    }

    /** The fields of the personal base information (getPerNatl / savePersonModify). */
    static final String[] BASE_INFO = {"ryid", "xm", "xbmc", "sjhm", "txdz", "yzbm", "emsdz", "hkszd", "jtzz", "gddh",
            "lxrxm", "lxrdh", "lxrsfzhm", "lxrgx", "lxrgxbz", "yjdz", "whcdmc", "hkxzmc", "hkszdsj", "hkszdshij", "hkszdqxj",
            "hkszdbcxx", "txdzsj", "txdzshij", "txdzqxj", "txdzbcxx"};

    /** The back end's format check of a personal field, or null when the value is acceptable. */
    static String check(String key, String value) {
        if (("sjhm".equals(key) || "lxrdh".equals(key)) && !value.matches("1\\d{10}")) {
            return "手机号码格式不正确";
        }
        if ("yzbm".equals(key) && !value.matches("\\d{6}")) {
            return "邮政编码应为6位数字";
        }
        if ("lxrsfzhm".equals(key) && !value.matches("\\d{17}[\\dXx]")) {
            return "身份证号码格式不正确";
        }
        return null;
    }

    /** The seed person of the logged-in user. */
    static Map<String, Object> person(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : b.row("persons", "idcard", user.get("idcard"));
    }

    /** The user's card as kept in the state (changes to it stay). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ownCard(Backend b, Backend.Call c) {
        Map<String, Object> person = person(b, c);
        return person == null ? null : (Map<String, Object>) person.get("card");
    }

    /** A copy of the user's card with the holder's fields, as the card queries answer. */
    static Map<String, Object> card(Backend b, Backend.Call c) {
        Map<String, Object> card = ownCard(b, c);
        if (card == null) {
            return null;
        }
        Map<String, Object> person = person(b, c);
        Map<String, Object> answer = new LinkedHashMap<>(card);
        answer.put("xm", person.get("xm"));
        answer.put("sfzhm", person.get("idcard"));
        answer.put("ryid", person.get("ryid"));
        answer.put("sjhm", person.get("sjhm"));
        answer.put("xb", person.get("xbmc"));
        answer.putIfAbsent("ffdid", person.get("cityid"));
        answer.putIfAbsent("kid", card.get("kh"));
        answer.putIfAbsent("tsxx", "");
        return answer;
    }

    static void status(Map<String, Object> card, String kzt, String kztmc) {
        card.put("kzt", kzt);
        card.put("kztmc", kztmc);
    }
}
