package app.ui.popup2;

import android.app.Activity;
import android.graphics.Color;

import c.e.a.b.a_2;
import c.e.a.c.d_2;
import c.e.a.e.h_2;

import com.calvilor.foxsaasapp.model.MemoInfoData;

import java.util.List;

public class MemoPicker {

  public final h_2 optionsPicker;
  public OnMemoSelectedListener selectedListener;
  /**
   * Field initializers run before the constructor body, so optionsListener and memoList are
   * already set when the constructor reads them.
   */
  public d_2 optionsListener = new MemoSelectListener(this);
  public List<MemoInfoData> memoList = MemoInfoData.mData;

  public MemoPicker(final Activity activity) {
    final d_2 listener = optionsListener;
    a_2 options = new a_2(1);
    options.Q = activity;
    options.a = listener;
    options.X = Color.parseColor("#EDEDED");
    options.Y = Color.parseColor("#FFFFFF");
    options.R_2 = "完成";
    options.S = "取消";
    optionsPicker = new h_2<>(options);
    // A one-level picker, so only memoList is passed.
    optionsPicker.a(memoList, null, null);
  }

  public void dismiss() {
    optionsPicker.g();
  }

  public void setOnSelectedListener(OnMemoSelectedListener listener) {
    this.selectedListener = listener;
  }

  public interface OnMemoSelectedListener {

  }
}
