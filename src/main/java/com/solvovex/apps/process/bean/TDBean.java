/*
 * Loads one task point's definition from the bpzone tables into a bean keyed by tpid. The private
 * constructor runs a fixed series of queries: the task_point row, an optional adid lookup, the
 * task's buttons, its additional attribute pairs and, only when the watchdog settings are
 * complete, its path values. All loading happens at construction; after that the object only
 * exposes getters. createNewTDBean always runs these queries, while createTDBean asks
 * BeanCacheUtil for the bean instead. One Sql instance is reused, so each query sets its own
 * statement and rebinds parameter 1 before executing.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 任务节点定义信息bean类。
*/
public class TDBean
{
    private String tpid;
    private String taskOperation;
    private String tdlabel;
    private String appid;
    private String windowTitle;
    private String adid;
    private String isTodoDrive;  
    private String atoFullName;
    private String tdid;
    private String tpWatchdogClass;
    private String tpWatchdogMethod;
    private String tpWatchdogAppid;
    /**
     * Stays null unless isHaveWatchdog is true; only then is a list allocated and filled from
     * bpzone.pathkey.
     */
    private List<String> tpWatchdogPathkey;
    private boolean isHaveWatchdog;
    private boolean zcyztdlc;
    private boolean autodpclaim; 
    private String tasktype;
    private String exclusivedp;
    private String dptdid;
    private String dptdlabel;
    private String todoabstractmodel;
    private boolean isDPExclusived;   
    private String pdid;
    private boolean close_btn_visible;
    /**
     * The three button lists split the task_btn rows without overlap: hidden buttons, visible
     * buttons with an icon, and visible buttons without one.
     */
    private List<DataObject> pButtons;
    private List<DataObject> pButtonsPic;
    private List<DataObject> pHiddenButtons;
    private Map<String, DataObject> btnWithJSMap;
    /**
     * Names of buttons whose is_tosubmit is "1", kept in btn_order and collected whether or not
     * the button is visible.
     */
    private List<String> flowpathList;
    private Map<String,String> fjsxMap;
    
