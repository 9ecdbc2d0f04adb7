/*
 * Supports handing a workflow task on to another user. queryCandidateUserByTid lists the users
 * allowed to take a task, and rwts claims the task for the chosen one through the shared
 * WorkflowAPI. The candidate query joins Activiti identity links to users. It covers both direct
 * candidates and members of candidate groups, and leaves out the logged-in user.
 */
package com.solvovex.apps.process.component.taskdealer.rwts;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

public class RwtsBPO extends BPO
{
    /**
     * Obtained once per BPO instance and used only by rwts.
     */
    WorkflowAPI wfAPI=WorkflowAPI.getDefaultWorkflowAPI();

    public DataObject queryCandidateUserByTid( DataObject param )throws AppException
    {
        String tid=param.getString("tid");
        String ryid=param.getString("ryid","");
        String ryid_like="%";
        if(tid==null || "".equals(tid)) throw new AppException("调用RwtsBPO.queryCandidateUserByTid出错：入参tid为空。");
        // The optional ryid becomes a contains-pattern matched against user id and last name
        // alike, e.g. "zh" gives "%zh%". With no filter the pattern stays "%".
        if(ryid!=null && !"".equals(ryid)) ryid_like="%"+ryid+"%";

        String userid=getUser().getUserid();
        StringBuffer _sql=new StringBuffer();
        _sql.setLength(0);

        //查询候选人 sql的结果集，用UNION联合候选人的人员id和分类岗位id
        StringBuffer buf=_sql.append("select a.user_id_ ryid, b.last_ ryname ")
          .append("from activiti.act_ru_identitylink a, ")
          .append("     activiti.act_id_user b ")
          .append("WHERE a.user_id_=b.id_ ")
          .append("      AND a.task_id_=? ")
          .append("      AND a.type_='candidate' ")
          .append("      AND ( a.user_id_ LIKE ?  ")
          .append("            OR b.last_ LIKE ? ) ")
          .append("      AND a.user_id_ <> ? ")
          .append("UNION  ")
          .append("SELECT e.id_ ryid, e.last_ ryname  ")
          .append("FROM activiti.act_ru_identitylink c, ")
          .append("     activiti.act_id_membership d, ")
          .append("     activiti.act_id_user e ")
          .append("WHERE c.group_id_=d.group_id_ ")
          .append("      AND d.user_id_=e.id_ ")
          .append("      AND c.task_id_=? ")
          .append("      AND c.type_= 'candidate'  ")
          .append("      AND ( e.id_ LIKE ?  ")
          .append("            OR e.last_ LIKE ?)  ")
          .append("      AND e.id_ <> ? ");

        // UNION also removes a user who is both a direct candidate and a member of a candidate
        // group, so each person appears once.
        sql.setSql(buf.toString());
        // Placeholders 1 to 4 belong to the direct-candidate branch and 5 to 8 to the group
        // branch. Each branch binds in the order tid, pattern, pattern, current user id, so
        // editing the SQL shifts these indexes.
        sql.setString(1,tid);
        sql.setString(2,ryid_like);
        sql.setString(3,ryid_like);
        sql.setString(4,userid);

        sql.setString(5,tid);
        sql.setString(6,ryid_like);
        sql.setString(7,ryid_like);
        sql.setString(8,userid);
        DataStore ryds=sql.executeQuery();

        DataObject ret=new DataObject();
        ret.put("ryds",ryds);

        return ret;
    }

    /**
     * Requires both tid and ryid. It checks that ryid is still an active Activiti user, because
     * the candidate list shown on the page can be stale, and calls bizException when it is not. It
     * then claims the task for that user and returns null.
     */
    public DataObject rwts( DataObject param )throws AppException, BusinessException
    {
        String tid=param.getString("tid");
        String ryid=param.getString("ryid");

        if(tid==null || "".equals(tid)) throw new AppException("调用RwtsBPO.rwts出错：入参tid为空。");
        if(ryid==null || "".equals(ryid)) throw new AppException("调用RwtsBPO.rwts出错：入参ryid为空。");

        //检查该ryid是否有效
        if(!wfAPI.isActivitiUser(ryid)){
            bizException("调用RwtsBPO.rwts出错：ryid为["+ryid+"]的用户已失效，请刷新页面重新选择任务的推送人。");
        }

        //提领任务
        wfAPI.claimTask(tid,ryid);

        return null;
    }
}
