/*
 * Stand-in for Luban: decides whether an image is compressed (true) or handed back as it is.
 * Written from the app's calls; no library code.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
