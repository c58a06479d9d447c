/*
 * Applies a confirmed memo choice to a contacts editor screen: options1 indexes the picker's memo
 * list, and the chosen entry's memoInfo is stored on the activity while its name is shown in the
 * memo field. Nothing happens until a selected listener is set. That listener must be a
 * ContactsEditorListener, because it is cast to one to reach the activity.
 */
package app.ui.popup2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.ui.listener.ContactsEditorListener;

import com.calvilor.foxsaasapp.model.MemoInfoData;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

public class MemoSelectListener implements OnOptionsSelectListener {

  private final MemoPicker memoPicker;

  public MemoSelectListener(MemoPicker memoPicker) {
    this.memoPicker = memoPicker;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    MemoPicker picker = memoPicker;
    MemoPicker.OnMemoSelectedListener listener = picker.selectedListener;
    if (listener != null) {
      MemoInfoData memoInfoData = picker.memoList.get(options1);
      ContactsEditorListener editorListener = (ContactsEditorListener) listener;
      editorListener.activity.mMemoInfo = memoInfoData.memoInfo;
      ContactsEditorActivity editorActivity = editorListener.activity;
      editorActivity.setText(editorActivity.mEtMemoInfo, memoInfoData.name);
    }
  }
}
