/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): one selected file and its paths. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;
    private String androidQToPath;

    public String getPath() { return path; }
    public String getRealPath() { return realPath; }
    public String getCutPath() { return cutPath; }
    public String getCompressPath() { return compressPath; }
    public String getAndroidQToPath() { return androidQToPath; }
}
