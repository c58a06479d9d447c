package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import h.a.a.j;

public class CommendCardImageNamer implements j {
  public CommendCardImageNamer(CommendFragment fragment) {
  }

  /**
   * Ignores fileKey; every call returns the same name, "card.jpg".
   */
  @Override
  public String a(String fileKey) {
    return "card.jpg";
  }
}
