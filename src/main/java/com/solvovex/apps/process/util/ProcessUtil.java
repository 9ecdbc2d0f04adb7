/*
 * Offers a static facade for workflow work. Most public static methods fetch the lazily created
 * singleton through getProcessUtil and pass their arguments to a matching ...Internal method. That
 * method checks the arguments and then calls the shared WorkflowAPI, an identity or role manager,
 * a bean factory, or runs SQL directly against the bpzone and activiti schemas. Engine variables
 * are read and tested through WorkflowAPI. The public setters setEVarByEid, setEVarByTid,
 * setTEEVarByPiid and setFollowedProcess instead write rows into bpzone.process_boundary_vars
 * through setBoundaryVarsToDB. doAT repeatedly finds pending automatic tasks under a root process,
 * instantiates each task's ATO class by reflection and may auto-submit the task through
 * SubmitUTBPO.
 */
package com.solvovex.apps.process.util;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.CMISeedSet;
import com.solvovex.apps.process.bean.DPBean;
import com.solvovex.apps.process.bean.DynamicCandidateSet;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.activiti.identity.ActivitiIdentityManage;
import com.solvovex.apps.process.component.activiti.identity.IdentitylinkManage;
import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.component.wsPrint.WSPrint;
import com.solvovex.apps.process.component.yztdlc.YztdlcBPO;
import com.solvovex.apps.process.component.zone.dp.DPRoleManage;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.query.btlist.BTList;
import com.solvovex.apps.process.query.businessQuery.BusinessList;
import com.solvovex.apps.process.query.wlEngine.ClaimedWorklist;
import com.solvovex.apps.process.query.wlEngine.UnClaimedWorklist;
import com.solvovex.apps.process.query.wlEngine.Worklist;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.taglib.lanePrompt.LanePromptUtil;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.util.XMLUtil;
import com.solvovex.framework.workFlow.ATO;
import com.solvovex.framework.workFlow.AbstractTrancationObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so the singleton is only a dispatch target for the ...Internal methods,
 * and every one of them shares the static WorkflowAPI.
 */
public class ProcessUtil {
    /**
     * Obtained once at class initialisation and used by every engine-backed read, contains check
     * and engine variable write below, so replacing it affects all callers in the JVM.
     */
    static WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
    /**
     * Stays null until the first call to getProcessUtil assigns it.
     */
    private static ProcessUtil proutil = null;

    /**
     * 新增工作组
     *
     * @param groupCode
     * @param groupName
     */
    public static void addActivitiGroup(String groupCode, String groupName) throws
        AppException {
        // No argument checks happen on this path, so null or empty codes reach
        // ActivitiIdentityManage unchanged.
        getProcessUtil().addActivitiGroupInternal(groupCode, groupName);
    }

