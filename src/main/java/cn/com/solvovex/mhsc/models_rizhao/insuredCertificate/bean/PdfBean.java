/*
 * Holds two strings, printpdfhtml and printstr, read from JSON through JsonBean; toString prints
 * only printpdfhtml.
 */
package cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PdfBean extends JsonBean {

	private String printpdfhtml; //待打印的pdf响应的信息流
	private String printstr;//待打印的html的文档

	public String getPrintpdfhtml() {
		return printpdfhtml;
	}

	public String getPrintstr() {
		return printstr;
	}

	public void setPrintpdfhtml(String printpdfhtml) {
		this.printpdfhtml = printpdfhtml;
	}

	public void setPrintstr(String printstr) {
		this.printstr = printstr;
	}

	@Override
	public String toString() {
		return "PdfBean{" +
				"printpdfhtml='" + printpdfhtml + '\'' +
				'}';
	}

}
