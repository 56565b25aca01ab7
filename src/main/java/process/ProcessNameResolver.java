/*
 * Resolves the current process's name once and caches it in a static field. On API 28 and later it
 * asks Application.getProcessName(). On older releases it reads the first line of
 * /proc/<pid>/cmdline and relaxes the StrictMode disk-read rule only while the file is opened.
 */
package process;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessNameResolver {
    public static String processName;
    
    public static int cachedPid;
    public static final char[] HEX_UPPER = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
    public static final char[] HEX_LOWER = new char[]{'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    
    public static String getProcessName() {
        // A null value means the name is unresolved, so a failed lookup leaves it null and the
        // next call tries again.
        if (ProcessNameResolver.processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ProcessNameResolver.processName = Application.getProcessName();
            } else {
                // Zero marks the pid as not yet fetched, so myPid() runs at most once while it
                // returns a nonzero pid.
                int pid = cachedPid != 0 ? cachedPid : (cachedPid = android.os.Process.myPid());
                BufferedReader bufferedReader = null;
                if (pid > 0) {
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // allowThreadDiskReads returns the previous policy, and the finally block
                        // restores it even if opening the file throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        // readLine returns null on an empty file, and checkNotNull then throws a
                        // NullPointerException, which the IOException handler does not catch; trim
                        // also strips the NUL separators in cmdline, since it removes code points
                        // at or below a space.
                        String str = bufferedReader.readLine();
                        Intrinsics.checkNotNull(str);
                        ProcessNameResolver.processName = str.trim();
                    } catch (IOException e) {
                        // The cached name is still null here; the finally block still closes the
                        // reader.
                        return ProcessNameResolver.processName;
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) { }
                        }
                    }

                }
            }

        }
        return ProcessNameResolver.processName;
    }


}
