/*
 * Drop-down filter sheet where the user picks one contract status, one importance level and one
 * person in charge, plus an optional start and end date, and hands the choices to an
 * OnCommitListener. The constructor loads a ContractOrderFilterBean from a JSON file and backs
 * three flex-wrapped RecyclerViews with FilterAdapters, which store each choice as a select flag
 * on the bean's own items. show sizes the window from the anchor's screen position. The overridden
 * showAsDropDown and showAtLocation post a ShowAnimationRunnable once the window is up. dismiss
 * animates the content upward instead of closing at once, while superDismiss closes directly.
 */
package app.ui.popup2;

import app.util.AppUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.util.JsonFileUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractFilterPopup extends PopupWindow implements View.OnClickListener {

  private final RelativeLayout popupView;
  private final RecyclerView contractStatusList;
  private final RecyclerView importanceList;
  private final RecyclerView leaderList;
  private final TextView startDateView;
  private final TextView endDateView;
  /**
   * Null until setOnCommitListener is called; while null, the confirm button only dismisses.
   */
  private OnCommitListener commitListener;
  /**
   * Loaded once per popup. When the file read yields null, no adapters are attached and the three
   * lists stay empty. Selections live on this bean's items, so they carry over between showings of
   * the same popup instance until cleared.
   */
  private ContractOrderFilterBean filterBean;
  private Activity activity;

  @SuppressLint("InflateParams")
  public ContractFilterPopup(Activity activity) {
    super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.activity = activity;
    LayoutInflater inflater = LayoutInflater.from(activity);
    popupView = (RelativeLayout) inflater.inflate(R.layout.popup_contract_order_filter, null);
    setContentView(popupView);
    contractStatusList = popupView.findViewById(R.id.rv_contract_status);
    importanceList = popupView.findViewById(R.id.rv_importance);
    leaderList = popupView.findViewById(R.id.rv_leader);

    startDateView = popupView.findViewById(R.id.tv_start_date);
    endDateView = popupView.findViewById(R.id.tv_end_date);
    TextView clearOptionView = popupView.findViewById(R.id.tv_clear_option);
    TextView determineView = popupView.findViewById(R.id.tv_determine);

    startDateView.setOnClickListener(this);
    endDateView.setOnClickListener(this);
    clearOptionView.setOnClickListener(this);
    determineView.setOnClickListener(this);

    // Must run before the adapters are built below, since they are given the lists this bean's
    // getters return and toggle flags on those same items.
    filterBean = JsonFileUtils.readObject("CONTRACT_ORDER_FILTER_FILE",
                                          ContractOrderFilterBean.class);

    // Each list gets its own manager because a RecyclerView LayoutManager can be attached to only
    // one RecyclerView at a time.
    contractStatusList.setLayoutManager(createLayoutManager());
    importanceList.setLayoutManager(createLayoutManager());
    leaderList.setLayoutManager(createLayoutManager());
    if (filterBean != null) {
      contractStatusList.setAdapter(new FilterAdapter(filterBean
                                                          .getProgresses(), "合同状态"));
      importanceList.setAdapter(new FilterAdapter(filterBean
                                                      .getImportantTypes(), "重要性"));
      leaderList.setAdapter(new FilterAdapter(filterBean.getChargeUsers(),
                                              "负责人"));
    }
  }

  /**
   * These static accessors expose the popup's private views, activity and immediate close to code
   * outside this class that holds a popup reference.
   */
  public static TextView getStartDateView(ContractFilterPopup popup) {
    return popup.startDateView;
  }

  public static Activity getActivity(ContractFilterPopup popup) {
    return popup.activity;
  }

  public static TextView getEndDateView(ContractFilterPopup popup) {
    return popup.endDateView;
  }

  /**
   * Bypasses the animated dismiss override by reaching PopupWindow.dismiss through superDismiss.
   */
  public static void dismissWithoutAnimation(ContractFilterPopup popup) {
    popup.superDismiss();
  }

  public static RelativeLayout getPopupView(ContractFilterPopup popup) {
    return popup.popupView;
  }

  /**
   * Builds a flexbox manager that lays items left to right in rows, wraps to a new row when one
   * fills, and packs each row toward the start edge.
   */
  public final MyFlexboxLayoutManager createLayoutManager() {
    MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(activity);
    manager.setFlexDirection(FlexDirection.ROW);
    manager.setFlexWrap(FlexWrap.WRAP);
    manager.setJustifyContent(JustifyContent.FLEX_START);
    return manager;
  }

  /**
   * The anchor must already be laid out on screen, since the window height is computed from its
   * visible rectangle.
   */
  public void show(View view) {
    AppUtils.hideKeyboard(activity);
    // A transparent oval drawable gives the window a non-null background that draws nothing
    // visible.
    ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
    Paint paint = shapeDrawable.getPaint();
    paint.setColor(MyApplication.mContext.getResources()
                       .getColor(android.R.color.transparent));
    setBackgroundDrawable(shapeDrawable);
    setOutsideTouchable(false);
    setFocusable(true);
    setAnimationStyle(R.style.custom_anim_pop);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    // From API 28 the height runs from the anchor's top edge to the bottom of the screen; below
    // that it runs from the anchor's bottom edge. Example: a 1920 px screen and an anchor with top
    // 200 and bottom 300 give 1720 px on API 28 or later and 1620 px otherwise.
    if (Build.VERSION.SDK_INT >= 28) {
      setHeight(
                view.getResources().getDisplayMetrics().heightPixels - rect.top
      );
    } else {
      setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
    }
    // Goes through the override below, which also schedules the show animation.
    showAsDropDown(view, 0, 0);
  }

  @Override
  public void showAsDropDown(View anchor, int xoff, int yoff) {
    super.showAsDropDown(anchor, xoff, yoff);
    // The runnable goes on the anchor's message queue with a 1 ms delay, so it runs only after
    // super.showAsDropDown has returned and the content view is in the window.
    anchor.postDelayed(new ShowAnimationRunnable(this), 1);
  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    super.showAtLocation(parent, gravity, x, y);
    parent.postDelayed(new ShowAnimationRunnable(this), 1);
  }

  /**
   * Starts the content one full height above its place and slides it down to rest over 300 ms; a
   * 900 px tall view, for example, begins at translationY -900. If the view has not been laid out
   * yet, its height is 0 and nothing visibly moves. setListener(null) clears the listener a
   * previous dismiss left on the same ViewPropertyAnimator, which would otherwise fire again when
   * this slide ends.
   */
  public static void slideIn(ContractFilterPopup popup) {
    int height = popup.popupView.getHeight();
    popup.popupView.setTranslationY(-height);
    popup.popupView.animate()
        .translationY(0)
        .setDuration(300)
        .setListener(null)
        .start();
  }

  @Override
  public void dismiss() {
    DismissAction dismissAction = new DismissAction(this);
    int height = popupView.getHeight();
    popupView.setTranslationY(0);
    popupView.animate()
        .translationY(-height)
        .setListener(new ContractFilterDismissAnimatorListener(this, dismissAction))
        .setDuration(300)
        .start();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Both date cases open a time picker that uses the popup's own content view as its decor
      // view, so the picker is drawn inside this window. The chosen time goes to a listener built
      // for this popup.
      case R.id.tv_start_date: {
        ContractFilterStartDateSelectListener startListener = new ContractFilterStartDateSelectListener(this);
        com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
        options.context = activity;
        options.timeSelectListener = startListener;
        options.decorView = popupView;
        new com.bigkoo.pickerview.view.TimePickerView(options).show();
        break;
      }
      case R.id.tv_end_date: {
        ContractFilterEndDateSelectListener endListener = new ContractFilterEndDateSelectListener(this);
        com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
        options.context = activity;
        options.timeSelectListener = endListener;
        options.decorView = popupView;
        new com.bigkoo.pickerview.view.TimePickerView(options).show();
        break;
      }
      // Resets both date labels to their placeholder text, grey color and unselected background,
      // then unselects every item in the three lists. The adapters exist only when filterBean was
      // loaded, hence the same null check before the casts.
      case R.id.tv_clear_option:
        startDateView.setText(R.string.start_date);
        startDateView.setTextColor(
            ContextCompat.getColor(activity, R.color.color666666));
        endDateView.setText(R.string.end_date);
        endDateView.setTextColor(
            ContextCompat.getColor(activity, R.color.color666666));
        startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
        endDateView.setBackgroundResource(R.drawable.text_unselect_bg);
        if (filterBean != null) {
          ((FilterAdapter) contractStatusList.getAdapter()).clear();
          ((FilterAdapter) importanceList.getAdapter()).clear();
          ((FilterAdapter) leaderList.getAdapter()).clear();
        }
        break;
      // Collects the selected items of each list in list order and turns a date label still
      // showing its placeholder into an empty string; an untouched start label, for example,
      // yields "". With no listener nothing is collected, but the popup still dismisses.
      case R.id.tv_determine:
        if (commitListener != null) {
          List<ContractOrderFilterBean.ProgressesBean> beanList = new ArrayList<>();
          List<ContractOrderFilterBean.ImportantTypesBean> importantTypesList = new ArrayList<>();
          List<ContractOrderFilterBean.ChargeUsersBean> chargeUsersList = new ArrayList<>();
          if (filterBean != null) {
          for (ContractOrderFilterBean.ProgressesBean bean : filterBean.getProgresses()) {
            if (bean.isSelect()) {
              beanList.add(bean);
            }
          }
          for (ContractOrderFilterBean.ImportantTypesBean bean : filterBean.getImportantTypes()) {
            if (bean.isSelect()) {
              importantTypesList.add(bean);
            }
          }
          for (ContractOrderFilterBean.ChargeUsersBean bean : filterBean.getChargeUsers()) {
            if (bean.isSelect()) {
              chargeUsersList.add(bean);
            }
          }
          }
          String startDate = startDateView.getText().toString();
          if (TextUtils.equals(startDate, activity.getString(R.string.start_date))) {
            startDate = "";
          }
          String endDate = endDateView.getText().toString();
          if (TextUtils.equals(endDate, activity.getString(R.string.end_date))) {
            endDate = "";
          }
          commitListener.onCommit(beanList, importantTypesList, chargeUsersList, startDate,
                                  endDate
          );
        }
        // Runs on every confirm and goes through the animated dismiss override.
        dismiss();
        break;
      default:
        break;
    }
  }

  public void setOnCommitListener(OnCommitListener listener) {
    commitListener = listener;
  }

  // Closes the window right away, without the slide-out animation.
  private void superDismiss() {
    super.dismiss();
  }

  /**
   * Receives the selected items of each list, which are empty when none are selected or no filter
   * data was loaded, and the two dates, where an empty string means not set.
   */
  public interface OnCommitListener {

    void onCommit(List<ContractOrderFilterBean.ProgressesBean> progresses,
                  List<ContractOrderFilterBean.ImportantTypesBean> importantTypes,
                  List<ContractOrderFilterBean.ChargeUsersBean> chargeUsers, String startDate,
                  String endDate
    );
  }

  /**
   * One adapter class serves all three lists. filterType picks the bean class the raw items are
   * cast to and the name field shown, so it must be one of the three labels the popup's
   * constructor passes. Any other label leaves the rows blank and makes clicks and clear change
   * nothing.
   */
  class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    List items;
    private String filterType;

    FilterAdapter(List items, String filterType) {
      this.items = items;
      this.filterType = filterType;
    }

    /**
     * Unselects every item, then rebinds all rows so each tab redraws its state.
     */
    void clear() {
      for (int i = 0; i < items.size(); i++) {
        Object obj = items.get(i);
        switch (filterType) {
          case "合同状态":
            ((ContractOrderFilterBean.ProgressesBean) obj).setSelect(false);
            break;
          case "重要性":
            ((ContractOrderFilterBean.ImportantTypesBean) obj).setSelect(false);
            break;
          case "负责人":
            ((ContractOrderFilterBean.ChargeUsersBean) obj).setSelect(false);
            break;
          default:
        }
      }
      this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
      FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
      SelectTextTab itemView = (SelectTextTab) filterViewHolder.itemView;
      // The position stored as the tag is how onClick finds the tapped item; every change rebinds
      // all rows, which keeps the tags current.
      itemView.setTag(position);
      Object obj = items.get(position);
      String itemStr = "";
      boolean selected = false;
      switch (filterType) {
        case "合同状态":
          ContractOrderFilterBean.ProgressesBean progressesBean = (ContractOrderFilterBean.ProgressesBean) obj;
          itemStr = progressesBean.getName();
          selected = progressesBean.isSelect();
          break;
        case "重要性":
          ContractOrderFilterBean.ImportantTypesBean importantTypesBean = (ContractOrderFilterBean.ImportantTypesBean) obj;
          itemStr = importantTypesBean.getName();
          selected = importantTypesBean.isSelect();
          break;
        case "负责人":
          ContractOrderFilterBean.ChargeUsersBean chargeUsersBean = (ContractOrderFilterBean.ChargeUsersBean) obj;
          itemStr = chargeUsersBean.getChargeUserName();
          selected = chargeUsersBean.isSelect();
          break;
        default:
      }
      itemView.setText(itemStr);
      itemView.setSelect(selected);
      itemView.setOnClickListener(this);
    }

    /**
     * Keeps each list single-choice: every item other than the tapped one is unselected, and the
     * tapped one flips. Example: with item 0 selected, tapping item 2 leaves only item 2 selected,
     * and tapping item 2 again leaves none.
     */
    @Override
    public void onClick(View view) {
      int selectIndex = (int) view.getTag();
      for (int i = 0; i < items.size(); i++) {
        switch (filterType) {
          case "合同状态":
            ContractOrderFilterBean.ProgressesBean progressesBean = (ContractOrderFilterBean.ProgressesBean) items
                .get(i);
            progressesBean.setSelect((i == selectIndex) && !progressesBean.isSelect());
            break;
          case "重要性":
            ContractOrderFilterBean.ImportantTypesBean importantTypesBean = (ContractOrderFilterBean.ImportantTypesBean) items
                .get(i);
            importantTypesBean.setSelect((i == selectIndex) && !importantTypesBean.isSelect());
            break;
          case "负责人":
            ContractOrderFilterBean.ChargeUsersBean chargeUsersBean = (ContractOrderFilterBean.ChargeUsersBean) items
                .get(i);
            chargeUsersBean.setSelect((i == selectIndex) && !chargeUsersBean.isSelect());
            break;
          default:
        }
      }
      this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      SelectTextTab selectTextTab = new SelectTextTab(activity);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(24));
      layoutParams.setMargins(0, 0, AppUtils.dp2px(10), AppUtils.dp2px(10));
      selectTextTab.setGravity(Gravity.CENTER);
      selectTextTab.setPadding(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
      selectTextTab.setMaxLines(1);
      selectTextTab.setEllipsize(TruncateAt.END);
      selectTextTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      selectTextTab.setLayoutParams(layoutParams);
      selectTextTab.setTextColor(ContextCompat.getColor(activity, R.color._666666));
      return new FilterViewHolder(selectTextTab);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

      FilterViewHolder(View itemView) {
        super(itemView);
      }
    }
  }
}
