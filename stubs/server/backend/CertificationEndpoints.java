package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.okFlat;

/**
 * Back-end stand-in endpoints for qualification (survival) certification. The person to
 * certify is one of seed.json's "persons" (by id card); the persons a user certifies for others are
 * the user's registrants (PaymentEndpoints' table); each passed certification is a row of "zgrz" (sfzhm, rzfs
 * way, rzjg result, rzsj time), which the history lists. The certification processes (seed.json:
 * binZhou's face collection under the empty pdid that FaceAuthenticationActivity sends, and
 * certification for others, cbrzgrz/zzjmcbrzgrz) run on the process engine. The stand-in compares
 * no faces: a face photo (a picture) passes only for a person the face services passed (a test's
 * Backend.passChecks), else it is not verified. The AEye face servers (Zibo's
 * /ws/services/MainServlet and the face pack's /aeye/api) log the person in, answer from the
 * persons and the certifications, and recognise only such a person.
 */
public class CertificationEndpoints {

    @SuppressWarnings("unchecked")
    public static void register(final Backend b) {
        // ---- binZhou qualification certification (the process's steps) ----
        Backend.Endpoint personInfo = c -> {
            Map<String, Object> person = person(b, (String) c.user().get("idcard"));
            return person == null ? fail("1", "未查询到您的参保信息") : ok(obj("ryid", person.get("ryid"), "sfzhm", person.get("idcard"),
                    "xm", person.get("xm"), "xbmc", person.get("xbmc"), "mzmc", person.get("mzmc"), "csrq", person.get("csrq"),
                    "yzbm", person.get("yzbm"), "txdz", person.get("txdz"), "lxrdh", person.get("sjhm")));
        };
        b.mhss("secure/businessQuery/queryPersonInfo", personInfo);
        b.mhss("secure/businessQuery/queryPersonInfoHeZe", personInfo);
        b.mhss("secure/businessHandle/updateContactInfo", c -> {
            Map<String, Object> person = b.row("persons", "ryid", c.get("personid"));
            if (person == null || !person.get("idcard").equals(c.user().get("idcard"))) {
                return fail("1", "未查询到您的参保信息");
            }
            if (c.get("sjhm") == null || !c.get("sjhm").matches("1\\d{10}")) {
                return fail("1", "请输入正确的联系电话");
            }
            person.put("sjhm", c.get("sjhm"));
            person.put("txdz", c.get("address"));
            return ok(null);
        });
        // a face photo of a certification step: a picture passes (workflag 1) and is recorded, else the report says why
        Backend.Endpoint photo = c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            if (vars.isEmpty()) {
                return fail("1", "业务流程不存在");
            }
            if (!picture(c.get("photobase64"))) {
                return ok(null, "workflag", "0", "reporttext", "未检测到人脸，请重新采集照片");
            }
            if (!b.checksPassed(vars.get("sfzhm"))) {
                return ok(null, "workflag", "0", "reporttext", "人脸比对未通过，请本人重新采集照片");
            }
            record(b, String.valueOf(vars.get("sfzhm")), "人脸识别认证");
            return ok(null, "workflag", "1");
        };
        b.mhss("secure/auth/ZZJMuploadPhotos", photo);
        b.mhss("secure/auth/savePhotoAuth", photo);
        // life certification: the addresses and phone, then the person's photo and one of the id card
        b.mhss("secure/auth/saveZgrzAddress", c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            if (vars.isEmpty()) {
                return fail("1", "业务流程不存在");
            }
            for (String key : new String[]{"hj_province", "hj_town", "hj_street", "hj_road", "hj_hu", "jzd_province", "jzd_town", "jzd_street", "jzd_road", "jzd_hu"}) {
                if (c.get(key) == null) {
                    return fail("1", "请填写完整信息！");
                }
                vars.put(key, c.get(key));
            }
            if (c.get("lxdh") == null || !c.get("lxdh").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
                return fail("1", "请输入正确的联系电话");
            }
            vars.put("lxdh", c.get("lxdh"));
            return ok(null);
        });
        b.mhss("secure/auth/saveZgrzPhotos", c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            if (vars.isEmpty()) {
                return fail("1", "业务流程不存在");
            }
            Object idcard = vars.containsKey("sfzhm") ? vars.get("sfzhm") : c.user().get("idcard");
            if (!picture(c.get("personphoto")) || !picture(c.get("idcardphoto"))) {
                return ok(null, "workflag", "0", "reporttext", "请上传本人照片和身份证照片");
            }
            if (!b.checksPassed(idcard)) {
                return ok(null, "workflag", "0", "reporttext", "人脸比对未通过，请本人重新拍摄照片");
            }
            record(b, String.valueOf(idcard), "人脸识别认证");
            return ok(null, "workflag", "1");
        });
        // life certification from its photo screen (no process): the addresses and phone typed before,
        // the person's photo and a full one with the id card; the person is the one the form names
        b.mhss("secure/auth/saveZgrzInfo", c -> {
            String idcard = c.get("sfzhm", (String) c.user().get("idcard"));
            if (person(b, idcard) == null) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            if (c.get("hj_province") == null || c.get("jzd_province") == null || c.get("lxdh") == null) {
                return fail("1", "请填写完整信息！");
            }
            if (!picture(c.get("photostr")) || !picture(c.get("cardphoto"))) {
                return fail("1", "请上传本人照片和身份证照片");
            }
            if (!b.checksPassed(idcard.toUpperCase())) {
                return fail("1", "人脸比对未通过，请本人重新拍摄照片");
            }
            record(b, idcard, "人脸识别认证");
            return ok("您已通过" + year() + "年度待遇资格认证");
        });
        Backend.Endpoint result = c -> {
            Map<String, Object> vars = Processes.vars(b, c.get("piid"));
            Map<String, Object> last = last(b, (String) vars.get("sfzhm"));
            return last == null ? ok(null, "info", "本年度您尚未通过待遇资格认证")
                    : ok(null, "info", "您已于" + last.get("rzsj") + "通过" + year() + "年度待遇资格认证");
        };
        b.mhss("secure/auth/queryCbrZgrzSucceedInfo", result);
        b.mhss("secure/auth/queryCbrZgrzFailedInfo", result);

        // ---- work-injury certification (binZhou) and the information saved after it ----
        b.mhss("secure/businessHandle/certifyInjury", c -> {
            Map<String, Object> person = person(b, c.get("certificationid"));
            if (person == null || !person.get("xm").equals(c.get("xm"))) {
                return fail("1", "未查询到该人员的工伤待遇信息，请核对姓名和身份证号码");
            }
            b.map("verified").put("injury:" + c.user().get("userid"), person.get("idcard"));
            return ok(null);
        });
        Backend.Endpoint face = c -> {
            String idcard = c.get("certid", (String) b.map("verified").get("injury:" + c.user().get("userid")));
            if (person(b, idcard) == null) {
                return fail("1", "未查询到被认证人员");
            }
            if (!picture(c.get("facestring")) || !b.checksPassed(idcard.toUpperCase())) {
                return fail("1", "认证失败");
            }
            record(b, idcard, "人脸识别认证");
            return ok(null);
        };
        b.mhss("secure/businessHandle/uploadFace", face);
        b.mhss("secure/businessHandle/uploadFaceHeZe", face);
        b.mhss("secure/businessHandle/saveCertificationInfo", c -> {
            Map<String, Object> person = person(b, c.get("sfzhm"));
            if (person == null || !person.get("xm").equals(c.get("xm"))) {
                return fail("1", "姓名与身份证号码不符");
            }
            if (c.get("sbkh") == null) {
                return fail("1", "请输入社保卡号");
            }
            person.put("zgrzsbkh", c.get("sbkh"));
            return ok(null);
        });

        // ---- certifying others: the persons, adding one, checking one ----
        b.mhss("secure/businessHandle/queryCertificationPersons", c -> okFlat(obj("ds", registrants(b, c),
                "tsxx", "请选择认证人员，也可在管理认证人员中添加")));
        b.mhss("secure/businessHandle/addPerson", c -> {
            String name = c.get("xm"), id = c.get("sfzhm");
            if (name == null || id == null || !id.matches("\\d{17}[\\dXx]")) {
                return fail("1", "请输入正确的姓名和身份证号码");
            }
            for (Map<String, Object> row : registrants(b, c)) {
                if (id.equalsIgnoreCase((String) row.get("djrsfzhm"))) {
                    return fail("1", "该人员已添加");
                }
            }
            b.table("registrants").add(obj("userid", c.user().get("userid"), "djrxm", name, "djrsfzhm", id.toUpperCase()));
            return ok(null);
        });
        Backend.Endpoint check = c -> {
            Map<String, Object> person = person(b, c.get("sfzhm"));
            if (person == null) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            return last(b, c.get("sfzhm")) != null ? fail("1", person.get("xm") + "本年度已完成资格认证") : ok(null);
        };
        b.mhss("secure/businessHandle/checkCertification", check);
        b.mhss("secure/businessHandle/certifyElder", check);
        b.mhss("secure/businessHandle/certifyResident", check);

        // ---- history ----
        b.mhss("secure/businessQuery/queryCertificationHistory", c -> {
            String idcard = c.get("sfzhm", (String) c.user().get("idcard"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : b.rows("zgrz", "sfzhm", idcard)) {
                rows.add(0, obj("rzfs", row.get("rzfs"), "rzjg", row.get("rzjg"), "rzsj", row.get("rzsj")));
            }
            return okFlat(obj("vds", rows, "totalcount", rows.size()));
        });

        // the user's own certifications, as the life certification's query lists them (one row a certification)
        b.mhss("secure/auth/queryZgrzResult", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : b.rows("zgrz", "sfzhm", c.user().get("idcard"))) {
                String time = String.valueOf(row.get("rzsj"));
                rows.add(0, obj("dyzgrzlb", "待遇领取资格认证（" + row.get("rzfs") + "）", "dyffzt", "正常发放", "rzzt", row.get("rzjg"),
                        "rzsj", time, "rznd", time.substring(0, 4)));
            }
            return okFlat(obj("ds", rows));
        });

        // ---- Weihai: an appeal of a certification result, with the person's photo and one with the id card ----
        b.mhss("secure/auth/saveZgrzComplaint", c -> {
            if (c.get("id") == null) {
                return fail("1", "未找到要申诉的认证结果");
            }
            if (!picture(c.get("personphoto")) || !picture(c.get("allphoto"))) {
                return fail("1", "请上传本人照片和手持身份证照片");
            }
            b.table("zgrzComplaints").add(obj("id", c.get("id"), "sfzhm", c.user().get("idcard"), "personphoto", c.get("personphoto"),
                    "allphoto", c.get("allphoto")));
            return okFlat(obj("errflag", "0"));
        });

        // ---- Yingkou: the notice, and the photo certification ----
        b.mhss("common/businessQuery/requestCertificationTemplate", c -> okFlat(obj("mbnr",
                "<p>请本人在光线充足处正对镜头拍摄一张清晰的面部照片，上传后即完成本年度待遇资格认证。</p>")));
        b.mhss("secure/businessHandle/submitCertification", c -> {
            if (person(b, c.get("sfzhm")) == null) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            if (!picture(c.get("photostr"))) {
                return fail("1", "照片中未检测到人脸，请重新拍摄");
            }
            if (!b.checksPassed(c.get("sfzhm").toUpperCase())) {
                return fail("1", "人脸比对未通过，认证失败");
            }
            record(b, c.get("sfzhm"), "照片认证");
            return okFlat(obj("tsxx", "您已完成" + year() + "年度待遇资格认证"));
        });

        // ---- Zibo: the notice and where its face server is; the face server itself ----
        // the person of the request's id card; none (the password change's liveness step) is the logged-in user
        b.mhss("secure/businessQuery/fwdZgrz", c -> {
            if (person(b, c.get("idcard", (String) c.user().get("idcard"))) == null) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            return ok(null, "url", b.url.replaceFirst("^https?://", ""), "syscode", "ZBZGRZ",
                    "tsxx", "<holder/>请本人按语音提示完成人脸认证。<br/>认证通过后即完成本年度待遇资格认证。");
        });
        b.on("/aeye/api", c -> aeye(b, c));
        b.on("/ws/services/MainServlet", c -> {
            Map<String, Object> data = Backend.GSON.fromJson(c.get("data", "{}"), Map.class);
            String fn = c.get("fnId", "");
            Map<String, Object> sessions = b.map("verified");
            switch (fn) {
                case "userLogin": {
                    Map<String, Object> person = person(b, (String) data.get("idCard"));
                    if (person == null) {
                        return face(fn, 1, "用户不存在", null);
                    }
                    String session = Backend.token();
                    sessions.put("aeye:" + session, person.get("idcard"));
                    return face(fn, 0, "登录成功", obj("sessionId", session, "sysNo", sysNo(person)));
                }
                case "ifCanIdentify":
                    return canIdentify(b, fn, (String) sessions.get("aeye:" + headSession(c)));
                case "backendRecognize": {
                    // the stand-in compares no faces: it recognises only a person the face services passed
                    String score = b.checksPassed(sessions.get("aeye:" + headSession(c))) ? "0.9" : "0.0";
                    return face(fn, 0, "比对完成", obj("score", obj("avgScore", score, "maxScore", score, "minScore", score)));
                }
                case "completeIdentify": {
                    String idcard = (String) sessions.get("aeye:" + headSession(c));
                    if (idcard == null) {
                        return face(fn, 1, "请先登录", null);
                    }
                    if (!b.checksPassed(idcard)) {
                        return face(fn, 0, "认证未通过", obj("identifyResult", 0));
                    }
                    record(b, idcard, "人脸识别认证");
                    return face(fn, 0, "认证完成", obj("identifyResult", 1));
                }
                default:
                    return face(fn, 1, "未知的请求", null);
            }
        });
    }

    /**
     * The AEye face pack's server (/aeye/api, com.syrirex.jiuquan): login by id card and name, the
     * face model (applied for, audited only for a person the face services passed), liveness and
     * identification, which recognise only such a person and record the certification.
     */
    @SuppressWarnings("unchecked")
    private static Object aeye(Backend b, Backend.Call c) {
        Map<String, Object> data = Backend.GSON.fromJson(c.get("data", "{}"), Map.class);
        String fn = c.get("fnId", "");
        Map<String, Object> person = data.containsKey("idCard") ? person(b, (String) data.get("idCard")) : null;
        for (Map<String, Object> row : b.table("persons")) {
            if (data.get("sysNo") instanceof Number && sysNo(row) == ((Number) data.get("sysNo")).longValue()) {
                person = row;
            }
        }
        Map<String, Object> model = person == null ? null : b.row("aeyeModels", "sfzhm", person.get("idcard"));
        switch (fn) {
            case "userLogin":
                if (person == null || !person.get("xm").equals(data.get("name"))) {
                    return face(fn, 1, "姓名或证件号码有误", null);
                }
                b.map("verified").put("aeye:last", person.get("idcard"));
                return face(fn, 0, "登录成功", obj("sessionId", Backend.token(), "sysNo", sysNo(person), "type", 1));
            case "appCheckIfAppoint":
                if (model == null) {
                    return face(fn, person == null ? 1 : 204, person == null ? "用户不存在" : "未预约建模", null);
                }
                return face(fn, 0, "已预约建模", obj("appointModelStatus", 1, "auditStatus", b.checksPassed(person.get("idcard")) ? 1 : 0));
            case "appCreateModel": {
                List<Object> models = (List<Object>) data.getOrDefault("modelData", new ArrayList<>());
                List<Object> pics = models.isEmpty() ? new ArrayList<>() : (List<Object>) ((Map<String, Object>) models.get(0)).getOrDefault("pics", new ArrayList<>());
                if (person == null || pics.isEmpty() || !picture((String) pics.get(0)) || data.get("applyForm") == null || data.get("idcardPhoto") == null) {
                    return face(fn, 1, "请上传证件照片和人脸照片", null);
                }
                b.table("aeyeModels").remove(model);
                b.table("aeyeModels").add(obj("sfzhm", person.get("idcard"), "modelId", b.table("aeyeModels").size() + 1));
                return face(fn, 0, "建模申请已提交，请等待审核", obj("models", java.util.Collections.singletonList(obj("bioType", 11, "modelType", 111,
                        "modelId", b.table("aeyeModels").size(), "modelResult", 1, "msg", "已提交"))));
            }
            case "checkIfAlive":
                return face(fn, 0, "检测完成", obj("result", b.checksPassed(b.map("verified").get("aeye:last")) ? 1 : 0));
            case "ifCanIdentify":
                return canIdentify(b, fn, person == null ? null : (String) person.get("idcard"));
            case "api.person.identify": {
                if (person == null || !person.get("xm").equals(data.get("name"))) {
                    return face(fn, 1, "用户不存在", null);
                }
                int passed = b.checksPassed(person.get("idcard")) ? 1 : 0;
                if (passed == 1) {
                    record(b, (String) person.get("idcard"), "人脸识别认证");
                }
                double score = passed * 0.9;
                return face(fn, 0, passed == 1 ? "认证成功" : "人脸比对未通过", obj("aliveResult", passed, "compareResult", passed, "result", passed,
                        "similarity", obj("avgScore", score, "maxScore", score, "minScore", score), "bioType", 11, "modelType", 111));
            }
            default:
                return face(fn, 1, "未知的请求", null);
        }
    }

    /** The face servers' number of a person (sysNo): the running number in the person's ryid. */
    private static long sysNo(Map<String, Object> person) {
        return Long.parseLong(((String) person.get("ryid")).substring(4));
    }

    /** Whether the person of a face-server session may certify now: known, and not yet certified this year. */
    private static Map<String, Object> canIdentify(Backend b, String fn, String idcard) {
        if (idcard == null) {
            return face(fn, 1, "请先登录", null);
        }
        if (last(b, idcard) != null) {
            return face(fn, 1, "您本年度已完成待遇资格认证", null);
        }
        return face(fn, 0, "可以认证", obj("batchId", b.table("zgrz").size() + 1));
    }

    @SuppressWarnings("unchecked")
    private static String headSession(Backend.Call c) {
        Map<String, Object> head = Backend.GSON.fromJson(c.get("head", "{}"), Map.class);
        return (String) head.get("sessionId");
    }

    private static Map<String, Object> face(String fnId, int code, String msg, Object data) {
        return obj("fnId", fnId, "data", obj("respCode", code, "respMsg", msg, "respData", data));
    }

    private static Map<String, Object> person(Backend b, String idcard) {
        return idcard == null ? null : b.row("persons", "idcard", idcard.toUpperCase());
    }

    private static List<Map<String, Object>> registrants(Backend b, Backend.Call c) {
        PaymentEndpoints.seed(b);
        return b.rows("registrants", "userid", c.user().get("userid"));
    }

    /** A photo passes when it is Base64 of a JPEG or PNG picture. */
    private static boolean picture(String base64) {
        if (base64 == null) {
            return false;
        }
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(base64.split("#")[0]);
            return bytes.length > 4 && ((bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8 || (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P');
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static void record(Backend b, String idcard, String way) {
        b.table("zgrz").add(obj("sfzhm", idcard.toUpperCase(), "rzfs", way, "rzjg", "认证通过",
                "rzsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
    }

    /** This year's passed certification of the person, if any. */
    private static Map<String, Object> last(Backend b, String idcard) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : b.rows("zgrz", "sfzhm", idcard == null ? null : idcard.toUpperCase())) {
            if (String.valueOf(row.get("rzsj")).startsWith(year())) {
                found = row;
            }
        }
        return found;
    }

    private static String year() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }
}
