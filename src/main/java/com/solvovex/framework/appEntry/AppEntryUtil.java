/*
 * Loads entry-point settings from two JSON files under the web application root, validates them
 * and merges them into one DataStore. getProjectPath derives that root from the context class
 * loader's resource location, and the two readers turn each file into a string.
 * getAllEntranceConfigContent checks each string with isEntranceConfigPatternCorrect before
 * copying its objects into a single JSONArray, framework entries first and configured entries
 * after them. Nothing is cached, so each call reads both files again.
 */
package com.solvovex.framework.appEntry;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;
import com.solvovex.framework.util.FileIOTool;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEntryUtil {

    /**
     * Reads entranceConfig.json directly under the project root. An IOException is wrapped in an
     * AppException that names the file.
     */
    private static String getEntranceConfigContent()throws AppException {
        String config_file_name = "entranceConfig.json";
        //取得配置文件的路径
        String filePath = getProjectPath() + config_file_name;

        // 读入配置文件
        File file = new File(filePath);
        byte[] buf;
        try {
            buf = FileIOTool.getBytesFromFile(file);
        } catch (IOException e) {
            throw new AppException("读取切入点配置文件【" + config_file_name + "】出错:" + e.getMessage(), e);
        }
        String configFileContent = new String(buf);

        return configFileContent;
    }

    /**
     * Reads frameEntranceConfig.json from the xml subdirectory of the project root. Any read
     * failure, not only an IOException, is wrapped in an AppException.
     */
    private static String getFrameEntranceConfigContent()throws AppException{
        String fileName = "frameEntranceConfig.json";
        String filePath = getProjectPath() + "xml/" + fileName;
        File file = new File(filePath);

        byte[] buf;
        try {
            buf = FileIOTool.getBytesFromFile(file);
        } catch (Exception e) {
            throw new AppException("读取文件【" + fileName + "】出错:" + e.getMessage(), e);
        }
        // new String(buf) decodes the bytes with the platform default charset.
        String configFileContent = new String(buf);

        return configFileContent;
    }

    /**
     * Cuts the classpath root at the first WEB-INF, so /srv/app/WEB-INF/classes/ becomes
     * /srv/app/. Callers append file names directly, which depends on the trailing slash being
     * kept. When WEB-INF is absent, the classes path itself is used.
     */
    private static String getProjectPath() {
        String classPath = Thread.currentThread().getContextClassLoader().getResource("/").getPath();
        int indexOfWebInf = classPath.indexOf("WEB-INF");
        String projectPath = classPath;
        if (indexOfWebInf >= 0) {
            projectPath = classPath.substring(0, indexOfWebInf);
        }
        // Decodes URL escapes in the resource path, so a directory written as my%20app is found as
        // my app on disk.
        projectPath = URLDecoder.decode(projectPath);
        return projectPath;
    }

    /**
     * Both files must pass validation, and a failure in either aborts the whole load with an
     * AppException instead of returning a partial list.
     */
    public static DataStore getAllEntranceConfigContent() throws AppException {
        JSONArray arrayRealConfigObject = new JSONArray();
        String fileNameFrame = "frameEntranceConfig.json";
        boolean result;
        //get framework entrance content
        String frameEntranceContent = getFrameEntranceConfigContent();
        // Validation throws on bad structure and otherwise parses the content. The content is then
        // parsed again just below to copy its entries.
        result = isEntranceConfigPatternCorrect(frameEntranceContent);
        try {
            if (result) {
                JSONArray frameArray = new JSONArray(frameEntranceContent);
                for (int i = 0; i < frameArray.length(); i++) {
                    // Framework entries are added first, so they come before the configured
                    // entries in the merged order.
                    arrayRealConfigObject.put(frameArray.getJSONObject(i));
                }
            } else {
                throw new AppException("配置文件【" + fileNameFrame + "】格式有错误，请检查！");
            }
        } catch (JSONException e) {
            throw new AppException("根据框架切入点数据操作JSONArray数据时出错:" + e.getMessage(), e);
        }

        String fileName = "entranceConfig.json";
        //get configed entrance content
        String entranceContent = getEntranceConfigContent();
        result = isEntranceConfigPatternCorrect(entranceContent);
        try {
            if (result) {
                JSONArray confArray = new JSONArray(entranceContent);
                for (int i = 0; i < confArray.length(); i++) {
                    arrayRealConfigObject.put(confArray.getJSONObject(i));
                }
            } else {
                throw new AppException("解析切入点配置文件【" + fileName + "】时出错！");
            }
        } catch (JSONException e) {
            throw new AppException("根据切入点数据操作JSONArray数据时出错:" + e.getMessage(), e);
        }
        // The merged array is turned back into JSON text and parsed into a DataStore. Entries with
        // the same entryId, within one file or across both files, are all kept.
        return DataStoreUtil.parseJSON(arrayRealConfigObject.toString());
    }

    /**
     * Description: 判断配置文件格式是否正确
     *
     * @param configContent 文件内容
     * @return 判断结果
     * @throws AppException 抛出异常到业务功能层
     */
    private static boolean isEntranceConfigPatternCorrect(String configContent) throws AppException {
        JSONArray array;
        try {
            // The content must parse as a top-level JSON array. Any parse failure is reported
            // together with the expected layout.
            array = new JSONArray(configContent);
        } catch (Exception e1) {
            throw new AppException("切入点配置文件【entranceConfig.json】格式不满足数组结构，正确格式为：\n["
                    + "\n\t{entryId:value1,\n  entryUrl:value2},"
                    + "\n\t{entryId:value3,\n  entryUrl:value4},"
                    + "\n\t....\n]", e1);
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                Object temObj = array.get(i);
                // Every element must be an object. A bare value such as "x" or 3 inside the array
                // is rejected with its text quoted.
                if (!(temObj instanceof JSONObject)) {
                    throw new AppException("切入点配置文件【entranceConfig.json】中的数据【" + temObj.toString() + "】不满足结构:\n" +
                            "\n{ entryId: value1,\n " +
                            " entryUrl: value2\n}");
                }
                JSONObject eachData = (JSONObject) temObj;
                if (!eachData.has("entryId")) {
                    throw new AppException("切入点配置文件【entranceConfig.json】中数据项【"+eachData.toString()+"】中，字段【entryId】不存在！请检查!数据项必须包含【entryId】和【entryUrl】两个字段！");
                }
                if (!eachData.has("entryUrl")) {
                    throw new AppException("切入点配置文件【entranceConfig.json】中数据项【"+eachData.toString()+"】中，字段【entryUrl】不存在！请检查!数据项必须包含【entryId】和【entryUrl】两个字段！");
                }
                String entryId = eachData.getString("entryId");
                String entryUrl = eachData.getString("entryUrl");
                if (entryId == null || entryUrl == null) {
                    throw new AppException("切入点配置文件【entranceConfig.json】中数据项【" + eachData.toString() + "】中,必须包含字段【entryId】和【entryUrl】，请检查!");
                }
                //值不能为空
                if ("".equals(entryId) || "".equals(entryUrl)) {
                    throw new AppException("切入点配置文件【entranceConfig.json】中数据项【"+eachData.toString()+"】中，字段【entryId】和【entryUrl】值不能为空，请检查!");
                }
            }
        } catch (JSONException e1) {
            // A JSONException raised while reading elements is wrapped so callers only have to
            // handle AppException.
            throw new AppException(e1);
        }

        // Reaching this line means every element passed the checks. An empty array [] is accepted
        // and adds no entries.
        return true;
    }
}
