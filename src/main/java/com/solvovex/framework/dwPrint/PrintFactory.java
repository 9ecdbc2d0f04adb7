/*
 * Turns a print request into a model for a print view. The printPage overloads take the servlet
 * root path as a file prefix and call loadPrintDataInfo. loadPrintDataInfo resolves a
 * PrintConfigInfo, either the one handed in by loadPrintConfigInfo or one looked up by jgbh and
 * model name, and checks the print style. For the "et" style it writes the template file to disk,
 * serializes the single values, pictures and one DataStore into an XML string, and stores that
 * string on the config. Fields printConfig, sbf and dsbf carry state between these calls, and
 * nothing here clears the two buffers, so every load on one instance appends to what earlier loads
 * wrote.
 */
package com.solvovex.framework.dwPrint;

import com.solvovex.framework.custom.PrintCustomHandler;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PathUtil;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.util.XMLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;

public class PrintFactory {

	/**
	 * 指定打印模板配置信息
	 */
	private PrintConfigInfo printConfig;
	/**
	 * Accumulates the ROW elements built from the DataStore; getEtXML places them inside ROWDATA.
	 */
	private StringBuffer dsbf=new StringBuffer();
	/**
	 * Accumulates the single-value and picture elements; getEtXML places them inside ALIASDATA.
	 */
	private StringBuffer sbf=new StringBuffer();
	/**
	 * 设置需打印的数据信息
	 */
	private PrintDataInfo printInfo=new PrintDataInfo();
	
	/*********************************以下为金格打印私有方法**********************************************/
	/**
	 * 功能：通用，将datastore中的数据转换为一个ET格式的类XML字符串 
	 * 算法：拼接为字符串
	 * @param sb
	 * @param ds
	 * @throws AppException
	 */
	private void putDataStore_et(StringBuffer sb, DataStore ds) throws AppException {
		// Appends one ROW per DataStore row, and inside it one element per column, named after the
		// column. An empty DataStore appends nothing.
		int rowNum = ds.size();
		String[] colName = ds.getColumnName();
		int colNum = colName.length;
		if(rowNum==0)
			return;
		//遍历每一行
		for(int i = 0; i < rowNum; i++)
		{
			//遍历某一行中的每一列
			sb.append("<ROW>");
			for(int j = 0; j < colNum; j++)
			{
				sb.append("<" + colName[j] + ">");
				// Missing items and null values both become an empty element. For example, with
				// columns NAME and AGE and a row holding only NAME, the row yields an empty AGE
				// element, so every ROW has the same set of tags.
				String temp = ds.containsItem(i, colName[j]) ? ds.getString(i, colName[j]) : "";
				if(temp == null)
					temp = "";
				// The value first goes through XMLUtil.replaceSpecialChr, then the regex doubles
				// each backslash. For example, a\b becomes a\\b.
				sb.append(((String)XMLUtil.replaceSpecialChr(temp)).replaceAll("\\\\", "\\\\\\\\"));
				sb.append("</" + colName[j] + ">");
			}
			sb.append("</ROW>");//一行数据结束
		}
	}

