/*
 * Serializable record of one request error: URI, parameters, message, stack text and time. The
 * constructor sets all five fields, and each field has a plain getter and setter.
 */
package com.solvovex.framework.log;

import java.io.Serializable;
import java.util.Date;

public class ErrorMessage implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after recompilation, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String reqUri;
	private String reqPara;
	private String errorMsg;
	private String errorStack;
	/**
	 * The Date is stored and returned as the same object, so changing it outside also changes this
	 * record.
	 */
	private Date createTime;

	public ErrorMessage(String reqUri, String reqPara, String errorMsg, String errorStack, Date createTime)
	{

		this.reqUri = reqUri;
		this.reqPara = reqPara;
		this.errorMsg = errorMsg;
		this.errorStack = errorStack;
		this.createTime = createTime;
	}

	public Date getCreateTime()
	{
		return createTime;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public String getErrorStack()
	{
		return errorStack;
	}

	public String getReqPara()
	{
		return reqPara;
	}

	public String getReqUri()
	{
		return reqUri;
	}

	public void setCreateTime(Date createTime)
	{
		this.createTime = createTime;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public void setErrorStack(String errorStack)
	{
		this.errorStack = errorStack;
	}

	public void setReqPara(String reqPara)
	{
		this.reqPara = reqPara;
	}

	public void setReqUri(String reqUri)
	{
		this.reqUri = reqUri;
	}

}
