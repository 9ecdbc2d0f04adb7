/*
 * Process-wide queue of ErrorMessage records, observed by a DBWriterObservor. Each saveLog adds a
 * message, marks the object changed and notifies. The observer then runs on the calling thread and
 * drains the queue; only the database inserts happen on the observer's worker thread.
 */
package com.solvovex.framework.log;

import java.util.Date;
import java.util.Observable;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogWriter4DB extends Observable
{

	private static LogWriter4DB WRITER;

	private ConcurrentLinkedQueue<ErrorMessage> queue = null;

	private DBWriterObservor observor = null;

	public LogWriter4DB()
	{
		this.queue = new ConcurrentLinkedQueue<ErrorMessage>();
		observor = new DBWriterObservor();
		this.addObserver(observor);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized LogWriter4DB getWriter()
	{
		if (WRITER == null)
		{
			WRITER = new LogWriter4DB();
		}
		return WRITER;
	}

	public static void saveLog(ErrorMessage message)
	{
		getWriter().queue.add(message);
		// Without setChanged, notifyObservers would not call the observer.
		getWriter().setChanged();
		getWriter().notifyObservers();
	}

	public ConcurrentLinkedQueue<ErrorMessage> getQueue()
	{
		return this.queue;
	}

	public static void saveLog(String requri, String requestPara, String errorMsg, String errorStack,
			Date createTime)
	{
		ErrorMessage message = new ErrorMessage(requri, requestPara, errorMsg, errorStack, createTime);
		getWriter().queue.add(message);
		getWriter().setChanged();
		getWriter().notifyObservers();
	}
}
