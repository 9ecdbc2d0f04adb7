package com.solvovex.framework.plugin;

/**
 * The plug-in of the framework's message files; its class loader finds them on the class path.
 */
public class MessagePlugIn
{
}