    /**
     * Private, so callers go through the two static factories; every field is filled here and
     * nothing changes it later.
     */
    private TDBean(String tpid) throws AppException{
    	this.tpid = tpid;
    	
    	Sql sql = new Sql();
    	sql.setSql("select tp.tdlabel, tp.task_operation, tp.task_appid, tp.utptitle, tp.adid, " +
    			          "     tp.is_todo_drive, tp.atofullname, tp.tpwatchdogclass, " +
    			          "     tp.tpwatchdogmethod, tp.tpwatchdogappid, " +
    			          "     tp.zcyqclr, tp.autodpclaim, tp.exclusivedp, tp.dptdid, " +
    			          "     tp.task_type,dpt.dptdlabel, tp.todoabstractmodel, " + 
    			          "     tp.DPEXCLUSIVEDFLAG, tp.pdid, tp.tdid, nvl(tp.close_btn_visible,'1') close_btn_visible " + 
    			          " from bpzone.task_point tp,bpzone.dutyposition_task dpt,bpzone.process_define_in_activiti pdia " +
    			          " where tp.tpid=? and dpt.dptdid = tp.dptdid and pdia.pdaid = tp.pdaid and pdia.pdid = dpt.pdid ");
    	sql.setString(1, tpid);
    	DataStore ds = sql.executeQuery();    	
    	// The inner joins to dutyposition_task and process_define_in_activiti also drop the row
    	// when its dptdid or pdaid has no match, which surfaces here as "not found".
    	if(ds==null || ds.rowCount()==0){
    		throw new AppException("获取任务信息时出错：不存在tpid为["+tpid+"]的任务定义信息。");
    	}
    	// Exactly one row is required, because every later read takes row 0 and a second row would
    	// be silently ignored.
    	if(ds.rowCount()>1){
    		throw new AppException("获取任务信息时出错：存在多条tpid为["+tpid+"]的任务定义信息。");
    	}
    	taskOperation = ds.getString(0, "task_operation");
		tdlabel = ds.getString(0, "tdlabel");    	
		appid = ds.getString(0, "task_appid");    	
		windowTitle = ds.getString(0, "utptitle");    	
		adid = ds.getString(0, "adid");
		isTodoDrive = ds.getString(0, "is_todo_drive");
		atoFullName = ds.getString(0, "atofullname");
		// Any non-empty atofullname replaces the stored task_appid with the fixed value
		// "SEFSupportApp".
		if(atoFullName!=null && !"".equals(atoFullName)){
			appid = "SEFSupportApp";
		}
		tdid = ds.getString(0, "tdid");
		if(adid==null || adid.equals("")){ //adid为空时，按tdid从ad_td中取adid
        	sql.setSql("select t.adid " +
        			          " from bpzone.ad_td t " +
        			          " where t.tdid=? ");
        	sql.setString(1, tdid);
        	DataStore ds2 = sql.executeQuery();
        	// If ad_td has several rows for the tdid, the first one returned wins; with none, adid
        	// keeps its null or empty value.
        	if(ds2!=null && ds2.rowCount()>0){
        		adid = ds2.getString(0, "adid");
        	}
		}
		tpWatchdogClass = ds.getString(0, "tpwatchdogclass");
		tpWatchdogMethod = ds.getString(0, "tpwatchdogmethod");
		tpWatchdogAppid = ds.getString(0, "tpWatchdogAppid");
		// All three watchdog settings must be non-empty; one blank value (for example, a class and
		// method set but the appid blank) leaves the flag false, and then the path-value query is
		// skipped.
		if(tpWatchdogClass!=null && !"".equals(tpWatchdogClass) && this.tpWatchdogMethod!=null && !"".equals(tpWatchdogMethod) 
				&& this.tpWatchdogAppid!=null && !"".equals(tpWatchdogAppid)){
			isHaveWatchdog = true;
		}
		else{
			isHaveWatchdog = false;
		}
		String zcyqclrStr = ds.getString(0, "zcyqclr");
		// Only the exact string "1" counts as true; null, "0" or any other value gives false, and
		// the same rule applies to autodpclaim and the exclusive flag below.
		if(zcyqclrStr!=null && "1".equals(zcyqclrStr)){
				zcyztdlc = true;
		}
		else{
			zcyztdlc = false;
		}
		String autodpclaimStr = ds.getString(0, "autodpclaim");
		if(autodpclaimStr!=null && "1".equals(autodpclaimStr)){
			autodpclaim = true;
		}
		else{
			autodpclaim = false;
		}
		tasktype = ds.getString(0, "task_type");	
		exclusivedp = ds.getString(0, "exclusivedp");
		dptdid = ds.getString(0, "dptdid");
		dptdlabel = ds.getString(0, "dptdlabel");
		todoabstractmodel = ds.getString(0, "todoabstractmodel");
		String dpExclusivedFlagStr = ds.getString(0, "dpExclusivedFlag");
		if(dpExclusivedFlagStr!=null && "1".equals(dpExclusivedFlagStr)){
			isDPExclusived = true;
		}
		else{
			isDPExclusived = false;
		}
		pdid=ds.getString(0, "pdid");
		String close_btn_visibleStr = ds.getString(0, "close_btn_visible");
		// Inverted default: only "0" hides the close button. The SQL nvl already turns a null into
		// '1', so anything but "0" shows it.
		if("0".equals(close_btn_visibleStr)){
			close_btn_visible=false;
		}else{
			close_btn_visible=true;
		}
		/** 读取页面按钮信息 */
		
		Map<String, DataObject> btnWithJSMap =new HashMap<>();
		// Ordered by btn_order, so each list built below keeps that display order.
		sql.setSql("select t.btn_name, t.btn_label, t.bp_method, t.is_tosubmit, t.is_closewindow, t.check_presubmit, t.isvisible, t.iconid, t.desktopadjustjsp, t.desktopadjustjs " +
		                  " from bpzone.task_btn t " +
		                  " where t.tpid=? " +
		                  " order by t.btn_order asc ");             
		sql.setString(1, tpid);
		DataStore btnDS = sql.executeQuery();	
		
    	List<DataObject> pButtonsList = new ArrayList<DataObject>();
    	List<DataObject> pButtonsPicList = new ArrayList<DataObject>();
    	List<DataObject> pHiddenButtonsList = new ArrayList<DataObject>();
    	List<String> flowpathList = new ArrayList<>();
    	if(btnDS!=null && btnDS.rowCount()>0){
    		for(int i=0; i<btnDS.rowCount(); i++){
    			String name = btnDS.getString(i, "btn_name");
    			String label = btnDS.getString(i, "btn_label");
    			String bpmethod = btnDS.getString(i, "bp_method");
    			if(bpmethod == null){
    				bpmethod = "";
    			}
    			String tosubmit = btnDS.getString(i, "is_tosubmit");
    			if(tosubmit!=null && "1".equals(tosubmit)){
    				flowpathList.add(name);
    			}
    			String prevalidate = btnDS.getString(i, "check_presubmit");
				if(prevalidate==null){
    				prevalidate = "";
    			}
    			String closewindow = btnDS.getString(i, "is_closewindow");
    			String isvisible = btnDS.getString(i, "isvisible");
    			// A missing visibility value counts as "0", which places the button in the hidden
    			// list below.
    			if(isvisible==null || "".equals(isvisible)){
    				isvisible = "0";
    			}
    			String desktopadjustjsp=btnDS.getString(i, "desktopadjustjsp");
    			String desktopadjustjs=btnDS.getString(i, "desktopadjustjs");
    			// A button goes into the JS map only when both adjustment values are non-empty.
    			// The map is keyed by btn_name, so a duplicate name keeps the last row's entry.
    			if(desktopadjustjsp != null && !"".equals(desktopadjustjsp) &&  desktopadjustjs != null && !"".equals(desktopadjustjs)){
    				DataObject djo=new DataObject();
    				djo.put("desktopadjustjsp", desktopadjustjsp);
    				djo.put("desktopadjustjs", desktopadjustjs);
    				btnWithJSMap.put(name, djo);
    			}
    			
    			DataObject bo = new DataObject();
    			bo.put("name", name);
    			bo.put("label", label);
    			bo.put("bpmethod", bpmethod);    			
    			bo.put("tosubmit",tosubmit);
    			bo.put("checkPreSubmit",prevalidate);
    			bo.put("closewindow", closewindow);
    			bo.put("isvisible", isvisible);
    			bo.put("desktopadjustjsp", desktopadjustjsp);
    			bo.put("desktopadjustjs", desktopadjustjs);
    			String iconid = btnDS.getString(i, "iconid");
    			// Visibility is checked first: a hidden button is never put in the icon list, even
    			// if it has an iconid, and its DataObject gets no "iconid" entry.
    			if("0".equals(isvisible)){
    				pHiddenButtonsList.add(bo);//不可见按钮
    			}else{
        			if(iconid!=null && !iconid.equals("")){
        				bo.put("iconid", iconid);
        				pButtonsPicList.add(bo);
        			}
        			else{
        				pButtonsList.add(bo);
        			}
    			}
    		}
    	}
		
		// The locally built collections are stored only after the loop. The local btnWithJSMap
		// shadows the field until this assignment.
		this.pButtons = pButtonsList;
		this.pButtonsPic = pButtonsPicList;
		this.pHiddenButtons = pHiddenButtonsList;
		this.btnWithJSMap=btnWithJSMap;
		this.flowpathList = flowpathList;
		
		/** 读取附加属性信息 */
		
		sql.setSql("select t.fjsx, t.fjsxz " +
         				 " from bpzone.task_fjsx t " +
         				 " where t.tpid=? ");              
		sql.setString(1, tpid);
		DataStore fjsxDS = sql.executeQuery();
		// The map is always created, so it is empty rather than null when no rows exist. A
		// repeated fjsx key keeps the value from the later row.
		fjsxMap = new HashMap<>();
    	if(fjsxDS!=null && fjsxDS.rowCount()>0){
    		 for(int i=0; i<fjsxDS.rowCount(); i++){
					String fjsx = fjsxDS.getString(i, "fjsx");					 
					String fjsxz = fjsxDS.getString(i, "fjsxz");					
        			fjsxMap.put(fjsx, fjsxz);					 
        		}
    	}
    	
    	// Runs only when all three watchdog settings were present; the path values keep the order
    	// the query returns them in.
    	if(isHaveWatchdog){
			tpWatchdogPathkey=new ArrayList<String>();
			StringBuffer strBuf = new StringBuffer();
			strBuf.append(" select t.path_value ");
			strBuf.append(" from bpzone.pathkey t ");
			strBuf.append(" where t.tpid=? ");
			sql.setSql(strBuf.toString());
			sql.setString(1, tpid);
			DataStore othereq_ds = sql.executeQuery();
			if(othereq_ds!=null && othereq_ds.rowCount()>0){
				for(int j = 0;j<othereq_ds.rowCount();j++){
					tpWatchdogPathkey.add(othereq_ds.getString(j, "path_value"));
				}
			}
		}    	
    }
    
