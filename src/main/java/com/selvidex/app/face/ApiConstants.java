/*
 * Builds the XML request body for a verification call: a fixed envelope whose header carries a
 * transaction code, an empty device id and the current time, and whose req element holds the
 * caller's four values as child elements.
 */
package com.selvidex.app.face;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApiConstants {

    /**
     * Four %s placeholders, filled in order by getRequestXML: transaction code, device id,
     * date-time, then the inner req markup.
     */
    private static final String xml_base = "<?xml version=\"1.0\" encoding =\"UTF-8\"?>\n"
            + "<S3>\n" + "<pub>\n" + "<SRCOUTSYSTEMCODE>POSAPP</SRCOUTSYSTEMCODE>\n"
            + "<SRCBATCHNO>16</SRCBATCHNO>\n" + "<TRANSCODE>%s</TRANSCODE>\n" + "<DEVICEID>%s</DEVICEID>\n"
            + "<TRANSDATETIME>%s</TRANSDATETIME>\n" + "<MD5></MD5>\n" + "</pub>\n" + "<req>%s</req>\n"
            + "</S3>";
    private static final String TRANS_CODE = "TA01";

    /**
     * 获取当前日期时间
     */
    private static String getCurrentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        // 24-hour pattern, formatted in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String string = format.format(date);
        return string;
    }


    public static String getRequestXML(String xm, String certif_id, String cropedcardimg, String facePoint) {
        StringBuffer sb_req = new StringBuffer();
        sb_req.append("<XM>").append(xm).append("</XM>").append("<CERTIFID>").append(certif_id).append("</CERTIFID>");
        sb_req.append("<CROPEDFACE>").append(cropedcardimg).append("</CROPEDFACE>").append("<FACEPOINTS>")
                .append(facePoint).append("</FACEPOINTS>");


        return String.format(xml_base, TRANS_CODE, "", getCurrentDateTime(), sb_req.toString());
    }
}
