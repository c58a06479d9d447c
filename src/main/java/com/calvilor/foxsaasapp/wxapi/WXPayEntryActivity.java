/*
 * Receives the WeChat Pay result through the SDK's event handler and passes a successful payment
 * on to whichever pending order is set, membership before recharge. The api built in onCreate is
 * reused by onNewIntent, so a result delivered to a running instance is handled the same way. The
 * activity finishes after every response.
 */
package com.calvilor.foxsaasapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.presenter.JoinMemberPresenter;
import app.presenter.RechargePresenter;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信客户端付款后打开此页。付款完成时向服务器查询刚下的订单（会员或点券），
 * 以服务器的答复为准；订单号取自下单的页面（getOrderStr），查询交给该页面的 presenter。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent depends on it already existing.
     */
    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest result rather than the one that first opened the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types skip the order clearing below but still reach finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // If both order numbers are set, only the membership order is queried, yet both
                // are cleared afterwards.
                if (JoinMemberActivity.getOrderStr() != null) {
                    JoinMemberPresenter.instance.notifyWeChatSync(JoinMemberActivity.getOrderStr());
                } else if (RechargeActivity.getOrderStr() != null) {
                    RechargePresenter.instance.weChatPaySyncNotice(RechargeActivity.getOrderStr());
                }
            } else {
                AppUtils.showMessage("支付失败");
            }
            // 每次付款只回调一次，回调后订单号作废
            JoinMemberActivity.mOrderStr = null;
            RechargeActivity.mOrderStr = null;
        }
        finish();
    }
}
