/*
 * Shows the comment thread of one visit report and posts new comments to it. The hosting activity
 * passes a parameter map whose "VisitReportDetailBean" entry supplies the report's click-comm id,
 * kept in mCommId. onViewCreated sets up the list and asks the inner CommentPresenter to load the
 * comments. setReportCommentData fills the list and updateComment puts one new comment on screen;
 * the presenter hands itself, whose fragment field points back here, to its subscriber classes.
 * The generated binding wires the publish button under the name onViewClicked, and each row's
 * delete icon gets a CommentDeleteClickListener built from the adapter, the comment and its
 * position.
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

import app.presenter.BasePresenter;
import app.ui.listener2.KeyboardPaddingListener;
import app.ui.listener2.CommentDeleteClickListener;
import app.ui.listener2.VisitReportCommentSubscriber;
import app.ui.listener2.VisitReportCommentUpdateSubscriber;
import app.ui.listener2.VisitReportCommentDeleteSubscriber;
import app.util.ApiParams;

import app.util.AppUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint's fragment-instantiation check is silenced because this fragment takes its activity and
 * parameters through a constructor rather than through arguments.
 */
@SuppressLint("ValidFragment")
public class VisitReportCommentFragment extends Fragment {

    public Activity mContext;
    /**
     * Set only by the two-argument constructor, and onViewCreated reads it unchecked, so an
     * instance from the no-argument constructor must never reach view creation.
     */
    public HashMap<String, Object> mParams;
    /**
     * These three views are assigned by VisitReportCommentFragment_ViewBinding when onCreateView
     * binds, and set back to null by unbind in onDestroyView.
     */
    public XRecyclerView mRecyclerView;
    public EditText mEtInput;
    public RelativeLayout mRlInput;

    public Unbinder unbinder;
    public CommentPresenter mPresenter;
    /**
     * setReportCommentData hands this same list object to the adapter, so updateComment's insert
     * shows once the adapter is notified.
     */
    public List<VisitReportCommentBean> mList;
    public CommentAdapter mAdapter;
    public VisitReportDetailBean mDetailBean;
    /**
     * Stays null when the map has no detail bean; then getCommentList sends no request and a
     * posted comment carries no "commId" entry.
     */
    public String mCommId;

    public VisitReportCommentFragment(Activity context, HashMap<String, Object> params) {
        this.mContext = context;
        this.mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own anew.
     */
    public VisitReportCommentFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_comment, container, false);
        // The returned Unbinder is kept so onDestroyView can null the bound views and detach the
        // publish listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Created before getCommentList runs, because that call goes through this presenter; each
        // new view gets a new presenter.
        mPresenter = new CommentPresenter();
        mDetailBean = (VisitReportDetailBean) mParams.get("VisitReportDetailBean");
        if (mDetailBean != null) {
            // getClickComm() must not return null here whenever a detail bean is present.
            mCommId = mDetailBean.getClickComm().getId();
        }

        // Both pull-to-refresh and load-more are off, so the thread is shown from one request and
        // never paged.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps a short thread at the bottom, next to the input bar, instead
        // of at the top.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        getCommentList();

        View rootView = mContext.getWindow().getDecorView();
        View contentView = mContext.findViewById(android.R.id.content);
        // With a navigation bar, the input bar gets a bottom margin of the bar's height; for a 144
        // px bar the margin is 0, 0, 0, 144.
        if (AppUtils.hasNavigationBar(mContext)) {
            ViewGroup.LayoutParams layoutParams = mRlInput.getLayoutParams();
            // This local mParams is a layout-params object, not the map field. The static type
            // ViewGroup.LayoutParams selects the constructor that copies only width and height, so
            // XML rules are lost and ALIGN_PARENT_BOTTOM is added again.
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(layoutParams);
            mParams.setMargins(0, 0, 0, AppUtils.getNavigationBarHeight(mContext));
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRlInput.setLayoutParams(mParams);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException, so this must run once per view
        // created.
        unbinder.unbind();
    }