    /**
     * Builds a fresh bean by running every query in the constructor, with no cache involved.
     */
    public static TDBean createNewTDBean(String tpid) throws AppException{
    	return new TDBean(tpid);
    }
    
    /**
     * Delegates to BeanCacheUtil instead of querying directly. Use createNewTDBean when a freshly
     * loaded definition is needed.
     */
    public static final TDBean createTDBean(String tpid) throws AppException{
    	TDBean tdBean = BeanCacheUtil.getTDBean(tpid);
    	return tdBean;
    }
    
    //== Getter方法 ==//	
    
	public String getAdid() {
		return adid;
	}

	public String getAppid() {
		return appid;
	}

	public String getAtoFullName() {
		return atoFullName;
	}

	/**
	 * Returns the map built in the constructor itself, so callers share the same instance with
	 * this bean.
	 */
	public Map<String, DataObject> getBtnWithJSMap() {
		return btnWithJSMap;
	}
	
	public boolean getCloseBtnVisible() {
		return close_btn_visible;
	}
	
	public String getDptdid() {
		return dptdid;
	}

	public String getDptdlabel() {
		return dptdlabel;
	}

	public String getExclusivedp() {
		return exclusivedp;
	}

	public Map<String,String> getFjsxMap() {
		return fjsxMap;
	}

