/*
 * Accepts a path for compression only when it is non-empty and does not end in .gif, whatever the
 * case.
 */
package app.util;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

/**
 * 过滤非gif图片
 */
public final class NonGifFilter implements CompressionPredicate {

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
