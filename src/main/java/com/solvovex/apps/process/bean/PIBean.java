/*
 * Describes one process instance from Activiti's history. The constructor fetches the
 * HistoricProcessInstance through the default WorkflowAPI and copies its start time, end time and
 * derived flags. Construction fails with AppException when no historic instance exists, so isExist
 * is "1" on every bean a caller receives.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.exception.AppException;

import java.util.Date;

import org.activiti.engine.history.HistoricProcessInstance;

public class PIBean {
    private String piid;
    private String pdaid;
    private String isExist; //流程实例是否存在
    private Date pctime;    //发起时间
    private Date petime;    //终止时间
    private String isrun;    //0或1

    public PIBean(String piid) throws AppException {
        this.piid = piid;
        initPIBean();
    }

    private void initPIBean() throws AppException {
        WorkflowAPI wfif = WorkflowAPI.getDefaultWorkflowAPI();
        HistoricProcessInstance hispi = wfif.getHisPI(this.piid);
        //设置是否存在
        if (hispi == null)
            isExist = "0";
        else
            isExist = "1";
        if (hispi == null)
            throw new AppException("初始化流程实例出错：Activiti中不存在piid为[" + piid +
                                   "]的流程实例。");
        //设置其他属性
        this.pctime = hispi.getStartTime();
        this.petime = hispi.getEndTime();
        // isrun is "1" while the instance has no end time, and "0" once petime is set.
        if (this.petime == null)
            this.isrun = "1";
        else
            this.isrun = "0";
        this.pdaid = wfif.getPdidByDeployid(hispi.getProcessDefinitionId());
    }

    public String getIsExist() {
        return isExist;
    }

    public String getIsrun() {
        return isrun;
    }

    public Date getPctime() {
        return pctime;
    }
    public String getPdaid() {
        return pdaid;
    }

    /**
     * Not stored: each call resolves the PDABean for pdaid through createPDABean, so it can throw
     * AppException if that lookup fails.
     */
    public String getPdlabel() throws AppException {
        return PDABean.createPDABean(this.pdaid).getPdlabel();
    }

    public Date getPetime() {
        return petime;
    }

}