    private void addActivitiGroupInternal(String groupCode, String groupName) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        aim.addActivitiGroup(groupCode, groupName);
    }

    /**
     * 在工作组中新增成员
     *
     * @param groupCode 工作组id
     * @param userCode  用户id
     */
    public static void addActivitiMembership(String groupCode, String userCode) throws
        AppException {
        // The caller passes the group first; the internal method reorders the arguments for the
        // manager.
        getProcessUtil().addActivitiMembershipInternal(groupCode, userCode);
    }

    private void addActivitiMembershipInternal(String groupCode, String userCode) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // ActivitiIdentityManage takes the user code first and the group code second, the reverse
        // of this method's parameter order.
        aim.addActivitiMembership(userCode, groupCode);
    }

    /**
     * 新增工作组成员
     *
     * @param userCode 用户id
     * @param userName 名称
     */
    public static void addActivitiUser(String userCode, String userName) throws
        AppException {
        getProcessUtil().addActivitiUserInternal(userCode, userName);
    }

    private void addActivitiUserInternal(String userCode, String userName) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        aim.addActivitiUser(userCode, userName);
    }

    /**
     * 根据tid新增候选用户
     *
     * @param tid
     * @param userId
     */
    public static void addCandidateUserForTid(String tid, String userId) throws
        AppException {
        // Neither tid nor userId is checked here; IdentitylinkManage receives them as given.
        getProcessUtil().addCandidateUserForTidInternal(tid, userId);
    }

    private void addCandidateUserForTidInternal(String tid, String userId) throws
        AppException {
        IdentitylinkManage im = new IdentitylinkManage();
        im.addCandidateUserForTid(tid, userId);
    }

    /**
     * 经处理流程操作的相关处置对象：即与piid关联的处置对象
     *
     * @param piid
     * @param poid 处置对象id
     */
    public static void addPSO(String piid, String poid) throws AppException {
        // Both ids must be non-empty or an AppException is thrown, and a given piid/poid pair is
        // linked at most once.
        getProcessUtil().addPSOInternal(piid, poid);
    }

    private void addPSOInternal(String piid, String poid) throws AppException {
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用ProcessUtil.addPSO时出错：入参piid为空。");
        }
        if (null == poid || "".equals(poid)) {
            throw new AppException("调用ProcessUtil.addPSO时出错：入参poid为空。");
        } else {
            Sql sql = new Sql();
            StringBuffer stringBuffer = new StringBuffer();
            DataStore ds;

            // The select is an existence test, so a repeated call with the same pair inserts
            // nothing and raises no error.
            stringBuffer.setLength(0);
            stringBuffer.append("select * from bpzone.pi_pso t  ");
            stringBuffer.append("where t.piid=? and t.psoid=? ");
            sql.setSql(stringBuffer.toString());
            sql.setString(1, piid);
            sql.setString(2, poid);
            ds = sql.executeQuery();
            // A null DataStore is treated the same as an empty result.
            if (null == ds || ds.rowCount() == 0) {
                // The same Sql object is reused for both inserts, with its text and both
                // parameters set again each time.
                stringBuffer.setLength(0);
                stringBuffer.append("insert into bpzone.pi_pso(piid,psoid)  ");
                stringBuffer.append("values(?,?) ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, piid);
                sql.setString(2, poid);
                sql.executeUpdate();

                // The history row in pi_hi_pso is written only in the same call that writes
                // pi_pso, so a pair already present in pi_pso is never added to the history table,
                // even if it is missing there.
                stringBuffer.setLength(0);
                stringBuffer.append("insert into bpzone.pi_hi_pso(piid,psoid)  ");
                stringBuffer.append("values(?,?) ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, piid);
                sql.setString(2, poid);
                sql.executeUpdate();
            }
        }

    }

    /**
     * 判断指定的TID可不可以处理
     *
     * @param tid
     * @param currentUserId
     * @return
     */

    public static DataObject canDoTask(String tid, String currentUserId) throws
        AppException {
        // Returns a verdict rather than throwing for a busy task: "enable" holds a boolean and
        // "alert" holds a message to show the user, so callers must read enable.
        return getProcessUtil().canDoTaskInternal(tid, currentUserId);
    }

    private DataObject canDoTaskInternal(String tid, String currentUserId) throws
        AppException {
        TIBean tibean = new TIBean(tid);
        String isActive = tibean.getIsActive();

        DataObject res = new DataObject();
        // Only the exact flag "0" stops here. A null flag or any other value goes on to the
        // assignee check.
        if (isActive != null && "0".equals(isActive)) {
            // 当前任务已经被处理
            res.put("enable", false);
            res.put("alert",
                    "任务已经被处理，请刷新待办事项。");
            return res;
        }

        //当前任务已交给其他用户处理
        String isassignee = tibean.getIsassignee();
        String assignee = tibean.getAssignee();

        // The assignee is compared only when isassignee is "1". For example, assignee "u1" with
        // currentUserId "u2" gives enable=false and an alert naming u1, while an unassigned task
        // stays open to anyone. equals is called directly on assignee, so assignee is assumed to
        // be set whenever the flag is "1".
        if ("1".equals(isassignee)) {
            if (!assignee.equals(currentUserId)) {
                String msg = "任务已经交给[" + assignee + "]处理，请刷新待办事项。";
                res.put("enable", false);
                res.put("alert", msg);
                return res;
            }
        }

        // Reached when the task is not flagged "0" and is either unassigned or assigned to the
        // caller.
        res.put("enable", true);
        res.put("alert", "可以处理当前task");
        return res;
    }

    /**
     * 判断当前用户是否可新增流程
     *
     * @param useridForNewProcess
     * @param biz
     * @param bljgid
     * @param pdid
     * @return
     * @throws java.lang.Exception
     */
    public static boolean canNewProcess(
            String useridForNewProcess, String biz, String bljgid, String pdid) throws
            Exception {
        return getProcessUtil().canNewProcessInternal(useridForNewProcess, biz, bljgid, pdid);
    }

    private boolean canNewProcessInternal(
            String useridForNewProcess, String biz, String bljgid, String pdid) throws
            Exception {
        // The check runs as the "checkDoProcessAuth" service through doMethod, not as a direct
        // call. The CurrentUser given to it carries the user being checked, not the logged-in
        // user.
        AbstractTrancationObject pbpo = new ProcessBPO();
        CurrentUser cu = new CurrentUser();
        cu.setUserid(useridForNewProcess);
        DataObject inpara = new DataObject();
        inpara.put("useridForNewProcess", useridForNewProcess);
        inpara.put("biz", biz);
        inpara.put("bljgid", bljgid);
        inpara.put("pdid", pdid);
        DataObject outpara =
                pbpo.doMethod(GlobalNames.DEFAULT_BIZ, "checkDoProcessAuth", inpara, cu);
        // The answer is whatever the service put under "checkResult".
        return outpara.getBoolean("checkResult");
    }

    /**
     * 判断工作组编号是否已被占用
     *
     * @param groupId 工作组id
     * @return
     */
    public static boolean checkActivitiGroupExist(String groupId) throws
        AppException {
        return getProcessUtil().checkActivitiGroupExistInternal(groupId);
    }

    private boolean checkActivitiGroupExistInternal(String groupId) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        return aim.checkActivitiGroupExist(groupId);
    }

    /**
     * 判断用户编号是否已被占用
     *
     * @param userId 用户id
     */
    public static boolean checkActivitiUserExist(String userId) throws
        AppException {
        return getProcessUtil().checkActivitiUserExistInternal(userId);
    }

    private boolean checkActivitiUserExistInternal(String userId) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        return aim.checkActivitiUserExist(userId);
    }

    public static DataObject checkPOForNewProcess(String biz, String bljgid,
            String pdid, DataObject createMainPOPara) throws AppException {
        // YztdlcBPO does the whole check; createMainPOPara is passed through untouched.
        return getProcessUtil().checkPOForNewProcessInternal(biz, bljgid, pdid, createMainPOPara);
    }

    private DataObject checkPOForNewProcessInternal(String biz, String bljgid,
            String pdid, DataObject createMainPOPara) throws AppException {
        YztdlcBPO bpo = new YztdlcBPO();
        return bpo.checkPOForNewProcess(biz, bljgid, pdid, createMainPOPara);
    }

    /**
     * 清空流程变量  _process_followedprocess_para
     *
     * @param piid
     */
    public static void clearFollowedProcess(String piid) throws AppException {
        getProcessUtil().clearFollowedProcessInternal(piid);
    }

    private void clearFollowedProcessInternal(String piid) throws AppException {
        // The engine copy is removed first. The delete below then clears any copy left in the
        // boundary table, so after this call neither store holds the variable.
        ProcessUtil.wfAPI.removeTEEVarByPiid(piid, "_process_followedprocess_para");
        // a follow set before the process's first submission still waits as a boundary variable (setFollowedProcessInternal)
        Sql sql = new Sql();
        // The piid is used as eid here because setFollowedProcessInternal keys its row by piid.
        // Deleting zero rows is not treated as an error.
        sql.setSql(" delete from bpzone.process_boundary_vars t where t.eid=? and t.varname=? ");
        sql.setString(1, piid);
        sql.setString(2, "_process_followedprocess_para");
        sql.executeUpdate();
    }

    /**
     * 判断eid对应executon中是否含有指定的流程变量
     *
     * @param eid
     * @param varName
     * @return
     */
    public static boolean containsEVarByEid(String eid, String varName) throws
        AppException {
        return getProcessUtil().containsEVarByEidInternal(eid, varName);
    }

    private boolean containsEVarByEidInternal(String eid, String varName) throws
        AppException {
        // A null or empty eid or varName is rejected before the engine is asked; a whitespace-only
        // name still passes both guards.
        if (null == eid || "".equals(eid)) {
            throw new AppException("调用接口ProcessUtil.containsEVarByEid出错：eid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.containsEVarByEid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.containsEVarByEid(eid, varName);
    }

    /**
     * 判断tid对应task关联的execution中是否含有指定的流程变量
     *
     * @param tid
     * @param varName
     * @return
     */
    public static boolean containsEVarByTid(String tid, String varName) throws
        AppException {
        return getProcessUtil().containsEVarByTidInternal(tid, varName);
    }

    private boolean containsEVarByTidInternal(String tid, String varName) throws
        AppException {
        // Same guards as the eid variant; the engine resolves the execution from the task id.
        if (null == tid || "".equals(tid)) {
            throw new AppException("调用接口ProcessUtil.containsEVarByTid出错：tid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.containsEVarByTid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.containsEVarByTid(tid, varName);
    }

    /**
     * 判断最初run实例中是否含有指定的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static boolean containsHisTEEVarByPiid(String piid, String varName) throws
        AppException {
        return getProcessUtil().containsHisTEEVarByPiidInternal(piid, varName);
    }

    private boolean containsHisTEEVarByPiidInternal(String piid, String varName) throws
        AppException {
        // Validation mirrors the other contains checks; only the WorkflowAPI call differs, here
        // querying the history side.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.containsHisTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.containsHisTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.containsHisTEEVarByPiid(piid, varName);
    }

    /**
     * 判断当前run实例中是否含有指定的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static boolean containsRunTEEVarByPiid(String piid, String varName) throws
        AppException {
        return getProcessUtil().containsRunTEEVarByPiidInternal(piid, varName);
    }

    private boolean containsRunTEEVarByPiidInternal(String piid, String varName) throws
        AppException {
        // Validation as above; this variant asks the engine about the running instance only.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.containsRunTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.containsRunTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.containsRunTEEVarByPiid(piid, varName);
    }

    /**
     * 判断piid对应的processInstance中（包括历史和当前）是否含有指定的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static boolean containsTEEVarByPiid(String piid, String varName) throws
        AppException {
        return getProcessUtil().containsTEEVarByPiidInternal(piid, varName);
    }

    private boolean containsTEEVarByPiidInternal(String piid, String varName) throws
        AppException {
        // Validation as above; per the WorkflowAPI name, this variant covers both history and
        // running data for the instance.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.containsTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.containsTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.containsTEEVarByPiid(piid, varName);
    }

    /**
     * 创建tap的btlist
     *
     * @return
     */
    public static BTList createBTList() {
        return getProcessUtil().createBTListInternal();
    }

    /**
     * Each call returns a new, unshared BTList that the caller owns.
     */
    private BTList createBTListInternal() {
        return new BTList();
    }

    /**
     * 创建businesslist
     *
     * @return
     */
    public static BusinessList createBusinessList() {
        return getProcessUtil().createBusinessListInternal();
    }

    /**
     * A new BusinessList per call; nothing is cached.
     */
    private BusinessList createBusinessListInternal() {
        return new BusinessList();
    }

    /**
     * 获取已认领部分清单
     *
     * @return
     */
    public static ClaimedWorklist createClaimedWorklist() {
        return getProcessUtil().createClaimedWorklistInternal();
    }

    /**
     * A new ClaimedWorklist per call.
     */
    private ClaimedWorklist createClaimedWorklistInternal() {
        return new ClaimedWorklist();
    }

    /**
     * 使用service方式新建流程实例。
     *
     * @param biz
     * @param bljgid
     * @param pdid
     * @param inpara 创建流程实例的参数
     * @return piid
     */
    public static String createPIByService(String biz, String bljgid, String pdid,
            DataObject inpara) throws Exception {
        return getProcessUtil().createPIByServiceInternal(biz, bljgid, pdid, inpara);
    }

    private String createPIByServiceInternal(String biz, String bljgid, String pdid,
            DataObject inpara) throws Exception {
        // The caller's inpara is changed in place: pdaid, biz and bljgid are added to it before
        // the createPI service runs. The result is read from the output's "piid" entry.
        ProcessBPO pbpo = new ProcessBPO();
        // pdid is only used to look up the version id; inpara receives the resolved pdaid, not
        // pdid.
        String pdaid = pbpo.getPdaidByPdid(bljgid, pdid);
        inpara.put("pdaid", pdaid);
        inpara.put("biz", biz);
        inpara.put("bljgid", bljgid);
        // A newly constructed CurrentUser is passed rather than a caller-supplied user.
        CurrentUser cu = new CurrentUser();
        DataObject outpara = pbpo.doMethod(GlobalNames.DEFAULT_BIZ, "createPI", inpara, cu);
        return outpara.getString("piid");
    }

    /**
     * 获取未认领部分清单
     *
     * @return
     */
    public static UnClaimedWorklist createUnClaimedWorklist() {
        return getProcessUtil().createUnClaimedWorklistInternal();
    }

    private UnClaimedWorklist createUnClaimedWorklistInternal() {
        // A new UnClaimedWorklist per call.
        return new UnClaimedWorklist();
    }

    /**
     * 创建工作清单
     *
     * @return
     */
    public static Worklist createWorklist() {
        return getProcessUtil().createWorklistInternal();
    }

    private Worklist createWorklistInternal() {
        // A new Worklist per call.
        return new Worklist();
    }

    /**
     * 删除工作组
     *
     * @param groupCode 工作组id
     */
    public static void deleteActivitiGroup(String groupCode) throws
        AppException {
        getProcessUtil().deleteActivitiGroupInternal(groupCode);
    }

    private void deleteActivitiGroupInternal(String groupCode) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // The group code goes straight to the manager without a check.
        aim.deleteActivitiGroup(groupCode);
    }

    /**
     * 从工作组中删除成员
     *
     * @param groupCode 工作组id
     * @param userCode  用户id
     */
    public static void deleteActivitiMembership(String groupCode, String userCode) throws
        AppException {
        getProcessUtil().deleteActivitiMembershipInternal(groupCode, userCode);
    }

    private void deleteActivitiMembershipInternal(String groupCode, String userCode) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // As with adding a member, the manager receives the user code first and the group code
        // second.
        aim.deleteActivitiMembership(userCode, groupCode);
    }

    /**
     * 删除工作组成员
     *
     * @param userCode 用户id
     */
    public static void deleteActivitiUser(String userCode) throws
        AppException {
        getProcessUtil().deleteActivitiUserInternal(userCode);
    }

    private void deleteActivitiUserInternal(String userCode) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // No check that the user exists; the outcome for an unknown code depends on
        // ActivitiIdentityManage.
        aim.deleteActivitiUser(userCode);
    }

    /**
     * 使用默认用户对流程执行自动任务（AT），向后推进流程。
     * 假设当前piid没有处在一个可以进行AT的eid，则会 返回参数传进来的piid；
     * 假设当前piid处在一个可以进行AT的eid时，则会返回推进后的eid。
     *
     * @param piid
     * @return
     */
    public static String doAT(String piid) throws AppException {
        // Runs with a newly constructed CurrentUser; doATInternal(String, CurrentUser) holds the
        // loop and decides the returned eid.
        return getProcessUtil().doATInternal(piid);
    }

    private String doATInternal(String piid) throws AppException {
        return doATInternal(piid, new CurrentUser());
    }

    /**
     * Runs one automatic task. The class named by atoClass is loaded and instantiated through its
     * no-argument constructor, and doATMethod is called with tid and cu. The task's atoworkflag is
     * then read again, and when it is "1" the task is submitted through SubmitUTBPO's submitUT
     * service. The catch blocks rewrap exceptions from the try in a new AppException.
     */
    private void doSingleAT(String tid, String eid, String piid, String tpid,
                            String pdaid, String atoClass, CurrentUser cu) throws
        AppException {
        try {
            Class<ATO> clazz = ATO.class;
            Class<?> aClass = Class.forName(atoClass);
            // Checking isAssignableFrom before newInstance means a class that does not implement
            // ATO is rejected without ever being instantiated.
            if (clazz.isAssignableFrom(aClass)) {
                ATO ato = (ATO) aClass.newInstance();
                ato.doATMethod(tid, cu);
            } else {
                throw new AppException("执行AT时出现异常：【" + atoClass + "】不是ATO。");
            }

            //自动工作标志如果是1的话将自动提交工作完结
            Sql sql = new Sql();
            StringBuffer stringBuffer = new StringBuffer();
            DataStore ds;
            stringBuffer.setLength(0);
            // NVL turns a null flag into 'e', so a task whose flag was never set is not
            // auto-submitted. Because the flag is read after doATMethod, any value the ATO wrote
            // during this call decides the outcome.
            stringBuffer.append("select NVL(t.atoworkflag, 'e') atoworkflag   ");
            stringBuffer.append("from bpzone.ti_view t ");
            stringBuffer.append("WHERE t.tid=? ");
            sql.setSql(stringBuffer.toString());
            sql.setString(1, tid);
            ds = sql.executeQuery();
            if (ds != null && ds.rowCount() != 0) {
                String atoworkflag = ds.getString(0, "atoworkflag");

                // Only the exact string "1" triggers submission; "e", "0" or any other value
                // leaves the task open.
                if ("1".equals(atoworkflag)) {
                    //自动执行submitUT服务
                    DataObject inpara = new DataObject();
                    inpara.put("tid", tid);
                    // The submission always takes the btn_goNext path with an empty processVar.
                    // Every id comes from the row doATInternal found, so this task's own
                    // execution, instance, task point and version are used.
                    inpara.put("FlowPath", "btn_goNext");
                    inpara.put("processVar", "");
                    inpara.put("eid", eid);
                    inpara.put("piid", piid);
                    inpara.put("tpid", tpid);
                    inpara.put("pdaid", pdaid);
                    SubmitUTBPO scbpo = new SubmitUTBPO();
                    scbpo.doMethod(
                        GlobalNames.DEFAULT_BIZ, "submitUT", inpara, cu);
                }
            }

        } catch (ClassNotFoundException e) {
            throw new AppException(e);
        } catch (InstantiationException e) {
            throw new AppException(e);
        } catch (IllegalAccessException e) {
            throw new AppException(e);
        } catch (Exception e) {
            throw new AppException(e);
        }
    }

    public static List<String> getActiveTidList(String piid) throws AppException {
        return getProcessUtil().getActiveTidListInternal(piid);
    }

    /**
     * piid goes to WorkflowAPI unvalidated; the shape of the list for an unknown piid depends on
     * the engine.
     */
    private List<String> getActiveTidListInternal(String piid) throws AppException {
        return wfAPI.getActiveTidListByPiid(piid);
    }

    /**
     * 获取附加属性的值
     *
     * @param tid
     * @param key
     * @return
     */
    public static String getAdditiveAttributeValue(String tid, String key) throws AppException {
        return getProcessUtil().getAdditiveAttributeValueInternal(tid, key);
    }

    private String getAdditiveAttributeValueInternal(String tid, String key) throws AppException {
        // The attribute is found through the task's definition, not the task itself: tid gives a
        // tpid, the tpid gives a TDBean, and key is looked up in its fjsx map.
        TIBean tibean = new TIBean(tid);
        TDBean tdbean = TDBean.createTDBean(tibean.getTpid());
        // The value is cast to String, so a non-String value stored under key raises
        // ClassCastException.
        return (String) tdbean.getFjsxMap().get(key);
    }

    /**
     * 获取calleeProcess回传到callerProcess中的数据
     *
     * @param eid
     * @return
     */
    public static DataObject getCalleeFruitByEid(String eid) throws AppException {
        // Unlike the other wrappers, the method this delegates to is public and also callable on
        // the instance.
        return getProcessUtil().getCalleeFruitByEidInternal(eid);
    }

    /**
     * 获取tid对应任务的岗位角色。
     *
     * @param tid
     * @return
     */
    public static DataStore getDptRole(String tid) throws AppException {
        return getProcessUtil().getDptRoleInternal(tid);
    }

    private DataStore getDptRoleInternal(String tid) throws AppException {
        if (null == tid || "".equals(tid)) {
            // A null or empty tid is rejected before any bean is loaded.
            throw new AppException("调用ProcessUtil.getDptRole出错：tid不能为空。");
        }
        TIBean tibean = new TIBean(tid);
        String pdaid = tibean.getPdaid();
        // Only the part of pdaid before its first '.' is kept, so "p7.3" becomes "p7". A pdaid
        // with no '.' makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        pdaid = pdaid.substring(0, pdaid.indexOf("."));
        TDBean tdbean = TDBean.createTDBean(tibean.getTpid());
        String dptdid = tdbean.getDptdid();
        // The DPBean is keyed by that trimmed prefix and the dptdid of the task's definition. Its
        // role DataStore is returned as is.
        DPBean dpbean = DPBean.createDPBean(pdaid, dptdid);

        return dpbean.getVdsRole();
    }

    /**
     * 获取eid对应execution中的流程变量
     *
     * @param eid
     * @param varName
     * @return
     */
    public static Object getEVarByEid(String eid, String varName) throws AppException {
        return getProcessUtil().getEVarByEidInternal(eid, varName);
    }

    private Object getEVarByEidInternal(String eid, String varName) throws AppException {
        // Same null/empty guards as the contains checks; the engine then returns the raw Object,
        // which the caller must cast.
        if (null == eid || "".equals(eid)) {
            throw new AppException("调用接口ProcessUtil.getEVarByEid出错：eid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.getEVarByEid出错：varName不能为空。");
        }

        return ProcessUtil.wfAPI.getEVarByEid(eid, varName);
    }

    /**
     * 获取tid对应task关联的execution中的流程变量
     *
     * @param tid
     * @param varName
     * @return
     */
    public static Object getEVarByTid(String tid, String varName) throws AppException {
        return getProcessUtil().getEVarByTidInternal(tid, varName);
    }

    private Object getEVarByTidInternal(String tid, String varName) throws AppException {
        // Same validation; the engine maps the task to its execution before reading.
        if (null == tid || "".equals(tid)) {
            throw new AppException("调用接口ProcessUtil.getEVarByTid出错：tid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.getEVarByTid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.getEVarByTid(tid, varName);
    }

    /**
     * 获取最初run实例中的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static Object getHisTEEVarByPiid(String piid, String varName) throws AppException {
        return getProcessUtil().getHisTEEVarByPiidInternal(piid, varName);
    }

    private Object getHisTEEVarByPiidInternal(String piid, String varName) throws AppException {
        // Same validation; the lookup goes to the history side of the instance.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.getHisTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.getHisTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.getHisTEEVarByPiid(piid, varName);
    }

    /**
     * 获得默认的新流程发起者的角色
     *
     * @param pdid
     * @param bljgid
     * @return 角色Id列表
     */
    public static List<String> getNewProcessRolelist(String pdid, String bljgid) throws AppException {
        return getProcessUtil().getNewProcessRolelistInternal(pdid, bljgid);
    }

    /**
     * Maps the given pdid to the customised one for bljgid, takes that definition's active
     * version, and reads the roles of the dp named as the version's first dptdid.
     */
    private List<String> getNewProcessRolelistInternal(String pdid, String bljgid) throws AppException {
        if (null == pdid || "".equals(pdid)) {
            throw new AppException("调用ProcessUtil.getNewProcessRolelist出错：pdid不能为空。");
        }
        if (null == bljgid || "".equals(bljgid)) {
            throw new AppException("调用ProcessUtil.getNewProcessRolelist出错：bljgid不能为空。");
        }
        ProcessBPO pbpo = new ProcessBPO();
        String dzpdid = pbpo.getCustomPdid(bljgid, pdid);
        PDBean pdbean = PDBean.createPDBean(dzpdid);
        PDABean pdabean = PDABean.createPDABean(pdbean.getActivePdaid());
        DPBean dpbean = DPBean.createDPBean(dzpdid, pdabean.getFirstdptdid());
        DataStore ds = dpbean.getVdsRole();
        // Returns the roleid column in row order with duplicates kept, so rows r1, r2 give [r1,
        // r2]. When there are no roles it returns null rather than an empty list, so callers must
        // check for null.
        if (null != ds && ds.rowCount() != 0) {
            List<String> rslt_roleid_list = new ArrayList<String>();
            for (int i = 0; i < ds.rowCount(); i++) {
                rslt_roleid_list.add(ds.getString(i, "roleid"));
            }
            return rslt_roleid_list;
        } else {
            return null;
        }
    }

    /**
     * 根据pdaid返回一个PDABean对象
     *
     * @param pdaid
     * @return
     */
    public static PDABean getPDABean(String pdaid) throws AppException {
        return getProcessUtil().getPDABeanInternal(pdaid);
    }

    private PDABean getPDABeanInternal(String pdaid) throws AppException {
        // A thin passthrough to the bean factory, kept so callers can stay on this facade.
        return PDABean.createPDABean(pdaid);
    }

    /**
     * 根据piid返回一个PIBean
     *
     * @param piid
     * @return
     */
    public static PIBean getPIBean(String piid) throws AppException {
        return getProcessUtil().getPIBeanInternal(piid);
    }

    private PIBean getPIBeanInternal(String piid) throws AppException {
        // Each call builds a new PIBean for piid.
        return new PIBean(piid);
    }

    /**
     * 获取ProcessInstance的流程图
     *
     * @param piid
     * @return
     */
    public static InputStream getProcessDiagram(String piid) throws AppException {
        return getProcessUtil().getProcessDiagramInternal(piid);
    }

    /**
     * 根据pdid获取流程图
     *
     * @param pdid
     * @return
     */
    public static InputStream getProcessDiagramByPdid(String pdid) throws AppException {
        return getProcessUtil().getProcessDiagramByPdidInternal(pdid);
    }

    private InputStream getProcessDiagramByPdidInternal(String pdid) throws AppException {
        // The pdid is turned into its active pdaid, and that pdaid is what
        // viewProcessDiagramByPdid receives, so the diagram always shows the active version.
        PDBean pdbean = PDBean.createPDBean(pdid);
        String pdaid = pdbean.getActivePdaid();
        DataObject outpara = ProcessUtil.wfAPI.viewProcessDiagramByPdid(pdaid);
        // The stream is taken from the "imageStream" entry and cast; a missing entry yields
        // whatever DataObject.get returns for an absent key.
        return (InputStream) outpara.get("imageStream");
    }

    private InputStream getProcessDiagramInternal(String piid) throws AppException {
        // Draws the diagram for a specific instance, unlike the pdid variant, which is fixed to
        // the active version.
        DataObject outpara = ProcessUtil.wfAPI.viewProcessDiagram(piid);
        return (InputStream) outpara.get("imageStream");
    }


    /**
     * Creates the instance on first use without locking. Instances hold no state, so any instance
     * behaves the same.
     */
    public static ProcessUtil getProcessUtil() {
        if (proutil == null) {
            proutil = new ProcessUtil();
        }
        return proutil;
    }


    /**
     * 获取piid对应processInstance的processVar
     *
     * @param piid
     * @return
     */
    public static DataObject getProcessVars(String piid) throws AppException {
        return getProcessUtil().getProcessVarsInternal(piid);
    }

    private DataObject getProcessVarsInternal(String piid) throws AppException {
        // piid is not validated here, unlike the single-variable getters.
        return wfAPI.getProcessVars(piid);
    }

    /**
     * 获取当前run实例中的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static Object getRunTEEVarByPiid(String piid, String varName) throws AppException {
        return getProcessUtil().getRunTEEVarByPiidInternal(piid, varName);
    }

    private Object getRunTEEVarByPiidInternal(String piid, String varName) throws AppException {
        // Same guards as the other getters; this variant reads only the running instance.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.getRunTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.getRunTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.getRunTEEVarByPiid(piid, varName);
    }

    /**
     * 返回以bizPiid为父流程的子流程piid；父流程已结束且没有子流程时抛出异常，否则返回空串。
     *
     * @param bizPiid 父流程的piid
     * @return 子流程的piid
     */
    public static String getTBPPiid(String bizPiid) throws AppException {
        return getProcessUtil().getTBPPiidInternal(bizPiid);
    }

    private String getTBPPiidInternal(String bizPiid) throws AppException {
        // Both queries share one Sql object. The child lookup runs first, and the ended-parent
        // check runs only when no child row exists.
        Sql sql = new Sql();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" select t.proc_inst_id_ tbppiid ");
        stringBuffer.append(" from activiti.act_hi_procinst t ");
        stringBuffer.append(" where t.super_process_instance_id_=? ");
        sql.setSql(stringBuffer.toString());
        sql.setString(1, bizPiid);
        DataStore ds1 = sql.executeQuery();

        // When several children exist, the first returned row wins. The query has no ORDER BY, so
        // which child that is is not fixed.
        if (ds1 != null && ds1.rowCount() != 0) {
            //父亲有子
            return ds1.getString(0, "tbppiid");
        }

        //检查父亲是否结束
        stringBuffer.setLength(0);
        stringBuffer.append(" select * ");
        stringBuffer.append(" from activiti.act_hi_procinst t  ");
        stringBuffer.append(" where t.proc_inst_id_=? ");
        stringBuffer.append("       and t.end_time_ is not null ");
        sql.setSql(stringBuffer.toString());
        sql.setString(1, bizPiid);
        DataStore ds2 = sql.executeQuery();
        // An unknown bizPiid finds no ended row either, so it falls through to the empty-string
        // return, just like a parent that is still running.
        if (ds2 != null && ds2.rowCount() > 0) {
            throw new AppException("调用ProcessUtil.getTBPPiid出错：创建TAP的交易失败，TAP中止。");
        }

        return "";
    }

    /**
     * 根据tpid返回一个TDBean对象
     *
     * @param tpid
     * @return
     */
    public static TDBean getTDBean(String tpid) throws AppException {
        return getProcessUtil().getTDBeanInternal(tpid);
    }

    private TDBean getTDBeanInternal(String tpid) throws AppException {
        // A thin passthrough to the factory.
        return TDBean.createTDBean(tpid);
    }

    /**
     * 获取piid对应processInstance中的流程变量
     *
     * @param piid
     * @param varName
     * @return
     */
    public static Object getTEEVarByPiid(String piid, String varName) throws AppException {
        return getProcessUtil().getTEEVarByPiidInternal(piid, varName);
    }

    private Object getTEEVarByPiidInternal(String piid, String varName) throws AppException {
        // Same validation as the other piid getters; the engine decides which store to read.
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.getTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.getTEEVarByPiid出错：varName不能为空。");
        }
        return ProcessUtil.wfAPI.getTEEVarByPiid(piid, varName);
    }

    /**
     * 根据tid返回一个TIBean对象
     *
     * @param tid
     * @return
     */
    public static TIBean getTIBean(String tid) throws AppException {
        return getProcessUtil().getTIBeanInternal(tid);
    }

    private TIBean getTIBeanInternal(String tid) throws AppException {
        // A new TIBean per call.
        return new TIBean(tid);
    }

    public static String getWDH(String piid) throws AppException, BusinessException, UnsupportedEncodingException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        return getProcessUtil().getWDHInternal(piid);
    }

    private String getWDHInternal(String piid) throws AppException, BusinessException {
        // Each call uses a new WSPrint.
        return new WSPrint().getWDH(piid);
    }

    public static String getWIH(String piid) throws AppException, BusinessException, UnsupportedEncodingException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        return getProcessUtil().getWIHInternal(piid);
    }

    private String getWIHInternal(String piid) throws AppException, BusinessException {
        // Each call uses a new WSPrint.
        return new WSPrint().getWIH(piid);
    }

    public static String getWSHtmlByTemplet(String piid, String wsdzftype) throws AppException, BusinessException, UnsupportedEncodingException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        return getProcessUtil().getWSHtmlByTempletInternal(piid, wsdzftype);
    }

    private String getWSHtmlByTempletInternal(String piid, String wsdzftype) throws AppException, BusinessException {
        // wsdzftype is passed unchanged to WSPrint, which chooses the template.
        return new WSPrint().getWSHtmlByTemplet(piid, wsdzftype);
    }

    /**
     * 修改工作组
     *
     * @param groupCode 新工作组id
     * @param groupName 新名称
     */
    public static void modifyActivitiGroup(String groupCode, String groupName) throws
        AppException {
        getProcessUtil().modifyActivitiGroupInternal(groupCode, groupName);
    }

    private void modifyActivitiGroupInternal(String groupCode, String groupName) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // Codes and names are passed through unchecked.
        aim.modifyActivitiGroup(groupCode, groupName);
    }

    /**
     * 修改工作组成员
     *
     * @param userCode 新用户id
     * @param userName 新名称
     */
    public static void modifyActivitiUser(String userCode, String userName) throws
        AppException {

        getProcessUtil().modifyActivitiUserInternal(userCode, userName);
    }

    private void modifyActivitiUserInternal(String userCode, String userName) throws
        AppException {
        ActivitiIdentityManage aim = new ActivitiIdentityManage();
        // Codes and names are passed through unchecked.
        aim.modifyActivitiUser(userCode, userName);
    }

    /**
     * 作为独立的流程启动器启动一个流程实例，并以匿名用户执行其自动任务。
     *
     * @param biz
     * @param bljgid
     * @param pdid
     * @param inpara 创建流程实例的参数
     * @return piid
     */
    public static String newProcessIndependently(String biz, String bljgid,
            String pdid, DataObject inpara) throws Exception {
        return getProcessUtil().newProcessIndependentlyInternal(
                biz, bljgid, pdid, inpara);
    }

    private String newProcessIndependentlyInternal(String biz, String bljgid,
            String pdid, DataObject inpara) throws Exception {
        // Unlike createPIByService, the caller's inpara is not modified. It is nested whole under
        // "inpara" next to biz, bljgid and pdid, and the instance is created through createPIImpl
        // directly, not through doMethod.
        ProcessBPO pbpo = new ProcessBPO();

        DataObject inpara_new = new DataObject();
        inpara_new.put("biz", biz);
        inpara_new.put("bljgid", bljgid);
        inpara_new.put("pdid", pdid);
        inpara_new.put("inpara", inpara);

        DataObject outpara_new = pbpo.createPIImpl(inpara_new);
        String piid = outpara_new.getString("piid");

        // Automatic tasks then run as the anonymous user from ProcessTool. The piid returned below
        // is the new instance's id, not the eid that doATInternal yields.
        CurrentUser cu_new = new ProcessTool().getAnonymousUser();
        doATInternal(piid, cu_new);

        return piid;
    }

    /**
     * 根据tid删除指定的候选用户
     *
     * @param tid
     * @param userId
     */
    public static void removeCandidateUserForTid(String tid, String userId) throws
        AppException {
        getProcessUtil().removeCandidateUserForTidInternal(tid, userId);
    }

    private void removeCandidateUserForTidInternal(String tid, String userId) throws
        AppException {
        IdentitylinkManage im = new IdentitylinkManage();
        // tid and userId are passed through unchecked.
        im.removeCandidateUserForTid(tid, userId);
    }

    /**
     * 设置流程变量
     *
     * @param eid     变量所属的eid
     * @param varName 变量名
     * @param value   变量值，支持以下数据类型：String、int、long、float、double、boolean、datastore、dataobject
     */
    private void setBoundaryVarsToDB(String eid, String varName, Object value) throws
        AppException {
        //1、判断数据类型
        String varType;
        // The value's Java type decides the vartype label stored next to the value, one label per
        // accepted class.
        if (value instanceof String) {
            varType = "string";
            // Carriage returns and line feeds are removed before the 60-character test below, so
            // "ab\r\ncd" is stored as "abcd" with length 4.
            value = ((String) value).replaceAll("\r", "");	//去除回车
            value = ((String) value).replaceAll("\n", "");	//去除换行

        } else if (value instanceof Integer) {
            varType = "int";
        } else if (value instanceof Long) {
            varType = "long";
        } else if (value instanceof Float) {
            varType = "float";
        } else if (value instanceof Double) {
            varType = "double";
        } else if (value instanceof Boolean) {
            varType = "boolean";
        } else if (value instanceof DataStore) {
            varType = "datastore";
        } else if (value instanceof DataObject) {
            varType = "dataobject";
        } else {
            // A null value fails every instanceof test and is rejected here, as are other types
            // such as Short or java.util.Date.
            throw new AppException("设置变量时出错：变量值的类型不合法，合法类型为：String、int、long、float、double、boolean。");
        }

        //2、保存
        Sql sql = new Sql();
        StringBuffer stringBuffer = new StringBuffer();
        // DataStore, DataObject and strings longer than 60 characters after stripping go to the
        // CLOB, with varvalue_text left as "". For example, a 61-character string lands in
        // varvalue_clob, while a 60-character one stays in varvalue_text.
        if ("datastore".equals(varType) || "dataobject".equals(varType) ||
            ("string".equals(varType) && value.toString().length() > 60)) {
            String varvalue_text;
            if ("datastore".equals(varType)) {
                // The DataStore is wrapped in a DataObject under "vards" so it can go through
                // DataObjectToXmlString; readers must unwrap that key.
                DataObject dovalue = new DataObject();
                dovalue.put("vards", value);
                varvalue_text = XMLUtil.DataObjectToXmlString(dovalue);
            } else {
                if ("dataobject".equals(varType)) {
                    varvalue_text = XMLUtil.DataObjectToXmlString((DataObject) value);
                } else {
                    varvalue_text = value.toString();
                }
            }
            //添加空记录
            try {
                // Insert first, update second: any exception from the insert, not only a duplicate
                // key, leads to updating the existing (eid, varname) row. If the update also
                // fails, its exception propagates.
                stringBuffer.setLength(0);
                stringBuffer.append(" insert into bpzone.process_boundary_vars ");
                stringBuffer.append(" (eid, varname, vartype, varvalue_text, varvalue_clob) ");
                stringBuffer.append(" values ");
                stringBuffer.append(" (?,?,?,?,EMPTY_CLOB()) ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, eid);
                sql.setString(2, varName);
                sql.setString(3, varType);
                sql.setString(4, "");
                sql.executeUpdate();
            } catch (Exception ex2) {
                stringBuffer.setLength(0);
                stringBuffer.append(" update bpzone.process_boundary_vars t ");
                stringBuffer.append(" set t.vartype=?, t.varvalue_text=?, varvalue_clob=EMPTY_CLOB() ");
                stringBuffer.append(" where t.eid=? and t.varname=? ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, varType);
                sql.setString(2, "");
                sql.setString(3, eid);
                sql.setString(4, varName);
                sql.executeUpdate();
            }
            //更新大字段对象
            stringBuffer.setLength(0);
            // The CLOB locator is read back and the text written into it. This must come after the
            // insert or update so that the row and its EMPTY_CLOB() exist, and row 0 of the result
            // is assumed to be present.
            stringBuffer.append(" select varvalue_clob ");
            stringBuffer.append(" from bpzone.process_boundary_vars t ");
            stringBuffer.append(" where t.eid=? and t.varname=? ");
            sql.setSql(stringBuffer.toString());
            sql.setString(1, eid);
            sql.setString(2, varName);
            DataStore ds = sql.executeQuery();
            StringUtil.writeString2Clob(ds.getClob(0, "varvalue_clob"), varvalue_text);

        } else {
            String varvalue_text;
            if ("string".equals(varType)) {
                // Short values go straight into varvalue_text. Numbers and booleans use toString,
                // so Integer 42 becomes "42" and Boolean.TRUE becomes "true", with vartype stored
                // next to them.
                varvalue_text = (String) value;
            } else {
                varvalue_text = value.toString();
            }
            try {
                stringBuffer.setLength(0);
                stringBuffer.append(" insert into bpzone.process_boundary_vars ");
                stringBuffer.append(" (eid, varname, vartype, varvalue_text, varvalue_clob) ");
                stringBuffer.append(" values ");
                stringBuffer.append(" (?,?,?,?,EMPTY_CLOB()) ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, eid);
                sql.setString(2, varName);
                sql.setString(3, varType);
                sql.setString(4, varvalue_text);
                sql.executeUpdate();
            } catch (Exception ex2) {
                // This update also resets varvalue_clob to EMPTY_CLOB(), so a value that was once
                // stored in the CLOB is fully replaced by a short one.
                stringBuffer.setLength(0);
                stringBuffer.append(" update bpzone.process_boundary_vars t ");
                stringBuffer.append(" set t.vartype=?, t.varvalue_text=?, varvalue_clob=EMPTY_CLOB() ");
                stringBuffer.append(" where t.eid=? and t.varname=? ");
                sql.setSql(stringBuffer.toString());
                sql.setString(1, varType);
                sql.setString(2, varvalue_text);
                sql.setString(3, eid);
                sql.setString(4, varName);
                sql.executeUpdate();
            }
        }
    }

    /**
     * 将当前流程的CMI种子集放入eid的流程变量中
     *
     * @param eid
     * @param cmiSeedSet
     */
    public static void setCMISeedSetByEid(String eid, CMISeedSet cmiSeedSet) throws
        AppException {
        getProcessUtil().setCMISeedSetByEidInternal(eid, cmiSeedSet);
    }

    private void setCMISeedSetByEidInternal(String eid, CMISeedSet cmiSeedSet) throws
        AppException {
        // The DataStore returned by getSeedVds is stamped in place with this eid on every row. A
        // null or empty seed set skips the stamping but is still written.
        DataStore seedVds = cmiSeedSet.getSeedVds();
        //增加上cmi父键，表示当前流程是以哪个eid为依托启动的。
        if (null != seedVds && seedVds.rowCount() > 0) {
            for (int i = 0; i < seedVds.rowCount(); i++) {
                seedVds.put(i, "_process_cmi_parenteid", eid);
            }
        }
        // Goes straight to WorkflowAPI, not to the boundary table, and the underscore rule of
        // setEVarByEid does not apply to this reserved name.
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_cmiseedset", seedVds);
    }

    /**
     * 将当前流程的CMI种子集放入tid对应的eid的流程变量中
     *
     * @param tid
     * @param cmiSeedSet
     */
    public static void setCMISeedSetByTid(String tid, CMISeedSet cmiSeedSet) throws
        AppException {
        getProcessUtil().setCMISeedSetByTidInternal(tid, cmiSeedSet);
    }

    private void setCMISeedSetByTidInternal(String tid, CMISeedSet cmiSeedSet) throws
        AppException {
        DataStore seedVds = cmiSeedSet.getSeedVds();
        TIBean tibean = new TIBean(tid);
        // The eid is resolved from the task, so every seed row records the execution that the task
        // belongs to.
        String eid = tibean.getEid();
        //增加上cmi父键，表示当前流程是以哪个eid为依托启动的。
        if (null != seedVds && seedVds.rowCount() > 0) {
            for (int i = 0; i < seedVds.rowCount(); i++) {
                seedVds.put(i, "_process_cmi_parenteid", eid);
            }
        }
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_cmiseedset", seedVds);
    }

    /**
     * 设置calleeProcess流程的种子数据。
     *
     * @param eid
     * @param calleeSeed 必须包含 bljgid  biz
     */
    public static void setCalleeSeedByEid(String eid, DataObject calleeSeed) throws
        AppException {
        getProcessUtil().setCalleeSeedByEidInternal(eid, calleeSeed);
    }

    private void setCalleeSeedByEidInternal(String eid, DataObject calleeSeed) throws
        AppException {
        if (null == eid || "".equals(eid)) {
            throw new AppException("调用setCalleeSeedByEid出错：eid不能为空。");
        }
        if (null == calleeSeed) {
            throw new AppException("调用setCalleeSeedByEid出错：eid不能为空。");
        }

        // The seed must name biz and bljgid and must not carry _process_pdaid. For example, {biz,
        // bljgid, x} passes, while the same map with _process_pdaid added is rejected.
        if (!calleeSeed.containsKey("biz")) {
            throw new AppException("调用setCalleeSeedByEid出错：calleeseed中必须包含key[biz]。");
        }
        if (!calleeSeed.containsKey("bljgid")) {
            throw new AppException("调用setCalleeSeedByEid出错：calleeseed中必须包含key[bljgid]。");
        }
        if (calleeSeed.containsKey("_process_pdaid")) {
            throw new AppException("调用setCalleeSeedByEid出错：calleeseed中不能包含key[_process_pdaid]。");
        }

        String callerPiid;
        Sql sql = new Sql();
        // The caller's piid is found by execution id in the runtime table, so eid must be a
        // running execution; an ended or unknown eid raises AppException.
        sql.setSql("select t.proc_inst_id_ piid  from activiti.act_ru_execution t  where t.id_=? ");
        sql.setString(1, eid);
        DataStore zduitem = sql.executeQuery();
        if (null != zduitem && zduitem.rowCount() != 0) {
            callerPiid = zduitem.getString(0, "piid");
        } else {
            throw new AppException("根据eid在act_ru_execution没有获取到piid，eid：【" + eid + "】");
        }
        // calleeSeed is changed in place: it gains the caller's piid and eid before being stored
        // as _process_calleeseed on that execution.
        calleeSeed.put("_process_callerpiid", callerPiid);
        calleeSeed.put("_process_callereid", eid);
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_calleeseed", calleeSeed);
    }

    /**
     * 设置岗位角色成员。
     *
     * @param roleId
     * @param roleLabel
     * @param users     角色成员
     */
    public static void setDPRole(String roleId, String roleLabel, DataStore users) throws
        AppException {
        getProcessUtil().setDPRoleInternal(roleId, roleLabel, users);
    }

    private void setDPRoleInternal(String roleId, String roleLabel, DataStore users) throws
        AppException {
        // Only the role id and label are checked. users goes to DPRoleManage unchecked, including
        // when it is null or empty.
        if (null == roleId || "".equals(roleId)) {
            throw new AppException("设置岗位角色时出错：入参roleid不能为空。");
        }
        if (null == roleLabel || "".equals(roleLabel)) {
            throw new AppException("设置岗位角色时出错：入参rolelabel不能为空。");
        }
        new DPRoleManage().setDPRole(roleId, roleLabel, users);
    }

    /**
     * 同步角色成员到Actviti角色组中
     *
     * @param roleId 角色id
     * @param users  角色成员
     */
    public static void setDPRoleToActiviti(String roleId, DataStore users) throws
        AppException {
        getProcessUtil().setDPRoleToActivitiInternal(roleId, users);
    }

    private void setDPRoleToActivitiInternal(String roleId, DataStore users) throws
        AppException {
        // Unlike setDPRole, no label is required; only the role id is checked.
        if (null == roleId || "".equals(roleId)) {
            throw new AppException("向Activiti中设置岗位角色时出错：入参roleid不能为空。");
        }
        new DPRoleManage().setDPRoleInActiviti(roleId, users);
    }

    /**
     * 设置角色成员，并同步到bpzone中。
     *
     * @param roleId
     * @param roleLabel
     * @param users     角色成员
     */
    public static void setDPRoleToBPZone(String roleId, String roleLabel, DataStore users) throws
        AppException {
        getProcessUtil().setDPRoleToBPZoneInternal(roleId, roleLabel, users);
    }

    private void setDPRoleToBPZoneInternal(String roleId, String roleLabel, DataStore users) throws
        AppException {
        // Both the id and the label must be non-empty, the same rule as setDPRole, but the work
        // goes to DPRoleManage's BPZone-only method.
        if (null == roleId || "".equals(roleId)) {
            throw new AppException("向BPZone中设置岗位角色时出错：入参roleid不能为空。");
        }
        if (null == roleLabel || "".equals(roleLabel)) {
            throw new AppException("向BPZone中设置岗位角色时出错：入参rolelabel不能为空。");
        }
        new DPRoleManage().setDPRoleInBPZone(roleId, roleLabel, users);
    }


    /**
     * 将候选用户列表与候选角色列表放入eid对应Execution的
     * 流程变量_process_candidateuserlist、_process_candidaterolelist中
     *
     * @param eid
     * @param dcs
     */
    public static void setDynamicCandidateSetByEid(String eid,
            DynamicCandidateSet dcs) throws AppException {
        getProcessUtil().setDynamicCandidateSetByEidInternal(eid, dcs);
    }

    private void setDynamicCandidateSetByEidInternal(String eid,
            DynamicCandidateSet dcs) throws AppException {
        // dcs must be non-null because its getters are called at once. Both lists are written as
        // returned, even when null, straight through WorkflowAPI.
        List<String> candidateUserList = dcs.getCandidateUserList();
        List<String> candidateRoleList = dcs.getCandidateRoleList();
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_candidateuserlist",
                candidateUserList);
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_candidaterolelist", candidateRoleList);
    }


    /**
     * 将候选用户列表与候选角色列表放入TID对应Execution的
     * 流程变量_process_candidateuserlist、_process_candidaterolelist中
     *
     * @param tid
     * @param dcs
     */
    public static void setDynamicCandidateSetByTid(String tid,
            DynamicCandidateSet dcs) throws AppException {
        getProcessUtil().setDynamicCandidateSetByTidInternal(tid, dcs);
    }

    private void setDynamicCandidateSetByTidInternal(String tid,
            DynamicCandidateSet dcs) throws AppException {
        List<String> candidateUserList = dcs.getCandidateUserList();
        List<String> candidateRoleList = dcs.getCandidateRoleList();
        // The execution is found from the task, then both candidate lists are written to it, just
        // as the eid variant does.
        TIBean tibean = new TIBean(tid);
        String eid = tibean.getEid();
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_candidateuserlist",
                candidateUserList);
        ProcessUtil.wfAPI.setEVarByEid(eid, "_process_candidaterolelist", candidateRoleList);
    }


    /**
     * 设置eid对应execution中的流程变量
     *
     * @param eid
     * @param varName 变量名，不能以“_”开头
     * @param value   流程变量的值可为String,Integer,Long,Float,Double,Boolean,DataStore,DataObject
     */
    public static void setEVarByEid(String eid, String varName, Object value) throws
        AppException {
        getProcessUtil().setEVarByEidInternal(eid, varName, value);
    }

    private void setEVarByEidInternal(String eid, String varName,
            Object value) throws AppException {
        // A null or empty eid or varName is rejected before any write.
        if (null == eid || "".equals(eid)) {
            throw new AppException("调用接口ProcessUtil.setEVarByEid出错：eid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.setEVarByEid出错：varName不能为空。");
        }
        // Names starting with "_" are reserved for variables this class writes itself, such as
        // _process_followedprocess_para. The value goes to the boundary table through
        // setBoundaryVarsToDB, not through WorkflowAPI.
        if (varName.startsWith("_")) {
            throw new AppException("调用接口ProcessUtil.setEVarByEid出错：varName不能以_开始。");
        }

        setBoundaryVarsToDB(eid, varName, value);
    }

    /**
     * 设置tid对应Task关联的execution中的流程变量
     *
     * @param tid
     * @param varName 变量名，不能以“_”开头
     * @param value   流程变量的值可为String,Integer,Long,Float,Double,Boolean,DataStore,DataObject
     */
    public static void setEVarByTid(String tid, String varName, Object value) throws
        AppException {
        getProcessUtil().setEVarByTidInternal(tid, varName, value);
    }

    private void setEVarByTidInternal(String tid, String varName,
            Object value) throws AppException {
        if (null == tid || "".equals(tid)) {
            throw new AppException("调用接口ProcessUtil.setEVarByTid出错：tid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.setEVarByTid出错：varName不能为空。");
        }
        if (varName.startsWith("_")) {
            throw new AppException("调用接口ProcessUtil.setEVarByTid出错：varName不能以_开始。");
        }
        // The boundary row is keyed by the task's eid, not by tid, so the same name set through
        // setEVarByEid on that eid overwrites it.
        setBoundaryVarsToDB(new TIBean(tid).getEid(), varName, value);
    }

    /**
     * 设置FollowedProcess
     *
     * @param piid
     * @param pdid followedProcess的流程定义编号
     * @param para followedProcess的参数
     */
    public static void setFollowedProcess(String piid, String pdid, DataObject para) throws
        AppException {
        getProcessUtil().setFollowedProcessInternal(piid, pdid, para);
    }

    private void setFollowedProcessInternal(String piid, String pdid, DataObject para) throws
        AppException {
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用setFollowedProcess出错：piid不能为空。");
        }
        if (null == pdid || "".equals(pdid)) {
            throw new AppException("调用setFollowedProcess出错：pdid不能为空。");
        }
        if (null == para) {
            throw new AppException("调用setFollowedProcess出错：para不能为空。");
        }
        // pdid is put into the caller's para, which is then stored under a reserved underscore
        // name keyed by piid. Calling setBoundaryVarsToDB directly skips the underscore check that
        // setTEEVarByPiid applies.
        para.put("pdid", pdid);

        setBoundaryVarsToDB(piid, "_process_followedprocess_para", para);
    }

    /**
     * 将poid设置为piid的主体处置对象，并将其加入相关处置对象。
     *
     * @param piid
     * @param poid
     */
    public static void setMainPO(String piid, String poid) throws AppException {
        getProcessUtil().setMainPOInternal(piid, poid);
    }

    private void setMainPOInternal(String piid, String poid) throws AppException {
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用ProcessUtil.setMainPO时出错：入参piid为空。");
        }
        if (null == poid || "".equals(poid)) {
            throw new AppException("调用ProcessUtil.setMainPO时出错：入参poid为空。");
        } else {
            Sql sql = new Sql();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.setLength(0);
            // Only an existing pi_addition row is updated; if there is no row for piid, nothing is
            // inserted, yet the pair is still linked below.
            stringBuffer.append("update bpzone.pi_addition t  ");
            stringBuffer.append("set t.poid=?  ");
            stringBuffer.append("where t.piid=? ");
            sql.setSql(stringBuffer.toString());
            sql.setString(1, poid);
            sql.setString(2, piid);
            sql.executeUpdate();
            // The main object is also added as a related object, and the existence check in
            // addPSOInternal keeps repeated calls from duplicating that link.
            addPSOInternal(piid, poid);
        }
    }

    /**
     * 设置流程与处置对象之间的关系。potypeid与流程的主体处置对象类型相同时，poid将作为流程的主体poid，否则将作为流程的相关poid
     *
     * @param piid
     * @param potypeid
     * @param poid
     */
    @Deprecated
    public static void setPO(String piid, String potypeid, String poid) throws AppException {
        getProcessUtil().setPOInternal(piid, potypeid, poid);
    }

    private void setPOInternal(String piid, String potypeid, String poid) throws AppException {
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用ProcessUtil.setPO时出错：入参piid为空。");
        }
        if (null == potypeid || "".equals(potypeid)) {
            throw new AppException("调用ProcessUtil.setPO时出错：入参potypeid为空。");
        }
        if (null == poid || "".equals(poid)) {
            throw new AppException("调用ProcessUtil.setPO时出错：入参poid为空。");
        } else {
            ProcessBPO pbpo = new ProcessBPO();
            // The potypeid given is compared with the main type of the instance's version. For
            // example, with main type T1, potypeid T1 makes poid the main object, while T2 only
            // adds it as related.
            String pdaid = pbpo.getPdaidByPiid(piid);
            PDABean pdabean = PDABean.createPDABean(pdaid);
            String mainpotypeid = pdabean.getPotypeid();

            if (potypeid.equals(mainpotypeid)) {
                setMainPOInternal(piid, poid);
            } else {
                addPSOInternal(piid, poid);
            }
        }
    }

    /**
     * 设置piid对应execution中的流程变量
     *
     * @param piid
     * @param varName 变量名，不能以“_”开头
     * @param value   流程变量的值可为String,Integer,Long,Float,Double,Boolean,DataStore,DataObject
     */
    public static void setTEEVarByPiid(String piid, String varName, Object value) throws
        AppException {
        getProcessUtil().setTEEVarByPiidInternal(piid, varName, value);
    }

    private void setTEEVarByPiidInternal(String piid, String varName,
            Object value) throws AppException {
        if (null == piid || "".equals(piid)) {
            throw new AppException("调用接口ProcessUtil.setTEEVarByPiid出错：piid不能为空。");
        }
        if (null == varName || "".equals(varName)) {
            throw new AppException("调用接口ProcessUtil.setTEEVarByPiid出错：varName不能为空。");
        }
        if (varName.startsWith("_")) {
            throw new AppException("调用接口ProcessUtil.setTEEVarByPiid出错：varName不能以_开始。");
        }
        // The row is keyed by piid used as eid, the same keying that setFollowedProcessInternal
        // uses.
        setBoundaryVarsToDB(piid, varName, value);
    }

    /**
     * 设置待办任务的描述信息
     *
     * @param taskId
     * @param message
     */
    public static void setTodoTaskMessage(String taskId, String message) throws AppException {
        getProcessUtil().setTodoTaskMessageInternal(taskId, message);
    }


    private void setTodoTaskMessageInternal(String taskId, String message) throws AppException {
        // Writes the description_ column of activiti.act_ru_task directly, without the engine API.
        // Neither argument is checked, and an unknown taskId updates no row.
        Sql sql = new Sql();
        StringBuffer sqlxxx = new StringBuffer();
        sqlxxx.append(" UPDATE activiti.act_ru_task t ");
        sqlxxx.append(" SET t.description_=? ");
        sqlxxx.append(" WHERE t.id_=?  ");
        sql.setSql(sqlxxx.toString());
        sql.setString(1, message);
        sql.setString(2, taskId);
        sql.executeUpdate();
    }

    public DataObject getCalleeFruitByEidInternal(String eid) throws AppException {
        if (null == eid || "".equals(eid)) {
            throw new AppException("调用getCalleeFruitByEid出错：eid不能为空。");
        }
        // Existence is checked before reading so that a missing variable gives a descriptive
        // AppException. The value read is cast to DataObject, so any other stored type raises
        // ClassCastException.
        if (!containsEVarByEidInternal(eid, "_process_calleefruit")) {
            throw new AppException("调用getCalleeFruitByEid出错：" +
                    "CallerProcess的Execution[" + eid + "]中不存在流程变量_process_calleefruit。");
        }
        return (DataObject) ProcessUtil.wfAPI.getEVarByEid(eid, "_process_calleefruit");
    }

    public static String doAT(String piid,CurrentUser cu) throws Exception {
        // Lets the caller choose the user under which every ATO runs and every auto-submit
        // happens.
        return getProcessUtil().doATInternal(piid,cu);
    }

    private String doATInternal(String piid,CurrentUser cu) throws AppException {
        // The result starts as piid and comes back unchanged when piid is empty, has no
        // ei_addition row, or no automatic task is found.
        String rslt_eid = piid;
        if (null == piid || "".equals(piid)) {
            return rslt_eid;
        } else {
            //获取rootpiid与ancestoreid
            Sql sql = new Sql();
            StringBuffer stringBuffer = new StringBuffer();
            DataStore ds;
            stringBuffer.setLength(0);
            stringBuffer.append("select t.rootpiid, t.ancestoreid from bpzone.ei_addition t ");
            stringBuffer.append("WHERE t.eid=? ");
            sql.setSql(stringBuffer.toString());
            // piid is matched against ei_addition.eid, so it must be the id of an execution
            // recorded there.
            sql.setString(1, piid);
            ds = sql.executeQuery();
            if (ds != null && ds.rowCount() != 0) {
                String rootpiid = ds.getString(0, "rootpiid");
                String ancestoreid = ds.getString(0, "ancestoreid");

                //根据rootpiid循环做AT，最多10次，直至没有新的可做AT的任务
                int i = 0;
                // At most 10 passes. Each pass runs the query again, so tasks that appear after
                // earlier ones are submitted are picked up. A task whose atoworkflag stays null is
                // selected again on every pass, and after the tenth pass the current result is
                // returned even if tasks remain.
                while (++i <= 10) {
                    stringBuffer.setLength(0);
                    // Selects tasks anywhere under rootpiid, not only under piid, whose task point
                    // names an ATO class and whose atoworkflag is still null.
                    stringBuffer.append("select b.piid, b.eid, b.tid, a.tpid, a.pdaid, a.atofullname , b.description_ ");
                    stringBuffer.append("\t\t\tFROM bpzone.ti_view b,  ");
                    stringBuffer.append("            bpzone.task_point a ");
                    stringBuffer.append("\t\t\tWHERE a.tpid=b.tpid  ");
                    stringBuffer.append("\t\t\t      AND b.rootpiid=? ");
                    stringBuffer.append("            AND b.atoworkflag IS NULL  ");
                    stringBuffer.append("\t\t\t      and a.atofullname is not null ");
                    sql.setSql(stringBuffer.toString());
                    sql.setString(1, rootpiid);
                    ds = sql.executeQuery();
                    if (ds == null || ds.rowCount() == 0) {
                        //没有需要通过做at方式向后走的eid
                        return rslt_eid;
                    } else {
                        //逐个执行查询到的自动任务
                        int j = 0;
                        for (; j < ds.rowCount(); j++) {
                            //该eid在ancestoreid中位于当前结果eid之前时，以其作为结果eid
                            if(ancestoreid.indexOf("."+ds.getString(j,"eid")+".")>=0){
                                // With ancestoreid ".a.b.c." and rslt_eid "c" at index 4, a task
                                // on "b" at index 2 becomes the result, while one on "x" is
                                // skipped. While rslt_eid is still piid and piid is not in
                                // ancestoreid, its index is -1 and nothing replaces it. The
                                // surrounding dots keep "b" from matching inside "bb".
                                if(ancestoreid.indexOf("."+ds.getString(j,"eid")+".")<ancestoreid.indexOf("."+rslt_eid+".")){
                                    rslt_eid=ds.getString(j,"eid");
                                }
                            }
                            //执行自动任务
                            LanePromptUtil.promptToTrace("执行自动任务"+ds.getString(j, "tid"));
                            // Rows run in query order with the same cu. An exception from any task
                            // stops the loop and propagates, so later rows in that pass do not
                            // run.
                            doSingleAT(ds.getString(j, "tid"), ds.getString(j, "eid"),
                                    ds.getString(j, "piid"), ds.getString(j, "tpid"),
                                    ds.getString(j, "pdaid"), ds.getString(j, "atofullname"), cu);
                        }
                    }
                }
            }
        }
        // Reached when ei_addition has no row for piid, or after all 10 passes have found tasks.
        return rslt_eid;
    }

}
