// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one chosen picture.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Keeps only compressPath, compressed and cutPath; PictureSelector's LocalMedia holds far more.
 */
public class LocalMedia implements Serializable {
    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    private boolean compressed;
    private String cutPath;

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
