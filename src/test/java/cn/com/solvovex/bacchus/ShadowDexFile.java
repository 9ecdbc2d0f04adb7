package cn.com.solvovex.bacchus;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the device: on a device DexFile lists the classes of the app's dex, which
 * BacchusManager and PandoraWeb scan for their controllers. Under Robolectric there is no dex, so
 * this lists the app's classes from the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = DexFile.class.getClassLoader().getResources("cn/com/solvovex/");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    add(names, entries.nextElement().getName());
                }
            } else {
                File dir = new File(root.getPath());
                walk(names, dir, dir.getPath().length() - "cn/com/solvovex/".length() + 1);
            }
        }
        return Collections.enumeration(names);
    }

    private static void walk(List<String> names, File dir, int rootLength) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(names, file, rootLength);
            } else {
                add(names, file.getPath().substring(rootLength));
            }
        }
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
