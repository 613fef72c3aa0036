/*
 * Holds one update check result: a flag, a file path, a version string, an Md5 string and a size.
 * All are stored as given, and no download or checksum work is done here.
 */
package com.gm.grasp.selfshop.net.entity;

public class UpdateData {

    private boolean NeedUpdate;
    private String FilePath;
    private String Version;
    private String Md5;
    /**
     * Size is a nullable Long while NeedUpdate is a primitive boolean, so an unset size reads null
     * but an unset flag reads false.
     */
    private Long Size;

    public boolean isNeedUpdate() {
        return NeedUpdate;
    }

    public void setNeedUpdate(boolean NeedUpdate) {
        this.NeedUpdate = NeedUpdate;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getMd5() {
        return Md5;
    }

    public void setMd5(String Md5) {
        this.Md5 = Md5;
    }

    public Long getSize() {
        return Size;
    }

    public void setSize(Long size) {
        Size = size;
    }
}
