/*
 * Static helpers used across screens. bind turns a raw request Observable into one that maps the
 * server envelope, runs on an IO thread and answers on the main thread, and mapOf builds request
 * parameter maps. The text helpers trim input and join strings, setTabSelected bolds a tab title,
 * and release frees a fragment's bound views and its EventBus registration. Most public methods
 * are aliases that forward unchanged to one of these, so changing the target method changes every
 * alias.
 */
package app.util;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import app.presenter.BasePresenter;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Small shared helpers: request maps, text joins, tab titles, view release and the request
 * wrapper every presenter uses.
 */
public class StringUtils {

    // ---------------------------------------------------------------- requests

    /**
     * Runs the request on an IO thread, delivers on the main thread, and hands the subscriber the
     * data of a "200" answer; any other code fails with the server's message.
     */
    public static Observable bind(Object presenter, Observable observable) {
        // The mapper sits before subscribeOn, so it runs on the IO thread along with the request;
        // observeOn comes last, so onNext, onError and onCompleted reach the subscriber on the
        // main thread.
        return observable
                .map(new BasePresenter.BaseBeanDataMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method and each one down to withPresenter return bind's result for the same arguments,
     * with no change of threads or mapping.
     */
    public static Observable bindObservable(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable bindPresenter(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable bindLifecycle(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable bindRequest(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable compose(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable applySchedulers(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable prepareRequest(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable schedule(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable wrap(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable wrapObservable(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable wrapRequest(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    public static Observable withPresenter(Object presenter, Observable observable) {
        return bind(presenter, observable);
    }

    // ---------------------------------------------------------------- maps

    /**
     * A map of alternating keys and values: mapOf("userId", id, "page", "1").
     */
    public static HashMap mapOf(Object... keysAndValues) {
        // The HashMap is raw, so values keep whatever type was passed; each key is turned into
        // text with String.valueOf, so a null key becomes the key "null".
        HashMap map = new HashMap();
        // Steps over pairs, and the test i + 1 < length stops before a key without a value, so
        // mapOf("a", 1, "b") yields only {a=1}. A repeated key keeps the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Puts key and value into map and returns map.
     */
    public static Map mapOf(String key, Object value, Map map) {
        // The given map is changed in place and returned, so calls can be chained on one map;
        // putParam, withParam and putEntry with a key and value forward here.
        map.put(key, value);
        return map;
    }

    public static HashMap buildMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    /**
     * Forwards to addUserId, so the value written under key is the signed-in user's id.
     */
    public static Map buildMap(Map params, String key, Map map) {
        return addUserId(params, key, map);
    }

    public static HashMap newHashMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap toMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap toStringMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap toObjectMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap toHashMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap hashMapOf(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap newMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap paramsOf(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap mapOfPair(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static HashMap mapOfTwoPairs(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    /**
     * Like every Object... overload above, returns a new HashMap from mapOf, so no map is shared
     * between calls.
     */
    public static HashMap buildParams(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static Map putParam(String key, Object value, Map map) {
        return mapOf(key, value, map);
    }

    /**
     * Puts key with the signed-in user's id into map and returns map.
     */
    public static Map putParam(Map params, String key, Map map) {
        return addUserId(params, key, map);
    }

    public static Map withParam(String key, Object value, Map map) {
        return mapOf(key, value, map);
    }

    public static Map withParam(Map params, String key, Map map) {
        return addUserId(params, key, map);
    }

    public static Map putEntry(String key, Object value, Map map) {
        return mapOf(key, value, map);
    }

    public static Map addUserId(Map params, String key, Map map) {
        // The id comes from AppUtils.getUserId at call time, so a map built before sign-in and one
        // built after can differ; an existing value under key is replaced.
        map.put(key, AppUtils.getUserId());
        return map;
    }

    // ---------------------------------------------------------------- text

    /**
     * The trimmed text of an input.
     */
    public static String getText(EditText editText) {
        // Leading and trailing whitespace is removed, so an input of only spaces gives the empty
        // string.
        return editText.getText().toString().trim();
    }

    public static String getInputText(EditText editText) {
        return getText(editText);
    }

    public static String textOf(EditText editText) {
        return getText(editText);
    }

    public static String concat(String first, String second) {
        // Plain + concatenation, so a null argument appears as the text "null".
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so the number and suffix stay in it after the call:
     * concat(new StringBuilder("Page "), 3, " of") returns "Page 3 of".
     */
    public static String concat(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    /**
     * No separator is added; the contact adapter passes "" as the middle part to join province and
     * city directly.
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String clean(String first, String second) {
        return first + second;
    }

    public static String getTitle(String first, String second) {
        return first + second;
    }

    public static String appendFollowUp(String first, String second) {
        return first + second;
    }

    public static String append(StringBuilder builder, int number, String suffix) {
        // Changes the builder just as concat does, and so does buildString.
        return concat(builder, number, suffix);
    }

    public static String buildString(StringBuilder builder, int number, String suffix) {
        return concat(builder, number, suffix);
    }

    /**
     * The map's value for the key, or "" when it has none.
     */
    public static String valueOrEmpty(Map<String, String> map, String key) {
        // A key mapped to null and a missing key both give "", so callers cannot tell them apart;
        // a null map throws.
        String value = map.get(key);
        return value == null ? "" : value;
    }

    /**
     * A builder holding the given parts, for further appends.
     */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        // Each part is appended in order, and a null part is appended as "null"; the returned
        // builder is new and can be handed to append or concat.
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder builderOf(String... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder newStringBuilder(String... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder joinedBuilder(String... parts) {
        return newBuilder(parts);
    }

    // ---------------------------------------------------------------- tabs

    /**
     * Shows the title of the tab at position in bold, or plain.
     */
    public static void setTabSelected(CommonTabLayout tabLayout, int position, boolean bold) {
        // Uses the paint's fake bold rather than a bold typeface, so it works with whatever font
        // the title view has. Only the given position changes, so the previous tab needs its own
        // call with false.
        tabLayout.getTitleView(position).getPaint().setFakeBoldText(bold);
    }

    public static void setTabTextBold(CommonTabLayout tabLayout, int position, boolean bold) {
        setTabSelected(tabLayout, position, bold);
    }

    public static void setTabTitleBold(CommonTabLayout tabLayout, int position, boolean bold) {
        setTabSelected(tabLayout, position, bold);
    }

    public static void setTabTitleSelected(CommonTabLayout tabLayout, int position, boolean bold) {
        setTabSelected(tabLayout, position, bold);
    }

    public static void setTabTitleStyle(CommonTabLayout tabLayout, int position, boolean bold) {
        setTabSelected(tabLayout, position, bold);
    }

    // ---------------------------------------------------------------- fragments

    /**
     * Releases a fragment's views and its event registration when its view is destroyed.
     */
    public static void release(Unbinder unbinder, Fragment fragment) {
        // Unbinds the ButterKnife views first, then drops the fragment from the default EventBus,
        // so no further events are delivered to it.
        unbinder.unbind();
        EventBus.getDefault().unregister(fragment);
    }

    public static void unbind(Unbinder unbinder, Fragment fragment) {
        release(unbinder, fragment);
    }

    public static void unbindView(Unbinder unbinder, Fragment fragment) {
        release(unbinder, fragment);
    }

    public static void unbindViews(Unbinder unbinder, Fragment fragment) {
        release(unbinder, fragment);
    }
}
