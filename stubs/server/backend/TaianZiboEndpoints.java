package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Back-end stand-in endpoints for other cities' modules: Taian (complaints, medical
 * institution and catalogue search, pension estimate and benefit registration, card application,
 * business handling and its progress, e-card four elements, insurance list, medical files and
 * outpatient diseases), Zibo (card application and replacement, labour contracts, medical
 * institutions, benefit statement, prepayment, relocation filing and its cancellation, scan login,
 * progress by receipt, training institutions, referral hospitals), Zibo medical (account
 * carry-over, blood donation, chronic diseases, e-voucher, emergency materials, card records),
 * Dezhou (photo collection, banks) and Rizhao (emergency filing). The person is the one of
 * seed.json whose id card is the user's; the options, catalogues and lists are in taian-zibo-seed.json
 * beside this file; what a user files or applies for is kept in the state and read back.
 */
public class TaianZiboEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        CardEndpoints.TIPS.put("sbksq", "申领新社保卡需先注销原社保卡，新卡制作完成后免费邮寄到您填写的地址。");
        CardEndpoints.TIPS.put("ZYSX", "注意事项：1. 原社保卡须已注销；2. 请填写准确的邮寄地址和联系电话。");

        // ---- Taian: complaints ----
        b.mhss("common/businessQuery/queryComplainOptions", c -> top("ssqxds", seed(b, "complainAreas"), "tsyyds", seed(b, "complainReasons")));
        b.mhss("secure/businessHandle/submitComplain", c -> {
            for (String key : new String[]{"ssqx", "tsdx", "tsyy", "lxdh", "tsss"}) {
                if (c.get(key) == null) {
                    return fail("1", "投诉信息不完整");
                }
            }
            b.table("complaints").add(obj("idcard", c.user().get("idcard"), "ssqx", c.get("ssqx"), "tsdx", c.get("tsdx"),
                    "tsyy", c.get("tsyy"), "lxdh", c.get("lxdh"), "tsss", c.get("tsss")));
            return ok(null);
        });

        // ---- Taian: medical institutions, drugs and consumables (kinds and areas, then pages) ----
        b.mhss("common/businessQuery/queryXzqhdm", c -> top("jglxds", seed(b, "orgTypes"), "xzqhdmds", seed(b, "orgAreas")));
        b.mhss("common/businessQuery/queryMediOrga", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> org : (List<Map<String, Object>>) seed(b, "mediOrgs")) {
                // the type 00 (全部) is every type, the agency 00 (全部) every area
                if (has(org, "yljgmc", c.get("keyword")) && ("00".equals(c.get("jglx")) || same(org, "yljglx", c.get("jglx")))
                        && ("00".equals(c.get("xzqhdm")) || same(org, "xzqhdm", c.get("xzqhdm")))) {
                    found.add(org);
                }
            }
            return top("ds", page(found, c.get("page"), c.get("count")));
        });
        b.mhss("common/businessQuery/queryMediItems", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) seed(b, "mediItems")) {
                if (same(item, "mllb", c.get("mllb")) && has(item, "ylxmmc", c.get("keyword"))) {
                    found.add(item);
                }
            }
            return top("ds", page(found, c.get("page"), c.get("count")));
        });

        // ---- Taian: pension estimate (after face verification) and benefit registration ----
        b.mhss("secure/businessQuery/requestAlipayVerify", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("sfzhm"));
            if (person == null || !person.get("xm").equals(c.get("xm"))) {
                return fail("1", "未查询到该人员的参保信息");
            }
            String bizNo = "ZM" + Backend.random(12);
            b.table("taianAlipayVerifications").add(obj("biz_no", bizNo, "sfzhm", c.get("sfzhm")));
            return top("biz_no", bizNo, "url", b.url + "/mhss/common/alipay/certify?biz_no=" + bizNo);
        });
        b.mhss("secure/businessQuery/queryPensionCalculation", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("sfzhm"));
            if (person == null) {
                return fail("1", "未查询到该人员的参保信息");
            }
            // the estimate follows the Alipay face check of this person: not verified unless a test's own call passed it
            if (b.row("taianAlipayVerifications", "sfzhm", c.get("sfzhm")) == null || !b.checksPassed(c.get("sfzhm"))) {
                return fail("1", "请先完成支付宝刷脸认证");
            }
            return top("vds", pension(person));
        });
        b.mhss("common/businessQuery/queryIssuingAgencies", c -> top("dfjgds", seed(b, "agencies")));
        b.mhss("common/businessHandle/registerPensionTreatment", c -> {
            if (b.row("persons", "idcard", c.get("sfzhm")) == null) {
                return fail("1", "未查询到该人员的参保信息");
            }
            if (find((List<Map<String, Object>>) seed(b, "agencies"), "dfjgid", c.get("agencyid")) == null) {
                return fail("1", "请选择代发机构");
            }
            if (c.get("bankaccount") == null || !c.get("bankaccount").matches("\\d{12,19}")) {
                return fail("1", "请输入正确的银行账号");
            }
            if (c.get("sjhm") == null || !c.get("sjhm").matches("1\\d{10}")) {
                return fail("1", "请输入正确的联系电话");
            }
            if (b.row("pensionRegistrations", "sfzhm", c.get("sfzhm")) != null) {
                return fail("1", "该人员已登记养老待遇");
            }
            b.table("pensionRegistrations").add(obj("sfzhm", c.get("sfzhm"), "dfjgid", c.get("agencyid"), "yhzh", c.get("bankaccount"), "sjhm", c.get("sjhm")));
            return ok(null);
        });

        // ---- Taian / Weifang / Weihai card application ----
        b.mhss("secure/businessQuery/queryApplyCardQualification", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            Map<String, Object> card = (Map<String, Object>) person.get("card");
            if (card != null && !"4".equals(card.get("kzt"))) {
                return fail("1", "您已有正常使用的社保卡，无需申领");
            }
            if (b.row("cityCardApplications", "idcard", person.get("idcard")) != null) {
                return fail("1", "您已提交申领，请等待审核");
            }
            return top("wcnbz", age((String) person.get("csrq")) < 18 ? "1" : "0", "sfyzp", person.containsKey("photo") ? "1" : "0",
                    "tsxx", "请核对个人信息，申领成功后可在制卡进度中查看。", "csrq", person.get("csrq"), "xb", person.get("xb"),
                    "sjhm", person.get("sjhm"), "mz", person.get("mz"), "mzmc", person.get("mzmc"), "gj", "CHN", "gjmc", "中国",
                    "txdz", person.get("txdz"), "yzbm", person.get("yzbm"));
        });
        b.mhss("common/businessQuery/queryEnumList", c -> top("ds", enums(b, "BANK")));
        b.mhss("common/businessQuery/queryWeiFangEnumList", c -> top("ds", enums(b, "BANK")));
        b.mhss("common/businessQuery/queryEnumListByCode", c -> top("ds", enums(b, c.get("codetoname", ""))));
        b.mhss("secure/businessHandle/submitApplyCard", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = person == null ? null : (Map<String, Object>) person.get("card");
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            if (card != null && !"4".equals(card.get("kzt"))) {
                return fail("1", "您的社保卡未注销，不能申领新卡");
            }
            if (b.row("cityCardApplications", "idcard", person.get("idcard")) != null) {
                return fail("1", "您已提交申领，请勿重复提交");
            }
            // Taian's form is confirmed with the code sent to its phone; Zibo's names a mailing address
            if (c.get("yjdz") == null && !b.checkSms(c.get("id"), c.get("yzm"))) {
                return fail("1", "验证码错误或已失效");
            }
            if (c.get("yjdz") == null && (c.get("zkyh") == null || c.get("zjzzrq") == null)) {
                return fail("1", "申领信息不完整");
            }
            Map<String, Object> application = new LinkedHashMap<>(c.params);
            application.put("idcard", person.get("idcard"));
            application.remove("yzm");
            if (application.containsKey("photostr")) {
                person.put("photo", "1");
            }
            b.table("cityCardApplications").add(application);
            return ok(null);
        });
        // Zibo: the card's state, the agreement check and confirmation (the applicant's own card must be cancelled);
        // the card query also serves binZhou's home card module and Jinan's card password (the person of the request's city)
        b.mhss("secure/businessQuery/querySicardInfo", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> card = CardEndpoints.card(b, c);
            return card == null || !HomeEndpoints.city(c).equals(person.get("cityid")) ? fail("1", "未查询到您的社保卡信息") : ok(card);
        });
        Backend.Endpoint zibCheck = c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || !person.get("idcard").equals(c.get("sfzhm"))) {
                return fail("1", "只能为本人申领社保卡");
            }
            Map<String, Object> card = (Map<String, Object>) person.get("card");
            return card != null && !"4".equals(card.get("kzt")) ? fail("1", "您的社保卡未注销，不能申领新卡") : ok(null);
        };
        b.mhss("secure/businessQuery/checkApplyCard", zibCheck);
        b.mhss("secure/businessHandle/confirmApplyCard", zibCheck);

        // ---- Taian: handling a business and its progress ----
        b.mhss("common/businessQuery/getBusinessList", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> business : businesses(b)) {
                list.add(obj("ywbh", business.get("ywbh"), "ywmc", business.get("ywmc"), "sxh", business.get("sxh")));
            }
            return top("ds", list);
        });
        b.mhss("common/businessQuery/getBusinessDescription", c -> {
            Map<String, Object> business = find(businesses(b), "ywbh", c.get("ywbh"));
            return business == null ? fail("1", "未查询到该业务") : top("ywbh", business.get("ywbh"), "ywmc", business.get("ywmc"), "fwjj", business.get("fwjj"));
        });
        b.mhss("common/businessQuery/getSelectionList", c -> {
            Object list = ((Map<String, Object>) seed(b, "selections")).get(c.get("code", ""));
            return list == null ? fail("1", "未查询到选项") : top("ds", list);
        });
        b.mhss("common/businessQuery/getBusinessProgressList", c -> {
            Map<String, Object> user = c.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> handled : b.rows("handledBusinesses", "ywbh", c.get("businessid"), "idcard", user == null ? null : user.get("idcard"))) {
                list.add(obj("ywlsh", handled.get("ywlsh"), "ywbh", handled.get("ywbh"), "ywmc", handled.get("ywmc"), "jbsj", handled.get("jbsj"),
                        "blzt", handled.get("blzt"), "bljg", handled.get("bljg"), "state", handled.get("state"), "sxh", list.size() + 1));
            }
            return top("ds", list);
        });
        b.mhss("secure/businessQuery/getBusinessDetail", c -> {
            if (c.get("ywlsh") != null) {
                Map<String, Object> handled = b.row("handledBusinesses", "ywlsh", c.get("ywlsh"), "idcard", c.user().get("idcard"));
                if (handled == null) {
                    return fail("1", "未查询到该业务");
                }
                Map<String, Object> values = (Map<String, Object>) handled.get("values");
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> item : (List<Map<String, Object>>) find(businesses(b), "ywbh", handled.get("ywbh")).get("items")) {
                    Map<String, Object> filled = new LinkedHashMap<>(item);
                    filled.put("value", values.get(item.get("xxbh")));
                    filled.put("piid", handled.get("piid"));
                    items.add(filled);
                }
                return top("ds", items);
            }
            Map<String, Object> business = find(businesses(b), "ywbh", c.get("ywbh"));
            if (business == null) {
                return fail("1", "未查询到该业务");
            }
            String piid = "YW" + Backend.random(10);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) business.get("items")) {
                Map<String, Object> form = new LinkedHashMap<>(item);
                form.put("piid", piid);
                form.put("bmiid", "4".equals(item.get("xxlx")) ? "BM" + Backend.random(8) : null);
                items.add(form);
            }
            return top("ds", items);
        });
        b.mhss("secure/businessHandle/submitBusiness", c -> {
            Map<String, Object> business = find(businesses(b), "ywbh", c.get("ywbh"));
            if (business == null) {
                return fail("1", "未查询到该业务");
            }
            // data lists the keys the form wrote, piid first: piid$lxdh$cbxz...
            Map<String, Object> values = new LinkedHashMap<>();
            for (String key : c.get("data", "").split("\\$")) {
                if (!key.isEmpty() && !"piid".equals(key)) {
                    values.put(key, c.get(key));
                }
            }
            for (Map<String, Object> item : (List<Map<String, Object>>) business.get("items")) {
                if ("1".equals(item.get("btbz")) && !"4".equals(item.get("xxlx")) && values.get(item.get("xxbh")) == null) {
                    return fail("1", "请填写" + item.get("xxmc"));
                }
            }
            String ywlsh = "LSH" + Backend.random(10);
            List<Object> pics = Backend.GSON.fromJson(c.get("pics", "[]"), List.class);
            b.table("handledBusinesses").add(obj("ywlsh", ywlsh, "ywbh", business.get("ywbh"), "ywmc", business.get("ywmc"),
                    "idcard", c.user().get("idcard"), "piid", c.get("piid", ""), "values", values, "pictures", pics.size(),
                    "jbsj", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), "blzt", "已受理", "bljg", "待审核", "state", "0"));
            return ok(obj("ywlsh", ywlsh));
        });
        b.mhss("secure/businessHandle/deleteBusiness", c -> {
            Map<String, Object> handled = b.row("handledBusinesses", "ywlsh", c.get("ywlsh"), "idcard", c.user().get("idcard"));
            if (handled == null) {
                return fail("1", "未查询到该业务");
            }
            if (!"0".equals(handled.get("state"))) {
                return fail("1", "该业务已办理，不能撤销");
            }
            b.table("handledBusinesses").remove(handled);
            return ok(null);
        });

        // ---- Taian: e-card four elements and the account code ----
        b.mhss("secure/businessQuery/queryFourElements", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> account = person == null ? null : find(accounts(b), "sfzhm", person.get("idcard"));
            return account == null ? fail("1", "您的社保卡未开通金融账户") : top("yhkh", account.get("yhkh"),
                    "sjhmtsxx", "请输入银行预留手机号码", "jrzhtsxx", "社保卡金融账户：" + person.get("xm"));
        });
        // the phone sent against the one kept at the bank for the user's account; the UnionPay service
        // passes the check only for a person it passed (a test's Backend.passChecks)
        b.mhss("secure/businessQuery/checkFourElements", c -> {
            Map<String, Object> person = person(b, c);
            Map<String, Object> account = person == null ? null : find(accounts(b), "sfzhm", person.get("idcard"));
            if (account == null) {
                return fail("1", "您的社保卡未开通金融账户");
            }
            boolean same = account.get("sjhm").equals(c.get("sjhm")) && b.checksPassed(person.get("idcard"));
            return top("sysrzzt", same ? "0" : "1");
        });
        b.mhss("secure/businessQuery/queryAccountCode", c -> top("image", "TAZHM" + c.user().get("userid") + Backend.random(6)));

        // ---- Taian: insurance list (the person's insurances with their periods) ----
        b.mhss("secure/businessQuery/queryInsuranceInfo", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> kinds = new ArrayList<>();
            for (Map<String, Object> insurance : (List<Map<String, Object>>) person.get("insurances")) {
                String code = InsuranceEndpoints.appCode(b, insurance.get("cbxz"));
                if (code == null) {
                    continue;
                }
                List<Object> info = new ArrayList<>();
                info.add(obj("key", "参保状态", "value", insurance.get("sbgk")));
                info.add(obj("key", "参保时间", "value", insurance.get("sj")));
                kinds.add(obj("xzbz", code, "xzbzmc", insurance.get("cbxzmc"), "rydjid", person.get("ryid"),
                        "minny", InsuranceEndpoints.first(InsuranceEndpoints.payments(person, insurance.get("cbxz"), null, null), insurance), "maxny", new SimpleDateFormat("yyyyMM").format(new Date()), "xzxqds", info));
            }
            return top("data", Backend.GSON.toJson(obj("xm", person.get("xm"), "sfzhm", person.get("idcard"), "csrq", person.get("csrq"),
                    "dwmc", person.get("dwmc"), "jbjgmc", InsuranceEndpoints.insured(b, person).get("jbjgmc"),
                    "txrybz", InsuranceEndpoints.insured(b, person).getOrDefault("txrybz", "0"), "xzds", kinds)));
        });

        // ---- Taian medical: files and outpatient diseases (PDF pages) ----
        b.mhss("common/businessQuery/queryFileList", c -> top("ds", seed(b, "files")));
        b.mhss("secure/businessQuery/queryPdfFile", c -> {
            String name = null;
            for (Map<String, Object> file : (List<Map<String, Object>>) seed(b, "files")) {
                name = c.get("code", "").equals(file.get("code")) ? c.get("code") : name;
            }
            for (Map<String, Object> disease : (List<Map<String, Object>>) seed(b, "outpatientDiseases")) {
                name = c.get("code", "").equals(disease.get("jbbm")) ? c.get("code") : name;
            }
            return name == null ? fail("1", "未查询到该文件") : top("base64", pdf(name), "downloadrul", b.url + "/mhss/h5/files/" + name + ".pdf");
        });
        b.mhss("common/businessQuery/queryOutpatientDiseases", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> disease : (List<Map<String, Object>>) seed(b, "outpatientDiseases")) {
                if (has(disease, "jbmc", c.get("key"))) {
                    found.add(disease);
                }
            }
            return top("ds", page(found, c.get("page"), c.get("pagesize")));
        });

        // ---- Zibo: labour contracts ----
        b.mhss("secure/businessQuery/queryLaborContracts", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> contract : (List<Map<String, Object>>) seed(b, "contracts")) {
                if (contract.get("sfzhm").equals(c.user().get("idcard"))) {
                    Map<String, Object> row = new LinkedHashMap<>(contract);
                    row.remove("files");
                    found.add(row);
                }
            }
            return top("data", Backend.GSON.toJson(obj("dzhtds", found)));
        });
        b.mhss("common/businessQuery/queryContractFiles", c -> {
            Map<String, Object> contract = find((List<Map<String, Object>>) seed(b, "contracts"), "htid", c.get("htid"));
            if (contract == null) {
                return fail("1", "未查询到该合同");
            }
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> file : (List<Map<String, Object>>) contract.get("files")) {
                files.add(obj("filename", file.get("filename"), "filetype", file.get("filetype"), "filecontent", pdf(String.valueOf(contract.get("htid")))));
            }
            return top("data", Backend.GSON.toJson(obj("fjds", files)));
        });

        // ---- Zibo: medical institutions by area, benefit statement, prepayment texts ----
        b.mhss("common/businessQuery/queryMedicalOrgs", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> org : (List<Map<String, Object>>) seed(b, "medicalOrgs")) {
                if (same(org, "xzqhbh", c.get("code"))) {
                    found.add(org);
                }
            }
            return top("ds", page(found, c.get("page"), "10"));
        });
        b.mhss("secure/businessQuery/fetchPersonalBenefit", c -> {
            Map<String, Object> person = person(b, c);
            return person == null || !person.get("idcard").equals(c.get("sfzhm")) ? fail("1", "未查询到您的权益单")
                    : top("printhtmlpdf", pdf("benefit " + c.get("nd", "")));
        });
        b.mhss("common/businessQuery/fetchConsentContent", c -> top("tsxx", "yjf_tsxx".equals(c.get("consentkind"))
                ? "<holder/>职工医疗预缴费须知：<br/>预缴的费用用于下一年度职工医疗保险。" : "<holder/>个体人员缴费须知：<br/>请按时足额缴纳。"));
        b.mhss("secure/businessQuery/fetchConfirmInfo", c -> {
            Map<String, Object> person = person(b, c);
            int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
            return top("xm", person.get("xm"), "jfsjfw", year + "01-" + year + "12", "jfxm", "职工基本医疗保险", "tsxx", "请确认缴费信息");
        });

        // ---- Zibo: relocation filing (records, the filing steps, cancellation) ----
        b.mhss("secure/businessQuery/queryRelocationRecords", c -> {
            seed(b, "processDefs");
            return top("ds", b.rows("relocations", "idcard", c.user().get("idcard")));
        });
        b.mhss("secure/businessHandle/saveRelocationInfo", c -> {
            Map<String, Object> filing = new LinkedHashMap<>(c.params);
            filing.put("idcard", c.user().get("idcard"));
            filing.put("kind", "relocation");
            state(b, "materialFilings").put(c.get("piid", ""), filing);
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryApprovalInfo", c -> {
            Map<String, Object> filing = (Map<String, Object>) state(b, "materialFilings").get(c.get("piid", ""));
            if (filing == null) {
                return fail("1", "未查询到申请信息");
            }
            return top("vpiid", c.get("piid"), "pdid", filing.get("kind"), "spbh", c.get("piid"), "clsm", "请按要求上传材料，带*的为必需材料。");
        });
        b.mhss("secure/businessQuery/queryMaterialList", c -> {
            Map<String, Object> filing = (Map<String, Object>) state(b, "materialFilings").get(c.get("piid", ""));
            if (filing == null) {
                return fail("1", "未查询到申请信息");
            }
            return top("bmdds", materials(b, c.get("piid"), (String) filing.get("kind")));
        });
        b.mhss("secure/businessHandle/uploadPicture", c -> {
            // zhangqiu's outpatient application sends each picture alone, as filestr
            if (c.get("filestr") != null) {
                GansuShaoxingZhangqiuEndpoints.list(b, "zqPictures").add(obj("filestr", c.get("filestr")));
                return ok(null);
            }
            if (c.get("bmiid") == null || c.get("photostr") == null) {
                return fail("1", "请选择要上传的图片");
            }
            state(b, "materialUploads").put(c.get("bmiid"), c.get("photoname", ""));
            return ok(null);
        });
        Backend.Endpoint submitRelocation = c -> {
            Map<String, Object> filing = (Map<String, Object>) state(b, "materialFilings").get(c.get("piid", ""));
            String missing = filing == null ? "未查询到申请信息" : missing(b, c.get("piid"), "relocation");
            if (missing != null) {
                return fail("1", missing);
            }
            filing.put("shzt", "undo");
            b.table("relocations").add(obj("baid", "BA" + Backend.random(8), "idcard", filing.get("idcard"), "piid", c.get("piid"),
                    "qsrq", new SimpleDateFormat("yyyyMMdd").format(new Date()), "lxdh", filing.get("lxdh"), "xjzdz", filing.get("xjzdz"),
                    "jg", filing.get("jg"), "zydyy", filing.get("zydyy"), "jylbmc", "异地安置", "ajzt", "1"));
            return ok(null);
        };
        b.mhss("secure/businessHandle/submitRelocationRecord", submitRelocation);
        b.mhss("secure/businessHandle/submitWeiHaiRelocationRecord", submitRelocation);
        b.mhss("secure/businessQuery/queryRelocationReviewInfo", c -> {
            Map<String, Object> record = b.row("relocations", "piid", c.get("piid"));
            return record == null ? fail("1", "未查询到备案信息") : top("qsrq", record.get("qsrq"), "lxdh", record.get("lxdh"),
                    "xjzdz", record.get("xjzdz"), "jg", record.get("jg"), "zydyy", record.get("zydyy"), "shzt", "undo");
        });
        b.mhss("secure/businessHandle/startRelocationCancel", c -> {
            Map<String, Object> record = b.row("relocations", "baid", c.get("baid"), "idcard", c.user().get("idcard"));
            if (record == null) {
                return fail("1", "未查询到该备案");
            }
            String piid = "ZX" + Backend.random(10);
            state(b, "materialFilings").put(piid, obj("kind", "relocationCancel", "baid", c.get("baid"), "zxyy", c.get("zxyy"), "idcard", record.get("idcard")));
            return top("vpiid", piid, "pdid", "relocationCancel", "spbh", piid, "clsm", "请上传注销申请书。");
        });
        b.mhss("secure/businessHandle/submitRelocationCancel", c -> {
            Map<String, Object> record = b.row("relocations", "baid", c.get("baid"), "idcard", c.user().get("idcard"));
            String missing = record == null ? "未查询到该备案" : missing(b, c.get("piid"), "relocationCancel");
            if (missing != null) {
                return fail("1", missing);
            }
            record.put("ajzt", "0");
            record.put("shzt", "undo");
            record.put("shsm", "注销申请审核中");
            return ok(null);
        });

        // ---- Zibo: progress by receipt ----
        b.mhss("secure/businessQuery/queryScheduleProgress", c -> {
            Map<String, Object> schedule = (Map<String, Object>) ((Map<String, Object>) seed(b, "schedules")).get(c.get("piid", ""));
            return schedule == null ? fail("1", "未查询到该单据的办理进度") : top("dplist", schedule.get("dplist"), "endstate", schedule.get("endstate"));
        });

        // ---- Zibo: card replacement with bank choice ----
        b.mhss("common/businessQuery/queryCardReplacementNotice", c -> top("mbmc", "社保卡换卡须知", "tsxx", "换卡需选择新卡的发卡银行和领卡网点。"));
        b.mhss("common/businessQuery/queryBankList", c -> top("ds", seed(b, "banks")));
        b.mhss("common/businessQuery/queryBankBranches", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> branch : (List<Map<String, Object>>) seed(b, "bankBranches")) {
                if (branch.get("yhbh").equals(c.get("bankcode"))) {
                    found.add(branch);
                }
            }
            return top("branchds", found);
        });
        b.mhss("secure/businessHandle/applyCardReplacement", c -> {
            Map<String, Object> branch = find((List<Map<String, Object>>) seed(b, "bankBranches"), "wdbh", c.get("yhwdbh"));
            if (branch == null || !branch.get("yhbh").equals(c.get("yhbh"))) {
                return fail("1", "请选择银行和网点");
            }
            if (b.row("cardReplacements", "idcard", c.user().get("idcard")) != null) {
                return fail("1", "您已申请换卡，请勿重复申请");
            }
            b.table("cardReplacements").add(obj("idcard", c.user().get("idcard"), "yhbh", c.get("yhbh"), "yhwdbh", c.get("yhwdbh")));
            return ok(null);
        });

        // ---- Zibo: training institutions (regions, then pages), referral hospitals ----
        // the regions (data, also InformationEndpoints' recruitment search) with Zibo's training regions (dsqydy)
        b.mhss("common/businessQuery/queryGwInfo", c -> {
            Map<String, Object> answer = ok(b.table("regions"));
            answer.put("dsqydy", seed(b, "trainingRegions"));
            return answer;
        });
        b.mhss("common/businessQuery/queryDdPxJg", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> org : (List<Map<String, Object>>) seed(b, "trainingOrgs")) {
                if (same(org, "xzqh", c.get("xzqh"))) {
                    found.add(org);
                }
            }
            return top("vds", page(found, c.get("curpage"), c.get("pagerows")));
        });
        b.mhss("common/businessQuery/queryTransferHospitals", c -> top("ds", seed(b, "transferHospitals")));

        // ---- Zibo medical: account carry-over, blood donation, chronic diseases ----
        b.mhss("common/businessQuery/getCodeList", c -> {
            Object list = ((Map<String, Object>) seed(b, "codeLists")).get(c.get("queryid", ""));
            return list == null ? fail("1", "未查询到代码") : top("ds", list);
        });
        b.mhss("secure/businessQuery/checkBeforeAdd", c -> b.rows("accountTransfers", "sfzhm", c.user().get("idcard"), "statemc", "审核中").isEmpty()
                ? ok(null) : fail("1", "您有正在审核的结转申请，请等待审核完成"));
        b.mhss("secure/businessQuery/getTransferList", c -> top("baxxds", b.rows("accountTransfers", "sfzhm", c.user().get("idcard"))));
        b.mhss("secure/businessHandle/submitTransfer", c -> {
            for (String key : new String[]{"dbrsfzhm", "dbrxm", "dbrgx", "khzhje", "fhyy", "swhdcrq", "ylzhjqlb"}) {
                if (c.get(key) == null) {
                    return fail("1", "结转信息不完整");
                }
            }
            if (!c.get("dbrsfzhm").matches("\\d{17}[\\dXx]")) {
                return fail("1", "请输入正确的代办人身份证号码");
            }
            b.table("accountTransfers").add(obj("sfzhm", c.user().get("idcard"), "dbrxm", c.get("dbrxm"), "dbrsfzhm", c.get("dbrsfzhm"),
                    "dbrgx", c.get("dbrgx"), "khzhje", c.get("khzhje"), "fhyymc", c.get("fhyymc"), "swhdcrq", c.get("swhdcrq"),
                    "ylzhjqlbmc", c.get("ylzhjqlbmc"), "sqsj", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "statemc", "审核中",
                    "shjgmc", "", "shyj", ""));
            return ok(null);
        });
        b.mhss("secure/businessQuery/getDonationBloodRecord", c -> {
            Map<String, Object> record = find((List<Map<String, Object>>) seed(b, "bloodDonations"), "sfzhm", c.user().get("idcard"));
            return record == null ? fail("1", "未查询到您的献血记录") : Backend.okFlat(new LinkedHashMap<>(record));
        });
        b.mhss("secure/businessQuery/queryChronicList", c -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> chronic : (List<Map<String, Object>>) seed(b, "chronic")) {
                if (chronic.get("sfzhm").equals(c.user().get("idcard"))) {
                    found.add(chronic);
                }
            }
            return top("ds", found);
        });
        b.mhss("secure/businessQuery/printChronicPdf", c -> {
            Map<String, Object> chronic = find((List<Map<String, Object>>) seed(b, "chronic"), "sjid", c.get("sjid"));
            return chronic == null || !chronic.get("sfzhm").equals(c.user().get("idcard")) ? fail("1", "未查询到该病种")
                    : top("printpdf", pdf("chronic " + c.get("sjid")));
        });

        // ---- Zibo medical: electronic medical-insurance voucher ----
        b.mhss("secure/businessHandle/applyEmedicalCard", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> voucher = b.row("emedicalCards", "idcard", user.get("idcard"));
            if (voucher == null) {
                voucher = obj("idcard", user.get("idcard"), "xm", user.get("name"), "issueno", "EM" + Backend.random(12),
                        "medi_card_no", "3703" + Backend.random(10));
                b.table("emedicalCards").add(voucher);
            }
            return top("e_medi_card_issue_no", voucher.get("issueno"));
        });
        b.mhss("secure/businessHandle/setEmedicalCardPassword", c -> {
            Map<String, Object> voucher = b.row("emedicalCards", "issueno", c.get("issueno"), "idcard", c.user().get("idcard"));
            if (voucher == null) {
                return fail("1", "未查询到您的电子医保凭证");
            }
            if (c.get("password") == null || !c.get("password").matches("\\d{6}")) {
                return fail("1", "密码须为6位数字");
            }
            voucher.put("password", c.get("password"));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryEmedicalCardInfo", c -> {
            Map<String, Object> voucher = b.row("emedicalCards", "issueno", c.get("issueno"), "idcard", c.user().get("idcard"));
            return voucher == null ? fail("1", "未查询到您的电子医保凭证") : top("xm", voucher.get("xm"), "sfzhm", voucher.get("idcard"), "medi_card_no", voucher.get("medi_card_no"));
        });
        b.mhss("secure/businessQuery/queryEmedicalCode", c -> {
            Map<String, Object> voucher = b.row("emedicalCards", "issueno", c.get("issueno"), "idcard", c.user().get("idcard"));
            if (voucher == null || voucher.get("password") == null) {
                return fail("1", "请先领取电子医保凭证");
            }
            // the codes are images (Base64 PNG); the stand-in draws none and sends a one-pixel picture
            String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
            return top("xm", voucher.get("xm"), "ewm", png, "ywm", png);
        });

        // ---- Zibo medical: SI card records, emergency materials ----
        b.mhss("secure/businessQuery/queryCardRecords", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null || person.get("card") == null) {
                return fail("1", "未查询到您的社保卡信息");
            }
            List<Object> records = new ArrayList<>();
            double in = 0, out = 0, monthIn = 0, monthOut = 0;
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            Map<String, Object> card = (Map<String, Object>) person.get("card");
            for (Map<String, Object> record : (List<Map<String, Object>>) person.get("records")) {
                double amount = Double.parseDouble(String.valueOf(record.get("jyje")));
                in += Math.max(amount, 0);
                out += Math.max(-amount, 0);
                if (String.valueOf(record.get("jysj")).startsWith(month)) {
                    monthIn += Math.max(amount, 0);
                    monthOut += Math.max(-amount, 0);
                }
                // the jy* keys are Zibo's, the others shaoXing's card records
                records.add(obj("jysj", record.get("jysj"), "jydd", record.get("jydd"), "jylb", amount >= 0 ? "收入" : "支出", "jye", Math.abs(amount), "bz", record.get("jylx"),
                        "cardNo", card.get("kh"), "useTime", record.get("jysj"), "useAddress", record.get("jydd"), "money", record.get("jyje"), "useType", record.get("jylx")));
            }
            return top("ds", records, "sbkye", Double.parseDouble(String.valueOf(card.get("ye"))), "srze", in, "zcze", out, "bysr", monthIn, "byzc", monthOut);
        });
        b.mhss("secure/businessHandle/submitMaterials", c -> {
            Map<String, Object> filing = (Map<String, Object>) state(b, "materialFilings").get(c.get("piid", ""));
            String missing = filing == null ? "未查询到申请信息" : missing(b, c.get("piid"), (String) filing.get("kind"));
            if (missing != null) {
                return fail("1", missing);
            }
            filing.putAll(c.params);
            filing.put("submitted", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return ok(null);
        });

        // ---- Dezhou: photo collection for benefit recipients, banks ----
        b.mhss("secure/businessQuery/checkRecollect", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("personid"));
            return person != null && person.get("xm").equals(c.get("xm")) && "zpsc".equals(c.get("type"))
                    && ((List<Object>) seed(b, "benefitRecipients")).contains(person.get("idcard")) ? ok(null) : fail("1", "该人员不是待遇领取人员");
        });
        b.mhss("secure/businessHandle/submitFacePhoto", c -> {
            Map<String, Object> person = b.row("persons", "idcard", c.get("personid"));
            if (person == null) {
                return fail("1", "未查询到该人员");
            }
            if (c.get("photo") == null || c.get("photo").length() < 16) {
                return fail("1", "请先采集人脸照片");
            }
            person.put("photo", "1");
            return ok(null);
        });

        // ---- generic queries of the other cities: hospitals, medical types, bank parameters ----
        b.mhss("secure/businessQuery/request", c -> {
            if ("JFYH".equals(c.get("csbh"))) {
                return top("vds", seed(b, "dezhouBanks"));
            }
            if ("0".equals(c.get("cxbz"))) {
                return top("ds", seed(b, "medicalTypes"));
            }
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> hospital : (List<Map<String, Object>>) seed(b, "emergencyHospitals")) {
                if (has(hospital, "yymc", c.get("gjz"))) {
                    found.add(hospital);
                }
            }
            return top("ds", page(found, c.get("page"), c.get("count")));
        });

        // ---- Rizhao: emergency treatment filing ----
        b.mhss("common/businessQuery/queryEmergencyTips", c -> top("mbnr", "急诊转外就医须在就诊后及时备案。"));
        b.mhss("secure/businessQuery/queryEmergencyRecords", c -> {
            Map<String, Object> person = person(b, c);
            if (person == null) {
                return fail("1", "未查询到您的参保信息");
            }
            List<Object> records = new ArrayList<>();
            boolean pending = false;
            for (Map<String, Object> record : b.rows("emergencies", "idcard", person.get("idcard"))) {
                records.add(obj("ywid", record.get("ywid"), "tsid", record.get("tsid"), "tjsj", record.get("tjsj"), "state", record.get("state"), "shjg", "", "shyj", ""));
                pending |= "审核中".equals(record.get("state"));
            }
            return top("baxxds", records, "jbjgid", "371100", "sfzhm", person.get("idcard"), "xm", person.get("xm"), "xb", person.get("xb"), "xjbz", pending ? "0" : "1");
        });
        b.mhss("secure/businessHandle/submitEmergencyRecord", c -> {
            Map<String, Object> hospital = find((List<Map<String, Object>>) seed(b, "emergencyHospitals"), "yybm", c.get("zryybm"));
            if (hospital == null) {
                return fail("1", "请选择转入医院");
            }
            if (c.get("lxdh") == null || !c.get("lxdh").matches("1\\d{10}")) {
                return fail("1", "请输入正确的联系电话");
            }
            if (!b.rows("emergencies", "idcard", c.user().get("idcard"), "state", "审核中").isEmpty()) {
                return fail("1", "您有正在审核的急诊备案");
            }
            b.table("emergencies").add(obj("ywid", "JZ" + Backend.random(8), "tsid", Backend.random(6), "idcard", c.user().get("idcard"),
                    "tjsj", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "state", "审核中", "zryybm", hospital.get("yybm"),
                    "zryymc", hospital.get("yymc"), "sjzymc", c.get("sjzymc"), "jtzz", c.get("jtzz"), "lxdh", c.get("lxdh"), "bz", c.get("bz")));
            return ok(null);
        });
        b.mhss("secure/businessQuery/queryEmergencyDetail", c -> {
            Map<String, Object> record = b.row("emergencies", "ywid", c.get("ywid"), "idcard", c.user().get("idcard"));
            return record == null ? fail("1", "未查询到该备案") : ok(obj("zryybm", record.get("zryybm"), "zryymc", record.get("zryymc"),
                    "sjzymc", record.get("sjzymc"), "jtzz", record.get("jtzz"), "lxdh", record.get("lxdh"), "bz", record.get("bz"),
                    "qsrq", record.get("tjsj"), "state", record.get("state"), "jylbmc", "急诊", "shjg", "", "shyj", ""));
        });
    }

    // ---- helpers ----

    /** A success answer with the given fields at the top, where the screens read them. */
    static Map<String, Object> top(Object... pairs) {
        Map<String, Object> answer = ok(null);
        answer.putAll(obj(pairs));
        return answer;
    }

    /** A table of these endpoints' own state (filings, uploads), made from taian-zibo-seed.json when first asked for. */
    static Map<String, Object> state(Backend b, String name) {
        seed(b, "filings");
        return b.map(name);
    }

    /** A value of taian-zibo-seed.json, read into the state once (again after a reset). */
    @SuppressWarnings("unchecked")
    static Object seed(Backend b, String key) {
        if (!b.state.containsKey("taianZiboSeed")) {
            try {
                String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/taian-zibo-seed.json")), StandardCharsets.UTF_8);
                Map<String, Object> seed = Backend.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                b.map("processDefs").putAll((Map<String, Object>) seed.remove("processDefs"));
                b.state.put("taianZiboSeed", seed);
                b.state.put("materialFilings", new LinkedHashMap<String, Object>((Map<String, Object>) seed.get("filings")));
                b.state.put("materialUploads", new LinkedHashMap<String, Object>());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return ((Map<String, Object>) b.state.get("taianZiboSeed")).get(key);
    }

    static Map<String, Object> person(Backend b, Backend.Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : b.row("persons", "idcard", user.get("idcard"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> businesses(Backend b) {
        return (List<Map<String, Object>>) seed(b, "businesses");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> accounts(Backend b) {
        return (List<Map<String, Object>>) seed(b, "financialAccounts");
    }

    @SuppressWarnings("unchecked")
    static List<Object> enums(Backend b, String code) {
        Object list = ((Map<String, Object>) seed(b, "enums")).get(code);
        return list == null ? new ArrayList<>() : (List<Object>) list;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** True when the field holds the keyword (no keyword matches all). */
    static boolean has(Map<String, Object> row, String key, String keyword) {
        return keyword == null || String.valueOf(row.get(key)).contains(keyword);
    }

    /** True when the field equals the value (no value matches all). */
    static boolean same(Map<String, Object> row, String key, String value) {
        return value == null || value.equals(String.valueOf(row.get(key)));
    }

    /** One page (one-based) of the rows; a missing page or size gives all of them. */
    static List<Object> page(List<Object> rows, String page, String size) {
        if (page == null || size == null) {
            return rows;
        }
        int count = Integer.parseInt(size), from = (Integer.parseInt(page) - 1) * count;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + count)));
    }

    /** Age in whole years on the birth date yyyy-MM-dd. */
    static int age(String birth) {
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        int monthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return monthDay < Integer.parseInt(birth.substring(5, 7) + birth.substring(8, 10)) ? years - 1 : years;
    }

    /** A one-page PDF naming the document, as Base64. */
    static String pdf(String name) {
        return Base64.getEncoder().encodeToString(WebEndpoints.pdf(name));
    }

    /**
     * The estimate from the person's contributions: the basic pension (the mean contribution base
     * times 1% a year of the years paid, at least 15) and the personal account (8% of the bases
     * paid, over 139 months).
     */
    @SuppressWarnings("unchecked")
    static List<Object> pension(Map<String, Object> person) {
        double bases = 0;
        int months = 0;
        for (Map<String, Object> payment : (List<Map<String, Object>>) person.get("payments")) {
            if ("110".equals(payment.get("xzlx"))) {
                bases += Double.parseDouble(String.valueOf(payment.get("jfjs")));
                months++;
            }
        }
        double mean = months == 0 ? 0 : bases / months;
        double basic = mean * Math.max(15, months / 12.0) * 0.01;
        double account = bases * 0.08 / 139;
        String from = String.valueOf(Integer.parseInt(String.valueOf(person.get("csrq")).substring(0, 4)) + 60) + String.valueOf(person.get("csrq")).substring(5, 7);
        List<Object> rows = new ArrayList<>();
        rows.add(obj("qsny", from, "zzny", "", "btbh", "01", "btmc", "基础养老金", "btje", String.format("%.2f", basic)));
        rows.add(obj("qsny", from, "zzny", "", "btbh", "02", "btmc", "个人账户养老金", "btje", String.format("%.2f", account)));
        return rows;
    }

    /** The materials a filing kind asks for, each with its upload id, marked when uploaded. */
    @SuppressWarnings("unchecked")
    static List<Object> materials(Backend b, String piid, String kind) {
        List<Object> list = new ArrayList<>();
        int xh = 1;
        for (Map<String, Object> material : (List<Map<String, Object>>) ((Map<String, Object>) seed(b, "materialKinds")).get(kind)) {
            String bmiid = piid + "-" + xh;
            list.add(obj("xh", String.valueOf(xh++), "bmiid", bmiid, "bmdmc", material.get("bmdmc"), "sm", material.get("sm"),
                    "bsbz", material.get("bsbz"), "isSelected", state(b, "materialUploads").containsKey(bmiid) ? "true" : "false"));
        }
        return list;
    }

    /** The refusal when a required material of the filing is not uploaded yet, else null. */
    @SuppressWarnings("unchecked")
    static String missing(Backend b, String piid, String kind) {
        for (Object material : materials(b, piid, kind)) {
            Map<String, Object> row = (Map<String, Object>) material;
            if ("1".equals(row.get("bsbz")) && !"true".equals(row.get("isSelected"))) {
                return "请先上传" + row.get("bmdmc");
            }
        }
        return null;
    }
}
