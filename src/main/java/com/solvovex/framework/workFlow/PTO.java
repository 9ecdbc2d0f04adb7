/*
 * Runs one external trade for a work-table row, using a status flag stored in a table that the
 * subclass configures. doTS reads the row's flag. For a blank or "2" flag it gets a new tsid from
 * the trading service, marks the row "3" and commits, then calls the service. For "3" it calls
 * again with the stored tsid, and for "1" it returns done without any call. callService sends the
 * subclass's request ticket, writes "1" or "2" from the response, runs the matching callback and
 * re-reads the row to check that the callback left the flag alone. init runs at the start of every
 * doTS, and all SQL goes through one shared Sql object.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.util.TaskUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.XMLUtil;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

/**
 * @useage 抽象类PTO，外部交易处理对象.
 */
public abstract class PTO {
    private String       wstableName;     //工作表表名
    private String       eidColumnName;   //eid列名
    private String       tsidColumnName;  //tsid列名
    private String       tradingFlagColumnName;   //对外交易标志列名，1表示交易成功，3表示交易中,2表示交易被拒绝
    private String       tradingServiceName;      //对外交易的服务名
    private String       tradingMethodName;       //对外交易的服务单元名
    /**
     * Held in seconds and multiplied by 1000 when the service is invoked, so the default of 60
     * gives 60000 ms; setWaitTime allows nothing lower.
     */
    private int          waittime = 60;           //调用服务的等待时间（秒）
    /**
     * Overwritten by every doTS call and read later by driveProcessGoPrevious, so it always refers
     * to the most recent doTS on this instance.
     */
    private String       tid;                     //任务id
    public CurrentUser   cuser;
    /**
     * One statement object is reused for every query and update in this class, and subclasses can
     * reach it too; each step resets the SQL text and parameters before it executes.
     */
    protected Sql        sql      = new Sql();
    
    
    private PRBean callService(String tsid,String eid) throws AppException{
        DataObject tac=null;
        // The ticket must be non-null, must hold a "tsid" key, and that tsid must equal the one
        // stored for the row, so a retry under flag "3" resends the same transaction id.
        tac=getTACByEid(eid);
        if(tac==null){
            throw new AppException("调用doTS出错：通过方法getTAC获取的请求票据为空");
        }
        if(!tac.containsKey("tsid")){
            throw new AppException("调用doTs出错：getTAC返回的请求票据必须包含key[tsid]");
        }
        
        if(!tac.getString("tsid").equals(tsid)){
            throw new AppException("调用doTS出错：getTAC中的tsid与数据库中的tsid不一致。");
        }
        
        DataObject para=new DataObject();
        para.put("tsid",tsid);
        para.put("eid",eid);
        // The service receives tsid, eid and the ticket serialized to an XML string under "tac".
        para.put("tac", XMLUtil.DataObjectToXmlString(tac));
        DataObject result=null;
        try{
            // A BusinessException from the service is rethrown wrapped in an AppException.
            result=LocalServiceClient.invokeServiceWithWaitTime(tradingServiceName, tradingMethodName, para,waittime*1000);   
        }catch (BusinessException e) {
            throw new AppException(e);
        }
        
        
        // Only "1" (success) and "2" (refused) are handled; any other tsflag reaches the final
        // throw with the row still at "3", so the next doTS retries with the same tsid.
        String status=result.getString("tsflag");
        if("1".equals(status)){     //交易成功
            // The success update matches on the tsid column, not on eid.
            sql.setSql("update " + wstableName +" set "+ tradingFlagColumnName +"=?  where " +tsidColumnName+ "=? ");
            sql.setString(1, "1");
            sql.setString(2, tsid);
            sql.executeUpdate();
            
            // The callback runs after the flag is already "1", and a null report text becomes "".
            String reportText = callbackWhenTSDone(eid,result);
            if(reportText==null){
                reportText="";
            }
            
            //检测子类方法callbackWhenTSDone中是否对表进行了修改
            sql.setSql("select "+eidColumnName+" from "+wstableName+" where "+eidColumnName+" =? and "+tradingFlagColumnName+"=?");
            // Re-reads the row with eid and flag "1"; if the callback changed the flag or removed
            // the row, no row comes back and the call fails.
            sql.setString(1, eid);
            sql.setString(2, "1");
            DataStore ds=sql.executeQuery();
            if(ds==null || ds.rowCount()==0){
                 throw new  AppException("调用doTS出错：子类方法callbackWhenTSDone不允许修改表["+wstableName+"]中列["+tradingFlagColumnName+"]的值。");
            }
            
            PRBean ret=new PRBean();
            ret.setWorkFlag(PRBean.ALLDONE);
            ret.setReportText(reportText);
            return ret;
            
        }
        else if("2".equals(status)){    //交易拒绝
            
            // A refusal matches on eid, sets the tsid to "" and the flag to "2", so the next doTS
            // takes the new-tsid path.
            sql.setSql("update " + wstableName +" set "+tsidColumnName+"=?, "+ tradingFlagColumnName +"=?  where " +eidColumnName+ "=? ");
            sql.setString(1, "");
            sql.setString(2, "2");
            sql.setString(3, eid);
            sql.executeUpdate();
            
            String reportText= callbackWhenTSRefused(eid,result);
          //检测子类方法callbackWhenTSRefused中是否对表进行了修改
            sql.setSql("select "+eidColumnName+" from "+wstableName+" where "+eidColumnName+" =? and "+tradingFlagColumnName+"=?");
            // Same check as the success branch, this time expecting flag "2" after
            // callbackWhenTSRefused.
            sql.setString(1, eid);
            sql.setString(2, "2");
            DataStore ds=sql.executeQuery();
            if(ds==null || ds.rowCount()==0){
                 throw new  AppException("调用doTS出错：子类方法callbackWhenTSDone不允许修改表["+wstableName+"]中列["+tradingFlagColumnName+"]的值。");
            }
            
            PRBean ret=new PRBean();
            // A refused trade reports NOTHINGDONE; its report text is also normalized to "".
            ret.setWorkFlag(PRBean.NOTHINGDONE);
            if(reportText==null){
                reportText="";
            }
            ret.setReportText(reportText);
            return ret;
        }
        throw new AppException("调用服务名为[" + tradingServiceName + "]，方法名为[" + tradingMethodName + "]的服务失败：返回结果不合法,返回结果只能为1或者2");
    }
    
