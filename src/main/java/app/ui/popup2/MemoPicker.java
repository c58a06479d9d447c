/*
 * Wraps a one-level options picker over the shared MemoInfoData.mData list. Field initializers run
 * before the constructor body, so the MemoSelectListener already exists when it is placed in the
 * picker options. That listener reads selectedListener and memoList back from this object only
 * when an option is confirmed, so setOnSelectedListener may be called after construction.
 */
package app.ui.popup2;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.calvilor.foxsaasapp.model.MemoInfoData;

import java.util.List;

public class MemoPicker {

  public final OptionsPickerView optionsPicker;
  public OnMemoSelectedListener selectedListener;
  public OnOptionsSelectListener optionsListener = new MemoSelectListener(this);
  public List<MemoInfoData> memoList = MemoInfoData.mData;

  public MemoPicker(final Activity activity) {
    final OnOptionsSelectListener listener = optionsListener;
    PickerOptions options = new PickerOptions(1);
    options.context = activity;
    options.optionsSelectListener = listener;
    options.bgColorTitle = Color.parseColor("#EDEDED");
    options.bgColorWheel = Color.parseColor("#FFFFFF");
    options.textContentConfirm = "完成";
    options.textContentCancel = "取消";
    optionsPicker = new OptionsPickerView<>(options);
    optionsPicker.setPicker(memoList, null, null);
  }

  public void show() {
    optionsPicker.show();
  }

  public void setOnSelectedListener(OnMemoSelectedListener listener) {
    this.selectedListener = listener;
  }

  public interface OnMemoSelectedListener {

  }
}
