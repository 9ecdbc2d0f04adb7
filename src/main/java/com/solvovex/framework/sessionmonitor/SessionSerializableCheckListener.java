/*
 * Tests whether session attribute values survive a Java serialization round trip, on every
 * attribute event and on session creation and destruction. Each event goes to chekcObject, which
 * checks the whole value and, only when that fails, descends into Map values and List items to
 * narrow down the failing part. Failures are appended as text lines to an error file. Nothing is
 * thrown back to the container, and the event methods discard the returned messages.
 */
package com.solvovex.framework.sessionmonitor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SessionSerializableCheckListener implements HttpSessionListener,
		HttpSessionAttributeListener
{
	/**
	 * Synchronized because every call writes and reads the same file name, which concurrent events
	 * would otherwise overwrite; returns "" on success, else the exception text.
	 */
	private synchronized String check(String eventType,String key, Object value)
	{
		if (key == null || value==null)
			return "";
		String errorMsg = "";
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try
		{
			fos = new FileOutputStream("session.serializable.check");
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(value);
			oos.flush();
			oos.close();
			fis = new FileInputStream("session.serializable.check");
			ObjectInputStream ois = new ObjectInputStream(fis);
			ois.readObject();
			ois.close();
		}
		catch (Exception e)
		{
			errorMsg = e.toString();
			error("【"+eventType+"】:SESSION中key为【" + key + "】的对象【" + value.getClass().getName()
					+ "】不能序列化!");
		}
		finally
		{
			if (fos != null)
				try { fos.close(); } catch (IOException e) { }
			if (fis != null)
				try { fis.close(); } catch (IOException e) { }
		}
		
		return errorMsg;
	}

	private String chekcObject(String eventType,String key, Object value)
	{
		if (key == null || value == null)
			return "";
		    String errorMsg = "";
		    errorMsg = check(eventType,key, value);
		    if(errorMsg.equals(""))
		    	return "";
		
		// Example: key cart holding a Map whose entry a fails logs cart, then recurses and logs
		// "cart,a"; entries that pass stop at their own check.
		if (value instanceof Map)
		{
			Map attrMap = (Map) value;
			Set keysInMap = attrMap.keySet();
			Iterator ite = keysInMap.iterator();
			while (ite.hasNext())
			{
				// Map keys of any type are used in the key path via their string form.
				Object k = ite.next();
				Object pojo = attrMap.get(k);
				errorMsg = chekcObject(eventType,key + "," + k, pojo);
			}
		}
		else if (value instanceof java.util.List)
		{
			List attrList = (List) value;
			for (int i = 0; i < attrList.size(); i++)
			{
				Object item = attrList.get(i);
				// Items are tagged by class, not index, so paths read like "cart,class Foo"; the
				// message returned comes from the last item checked.
				errorMsg = chekcObject(eventType,key + "," + (item == null ? null : item.getClass()), item);
			}

		}
		return errorMsg;
	}
	private void error(String msg) 
	{
		// Appends one CRLF-terminated line in the platform default charset; I/O failures are only
		// printed, so logging never breaks a session event.
		msg = msg+"\r\n"; 
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream("d:/checkfile.error",true);
			out.write(msg.getBytes());
			out.flush();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if(out!=null)
			try
			{
				out.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	public void attributeAdded(HttpSessionBindingEvent evt)
	{
		String key = evt.getName();
		chekcObject("SESSION_ATTR_ADDED",key, evt.getValue());
	}

	public void attributeRemoved(HttpSessionBindingEvent evt)
	{
		String key = evt.getName();
		chekcObject("SESSION_ATTR_REMOVED",key, evt.getValue());
	}

	/**
	 * On replacement the event carries the old value, so the outgoing object is the one checked.
	 */
	public void attributeReplaced(HttpSessionBindingEvent evt)
	{
		String key = evt.getName();
		chekcObject("SESSION_ATTR_REPLACED",key, evt.getValue());
	}

	public void sessionCreated(HttpSessionEvent evt)
	{
		HttpSession session = evt.getSession();
		Enumeration enu = session.getAttributeNames();
		while(enu.hasMoreElements())
		{
			String key = (String)enu.nextElement();
			chekcObject("SESSION_CREATED",key,session.getAttribute(key));
		}
	}

	public void sessionDestroyed(HttpSessionEvent evt)
	{
		HttpSession session = evt.getSession();
		Enumeration enu = session.getAttributeNames();
		while(enu.hasMoreElements())
		{
			String key = (String)enu.nextElement();
			chekcObject("SESSION_DESTROYED",key,session.getAttribute(key));
		}
		
	}
	
}
