/*
 * Turns each business call into one HTTP POST. A public method picks a relative path and builds a
 * string-to-string parameter map, the private post puts BaseApplication.apiRoot in front of the
 * path, and postTo chooses an HttpRequestManager and hands it the URL, the map and the caller's
 * listener. Replies come back only through that ResponseDealer listener, since every method here
 * returns void. The class holds no fields, so calls do not share state here beyond whatever the
 * chosen manager keeps. Inside postTo the dialog flag is set on the manager before post is called.
 */
package cn.com.solvovex.mhsc.common;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用各业务的请求。每个请求POST到BaseApplication.apiRoot下的地址：无需登录的在common/下，
 * 需要登录的在secure/下；查询在businessQuery，办理在businessHandle。响应交给ResponseDealer判断
 * errorcode后回调listener。
 */
public class CommonApi {

    /**
     * 由界面发起时显示加载框、处理登录过期；没有界面时用应用的Context发送
     */
    private static void post(Context context, boolean showDialog, String path, Map<String, String> params,
                             ResponseDealer.DealResponseListener listener) {
        // The path is joined to apiRoot by plain string concatenation with no separator added, so
        // any slash between them has to be the last character of apiRoot; a root ending in a slash
        // joined with common/businessQuery/fetchList gives that root followed directly by
        // common/businessQuery/fetchList.
        postTo(context, showDialog, BaseApplication.apiRoot + path, params, listener);
    }

    /**
     * Sends to a complete URL and is where both the relative-path calls and postRequest end up.
     * The context decides which manager is used and whether a loading dialog can appear; the map
     * is handed over unchanged and the result is reported only through listener.
     */
    private static void postTo(Context context, boolean showDialog, String url, Map<String, String> params,
                               ResponseDealer.DealResponseListener listener) {
        // A null context skips the activity lookup. Otherwise DialogUtils resolves the context to
        // a BaseActivity, and if that lookup yields null the request takes the plain-Context
        // branch below, the same as when no context was given.
        BaseActivity activity = context == null ? null : DialogUtils.getBaseActivity(context);
        // With an activity the manager comes from getInstanceForActivity. Without one, getInstance
        // receives the given context, or BaseApplication.getInstance() when context is null, which
        // is the case for fetchConfirmInfo because it passes a literal null.
        HttpRequestManager manager = activity != null ? HttpRequestManager.getInstanceForActivity(activity)
                : HttpRequestManager.getInstance(context != null ? context : BaseApplication.getInstance());
        // The dialog is requested only when an activity was found and the caller asked for it, so
        // showDialog true with a null or non-activity context still gives false. The flag is
        // stored on the manager rather than passed to post, so it has to be set before post, and
        // because it is rewritten on each call, a value left on the same manager by an earlier
        // request is replaced.
        manager.setShowDialog(activity != null && showDialog);
        // No value comes back from this call; success, error codes and failures are all reported
        // to listener.
        manager.post(url, params, listener);
    }

    /**
     * 由键、值依次排列的参数
     */
    private static Map<String, String> params(String... keyValues) {
        // Delegates with a null base, so the result is a fresh HashMap the caller owns; params()
        // with no arguments yields an empty map, which is what the endpoints without parameters
        // send.
        return params(null, keyValues);
    }

