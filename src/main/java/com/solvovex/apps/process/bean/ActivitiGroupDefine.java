package com.solvovex.apps.process.bean;

import java.io.Serializable;

/**
 * An Activiti identity group: its id and name.
 */
public class ActivitiGroupDefine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String groupid;

	private String groupname;

	public String getGroupid()
	{
		return groupid;
	}

	public void setGroupid(String groupid)
	{
		this.groupid = groupid;
	}

	public String getGroupname()
	{
		return groupname;
	}

	public void setGroupname(String groupname)
	{
		this.groupname = groupname;
	}
}
