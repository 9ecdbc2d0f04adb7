/*
 * Forwards a front-end servlet call to a back-end server as an HTTP POST using Commons HttpClient
 * 3, and returns the back-end response body as bytes. executeBeMethod builds the full back-end URL
 * and adds a version entry to the parameters. It then picks one of three private variants,
 * depending on whether a servlet request and response are present. Each variant builds a
 * PostMethod and fills its body through setRequestParameters, either as form pairs or as multipart
 * parts. Before sending, the variants that have a request copy the browser headers through
 * setRequestHeaders; when a back-end session id is stored, the cookie's JSESSIONID is swapped for
 * it. The shared state is the session attribute "__bejsessionid_save_key":
 * saveBeJsessionidToFeSession writes it after a 200 reply, and replaceJsessionid reads it on later
 * calls, so the first call in a session reaches the back-end without its session id.
 */
package com.solvovex.framework.deployConfig.FE;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.custom.BusinessCustomHandler;
import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DataObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * HttpClient生产工具类
 *
 */
public class HttpClientUtil {
	
	/**
	 * Builds the URL as back-end address + WEB_APP + "/" + url; for example, url "order/list"
	 * becomes getBeAdress() + WEB_APP + "/order/list". A null url still yields a non-empty URL
	 * ending in "/", so the private empty-url checks never fire from here. AppException and
	 * BusinessException are logged and rethrown as a new AppException with the same message. Other
	 * runtime exceptions pass through unwrapped.
	 */
	public static byte[] executeBeMethod(HttpServletRequest request,HttpServletResponse response, String url,DataObject params) throws AppException{
		try {
			if(url == null)url = "";
			if(params == null)params = new DataObject();
			// The version entry is put into the caller's own DataObject, so the caller sees this
			// key afterwards.
			params.put("__app_version_key", BusinessCustomHandler.getAppVersion());//向BE传版本号标识
			url = DeployPluginNames.getBeAdress() + GlobalNames.WEB_APP + "/" + url;
			if(request == null && response == null){
				//两者都没有的情况，即只从fe这边变量传递数据
				return HttpClientUtil.executeBeMethodWithoutRequestAndResponse(url, params);
			}else if(request !=null && response == null){
				//只有一个request，需要传递request中的参数，但不需要设置response的header
				return HttpClientUtil.executeBeMethodWithRequest(request,url,params);
			}else{
				//都有的情况，都要传相关的参数
				return HttpClientUtil.executeBeMethodWithReqAndRes(request,response,url,params);
			}
		}
		catch(AppException e){
			// The private variants have already logged and wrapped their failures, so such an
			// exception is logged and wrapped once more at this level.
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		}
		catch(BusinessException e){
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		}
	}
	
	/**
	 * 两边都有时
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param url 请求地址
	 * @return  byte[]
	 * @throws AppException
	 */
	private static byte[] executeBeMethodWithReqAndRes(
			HttpServletRequest request, HttpServletResponse response,
			String url,DataObject params) throws AppException {
		if(url == null || "".equals(url)) throw new AppException("请求参数url不能为空！");
		if(params == null) throw new AppException("请求参数params不能为空！");
		//访问代理类
		HttpClient httpClient = null;
		PostMethod postMethod = null;
		InputStream inputStream = null;
		byte[] responseContent = null;
		try {
			httpClient = new HttpClient();
			postMethod = new PostMethod(url);
			// The outgoing body uses the browser request's character encoding, so parameter text
			// is re-encoded the same way the browser sent it.
			postMethod.getParams().setContentCharset(request.getCharacterEncoding());
			//设置请求参数
			postMethod = setRequestParameters(request,params,postMethod);
			//设置请求Header
			postMethod = setRequestHeaders(request,postMethod);

			//向服务端发出请求
			httpClient.executeMethod(postMethod);
			
			//处理返回结果
			if(postMethod.getStatusCode() == 200){
				// Stores the back-end JSESSIONID only on a 200 reply; a failed call leaves any
				// earlier stored id in place.
				saveBeJsessionidToFeSession(request, postMethod);
				// Back-end headers are added to the servlet response before the body is read;
				// writing the returned bytes is left to the caller.
				setResponseHeaders(response, postMethod);
				inputStream = postMethod.getResponseBodyAsStream();
				// Reads the whole body into memory; an empty body gives an empty array, not null.
				responseContent = IOUtils.toByteArray(inputStream);
			}
			else{
				// Any status other than 200 becomes an AppException carrying the URL and the
				// back-end body text. It is then caught just below, logged, and wrapped again.
				throw new AppException("向BE端发请求【" + url + "】时出错，返回结果为：" +postMethod.getResponseBodyAsString());
			}
		}
		catch(AppException e){
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (HttpException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (IOException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		}
		finally{
			// An IOException while closing is thrown from finally and replaces any exception
			// already on its way out.
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException e) {
					LogHandler.saveException(e);
					throw new AppException(e.getMessage(),e);
				}
			}
			// Each call creates its own HttpClient, so closing idle connections with timeout 0
			// right after releaseConnection drops the socket this call used.
			if(postMethod != null) postMethod.releaseConnection();
			if(httpClient != null) httpClient.getHttpConnectionManager().closeIdleConnections(0);
		}
		return responseContent;
	}

