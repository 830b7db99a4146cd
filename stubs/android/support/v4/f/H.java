// Stand-in for the support library's obfuscated ViewConfiguration helper, which no registry
// serves.
package android.support.v4.f;

import android.view.ViewConfiguration;

public final class H {
    /**
     * Whether the device has a permanent menu key.
     */
    public static boolean a(ViewConfiguration config) {
        return config.hasPermanentMenuKey();
    }
}
