/*
 * Once contact permission is granted, saves the customer shown on CustomerDetailActivity as an
 * address-book contact unless matching entries already exist. A refusal shows a toast, plus an
 * alert when its flag is set.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

public class CustomerDetailContactPermissionCallback implements com.andsync.xpermission.XPermissionUtils.OnPermissionListener
{
    public final CustomerDetailActivity activity;

    public CustomerDetailContactPermissionCallback(CustomerDetailActivity customerDetailActivity)
    {
        super();
        activity = customerDetailActivity;
    }

    // Permission granted: save the contact unless it already exists
    @Override
    public void onPermissionGranted()
    {
        CustomerDetailBean.CustomerInfoBean customerInfoBean = activity.mData.getCustomerInfo();
        String name = customerInfoBean.getContactsName();
        String customerName = customerInfoBean.getCustomerName();
        ContentResolver contentResolver = activity.mActivity.getContentResolver();
        // Looks up contacts whose display name equals the contact person's name; with no match the
        // contact is saved straight away.
        Cursor query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "display_name =?", new String[]{name}, null);
        if (query.moveToFirst())
        {
            query.close();
            // When the person's name is present, the customer name is checked too, and saving is
            // skipped only when both already exist. For example, if the person is found but the
            // company is not, the contact is still saved.
            query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "display_name =?", new String[]{customerName}, null);
            if (query.moveToFirst())
            {
                query.close();
                AppUtils.showToast(R.string.contacts_existed);
                return;
            }
            activity.saveContact(customerInfoBean);
        } else
        {
            activity.saveContact(customerInfoBean);
        }
        // Closes whichever cursor is still open: the first one, or the second after a save.
        query.close();
    }

    // Permission denied
    @Override
    public void onPermissionDenied(String[] requests, boolean show)
    {
        Toast.makeText(activity.mActivity, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (show)
            AppUtils.showAlert(activity.mActivity, "写入联系人");
    }
}