    /**
     * Calls the fixed method "getTsid" on the configured trading service with an empty DataObject
     * and no custom wait time, then returns the "tsid" string from the result.
     */
    private String getTsid() throws AppException{
        if(tradingServiceName==null || "".equals(tradingServiceName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数tradingServiceName。");
        }
        DataObject tsid=new DataObject();
        DataObject result=null;
        try{
        result=LocalServiceClient.invokeService(tradingServiceName, "getTsid", tsid);
        }catch (BusinessException e) {
            throw new AppException(e);
        }
        
        return result.getString("tsid");
    }
    
    public PRBean doTS(DataObject para) throws AppException{
        
        //校验子类初始化的所有属性是否为空
        init();
        // These checks come after init, so they test whatever init has just set through
        // setPTOColumns and setTradingSevice.
        if(wstableName==null || "".equals(wstableName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数wstableName。");
        }
        if(eidColumnName==null || "".equals(eidColumnName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数eidColumnName。");
        }
        if(tsidColumnName==null || "".equals(tsidColumnName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数tsidColumnName。");
        }
        if(tradingFlagColumnName==null || "".equals(tradingFlagColumnName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数tradingFlagColumnName。");
        }
        if(tradingServiceName==null || "".equals(tradingServiceName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数tradingServiceName。");
        }
        if(tradingMethodName==null || "".equals(tradingMethodName)){
            throw new AppException("调用doTS出错：未在init方法中初始化参数tradingMethodName。");
        }
        
        // 根据传递的参数调用外部交易处理对象 PTO的步骤为:
        // 1 查询数据表中eid对应记录的对外交易标志列的值：
        //   1）值为1表示交易已完成，直接返回交易完成的PRBean对象。
        //   2）值为3表示交易中，使用已有的tsid调用getTAC（eid）获取请求票据并调用对外交易服务。
        //   3）值为空或2时，通过getTsid获取交易请求的唯一id，将tsid列更新为该值，对外交易标志列更新为3（交易中），提交事务后调用对外交易服务。
        // 2 根据对外交易的结果更新数据表中对外交易标志列的值：交易成功更新为1，交易被拒绝更新为2。
        // 3 调用相应的回调函数，检测回调函数没有修改对外交易标志列后，返回相应的PRBean对象。
        
        String eid= para.getString("eid");
        String tid = para.getString("tid");
        // The tid is stored before it is checked; only a non-empty tid lets the call go on.
        this.tid = tid;
        if(tid==null || "".equals(tid)){
            throw new AppException("调用doTS出错：传入的tid为空，eid为["+eid+"]");
        }
        //检验数据库中eid是否存在，且tsid和对外交易标志列的值是否合法
        sql.setSql("select "+tsidColumnName+" , nvl("+tradingFlagColumnName+", '2') "+tradingFlagColumnName+" from " +wstableName + " where "+eidColumnName+" = ? ");
        // The nvl turns a null flag into '2', so a row that has never traded takes the new-tsid
        // path; the eid must match exactly one row.
        sql.setString(1, eid);
        DataStore ds= sql.executeQuery();
        if(ds==null||ds.rowCount()==0){
            throw new AppException("调用doTs出错：表["+wstableName+"]中不存在"+eidColumnName+"="+eid+"的数据。");
        }
        if(ds.rowCount()>1){
            throw new AppException("调用doTs出错：表["+wstableName+"]中存在多行"+eidColumnName+"="+eid+"的数据。");
        }
        String tradingFlag= ds.getString(0, tradingFlagColumnName);
        String tsid = ds.getString(0,tsidColumnName);
        
        // The commit happens before the service call, so the "3" flag and the new tsid stay saved
        // even if the call fails, and a later doTS resumes through the "3" branch with that tsid.
        if(tradingFlag==null||"".equals(tradingFlag)||"2".equals(tradingFlag)){     //交易状态为空或2时，生成新的tsid，并将对外交易标志更新为“3”
            tsid=getTsid();
            sql.setSql("update "+wstableName+" set "+tradingFlagColumnName+"=?, "+tsidColumnName+"=? where "+eidColumnName+"=? ");
            sql.setString(1, "3");
            sql.setString(2, tsid);
            sql.setString(3, eid);
            sql.executeUpdate();
            TransactionManager.getTransaction().commit();
            return callService(tsid,eid);
        }
        else if(tradingFlag.equals("1")){ //如果交易状态为1直接返回交易结果
            // A finished trade returns ALLDONE with a fixed text and does not call the service or
            // any callback.
            PRBean pb=new PRBean();
            pb.setWorkFlag(PRBean.ALLDONE);
            pb.setReportText("交易完成");
            return pb;
        }
        else if(tradingFlag.equals("3")){ //如果交易状态为3，重新调用交易服务
            return callService(tsid,eid);
        }
        else{
            // Any flag other than blank, "1", "2" or "3" is rejected.
            throw new  AppException("调用doTS出错：表["+wstableName+"]中"+eidColumnName+"="+eid+"的值"+tradingFlagColumnName+"不合法。");
        }
        
    }
    
    protected void driveProcessGoPrevious()throws AppException{
        // Returns quietly when no tid has been recorded or when the task's tdid is not
        // "AUTWithPre"; otherwise it completes the task with the button "btn_goPrevious" as the
        // user "anonymous".
        String tid = this.tid;
        if(tid==null||"".equals(tid)){
            
        	return;
        }
        if(!"AUTWithPre".equals(new TIBean(tid).getTdid())){
        	return ;
        }
        try {
        	CurrentUser user = new CurrentUser();
        	user.setUserid("anonymous");
			// Failures are printed and passed on to the caller as an AppException.
			TaskUtil.completeTask(tid, "btn_goPrevious", user);
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException("调用driveProcessGoPrevious出错：" + e.getMessage());
		}
    }
    protected CurrentUser getCuser() {
        return cuser;
    }
    public void setCuser(CurrentUser cuser) {
        this.cuser = cuser;
    }
    /**
     * @throws AppException 
     * @useage 设置表相关信息
     */
    protected void setPTOColumns(String wstableName,String eidColumnName,String tsidColumnName,String tradingFlagColumnName ) throws AppException{
        
        // All four names must be non-empty, and each check runs before any field is assigned, so a
        // failing call leaves the earlier values unchanged.
        if(wstableName==null || "".equals(wstableName)){
            throw new AppException("调用setPTOColumns出错：wstableName不能为空。");
        }
        if(eidColumnName==null || "".equals(eidColumnName)){
            throw new AppException("调用setPTOColumns出错：eidColumnName不能为空。");
        }
        if(tsidColumnName==null || "".equals(tsidColumnName)){
            throw new AppException("调用setPTOColumns出错：tsidColumnName不能为空。");
        }
        if(tradingFlagColumnName==null || "".equals(tradingFlagColumnName)){
            throw new AppException("调用setPTOColumns出错：tradingFlagColumnName不能为空。");
        }
        
        this.wstableName=wstableName;
        this.eidColumnName=eidColumnName;
        this.tsidColumnName=tsidColumnName;
        this.tradingFlagColumnName=tradingFlagColumnName;
    }
    /**
     * @useage 设置对外服务的名称
     */
    protected void setTradingSevice(String tradingServiceName,String tradingMethodName) throws AppException{
        // Both names must be non-empty before either field is assigned; tradingMethodName is used
        // for the trade call, while getTsid always calls "getTsid".
        if(tradingServiceName==null || "".equals(tradingServiceName)){
            throw new AppException("调用setTradingSevice出错：tradingServiceName不能为空。");
        }
        
        if(tradingMethodName==null || "".equals(tradingMethodName)){
            throw new AppException("调用setTradingSevice出错：tradingMethodName不能为空。");
        }
        this.tradingServiceName=tradingServiceName;
        this.tradingMethodName=tradingMethodName;
    }
    
    /**
     * 调用服务等待的时间
     *
     * @param waittime
     *          等待时间（秒），最小值为60
     * @throws AppException
     *          异常
     */
    protected void setWaitTime(int waittime)throws  AppException{
        // For example, 30 is rejected and 120 is stored, which later becomes a 120000 ms service
        // wait.
        if(waittime<60){
            throw new AppException("调用setWaitTime出错：服务超时时间最小值为60秒。");
        }
        this.waittime=waittime;
    }
    
    /**
     * @useage 子类必须实现的抽象方法，用于设置PTO对象的各个属性值
     * 可调用方法:setPTOColumns(String wstableName,String eidColumnName,String tsidColumnName,String tradingFlagColumnName)
     *           setTradingSevice(String tradingServiceName,String tradingMethodName)
     */
    protected abstract void init() throws AppException;
    /**
     * @useage 发送请求的票据报文
     */
    protected abstract DataObject getTACByEid(String eid) throws AppException;   
    /**
     * @useage 交易完成后的回调
     * @return 返回报告文本
     */
    protected abstract String callbackWhenTSDone(String eid,DataObject tacResponse) throws AppException;
    /**
     * @useage 交易被拒绝的回调
     * @return 返回报告文本
     */
    protected abstract String callbackWhenTSRefused(String eid,DataObject tacResponse) throws AppException;
}
