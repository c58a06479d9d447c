package app.util;

import java.util.Map;

import app.presenter.StatsApi;

/**
 * Usage statistics. Operation events have no endpoint on the app's server, so they only go to the
 * debug log. Conversion events (0 = first start, 2 = paid) go to /adToutiao/eventNotice.
 */
public class StatsReporter {

    public static void reportOperation(String eventId, Map<String, String> params) {
        Logger.log("stats " + eventId + (params == null ? "" : " " + params));
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        reportOperation(eventId, params);
    }

    public static void reportEvent(String eventType) {
        StatsApi statsApi = new StatsApi();
        Map<String, String> params = ApiParams.buildParams("eventType", eventType);
        statsApi.subscribe(StringUtils.bind(statsApi, statsApi.api.reportToutiao(params)),
                new StatsEventSubscriber(eventType));
    }
}
