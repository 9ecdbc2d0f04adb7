// Stand-in for the publish client of the message bus (publish/subscribe service, not part of this
// tree and not served by any registry). It records each published message in memory, in order,
// where the host or a test reads what was sent; nothing leaves the machine.
package com.solvovex.apps.dwpublish.publisher;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.List;

public class PLHClient
{
	private static final List<DataObject> published = new ArrayList<DataObject>();

	public static void publishNews(String appId, String subject, String method, DataObject news) throws AppException
	{
		if (news == null)
		{
			throw new AppException("发布的消息为空");
		}
		DataObject record = new DataObject(news);
		record.put("_appid", appId);
		record.put("_subject", subject);
		record.put("_method", method);
		synchronized (published)
		{
			published.add(record);
		}
	}

	/** The messages published so far. */
	public static List<DataObject> getPublished()
	{
		synchronized (published)
		{
			return new ArrayList<DataObject>(published);
		}
	}
}