	/**
	 * 功能：通用，将打印模板写入服务器目录
	 * 算法：将配置信息中的二进制数据转化为文件写入指定目录
	 * @throws AppException
	 */
	private void putFileToServer() throws AppException {
		// When the config reports a positive column count, no template file is written.
		if(printConfig.getColNum()>0){
			return;
		}
		//模板文件的二进制内容
		byte[] data = printConfig.getFileContent();
		//检查是否存在临时文件夹，无则创建
		File dir = new File(printInfo.getFilePathPrefix()+printConfig.getFilePath());
		if(!dir.exists()){
			dir.mkdir();//创建文件夹
		}
		//检测同名文件是否存在，不存在时才写入
		File targetFile=new File(dir, printConfig.getFileName());
		// An existing file with the same name is kept as it is and never overwritten with newer
		// template bytes.
		if(!targetFile.exists()){//无则创建
			try {
				targetFile.createNewFile();
				// The finally block closes the stream even when the write fails.
				FileOutputStream fos = new FileOutputStream(targetFile);
				try {
					fos.write(data);
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				throw new AppException("无法建立中间文件！");
			}
		}
	}
	
	/**
	 * 功能：通用，将图片类型的数据转换为一个ET格式的类XML字符串 
	 * 算法：拼接为字符串
	 * sb 拼接的字符串
	 * key 标记名
	 * base64str 图片信息以base64格式的字符串
	 * @throws AppException
	 */
	private void putSinglePicValue_et(StringBuffer sb,String key,String base64str) throws AppException{
		// Every picture gets the same fixed type, mime, name and mode attributes. The base64 text
		// goes into a CDATA section without any escaping.
		sb.append("<" + key + " type='picture' mime='image/jpeg' " +
					"name='etpic.jpg' mode='402'>");
		sb.append("<![CDATA[");
		sb.append(base64str);
		sb.append("]]>");
		sb.append("</"+key+">");
	}
	
	/**
	 * 功能：通用，将每项数据转换为一个ET格式的类XML字符串 
	 * 算法：拼接为字符串
	 * @param sb
	 * @param key
	 * @param value
	 * @throws AppException
	 */
	private void putSingleValue_et(StringBuffer sb,String key,String value) throws AppException{
		// The key is used as the tag name exactly as given, while the value is escaped the same
		// way as DataStore cells.
		sb.append("<" + key + ">");
		sb.append(((String)XMLUtil.replaceSpecialChr(value)).replaceAll("\\\\", "\\\\\\\\"));
		sb.append("</" + key + ">");
	}

	/*********************************以下为金格打印公用方法**********************************************/
	/**
	 * 功能：将拼接成的字符串格式化为一个ET数据字符串
	 * @return
	 */
	public String getEtXML()
	{
		// Wraps the two buffers as they are now, ALIASDATA first and ROWDATA second. Calling it
		// again after more loads returns the grown content.
		StringBuffer fsb=new StringBuffer();
		fsb.append("<?xml version='1.0' encoding='gb2312'?>");
		fsb.append("<EtCell>");
		fsb.append("<ALIASDATA>");
		fsb.append(sbf.toString());
		fsb.append("</ALIASDATA>");
		fsb.append("<ROWDATA>");
		fsb.append(dsbf.toString());
		fsb.append("</ROWDATA>");
		fsb.append("</EtCell>");
		return fsb.toString();
	}
	
	/**
	 * 功能：配置瞬时数据
	 * @param printConfig
	 */
	public void loadPrintConfigInfo(PrintConfigInfo printConfig){
		this.printConfig=printConfig;
	}

	/**
	 * 功能：设置需要打印的格式和模板文件
	 * @param printInfo
	 * @throws Exception
	 */
	public void loadPrintDataInfo(PrintDataInfo printInfo) throws Exception {
		// The incoming printInfo replaces the field, so putFileToServer later reads its file path
		// prefix from this object.
		this.printInfo=printInfo;
		String jgbh=printInfo.getJgbh();
		String modelName=this.printInfo.getModelName();
		HashMap<String,String> singleValueMap=this.printInfo.getSingleValueMap();
		HashMap<String,String> singlePicValueMap=this.printInfo.getSinglePicValueMap();
		HashMap<String,DataStore> dsMap=this.printInfo.getDsMap();
		String printDirectH=this.printInfo.getPrintDirectH();
		// A null model name is rejected before any config lookup happens.
		if(modelName==null){
			throw new BusinessException("打印模板的文件名为空！请检查程序看是否已指定打印模板");
		}
		/* 尝试获取配置文件 */
		if(printConfig == null){
			// Looks up a config only when loadPrintConfigInfo has not supplied one beforehand.
			printConfig = PrintCustomHandler.getPrintConfigInfo(jgbh,modelName);
		}
		if(printConfig == null){
			throw new BusinessException("打印模板的配置文件为空，请检查数据库表中是否含有该模板的配置文件");
		}
		if(printConfig.getPrintStyle().equalsIgnoreCase("et")){//金格的et格式
			/* 打印文件放置到服务器 */
			putFileToServer();
			/* 打印数据的处理 */
			if(dsMap.size()>=2){
				throw new BusinessException("目前的实现仅仅支持一个DataStore!");
			}
			for(String key:dsMap.keySet()){
				//处理datastore数据
				putDataStore_et(dsbf, dsMap.get(key));
			}
			//处理单值数据
			Iterator<String> iterator=singleValueMap.keySet().iterator();
			while(iterator.hasNext()){
				String key=iterator.next();
				String value=singleValueMap.get(key);
				if(value==null){
					value="";
				}
				putSingleValue_et(sbf,key,value);
			}
			//处理图片，解析图片
			Set<String> set=singlePicValueMap.keySet();
			for(String key:set){
				String base64str=singlePicValueMap.get(key);
				if(base64str==null){
					base64str="";
				}
				putSinglePicValue_et(sbf,key,base64str);
			}
			
			//获取xml
			printConfig.setPrintData(getEtXML());
			printConfig.setPrintDirectH(printDirectH);
		}
		else if(printConfig.getPrintStyle().equalsIgnoreCase("excel")){
			//excel格式无需额外处理
		}
		else {
			throw new BusinessException("系统暂不支持该类型的打印");
		}
	}
	
	/**
	 * 打印
	 * @param request
	 * @param info
	 * @return
	 */
	public ModelAndView printPage(HttpServletRequest request,PrintDataInfo info){
		// Uses fixed views for each style. The session user lookup's result is not used; any
		// exception from it, or from loading, ends in the error page.
		try {
			//获取上下文
			String realPath = PathUtil.getRealPath(request.getSession().getServletContext(),"/");
			//尝试从session中获取用户信息
			SessionUtil.getUser(request);
			//设置存储临时打印模板的绝对地址前缀
			info.setFilePathPrefix(realPath);
			//打印数据信息进行装载
			loadPrintDataInfo(info);
			//根据数据信息确定打印类型
			String printStyle = printConfig.getPrintStyle();
			if(printStyle.equalsIgnoreCase("et")){//金格et格式
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView("jsp/print/et/printPage.jsp", "printer",printConfig);
			}else if(printStyle.equalsIgnoreCase("excel")){
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView("jsp/print/etPrintPage.jsp", "printer",printConfig);

			}else {
				return new ModelAndView("/jsp/errorMessage.jsp", "message","系统目前暂不支持打印方式为【" + printStyle + "】的打印");
			}
		} catch (Exception e) {
			// Every failure is printed, placed on the request as "exception", and answered with
			// the shared error page.
			e.printStackTrace();
			request.setAttribute("exception", e);
			return new ModelAndView("/jsp/print/et/errorPage.jsp");
		}
	}
	
	/**
	 * 功能：打印页面，给出跳转页面
	 * @param request
	 * @param info
	 * @param viewName 要跳转的页面
	 * @return
	 */
	public ModelAndView printPage(HttpServletRequest request,PrintDataInfo info,String viewName){
		// Does the same as the first overload, but returns the caller's viewName for both "et" and
		// "excel".
		try {
			//获取上下文
			String realPath = PathUtil.getRealPath(request.getSession().getServletContext(),"/");
			//尝试从session中获取用户信息
			SessionUtil.getUser(request);
			//设置存储临时打印模板的绝对地址前缀
			info.setFilePathPrefix(realPath);
			//打印数据信息进行装载
			loadPrintDataInfo(info);
			//根据数据信息确定打印类型
			String printStyle = printConfig.getPrintStyle();
			if(printStyle.equalsIgnoreCase("et")){//金格et格式
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView(viewName,"printer",printConfig);
			}else if(printStyle.equalsIgnoreCase("excel")){
				/**************************************************************************
				 * 返回表格打印页面
				 * */
				return new ModelAndView(viewName, "printer",printConfig);

			}else {
				return new ModelAndView("/jsp/errorMessage.jsp", "message","系统目前暂不支持打印方式为【" + printStyle + "】的打印");
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("exception", e);
			return new ModelAndView("/jsp/print/et/errorPage.jsp");
		}
	}

	
	/**
	 * 功能：打印页面，不登陆也可以打印
	 * @param jgbh 机构编号
	 * @return
	 */
	public ModelAndView printPage(HttpServletRequest request,String jgbh,PrintDataInfo info){
		// Skips the session user lookup. The jgbh is set on info before loading, so a config
		// lookup inside loadPrintDataInfo uses it.
		try {
			//获取上下文
			String realPath = PathUtil.getRealPath(request.getSession().getServletContext(),"/");
			info.setFilePathPrefix(realPath);
			//记录机构编号
			info.setJgbh(jgbh);
			//打印数据信息进行装载
			loadPrintDataInfo(info);
			//根据数据信息确定打印类型
			String printStyle = printConfig.getPrintStyle();
			if(printStyle.equalsIgnoreCase("et")){//金格et格式
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView("jsp/print/et/printPage.jsp", "printer",printConfig);
			}else if(printStyle.equalsIgnoreCase("excel")){
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView("jsp/print/etPrintPage.jsp", "printer",printConfig);

			}else {
				return new ModelAndView("/jsp/errorMessage.jsp", "message","系统目前暂不支持打印方式为【" + printStyle + "】的打印");
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("exception", e);
			return new ModelAndView("/jsp/print/et/errorPage.jsp");
		}
	}
	
	/**
	 * 功能：打印页面，不登陆也可以打印,给出跳转页面
	 * @param jgbh 机构编号
	 * @param viewName 要跳转的页面
	 * @return
	 */
	public ModelAndView printPage(HttpServletRequest request,String jgbh,PrintDataInfo info,String viewName){
		// Combines the no-session flow with the caller's viewName for both supported styles.
		try {
			//获取上下文
			String realPath = PathUtil.getRealPath(request.getSession().getServletContext(),"/");
			info.setFilePathPrefix(realPath);
			//记录机构编号
			info.setJgbh(jgbh);
			//打印数据信息进行装载
			loadPrintDataInfo(info);
			//根据数据信息确定打印类型
			String printStyle = printConfig.getPrintStyle();
			if(printStyle.equalsIgnoreCase("et")){//金格et格式
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView(viewName,"printer",printConfig);
			}else if(printStyle.equalsIgnoreCase("excel")){
				/**************************************************************************
				 * 返回默认打印页面
				 * */
				return new ModelAndView(viewName, "printer",printConfig);

			}else {
				return new ModelAndView("/jsp/errorMessage.jsp", "message","系统目前暂不支持打印方式为【" + printStyle + "】的打印");
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("exception", e);
			return new ModelAndView("/jsp/print/et/errorPage.jsp");
		}
	}
	
}