    /**
     * Copies base when one is given and then lays the pairs over it, so base itself is not changed
     * and a key in keyValues replaces the same key taken from base.
     */
    private static Map<String, String> params(Map<String, String> base, String... keyValues) {
        // A new map is built even when base is null, so callers get their own mutable map and
        // later edits to base do not reach it.
        Map<String, String> params = base == null ? new HashMap<String, String>() : new HashMap<>(base);
        // Stepping by two while i + 1 is below the length reads the pairs (0,1), (2,3) and so on;
        // an odd trailing key has no value and is dropped, so ("a","1","b") gives {a=1}, and a
        // zero-length array skips the loop.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // HashMap accepts null values, so a null argument from a caller is stored under its
            // key rather than skipped; a repeated key keeps its last value, so
            // ("page","1","page","2") gives {page=2}.
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * Sends bankNo under the key bankno to the secure handle path activateSiCard; showDialog takes
     * effect only when context resolves to a BaseActivity.
     */
    public static void activateSiCard(Context context, String bankNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/activateSiCard", params("bankno", bankNo), listener);
    }

    /**
     * Copies the caller's map before posting, so later edits to it do not reach this request; the
     * dialog flag is fixed at true, and a null map fails in the HashMap copy constructor with
     * NullPointerException.
     */
    public static void addLeaveMessage(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/addLeaveMessage", new HashMap<>(params), listener);
    }

    /**
     * Builds two pairs in one fresh map: idCard goes under sfzhm and name under xm.
     */
    public static void addPerson(Context context, String idCard, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/addPerson", params("sfzhm", idCard, "xm", name), listener);
    }

    /**
     * This signature puts showDialog before params; the map is copied and posted to
     * applyCardReplacement under secure/businessHandle.
     */
    public static void applyCardReplacement(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/applyCardReplacement", new HashMap<>(params), listener);
    }

    /**
     * Posts the single pair card to bindCard; a null card is still sent as a key with a null
     * value.
     */
    public static void bindCard(Context context, boolean showDialog, String card, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/bindCard", params("card", card), listener);
    }

    /**
     * healthCardNo travels under the key healthcardno to the secure handle path.
     */
    public static void bindHealthCard(Context context, String healthCardNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/bindHealthCard", params("healthcardno", healthCardNo), listener);
    }

    /**
     * processId is sent as piid and phone as sjhm, in one request to bindNewPhone.
     */
    public static void bindNewPhone(Context context, String processId, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/bindNewPhone", params("piid", processId, "sjhm", phone), listener);
    }

    /**
     * This overload goes to the secure/ bindPhone path with only sjhm; the Map overload below
     * targets common/businessHandle/bindPhone, so choosing an overload also chooses the endpoint.
     */
    public static void bindPhone(Context context, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/bindPhone", params("sjhm", phone), listener);
    }

    /**
     * Copies params and posts to the common/ bindPhone path, not the secure/ path used by the
     * String overload.
     */
    public static void bindPhone(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/bindPhone", new HashMap<>(params), listener);
    }

    /**
     * siCardNo is sent under sicardno; the dialog still depends on an activity being found.
     */
    public static void bindSiCard(Context context, String siCardNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/bindSiCard", params("sicardno", siCardNo), listener);
    }

    /**
     * Copies the caller's map and posts it to calculatePension; a null map throws before any
     * request is made.
     */
    public static void calculatePension(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/calculatePension", new HashMap<>(params), listener);
    }

    /**
     * idCard goes out under sfzhm to cancelAccount; note that showDialog comes second in this
     * signature.
     */
    public static void cancelAccount(Context context, boolean showDialog, String idCard, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/cancelAccount", params("sfzhm", idCard), listener);
    }

    /**
     * Sends an empty map, so the request carries no parameters from this class.
     */
    public static void cancelWorkerApply(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/cancelWorkerApply", params(), listener);
    }

    /**
     * Three pairs, type, sfzhm from idCard and certtype, are posted to certifyElder.
     */
    public static void certifyElder(Context context, String type, String idCard, String certType, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/certifyElder", params("type", type, "sfzhm", idCard, "certtype", certType), listener);
    }

    /**
     * name is sent as xm, certificationId as certificationid, and sbkh under its own name.
     */
    public static void certifyInjury(Context context, String name, String certificationId, String sbkh, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/certifyInjury", params("xm", name, "certificationid", certificationId, "sbkh", sbkh), listener);
    }

    /**
     * selectedIdCard travels under sfzhm next to type; checkCertification sends the same two keys
     * to a different path.
     */
    public static void certifyResident(Context context, String type, String selectedIdCard, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/certifyResident", params("type", type, "sfzhm", selectedIdCard), listener);
    }

    /**
     * Copies params for changeCardPassword, so the caller may reuse its map after this returns.
     */
    public static void changeCardPassword(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/changeCardPassword", new HashMap<>(params), listener);
    }

    /**
     * Posts an empty map to the secure query path checkAddFiling.
     */
    public static void checkAddFiling(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkAddFiling", params(), listener);
    }

    /**
     * Sends sfzhm and servicephone; confirmApplyCard sends the same two keys to the businessHandle
     * path.
     */
    public static void checkApplyCard(Context context, String sfzhm, String servicePhone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkApplyCard", params("sfzhm", sfzhm, "servicephone", servicePhone), listener);
    }

    /**
     * No parameters; the request goes to checkBeforeAdd under secure/businessQuery.
     */
    public static void checkBeforeAdd(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkBeforeAdd", params(), listener);
    }

    /**
     * idNumber is sent as sfzhm and bankCode as bankcode, the same pair confirmCardApply and
     * queryGrantPoints build.
     */
    public static void checkCardApply(Context context, String idNumber, String bankCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkCardApply", params("sfzhm", idNumber, "bankcode", bankCode), listener);
    }

    /**
     * Although the name begins with check, the path uses the businessHandle segment; the pairs
     * match those of certifyResident.
     */
    public static void checkCertification(Context context, String type, String selectedIdCard, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/checkCertification", params("type", type, "sfzhm", selectedIdCard), listener);
    }

    /**
     * Empty parameter map posted to checkChangeFiling.
     */
    public static void checkChangeFiling(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkChangeFiling", params(), listener);
    }

    /**
     * phone goes under sjhm to checkFourElements; requestFourElements posts the same single pair
     * to another path.
     */
    public static void checkFourElements(Context context, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkFourElements", params("sjhm", phone), listener);
    }

    /**
     * The dialog flag is fixed at true and the caller's map is copied before sending.
     */
    public static void checkIdCardInfo(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/checkIdCardInfo", new HashMap<>(params), listener);
    }

    /**
     * Posts with no parameters to checkIdentityApply.
     */
    public static void checkIdentityApply(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkIdentityApply", params(), listener);
    }

    /**
     * Sends an empty map to checkInjuryAddStatus under secure/businessQuery.
     */
    public static void checkInjuryAddStatus(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkInjuryAddStatus", params(), listener);
    }

    /**
     * No parameters; the response for checkKeepInformationAccess goes to listener.
     */
    public static void checkKeepInformationAccess(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkKeepInformationAccess", params(), listener);
    }

    /**
     * The path uses a user segment instead of businessQuery, and the map is empty.
     */
    public static void checkLogin(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/user/checkLogin", params(), listener);
    }

    /**
     * personId goes under personid, personName under xm, and type under its own name.
     */
    public static void checkRecollect(Context context, String personId, String personName, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/checkRecollect", params("personid", personId, "xm", personName, "type", type), listener);
    }

    /**
     * Copies params and posts to the common/ query path checkVerifyCode.
     */
    public static void checkVerifyCode(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/checkVerifyCode", new HashMap<>(params), listener);
    }

    /**
     * tpid, type and type2 are sent unchanged; submitMaterials is a separate endpoint that takes a
     * whole map instead.
     */
    public static void commitMaterials(Context context, String tpid, String type, String type2, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/commitMaterials", params("tpid", tpid, "type", type, "type2", type2), listener);
    }

    /**
     * bizNo is sent as bizno and currentTpid as tpid.
     */
    public static void completeAlipayCert(Context context, String bizNo, String currentTpid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/completeAlipayCert", params("bizno", bizNo, "tpid", currentTpid), listener);
    }

    /**
     * Same pairs as checkApplyCard, posted to the handle path confirmApplyCard.
     */
    public static void confirmApplyCard(Context context, String sfzhm, String servicePhone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/confirmApplyCard", params("sfzhm", sfzhm, "servicephone", servicePhone), listener);
    }

    /**
     * Same keys as checkCardApply, sfzhm and bankcode, but to confirmCardApply under
     * secure/businessHandle.
     */
    public static void confirmCardApply(Context context, String idNumber, String bankCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/confirmCardApply", params("sfzhm", idNumber, "bankcode", bankCode), listener);
    }

    /**
     * Posts an empty map to createRemoteMedicalProcess.
     */
    public static void createRemoteMedicalProcess(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/createRemoteMedicalProcess", params(), listener);
    }

    /**
     * The dialog flag is fixed at true; wtid is the only pair.
     */
    public static void deleteLeaveMessage(Context context, String wtid, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/deleteLeaveMessage", params("wtid", wtid), listener);
    }

    /**
     * cityId is sent under cityid; showDialog comes second in this signature.
     */
    public static void fetch(Context context, boolean showDialog, String cityId, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetch", params("cityid", cityId), listener);
    }

    /**
     * appId, userId and username become appid, userid and xm.
     */
    public static void fetchAlipayInfo(Context context, String appId, String userId, String username, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchAlipayInfo", params("appid", appId, "userid", userId, "xm", username), listener);
    }

    /**
     * dmbh is the only pair, sent to the common/ query path fetchCodeList.
     */
    public static void fetchCodeList(Context context, String dmbh, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchCodeList", params("dmbh", dmbh), listener);
    }

    /**
     * Takes no Context and passes null, so postTo uses the application instance and the dialog
     * flag ends up false whatever showDialog says; selectedId is sent as piid and logTag as tpid.
     */
    public static void fetchConfirmInfo(String selectedId, boolean showDialog, String logTag, ResponseDealer.DealResponseListener listener) {
        post(null, showDialog, "secure/businessQuery/fetchConfirmInfo", params("piid", selectedId, "tpid", logTag), listener);
    }

    /**
     * consentKind is sent under consentkind to the common/ query path.
     */
    public static void fetchConsentContent(Context context, String consentKind, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchConsentContent", params("consentkind", consentKind), listener);
    }

    /**
     * type is the only pair for fetchDictionary under common/businessQuery.
     */
    public static void fetchDictionary(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchDictionary", params("type", type), listener);
    }

    /**
     * Empty map posted to fetchGraduateInfo; submitGraduateInfo sends a copied map to the handle
     * path.
     */
    public static void fetchGraduateInfo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchGraduateInfo", params(), listener);
    }

    /**
     * Sends type to fetchHelpContent under common/businessQuery.
     */
    public static void fetchHelpContent(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchHelpContent", params("type", type), listener);
    }

    /**
     * The dialog flag is fixed at true; type is the only pair.
     */
    public static void fetchList(Context context, String type, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessQuery/fetchList", params("type", type), listener);
    }

    /**
     * number is sent under the key number; note that showDialog comes second in this signature.
     */
    public static void fetchMakeCardInfo(Context context, boolean showDialog, String number, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchMakeCardInfo", params("number", number), listener);
    }

    /**
     * Copies params and posts them to fetchOptions under common/.
     */
    public static void fetchOptions(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchOptions", new HashMap<>(params), listener);
    }

    /**
     * piid is the only pair for fetchPaymentOrders.
     */
    public static void fetchPaymentOrders(Context context, String piid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchPaymentOrders", params("piid", piid), listener);
    }

    /**
     * The caller's map is copied, so later changes to it do not affect this request.
     */
    public static void fetchPersonalBenefit(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchPersonalBenefit", new HashMap<>(params), listener);
    }

    /**
     * Posts an empty map to the common/ path fetchRemind.
     */
    public static void fetchRemind(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchRemind", params(), listener);
    }

    /**
     * flowId is sent under piid to fetchSelectInfo.
     */
    public static void fetchSelectInfo(Context context, String flowId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchSelectInfo", params("piid", flowId), listener);
    }

    /**
     * piid is the only pair for fetchSelectPaymentBase.
     */
    public static void fetchSelectPaymentBase(Context context, String piid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/fetchSelectPaymentBase", params("piid", piid), listener);
    }

    /**
     * type goes to fetchTips under common/businessQuery.
     */
    public static void fetchTips(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/fetchTips", params("type", type), listener);
    }

