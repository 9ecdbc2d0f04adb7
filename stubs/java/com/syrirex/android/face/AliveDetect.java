// Stand-in for the AEye liveness engine (com.syrirex.android.face, native), which no registry
// serves: a face recognition engine, so a plain stand-in.
// No engine runs here: models load, and no frame gives a liveness result (the status stays -1).
package com.syrirex.android.face;

public class AliveDetect {
    private static final AliveDetect instance = new AliveDetect();

    public static AliveDetect getInstance() {
        return instance;
    }

    public long InitAliveModel(String faceposeModel, String blinkmouthModel, String markModel) {
        return 0;
    }

    public long DetectAliveStatus(int[] isFirst, int getFaceDet, int[] qualityMsg, int[] aliveStatus,
                                  double[] poseValue, int[] raw, int width, int height, int[] faceInfo,
                                  int[] detectTimes, int[] msgInfo, double[] poseThreshold) {
        aliveStatus[0] = -1;
        return 0;
    }

    public void UnInitAliveModel() {
    }

    public String getVersion() {
        return "stand-in";
    }
}
