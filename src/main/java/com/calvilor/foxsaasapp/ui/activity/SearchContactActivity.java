/*
 * Contact search screen: the user types a query and taps the search icon or presses the keyboard
 * search key, and MePresenter runs searchContact for the current user with a page size of 20 and
 * the page number in pageIndex. A first search uses SearchContactSimpleObserver and loadMore uses
 * SearchContactObserver, so the observer type decides how each reply is handled. Those observers
 * and the load-more listener all receive this activity. The list gets a load-more footer and an
 * adapter created with null data.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.presenter.MePresenter;
import app.ui.listener.SearchContactAdapter;
import app.ui.listener.SearchContactObserver;
import app.ui.listener.SearchContactRefreshListener;
import app.ui.listener.SearchContactSimpleObserver;
import app.ui.listener.SearchEditorActionListener;
import app.titlebar.TitleBar;
import app.util.StatsReporter;
import app.view.refresh.footer.LoadMoreFooter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.refresh.QuickAdapter;
import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

import java.util.HashMap;

public class SearchContactActivity extends AppActivity {

    public EditText mEtSearchInput;
    public XRecyclerView mSearchContactRecyclerView;
    public LinearLayout mLlEmpty;
    public LinearLayout mLlNoData;
    public int pageIndex = 1;
    public QuickAdapter<SearchContactListBean.ListBean> mQuickAdapter;
    public MePresenter mPresenter;
    public String mContent;

    @Override
    public void setTitle(TitleBar mTitleBar) {
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_search_contact;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Binding must come first because the later steps use mEtSearchInput and the RecyclerView,
        // which stay null until ButterKnife fills them through SearchContactActivity_ViewBinding.
        ButterKnife.bind(this);
        StatsReporter.reportOperation("enterSearchPage", null);

        mPresenter = new MePresenter();
        // Captures the box's text at setup; the search icon path reads the current text itself
        // instead of using this field.
        mContent = mEtSearchInput.getText().toString();

        mSearchContactRecyclerView.addLoadViewCreator(new LoadMoreFooter());
        mSearchContactRecyclerView.setOnLoadMoreListener(new SearchContactRefreshListener(this));
        mQuickAdapter = new SearchContactAdapter(this, getAppActivity(), null, R.layout.item_search_contact_xrecycleview);
        mSearchContactRecyclerView.setLayoutManager(new LinearLayoutManager(getAppActivity()));
        mSearchContactRecyclerView.setAdapter(mQuickAdapter);
        //设置监听搜索框软键盘搜索键
        mEtSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * 联系人搜索
     */
    public final void searchContact(String mContent) {
        // searchContact and loadMore send the same request and differ only in the observer and its
        // progress text. pageIndex is sent as a string, so 1 becomes "1", and neither method
        // changes it.
        String userId = AppUtils.getUserId();
        SearchContactSimpleObserver observer = new SearchContactSimpleObserver(this, getAppActivity(), "搜索中...");
        mPresenter.searchContact(observer, userId, mContent, "20", pageIndex + "");
    }

    /**
     * 加载更多
     */
    public final void loadMore(String mContent) {
        String userId = AppUtils.getUserId();
        SearchContactObserver observer = new SearchContactObserver(this, getAppActivity(), "加载中...");
        mPresenter.searchContact(observer, userId, mContent, "20", pageIndex + "");
    }

    /**
     * The search icon path rejects empty input with a toast before any stats or network call.
     * Otherwise it reports the tap and the query text, then searches. The local mContent shadows
     * the field and is read fresh from the box.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                String mContent = mEtSearchInput.getText().toString();
                if (TextUtils.isEmpty(mContent)) {
                    AppUtils.showToast("请输入搜索内容");
                    return;
                }
                //点击“搜索”键时调用的统计数据
                StatsReporter.reportOperation("clSearch_SearchPage", null);
                HashMap<String, String> map = new HashMap<>();
                map.put("searchValue", mContent);
                StatsReporter.reportOperation("searchValue", map);
                searchContact(mContent);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
