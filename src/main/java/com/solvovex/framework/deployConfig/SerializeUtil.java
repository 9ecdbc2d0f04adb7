/*
 * Converts session objects to and from strings so they can be carried in either deploy mode.
 * serialize runs standard Java serialization and Base64-encodes the bytes. deserialize reverses
 * this, while restricting which classes may be rebuilt. The two must be used as a pair.
 * validObjectSerializable is a separate debug-mode check that walks maps and collections and
 * trial-serializes each leaf object, reporting the chain of class names that leads to one that
 * cannot be serialized. Every failure surfaces as an AppException.
 */
package com.solvovex.framework.deployConfig;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.util.SecUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * 对于分离模式范化了序列化的处理(工具类)<br>
 * 无论DEPLOY_AS_FE为true 或者 false,均使用这个类<br>
 * 如果使用了序列化的方法，就必须使用这个工具类
 */
public class SerializeUtil {
    public SerializeUtil() {
    }

    /**
     * 对于seesion中的对象的序列化过程（分离模式必须序列化并且使用base64编码）<br>
     * 不管DEPLOY_AS_FE = true 或者 false,都是可以运行的<br>
     * 使用本方法时必须同时使用{@link #deserialize(String object)}该方法
     * @param obj Object
     * @return String
     * @throws AppException AppException
     */
    public static String serialize(Object obj) throws AppException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        String base64Str = null;
        try {
            // Thrown inside the try, so the catch below rewraps it in a new AppException that
            // carries the same message.
            if (obj == null) {
                throw new AppException("序列化时入参Object不能为空！");
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            byte[] buf = byteArrayOutputStream.toByteArray();
            base64Str = SecUtil.base64Encode(buf);
        } catch (AppException ex) {
            throw new AppException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new AppException(ex.getMessage(), ex);
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the object stream closed after it
            // can still flush without error.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException ex) {
                    throw new AppException(ex.getMessage(), ex);
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException ex) {
                    throw new AppException(ex.getMessage(), ex);
                }
            }
        }
        return base64Str;
    }

    /**
     * 对于seesion中的对象的反序列化过程（分离模式必须序列化并且使用base64编码）<br>
     * 不管DEPLOY_AS_FE = true 或者 false,都是可以运行的<br>
     * 使用本方法时必须同时使用{@link #serialize(Object obj)}该方法<br>
     * @param base64String String
     * @return Object
     * @throws AppException AppException
     */
    public static Object deserialize(String base64String) throws AppException {
        Object obj = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            // Null and empty input are rejected before decoding.
            if (base64String == null || "".equals(base64String)) {
                throw new AppException("反序列化时入参String不能为空！");
            }
            byte[] buf = SecUtil.base64Decode(base64String);
            byteArrayInputStream = new ByteArrayInputStream(buf);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            //只还原本系统及java.lang、java.util、java.math、java.sql、javax.sql.rowset.serial的类(会话中的对象、Sql、DataStore)
            objectInputStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                    "java.lang.*;java.util.**;java.math.*;java.sql.*;javax.sql.rowset.serial.*;com.solvovex.**;!*"));
            obj = objectInputStream.readObject();
        } catch (AppException ex) {
            throw new AppException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new AppException(ex.getMessage(), ex);
        } catch (ClassNotFoundException ex) {
            throw new AppException(ex.getMessage(), ex);
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException ex) {
                    throw new AppException(ex.getMessage(), ex);
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException ex) {
                    throw new AppException(ex.getMessage(), ex);
                }
            }
        }
        return obj;
    }
    /**
     * 递归检测对象是否可以序列化
     * @param obj Object
     * @param path String
     * @throws AppException AppException
     */
    public static void validObjectSerializable(Object obj,String path)throws AppException{
    	// Outside debug mode the method returns at once and checks nothing.
    	if(!DebugModeConfig.getDebugMode()){
    		return;
    	}
    	if(obj==null){
    		return;
    	}
    	if(path==null||path==""){
    		path="";
    	}
    	if (!path.equals("")) {
            path = path + " --> ";
    	}

    	// Each level appends its class name to the path. For a HashMap holding an ArrayList
    	// holding a Foo, starting with path "", the leaf is reported as "java.util.HashMap -->
    	// java.util.ArrayList --> Foo".
    	path = path + obj.getClass().getName();
    	// Only map values are visited, never keys. Maps and collections themselves are never
    	// written, only the leaf objects inside them.
    	if (obj instanceof Map) {
            Collection<?> values = ((Map<?,?>) obj).values();
            Iterator<?> it = values.iterator();
            while (it.hasNext()){
                Object o=it.next();
            	validObjectSerializable(o, path);
            }
    	} else if (obj instanceof Collection) {
            Collection<?> values = ((Collection<?>) obj);
            Iterator<?> it = values.iterator();
            while (it.hasNext()){
                Object o=it.next();
            	validObjectSerializable(o, path);
            }
    	}else{
            ObjectOutputStream os=null;
            try{
            	// Writes to the file session.serializable.check in the working directory,
            	// replacing its contents on every leaf checked.
            	os = new ObjectOutputStream(new FileOutputStream(
            			"session.serializable.check"));
            	os.writeObject(obj);
            	os.flush();
            	os.close();
            }catch (NotSerializableException e) {
            	throw new AppException("请勿将不可序列化的对象放入"
            			+ "SESSION，不可序列化对象路径为【" + path
            			+ "】，请检查代码!",e);
			}catch(FileNotFoundException e){
				throw new AppException(e);
    		}catch (IOException e) {
				throw new AppException(e);
			}finally{
				// Closes the stream on every exit path. An error while closing again is swallowed,
				// so it cannot hide the exception already being thrown.
				if(os!=null){
					try{
						os.close();
					}catch(IOException e){
					}
				}
			}
    	}
    }

}
