package cn.com.solvovex.mhsc.models.baidu.d;

/**
 * Converts a GCJ-02 coordinate to BD-09 with a small polar adjustment; pure static math that keeps
 * no state between calls.
 */
public class CoordinateTransform {

    // PI * 3000 / 180
    public static double x_pi = 52.35987755982988;

    // 将 GCJ-02 坐标转换为 BD-09 坐标，返回 {纬度, 经度}
    public static double[] bdEncrypt(double gg_lat, double gg_lon){
        double  [] bd = new double[2];
        // Longitude is used as x and latitude as y. For input (0, 0), z is 0 and theta is
        // 0.000003, giving {0.006, 0.0065}.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd[1] = z * Math.cos(theta) + 0.0065;
        bd[0] = z * Math.sin(theta) + 0.006;
        return bd;
    }

}
