/*
 * Base class for workflow service objects. Subclasses supply the data methods, and doSTMMethod
 * runs a named subclass method by reflection inside a transaction picked from paraWsinfo's
 * "dbName". Helpers throw business exceptions, build PRBean reports with a checked work flag, and
 * create ACO and SACO instances.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.lang.reflect.InvocationTargetException;

/**
 * @useage 抽象类WSO，工作流服务对象.
 */
public abstract class WSO extends AbstractTrancationObject{
    
    /**
     * @useage 获取显示在UI上的姓名标段描述
     */
    public   abstract DataObject getWSData(DataObject paraWsinfo) throws Exception;
    public  abstract DataObject getProcessVarFromWS(DataObject paraWsinfo)throws Exception;
    /**
     * @useage 抛出包含错误码的业务异常
     */
    public void bizException(int typeCode,String message) throws BusinessException{
        throw new BusinessException(typeCode, message);
    }
    /**
     * @useage 抛出业务异常
     */
    public void bizException(String message) throws BusinessException{
        throw new BusinessException(message);
    }
    /*
     * 在事务中通过反射执行名为STMName的方法，最后得到PRBean
     * 事务由paraWsinfo中的dbName确定，出现异常时回滚事务
     */
    public PRBean doSTMMethod(String STMName,DataObject paraWsinfo,CurrentUser cuser) throws Exception {
        PRBean prb = null;
        Transaction transaction = null;
        // Holds what begin returned; this method commits or rolls back only when it is 1, and
        // otherwise leaves the transaction as it is.
        int flag =0;
        setUser(cuser);
        Exception exception = null;
        try{
            if(paraWsinfo.containsKey("dbName")){
                // With a "dbName" key the transaction for that name is used; without it
                // getTransaction is called with null.
                transaction = TransactionManager.getTransaction(paraWsinfo.getString("dbName"));
            }else{
                transaction = TransactionManager.getTransaction(null);
            }
            
            try {
                flag=transaction.begin();
                // getDeclaredMethod finds only methods declared on the runtime class itself that
                // take exactly one DataObject; an inherited method is not found, and the resulting
                // NoSuchMethodException becomes an AppException.
                prb = (PRBean)this.getClass().getDeclaredMethod(STMName, DataObject.class).invoke(this, paraWsinfo);
                if(flag==1){
                    transaction.commitWithoutStart();
                }
            } catch (SecurityException e) {
                throw new AppException(e);
            } catch (NoSuchMethodException e) {
                throw new AppException(e);
            } catch (IllegalArgumentException e) {
                throw new AppException(e);
            } catch (IllegalAccessException e) {
                throw new AppException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the invoked method's exception: BusinessException and AppException are
                // rethrown unchanged, and anything else is wrapped in an AppException.
                Throwable targetException = e.getCause();
                if (targetException instanceof BusinessException) {//如果是业务异常，要传递到上层。
                    throw (BusinessException) targetException;
                } else if (targetException instanceof AppException) {
                    throw (AppException) targetException;
                } else {
                    throw new AppException(targetException);
                }
            }catch (Exception transException){
                // This catches failures that the clauses above do not match, such as an error from
                // the commit; exceptions thrown inside those clauses skip it and go to the outer
                // catch.
                exception = transException ;
            }
            
            if(exception !=null){
                throw exception ;
            }
            return prb ;
            
            
        }catch(Exception e){
            exception = e ;
        }
        
        // Every failure ends here. The transaction is rolled back only if flag is 1, which also
        // covers the case where getTransaction failed and flag is still 0. Then the original
        // exception is rethrown, unless the rollback itself fails and its message replaces it.
        if(exception !=null){
            try{
                if(flag==1){
                    transaction.rollbackWithoutStart();
                }
            }catch(AppException appExcpetion){
                throw new AppException("事务回滚出错！"+appExcpetion.getMessage());
            }
            
            throw exception ;
        }
       
        return prb ;
    }
 
	 /*
     * 创建ACO的方法
     */
    protected <T extends ACO> T newACO(Class<T> acoClass) {
        T aco = null;
        try {
            // Needs an accessible no-argument constructor; instantiation or access failures are
            // printed and null is returned.
            aco = acoClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return aco;
    }
    /**
     * 创建SACO方法
     * 
     */
    protected <T extends SACO> T newSACO(Class<T> acoClass) {
        T saco = null;
        try {
            // Same rules as newACO: failures are printed and null is returned.
            saco = acoClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return saco;
    }
    public PRBean setReport(String workFlag,String reportText) throws AppException {
        // The work flag must be exactly "0" or "1"; for example "2" or null throws before any
        // PRBean is built.
        if(!"0".equals(workFlag) && !"1".equals(workFlag)){
            throw new AppException("PRBean对象的workFlag值只能为0或者1。");
        }
        PRBean ret = new PRBean();
        ret.setWorkFlag(workFlag);
        ret.setReportText(reportText);
        
        return ret ;
    }

    /**
     * 是否可以新建流程，默认返回false
     */
    public boolean canNewProcess(String tdid,String name,String idColname) {return false;}
    /**
     * 环节设置中的拒签理由过滤，默认返回空字符串
     *
     * @param label 理由
     */
    public String getPolabel(String label) {return "";}
}
