/*
 * Static database helpers: decoding a Blob's bytes as GBK text, fetching the next value of a named
 * sequence through the current session's JdbcTemplate, and sending a one-parameter select when
 * debug mode is on. The sequence and debug methods get the session, the database type code and the
 * mode flag from DatabaseSessionUtil and DebugModeConfig. Failures while reading a Blob are
 * rethrown as AppException with a numeric code.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.util.database.DatabaseSessionUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.SQLException;

import org.springframework.jdbc.core.JdbcTemplate;

/** */
/** 数据库工具类
 */
public class DBUtil {
    public DBUtil()
    {
    }

    /** */
    /**
     * <br/>
     * java.sql.Blob转String<br/>
     *
     * @param blob:待转换的blob
     * @return String
     * @throws AppException ：详细异常见AppException正文
     * @throws UnsupportedEncodingException ：字符集转换不可支持异常
     * @notice 字符集采用GBK编码
     */
    static public String dumpBlob(Blob blob) throws AppException, UnsupportedEncodingException
    {
        InputStream inputStream = null;
        byte[] strb = null;

        try
        {
            inputStream = blob.getBinaryStream();
            // The buffer size comes from the Blob length cast to int, and the whole buffer is
            // decoded at the end.
            strb = new byte[(int)blob.length()];

            // read() may return fewer bytes than requested, so read until the buffer is full
            int offset = 0;
            while ( offset < strb.length )
            {
                int count = inputStream.read(strb, offset, strb.length - offset);
                if ( count < 0 )
                {
                    // A -1 from read ends the loop early; any unfilled tail of the buffer stays
                    // zero bytes and is still decoded.
                    break;
                }
                offset += count;
            }
        }
        catch ( SQLException e )
        {
            throw new AppException(-102, "获取blob字节流时出错");
        }
        catch ( IOException e )
        {
            throw new AppException(-30, "往inputStream中写入blob字节流时出错");
        }
        finally
        {
            if ( inputStream != null )
            {
                try
                {
                    inputStream.close();
                    inputStream = null;
                }
                catch ( IOException e )
                {
                    // Thrown from finally, this replaces any exception already leaving the try
                    // block.
                    throw new AppException(-30, "关闭inputStream流时出错");
                }
            }
        }

        // Decoding always uses GBK, whatever charset the bytes were written in.
        return new String(strb,"GBK");
    }

    /** */
    /**
     * <br/>
     * 根据sequenceName得到下一个主键值<br/>
     *
     * @param seqName
     * @return String
     * @throws AppException
     */
    static public String getSequence(String seqName) throws AppException {

        JdbcTemplate jt = DatabaseSessionUtil.getCurrentSession();
        int dbType = DatabaseSessionUtil.getDBType();

        // The type code picks the SQL form: 0 reads seqName.nextval from dual, 1 calls NEXTVAL
        // with the quoted name, and any other code throws.
        switch (dbType) {

            case 0 : {
                // For example seqName "S_ORDER" gives "select S_ORDER.nextval seqid from dual";
                // the value is read back as a String.
                String primarykey = jt.queryForObject("select " + seqName + ".nextval seqid from dual", String.class);
                return primarykey;

            }
            case 1 : {
                String primarykey = jt.queryForObject("select NEXTVAL(\'" + seqName + "\') from dual", String.class);
                return primarykey;

            }
            default :
                throw new AppException("数据库类型获取错误!");
        }

    }

    /** */
    /**
     * 往数据库中写入s为调试信息,只有在调试模式时才写入,否则不写入
     *
     * @param s 调试信息
     * @throws AppException
     */
    static public void writeDebugMessage(String s) throws AppException
    {
        boolean flag = DebugModeConfig.getDebugMode();

        // With debug mode off nothing is sent to the database.
        if ( flag )
        {
            Sql sql = new Sql();
            // The message is bound as parameter 1 rather than placed in the SQL text.
            String sqlString = " select ? from dual ";
            sql.setSql(sqlString);
            sql.setString(1, s);
            sql.executeQuery();
        }
    }

}
