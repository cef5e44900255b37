// Stand-in for Tencent MTA statistics (a statistics service, not served): nothing to configure.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }
}
