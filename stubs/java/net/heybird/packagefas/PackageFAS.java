// Stand-in for the PackageFAS face anti-spoofing engine (net.heybird.packagefas), which no registry
// serves: a face recognition engine, so a plain stand-in.
// No engine runs here: no face is taken as live (every check answers -1).
package net.heybird.packagefas;

public class PackageFAS {
    private static PackageFAS instance;

    public static synchronized PackageFAS getInstance() {
        if (instance == null) instance = new PackageFAS();
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void initialize(String libraryDir, int width, int height, double[] config, String key) {
    }

    public void reset() {
    }

    public int faceSpoofingDetect(long image, int[] landmarks, long face) {
        return -1;
    }
}
