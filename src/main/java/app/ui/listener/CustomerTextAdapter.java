/*
 * List adapter built from a context and an int id with a null item list; bindItem only casts each
 * item to String and sets nothing on the row.
 */
package app.ui.listener;

import android.content.Context;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

public class CustomerTextAdapter extends BaseListAdapter
{
    public CustomerTextAdapter(CustomerDetailActivity customerDetailActivity, Context context, int paramInt)
    {
        super(context, null, paramInt);
    }

    @Override
    public void bindItem(ViewHolder paramViewHolder, Object paramObject, int paramInt)
    {
        String str = (String)paramObject;
    }
}
