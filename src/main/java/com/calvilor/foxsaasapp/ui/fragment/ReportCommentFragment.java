/*
 * Shows the comment thread for one work-summary note and lets the user post and delete comments.
 * The note id comes from a WorkSummaryDetailBean in the params map. onViewCreated builds the inner
 * presenter and asks it for the list. Each request goes to a subscriber class in app.ui.listener2
 * that receives the presenter, and the presenter's fragment field points back here.
 * setReportCommentData fills the inner adapter and updateComment prepends a new comment. The view
 * fields are assigned by the ButterKnife binding in onCreateView and cleared in onDestroyView, so
 * they can be used only between those two calls.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.presenter.BasePresenter;
import app.ui.listener2.ReportCommentFragmentAddSubscriber;
import app.ui.listener2.ReportCommentDeleteClickListener;
import app.ui.listener2.ReportCommentLayoutListener;
import app.ui.listener2.ReportCommentRefreshSubscriber;
import app.ui.listener2.ReportCommentSubscriber;
import app.util.ApiParams;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ReportCommentFragment extends Fragment {
    public XRecyclerView mRecyclerView;
    public EditText mEtInput;
    public RelativeLayout mRlInput;

    public Unbinder unbinder;
    public List<ReportCommentBean> mList;
    public ReportCommentAdapter mAdapter;

    public Activity mContext;
    public HashMap<String, Object> mParams;
    public WorkSummaryDetailBean mDetailBean;
    public ReportCommentPresenter mPresenter;
    /**
     * Id of the note whose comments are shown. It stays null when the params carry no
     * WorkSummaryDetailBean; then no list is loaded and posting sends no noteId.
     */
    public String mNoteId;

    // 构造方法，接收数据
    public ReportCommentFragment(Activity activity, HashMap<String, Object> params) {
        this.mContext = activity;
        this.mParams = params;
    }

    /**
     * With an empty map no note id is found and no comments load; mContext is filled from
     * getActivity() in onViewCreated.
     */
    public ReportCommentFragment() {
        this(null, new HashMap<String, Object>());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_report_comment, container, false);
        // bind init
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by the binding; a second unbind without a new bind throws
        // IllegalStateException in the binding class.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when the no-argument constructor left mContext null.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The presenter must exist before getCommentList below, which calls it.
        mPresenter = new ReportCommentPresenter();
        mDetailBean = (WorkSummaryDetailBean) mParams.get("WorkSummaryDetailBean");
        if (mDetailBean != null) {
            mNoteId = mDetailBean.getId();
        }
        // 禁用刷新
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        // recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the items against the bottom of the list, next to the input
        // box, when they do not fill the screen.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        // 获取评论列表
        getCommentList();
        mContext.getWindow().getDecorView();
        mContext.findViewById(android.R.id.content);
        // 当底部导航栏显示的时候，输入框向上偏移导航栏高度
        if (AppUtils.hasNavigationBar(mContext)) {
            // The copy constructor takes only width and height from the existing params. The
            // bottom margin is therefore set here and ALIGN_PARENT_BOTTOM is added again; without
            // the rule the input box would no longer sit at the bottom.
            ViewGroup.LayoutParams layoutParams = mRlInput.getLayoutParams();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
            params.setMargins(0, 0, 0, AppUtils.getNavigationBarHeight(mContext));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRlInput.setLayoutParams(params);
        }
    }

    // 获取评论列表
    public final void getCommentList() {
        // Sends nothing until a note id is known; the presenter passes the map through
        // ApiParams.buildUserParams before the request.
        Map<String, String> params = new HashMap<>();
        if (mNoteId != null) {
            params.put("noteId", mNoteId);
            mPresenter.loadReportComments(params);
        }
    }

    // 当底部导航栏显示的时候，输入框向上偏移导航栏高度
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View decorView, View contentView) {
        return new ReportCommentLayoutListener(this, decorView, contentView);
    }

    /**
     * Creates the adapter on the first call. Later calls swap its data list and redraw, so the
     * adapter's data and mList point at the same list after each call.
     */
    public void setReportCommentData(List<ReportCommentBean> list) {
        this.mList = list;
        if (mAdapter == null) {
            mAdapter = new ReportCommentAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.data = mList;
            mAdapter.notifyDataSetChanged();
        }
    }

    // 更新
    public void updateComment(ReportCommentBean reportCommentBean) {
        // Inserts at index 0, so the new comment becomes adapter position 0. mList and mAdapter
        // must already exist from setReportCommentData.
        mList.add(0, reportCommentBean);
        mAdapter.notifyDataSetChanged();
        //再将输入框置空
        mEtInput.setText("");
    }

    /**
     * Click handler for the publish button, wired by the binding class. It sends the current input
     * text as comment, plus noteId when one is known; the input is cleared only in updateComment.
     */
    public void onClick(View view) {
        HashMap params = StringUtils.hashMapOf("comment", StringUtils.textOf(mEtInput));
        if (mNoteId != null) {
            params.put("noteId", mNoteId);
        }
        mPresenter.addComment(params);
    }

    /**
     * Inner presenter tied to this fragment; each method passes its map through
     * ApiParams.buildUserParams and registers the request with a subscriber. The add and load
     * requests are wrapped with StringUtils.bindLifecycle, the delete request is not.
     */
    public class ReportCommentPresenter extends BasePresenter {
        public final ReportCommentFragment fragment = ReportCommentFragment.this;

        // 创建评论信息
        public void addComment(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.bindLifecycle(this, apiService.addComment(map)),
                    new ReportCommentFragmentAddSubscriber(this, ReportCommentFragment.this.mContext));
        }

        // 删除评论信息
        public void deleteComment(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(apiService.deleteComment(map),
                    new ReportCommentRefreshSubscriber(this, ReportCommentFragment.this.mContext));
        }

        // 获取评论信息
        public void loadReportComments(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.bindLifecycle(this, apiService.getReportComment(map)),
                    new ReportCommentSubscriber(this));
        }
    }

    /**
     * Raw-typed adapter whose data field is replaced by setReportCommentData; a null list shows
     * zero rows.
     */
    public class ReportCommentAdapter extends RecyclerView.Adapter {
        public final ReportCommentFragment fragment = ReportCommentFragment.this;
        public List data;

        public ReportCommentAdapter(List<ReportCommentBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.report_comment_item, parent, false);
            return new CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            CommentViewHolder holder = (CommentViewHolder) viewHolder;
            // The delete icon shows only for comments whose isIsCreate flag is true. Its listener
            // receives this adapter, the bean and the position at bind time.
            ReportCommentBean bean = (ReportCommentBean) data.get(position);
            holder.getNameView().setText(bean.getUserName());
            holder.getTimeView().setText(AppUtils.formatTime(bean.getCreateTime()));
            holder.getContentView().setText(bean.getComment());
            holder.getDeleteView().setVisibility(bean.isIsCreate() ? View.VISIBLE : View.GONE);
            holder.getDeleteView().setOnClickListener(new ReportCommentDeleteClickListener(this, bean, position));
        }

        @Override
        public int getItemCount() {
            if (data != null) {
                return data.size();
            }
            return 0;
        }

        /**
         * Looks up the four item views once per inflated row, so binding does not repeat
         * findViewById.
         */
        class CommentViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView timeView;
            private final TextView contentView;
            private final ImageView deleteView;

            CommentViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.comment_item_tvName);
                this.timeView = itemView.findViewById(R.id.comment_item_tvTime);
                this.contentView = itemView.findViewById(R.id.comment_item_tvContent);
                this.deleteView = itemView.findViewById(R.id.comment_item_ivDelete);
            }

            TextView getNameView() {
                return nameView;
            }

            TextView getTimeView() {
                return timeView;
            }

            TextView getContentView() {
                return contentView;
            }

            ImageView getDeleteView() {
                return this.deleteView;
            }
        }
    }
}
