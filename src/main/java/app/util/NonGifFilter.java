package app.util;

import android.text.TextUtils;

import h.a.a.b_2;

/**
 * 过滤非gif图片
 */
public final class NonGifFilter implements b_2 {

    @Override
    public boolean a(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
