// Stand-in for the VIPL face landmark detector (ict.vipl), which no registry serves: a face
// recognition engine, so a plain stand-in.
// No engine runs here: the five landmarks all come back at the face box's corner.
package ict.vipl.pointdetector;

public class VIPLPointDetectorUtils {
    public void InitPointDetector(String modelPath) {
    }

    public int[] PointDetect(byte[] rgba, int width, int height, int faceState, int[] faceBox) {
        int[] points = new int[10];
        for (int i = 0; i < 5; i++) {
            points[2 * i] = faceBox[0];
            points[2 * i + 1] = faceBox[1];
        }
        return points;
    }

    public void ReleasePointDetector() {
    }
}
