/*
 * Checks an iPay order's payment result for a workflow task and copies it into the task's process
 * variables. autoExcuteMethod looks up the task in ti_view, reads the CalleeFruit and the
 * _process_calleeseed variable by eid, and requires both to carry the same non-empty dsforderid.
 * It then loads the matching ws_ipay_order row for this application's APPID, requires its jfje to
 * equal the seed's, and branches on paystate. States 2 and 3 end in an ALLDONE result after
 * paystate, jfdzsj and orderid are written back as variables; any other state, and every failed
 * check, throws.
 */
package com.solvovex.apps.process.component.iPay.publicUT.analysisIPayFruit;

import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;

/**
 * 职责：根据流程变量中CalleeFruit与_process_calleeseed的dsforderid查询ws_ipay_order中的订单，并判断订单支付状态
 */

public class AnalysisIPayFruitATO extends ATO {
    /**
     * The method returns a PRBean only on paystate 2 or 3. Missing task data in ti_view raises
     * BusinessException; bad variables or order data raise AppException.
     */
    @Override
    protected PRBean autoExcuteMethod(String tid, CurrentUser currentUser)
            throws AppException, BusinessException {

        Sql sql = new Sql();
        sql.setSql(" select eid,piid,tpid from bpzone.ti_view t where t.tid=? ");
        sql.setString(1,tid);
        DataStore tiDs = sql.executeQuery();
        if(tiDs == null || tiDs.rowCount() ==0){
            throw new BusinessException("执行AnalysisIPayFruitATO时出错：任务号" + tid + "在ti_view中不存在，请联系开发法人员！");
        }
        // Only row 0 is read, and eid keys every later variable read and write.
        String tpid = tiDs.getString(0,"tpid");
        String piid = tiDs.getString(0,"piid");
        String eid = tiDs.getString(0,"eid");
        if(tpid == null || tpid.equals("")){
            throw new BusinessException("执行AnalysisIPayFruitATO时出错：任务号" + tid + "的tpid为空，请联系开发法人员！");
        }
        if(piid == null || piid.equals("")){
            throw new BusinessException("执行AnalysisIPayFruitATO时出错：任务号" + tid + "的piid为空，请联系开发法人员！");
        }

        DataObject calleeFruitDo = ProcessUtil.getCalleeFruitByEid(eid);
        if(calleeFruitDo == null){
            throw new AppException("执行AnalysisIPayFruitATO时出错：流程变量中CalleeFruit为空。");
        }
        String fruit_dsforderid = calleeFruitDo.getString("dsforderid");
        // Null and the empty string are rejected here. The equality check against the seed below needs
        // fruit_dsforderid to be non-null.
        if(fruit_dsforderid == null || "".equals(fruit_dsforderid)){
            throw new AppException("执行AnalysisIPayFruitATO时出错：Fruit中dsforderid为空。");
        }

        // The seed is fetched as a plain Object and cast below, so a value of another type fails
        // with ClassCastException.
        Object process_callseed = ProcessUtil.getEVarByEid(eid,"_process_calleeseed");
        if(process_callseed == null){
            throw new AppException("执行AnalysisIPayFruitATO时出错：流程变量中_process_calleeseed为空。");
        }

        DataObject seed =(DataObject)process_callseed;
        // The seed amount is held until the order row is loaded, then compared as an exact
        // integer.
        int seed_jfje = seed.getInt("jfje");
        String seed_dsforderid = seed.getString("dsforderid");

        if(seed_dsforderid==null || "".equals(seed_dsforderid)){
            throw new AppException("执行AnalysisIPayFruitATO时出错：Seed中dsforderid为空。");
        }

        // This ties the fruit to the order the process asked for. A seed id A1 with a fruit id A2
        // stops here, before any order query runs.
        if(!fruit_dsforderid.equals(seed_dsforderid)){
            throw new AppException("执行AnalysisIPayFruitATO时出错：Seed中dsforderid与Fruit中dsforderid不一致，" +
                    "Seed中dsforderid为[" + seed_dsforderid + "]，Fruit中dsforderid为[" + fruit_dsforderid + "]。");
        }

        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.setLength(0);
        sqlBuf.append("select t.paystate, jfdzsj, orderid, jfje ")
                .append("from bpzone.ws_ipay_order t  ")
                .append("where t.dsforderid=? and t.appid=?  ");
        // The query goes through the inherited sql field. It matches on dsforderid plus the
        // application id, so a row with the same dsforderid under another appid is not picked up,
        // and only the first match is used.
        this.sql.setSql(sqlBuf.toString());
        this.sql.setString(1, fruit_dsforderid);
        this.sql.setString(2, BusinessNames.APPID);
        DataStore orderDs = this.sql.executeQuery();
        if (orderDs == null || orderDs.rowCount() == 0) {
            throw new AppException("执行AnalysisIPayFruitATO时出错：不存在dsforderid为[" + fruit_dsforderid +"]，appid为[" + BusinessNames.APPID + "]的订单信息。");
        }

        int orderJfje = orderDs.getInt(0,"jfje");
        // A mismatch such as seed 100 against stored 90 throws, even when the order is otherwise
        // paid.
        if(seed_jfje != orderJfje){
            throw new AppException("执行AnalysisIPayFruitATO时出错：Seed中jfje与数据库中jfje不一致，" +
                    "Seed中jfje为[" + seed_jfje + "]，数据库中jfje为[" + orderJfje + "]。");
        }

        String payState = orderDs.getString(0,"paystate");
        if (payState == null || "".equals(payState)) {
            throw new AppException("执行AnalysisIPayFruitATO时出错：dsforderid为[" + fruit_dsforderid + "]，appid为[" + BusinessNames.APPID +"]的订单的支付状态为空。");
        }
        // State 2 needs both a credit time and an order id before anything is written, so a partly
        // filled row leaves the variables untouched.
        if ("2".equals(payState)) {
            String jfdzsj = orderDs.getString(0,"jfdzsj");
            if(jfdzsj == null || jfdzsj.equals("")){
                throw new AppException("执行AnalysisIPayFruitATO时出错：支付成功，但是支付到账时间为空");
            }
            String orderid = orderDs.getString(0,"orderid");
            if(orderid == null || orderid.equals("")){
                throw new AppException("执行AnalysisIPayFruitATO时出错：支付成功，但是订单ID为空");
            }
            // The order data leaves this step only through these variables; the returned PRBean
            // carries just the flag and report text.
            ProcessUtil.setEVarByEid(eid,"paystate",payState);
            ProcessUtil.setEVarByEid(eid,"jfdzsj",jfdzsj);
            ProcessUtil.setEVarByEid(eid,"orderid",orderid);
            PRBean prBean = new PRBean();
            prBean.setWorkFlag(PRBean.ALLDONE);
            prBean.setReportText("执行AnalysisIPayFruitATO成功");
            return prBean;
        }else if("3".equals(payState)) {
            String orderid = orderDs.getString(0, "orderid");
            if (orderid == null || orderid.equals("")) {
                throw new AppException("执行AnalysisIPayFruitATO时出错：支付失败，但是订单ID为空");
            }
            ProcessUtil.setEVarByEid(eid, "paystate", payState);
            // State 3 needs only an order id. jfdzsj is set to the empty string, so any earlier
            // value under that name is replaced.
            ProcessUtil.setEVarByEid(eid, "jfdzsj", "");
            ProcessUtil.setEVarByEid(eid, "orderid", orderid);
            PRBean prBean = new PRBean();
            prBean.setWorkFlag(PRBean.ALLDONE);
            prBean.setReportText("执行AnalysisIPayFruitATO成功");
            return prBean;
        }else{
            throw new AppException("执行AnalysisIPayFruitATO时出错：dsforderid为[" + fruit_dsforderid +"]，appid为[" + BusinessNames.APPID + "]的订单的支付状态不合法" + "，" +
                    "当前支付状态为[" + payState + "]，合法支付状态为2或3。");
        }
    }

}