	/**
	 * 有HttpServletRequest
	 * @param request HttpServletRequest
	 * @param url 请求地址
	 * @param params 请求参数
	 * @return byte[]
	 * @throws AppException
	 */
	private static byte[] executeBeMethodWithRequest(
			HttpServletRequest request, String url, DataObject params) throws AppException {
		// Same flow as executeBeMethodWithReqAndRes, except that back-end response headers are not
		// copied, because there is no servlet response to write them to.
		if(url == null || "".equals(url)) throw new AppException("请求参数url不能为空！");
		if(params == null) throw new AppException("请求参数params不能为空！");
		//访问代理类
		HttpClient httpClient = null;
		PostMethod postMethod = null;
		InputStream inputStream = null;
		byte[] responseContent = null;
		try {
			httpClient = new HttpClient();
			postMethod = new PostMethod(url);
			postMethod.getParams().setContentCharset(request.getCharacterEncoding());
			//设置请求参数
			postMethod = setRequestParameters(request,params,postMethod);
			//设置请求Header
			postMethod = setRequestHeaders(request,postMethod);

			//向服务端发出请求
			httpClient.executeMethod(postMethod);
			
			//处理返回结果
			if(postMethod.getStatusCode() == 200){
				// Keeps the back-end session id even though no response headers are forwarded, so
				// later calls from this front-end session reuse the back-end session.
				saveBeJsessionidToFeSession(request, postMethod);
				
				inputStream = postMethod.getResponseBodyAsStream();
				responseContent = IOUtils.toByteArray(inputStream);
			}
			else{
				throw new AppException("向BE端发请求【" + url + "】时出错，返回结果为：" +postMethod.getResponseBodyAsString());
			}
		}
		catch(AppException e){
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (HttpException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (IOException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		}
		finally{
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException e) {
					LogHandler.saveException(e);
					throw new AppException(e.getMessage(),e);
				}
			}
			if(postMethod != null) postMethod.releaseConnection();
			if(httpClient != null) httpClient.getHttpConnectionManager().closeIdleConnections(0);
		}
		return responseContent;
	}

