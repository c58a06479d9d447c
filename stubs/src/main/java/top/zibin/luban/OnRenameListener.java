/*
 * Stand-in for Luban: names the compressed file written for an image. Written from the app's
 * calls; no library code.
 */
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
