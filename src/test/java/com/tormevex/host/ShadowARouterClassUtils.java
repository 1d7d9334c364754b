/*
 * Gives ARouter the class names of a package by reading the class path. Each class-path root that
 * holds the package directory is read, either as a directory listing or as a jar scan. All results
 * are merged into one set of fully qualified names, covering only classes directly in the package
 * and no subpackages.
 */
package com.tormevex.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter: on a device ARouter finds its route tables by scanning the APK's dex files,
 * which Robolectric has none of. This shadow lists the classes of the package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // For example, "a.b" becomes "a/b".
        String dir = packageName.replace('.', '/');
        // Every root holding the directory is returned, for example a classes directory and a jar.
        // Their names merge, and duplicates collapse in the set.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                // listFiles returns null when the path is not a readable directory; that case is
                // treated as empty. Subdirectories are dropped by addClass.
                for (File f : files == null ? new File[0] : files) {
                    addClass(names, packageName, f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // This keeps only entries directly under the directory. For dir "a/b",
                    // "a/b/C.class" is kept and "a/b/c/D.class" is dropped. The directory entry
                    // "a/b/" is kept with an empty name, which addClass rejects.
                    if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
                        addClass(names, packageName, name.substring(dir.length() + 1));
                    }
                }
            }
        }
        // Roots with other protocols are skipped, and no matching root gives an empty set.
        return names;
    }

    private static void addClass(Set<String> names, String packageName, String fileName) {
        if (fileName.endsWith(".class")) {
            // For example, "X.class" in package "a.b" becomes "a.b.X". Nested classes such as
            // "X$Y.class" are kept too.
            names.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