    /**
     * The request map holds the EditText's text under "comment", plus "commId" when known. The
     * input is not cleared here; updateComment clears it.
     */
    public void onViewClicked() {
        Map<String, String> map = StringUtils.mapOf("comment", StringUtils.textOf(mEtInput));
        if (mCommId != null) {
            map.put("commId", mCommId);
        }
        mPresenter.addComment(map);
    }

    public final void getCommentList() {
        Map<String, String> map = new HashMap<>();
        // With no id, nothing is requested and the list stays empty.
        if (mCommId != null) {
            map.put("commId", mCommId);
            mPresenter.loadComments(map);
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls swap in the new list and
     * redraw. A null list shows no rows, since getItemCount returns 0.
     */
    public void setReportCommentData(List<VisitReportCommentBean> beans) {
        mList = beans;
        if (mAdapter == null) {
            mAdapter = new CommentAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.items = mList;
            mAdapter.notifyDataSetChanged();
        }
    }

    public class CommentAdapter extends RecyclerView.Adapter {
        public final VisitReportCommentFragment fragment = VisitReportCommentFragment.this;

        /**
         * Raw List; onBindViewHolder casts each element, so it must hold only
         * VisitReportCommentBean objects.
         */
        public List items;

        public CommentAdapter(List<VisitReportCommentBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(MyApplication.mContext).
                    inflate(R.layout.report_comment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            VisitReportCommentBean bean = (VisitReportCommentBean) items.get(position);
            viewHolder.getNameView().setText(bean.getUserName());
            viewHolder.getTimeView().setText(AppUtils.formatTime(bean.getCommentTime()));
            viewHolder.getContentView().setText(bean.getComment());
            // The delete icon is shown only for comments whose isIsCreate() is true; others hide
            // it with GONE, taking no space.
            viewHolder.getDeleteView().setVisibility(bean.isIsCreate() ? View.VISIBLE : View.GONE);
            // The position is fixed at bind time; after updateComment inserts at 0 and notifies,
            // every row is rebound with its new position.
            viewHolder.getDeleteView().setOnClickListener(new CommentDeleteClickListener(this, bean, position));
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView timeView;
            private final TextView contentView;
            private final ImageView deleteView;

            CommentViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.comment_item_tvName);
                timeView = (TextView) view.findViewById(R.id.comment_item_tvTime);
                contentView = (TextView) view.findViewById(R.id.comment_item_tvContent);
                deleteView = (ImageView) view.findViewById(R.id.comment_item_ivDelete);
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
                return deleteView;
            }
        }
    }

    /**
     * Needs setReportCommentData to have run, since it uses mList and mAdapter. The comment goes
     * in at index 0, the first row; stacking from the end changes only where a short list sits,
     * not row order.
     */
    public void updateComment(VisitReportCommentBean bean) {
        mList.add(0, bean);
        mAdapter.notifyDataSetChanged();
        mEtInput.setText("");
    }

    /**
     * Each call merges the given map into ApiParams.buildUserParams and subscribes the service
     * call with a subscriber built from this presenter. Loading and adding pass through
     * StringUtils.schedule; deleteComment subscribes to the call directly.
     */
    public class CommentPresenter extends BasePresenter {
        public final VisitReportCommentFragment fragment = VisitReportCommentFragment.this;


        public void loadComments(Map<String, String> map) {
            Map<String, String> params = ApiParams.buildUserParams(map);
            addSubscription(StringUtils.schedule(this, apiService.getVisitReportComment(params)), new VisitReportCommentSubscriber(this));
        }

        public void addComment(Map<String, String> map) {
            Map<String, String> params = ApiParams.buildUserParams(map);
            addSubscription(StringUtils.schedule(this, apiService.addVisitReportComment(params)), new VisitReportCommentUpdateSubscriber(this, mContext));
        }

        public void deleteComment(Map<String, String> map) {
            Map<String, String> params = ApiParams.buildUserParams(map);
            addSubscription(apiService.deleteVisitReportComment(params), new VisitReportCommentDeleteSubscriber(this, mContext));
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View rootView, final View contentView) {
        return new KeyboardPaddingListener(this, rootView, contentView);
    }
}
