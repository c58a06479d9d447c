package app.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.calvilor.foxsaasapp.app.MyApplication;
import app.network.rx.ActivitySubscriber;
import app.util.JsonFileUtils;

import java.util.List;

/**
 * 获取地区
 */
public class AreaSubscriber extends ActivitySubscriber<List> {
    public final AreaPresenter presenter;

    public AreaSubscriber(AreaPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(MyApplication.mContext, "获取地区失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(List data) {
        // Shows the areas, then caches them under "Area", which FilterPresenter.loadAreas reads.
        // onError only shows a message, so a failure skips both.
        AreaPresenter.getMenuView(presenter).showAreaData(data);
        JsonFileUtils.saveJson(MyApplication.mContext, data, "Area");
    }
}
