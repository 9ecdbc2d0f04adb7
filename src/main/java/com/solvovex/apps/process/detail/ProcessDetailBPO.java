/*
 * Serves the detail view of one workflow process instance, identified by piid. It reads Activiti
 * history and runtime tables joined with bpzone tables to report child processes, waiting tasks,
 * task and approval lists, task candidates, background tasks and diagram images. It also claims
 * tasks, starts background tasks and runs waiting tasks. Every query goes through the inherited
 * sql object, and each method sets a statement, binds it and runs it before setting the next, so a
 * later setSql replaces the earlier one. Results go back as DataObject maps under fixed keys, and
 * getBusinessFormPI reads back the haveWaitingTask value that enterViewProcess produces.
 */
package com.solvovex.apps.process.detail;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.MSGBean;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.bt.btEngine.DealSingleBTThread;
import com.solvovex.apps.process.component.receivetask.ReceiveTaskExecutor;
import com.solvovex.apps.process.component.tpwatchdog.TPWatchdogExecutor;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ProcessDetailBPO extends BPO {

    //工作流api
    WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

    /**
     * 获得流程（流程定义）的静态图片
     *
     * @param pdaid
     * @return
     * @throws AppException
     */
    private DataObject getDPMNPngInPDIA(String pdaid) throws AppException, BusinessException {
        sql.setSql(" select dpmnpng  from bpzone.process_define_in_activiti  where pdaid = ? ");
        sql.setString(1, pdaid);
        // Reads row 0 of the result with no row-count check and casts its dpmnpng column to a JDBC
        // Blob.
        Blob blob = (Blob) sql.executeQuery().getObject(0, "dpmnpng");
        DataObject DPMNPng = new DataObject();
        try {
            // Every image path in this class returns its picture under the same key, imageStream,
            // so callers read all of them the same way.
            DPMNPng.put("imageStream", blob.getBinaryStream());
        } catch (SQLException e) {
            e.printStackTrace();
            // A SQLException from opening the blob stream is rethrown as a BusinessException that
            // names the pdaid.
            throw new BusinessException("获取流程[" + pdaid + "]的岗位流程定义图照片时出错。");
        }
        return DPMNPng;
    }

    /**
     * 获得任务节点定义图照片
     *
     * @param tpid
     * @return
     * @throws AppException
     */
    private DataObject getDPMNPngInTaskPoint(String tpid) throws AppException, BusinessException {
        sql.setSql(" select DPMNPNG  from bpzone.task_point  where tpid = ? ");
        sql.setString(1, tpid);
        DataStore ds = sql.executeQuery();
        // A missing task point fails here with an AppException, before the blob is cast, so a bad
        // tpid never reaches the stream code.
        if (ds.rowCount() == 0) {
            throw new AppException("任务节点[" + tpid + "]不存在");
        }
        Blob blob = (Blob) ds.getObject(0, "DPMNPNG");
        DataObject DPMNPng = new DataObject();
        try {
            DPMNPng.put("imageStream", blob.getBinaryStream());
        } catch (SQLException e) {
            e.printStackTrace();
            // Failing to open the stream becomes a BusinessException that names the tpid.
            throw new BusinessException("无法在task_point得到节点[" + tpid + "]DPMN照片的流");
        }
        return DPMNPng;
    }

    /**
     * 检测是否可以从待办任务列表中认领任务
     *
     * @param params
     * @return
     * @Title: checkClaimTaskInActiveTaskGrid
     */
    public DataObject checkClaimTaskInActiveTaskGrid(DataObject params) throws Exception {
        // The checks run in a fixed order: inactive task, then missing permission, then system
        // task. The first one that fails returns enable=false with its message, and only a task
        // that passes all three gets enable=true.
        String tid = params.getString("tid");

        DataObject result = new DataObject();

        //判断当前任务的状态
        TIBean t_bean = new TIBean(tid);
        String isactive = t_bean.getIsActive();
        // Only the value "0" counts as already handled; null or any other value goes on to the
        // next check.
        if (isactive != null && "0".equals(isactive)) {
            result.put("enable", false);
            result.put("alerttext", "任务已经被处理，不能签领。");
            return result;
        }

        //判断用户对当前任务是否具备处理权限（该任务是否在用户的待办列表中）
        String userid = this.getUser().getUserid();
        // Permission means the task is in the current user's to-do list, as decided by the
        // workflow API.
        if (!wfAPI.isHaveAuthDoTask(userid, tid)) {
            result.put("enable", false);
            result.put("alerttext", "您没有权限处理选中的任务。");
            return result;
        }

        String isassignee = t_bean.getIsassignee();
        String assignee = t_bean.getAssignee();
        //判断当前任务是否为系统任务（已分配处理人且处理人为匿名用户）
        if (isassignee != null && "1".equals(isassignee) && assignee != null && "Anonymous".equals(assignee)) {
            result.put("enable", false);
            result.put("alerttext", "该任务为系统任务，交由匿名用户处理。");
            return result;
        }
        // Only validation happens here; the claim itself is made by claimTaskInActiveTaskGrid.
        result.put("enable", true);
        result.put("alerttext", "签领任务成功。");
        return result;
    }

    /**
     * 认领待办列表中的任务
     *
     * @param params
     * @return
     * @Title: claimTaskInActiveTaskGrid
     */
    public DataObject claimTaskInActiveTaskGrid(DataObject params) throws Exception {
        String tid = params.getString("tid");
        String userid = this.getUser().getUserid();
        // Claims the task for the logged-in user and returns null, so the caller gets no result
        // map.
        wfAPI.claimTask(tid, userid);
        return null;
    }

    /**
     * 进入某个流程的查看页面
     *
     * @param params
     * @return
     * @throws Exception
     * @Title: enterViewProcess
     */
    public DataObject enterViewProcess(DataObject params) throws Exception {
        //业务Id
        String piid = params.getString("piid");
        //判断流程是否有子流程
        StringBuffer buffer = new StringBuffer()
                .append(" select t.proc_inst_id_ childpiid ")
                .append("  from activiti.act_hi_procinst t ")
                .append(" where t.super_process_instance_id_= ? ");
        // A child exists when any history row names this piid as its super process instance,
        // whether or not that child has ended.
        sql.setSql(buffer.toString());
        sql.setString(1, piid);
        DataStore ds = sql.executeQuery();
        String isHaveChildFlag = "0";
        if (ds.size() > 0) {
            isHaveChildFlag = "1";
        }
        //查看工作表单
        PDABean b = PDABean.createPDABean(new PIBean(piid).getPdaid());
        String pdid = b.getPdid();
        String wsdataurl = PDBean.createPDBean(pdid).getWsdataurl();//表单显示的URL信息（用于发布的和导出工作表单）
        //查看资源
        String pequrl = b.getPequrl();
        //按钮的label
        String peqlabel = b.getPeqlabel();
        //判断是否有等待任务
        //1、查看是否有有关人工任务的看门狗
        //1.1、子执行上的看门狗任务
        StringBuffer sql_sb = new StringBuffer();
		// Four existence checks follow. Watchdog tasks are runtime tasks whose task point has a
		// tpwatchdogmethod. When proc_inst_id_ differs from execution_id_, the task sits on a
		// child execution rather than the root execution, whose id equals the instance id.
		sql_sb.setLength(0);
		sql_sb.append("select a.id_ tid ");
		sql_sb.append("  from activiti.act_ru_task a, bpzone.task_point b ");
		sql_sb.append(" where b.tpwatchdogmethod is not null ");
		sql_sb.append("   and a.task_def_key_ = b.task_def_key_ ");
		sql_sb.append("   and a.proc_inst_id_ <> a.execution_id_ ");
		sql_sb.append("   and a.proc_inst_id_ = ? ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_1 = sql.executeQuery();
		int HaveChildTaskWatchdog_1 = 0;
		if(ds_1!=null&&ds_1.rowCount()!=0){
			//说明有异步子任务看门狗
			HaveChildTaskWatchdog_1 = 1;
		}
		//1.2、主执行上的看门狗任务
		sql_sb.setLength(0);
		sql_sb.append("select a.id_ tid ");
		sql_sb.append("  from activiti.act_ru_task a, bpzone.task_point b ");
		sql_sb.append(" where b.tpwatchdogmethod is not null ");
		sql_sb.append("   and a.task_def_key_ = b.task_def_key_ ");
		sql_sb.append("   and a.proc_inst_id_ = a.execution_id_ ");
		sql_sb.append("   and a.proc_inst_id_ = ? ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_1_1 = sql.executeQuery();
		int HaveRootTaskWatchdog_1_1 = 0;
		if(ds_1_1!=null&&ds_1_1.rowCount()!=0){
			HaveRootTaskWatchdog_1_1 = 1;
		}
		//2、查看是否有有关人工任务的接收任务
		//2.1.子执行上的接收任务
		sql_sb.setLength(0);
		// Receive tasks are read from executions, not tasks: an execution waiting at an activity
		// whose task point has task_type '1'. Here proc_inst_id_ <> id_ again picks child
		// executions.
		sql_sb.append("select a.id_ eid ");
		sql_sb.append("  from activiti.act_ru_execution a, bpzone.task_point b ");
		sql_sb.append(" where a.act_id_ = b.task_def_key_ "); 
		sql_sb.append("   and a.proc_inst_id_ = ? "); 
		sql_sb.append("   and b.task_type = '1' ");
		sql_sb.append("   and a.proc_inst_id_ <> a.id_ ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_2 = sql.executeQuery();
		int HaveChildReceiveTask_2 = 0;
		if(ds_2!=null&&ds_2.rowCount()!=0){
			HaveChildReceiveTask_2 = 1;
		}
		//2.2.主执行上的接收任务
		sql_sb.setLength(0);
		// The same receive-task query, limited to the root execution, where the execution id
		// equals the instance id.
		sql_sb.append("select a.id_ eid ");
		sql_sb.append("  from activiti.act_ru_execution a, bpzone.task_point b ");
		sql_sb.append(" where a.act_id_ = b.task_def_key_ "); 
		sql_sb.append("   and a.proc_inst_id_ = ? "); 
		sql_sb.append("   and b.task_type = '1' ");
		sql_sb.append("   and a.proc_inst_id_ = a.id_ ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_2_2 = sql.executeQuery();
		int HaveRootReceiveTask_2_2 = 0;
		if(ds_2_2!=null&&ds_2_2.rowCount()!=0){
			HaveRootReceiveTask_2_2 = 1;
		}
		
		//0：没有等待任务；1：当前运行业务有待处理等待任务；2：子执行有等待任务（优先于1）
		String haveWaitingTask = "";
		// A waiting item on a child execution gives "2" even when the root also has one. For
		// example, child watchdog 1, root receive 1 and the others 0 gives "2". Only root-level
		// items give "1".
		if(HaveChildReceiveTask_2 != 0||HaveChildTaskWatchdog_1 != 0){
			haveWaitingTask = "2";
		}else if(HaveRootReceiveTask_2_2 != 0||HaveRootTaskWatchdog_1_1 != 0){
			haveWaitingTask = "1";
		}else if(HaveRootReceiveTask_2_2 == 0&&HaveChildReceiveTask_2 == 0&&HaveChildTaskWatchdog_1 == 0&&HaveRootTaskWatchdog_1_1 == 0){
			haveWaitingTask = "0";
		}
        //是否为禁止取消或允许取消后台任务的流程
        String isHaveBTFlag = "0";
        // Matches the two definition ids by exact string; any other pdid leaves the flag at "0".
        if (pdid.equals("doBTCancellationForbidden") || pdid.equals("doBTCancellationPermit")) {
            isHaveBTFlag = "1";
        }
        DataObject result = new DataObject();
        result.put("haveWaitingTask", haveWaitingTask);
        result.put("isHaveBTFlag", isHaveBTFlag);
        result.put("haveChild", isHaveChildFlag);
        result.put("wsdataurl", wsdataurl);
        result.put("pequrl", pequrl);
        result.put("peqlabel", peqlabel);
        return result;
    }

    /**
     * 禁止取消 、许可取消批处理流程
     *
     * @param params
     * @return
     * @throws AppException
     * @throws BusinessException
     * @Title: forwardBT
     */
    public DataObject forwardBT(DataObject params) throws AppException, BusinessException {
        String piid = params.getString("piid");
        //根据piid查询父流程下最近一次的后台任务
        DataObject result = new DataObject();
        StringBuffer buffer = new StringBuffer()
                .append(" select t.super_process_instance_id_ superpiid ")
                .append("  from activiti.act_hi_procinst t ")
                .append(" where t.proc_inst_id_ = ? ");
        // Background tasks belong to the parent process, so the parent id is looked up first. No
        // history row at all is a BusinessException.
        sql.setSql(buffer.toString());
        sql.setString(1, piid);
        DataStore ds = sql.executeQuery();
        if (ds == null || ds.rowCount() == 0) {
            throw new BusinessException("处理后台任务流程不存在父流程，无法查询后台任务");
        }
        String superPiid = ds.getString(0, "superpiid");
        // Sorting by btid descending puts the latest background task in row 0. The constant '0'
        // iscurrent column gives every row a flag that is set later.
        sql.setSql("select btid,piid,btflag,poid,btlabel,createtime,'0' iscurrent,isterminate from bpzone.btlist where piid = ? order by btid desc ");
        sql.setString(1, superPiid);
        DataStore btds = sql.executeQuery();
        if (btds == null || btds.rowCount() == 0) {
            // Returns null, not an empty map, when the parent has no background tasks.
            return null;
        }
        DataObject btRow = btds.getRow(0);
        int btid = btRow.getInt("btid");
        result.put("btid", btid);
        String poid = btRow.getString("poid", "");
        String isterminate = btRow.getString("isterminate");
        // With no poid, or with isterminate "1", the full parent list is returned with its newest
        // row marked current.
        if (poid == null || "".equals(poid) || isterminate.equals("1")) {//不存在将要终止整个业务的后台任务
            //标注第一行（最近一次）的后台任务为当前任务
            btds.put(0, "iscurrent", "1");
            result.put("btds", btds);
        } else {//存在将要或者正在终止整个业务的后台任务
            //查询出所有终止整个业务的后台任务，并标注当前任务
            sql.setSql("select btid,piid,btflag,poid,btlabel,createtime,'0' iscurrent from bpzone.btlist where poid = ? and isterminate = '0' order by btid asc ");
            sql.setString(1, poid);
            DataStore terDS = sql.executeQuery();
            // Marks the row whose btid equals the latest one using a find expression, for example
            // "btid == 42". That latest row matches both filters when its own isterminate is '0'.
            terDS.put(terDS.find("btid == " + btid), "iscurrent", "1");
            result.put("btds", terDS);
        }
        return result;
    }

    /**
     * 根据选中的流程ID查询其等待任务
     *
     * @param params
     * @return
     * @throws AppException
     * @Title: forwardWatingTask
     */
    public DataObject forwardWatingTask(DataObject params) throws AppException {
        //选中的流程ID
        String piid = params.getString("piid");
        //1、接收任务
        StringBuffer sb = new StringBuffer();
		sb.setLength(0);
        // Only receive tasks on child executions are listed. Each row carries tasktype 'rt' and
        // its execution id as eid, which is the shape handleWaitingTask reads.
        sb.append("select 'rt' tasktype,a.id_ eid,b.tdlabel taskname ");
		sb.append("  from activiti.act_ru_execution a, bpzone.task_point b ");
		sb.append(" where a.act_id_ = b.task_def_key_ "); 
		sb.append("   and a.proc_inst_id_ = ? "); 
		sb.append("   and b.task_type = '1' ");
		sb.append("   and a.proc_inst_id_ <> a.id_ ");
        sql.setSql(sb.toString());
        sql.setString(1, piid);
        DataStore ds = sql.executeQuery();

        //2、异步子任务
        sb.setLength(0);
        // Watchdog tasks on child executions are tagged 'tp' and carry their task id as tid.
        sb.append("select 'tp' tasktype,a.id_ tid,b.tdlabel taskname ");
		sb.append("  from activiti.act_ru_task a, bpzone.task_point b ");
		sb.append(" where b.tpwatchdogmethod is not null ");
		sb.append("   and a.task_def_key_ = b.task_def_key_ ");
		sb.append("   and a.proc_inst_id_ <> a.execution_id_ ");
		sb.append("   and a.proc_inst_id_ = ? ");
        sql.setSql(sb.toString());
        sql.setString(1, piid);
        DataStore ds_1 = sql.executeQuery();

        //综上，存在2种任务，将2个datastore合并成一个datastore
        DataStore ds_final = ds_1.combineDatastore(ds);
        DataObject result = new DataObject();
        result.put("waitingTaskds", ds_final);
        return result;
    }

    /**
     * 根据piid查询当前流程下所有任务
     *
     * @param params
     * @return
     * @Title: getAllTasksByPI
     */
    public DataObject getAllTasksByPI(DataObject params) throws AppException {
        String piid = params.getString("piid");
        //拼装sql，查询piid下所有task
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // Builds the assignee name as last name followed by first name, formats the end time to
        // the minute, and sets isrun to a check mark while end_time_ is null, meaning the task is
        // still open.
        sb.append("select t.id_ tid, t.name_ tname, a.last_||a.first_ completename, to_char(t.end_time_,'yyyy-MM-dd HH24:mi') tetime, decode(t.end_time_, null,  '√', '') isrun ");
        sb.append("from activiti.act_hi_taskinst t, ");
        sb.append("     activiti.act_id_user a ");
        sb.append("where t.proc_inst_id_=? ");
        // The Oracle (+) outer join keeps tasks that have no assignee, with a null name.
        sb.append("      and t.assignee_=a.id_(+) ");
        // Sorting by start time lists the tasks in the order they were created.
        sb.append("order by t.start_time_ asc ");
        sql.setSql(sb.toString());
        sql.setString(1, piid);
        DataStore taskDs = sql.executeQuery();
        DataObject result = new DataObject();
        result.put("tasklist", taskDs);
        result.put("piid", piid);
        return result;
    }

    /**
     * 根据piid查询审批记录
     *
     * @param params
     * @return
     * @Title: getApproveLog
     */
    public DataObject getApproveLog(DataObject params) throws AppException {
        String piid = params.getString("piid");
        sql.setSql("select al.tiid, al.tpid, tp.tdlabel, al.spjg, al.spyj, al.spsj, al.spr " +
                " from bpzone.approvelog al, bpzone.task_point tp " +
                " where al.tpid=tp.tpid and al.piid=? and al.isvalid=? " +
                " order by al.spsj asc ");
        sql.setString(1, piid);
        // Only log rows with isvalid '1' are returned. Each one is joined to its task point for
        // the node label and sorted by approval time.
        sql.setString(2, "1");
        DataStore approveLogds = sql.executeQuery();
        DataObject result = new DataObject();
        result.put("approvelogvds", approveLogds);
        return result;
    }

    /**
     * 查询选中流程的详情
     * 获得piid流程信息(流程基本信息，流程变量信息)
     *
     * @param params
     * @return
     * @Title: getBusinessFormPI
     */
    public DataObject getBusinessFormPI(DataObject params) throws Exception {
        ProcessBPO Bpo = new ProcessBPO();
        String piid = params.getString("piid");//业务ID
        // The pdaid comes from ProcessBPO using the whole params map; getChildProcess uses the
        // overload that takes a piid string.
        String pdaid = Bpo.getPdaidByPiid(params);//流程定义版本ID
        PIBean pi_bean = new PIBean(piid);
        Date begin_time = pi_bean.getPctime();//实例创建时间
        Date end_time = pi_bean.getPetime();//实例结束时间
        StringBuffer sql_sb = new StringBuffer();
        String isrun = pi_bean.getIsrun();//业务的状态
        String piendflag = "1";
        // piendflag is the inverse of isrun: a running instance ("1") gives "0", and any other
        // value gives "1".
        if (isrun.equals("1")) {
            piendflag = "0";
        }
        sql_sb.setLength(0);
        sql_sb.append("  select bp.pdid pdid_sum, bp.pdlabel pdlabel_sum");
        sql_sb.append("   from bpzone.process_define_in_activiti bp");
        sql_sb.append(" where pdaid = ? ");
        sql.setSql(sql_sb.toString());
        sql.setString(1, pdaid);
        // FormDs is the same store as ds, not a copy, and row 0 is enriched below, so the query
        // must return a row for the later puts.
        DataStore ds = sql.executeQuery();
        DataStore FormDs = ds;
        DataObject result = new DataObject();
        //父流程ID
        String parentPiid;
        // Empty string when the instance has no history row.
        parentPiid = getParentPiid(piid);
        String biz = "未配置业务机构";//业务机构编号
        DataObject var = wfAPI.getProcessVars(piid);
        // The biz variable replaces the default text only when the process variables contain that
        // key.
        if (var.containsKey("biz")) {
            biz = var.getString("biz");
        }
        //判断当前流程是否需要加签领
        List<String> tidList = wfAPI.getActiveTidListByPiid(piid);
        // The claim button is shown whenever the instance has at least one active task.
        boolean isHaveClaimBtn = tidList != null && tidList.size() > 0;
        int waitingTaskNumSum = 0;//正在运行的业务的等待任务数
        // Expects the haveWaitingTask value produced by enterViewProcess. Only "2" triggers the
        // counts, and a missing value defaults to "0".
        String haveWaitingTask = params.getString("haveWaitingTask", "0");
        if (haveWaitingTask.equals("2")) {
            //获取等待任务的数量
            sql_sb.setLength(0);
            // Unlike the existence checks, these counts have no execution-id filter, so root and
            // child items are both counted. For example, 1 child receive task plus 1 root watchdog
            // task gives waitingTaskNum 2.
            sql_sb.append("select count(a.id_) rtnum ");
    		sql_sb.append("  from activiti.act_ru_execution a, bpzone.task_point b ");
    		sql_sb.append(" where a.act_id_ = b.task_def_key_ "); 
    		sql_sb.append("   and a.proc_inst_id_ = ? "); 
    		sql_sb.append("   and b.task_type = '1' ");
    		sql.setSql(sql_sb.toString());
            sql.setString(1, piid);
            int rtnum = sql.executeQuery().getInt(0, "rtnum");
            sql_sb.setLength(0);
            sql_sb.append("select count(a.id_) twnum ");
    		sql_sb.append("  from activiti.act_ru_task a, bpzone.task_point b ");
    		sql_sb.append(" where b.tpwatchdogmethod is not null ");
    		sql_sb.append("   and a.task_def_key_ = b.task_def_key_ ");
    		sql_sb.append("   and a.proc_inst_id_ = ? ");
    		sql.setSql(sql_sb.toString());
            sql.setString(1, piid);
            int twnum = sql.executeQuery().getInt(0, "twnum");
            waitingTaskNumSum = rtnum + twnum;
        }

        // Instance details go into row 0 of the definition row, so the form reads everything from
        // one record.
        FormDs.put(0, "piid_sum", piid);
        FormDs.put(0, "begin_time_sum", begin_time);
        FormDs.put(0, "end_time_sum", end_time);
        FormDs.put(0, "parentPiid", parentPiid);
        FormDs.put(0, "biz", biz);
        result.put("waitingTaskNum", waitingTaskNumSum);
        result.put("formvds", FormDs);
        result.put("piid", piid);
        result.put("isHaveClaimBtn", isHaveClaimBtn);
        result.put("piendflag", piendflag);
        return result;
    }

    /**
     * 为业务信息查询任务设置datagrid列表
     *
     * @param params
     * @return
     * @throws Exception
     * @Title: getBusinessGridPI
     */
    public DataObject getBusinessGridPI(DataObject params) throws Exception {
        //根据piid查询业务信息
        String piid = params.getString("piid");//业务ID
        StringBuffer sql_sb = new StringBuffer();
        sql_sb.setLength(0);
        // Lists the instance's current runtime tasks with the assignee name; the outer join keeps
        // unassigned tasks.
        sql_sb.append("select t.id_ tid_sum, t.name_ tdlabel_sum, m.last_||m.first_ assigneename_sum, t.proc_inst_id_ piid ");
		sql_sb.append("from activiti.act_ru_task t , ");
		sql_sb.append("     activiti.act_id_user m  ");
		sql_sb.append("where t.proc_inst_id_=? ");
		sql_sb.append("      and t.assignee_=m.id_(+) ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore gridvds = sql.executeQuery();
		if(gridvds!=null&&gridvds.rowCount()!=0){
			for(int i =0;i<gridvds.rowCount();i++){
				//获取候选人，1.用户，2.组
				sql_sb.setLength(0);
				// For each task, group names and user names from the identity links are combined
				// with UNION, which also drops duplicate names.
				sql_sb.append("select m.name_ candidatename ");
				sql_sb.append("from activiti.act_ru_identitylink a, ");
				sql_sb.append("     activiti.act_id_group m ");
				sql_sb.append("where a.task_id_=? ");
				sql_sb.append("      and a.group_id_=m.id_ ");
				sql_sb.append("union        ");
				sql_sb.append("select m.last_||m.first_ candidatename ");
				sql_sb.append("from activiti.act_ru_identitylink a, ");
				sql_sb.append("     activiti.act_id_user m  ");
				sql_sb.append("where a.task_id_=? ");
				sql_sb.append("      and a.user_id_=m.id_ ");
				sql.setSql(sql_sb.toString());
				sql.setString(1, gridvds.getString(i, "tid_sum"));
				sql.setString(2, gridvds.getString(i, "tid_sum"));
				DataStore ds = sql.executeQuery();
				String candidatename = "";
				if(ds!=null&&ds.rowCount()!=0){
					for(int j = 0;j<ds.rowCount();j++){
						// Names are joined with a full-width comma. For example, group A and user
						// B build "A，B，", and the trailing separator is then cut to give "A，B".
						candidatename+=ds.getString(j, "candidatename")+"，";
					}
					if(candidatename!=null&&candidatename.indexOf("，")>0){
						candidatename = candidatename.substring(0,candidatename.lastIndexOf("，"));
					}
					//执行人换成候选人
					gridvds.put(i, "candidatename_sum",candidatename);
				}else{
					//执行人置为空
					gridvds.put(i, "candidatename_sum","");
				}
			}
			DataObject result = new DataObject();
			result.put("gridvds", gridvds);
			return result;
		}else{
			DataObject result = new DataObject();
			// With no running tasks, an empty DataStore is returned under the same key.
			result.put("gridvds", new DataStore());
			return result;
		}
	}

    /**
     * 根据piid查询子流程名称
     *
     * @param params
     * @return
     * @Title: getChildProcess
     */
    public DataObject getChildProcess(DataObject params) throws AppException {
        String piid = params.getString("piid");
        StringBuffer sql_sb = new StringBuffer();
        sql_sb.setLength(0);
        sql_sb.append(" select t.proc_inst_id_ childpiid ")
                .append("  from activiti.act_hi_procinst t ")
                .append(" where t.super_process_instance_id_= ? ");

        sql.setSql(sql_sb.toString());
        sql.setString(1, piid);
        DataStore ds = sql.executeQuery();
        DataStore ds_final = new DataStore();
        // Builds one row per child instance listed in history, including ended ones.
        for (int i = 0; i < ds.size(); i++) {
            String childpiid = ds.getString(i, "childpiid");
            PIBean p_bean = new PIBean(childpiid);
            String polabel = "未定义";
            Date pctime = p_bean.getPctime();//默认为开始时间
            Date petime = p_bean.getPetime();
            String processState = "";//流程状态（运行、结束）
            String isrun = p_bean.getIsrun();
            // processState stays empty when isrun is neither "1" nor "0".
            if ("1".equals(isrun)) {
                processState = "运行";
            } else if ("0".equals(isrun)) {
                processState = "结束";
            }
            DataObject variables = wfAPI.getProcessVars(childpiid);
            //有可能未定义流程对象
            try {
                // Any exception is swallowed so that a child without a process object keeps the
                // label "未定义".
                polabel = variables.getString("_process_objectlabel");
            } catch (Exception ex) {
            }
            //流程名称
            String pdlabel = PDABean.createPDABean(new ProcessBPO().getPdaidByPiid(childpiid)).getPdlabel();

            DataObject tempds = new DataObject();
            tempds.put("piid_child", childpiid);
            tempds.put("pdlabel_child", pdlabel);
            tempds.put("processState_child", processState);
            tempds.put("polabel_child", polabel);
            tempds.put("pctime_child", pctime);
            tempds.put("petime_child", petime);
            ds_final.addRow(tempds);
        }
        DataObject result = new DataObject();
        result.put("childprocessvds", ds_final);
        result.put("piid", piid);
        return result;
    }

    /**
     * 根据piid查询父流程id
     *
     * @param piid
     * @return
     * @throws AppException
     * @Title: getParentPiid
     */
    public String getParentPiid(String piid) throws AppException {
        StringBuffer sql_sb = new StringBuffer();
        sql_sb.setLength(0);
        sql_sb.append("  select t.super_process_instance_id_ parentpiid")
                .append("   from activiti.act_hi_procinst t")
                .append(" where t.proc_inst_id_ = ? ");
        sql.setSql(sql_sb.toString());
        sql.setString(1, piid);
        DataStore ds = sql.executeQuery();
        String parentPiid = "";
        // Returns "" when the instance has no history row.
        if (ds.size() > 0) {
            parentPiid = ds.getString(0, "parentpiid");
        }
        return parentPiid;
    }

    /**
     * 查看当前流程已经发布的表单
     *
     * @param params
     * @return
     * @throws Exception
     * @Title: getPublishedWorkSheet
     */
    public DataObject getPublishedWorkSheet(DataObject params) throws Exception {
        String piid = params.getString("piid");
        // Published sheet HTML comes from ProcessUtil.getWIH. getWorkSheet uses getWDH but returns
        // it under the same work_sheet_html key.
        String wih = ProcessUtil.getWIH(piid);
        DataObject result = new DataObject();
        result.put("work_sheet_html", wih);
        return result;
    }

    /**
     * 查看当前流程的表单
     *
     * @param params
     * @return
     * @throws Exception
     * @Title: getWorkSheet
     */
    public DataObject getWorkSheet(DataObject params) throws Exception {
        String piid = params.getString("piid");
        // The working sheet comes from ProcessUtil.getWDH under the same key as the published
        // sheet.
        String wdh = ProcessUtil.getWDH(piid);
        DataObject result = new DataObject();
        result.put("work_sheet_html", wdh);
        return result;
    }

    /**
     * 执行指定的后台任务
     *
     * @Title: handleBT
     */
    public DataObject handleBT(DataObject params) throws AppException, BusinessException {
        //后台任务ID
        int btid = params.getInt("btid");
        //查看该后台任务的状态
        sql.setSql(" select btflag from bpzone.btlist where btid = ? ");
        // The btflag is checked first so that a missing task, or one with an unknown status, fails
        // before any thread starts.
        sql.setInt(1, btid);
        DataStore ds = sql.executeQuery();
        if (ds == null || ds.rowCount() == 0) {
            throw new BusinessException("后台任务(" + btid + ")不存在，无法执行。");
        }
        String btflag = ds.getString(0, "btflag");
        if (btflag == null || "".equals(btflag)) {
            throw new BusinessException("后台任务(" + btid + ")状态未知，无法执行。");
        }
        // Only the statuses "0" and "1" may run; anything else is rejected with a
        // BusinessException.
        if (!btflag.equals("1") && !btflag.equals("0")) {
            throw new BusinessException("后台任务(" + btid + ")状态不是既不是等待也不是正在执行，无法执行。");
        }
        DealSingleBTThread dst = new DealSingleBTThread(btid);
        //新启一个线程执行指定后台任务
        Thread dstt = new Thread(dst);
        // The task runs on its own new thread and the method returns an empty map at once, so the
        // caller does not see its outcome or errors.
        dstt.start();
        return new DataObject();
    }

    /**
     * 处理主流程中的等待任务
     *
     * @param params
     * @return
     * @throws Exception
     * @Title: handleMainWaitingTask
     */
    public DataObject handleMainWaitingTask(DataObject params) throws Exception {
        String piid = params.getString("piid");
        StringBuffer sql_sb = new StringBuffer();
        //查看接收任务
        boolean need_refresh = false;
		// Only the root execution is checked here (proc_inst_id_ = id_). Child items are handled
		// by handleWaitingTask.
		sql_sb.setLength(0);
		sql_sb.append("select a.id_ eid ");
		sql_sb.append("  from activiti.act_ru_execution a, bpzone.task_point b ");
		sql_sb.append(" where a.act_id_ = b.task_def_key_ "); 
		sql_sb.append("   and a.proc_inst_id_ = ? "); 
		sql_sb.append("   and b.task_type = '1' ");
		sql_sb.append("   and a.proc_inst_id_ = a.id_ ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_1 = sql.executeQuery();
		//查看异步节点
		sql_sb.setLength(0);
		sql_sb.append("select a.id_ tid ");
		sql_sb.append("  from activiti.act_ru_task a, bpzone.task_point b ");
		sql_sb.append(" where b.tpwatchdogmethod is not null ");
		sql_sb.append("   and a.task_def_key_ = b.task_def_key_ ");
		sql_sb.append("   and a.proc_inst_id_ = a.execution_id_ ");
		sql_sb.append("   and a.proc_inst_id_ = ? ");
		sql.setSql(sql_sb.toString());
		sql.setString(1, piid);
		DataStore ds_2 = sql.executeQuery();
		
		// When neither a root receive task nor a root watchdog task remains, the caller is told to
		// refresh because the work is already done.
		if((ds_1==null||ds_1.rowCount()==0)&&(ds_2==null||ds_2.rowCount()==0)){
			//说明业务已被处理
			DataObject result = new DataObject();
			result.put("need_refresh", true);
			result.put("msg_text", "业务已被处理");
			result.put("msg_detail", "");
			return result;
		}else{
			//说明业务还没被处理
			if(ds_1!=null&&ds_1.rowCount()>0){
				//接收任务
				String eid = ds_1.getString(0, "eid");
				ReceiveTaskExecutor rte = new ReceiveTaskExecutor();
				MSGBean msgBean = rte.executeReceivetask(eid);
				String msg_code = msgBean.getCode();
				String msg_text = msgBean.getMsg_text();
				String msg_detail = msgBean.getMsg_detail();
				// Both executors' message codes are compared against the two TPWatchdogExecutor
				// constants, and either one sets need_refresh.
				if(msg_code.equals(TPWatchdogExecutor.TPWATCHDOG_CODE_RWBCL)||msg_code.equals(TPWatchdogExecutor.TPWATCHDOG_CODE_ZXCG)){
					//是任务完成信号
					need_refresh = true;
				}
				DataObject result = new DataObject();
				result.put("need_refresh", need_refresh);
				result.put("msg_text", msg_text);
				result.put("msg_detail", msg_detail);
				return result;				
			}else if(ds_2!=null&&ds_2.rowCount()>0){
				//异步节点
				String tid = ds_2.getString(0, "tid");
				TPWatchdogExecutor tpwe = new TPWatchdogExecutor();
				MSGBean msgBean = tpwe.executeWatchdog(tid);
				String msg_code = msgBean.getCode();
				String msg_text = msgBean.getMsg_text();
				String msg_detail = msgBean.getMsg_detail();
				// The same two codes decide need_refresh for the watchdog path.
				if(msg_code.equals(TPWatchdogExecutor.TPWATCHDOG_CODE_RWBCL)||msg_code.equals(TPWatchdogExecutor.TPWATCHDOG_CODE_ZXCG)){
					//是任务完成信号
					need_refresh = true;
				}
				DataObject result = new DataObject();
				result.put("need_refresh", need_refresh);
				result.put("msg_text", msg_text);
				result.put("msg_detail", msg_detail);
				return result;				
			}else{
				return new DataObject();
			}
		}
		
	}

    /**
     *处理主流程和子流程所有等待任务（异步子任务，接收任务）
     */
    public DataObject handleWaitingTask(DataObject params) throws Exception {
        // Expects rows shaped like forwardWatingTask's grid: a tasktype of 'rt' or 'tp' plus an
        // eid or tid.
        DataStore waitingtaskgird = params.getDataStore("waitingtaskgird");//等待任务（接收任务和异步子任务）
        //遍历所有任务，激活或执行他们
        ReceiveTaskExecutor rte = new ReceiveTaskExecutor();
        TPWatchdogExecutor twe = new TPWatchdogExecutor();
        for (int i = 0; i < waitingtaskgird.rowCount(); i++) {
            String tasktype = waitingtaskgird.getString(i, "tasktype");
            // Rows with no type are skipped instead of failing the whole batch.
            if (tasktype == null) {
                continue;
            }
            String eid;
            if (tasktype.equals("rt")) {//接收任务
                eid = waitingtaskgird.getString(i, "eid");
                if (eid == null || eid.equals("")) {
                    continue;
                }
                //确认执行仍然存在
                StringBuffer sb = new StringBuffer();
                sb.setLength(0);
                // The execution is looked up again before running it, so a receive task that
                // finished after the grid was loaded is skipped instead of executed.
                sb.append("select *  ")
                .append("from activiti.act_ru_execution t  ")
                .append("where t.id_=? ");
                sql.setSql(sb.toString());
                sql.setString(1, eid);
                DataStore ds = sql.executeQuery();
                if(ds==null||ds.rowCount()==0){
                    continue;
                }
                // The executor's MSGBean is discarded, and the method returns null whatever the
                // individual results are.
                rte.executeReceivetask(eid);//执行接收任务
            }
            if (tasktype.equals("tp")) {//异步子任务
                String tid = waitingtaskgird.getString(i, "tid");
                if (tid == null || tid.equals("")) {
                    continue;
                }
                // The task must still be in the runtime table before its watchdog runs; otherwise
                // the row is skipped.
                String sql_temp = " select 1 from activiti.act_ru_task where id_ = ? ";
                sql.setSql(sql_temp);
                sql.setString(1, tid);
                DataStore ds = sql.executeQuery();
                if (ds == null || ds.rowCount() == 0) {
                    continue;
                }
                twe.executeWatchdog(tid);//执行异步子任务
            }
        }
        return null;
    }

    /**
     * 点击‘查看DPMN图’按钮展示当前所处的任务节点的DPMN照片
     *
     * @param params
     * @return
     * @throws AppException
     * @Title: viewDptDiagram
     */
    public DataObject viewDptDiagram(DataObject params) throws AppException, BusinessException {
        //根据piid查询当前流程所处任务
        String piid = params.getString("piid");
        PIBean p_bean = new PIBean(piid);
        String pdaid = p_bean.getPdaid();
        if (p_bean.getIsrun().equals("0")) {
            //流程已结束，根据pdaid从岗位流程表中查询dpmn图片
            getDPMNPngInPDIA(pdaid);
        }
        StringBuffer sb = new StringBuffer();
        // With active tasks, the image shown is that of the first active task's task point.
        List<String> tidlist = wfAPI.getActiveTidListByPiid(piid);
        if (tidlist != null && tidlist.size() > 0) {
            String firstTid = tidlist.get(0);
            TIBean t_bean = new TIBean(firstTid);
            String tpid = t_bean.getTpid();
            return getDPMNPngInTaskPoint(tpid);
        } else {
            //查询是否为流程调用流程的子流程
            sb.setLength(0);
            // With no active task, the method looks for a running child started through a call
            // activity. The image comes from callactiviti_task, matched on the parent execution's
            // activity and the definition key.
            sb.append("SELECT ct.dpmnpng  ");
            sb.append("  FROM activiti.act_hi_procinst  ahp,  ");
            sb.append("       activiti.act_ru_execution are,  ");
            sb.append("       bpzone.callactiviti_task  ct,  ");
            sb.append("       activiti.act_re_procdef   arp  ");
            sb.append(" WHERE ahp.end_time_ is null  ");
            sb.append("   and ahp.super_process_instance_id_ = ?  ");
            sb.append("   and ahp.super_process_instance_id_ = are.proc_inst_id_  ");
            sb.append("   and  are.proc_def_id_ = arp.id_   ");
            sb.append("   and ct.act_id_ = are.act_id_  ");
            sb.append("   and arp.key_ = ct.pdaid ");
            sql.setSql(sb.toString());
            sql.setString(1, piid);
            DataStore aryRet = sql.executeQuery();
            if (aryRet != null && aryRet.rowCount() > 0) {
                // Reads the first matching row's dpmnpng blob; a SQLException while opening it
                // becomes a BusinessException that names the piid.
                Blob blob = (Blob) aryRet.getObject(0, "dpmnpng");
                DataObject DPMNPng = new DataObject();
                try {
                    DPMNPng.put("imageStream", blob.getBinaryStream());
                    return DPMNPng;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new BusinessException("业务(" + piid + ")在获取CAT的岗位流程图照片时出错。");
                }
            } else {
                //如果当前流程所处的任务不存在，则查询出最近的正在运行的节点，并展示相关图片
                sb.setLength(0);
                // Failing that, it takes the task point of an execution waiting at a receive task
                // (task_type '1'). If there is none, it falls back to the whole definition's
                // image.
                sb.append("select a.tpid  ");
                sb.append("from activiti.act_ru_execution t,  ");
                sb.append("     bpzone.task_point a ");
                sb.append("where a.task_def_key_=t.act_id_ ");
                sb.append("      AND t.proc_inst_id_=? ");
                sb.append("      AND a.task_type='1' ");
                sql.setSql(sb.toString());
                sql.setString(1, piid);
                DataStore psds = sql.executeQuery();
                if (psds != null && psds.rowCount() > 0) {
                    return getDPMNPngInTaskPoint(psds.getString(0, "tpid"));
                } else {
                    return getDPMNPngInPDIA(pdaid);
                }
            }
        }
    }

    /**
     * 根据从业务列表点击查看业务详情按钮查看当前流程的流程图
     *
     * @param params
     * @return
     * @throws AppException
     * @Title: viewProcessDiagram
     */
    public DataObject viewProcessDiagram(DataObject params) throws AppException {
        //流程ID
        String piid = params.getString("piid");
        // Passes the piid straight to the workflow API and returns its result unchanged.
        return wfAPI.viewProcessDiagram(piid);
    }
}
