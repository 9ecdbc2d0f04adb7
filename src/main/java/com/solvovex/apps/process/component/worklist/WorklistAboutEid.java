/*
 * Lists the runtime Activiti tasks one user may act on within the process tree of a given eid, one
 * row of display fields per task. getWorklistAboutEid reads the eid's rootpiid and ancestoreid
 * chain, selects the matching task ids, and passes each tid to convertTidToTaskObj. Both queries
 * reuse the one Sql field, so each setSql must come before its parameter bindings.
 */
package com.solvovex.apps.process.component.worklist;

import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

public class WorklistAboutEid {
	private Sql sql=new Sql();
	private String userid;
	
	public WorklistAboutEid(String userid){
		this.userid=userid;
	}

	
	/**
	 * Builds one row from three lookups: eid, piid and to-do abstract from the TIBean, window
	 * title and dptdlabel from the TDBean found by its tpid, and pdlabel from the PIBean of its
	 * piid.
	 */
	private DataObject convertTidToTaskObj(String tid) throws AppException{
		TIBean tb=new TIBean(tid);
		String piid=tb.getPiid();
		String eid=tb.getEid();
		String toda=tb.getToDoAbstractModel();
		TDBean td=TDBean.createTDBean(tb.getTpid());
		String windowTitle=td.getWindowTitle();
		String dptdlabel=td.getDptdlabel();
		
		PIBean pi=new PIBean(piid);
		String pdlabel=pi.getPdlabel();
		
		DataObject ret=new DataObject();
		ret.put("tid", tid);
		ret.put("eid", eid);
		ret.put("piid", piid);
		ret.put("todoabstractmodel", toda);
		ret.put("windowtitle", windowTitle);
		ret.put("pdlabel", pdlabel);
		ret.put("dptdlabel", dptdlabel);
		return ret;
	}
	public DataStore getWorklistAboutEid(String eid) throws AppException{
		 StringBuffer sb=new StringBuffer();
		 sb.setLength(0);
         sb.append("SELECT t.rootpiid,t.ancestoreid from bpzone.ei_addition t ")
		   .append("WHERE t.eid=? ")
		  ;
		 sql.setSql(sb.toString());
		 sql.setString(1, eid);
		 
		 DataStore ds=sql.executeQuery();
		 if(ds==null||ds.rowCount()==0) return null;
		 
		 String piid=ds.getString(0,"rootpiid");
		 String eids=ds.getString(0,"ancestoreid");
		 sb.setLength(0);
		 // Chains are dot-delimited: a task's execution qualifies when its own ancestoreid
		 // contains '.'+eid+'.' or the given chain contains '.'+its eid+'.'; e.g. for eid E5, a
		 // row in the same root with chain .E1.E5.E9. matches.
		 sb.append("select a.id_ tid ")
		   .append("from activiti.act_ru_task a,   ")
		   .append("     bpzone.ti_addition tia   ")
		   .append("where a.id_=tia.tid   " )
		   .append("      and exists ( select * from  bpzone.ei_addition b ")
		   .append("               where  b.eid=a.execution_id_ ")
		   .append("                      and b.rootpiid=?    ")
		   .append("                      and   ")
		   .append("                      (b.ancestoreid like '%.'||?||'.%' or ? like  '%.'||b.eid||'.%') ")
		   .append("                      ) ")
		   .append("       and NVL(A.ASSIGNEE_, ? ) = ?    ")
		   .append("       AND NVL(tia.exclusiveuser,'-') <> ?     ")
		   .append("       AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C   ")
		   .append("\t\t                WHERE A.ID_ = C.TASK_ID_     ")
		   .append("\t\t                      AND ((c.type_='candidate' AND c.user_id_=? )    ")
		   .append("\t\t                      OR   EXISTS ( SELECT D.GROUP_ID_     ")
		   .append("\t\t                                    FROM ACTIVITI.ACT_ID_MEMBERSHIP D     ")
		   .append("\t\t                                    WHERE D.USER_ID_ = ?      ")
		   .append("\t\t                                          AND D.GROUP_ID_ = C.GROUP_ID_))) ")
		   ;
		 
		   
		 sql.setSql(sb.toString());
		 sql.setString(1, piid);
		 sql.setString(2, eid);
		 sql.setString(3, eids);
		 // userid is bound five times: NVL counts an unassigned task as the user's, a task whose
		 // exclusiveuser is the user is dropped, and the user must be a candidate either directly
		 // or through a group membership.
		 sql.setString(4, this.userid);
		 sql.setString(5, this.userid);
		 sql.setString(6, this.userid);
		 sql.setString(7, this.userid);
		 sql.setString(8, this.userid);
		 
		 DataStore ds1=sql.executeQuery();
		 // Both early returns yield null, not an empty store, when the eid is unknown or no task
		 // qualifies.
		 if(ds1==null||ds1.rowCount()==0) return null;
		 
		 DataStore retds=new DataStore();
		 for(int i=0;i<ds1.rowCount();i++){
			 DataObject tmp=convertTidToTaskObj(ds1.getString(i,"tid"));

			 retds.addRow(tmp);		
		 }
		 return retds;
		
	}
}
