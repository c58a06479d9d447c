/*
 * Exercises the contract-order screens under Robolectric: records are seeded through blocking
 * RetrofitClient calls, screens are driven, and both the views and the server's records are
 * checked. Most step helpers come from OpportunityJobsTest. The array its company helper returns
 * is used with element 0 as the customer id and element 1 as the contacts id. The local helpers do
 * four things: seed a contract and find its id by name, read the first list page, open the list or
 * a detail screen, and reach the fragment a screen hosts. Each test builds its company under its
 * own number, so no test reads another's records.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.ContractOrderListBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;

import static com.calvilor.foxsaasapp.OpportunityJobsTest.chooseMembers;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.click;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.company;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.opportunity;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.params;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.pick;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.screen;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.tap;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.toast;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Contract orders (jobs.md §B8): the list and its filter, the add and edit form with its customer,
 * contact, opportunity, status, date, product and participant pickers, the detail screen with its
 * tabs, transfer, delete and participants; then the form's rules and a refusal of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    /**
     * Each test starts from a reloaded session, not from the previous test's state.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    static String contract(String[] c, String no, String name, String progress, String opportunityId) {
        // Fixed values are seeded here: amount 1200, importance, signer and dates. The list and
        // detail tests look for them on screen, and the goods list is left empty.
        RetrofitClient.getApi().addContractOrder(params("saleNo", no, "saleName", name, "customerId", c[0],
                "contactsId", c[1], "opportunityId", opportunityId, "progress", progress, "important", "重要",
                "saleSignedUser", "张三", "saleTime", "2030-01-05", "expireTime", "2031-01-05", "totalAmount", "1200",
                "goodsListJsonStr", "")).toBlocking().first();
        // The new contract's id is found by matching its name on the first page; if no row
        // matches, an AssertionError naming the contract fails the test.
        for (ContractOrderListBean.ListBean b : contracts()) {
            if (name.equals(b.getSaleName())) {
                return b.getSaleId();
            }
        }
        throw new AssertionError(name);
    }

    static List<ContractOrderListBean.ListBean> contracts() {
        // Reads only page 1 with 20 rows, which covers the few contracts any one test creates.
        return RetrofitClient.getApi().getContractOrderList(params("pageNo", "1", "pageSize", "20"))
                .toBlocking().first().data.getList();
    }

    static ContractOrderDetailBean contractDetail(String id) {
        return RetrofitClient.getApi().getContractOrderDetail(params("saleId", id)).toBlocking().first().data;
    }

    static List<String> names(List<ContractOrderListBean.ListBean> rows) {
        List<String> out = new ArrayList<>();
        for (ContractOrderListBean.ListBean row : rows) {
            out.add(row.getSaleName());
        }
        return out;
    }

    static Activity contractList() {
        // The CONTRACT_ORDER type makes the customer screen host the contract list.
        return StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class).setType(CustomerActivity.CONTRACT_ORDER));
    }

    static ContractOrderFragment listFragment(Activity list) {
        return (ContractOrderFragment) ((CustomerActivity) list).getSupportFragmentManager().getFragments().get(0);
    }

    static ContractOrderDetailActivity contractScreen(String id) {
        ContractOrderDetailActivity detail = (ContractOrderDetailActivity) StandIn.start(
                new Intent(MyApplication.mContext, ContractOrderDetailActivity.class).putExtra("saleId", id));
        // Waits until the detail fragment's participant label has text, so tests read the screen
        // only after it has been filled.
        StandIn.waitUntil(() -> detail.mContractOrderDetailFragment != null
                && detail.mContractOrderDetailFragment.mTvParticipant != null
                && detail.mContractOrderDetailFragment.mTvParticipant.getText().length() > 0);
        return detail;
    }

    static AddEditContractOrderFragment form(Activity form) {
        // The add and edit form is the first fragment of AddEditCustomerDataActivity.
        return (AddEditContractOrderFragment) ((AddEditCustomerDataActivity) form).getSupportFragmentManager().getFragments().get(0);
    }

    // ---- the jobs ----

    @Test
    public void listShowsContractsAndFiltersThemByStatus() {
        String[] c = company("13918000101", "李四", "13918000201", "东方机械", "王五");
        contract(c, "HT-001", "机床一期合同", "签约", "");
        contract(c, "HT-002", "刀具供货合同", "终止", "");
        Activity list = contractList();
        ContractOrderFragment fragment = listFragment(list);
        StandIn.waitUntil(() -> StandIn.texts(list).contains("刀具供货合同"));
        assertTrue(StandIn.texts(list).containsAll(Arrays.asList("HT-002", "2030-01-05", "张三", "东方机械", "1200", "终止")));
        // The list puts the contract seeded later first.
        assertEquals(Arrays.asList("刀具供货合同", "机床一期合同"), names(fragment.mListData));

        // The filter popup is opened only once the fragment holds its filter data.
        StandIn.waitUntil(() -> fragment.mContractOrderFilterBean != null);
        tap(screen(list), "筛选");
        View popup = fragment.mContractOrderFilterPopup.getContentView();
        tap(popup, "签约");
        click(popup.findViewById(R.id.tv_determine));
        // With the signed status chosen, only the first contract is left in the list.
        StandIn.waitUntil(() -> fragment.mListData.size() == 1);
        assertEquals(Arrays.asList("机床一期合同"), names(fragment.mListData));
        // a pull to refresh keeps the filter
        fragment.onRefresh();
        StandIn.settle();
        assertEquals(Arrays.asList("机床一期合同"), names(fragment.mListData));

        // Search-type index 2 is the "participated in" view; this account takes part in no
        // contract, so the empty view shows.
        click(fragment.mTvSearchType);
        pick(2);
        StandIn.waitUntil(() -> fragment.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals("我参与的", fragment.mTvSearchType.getText().toString());
    }

    @Test
    public void addContractThroughTheForm() {
        String[] c = company("13918000102", "李四", "13918000202", "东方机械", "王五");
        opportunity(c, "数控机床采购", "洽谈");
        Activity list = contractList();
        click(list.findViewById(R.id.fab_add_btn));
        Activity form = StandIn.follow(list);
        AddEditContractOrderFragment fragment = form(form);
        View view = screen(form);

        type(view, R.id.et_contract_number, "HT-009");
        type(view, R.id.et_contract_name, "机床二期合同");
        click(view.findViewById(R.id.tv_customer_name));
        tap(fragment.mSelectCustomerPopup.getContentView(), "东方机械");
        click(view.findViewById(R.id.tv_contact));
        tap(fragment.mSelectContactPopup.getContentView(), "王五");
        click(view.findViewById(R.id.tv_related_opportunity));
        tap(fragment.mSelectOpportunityPopup.getContentView(), "数控机床采购");
        click(view.findViewById(R.id.tv_contract_status));
        // Status index 1 is saved as the in-progress status asserted below, and importance index 2
        // as the important level.
        pick(1);
        type(view, R.id.et_signatory, "张三");
        click(view.findViewById(R.id.tv_signing_date));
        // pick is given the year itself when the date dialog's year wheel is turned; only the
        // saved year prefixes are checked later.
        pick(2030);
        click(view.findViewById(R.id.tv_expiry_date));
        pick(2031);
        type(view, R.id.et_contract_amount, "9000");
        click(view.findViewById(R.id.tv_importance));
        pick(2);
        // Adding a product opens its row, whose name, price and quantity fields are typed next;
        // two units at 4500 match the 9000 total typed above.
        click(view.findViewById(R.id.tv_add_product));
        type(view, R.id.et_product, "主轴");
        type(view, R.id.et_unit_price, "4500");
        type(view, R.id.et_quantity, "2");
        click(view.findViewById(R.id.tv_participant));
        chooseMembers(form, "李四");
        assertEquals("李四", fragment.mTvParticipant.getText().toString());

        click(view.findViewById(R.id.tv_release));
        StandIn.waitUntil(form::isFinishing);
        assertEquals("添加成功", toast());
        // The newest contract is the first row of the list.
        ContractOrderDetailBean saved = contractDetail(contracts().get(0).getSaleId());
        assertEquals("HT-009", saved.getSaleNo());
        assertEquals("机床二期合同", saved.getSaleName());
        assertEquals("东方机械", saved.getCustomerName());
        assertEquals("王五", saved.getContactsName());
        assertEquals("数控机床采购", saved.getOpportunityName());
        assertEquals("执行中", saved.getProgress());
        assertEquals("张三", saved.getSaleSignedUser());
        assertTrue(saved.getSaleTime().startsWith("2030-") && saved.getExpireTime().startsWith("2031-"));
        // Compared as a float with zero tolerance, since the detail holds the amount as a number.
        assertEquals(9000f, saved.getTotalAmount(), 0f);
        assertEquals("重要", saved.getImportant());
        assertEquals("主轴", saved.getGoodList().get(0).getGoodName());
        assertEquals(2, saved.getGoodList().get(0).getCount());
        assertEquals("李四", saved.getParticipants().get(0).getUserName());
        StandIn.waitUntil(() -> names(listFragment(list).mListData).contains("机床二期合同"));
    }

    @Test
    public void addContractFromTheOpportunityDetail() {
        String[] c = company("13918000103", "李四", "13918000203", "东方机械", "王五");
        String opportunityId = opportunity(c, "数控机床采购", "赢单/合同");
        SalesOpportunityDetailActivity detail = OpportunityJobsTest.opportunityScreen(opportunityId);
        click(detail.findViewById(R.id.fab_add_btn));
        // Entry 0 of the detail's add wheel opens the contract form filled from the opportunity,
        // with the opportunity field disabled.
        pick(0);
        Activity form = StandIn.follow(detail);
        AddEditContractOrderFragment fragment = form(form);
        assertEquals("东方机械", fragment.mTvCustomerName.getText().toString());
        assertEquals("王五", fragment.mTvContact.getText().toString());
        assertEquals("数控机床采购", fragment.mTvRelatedOpportunity.getText().toString());
        assertFalse(fragment.mTvRelatedOpportunity.isEnabled());

        View view = screen(form);
        type(view, R.id.et_contract_number, "HT-010");
        type(view, R.id.et_contract_name, "机床三期合同");
        ((TextView) view.findViewById(R.id.tv_contract_status)).setText("签约");
        type(view, R.id.et_signatory, "张三");
        ((TextView) view.findViewById(R.id.tv_signing_date)).setText("2030-01-05");
        ((TextView) view.findViewById(R.id.tv_expiry_date)).setText("2031-01-05");
        type(view, R.id.et_contract_amount, "3000");
        click(view.findViewById(R.id.tv_release));
        StandIn.waitUntil(form::isFinishing);
        assertEquals(opportunityId, contractDetail(contracts().get(0).getSaleId()).getOpportunityId());
        // Tab 2 of the opportunity detail lists its contracts, where the new one must appear.
        click(detail.mTabLayout.getTitleView(2));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("机床三期合同"));
    }

    @Test
    public void detailShowsTheContractItsOpportunityAfterSalesAndTasks() {
        String[] c = company("13918000104", "李四", "13918000204", "东方机械", "王五");
        String opportunityId = opportunity(c, "数控机床采购", "赢单/合同");
        String id = contract(c, "HT-001", "机床一期合同", "执行中", opportunityId);
        // An after-sales record and a task, whose modularType 3 links it to this contract, give
        // tabs 3 and 4 known texts.
        RetrofitClient.getApi().addAfterSalesRecord(params("title", "主轴异响", "customerId", c[0], "saleId", id,
                "status", "服务中", "postDate", "2030-02-01")).toBlocking().first();
        RetrofitClient.getApi().addTaskSchedule(params("task", "回访验收", "time", "2030-01-20", "modularType", "3",
                "modularIds", id, "modularNames", "机床一期合同")).toBlocking().first();

        ContractOrderDetailActivity detail = contractScreen(id);
        assertEquals("机床一期合同", detail.mTvContractOrderName.getText().toString());
        // The seeded amount 1200 is shown as "1200.0", so the detail formats it as a float.
        assertEquals("合同编号: HT-001", detail.mTvOrderNumber.getText().toString());
        assertEquals("执行中", detail.mTvTag.getText().toString());
        assertEquals("重要", detail.mTvImportance.getText().toString());
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("东方机械", "王五", "数控机床采购", "张三",
                "2030-01-05", "2031-01-05", "1200.0")));

        click(detail.mTabLayout.getTitleView(2));
        // Tab 2 shows the linked opportunity with its own amount, not the contract's 1200.
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("¥ 5000"));
        click(detail.mTabLayout.getTitleView(3));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("主轴异响"));
        click(detail.mTabLayout.getTitleView(4));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("回访验收"));
        // turned, the screen builds its pages anew
        ContractOrderDetailActivity turned = (ContractOrderDetailActivity) StandIn.turned(detail.getIntent());
        StandIn.waitUntil(() -> StandIn.texts(turned).containsAll(Arrays.asList("东方机械", "数控机床采购", "1200.0")));
    }

    @Test
    public void editFromTheDetailChangesTheStatus() {
        String[] c = company("13918000105", "李四", "13918000205", "东方机械", "王五");
        String id = contract(c, "HT-001", "机床一期合同", "签约", "");
        ContractOrderDetailActivity detail = contractScreen(id);
        click(detail.findViewById(R.id.tv_more_operate));
        // Entry 0 of the more-operations wheel opens the edit form; in edit mode the customer
        // field is disabled.
        pick(0);
        Activity form = StandIn.follow(detail);
        AddEditContractOrderFragment fragment = form(form);
        assertEquals("HT-001", fragment.mEtContractNumber.getText().toString());
        assertEquals("签约", fragment.mTvContractStatus.getText().toString());
        assertFalse(fragment.mTvCustomerName.isEnabled());

        click(fragment.mTvContractStatus);
        // Status index 2 is saved as the finished status. The contact must survive the edit
        // unchanged, and the detail must show the new status after reload.
        pick(2);
        click(form.findViewById(R.id.tv_release));
        StandIn.waitUntil(form::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("完毕", contractDetail(id).getProgress());
        assertEquals("王五", contractDetail(id).getContactsName());
        StandIn.waitUntil(() -> "完毕".equals(detail.mContractOrderDetailFragment.mTvContractStatus.getText().toString()));
    }

    @Test
    public void transferHandsTheContractToAColleague() {
        String[] c = company("13918000106", "李四", "13918000206", "东方机械", "王五");
        String id = contract(c, "HT-001", "机床一期合同", "签约", "");
        ContractOrderDetailActivity detail = contractScreen(id);
        // The transfer button opens the member picker directly; once the colleague is chosen, the
        // detail finishes on success.
        click(detail.findViewById(R.id.tv_transfer));
        chooseMembers(detail, "李四");
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("转移成功", toast());
        assertEquals("李四", contractDetail(id).getChargeUserName());
    }

    @Test
    public void deleteRemovesTheContract() {
        String[] c = company("13918000107", "李四", "13918000207", "东方机械", "王五");
        String id = contract(c, "HT-001", "机床一期合同", "签约", "");
        Activity list = contractList();
        StandIn.waitUntil(() -> StandIn.texts(list).contains("机床一期合同"));
        // Opening by tapping the row text shows that the list passes the tapped row's saleId to
        // the detail.
        tap(screen(list), "机床一期合同");
        ContractOrderDetailActivity detail = (ContractOrderDetailActivity) StandIn.follow(list);
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        assertEquals(id, detail.mSaleId);
        click(detail.findViewById(R.id.tv_more_operate));
        // Entry 1 of the wheel deletes; the list must then show its empty view as well as the
        // server having no contracts.
        pick(1);
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(contracts().isEmpty());
        StandIn.waitUntil(() -> listFragment(list).mEmptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void participantsAreChangedFromTheDetail() {
        String[] c = company("13918000108", "李四", "13918000208", "东方机械", "王五");
        String id = contract(c, "HT-001", "机床一期合同", "签约", "");
        ContractOrderDetailActivity detail = contractScreen(id);
        ContractOrderDetailFragment fragment = detail.mContractOrderDetailFragment;
        // With no participants, the label shows the participant placeholder string.
        assertEquals(detail.getString(R.string.participant), fragment.mTvParticipant.getText().toString());
        click(fragment.mRlTitleCard);
        View popup = fragment.mChangeParticipantPopup.getContentView();
        // The empty popup holds a single tile, the one that opens the member picker.
        StandIn.waitUntil(() -> ((ViewGroup) popup.findViewById(R.id.rv_participants)).getChildCount() == 1);
        click(((ViewGroup) popup.findViewById(R.id.rv_participants)).getChildAt(0));
        chooseMembers(detail, "李四");
        click(popup.findViewById(R.id.tv_commit));
        StandIn.waitUntil(() -> "李四".equals(fragment.mTvParticipant.getText().toString()));
        // Polls the server until the participants are saved, since the label may change before the
        // save completes.
        StandIn.waitUntil(() -> !RetrofitClient.getApi().getContractOrderParticipant(params("saleId", id)).toBlocking().first().data.isEmpty());
        List<ParticipantBean> saved = RetrofitClient.getApi().getContractOrderParticipant(params("saleId", id))
                .toBlocking().first().data;
        assertEquals("李四", saved.get(0).getUserName());
    }

    // ---- the rules and refusals the jobs rest on ----

    @Test
    public void theFormRefusesMissingFieldsAndShowsTheServersRefusal() {
        String[] c = company("13918000109", "李四", "13918000209", "东方机械", "王五");
        Activity form = StandIn.start(new Intent(MyApplication.mContext, AddEditCustomerDataActivity.class)
                .setAction("新建").putExtra("type", "合同订单").putExtra("modularType", "3"));
        View view = screen(form);
        // With nothing filled, the contract number is checked first; once number and name are set,
        // the customer is the next missing field.
        click(view.findViewById(R.id.tv_release));
        assertEquals("请输入合同订单号码", toast());
        type(view, R.id.et_contract_number, "HT-009");
        type(view, R.id.et_contract_name, "机床二期合同");
        click(view.findViewById(R.id.tv_release));
        assertEquals("请输入客户名称", toast());
        // The opportunity picker refuses to open before a customer is chosen.
        click(view.findViewById(R.id.tv_related_opportunity));
        assertEquals("请先选择客户", toast());

        // A customer preset by the screen that opened the form, gone from the server meanwhile.
        Activity fromCustomer = StandIn.start(new Intent(MyApplication.mContext, AddEditCustomerDataActivity.class)
                .setAction("新建").putExtra("type", "合同订单").putExtra("modularType", "0")
                .putExtra("customerName", "东方机械").putExtra("customerId", c[0]));
        // The customer is deleted only after the form was opened with its id preset, so the
        // release is refused with the server's message, the form stays open and no contract is
        // created.
        RetrofitClient.getApi().deleteCustomers(params("customerIds", c[0])).toBlocking().first();
        View v = screen(fromCustomer);
        type(v, R.id.et_contract_number, "HT-009");
        type(v, R.id.et_contract_name, "机床二期合同");
        ((TextView) v.findViewById(R.id.tv_contract_status)).setText("签约");
        type(v, R.id.et_signatory, "张三");
        ((TextView) v.findViewById(R.id.tv_signing_date)).setText("2030-01-05");
        ((TextView) v.findViewById(R.id.tv_expiry_date)).setText("2031-01-05");
        type(v, R.id.et_contract_amount, "3000");
        click(v.findViewById(R.id.tv_release));
        StandIn.waitUntil(() -> "客户不存在".equals(toast()));
        assertFalse(fromCustomer.isFinishing());
        assertTrue(contracts().isEmpty());
    }
}