    /**
     * No parameters; getAgentList is a common/ query path.
     */
    public static void getAgentList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getAgentList", params(), listener);
    }

    /**
     * Posts a copied map under common/articale/, the same segment used by queryArticleList,
     * queryNewsList, queryAllNewsData, submitArticleRead and the banner query.
     */
    public static void getArticleList(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/getArticleList", new HashMap<>(params), listener);
    }

    /**
     * ywbh is the only pair for getBusinessDescription.
     */
    public static void getBusinessDescription(Context context, String ywbh, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getBusinessDescription", params("ywbh", ywbh), listener);
    }

    /**
     * Empty map to getBusinessList under common/businessQuery.
     */
    public static void getBusinessList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getBusinessList", params(), listener);
    }

    /**
     * businessId is sent under businessid.
     */
    public static void getBusinessProgressList(Context context, String businessId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getBusinessProgressList", params("businessid", businessId), listener);
    }

    /**
     * This overload posts to getBindCardInfo, not getCard, with no parameters and the dialog fixed
     * at true.
     */
    public static void getCardInfo(Context context, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/getBindCardInfo", params(), listener);
    }

    /**
     * This overload targets getCard with type and cityid, the same two keys querySicardInfo sends.
     */
    public static void getCardInfo(Context context, String type, String cityId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getCard", params("type", type, "cityid", cityId), listener);
    }

    /**
     * queryId travels under queryid to getCodeList.
     */
    public static void getCodeList(Context context, String queryId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getCodeList", params("queryid", queryId), listener);
    }

    /**
     * type is the only pair; note that showDialog comes second here.
     */
    public static void getContractList(Context context, boolean showDialog, String type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getContractList", params("type", type), listener);
    }

    /**
     * department is sent under its own name to getDepartmentContracts.
     */
    public static void getDepartmentContracts(Context context, boolean showDialog, String department, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getDepartmentContracts", params("department", department), listener);
    }

    /**
     * No parameters and the dialog fixed at true.
     */
    public static void getDonationBloodRecord(Context context, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/getDonationBloodRecord", params(), listener);
    }

    /**
     * The dialog is fixed at true, and the caller's map is copied before posting.
     */
    public static void getECardSignParams(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/getECardSignParams", new HashMap<>(params), listener);
    }

    /**
     * The parameters come straight from request.toHashMap() with no copy made here, and a null
     * request throws NullPointerException before anything is sent.
     */
    public static void getFunctionList(Context context, boolean showDialog, JsonBean request, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/system/getFunctionList", request.toHashMap(), listener);
    }

    /**
     * showDialog is the first argument in this signature, unlike getFunctionList, and the map
     * again comes from request.toHashMap().
     */
    public static void getHomeModuleInfo(boolean showDialog, Context context, JsonBean request, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/system/getHomeModuleInfo", request.toHashMap(), listener);
    }

    /**
     * processId is sent as piid; saveLaiWuPayRadix writes to the same piid with an extra arr pair.
     */
    public static void getLaiWuPayRadix(Context context, String processId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getLaiWuPayRadix", params("piid", processId), listener);
    }

    /**
     * piid goes under piid, processId under piid2 and itemCode under itemcode.
     */
    public static void getMaterialList(Context context, String piid, String processId, String itemCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getMaterialList", params("piid", piid, "piid2", processId, "itemcode", itemCode), listener);
    }

    /**
     * The int arguments are turned into text with String.valueOf, so page 2 and pageSize 20 are
     * sent as "2" and "20"; the dialog is fixed at true.
     */
    public static void getOutpatientNoticeList(Context context, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessQuery/getOutpatientNoticeList", params("page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * Only page is sent, converted with String.valueOf, so page 1 becomes "1".
     */
    public static void getRecommendKnowledge(Context context, int page, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getRecommendKnowledge", params("page", String.valueOf(page)), listener);
    }

    /**
     * Same paging pair as getOutpatientNoticeList, sent to getRecordNoticeList with the dialog
     * fixed at true.
     */
    public static void getRecordNoticeList(Context context, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessQuery/getRecordNoticeList", params("page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * The caller's map is copied and posted with the dialog fixed at true.
     */
    public static void getRegisterTip(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessQuery/getRegisterTip", new HashMap<>(params), listener);
    }

    /**
     * Posts an empty map to getResidentApplyList.
     */
    public static void getResidentApplyList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getResidentApplyList", params(), listener);
    }

    /**
     * code is the only pair for getSelectionList under common/.
     */
    public static void getSelectionList(Context context, String code, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getSelectionList", params("code", code), listener);
    }

    /**
     * The paging values arrive as strings and are sent unchanged; tradeType goes under jylx,
     * beginTime under ksrq and endTime under jsrq.
     */
    public static void getSiRecordList(Context context, boolean showDialog, String tradeType, String beginTime, String endTime, String page, String pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getSiRecordList", params("jylx", tradeType, "ksrq", beginTime, "jsrq", endTime, "page", page, "pagesize", pageSize), listener);
    }

    /**
     * serialNo is sent as serialno, pageNum as page and pageSize as pagesize, all as given
     * strings.
     */
    public static void getSiTradeDetail(Context context, boolean showDialog, String serialNo, String pageNum, String pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getSiTradeDetail", params("serialno", serialNo, "page", pageNum, "pagesize", pageSize), listener);
    }

    /**
     * Copied map posted with the dialog fixed at true; querySuggestList does the same against
     * another path.
     */
    public static void getSuggestList(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/getSuggestList", new HashMap<>(params), listener);
    }

    /**
     * The map is copied and sent to getSuggestReplies; replySuggest posts to the matching handle
     * path.
     */
    public static void getSuggestReplies(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getSuggestReplies", new HashMap<>(params), listener);
    }

    /**
     * cityId and system are sent as cityid and system.
     */
    public static void getSystemAddress(Context context, String cityId, String system, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/getSystemAddress", params("cityid", cityId, "system", system), listener);
    }

    /**
     * Copies params for getTodoList under secure/businessQuery.
     */
    public static void getTodoList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getTodoList", new HashMap<>(params), listener);
    }

    /**
     * No parameters; the response for getTransferList goes to listener.
     */
    public static void getTransferList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getTransferList", params(), listener);
    }

    /**
     * Empty map and the dialog fixed at true.
     */
    public static void getVideoList(Context context, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessQuery/getVideoList", params(), listener);
    }

    /**
     * Posts an empty map to getWorkerApplyList.
     */
    public static void getWorkerApplyList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/getWorkerApplyList", params(), listener);
    }

    /**
     * appid, sfzhm and xm go to the secure handle path; initAlipayCertify sends the same keys
     * under common/.
     */
    public static void initAlipayCert(Context context, String appId, String sfzhm, String xm, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/initAlipayCert", params("appid", appId, "sfzhm", sfzhm, "xm", xm), listener);
    }

    /**
     * Same three keys as initAlipayCert, but the path starts with common/ and the method name is
     * initAlipayCertify.
     */
    public static void initAlipayCertify(Context context, String appId, String sfzhm, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/initAlipayCertify", params("appid", appId, "sfzhm", sfzhm, "xm", name), listener);
    }

    /**
     * No parameters; submitIdentifyWay posts a chosen way back with a tpid.
     */
    public static void loadIdentifyWays(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/loadIdentifyWays", params(), listener);
    }

    /**
     * type is sent to loadTipInfo under common/.
     */
    public static void loadTipInfo(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/loadTipInfo", params("type", type), listener);
    }

    /**
     * funId travels under funid.
     */
    public static void loadTips(Context context, String funId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/loadTips", params("funid", funId), listener);
    }

    /**
     * Posts to communityAdminLogin under common/businessQuery; token, sjhm from phone, and
     * password are placed in the parameter map as given.
     */
    public static void login(Context context, String token, String phone, String password, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/communityAdminLogin", params("token", token, "sjhm", phone, "password", password), listener);
    }

    /**
     * Copies params and posts to loginTerminal under secure/businessHandle.
     */
    public static void loginTerminal(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/loginTerminal", new HashMap<>(params), listener);
    }

    /**
     * Seven pairs in argument order; five keys carry an et prefix, while relationcode and
     * functionid do not.
     */
    public static void modifyContact(Context context, String myPhone, String agentName, String agentPhone, String agentCardNum, String relationCode, String agentRelationRemark, String functionId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/modifyContact", params("etmyphone", myPhone, "etagentname", agentName, "etagentphone", agentPhone, "etagentcardnum", agentCardNum, "relationcode", relationCode, "etagentrelationremark", agentRelationRemark, "functionid", functionId), listener);
    }

    /**
     * Shares its name with the private path-taking helper but takes four arguments, so overload
     * resolution keeps them apart; this one posts a copied map to secure/businessHandle/post.
     */
    public static void post(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/post", new HashMap<>(params), listener);
    }

    /**
     * Copies params and posts them to postForm.
     */
    public static void postForm(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/postForm", new HashMap<>(params), listener);
    }

    /**
     * Despite the name, the dialog still depends on showDialog and on an activity being found.
     */
    public static void postFormWithLoading(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/postFormWithLoading", new HashMap<>(params), listener);
    }

    /**
     * 向给定的完整地址发请求，带上id(如推送消息的消息id)
     */
    public static void postRequest(Context context, String url, boolean showDialog, String id, ResponseDealer.DealResponseListener listener) {
        // Calls postTo directly, so url must already be complete because apiRoot is not prepended;
        // id is the only pair.
        postTo(context, showDialog, url, params("id", id), listener);
    }

    /**
     * userId goes under userid and queryType under querytype.
     */
    public static void queryAbortionAllowanceList(Context context, boolean showDialog, String userId, String queryType, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAbortionAllowanceList", params("userid", userId, "querytype", queryType), listener);
    }

    /**
     * sfzhm is the only pair, and the path is under common/.
     */
    public static void queryAccount(Context context, String sfzhm, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryAccount", params("sfzhm", sfzhm), listener);
    }

    /**
     * tblb and ryid are sent under their own names.
     */
    public static void queryAccountBalance(Context context, String tblb, String ryid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAccountBalance", params("tblb", tblb, "ryid", ryid), listener);
    }

    /**
     * Empty map posted to queryAccountCode.
     */
    public static void queryAccountCode(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAccountCode", params(), listener);
    }

    /**
     * No parameters; requestAccumulateAccountDetail asks for the paged detail.
     */
    public static void queryAccumulateAccount(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAccumulateAccount", params(), listener);
    }

    /**
     * Posts an empty map to queryAccumulateLoan.
     */
    public static void queryAccumulateLoan(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAccumulateLoan", params(), listener);
    }

    /**
     * zyid is the only pair; note that showDialog comes second here.
     */
    public static void queryAgeTransferDetail(Context context, boolean showDialog, String zyid, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAgeTransferDetail", params("zyid", zyid), listener);
    }

    /**
     * The caller's map is copied before posting to queryAgeTransferList.
     */
    public static void queryAgeTransferList(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAgeTransferList", new HashMap<>(params), listener);
    }

    /**
     * bizno is the only pair; queryAlipayIdentifyResult sends the same key to a different path.
     */
    public static void queryAlipayCertifyResult(Context context, String bizNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAlipayCertifyResult", params("bizno", bizNo), listener);
    }

    /**
     * Same single bizno pair as queryAlipayCertifyResult, sent to queryAlipayIdentifyResult.
     */
    public static void queryAlipayIdentifyResult(Context context, String bizNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAlipayIdentifyResult", params("bizno", bizNo), listener);
    }

    /**
     * Empty map posted under common/articale/.
     */
    public static void queryAllNewsData(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/queryAllNewsData", params(), listener);
    }

    /**
     * No parameters; the request goes to queryApplyCardQualification.
     */
    public static void queryApplyCardQualification(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryApplyCardQualification", params(), listener);
    }

    /**
     * formParams is sent under piid.
     */
    public static void queryApprovalInfo(Context context, String formParams, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryApprovalInfo", params("piid", formParams), listener);
    }

    /**
     * Copies params; note that showDialog comes before params in this signature.
     */
    public static void queryArchiveInfo(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryArchiveInfo", new HashMap<>(params), listener);
    }

    /**
     * This overload and the one below post to the same path with the same copied map and differ
     * only in argument order.
     */
    public static void queryArticleList(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/queryArticleList", new HashMap<>(params), listener);
    }

    /**
     * Same request as the overload above, with params placed before showDialog.
     */
    public static void queryArticleList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/queryArticleList", new HashMap<>(params), listener);
    }

    /**
     * inspectionType and inspectionId go under inspectiontype and inspectionid, with the dialog
     * fixed at true.
     */
    public static void queryAuditDetail(Context context, String inspectionType, String inspectionId, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/queryAuditDetail", params("inspectiontype", inspectionType, "inspectionid", inspectionId), listener);
    }

    /**
     * type is the only pair and the dialog is fixed at true.
     */
    public static void queryAuditList(Context context, String type, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/queryAuditList", params("type", type), listener);
    }

    /**
     * processId is sent as piid to queryAuditResult.
     */
    public static void queryAuditResult(Context context, String processId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryAuditResult", params("piid", processId), listener);
    }

    /**
     * The map is copied and sent to queryBalanceSheetList.
     */
    public static void queryBalanceSheetList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryBalanceSheetList", new HashMap<>(params), listener);
    }

    /**
     * Same copying as the list call, sent to queryBalanceSheetPdf.
     */
    public static void queryBalanceSheetPdf(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryBalanceSheetPdf", new HashMap<>(params), listener);
    }

    /**
     * bankCode travels under bankcode to a common/ path.
     */
    public static void queryBankBranches(Context context, String bankCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryBankBranches", params("bankcode", bankCode), listener);
    }

    /**
     * No parameters; the path is under common/businessQuery.
     */
    public static void queryBankList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryBankList", params(), listener);
    }

    /**
     * Posts classId under classid to getShufflingFigureList under common/articale/, with the
     * dialog fixed at true.
     */
    public static void queryBannerList(Context context, String classId, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/articale/getShufflingFigureList", params("classid", classId), listener);
    }

    /**
     * Empty map posted to queryBaseInfo.
     */
    public static void queryBaseInfo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryBaseInfo", params(), listener);
    }

    /**
     * idNumber is sent under sfzhm; note that showDialog comes second.
     */
    public static void queryBaseValue(Context context, boolean showDialog, String idNumber, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryBaseValue", params("sfzhm", idNumber), listener);
    }

    /**
     * The caller's map is copied for queryBenefitProof.
     */
    public static void queryBenefitProof(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryBenefitProof", new HashMap<>(params), listener);
    }

    /**
     * keyword is the only pair for queryBus under common/.
     */
    public static void queryBus(Context context, String keyword, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryBus", params("keyword", keyword), listener);
    }

    /**
     * webid is sent under its own name to queryByWebId.
     */
    public static void queryByWebId(Context context, String webid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryByWebId", params("webid", webid), listener);
    }

    /**
     * No parameters; the request goes to queryCardRecords.
     */
    public static void queryCardRecords(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryCardRecords", params(), listener);
    }

    /**
     * Empty map posted to a common/ path.
     */
    public static void queryCardReplacementNotice(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryCardReplacementNotice", params(), listener);
    }

    /**
     * idCard goes under sfzhm to queryCellphone under common/.
     */
    public static void queryCellphone(Context context, String idCard, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryCellphone", params("sfzhm", idCard), listener);
    }

    /**
     * This overload sends page, pagesize, sfzhm and xm; the int values are converted with
     * String.valueOf, so 1 and 10 become "1" and "10".
     */
    public static void queryCertificationHistory(Context context, int pageIndex, int pageSize, String sfzhm, String xm, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryCertificationHistory", params("page", String.valueOf(pageIndex), "pagesize", String.valueOf(pageSize), "sfzhm", sfzhm, "xm", xm), listener);
    }

    /**
     * Same path as the overload above, but it sends totalcount in place of pagesize and no xm; the
     * overloads differ by the extra String argument.
     */
    public static void queryCertificationHistory(Context context, int page, int totalCount, String sfzhm, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryCertificationHistory", params("page", String.valueOf(page), "totalcount", String.valueOf(totalCount), "sfzhm", sfzhm), listener);
    }

    /**
     * The path uses the businessHandle segment, and no parameters are sent.
     */
    public static void queryCertificationPersons(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/queryCertificationPersons", params(), listener);
    }

    /**
     * type is sent to queryCode under common/.
     */
    public static void queryCode(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryCode", params("type", type), listener);
    }

    /**
     * dictCode travels under dictcode.
     */
    public static void queryCodeList(Context context, String dictCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryCodeList", params("dictcode", dictCode), listener);
    }

    /**
     * type is the only pair for queryCodeTable.
     */
    public static void queryCodeTable(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryCodeTable", params("type", type), listener);
    }

    /**
     * Empty map and the dialog fixed at true.
     */
    public static void queryCollarCard(Context context, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/queryCollarCard", params(), listener);
    }

    /**
     * The caller's map is copied and sent to a common/ path.
     */
    public static void queryComplainOptions(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryComplainOptions", new HashMap<>(params), listener);
    }

    /**
     * type is sent to queryConfig under common/businessQuery.
     */
    public static void queryConfig(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryConfig", params("type", type), listener);
    }

    /**
     * htid and cityid are sent together to queryContractFiles.
     */
    public static void queryContractFiles(Context context, String htid, String cityId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryContractFiles", params("htid", htid, "cityid", cityId), listener);
    }

    /**
     * Copies params and posts to queryDdyljgList under common/.
     */
    public static void queryDdyljgList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryDdyljgList", new HashMap<>(params), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void queryDeliveryModes(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryDeliveryModes", params(), listener);
    }

    /**
     * The map is copied for queryDigitalInsurance.
     */
    public static void queryDigitalInsurance(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryDigitalInsurance", new HashMap<>(params), listener);
    }

    /**
     * cityId and mesId become cityid and mesid.
     */
    public static void queryDynamicWorkMesDetail(Context context, String cityId, String mesId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryDynamicWorkMesDetail", params("cityid", cityId, "mesid", mesId), listener);
    }

    /**
     * The signature takes pageSize before pageNum, and both are converted with String.valueOf.
     */
    public static void queryDynamicWorkMesList(Context context, String cityId, int pageSize, int pageNum, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryDynamicWorkMesList", params("cityid", cityId, "pagesize", String.valueOf(pageSize), "page", String.valueOf(pageNum)), listener);
    }

    /**
     * Copies params; note that showDialog comes before params here.
     */
    public static void queryECardSignInfo(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryECardSignInfo", new HashMap<>(params), listener);
    }

    /**
     * The caller's map is copied for queryEmergencyDetail.
     */
    public static void queryEmergencyDetail(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryEmergencyDetail", new HashMap<>(params), listener);
    }

    /**
     * Same copying, sent to queryEmergencyRecords; submitEmergencyRecord adds a record through the
     * handle path.
     */
    public static void queryEmergencyRecords(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryEmergencyRecords", new HashMap<>(params), listener);
    }

    /**
     * Empty map posted to a common/ path.
     */
    public static void queryEmergencyTips(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryEmergencyTips", params(), listener);
    }

    /**
     * No parameters; queryEnumListByCode narrows the same kind of query with a code.
     */
    public static void queryEnumList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryEnumList", params(), listener);
    }

    /**
     * codeToName is sent under codetoname.
     */
    public static void queryEnumListByCode(Context context, String codeToName, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryEnumListByCode", params("codetoname", codeToName), listener);
    }

    /**
     * name, idCard, ticketNumber and examName become xm, sfzhm, ticketnumber and examname.
     */
    public static void queryExamScore(Context context, boolean showDialog, String name, String idCard, String ticketNumber, String examName, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryExamScore", params("xm", name, "sfzhm", idCard, "ticketnumber", ticketNumber, "examname", examName), listener);
    }

    /**
     * type is the only pair for queryFileList.
     */
    public static void queryFileList(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryFileList", params("type", type), listener);
    }

    /**
     * startDate goes under startdate and flowParams under piid.
     */
    public static void queryFilingInfo(Context context, String startDate, String flowParams, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryFilingInfo", params("startdate", startDate, "piid", flowParams), listener);
    }

    /**
     * Empty map posted to queryFourElements.
     */
    public static void queryFourElements(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryFourElements", params(), listener);
    }

    /**
     * Same sfzhm and bankcode pair as checkCardApply, sent to a common/ path.
     */
    public static void queryGrantPoints(Context context, String idNumber, String bankCode, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryGrantPoints", params("sfzhm", idNumber, "bankcode", bankCode), listener);
    }

    /**
     * No parameters; bindHealthCard is the handle call for the same kind of card.
     */
    public static void queryHealthCard(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryHealthCard", params(), listener);
    }

    /**
     * cxlb is the only pair.
     */
    public static void queryHelpInfo(Context context, String cxlb, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryHelpInfo", params("cxlb", cxlb), listener);
    }

    /**
     * idcard is sent under sfzhm with the dialog fixed at true.
     */
    public static void queryHomeMessage(Context context, String idcard, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/queryHomeMessage", params("sfzhm", idcard), listener);
    }

    /**
     * The caller's map is copied and posted under common/.
     */
    public static void queryHospitalList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryHospitalList", new HashMap<>(params), listener);
    }

    /**
     * The int page values are converted with String.valueOf, and key is sent under its own name.
     */
    public static void queryHospitals(Context context, boolean showDialog, int pageIndex, int pageSize, String key, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryHospitals", params("page", String.valueOf(pageIndex), "pagesize", String.valueOf(pageSize), "key", key), listener);
    }

    /**
     * hrid is the only pair for queryIdentityDetail.
     */
    public static void queryIdentityDetail(Context context, String hrid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryIdentityDetail", params("hrid", hrid), listener);
    }

    /**
     * pageNo is sent as page, and both ints are converted to text.
     */
    public static void queryIdentityList(Context context, boolean showDialog, int pageNo, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryIdentityList", params("page", String.valueOf(pageNo), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * hrid is the only pair, sent to queryInjuryDetail.
     */
    public static void queryInjuryDetail(Context context, String hrid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInjuryDetail", params("hrid", hrid), listener);
    }

    /**
     * The paging values arrive as strings and are sent unchanged.
     */
    public static void queryInjuryList(Context context, String pageIndex, String pageSize, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInjuryList", params("page", pageIndex, "pagesize", pageSize), listener);
    }

    /**
     * No parameters; the request goes to queryInsuranceInfo.
     */
    public static void queryInsuranceInfo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInsuranceInfo", params(), listener);
    }

    /**
     * Empty map; the 6105 variant below differs only in its path.
     */
    public static void queryInsuranceSummary(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInsuranceSummary", params(), listener);
    }

    /**
     * Same empty request as queryInsuranceSummary, with 6105 appended to the path.
     */
    public static void queryInsuranceSummary6105(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInsuranceSummary6105", params(), listener);
    }

    /**
     * The caller's map is copied for queryInsuredProof.
     */
    public static void queryInsuredProof(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryInsuredProof", new HashMap<>(params), listener);
    }

    /**
     * areaId goes under areaid and idCard under sfzhm, on a common/ path.
     */
    public static void queryIssuingAgencies(Context context, String areaId, String idCard, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryIssuingAgencies", params("areaid", areaId, "sfzhm", idCard), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void queryJbjgList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryJbjgList", params(), listener);
    }

    /**
     * Empty map posted to queryKnowledgeMenu.
     */
    public static void queryKnowledgeMenu(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryKnowledgeMenu", params(), listener);
    }

    /**
     * cityId, idCard and name become cityid, sfzhm and xm.
     */
    public static void queryLaborContracts(Context context, String cityId, String idCard, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryLaborContracts", params("cityid", cityId, "sfzhm", idCard, "xm", name), listener);
    }

    /**
     * The paging ints are converted with String.valueOf, and the dialog is fixed at true.
     */
    public static void queryLeaveMessages(Context context, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/queryLeaveMessages", params("page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * This overload sends piid, pdid and spbh; the one below sends only tpid to the same path.
     */
    public static void queryMaterialList(Context context, String piid, String pdid, String spbh, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryMaterialList", params("piid", piid, "pdid", pdid, "spbh", spbh), listener);
    }

    /**
     * Same path as the three-key overload, but it sends only tpid.
     */
    public static void queryMaterialList(Context context, String tpid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryMaterialList", params("tpid", tpid), listener);
    }

    /**
     * No parameters; the request goes to queryMedicalCardInfo.
     */
    public static void queryMedicalCardInfo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryMedicalCardInfo", params(), listener);
    }

    /**
     * pageNo and type are ints converted with String.valueOf, so type 2 is sent as "2".
     */
    public static void queryMedicalOrgs(Context context, boolean showDialog, String code, int pageNo, int type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryMedicalOrgs", params("code", code, "page", String.valueOf(pageNo), "type", String.valueOf(type)), listener);
    }

    /**
     * Empty map posted to a common/ path.
     */
    public static void queryMobile(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryMobile", params(), listener);
    }

    /**
     * Copies params; note that showDialog comes before params in this signature.
     */
    public static void queryNewsList(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/queryNewsList", new HashMap<>(params), listener);
    }

    /**
     * The caller's map is copied for queryNoticeCount under common/.
     */
    public static void queryNoticeCount(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryNoticeCount", new HashMap<>(params), listener);
    }

    /**
     * The arguments come in the order pageIndex, key, pageSize and are all sent as given strings.
     */
    public static void queryOutpatientDiseases(Context context, String pageIndex, String key, String pageSize, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryOutpatientDiseases", params("page", pageIndex, "key", key, "pagesize", pageSize), listener);
    }

    /**
     * type is the only pair for queryParameter.
     */
    public static void queryParameter(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryParameter", params("type", type), listener);
    }

    /**
     * debugTag is sent under piid.
     */
    public static void queryPaymentOrder(Context context, String debugTag, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryPaymentOrder", params("piid", debugTag), listener);
    }

    /**
     * code is the only pair for queryPdfFile.
     */
    public static void queryPdfFile(Context context, String code, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryPdfFile", params("code", code), listener);
    }

    /**
     * selectedIdCard travels under sfzhm.
     */
    public static void queryPensionCalculation(Context context, String selectedIdCard, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryPensionCalculation", params("sfzhm", selectedIdCard), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void queryPersonCategory(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryPersonCategory", params(), listener);
    }

    /**
     * piid is the only pair; the HeZe variant below sends the same pair to a different path.
     */
    public static void queryPersonInfo(Context context, String piid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryPersonInfo", params("piid", piid), listener);
    }

    /**
     * Same single piid pair as queryPersonInfo, sent to queryPersonInfoHeZe.
     */
    public static void queryPersonInfoHeZe(Context context, String piid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryPersonInfoHeZe", params("piid", piid), listener);
    }

    /**
     * piid is sent to a common/ path; note that showDialog comes second.
     */
    public static void queryPhoneNumber(Context context, boolean showDialog, String piid, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryPhoneNumber", params("piid", piid), listener);
    }

    /**
     * 养老参保凭证：凭证页的地址和分享的标题、内容
     */
    public static void queryInsuranceProve(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        // Posts an empty parameter map, and showDialog takes effect only when an activity is
        // found.
        post(context, showDialog, "secure/businessQuery/queryInsuranceProve", params(), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void queryPiid(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryPiid", params(), listener);
    }

    /**
     * hrid, type and type2 are sent unchanged.
     */
    public static void queryProcessInfo(Context context, String hrid, String type, String type2, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryProcessInfo", params("hrid", hrid, "type", type, "type2", type2), listener);
    }

    /**
     * tpid is the only pair for queryQualifyInfo.
     */
    public static void queryQualifyInfo(Context context, String tpid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryQualifyInfo", params("tpid", tpid), listener);
    }

    /**
     * region and functionid are sent to a common/ path.
     */
    public static void queryRelationList(Context context, String region, String functionId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryRelationList", params("region", region, "functionid", functionId), listener);
    }

    /**
     * queryParams is sent under piid.
     */
    public static void queryRelocationReviewInfo(Context context, String queryParams, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryRelocationReviewInfo", params("piid", queryParams), listener);
    }

    /**
     * Empty map; submitRemoteMedicalRecord posts the matching record.
     */
    public static void queryRemoteMedicalRecord(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryRemoteMedicalRecord", params(), listener);
    }

    /**
     * type and the two paging ints, converted with String.valueOf, are sent to
     * queryResidentRetirementAccount.
     */
    public static void queryResidentRetirementAccount(Context context, boolean showDialog, String type, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryResidentRetirementAccount", params("type", type, "page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * Adds year, already a string, to the same keys as the plain account query, and uses the 6105
     * path.
     */
    public static void queryResidentRetirementAccount6105(Context context, String year, boolean showDialog, String type, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryResidentRetirementAccount6105", params("year", year, "type", type, "page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * Both page values and year are ints converted with String.valueOf, so a year value of 2000
     * would be sent as "2000"; startDate and endDate are sent as given.
     */
    public static void queryResidentRetirementGiveHistory(Context context, boolean showDialog, int page, int pageSize, String startDate, String endDate, int year, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryResidentRetirementGiveHistory", params("page", String.valueOf(page), "pagesize", String.valueOf(pageSize), "startdate", startDate, "enddate", endDate, "year", String.valueOf(year)), listener);
    }

    /**
     * Same type and paging pairs as the account query, sent to the pay-history path.
     */
    public static void queryResidentRetirementPayHistory(Context context, boolean showDialog, String type, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryResidentRetirementPayHistory", params("type", type, "page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * Same pairs as queryResidentRetirementPayHistory, with 6105 appended to the path.
     */
    public static void queryResidentRetirementPayHistory6105(Context context, boolean showDialog, String type, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryResidentRetirementPayHistory6105", params("type", type, "page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * The caller's map is copied for queryRetirementPayProof.
     */
    public static void queryRetirementPayProof(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryRetirementPayProof", new HashMap<>(params), listener);
    }

    /**
     * Copies params and posts to queryScheduleProgress.
     */
    public static void queryScheduleProgress(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryScheduleProgress", new HashMap<>(params), listener);
    }

    /**
     * No parameters; bindSiCard and querySicardInfo are the related calls.
     */
    public static void querySiCard(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/querySiCard", params(), listener);
    }

    /**
     * type and cityid are sent together, the same pair getCardInfo's five-argument overload sends
     * to getCard.
     */
    public static void querySicardInfo(Context context, String type, String cityId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/querySicardInfo", params("type", type, "cityid", cityId), listener);
    }

    /**
     * Copies params; note that showDialog comes before params.
     */
    public static void querySignInfo(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/querySignInfo", new HashMap<>(params), listener);
    }

    /**
     * Empty map posted to querySignNo.
     */
    public static void querySignNo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/querySignNo", params(), listener);
    }

    /**
     * tpid is the only pair for querySpbh.
     */
    public static void querySpbh(Context context, String tpid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/querySpbh", params("tpid", tpid), listener);
    }

    /**
     * Copied map with the dialog fixed at true, the same pattern as getSuggestList.
     */
    public static void querySuggestList(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/querySuggestList", new HashMap<>(params), listener);
    }

    /**
     * processInstanceId goes under piid, processDefinitionId under processdefinitionid and
     * approvalNo under approvalno.
     */
    public static void queryTaiAnMaterialList(Context context, String processInstanceId, String processDefinitionId, String approvalNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryTaiAnMaterialList", params("piid", processInstanceId, "processdefinitionid", processDefinitionId, "approvalno", approvalNo), listener);
    }

    /**
     * tag is the only pair, on a common/ path.
     */
    public static void queryTipInfo(Context context, String tag, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryTipInfo", params("tag", tag), listener);
    }

    /**
     * type is sent to queryTipMessage under common/.
     */
    public static void queryTipMessage(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryTipMessage", params("type", type), listener);
    }

    /**
     * idCard and name become sfzhm and xm.
     */
    public static void queryTrainList(Context context, String idCard, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryTrainList", params("sfzhm", idCard, "xm", name), listener);
    }

    /**
     * processId is sent under piid to a common/ path.
     */
    public static void queryUserInfo(Context context, String processId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryUserInfo", params("piid", processId), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void queryWeiFangEnumList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/queryWeiFangEnumList", params(), listener);
    }

    /**
     * Empty map; cancelWorkerApply and getWorkerApplyList are the related calls.
     */
    public static void queryWorkerApply(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryWorkerApply", params(), listener);
    }

    /**
     * Six pairs are sent to the common/ handle path recordBusiness; type2 sits between cityid and
     * xm, matching the argument order.
     */
    public static void recordBusiness(Context context, String type, String idCard, String cityId, String type2, String name, String cellphone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/recordBusiness", params("type", type, "sfzhm", idCard, "cityid", cityId, "type2", type2, "xm", name, "sjhm", cellphone), listener);
    }

    /**
     * Copies params and posts them to common/register/register; sendRegisterCode uses the same
     * register segment.
     */
    public static void register(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/register/register", new HashMap<>(params), listener);
    }

    /**
     * idCard, agencyId, bankAccount and contactPhone become sfzhm, agencyid, bankaccount and sjhm.
     */
    public static void registerPensionTreatment(Context context, String idCard, String agencyId, String bankAccount, String contactPhone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/registerPensionTreatment", params("sfzhm", idCard, "agencyid", agencyId, "bankaccount", bankAccount, "sjhm", contactPhone), listener);
    }

    /**
     * The caller's map is copied for replySuggest.
     */
    public static void replySuggest(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/replySuggest", new HashMap<>(params), listener);
    }

    /**
     * A generically named call whose copied map goes to secure/businessQuery/request.
     */
    public static void request(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/request", new HashMap<>(params), listener);
    }

    /**
     * year, pageNo and pageSize are ints converted with String.valueOf, so year, page and pagesize
     * are sent as text.
     */
    public static void requestAccumulateAccountDetail(Context context, boolean showDialog, int year, int pageNo, int pageSize, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestAccumulateAccountDetail", params("year", String.valueOf(year), "page", String.valueOf(pageNo), "pagesize", String.valueOf(pageSize)), listener);
    }

    /**
     * appid, idCard under sfzhm, and userName under xm are posted to requestAlipayCertify.
     */
    public static void requestAlipayCertify(Context context, String appid, String idCard, String userName, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestAlipayCertify", params("appid", appid, "sfzhm", idCard, "xm", userName), listener);
    }

    /**
     * personId goes under personid and personName under xm.
     */
    public static void requestAlipayIdentify(Context context, String appId, String personId, String personName, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestAlipayIdentify", params("appid", appId, "personid", personId, "xm", personName), listener);
    }

    /**
     * topicName becomes topicname, followed by sfzhm and xm.
     */
    public static void requestAlipayVerify(Context context, String topicName, String idCard, String queryName, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestAlipayVerify", params("topicname", topicName, "sfzhm", idCard, "xm", queryName), listener);
    }

    /**
     * type is the only pair; requestByType sends the same pair to another path.
     */
    public static void requestByCode(Context context, boolean showDialog, String type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestByCode", params("type", type), listener);
    }

    /**
     * Same single type pair as requestByCode, sent to requestByType.
     */
    public static void requestByType(Context context, boolean showDialog, String type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestByType", params("type", type), listener);
    }

    /**
     * Empty map posted to requestCardInfo.
     */
    public static void requestCardInfo(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestCardInfo", params(), listener);
    }

    /**
     * type is sent to a common/ path.
     */
    public static void requestCertificationTemplate(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestCertificationTemplate", params("type", type), listener);
    }

    /**
     * type is the only pair for requestContent.
     */
    public static void requestContent(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestContent", params("type", type), listener);
    }

    /**
     * The dialog is fixed at true and the caller's map is copied.
     */
    public static void requestEcardSign(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessQuery/requestEcardSign", new HashMap<>(params), listener);
    }

    /**
     * getString is sent under getstring, with sfzhm and xm.
     */
    public static void requestFaceVerifyInfo(Context context, String getString, String idcard, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestFaceVerifyInfo", params("getstring", getString, "sfzhm", idcard, "xm", name), listener);
    }

    /**
     * Copies params for requestFixedMedicalList.
     */
    public static void requestFixedMedicalList(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestFixedMedicalList", new HashMap<>(params), listener);
    }

    /**
     * phone goes under sjhm, the same single pair checkFourElements sends.
     */
    public static void requestFourElements(Context context, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestFourElements", params("sjhm", phone), listener);
    }

    /**
     * type is sent to requestFunctionUrl under common/; note that showDialog comes second.
     */
    public static void requestFunctionUrl(Context context, boolean showDialog, String type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestFunctionUrl", params("type", type), listener);
    }

    /**
     * No parameters; the path is under common/.
     */
    public static void requestHealthUrl(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestHealthUrl", params(), listener);
    }

    /**
     * type is the only pair for requestHelpInfo.
     */
    public static void requestHelpInfo(Context context, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestHelpInfo", params("type", type), listener);
    }

    /**
     * The caller's map is copied for requestIdentifyParams.
     */
    public static void requestIdentifyParams(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestIdentifyParams", new HashMap<>(params), listener);
    }

    /**
     * cityId2 is sent under plain cityid, together with type.
     */
    public static void requestImpowerSign(Context context, String cityId2, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestImpowerSign", params("cityid", cityId2, "type", type), listener);
    }

    /**
     * tpid, code and name, the last under xm, go to requestMaterialId.
     */
    public static void requestMaterialId(Context context, String tpid, String code, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestMaterialId", params("tpid", tpid, "code", code, "xm", name), listener);
    }

    /**
     * This path sits directly under common/ with no businessQuery segment, and the map is empty.
     */
    public static void requestShortToken(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/requestShortTokenByLongToken", params(), listener);
    }

    /**
     * phone goes under sjhm and imei under its own name.
     */
    public static void requestSmsCode(Context context, String phone, String imei, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestSmsCode", params("sjhm", phone, "imei", imei), listener);
    }

    /**
     * url here is only a parameter value; the request itself still goes to apiRoot plus the
     * requestSystem path.
     */
    public static void requestSystem(Context context, String system, String url, String para, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestSystem", params("system", system, "url", url, "para", para), listener);
    }

    /**
     * Empty map posted to requestTipText.
     */
    public static void requestTipText(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestTipText", params(), listener);
    }

    /**
     * cityId, idcard and name become cityid, sfzhm and xm.
     */
    public static void requestViewParams(Context context, String cityId, String idcard, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/requestViewParams", params("cityid", cityId, "sfzhm", idcard, "xm", name), listener);
    }

    /**
     * id is sent under sfzhm and name under xm.
     */
    public static void requestWechatCertification(Context context, String id, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/requestWechatCertification", params("sfzhm", id, "xm", name), listener);
    }

    /**
     * The caller's map is copied, as in changeCardPassword, but posted to resetCardPassword.
     */
    public static void resetCardPassword(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/resetCardPassword", new HashMap<>(params), listener);
    }

    /**
     * The dialog is fixed at true and the map is copied.
     */
    public static void saveAgencyAudit(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/saveAgencyAudit", new HashMap<>(params), listener);
    }

    /**
     * idCard, name and sbkh become sfzhm, xm and sbkh.
     */
    public static void saveCertificationInfo(Context context, String idCard, String name, String sbkh, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveCertificationInfo", params("sfzhm", idCard, "xm", name, "sbkh", sbkh), listener);
    }

    /**
     * id is sent under sfzhm, with orderno and cityid.
     */
    public static void saveCertificationResult(Context context, String id, String orderNo, String cityId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveCertificationResult", params("sfzhm", id, "orderno", orderNo, "cityid", cityId), listener);
    }

    /**
     * processId goes under piid and arr is sent as given.
     */
    public static void saveLaiWuPayRadix(Context context, String processId, String arr, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveLaiWuPayRadix", params("piid", processId, "arr", arr), listener);
    }

    /**
     * A common/ handle path with a copied map and the dialog fixed at true.
     */
    public static void saveOutpatientNotice(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessHandle/saveOutpatientNotice", new HashMap<>(params), listener);
    }

    /**
     * Same pattern as saveOutpatientNotice, sent to saveRecordNotice.
     */
    public static void saveRecordNotice(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "common/businessHandle/saveRecordNotice", new HashMap<>(params), listener);
    }

    /**
     * Six pairs in argument order; phone is the last and goes under sjhm.
     */
    public static void saveRemoteFiling(Context context, String piid, String typeCode, String hospitalCode, String hospital, String contact, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveRemoteFiling", params("piid", piid, "typecode", typeCode, "hospitalcode", hospitalCode, "hospital", hospital, "contact", contact, "sjhm", phone), listener);
    }

    /**
     * The caller's map is copied for saveTaiAnRemoteFiling.
     */
    public static void saveTaiAnRemoteFiling(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveTaiAnRemoteFiling", new HashMap<>(params), listener);
    }

    /**
     * Copies params for saveWorkersMedicalApply.
     */
    public static void saveWorkersMedicalApply(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/saveWorkersMedicalApply", new HashMap<>(params), listener);
    }

    /**
     * s is sent under the key s; note that showDialog comes second.
     */
    public static void searchContract(Context context, boolean showDialog, String s, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/searchContract", params("s", s), listener);
    }

    /**
     * page is converted with String.valueOf next to keyword.
     */
    public static void searchKnowledge(Context context, String keyword, int page, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/searchKnowledge", params("keyword", keyword, "page", String.valueOf(page)), listener);
    }

    /**
     * The key here is keywords, plural, unlike searchKnowledge's keyword.
     */
    public static void searchKnowledgeHints(Context context, String keywords, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/searchKnowledgeHints", params("keywords", keywords), listener);
    }

    /**
     * piid and sjhm are sent to common/register/sendRegisterCode.
     */
    public static void sendRegisterCode(Context context, String piid, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/register/sendRegisterCode", params("piid", piid, "sjhm", phone), listener);
    }

    /**
     * phoneNumber goes under sjhm; sendVerifyCode sends the same pair to another common/ path.
     */
    public static void sendSmsCode(Context context, String phoneNumber, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/sendSmsCode", params("sjhm", phoneNumber), listener);
    }

    /**
     * Same single sjhm pair as sendSmsCode, sent to sendVerifyCode.
     */
    public static void sendVerifyCode(Context context, String mobile, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/sendVerifyCode", params("sjhm", mobile), listener);
    }

    /**
     * input and input2 are sent as given; verifyPayPassword sends only input.
     */
    public static void setPayPassword(Context context, boolean showDialog, String input, String input2, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/setPayPassword", params("input", input, "input2", input2), listener);
    }

    /**
     * type is the only pair; note that showDialog comes second.
     */
    public static void startAbortionAllowanceApply(Context context, boolean showDialog, String type, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/startAbortionAllowanceApply", params("type", type), listener);
    }

    /**
     * The caller's map is copied for submitApplyCard.
     */
    public static void submitApplyCard(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitApplyCard", new HashMap<>(params), listener);
    }

    /**
     * Copies params and posts under common/articale/.
     */
    public static void submitArticleRead(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/articale/submitArticleRead", new HashMap<>(params), listener);
    }

    /**
     * authCode goes under authcode together with tpid.
     */
    public static void submitAuthCode(Context context, String authCode, String tpid, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitAuthCode", params("authcode", authCode, "tpid", tpid), listener);
    }

    /**
     * Copies params; confirmCardApply and checkCardApply use fixed keys instead.
     */
    public static void submitCardApply(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitCardApply", new HashMap<>(params), listener);
    }

    /**
     * Copies params; note that showDialog comes before params.
     */
    public static void submitCertification(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitCertification", new HashMap<>(params), listener);
    }

    /**
     * The caller's map is copied for submitComplain.
     */
    public static void submitComplain(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitComplain", new HashMap<>(params), listener);
    }

    /**
     * Copies params for submitEmergencyRecord.
     */
    public static void submitEmergencyRecord(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitEmergencyRecord", new HashMap<>(params), listener);
    }

    /**
     * certifyId goes under certifyid and processId under piid, on a common/ path.
     */
    public static void submitFaceCertify(Context context, String certifyId, String processId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessHandle/submitFaceCertify", params("certifyid", certifyId, "piid", processId), listener);
    }

    /**
     * Six pairs; flowParams is sent last, under piid.
     */
    public static void submitFilingDates(Context context, String startDate, String endDate, String hospitalTimes, String personCategory, String insuranceCardNo, String flowParams, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitFilingDates", params("startdate", startDate, "enddate", endDate, "hospitaltimes", hospitalTimes, "personcategory", personCategory, "insurancecardno", insuranceCardNo, "piid", flowParams), listener);
    }

    /**
     * The caller's map is copied for submitGraduateInfo.
     */
    public static void submitGraduateInfo(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitGraduateInfo", new HashMap<>(params), listener);
    }

    /**
     * Copies params and posts to submitIdCard.
     */
    public static void submitIdCard(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitIdCard", new HashMap<>(params), listener);
    }

    /**
     * tpid and way are sent as given.
     */
    public static void submitIdentifyWay(Context context, String tpid, String way, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitIdentifyWay", params("tpid", tpid, "way", way), listener);
    }

    /**
     * The caller's map is copied for submitInfo.
     */
    public static void submitInfo(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitInfo", new HashMap<>(params), listener);
    }

    /**
     * Takes a whole map, unlike commitMaterials, which builds three fixed pairs.
     */
    public static void submitMaterials(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitMaterials", new HashMap<>(params), listener);
    }

    /**
     * Copies params; note that showDialog comes before params.
     */
    public static void submitPasswordRequest(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitPasswordRequest", new HashMap<>(params), listener);
    }

    /**
     * formParams goes under piid and name under xm.
     */
    public static void submitRelocationRecord(Context context, String formParams, String name, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitRelocationRecord", params("piid", formParams, "xm", name), listener);
    }

    /**
     * The caller's map is copied for submitRemoteMedicalRecord.
     */
    public static void submitRemoteMedicalRecord(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitRemoteMedicalRecord", new HashMap<>(params), listener);
    }

    /**
     * Copies params for submitSelectedPayment.
     */
    public static void submitSelectedPayment(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitSelectedPayment", new HashMap<>(params), listener);
    }

    /**
     * flowId goes under piid, qsny and zzny are sent as given, and type comes last.
     */
    public static void submitSelection(Context context, String flowId, String qsny, String zzny, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitSelection", params("piid", flowId, "qsny", qsny, "zzny", zzny, "type", type), listener);
    }

    /**
     * Nine pairs, in the same order as the arguments; phone goes under sjhm and name under xm.
     */
    public static void submitTrainEnrol(Context context, String whereCode, String majorCode, String orgCode, String phone, String cardNumber, String name, String baseOrgId, String authCode, String yzm, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitTrainEnrol", params("wherecode", whereCode, "majorcode", majorCode, "orgcode", orgCode, "sjhm", phone, "cardnumber", cardNumber, "xm", name, "baseorgid", baseOrgId, "authcode", authCode, "yzm", yzm), listener);
    }

    /**
     * Copies params; note that showDialog comes before params.
     */
    public static void submitTransfer(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitTransfer", new HashMap<>(params), listener);
    }

    /**
     * formParams is the only pair, sent under piid.
     */
    public static void submitWeiHaiRelocationRecord(Context context, String formParams, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitWeiHaiRelocationRecord", params("piid", formParams), listener);
    }

    /**
     * The caller's map is copied for submitWithPhone.
     */
    public static void submitWithPhone(Context context, boolean showDialog, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/submitWithPhone", new HashMap<>(params), listener);
    }

    /**
     * Copies params and posts to unbindAccount.
     */
    public static void unbindAccount(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/unbindAccount", new HashMap<>(params), listener);
    }

    /**
     * name, id, bankNo and phone become xm, sfzhm, bankno and sjhm.
     */
    public static void unionPayElementsIdentify(Context context, String name, String id, String bankNo, String phone, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/unionPayElementsIdentify", params("xm", name, "sfzhm", id, "bankno", bankNo, "sjhm", phone), listener);
    }

    /**
     * personId, phone and address become personid, sjhm and address.
     */
    public static void updateContactInfo(Context context, String personId, String phone, String address, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/updateContactInfo", params("personid", personId, "sjhm", phone, "address", address), listener);
    }

    /**
     * A new Gson turns cardCalbackResult into JSON text for a single string value, and a null
     * object is sent as the text null.
     */
    public static void uploadECardResult(Context context, Object cardCalbackResult, String cardNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/uploadECardResult", params("cardcalbackresult", new Gson().toJson(cardCalbackResult), "cardno", cardNo), listener);
    }

    /**
     * ecardResult is serialised with a new Gson in the same way, so null becomes the text null;
     * personId goes under personid.
     */
    public static void uploadEcardSignResult(Context context, Object ecardResult, String personId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/uploadEcardSignResult", params("ecardresult", new Gson().toJson(ecardResult), "personid", personId), listener);
    }

    /**
     * certId and faceString become certid and facestring; the HeZe variant below differs only in
     * its path.
     */
    public static void uploadFace(Context context, String certId, String faceString, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/uploadFace", params("certid", certId, "facestring", faceString), listener);
    }

    /**
     * Same pairs as uploadFace, sent to uploadFaceHeZe.
     */
    public static void uploadFaceHeZe(Context context, String certId, String faceString, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/uploadFaceHeZe", params("certid", certId, "facestring", faceString), listener);
    }

    /**
     * file is sent as a string value with the dialog fixed at true; the Map overload below uses
     * the same path.
     */
    public static void uploadImage(Context context, String file, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/uploadImage", params("file", file), listener);
    }

    /**
     * Same path as the String overload, but the caller's map is copied instead.
     */
    public static void uploadImage(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/uploadImage", new HashMap<>(params), listener);
    }

    /**
     * Five pairs are sent under their own names; the overload below uses the same path with only
     * filestr.
     */
    public static void uploadPicture(Context context, String xh, String bmiid, String photoname, String photostr, String phototype, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/uploadPicture", params("xh", xh, "bmiid", bmiid, "photoname", photoname, "photostr", photostr, "phototype", phototype), listener);
    }

    /**
     * Same path as the five-pair overload, with the single pair filestr and the dialog fixed at
     * true.
     */
    public static void uploadPicture(Context context, String fileStr, ResponseDealer.DealResponseListener listener) {
        post(context, true, "secure/businessHandle/uploadPicture", params("filestr", fileStr), listener);
    }

    /**
     * base64Str is sent under base64str.
     */
    public static void verifyFace(Context context, String base64Str, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/verifyFace", params("base64str", base64Str), listener);
    }

    /**
     * faceToken goes under facetoken together with type.
     */
    public static void verifyFaceResult(Context context, String faceToken, String type, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/verifyFaceResult", params("facetoken", faceToken, "type", type), listener);
    }

    /**
     * base64str and json are both sent as given strings.
     */
    public static void verifyFaceWithData(Context context, String base64Str, String json, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/verifyFaceWithData", params("base64str", base64Str, "json", json), listener);
    }

    /**
     * userName, identifyNo and base64Str become xm, sfzhm and base64str.
     */
    public static void verifyFaceWithIdentity(Context context, String userName, String identifyNo, String base64Str, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/verifyFaceWithIdentity", params("xm", userName, "sfzhm", identifyNo, "base64str", base64Str), listener);
    }

    /**
     * input is the only pair; setPayPassword sends input and input2.
     */
    public static void verifyPayPassword(Context context, boolean showDialog, String input, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/verifyPayPassword", params("input", input), listener);
    }

    /**
     * The sms_code key keeps its underscore, unlike the other keys in this class; phone goes under
     * sjhm and verifyId under verifyid.
     */
    public static void verifySmsCode(Context context, String phone, String sms_code, String verifyId, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "common/businessQuery/verifySmsCode", params("sjhm", phone, "sms_code", sms_code, "verifyid", verifyId), listener);
    }
}
