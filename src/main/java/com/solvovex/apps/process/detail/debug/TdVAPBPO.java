/*
 * Gathers the data shown on a task point's description pages, each query keyed by tpid. It covers
 * the task point's own settings, its path keys, buttons, duty positions, roles, task_fjsx rows and
 * stored diagram image. Each method builds SQL in a StringBuffer, binds tpid as parameter 1 and
 * puts the result sets into a new DataObject under fixed keys. decode turns stored '0'/'1' flags
 * into display text.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;
import com.lowagie.text.DocumentException;

import java.sql.Blob;
import java.sql.SQLException;

public class TdVAPBPO extends BPO {
    /**
     * Returns two result sets: vds2 holds the task point's tdid and watchdog_method, and vds3
     * holds its pathkey rows.
     */
    public DataObject fwReceiveTask(DataObject pageData) throws AppException {
        String tpid = pageData.getString("tpid");
        StringBuffer sb = new StringBuffer();
        DataObject dataObject = new DataObject();
        sb.append("  select tp.tdid, tp.watchdog_method");
        sb.append("   from bpzone.task_point tp");

        sb.append(" where tpid = ? ");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        dataObject.put("vds2", sql.executeQuery());

        // Clears the buffer so the second query does not get appended to the first.
        sb.setLength(0);
        sb.append("  select path_value,comments ").append("   from bpzone.pathkey ").append(" where tpid = ?");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        dataObject.put("vds3", sql.executeQuery());

        return dataObject;
    }

    public DataObject fwUserTask(DataObject pageData) throws AppException {
        StringBuffer sb = new StringBuffer();
        String tpid = pageData.getString("tpid");
        DataObject ds = new DataObject();

        sb.setLength(0);
        // Each decode maps '0' and '1' to a display word. Any other stored value, including null,
        // yields null because no default is given.
        sb.append("  select tp.tp_weakid, tp.task_appid, tp.task_operation, tp.tdlabel,tp.tdid,tp.adid, decode(tp.is_todo_drive,'0','否','1','是')  is_todo_drive, tp.todoabstractmodel, tp.atofullname,tp.tpwatchdogappid,tp.tpwatchdogclass,tp.tpwatchdog_priority,tp.tpwatchdogmethod,tp.utpclosejs,tp.utpclosejsp,decode(tp.excceed_end,'0','否','1','支持') excceed_end,decode(tp.close_btn_visible,'0','否','1','是') close_btn_visible");
        sb.append("   from bpzone.task_point tp ");

        sb.append(" where tp.tpid = ? ");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        ds.put("vds2", sql.executeQuery());

        sb.setLength(0);
        // Buttons come back in btn_order. Their flags become a check mark for '1' and a single
        // space for '0'.
        sb.append("  select tp.btn_name, tp.btn_label, tp.bp_method, tp.check_presubmit, decode(tp.is_tosubmit,'0',' ','1','√') is_tosubmit,decode(tp.is_closewindow,'0',' ','1','√') is_closewindow,decode(tp.isvisible,'0',' ','1','√') isvisible, tp.btn_order,tp.iconname ,tp.desktopadjustjsp , tp.desktopadjustjs").append("   from bpzone.task_btn tp").append(" where tpid = ?").append(" order by btn_order");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        ds.put("vds3", sql.executeQuery());
        return ds;
    }

    public DataObject getTaskBelongDp(DataObject vo) throws Exception {
        String tpid = vo.getString("tpid");
        StringBuffer sb = new StringBuffer();
        // The join through process_define_in_activiti keeps only duty positions defined for the
        // same process definition (pdid) as the task point's pdaid. The zcyqclr and autodpclaim
        // flags show as × or √.
        sb.append(" select distinct dpt.dptdid,dpt.dptdlabel,decode(tp.zcyqclr,'0','×','1','√') zcyqclr,decode(tp.autodpclaim,'0','×','1','√') autodpclaim,tp.exclusivedp ").append("   from bpzone.dutyposition_task dpt,bpzone.task_point tp ,bpzone.process_define_in_activiti pdia").append(" where tp.tpid = ? and pdia.pdaid = tp.pdaid and tp.dptdid = dpt.dptdid and dpt.pdid = pdia.pdid");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        DataStore vds = sql.executeQuery();
        DataObject ds = new DataObject();
        ds.put("vds", vds);
        return ds;
    }


    public DataObject getTaskFjsx(DataObject dataObject) throws AppException {
        String tpid = dataObject.getString("tpid");
        StringBuffer sb = new StringBuffer();
        DataObject ds = new DataObject();

        // All columns of task_fjsx for the task point, returned under "fjsx" rather than "vds".
        sb.append("  select * ").append("   from bpzone.task_fjsx tf ").append(" where tpid = ? ");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);
        ds.put("fjsx", sql.executeQuery());
        return ds;
    }

    public DataObject getTaskRole(DataObject pageData) throws AppException {
        StringBuffer sb = new StringBuffer();
        String tpid = pageData.getString("tpid");
        // syscode supplies the display name for each role's roleeffectmode. distinct removes
        // repeats, and the pdid match limits roles to the task point's own process definition.
        sb.append(" select distinct dtr.roleid,st.name ").append("  from bpzone.dutyposition_task_role dtr, bpzone.syscode st ,bpzone.task_point tp,bpzone.process_define_in_activiti pdia").append(" where st.value = dtr.roleeffectmode and dtr.dptdid = tp.dptdid and tp.tpid =? and pdia.pdaid = tp.pdaid and pdia.pdid = dtr.pdid");
        sql.setSql(sb.toString());
        sql.setString(1, tpid);

        DataStore vds = sql.executeQuery();
        DataObject ds = new DataObject();
        ds.put("vds", vds);
        return ds;
    }

    public DataObject viewDptDiagram(DataObject pageData) throws AppException, DocumentException, SQLException {
        String tpid = pageData.getString("tpid");
        DataStore rtn = new DataStore();
        // Reads the DPMNPNG blob of the first matching row.
        sql.setSql(" select DPMNPNG  from bpzone.task_point tp where tp.tpid = ? ");
        sql.setString(1, tpid);
        rtn = sql.executeQuery();
        // A NULL column gives a null Blob here, and the next getBinaryStream call then throws
        // NullPointerException.
        Blob b = (Blob) rtn.getObject(0, "DPMNPNG");
        DataObject vo = new DataObject();
        // Only the stream is returned; the controller reads it after this method has returned.
        vo.put("imageStream", b.getBinaryStream());
        return vo;
    }

}
