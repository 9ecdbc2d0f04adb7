/*
 * Decides which way a TAP process should go after its transaction service runs, as a method that
 * takes and returns a DataObject. TIOExecutionWatchdog resolves the transaction-service id (tsid)
 * of a process instance, reads that service's tsflag and maps the flag to a pathkey: "next",
 * "abort", or an empty string meaning the result is still pending. All queries go through the sql
 * helper inherited from WSO and reuse one buffer. The two overridden data hooks return null.
 */
package com.solvovex.apps.process.component.tap;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.WSO;

public class TAPWSO extends WSO
{
    @Override
    public DataObject getProcessVarFromWS(DataObject param) throws Exception
    {
         return null;
    }

    /**
     * Expects piid in param. A missing tsid, a missing service row or an unknown flag ends in an
     * AppException rather than a pathkey.
     */
    public DataObject TIOExecutionWatchdog(DataObject param) throws Exception
    {
        String piid=param.getString("piid");
        StringBuffer buf=new StringBuffer();
        buf.setLength(0);
        buf.append(" select t.tsid from dwlesb.tapregister t where t.tappiid=? ");
        sql.setSql(buf.toString());
        sql.setString(1,piid);
        DataStore dsTsid=sql.executeQuery();

        String thisActivityTsid=null;
        // The tapregister row for the process takes precedence; the _process_tsid runtime variable
        // is read only when no such row exists.
        if(dsTsid!=null && dsTsid.rowCount()>0){
            thisActivityTsid=dsTsid.getString(0,"tsid");
        }else{
             buf.setLength(0);
            buf.append("select t.text_ from activiti.act_ru_variable t   ");//流程变量tsid
            buf.append("where t.proc_inst_id_=?  ");
            buf.append("      and t.name_='_process_tsid' ");
            sql.setSql(buf.toString());
            sql.setString(1,piid);
            DataStore ds_tsid=sql.executeQuery();
            if(ds_tsid==null || ds_tsid.rowCount()==0){
                throw new AppException("TAP执行watchdog时出错：piid为["+piid+"]的流程未找到流程变量tsid。");
            }

            thisActivityTsid=ds_tsid.getString(0,"text_");
        }

        DataObject ret=new DataObject();
        // Guards both sources, since either one may yield a null or empty value.
        if(thisActivityTsid==null || "".equals(thisActivityTsid))
            throw new AppException("TAP执行watchdog时出错：piid为["+piid+"]的流程未找到tsid。");


        buf.setLength(0);
        buf.append(" select t.tsflag  ");   //交易服务标志
        buf.append(" from dwlesb.tradingcredential t ");
        buf.append(" where t.tsid=? ");
        sql.setSql(buf.toString());
        sql.setString(1,thisActivityTsid);
        DataStore ds=sql.executeQuery();
        if(ds==null || ds.rowCount()==0){
            throw new AppException("TAP执行watchdog时出错：piid为["+piid+"]的流程对应的交易服务["+thisActivityTsid+"]不存在。");
        }
        String tsflag=ds.getString(0,"tsflag");
        // Flag "1" checks tapregister again, so a tsid that came from the process variable, with
        // still no registration row, yields "abort" even though the service finished. Any flag
        // other than 1, 2 or 3, null included, throws.
        if("1".equals(tsflag))
        {
            //已经执行完毕
            buf.setLength(0);
            buf.append(" select t.tsid from dwlesb.tapregister t where t.tappiid=? ");
            sql.setSql(buf.toString());
            sql.setString(1,piid);
            DataStore tsds=sql.executeQuery();
            if(tsds!=null && tsds.rowCount()>0){
                ret.put("pathkey","next");//正常流转
            }else{
                ret.put("pathkey","abort");//异常
            }
        }else if("2".equals(tsflag)){
            //执行失败
            ret.put("pathkey","abort");
        }else if("3".equals(tsflag)){
            //未执行完毕
            ret.put("pathkey","");
        }else{
            throw new AppException("TAP执行watchdog时出错：tsid为["+thisActivityTsid+"]的交易服务tsflag不合法，当前tsflag为["+tsflag+"]。");
        }

        return ret;
    }

    @Override
    public DataObject getWSData(DataObject param) throws Exception
    {
         return null;
    }
}
