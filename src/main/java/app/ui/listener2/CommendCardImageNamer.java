/*
 * Gives each compressed image the file name card.jpg, whatever key it came in with.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import top.zibin.luban.OnRenameListener;

public class CommendCardImageNamer implements OnRenameListener {
  public CommendCardImageNamer(CommendFragment fragment) {
  }

  @Override
  public String rename(String fileKey) {
    // Successive compressions therefore all produce the same output file name.
    return "card.jpg";
  }
}
