// Stand-in for the electronic-seal component (a seal server with the institution's certificate,
// not part of this tree and not served by any registry). It cannot seal: every request is
// refused, so an unsealed document is never passed off as sealed.
package com.solvovex.apps.process.component.material.sig;

import com.solvovex.framework.exception.AppException;

public class SigUtilFactory
{
	private static final SigUtilFactory instance = new SigUtilFactory();

	public static SigUtilFactory getInstance()
	{
		return instance;
	}

	public byte[] SigPdf(String biz, byte[] pdf, String formatName) throws AppException
	{
		throw new AppException("电子签章服务不可用，单据【" + formatName + "】未能签章");
	}
}
