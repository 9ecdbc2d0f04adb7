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
 * Back-end stand-in endpoints for part P05: qualification (survival) certification. The person to
 * certify is one of seed.json's "persons" (by id card); the persons a user certifies for others are
 * the user's registrants (P03's table); each passed certification is a row of "zgrz" (sfzhm, rzfs
 * way, rzjg result, rzsj time), which the history lists. The certification processes (seed.json:
 * binZhou's face collection under the empty pdid that FaceAuthenticationActivity sends, and
 * certification for others, cbrzgrz/zzjmcbrzgrz) run on the process engine; a
 * face photo passes when it is a picture (the stand-in compares no faces). The Zibo AEye face
 * server (/ws/services/MainServlet) logs the person in and records the passed certification.
 */
public class P05Endpoints {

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
            record(b, String.valueOf(vars.get("sfzhm")), "人脸识别认证");
            return ok(null, "workflag", "1");
        };
        b.mhss("secure/auth/ZZJMuploadPhotos", photo);
        b.mhss("secure/auth/savePhotoAuth", photo);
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
            if (!picture(c.get("facestring"))) {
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
            record(b, c.get("sfzhm"), "照片认证");
            return okFlat(obj("tsxx", "您已完成" + year() + "年度待遇资格认证"));
        });

        // ---- Zibo: the notice and where its face server is; the face server itself ----
        b.mhss("secure/businessQuery/fwdZgrz", c -> {
            if (person(b, c.get("idcard")) == null) {
                return fail("1", "未查询到该人员的待遇信息");
            }
            return ok(null, "url", b.url.replaceFirst("^https?://", ""), "syscode", "ZBZGRZ",
                    "tsxx", "<holder/>请本人按语音提示完成人脸认证。<br/>认证通过后即完成本年度待遇资格认证。");
        });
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
                    return face(fn, 0, "登录成功", obj("sessionId", session, "sysNo", Integer.parseInt(((String) person.get("ryid")).substring(4))));
                }
                case "ifCanIdentify":
                    return face(fn, 0, "可以认证", obj("batchId", 1));
                case "backendRecognize":
                    return face(fn, 0, "比对完成", obj("score", obj("avgScore", "0.9", "maxScore", "0.9", "minScore", "0.9")));
                case "completeIdentify": {
                    String idcard = (String) sessions.get("aeye:" + headSession(c));
                    if (idcard == null) {
                        return face(fn, 1, "请先登录", null);
                    }
                    record(b, idcard, "人脸识别认证");
                    return face(fn, 0, "认证完成", obj("identifyResult", 1));
                }
                default:
                    return face(fn, 1, "未知的请求", null);
            }
        });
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
        P03Endpoints.seed(b);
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

    private static void record(Backend b, String idcard, String way) {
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