	public List<String> getFlowpathList() {
		return flowpathList;
	}

	public boolean getIsHaveWatchdog() {
		return isHaveWatchdog;
	}

	public String getIsTodoDrive() {
		return isTodoDrive;
	}

	public String getPdid() {
		return pdid;
	}

	public String getTaskOperation() {
		return taskOperation;
	}

	public String getTasktype() {
		return tasktype;
	}

	public String getTdid() {
		return tdid;
	}

	public String getTdlabel() {
		return tdlabel;
	}

	public String getTodoabstractmodel() {
		return todoabstractmodel;
	}

	public String getTpWatchdogAppid() {
		return tpWatchdogAppid;
	}

	public String getTpWatchdogClass() {
		return tpWatchdogClass;
	}

	public String getTpWatchdogMethod() {
		return tpWatchdogMethod;
	}
	
	/**
	 * Returns null when the task has no complete watchdog configuration, so check
	 * getIsHaveWatchdog first.
	 */
	public List<String> getTpWatchdogPathkey() {
		return tpWatchdogPathkey;
	}

	public String getTpid() {
		return tpid;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public List<DataObject> getpButtons() {
		return pButtons;
	}

	public List<DataObject> getpButtonsPic() {
		return pButtonsPic;
	}

	public List<DataObject> getpHiddenButtons() {
		return pHiddenButtons;
	}

	public boolean isAutodpclaim() {
		return autodpclaim;
	}

	public boolean isDPExclusived() {
		return isDPExclusived;
	}

	public boolean isZcyztdlc() {
		return zcyztdlc;
	}

}
