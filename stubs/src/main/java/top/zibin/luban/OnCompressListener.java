/*
 * Stand-in for Luban: told, on the main thread, when compression starts, the file it produced,
 * or why it failed. Written from the app's calls; no library code.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
