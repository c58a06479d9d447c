/*
 * Luban rename callback that gives every compressed image the fixed name "card.jpg", whatever its
 * source path.
 */
package app.ui.listener;

import android.app.Activity;

import top.zibin.luban.OnRenameListener;

public class CardImageNameProvider implements OnRenameListener {
    public CardImageNameProvider(Activity activity) {
    }

    @Override
    public String rename(String imageUri) {
        return "card.jpg";
    }
}
