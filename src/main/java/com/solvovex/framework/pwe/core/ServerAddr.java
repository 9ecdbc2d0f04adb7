package com.solvovex.framework.pwe.core;

import java.net.InetAddress;

/**
 * The address and port of this server, written to the planned-work run logs.
 */
public abstract class ServerAddr
{
	public static String serverAddr = localAddress();

	public static int serverPort = Integer.getInteger("sef.port", 8080).intValue();

	private static String localAddress()
	{
		try
		{
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (Exception e)
		{
			return "127.0.0.1";
		}
	}
}
