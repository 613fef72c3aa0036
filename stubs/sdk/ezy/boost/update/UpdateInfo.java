/*
 * Stand-in for ezy.boost.update's UpdateInfo (not served): what the checker found. Read from and written to JSON
 * under these field names.
 */
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate = false;
    public String versionName;
    public String url;
    public String md5;
}
