package core.main.app.ui.widget.dialog;

import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.calvilor.foxsaasapp.model.CompanySelectBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the companies the user belongs to; picking one logs in as the user of that company. The
 * dialog is built only when a company list is given, so dialog and userList stay null otherwise.
 */
public class SwitchGroupDialog {
    public final MainActivity activity;
    public final MeFragment fragment;
    public List<LoginBean.UserListBean> userList;
    public final List<String> companyNames = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public AlertDialog dialog;

    public SwitchGroupDialog(MainActivity activity, MeFragment fragment, CompanySelectBean companySelectBean) {
        this.activity = activity;
        this.fragment = fragment;
        if (companySelectBean != null && companySelectBean.getUserList() != null) {
            userList = companySelectBean.getUserList();
            updateList();
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, companyNames);
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("切换团队")
                    .setAdapter(adapter, new SwitchGroupClickListener(this))
                    .setNegativeButton("取消", null)
                    .create();
        }
    }

    /**
     * Refills the shown names from userList; the caller then notifies the adapter.
     */
    public void updateList() {
        companyNames.clear();
        for (LoginBean.UserListBean user : userList) {
            companyNames.add(user.getCompanyName());
        }
    }
}
