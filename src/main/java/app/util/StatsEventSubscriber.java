package app.util;

import com.calvilor.foxsaasapp.model.BaseBean;

import java.util.List;

import rx.Subscriber;

/**
 * Result of a conversion event report. Nothing is shown to the user; the outcome is only logged.
 */
public class StatsEventSubscriber extends Subscriber<BaseBean<List<String>>> {
    public final String eventType;

    public StatsEventSubscriber(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("event " + eventType + " not reported: " + e.toString());
    }

    @Override
    public void onNext(BaseBean<List<String>> bean) {
        Logger.log("event " + eventType + " reported: " + bean.code);
    }
}
