package com.solvovex.framework.systemmonitor;

/**
 * The time window in which new threads of a client are SQL-traced.
 */
public class TraceClientRegistBean
{
	private long beginTime;

	private long endTime;

	public long getBeginTime()
	{
		return beginTime;
	}

	public void setBeginTime(long beginTime)
	{
		this.beginTime = beginTime;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}
}
