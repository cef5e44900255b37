// Stand-in for OkGo's Progress (com.lzy.okgo.model): how far a download is.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long totalSize;
    public long currentSize;
}
