/*
 * Keeps a QR code string and an employee number as JSON in a file named dwoa.txt at the root of
 * external storage. setQRCode writes {"code","empid"} there and getQRCode reads it back. Neither
 * method uses the context, and getQRCode ignores its parameters.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.content.Context;
import android.os.Environment;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.FileIOTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *二维码处理控制器
 * */

@ComponentController("QRCodeController")
public class QRCodeController {


    /*取出二维码和员工号
     *@params jsonParams，参数为空
     *@return 一个JSONObject对象，格式为:{"code":"二维码","empid":"员工号"}
     * */
    public JSONObject getQRCode(JSONObject jsonParams, Context context) throws JSONException, IOException {


        File file;
        FileReader reader;
        BufferedReader br;
        StringBuffer sb;
        JSONObject jsonObjectNew;
        JSONObject result = new JSONObject();
        String code;
        String empid;
        // If the file is missing, FileReader throws FileNotFoundException, which leaves the method
        // as the declared IOException.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        file = new File(filePath, "dwoa.txt");
        reader = new FileReader(file);
        br = new BufferedReader(reader);
        sb = new StringBuffer();
        String tmp = null;
        // setQRCode writes the JSON as a single line, so joining the lines without separators
        // rebuilds the same text.
        while ((tmp = br.readLine()) != null) {
            sb.append(tmp);
        }
        jsonObjectNew=new JSONObject(sb.toString());
        // getString throws JSONException if either key is missing from the stored JSON.
        code=jsonObjectNew.getString("code");
        empid=jsonObjectNew.getString("empid");

        br.close();

        result.put("code",code);
        result.put("empid",empid);

        return result;

    }

    /*保存二维码和员工号
     *@params jsonParams，格式为:{"code":"二维码","empid":"员工号"}
     *@return 返回空
     * */
    public JSONObject setQRCode(JSONObject jsonParams, Context context) throws JSONException, IOException, AppException {


        JSONObject result=new JSONObject();

        // Both keys are required; a missing one throws JSONException before the file is touched.
        String code = jsonParams.getString("code");
        String empid=jsonParams.getString("empid");

        JSONObject data=new JSONObject();

        data.put("code",code);
        data.put("empid",empid);

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(filePath, "dwoa.txt");


        // The content is stored as UTF-8 bytes, and the object returned to the page is always
        // empty.
        FileIOTool.writeBytesToFile(data.toString().getBytes("utf-8"), file);


        return result;

    }

}