	/**
	 * 
	 * 既没有HttpServletRequest 也没有httpServletResonse
	 * @param url 请求地址
	 * @return byte[]
	 * @throws AppException
	 */
	private static byte[] executeBeMethodWithoutRequestAndResponse(String url,DataObject params) throws AppException{
		if(url == null || "".equals(url)) throw new AppException("请求参数url不能为空！");
		if(params == null) throw new AppException("请求参数params不能为空！");
		//访问代理类
		HttpClient httpClient = null;
		PostMethod postMethod = null;
		InputStream inputStream = null;
		byte[] responseContent = null;
		try {
			httpClient = new HttpClient();
			postMethod = new PostMethod(url);
			// With no browser request there is no encoding to copy, so GBK is fixed for the form
			// body. No headers or cookies are sent, and no back-end session id is read or stored.
			postMethod.getParams().setContentCharset("GBK");
			//设置请求参数
			postMethod = setRequestParameters(null,params,postMethod);
			//向服务端发出请求
			httpClient.executeMethod(postMethod);
			
			//处理返回结果
			if(postMethod.getStatusCode() == 200){
				inputStream = postMethod.getResponseBodyAsStream();
				responseContent = IOUtils.toByteArray(inputStream);
			}
			else{
				throw new AppException("向BE端发请求【" + url + "】时出错，返回结果为：" +postMethod.getResponseBodyAsString());
			}
		}
		catch(AppException e){
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (HttpException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		} catch (IOException e) {
			LogHandler.saveException(e);
			throw new AppException(e.getMessage(),e);
		}
		finally{
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException e) {
					LogHandler.saveException(e);
					throw new AppException(e.getMessage(),e);
				}
			}
			if(postMethod != null) postMethod.releaseConnection();
			if(httpClient != null) httpClient.getHttpConnectionManager().closeIdleConnections(0);
		}
		return responseContent;	
	}
	
	
	/**
	 * 多段表单方式
	 * @param params
	 * @return
	 * @throws AppException
	 */
	private static Part[] genMultiPartParametersFromDataObject(DataObject params) throws AppException{
		if(params == null) throw new AppException("入参DataObject不能为空！");
		// The array is sized to params.size(), and each entry fills one slot with its value read
		// through getString.
		Part[] parameters = new Part[params.size()];
		int index = 0;
        for (Iterator<Map.Entry<String, Object>> it=params.entrySet().iterator();it.hasNext();) {
            Map.Entry<String, Object> entry = it.next();
            String parameterName = entry.getKey();
            String parameterValue = params.getString(parameterName);
            parameters[index] = new StringPart(parameterName,parameterValue);
            index++;
        }		
		return parameters;
	}
	
	
	private static Part[] genMultiPartParametersFromRequest(
			HttpServletRequest request) throws AppException {
		try{
			
			// Sized as the number of parameter names plus the number of file field names. getFile
			// returns one file per field name below, so the file loop adds exactly one part per
			// name and fills the array.
			Part[] parameters = new Part[request.getParameterMap().size()+((MultipartHttpServletRequest)request).getMultiFileMap().size()];
			// Repeated values of one parameter arrive here already joined with ",", giving one
			// part per name, e.g. a=1&a=2 becomes a single part "a" = "1,2".
			Map<String, String> requestParameters = getRequestParameterMap(request);
			
			int index = 0;
	        for (Map.Entry<String, String> entry:requestParameters.entrySet()) {
	            String parameterName = entry.getKey();
	            String parameterValue = entry.getValue();
	            parameters[index] = new StringPart(parameterName,parameterValue);
	            index++;
	        }
	        //获取请求中的文件
	        MultiValueMap<String,MultipartFile> multiFileMap = ((MultipartHttpServletRequest)request).getMultiFileMap();
	        if(multiFileMap != null){
	        	for(Iterator<Map.Entry<String, List<MultipartFile>>> it = multiFileMap.entrySet().iterator();it.hasNext();){
	        		Map.Entry<String, List<MultipartFile>> entry = it.next();
	        		String fileName = entry.getKey();
	        		// Only the file that getFile returns for each field name is forwarded, and it
	        		// must be a CommonsMultipartFile for the cast to succeed.
	        		CommonsMultipartFile multipartFile = (CommonsMultipartFile)((MultipartHttpServletRequest)request).getFile(fileName);
	        		// The whole upload is read into a byte array in memory, keeping the browser's
	        		// original file name for the forwarded part.
	        		ByteArrayPartSource fileSource = new ByteArrayPartSource(multipartFile.getOriginalFilename(), multipartFile.getBytes());
	        		parameters[index] = new CustomFilePart(fileName, fileSource);
	        		index ++;	        		
	        	}
	        }
	        
	        return parameters;
		}
		catch(FileNotFoundException e){
			throw new AppException(e.getMessage(),e);
		}
	}
	

	/**
	 * 普通表单提交方式
	 * @param params 请求参数
	 * @return
	 * @throws AppException
	 */
	private static NameValuePair[] genNormalParametersFromDataObject(DataObject params) throws AppException{
		if(params == null) throw new AppException("入参DataObject不能为空！");
		// Sized to params.size(), and each entry fills one slot; a value converted by getString
		// becomes the pair's text.
		NameValuePair[] parameters = new NameValuePair[params.size()];
		
		int index = 0;
		
        for (Iterator<Map.Entry<String, Object>> it=params.entrySet().iterator();it.hasNext();) {
            Map.Entry<String, Object> entry = it.next();
            String parameterName = entry.getKey();
            String parameterValue = params.getString(parameterName);
            parameters[index] = new NameValuePair(parameterName,parameterValue);
            index++;
        }
        
		return parameters;
	}
	
	
	private static NameValuePair[] genNormalParametersFromRequest(
			HttpServletRequest request) throws AppException {
		
		// One slot per parameter name; getRequestParameterMap yields exactly one entry per name,
		// so the array is filled completely.
		NameValuePair[] parameters = new NameValuePair[request.getParameterMap().size()];		
		Map<String,String> requestParameters = getRequestParameterMap(request);
		int index = 0;
        for (Map.Entry<String, String> entry:requestParameters.entrySet()) {
            String parameterName = entry.getKey();
            String parameterValue = entry.getValue();
            parameters[index] = new NameValuePair(parameterName,parameterValue);
            index++;
        }
		return parameters;
	}
	
    /**
     * 从response的Set-Cookie中获取BeJESSIONID值
     * @param method 代理对象
     * @return String
     * @throws AppException
     */
    private static String getBeJsessionidFromResponse(PostMethod method) throws AppException{
   	 // Takes the first header named exactly "Set-Cookie" (case-sensitive) whose value mentions
   	 // JSESSIONID, and returns the text after the first "=" in its segment. For example,
   	 // "JSESSIONID=abc123; Path=/app" gives "abc123". Returns null when no such header exists.
   	 String value = null;
   	 Header[] headers = method.getResponseHeaders();
   	 for(Header header : headers){
   		 if(header.getName().equals("Set-Cookie") && header.getValue().indexOf("JSESSIONID") > -1){
   			 String[] array = header.getValue().split(";");
   			 for(int i=0;i<array.length;i++){
   				 if(array[i].indexOf("JSESSIONID") > -1){   					 
	   				 int index = array[i].indexOf("=");
	   				 value = array[i].substring(index + 1);
   				 }
   			 }
   			// Stops after the first matching Set-Cookie header, so any later JSESSIONID cookies
   			// are ignored.
   			break;
   		 }
   	 }
   	 
     return value;
   }
    
	 //获取前台的Cookie中的JESSIONID
    private static String  getFeJsessionid(String feCookieValue) throws AppException{
    	String value = null;
    	// Returns the text after "=" in the first ";"-separated segment mentioning JSESSIONID; for
    	// example, "a=1; JSESSIONID=xyz; b=2" gives "xyz". A segment without "=" is returned
    	// whole, because indexOf gives -1 and substring(0) keeps everything.
    	String[] array = feCookieValue.split(";");
		 for(int i=0;i<array.length;i++){
			 if(array[i].indexOf("JSESSIONID") > -1){   				 
   				 int index = array[i].indexOf("=");
   				 value = array[i].substring(index + 1);
   				 break;
			 }
		 }
		 return value;
    }

	/**
	 * 获取HttpServletRequest中的所有参数，返回Map对象
	 * 将多个相同的请求参数的值用","分割拼接
	 * @param request 作用，输入参数
	 * @return Map<String,String>
	 */
	private static Map<String,String> getRequestParameterMap(HttpServletRequest request) throws AppException{
        // Single-valued parameters come from getParameter; multi-valued ones are joined in order
        // with commas, e.g. values ["x","y","z"] become "x,y,z".
        Map<String,String> map = new HashMap<String,String>();
        Map map_tmp = request.getParameterMap();        
        Object[] keys = map_tmp.keySet().toArray();
        for(int i=0;i<keys.length;i++){
        	String key = (String)keys[i];
        	String value = request.getParameter(key);
        	String[] values = request.getParameterValues(key);
        	// A name with no values is mapped to null, which later becomes a form pair or part
        	// with a null value.
        	if(values == null || values.length == 0){//没有值
        		map.put(key, null);
        	}
        	else if(values.length == 1){
        		map.put(key, value);
        	}else{
        		StringBuffer sb = new StringBuffer();
        		for(int j=0;j<values.length;j++){
        			sb.append(values[j]);
        			if(j != values.length - 1){
        				sb.append(",");
        			}
        		}
        		map.put(key, sb.toString());
        	}
         }
 		return map;
     }
	
	 //替换JSESSIONID的值，保证代理的cookie是通的
    private static String replaceJsessionid(HttpServletRequest request,String requestCookieValue) throws AppException{
   	 // getSession() creates a front-end session when none exists. Without a stored back-end id,
   	 // the cookie header passes through unchanged.
   	 HttpSession session = request.getSession();
   	 String beJsessionidInSession = (String)session.getAttribute("__bejsessionid_save_key");
   	 if(beJsessionidInSession == null)
   		 return requestCookieValue;
   	 
   	 //将请求cookie中的JSESSIONID替换为beJsessionid
   	 String feJsessionid = getFeJsessionid(requestCookieValue);
   	 // String.replace swaps every occurrence of the front-end id text, e.g. "JSESSIONID=fe1; x=1"
   	 // with stored "be9" becomes "JSESSIONID=be9; x=1". When the cookie has no JSESSIONID, the
   	 // stored id is appended instead.
   	 if(feJsessionid != null)
   		 requestCookieValue = requestCookieValue.replace(feJsessionid, beJsessionidInSession);
   	 else
   		 requestCookieValue = requestCookieValue + "; JSESSIONID=" + beJsessionidInSession; 
   	 return requestCookieValue;
    }
	
	
	/**
     * 保存BE返回response中的JESESSIONID
     * @param request HttpServletRequest
     * @param postMethod response
     */
    private static void saveBeJsessionidToFeSession(HttpServletRequest request,PostMethod postMethod) throws AppException{
   	 //保存BE返回response中的JESESSIONID到fe Session中。
   	 String beJsessionid = getBeJsessionidFromResponse(postMethod);
   	 // The attribute is overwritten only when the reply carries a new JSESSIONID, so the last
   	 // known back-end id persists across calls.
   	 if(beJsessionid != null)
   		 request.getSession().setAttribute("__bejsessionid_save_key", beJsessionid);
    }

	
	/**
	 * 设置请求Headers（自动用request中的header替换掉其中的Cookie值）
	 * @param request HttpServletResquest
	 * @param method PostMethod
	 * @return PostMethod
	 */
    private static PostMethod setRequestHeaders(HttpServletRequest request,PostMethod method) throws AppException{
   	 // Copies every browser header by name, using getHeader, which gives one value per name.
   	 // content-length is skipped because the body is rebuilt with a different length. For
   	 // multipart requests content-type is skipped, so the boundary from the new
   	 // MultipartRequestEntity is used.
   	 Enumeration<String> headerNames = request.getHeaderNames();
   	 while(headerNames.hasMoreElements()){
   		String name = headerNames.nextElement();
   		String value = request.getHeader(name);
   		if(name.equalsIgnoreCase("content-length")){//如果是该项，直接跳过
   			continue;
   		}  		
   		//multipart请求时跳过content-type
   		else if(ServletFileUpload.isMultipartContent(request) && name.equalsIgnoreCase("content-type")){
   			continue;
   		}

   		if(name.equalsIgnoreCase("cookie")){//替换cookie中的JSESSIONID值 	
   			value = replaceJsessionid(request,value);
   		}
   		
   	    // setRequestHeader replaces any earlier header with the same name on the method.
   	    method.setRequestHeader(name, value);
   	 }
   	 //BE的结果由FE读取或转给浏览器(由FE压缩)，不要压缩的结果
   	 method.removeRequestHeader("Accept-Encoding");
   	 return method;
    }
	
    /**
     * 设置请求相关参数
     * @param params 带有请求参数的DataObject参数
     * @param request HttpServletRequest
     * @param method PostMethod
     * @return PostMethod
     */
    private static PostMethod setRequestParameters(HttpServletRequest request,DataObject params, PostMethod method) throws AppException {
   	 // DataObject entries always come first, followed by request parameters. A name present in
   	 // both is sent twice, once from each source.
   	 if(request == null){//方法一没有request
   		 method.setRequestBody(genNormalParametersFromDataObject(params));
   	 }
   	 else if(request instanceof MultipartHttpServletRequest){//有request并且是multi/form-data的表单提交 
   		Part[] partParameters = genMultiPartParametersFromDataObject(params);
   		Part[] requestParameters = genMultiPartParametersFromRequest(request);
		// The combined array holds the DataObject parts followed by the request's text and file
		// parts.
		Part[] parameters = (Part[]) ArrayUtils.addAll(partParameters, requestParameters);
   		method.setRequestEntity(new MultipartRequestEntity(parameters,method.getParams())); 
   	 }
   	 else{//普通参数提交(有request但非multi的情况) 
   		NameValuePair[] dataObjParameters = genNormalParametersFromDataObject(params);
   		NameValuePair[] requestParameters = genNormalParametersFromRequest(request);
   		NameValuePair[] parameters = (NameValuePair[]) ArrayUtils.addAll(dataObjParameters, requestParameters);
   		method.setRequestBody(parameters);   	
   	 }
   	 return method;
    }
    
    /**
	 * 将be返回的header设置到response中（跳过含JSESSIONID的Set-Cookie）
	 * @param response HttpServletResponse
	 * @param method PostMethod
	 */
    private static void setResponseHeaders(HttpServletResponse response,PostMethod method) throws AppException{
  	 // JSESSIONID Set-Cookie headers are not forwarded, so the browser keeps its front-end session
  	 // cookie, while the back-end id stays in the front-end session. addHeader appends, so
  	 // repeated back-end headers such as other Set-Cookie lines are all kept.
  	 Header[] headers = method.getResponseHeaders();
  	 for(Header header : headers){
  		 if(header.getName().equals("Set-Cookie") && header.getValue().indexOf("JSESSIONID") > -1){
  			continue;
  		 }
  		 //分块与否由FE自己的应答决定
  		 if(header.getName().equalsIgnoreCase("Transfer-Encoding")){
  			continue;
  		 }
  		 response.addHeader(header.getName(), header.getValue());
  	 }
    }
}
