package com.solvovex.framework;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * HTTP calls to the web application started by WebAppServer, keeping its session cookie.
 */
public class WebClient
{
	private final String base;

	private String cookie;

	public int status;

	public String contentEncoding;

	public String body;

	/** The address (below /sef/) of the page shown. */
	public String page;

	public WebClient()
	{
		this(null);
	}

	/** A client of another server at the given base URL (ending in "/"); without one, of WebAppServer's. */
	public WebClient(String base)
	{
		this.base = base;
	}

	/** GET or POST (when form is not null) of a path below /sef/; the body is read in the charset it declares, else the one given. */
	public WebClient call(String path, String form, String charset) throws Exception
	{
		page = path;
		HttpURLConnection c = (HttpURLConnection) new URL((base == null ? WebAppServer.url() : base) + path).openConnection();
		c.setRequestProperty("Accept-Encoding", "gzip");
		if (cookie != null)
		{
			c.setRequestProperty("Cookie", cookie);
		}
		if (form != null)
		{
			c.setDoOutput(true);
			// as a page's form posts it: UTF-8, naming no charset
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream())
			{
				out.write(form.getBytes("UTF-8"));
			}
		}
		status = c.getResponseCode();
		String setCookie = c.getHeaderField("Set-Cookie");
		if (setCookie != null)
		{
			cookie = setCookie.split(";")[0];
		}
		contentEncoding = c.getContentEncoding();
		InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
		if (in != null && "gzip".equals(contentEncoding))
		{
			in = new GZIPInputStream(in);
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (in != null)
		{
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0)
			{
				buf.write(b, 0, n);
			}
			in.close();
		}
		String type = c.getContentType();
		int declared = type == null ? -1 : type.toLowerCase().indexOf("charset=");
		body = new String(buf.toByteArray(), declared < 0 ? charset : type.substring(declared + 8).trim());
		return this;
	}

	/** Logs admin on through single sign-on; returns the user-session key to pass as __usersession_uuid. */
	public String logon() throws Exception
	{
		String ticket = call("appEntry.do?method=getSlaveLoginSSOTicketWithUser&appid=SEF&userId=admin&passWord=admin123", null, "UTF-8").body.trim();
		call("sso.do?fromsso=1&ssoticket=" + ticket, null, "UTF-8");
		Matcher m = Pattern.compile("var uuid = \"(\\w+)\"").matcher(body);
		m.find();
		return m.group(1);
	}

	public static String enc(String s) throws Exception
	{
		return URLEncoder.encode(s, "UTF-8");
	}

	/** The address (below /sef/) of the shown page's link whose text is text, resolved as a browser does (the page's base first). */
	public String link(String text) throws Exception
	{
		Matcher a = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "</a>").matcher(body);
		if (!a.find())
		{
			throw new AssertionError("no link " + text + " on " + body);
		}
		Matcher base = Pattern.compile("<base href=\"([^\"]*)\"").matcher(body);
		URI root = URI.create(this.base == null ? WebAppServer.url() : this.base);
		URI from = root.resolve(base.find() ? base.group(1) : page);
		return root.relativize(from.resolve(a.group(1).replace("&amp;", "&"))).toString();
	}
}
