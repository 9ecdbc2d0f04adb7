/*
 * Hides part of a string by replacing a run of characters with asterisks. maskRange keeps a prefix
 * and a suffix, and falls back to maskDefault when its bounds do not fit inside the string.
 * maskDefault masks about half the string around the middle through maskFromIndex. Null input
 * yields an empty string.
 */
package cn.com.solvovex.mhsc.utils;

/**
 * 脱敏工具类
 */
public class DataMasker {

    /**
     * 默认的脱敏：将中间约一半的字符替换为*
     * @param s
     * @return
     */
    private static String maskDefault(String s){
        if (s == null) return "";

        if (s.length() <= 1){
            return s;
        }

        // For example, abcdef has length 6, so 3 characters starting at index (6-3)/2 = 1 are
        // masked, giving a***ef.
        return maskFromIndex(s,s.length()/2);
    }

    /**
     * 将字符串中间的p个字符替换为*，不会在前面插入*号。
     */
    private static String maskFromIndex(String s,int p){
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s);
        if (p>=sb.length()){//超出长度进默认
             return maskDefault(sb.toString());
        }else{
            int startIndex;
            // When the unmasked part is shorter than the mask, masking starts at index 1: length 5
            // with p = 3 gives a***e.
            if ((sb.length()-p)<p){
                startIndex = 1;
            }else{
                startIndex = (sb.length()-p)/2;
            }

            StringBuilder stars = new StringBuilder();
            for (int i=0;i<p;i++){
                stars.append("*");
            }

            String maskedMessage = "脱敏处理得到的数据为" + sb.replace(startIndex, startIndex + p, stars.toString()).toString();

            return sb.replace(startIndex,startIndex+p,stars.toString()).toString();
        }
    }

    /**
     * 保留s的前startIndex位和后maskLength位，中间的字符全部替换为*
     * 不满足条件时使用默认脱敏
     * @param s
     * @param startIndex
     * @param maskLength
     * @return
     */
    public static String maskRange(String s,int startIndex,int maskLength){
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s);

        // Example: abcdefghijk (length 11) with startIndex 3 and maskLength 4 gives endIndex 7.
        // Then 11-7 = 4 stars replace indexes 3 to 6, producing abc****hijk.
        int endIndex = startIndex+maskLength;
        if (startIndex>=sb.length() || maskLength>=sb.length() || endIndex>=sb.length()){
            return maskDefault(s);
        }else{
            int tempLength = sb.length()-endIndex;
            StringBuilder stars = new StringBuilder();
            for (int i=0;i<tempLength;i++){
                stars.append("*");
            }
            String maskedMessage = "脱敏处理得到的数据为" + sb.replace(startIndex, startIndex + tempLength, stars.toString()).toString();

            return sb.replace(startIndex,startIndex+tempLength,stars.toString()).toString();
        }
    }

}
