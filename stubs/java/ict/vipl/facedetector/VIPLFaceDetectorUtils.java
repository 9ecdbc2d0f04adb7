// Stand-in for the VIPL face detector (ict.vipl), which no registry serves: a face recognition
// engine, so a plain stand-in.
// No engine runs here: no face is found in any picture (state 0).
package ict.vipl.facedetector;

public class VIPLFaceDetectorUtils {
    public void InitFaceDetector(String modelPath) {
    }

    public void SetMinFace(int minFace) {
    }

    public void SetScoreThresh(float thresh1, float thresh2, float thresh3) {
    }

    public void SetImagePyramidScaleFactor(float factor) {
    }

    /** Returns the face box (x, y, width, height); faceState[0] is 1 when a face was found. */
    public int[] FaceDetect(byte[] rgba, int width, int height, int[] faceState) {
        faceState[0] = 0;
        return new int[4];
    }

    public void ReleaseFaceDetector() {
    }
}
