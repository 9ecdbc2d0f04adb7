/*
 * Wraps comma-separated values in single quotes so they read as a quoted list.
 */
package com.solvovex.framework.util;

public class CharUtil
{
    public CharUtil()
    {
    
    }

    /** */
    /**
     * 将用逗号分隔的字符组成的结尾不带逗号的字符串替换为用单引号分隔的字符
     * @param s:一个字符串
     * @return 用单引号分隔的字符串
     */
    public static String replaceC2QCQ(String s)
    {
        StringBuffer sb = new StringBuffer();

        if ( s == null || "".equals(s) )
        {
            return "";
        }
        else
        {
            sb.append("\'");
            sb.append(s);

            if ( s.indexOf(",") < 0 )
            {
                return sb.toString() + "\'";
            }
            else
            {
                if ( sb.substring(sb.length() - 1).equalsIgnoreCase(",") )
                {
                    sb.deleteCharAt(sb.length() - 1);
                }

                // For example "a,b," becomes "'a,b" once its single trailing comma is dropped,
                // then "'a','b'"; input without a comma, such as "a", becomes "'a'".
                return sb.toString().replace(",", "\',\'") + "\'";
            }
        }
    }
}
