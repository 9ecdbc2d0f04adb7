/*
 * Exposes the three DUKeySBPO operations as request handlers: each passes the request's DataObject
 * to the business method of the same name through doMethod and writes one field of its result
 * straight to the response as text.
 */
package com.solvovex.framework.dukey;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class DUKeySController extends BizDispatchControler{
    /**
     * 验证dukey合法性
     * @param request 请求
     * @param response 响应
     * @param dataObject 输入参数
     * @throws Exception 异常
     */
    public ModelAndView assertDUKeyValid(HttpServletRequest request,HttpServletResponse response,DataObject dataObject)throws Exception {
        // The method name goes in as a string, so renaming assertDUKeyValid in DUKeySBPO breaks
        // this call without a compile error; the body written is "t" or "f".
        ActionUtil.writeMessageToResponse(response,newBPO(DUKeySBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "assertDUKeyValid", dataObject, null).getString("rv"));
        // Returning null leaves no view to render; the written text is the whole reply.
        return null;
    }

    /**
     * 获取挑战数
     * @param request 请求
     * @param response 响应
     * @param dataObject 输入参数
     * @throws Exception 异常
     */
    public ModelAndView getChallengeNumber(HttpServletRequest request,HttpServletResponse response,DataObject dataObject)throws Exception {
        // Writes the Base64 challenge; its session entry is what a later assertDUKeyValid call
        // consumes, so both requests must share one session.
        ActionUtil.writeMessageToResponse(response,newBPO(DUKeySBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getChallengeNumber", dataObject, null).getString("challengeNumber"));
        return null;
    }

    public ModelAndView getDUKeySize(HttpServletRequest request,HttpServletResponse response,DataObject dataObject)throws Exception {
        // Writes the filesize string; a missing or unknown dukeyid surfaces as BusinessException
        // raised in DUKeySBPO.
        ActionUtil.writeMessageToResponse(response,newBPO(DUKeySBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getDUKeySize", dataObject, null).getString("filesize"));
        return null;
    }
}
