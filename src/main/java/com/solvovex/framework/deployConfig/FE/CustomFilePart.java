package com.solvovex.framework.deployConfig.FE;

import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;

/**
 * An uploaded file passed on to the back end as one part of a multipart request, under the
 * file's field name.
 */
public class CustomFilePart extends FilePart
{
	public CustomFilePart(String name, ByteArrayPartSource source) throws java.io.FileNotFoundException
	{
		super(name, source);
	}
}
