package com.solvovex.apps.process.bean;

import java.io.Serializable;

/**
 * An Activiti identity user: its id and name.
 */
public class ActivitiUserDefine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String userid;

	private String username;

	public String getUserid()
	{
		return userid;
	}

	public void setUserid(String userid)
	{
		this.userid = userid;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}
}
