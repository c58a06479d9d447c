/*
 * Drives the area and industry picker screen. It requests the area or industry list from the
 * server, reads a cached area list from the JSON file store, and turns the user's ticks into
 * comma-joined strings that are posted back. Replies are handled by subscriber objects built with
 * this presenter and the activity. The two save methods walk the same two-level MenuBean tree by
 * the same rules. They differ only in parameter names, the resource string they blank out and the
 * endpoint called, and each reports its values as commitSelect_IA.
 */
package app.presenter;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.IndustriesAreaActivity;
import com.calvilor.foxsaasapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.view.HomeView;
import app.mvp.view.MenuView;
import app.util.ApiParams;
import app.util.JsonFileUtils;
import app.util.StatsReporter;
import app.util.StringUtils;

public class AreaPresenter extends BasePresenter implements HomeView {

    /**
     * Only loadCachedAreaList uses this field, and nothing here assigns it. It must be set from
     * outside before that call, or the call throws NullPointerException.
     */
    public MenuView getView;

    public IndustriesAreaActivity activity;


    public AreaPresenter(IndustriesAreaActivity activity) {

        this.activity = activity;
    }

    /**
     * Static accessor that returns the same value as reading getView directly.
     */
    public static MenuView getMenuView(AreaPresenter presenter) {
        return presenter.getView;
    }


//请求地区列表
    public void loadAreaList() {
        Map<String, String> params = ApiParams.buildParams("pid", "10");
        addRxSubscription(StringUtils.bind(this, apiService.getAreaList(params)), new AreaSubscriber(this, activity));
    }

//请求行业列表
    public void loadIndustryList() {
        Map<String, String> params = ApiParams.buildParams("pid", "45");
        addRxSubscription(StringUtils.bind(this, apiService.getIndustryList(params)), new IndustrySubscriber(this, activity));
    }


    /**
     * Shows the list stored under the file name Area without any network call. On a cache miss,
     * the view gets whatever loadList returns.
     */
    public void loadCachedAreaList() {
        List<MenuBean> list = JsonFileUtils.loadList(MenuBean.class, "Area");
        getView.showAreaData(list);
    }

    // 保存选择的地区
    public void saveAreaSelection(List<MenuBean> adapterdData, List<MenuBean.IndustryAreaListBean> industryAreaListBeen) {
        StringBuffer parent = new StringBuffer();
        StringBuffer childs = new StringBuffer();
        List<String> tag = new ArrayList<>();

        for (int i = 0; i < adapterdData.size(); i++) {
            MenuBean bean = adapterdData.get(i);
            List<MenuBean.IndustryAreaListBean> list = bean.getIndustryAreaList();
            // Groups are visited in order, and index 0 comes first, so ifSelect ends true only if
            // some ticked child sits past index 0. A group with nothing ticked, or with only its
            // first entry ticked, takes the else branch and adds its own name to parent.
            boolean ifSelect = false;

            for (int j = 0; j < list.size(); j++) {
                MenuBean.IndustryAreaListBean bean2 = list.get(j);
                if (bean2.isSelect()) {
                    tag.add(bean2.getName());
                    if (j == 0) {
                        // Ticking index 0 adds the name and removes it again, so it never reaches
                        // childs. remove drops the first equal entry in tag.
                        tag.remove(bean2.getName());
                        ifSelect = false;
                    } else {
                        ifSelect = true;
                    }
                }
            }

            if (ifSelect) {
                for (int j = 0; j < tag.size(); j++) {
                    String child = tag.get(j);
                    // Entries are matched whole between commas, so a name already listed in
                    // childs is not appended again.
                    if (("," + childs).indexOf("," + child + ",") < 0) {
                        childs.append(child).append(",");
                    }
                }

                // tag is emptied only after a group's children have been copied into childs.
                tag.clear();
            } else {
                parent.append(bean.getName()).append(",");
            }
        }

        // Both buffers end in a trailing comma, so cutting the last character turns "A,B," into
        // "A,B". An empty buffer is left untouched.
        if (parent.length() > 0) {
            parent = parent.replace(parent.length() - 1, parent.length(), "");
        }
        if (childs.length() > 0) {
            childs = childs.replace(childs.length() - 1, childs.length(), "");
        }

        // If parent is exactly the area_all resource string, for example when only that group
        // contributed, province is sent as an empty string instead.
        if (TextUtils.equals(parent.toString(), MyApplication.mContext.getString(R.string.area_all))) {
            parent = new StringBuffer();
        }
        Map<String, String> params = ApiParams.buildParams("province", parent.toString(), "city", childs.toString());
        addRxSubscription(StringUtils.bind(this, apiService.saveArea(params)), new SaveIndustrySubscriber(this, activity));

        Map<String, String> map = new HashMap<>();
        map.put("province", parent.toString());
        map.put("city", childs.toString());
        // The reported map carries the same keys and values as the request.
        StatsReporter.reportOperation("commitSelect_IA", map);
    }


    /**
     * Uses the same walk, trimming and blanking as saveAreaSelection, but sends the result as
     * industryType and industryDetail and compares it against industries_all.
     */
    public void saveIndustrySelection(List<MenuBean> adapterdData, List<MenuBean.IndustryAreaListBean> industryAreaListBeen) {
        StringBuffer parent = new StringBuffer();
        StringBuffer childs = new StringBuffer();
        List<String> tag = new ArrayList<>();

        for (int i = 0; i < adapterdData.size(); i++) {
            MenuBean bean = adapterdData.get(i);
            List<MenuBean.IndustryAreaListBean> list = bean.getIndustryAreaList();
            boolean ifSelect = false;

            for (int j = 0; j < list.size(); j++) {
                MenuBean.IndustryAreaListBean bean2 = list.get(j);
                if (bean2.isSelect()) {
                    tag.add(bean2.getName());
                    if (j == 0) {
                        tag.remove(bean2.getName());
                        ifSelect = false;
                    } else {
                        ifSelect = true;
                    }
                }
            }

            if (ifSelect) {
                for (int j = 0; j < tag.size(); j++) {
                    String child = tag.get(j);
                    if (("," + childs).indexOf("," + child + ",") < 0) {
                        childs.append(child).append(",");
                    }
                }

                tag.clear();
            } else {
                parent.append(bean.getName()).append(",");
            }
        }

        if (parent.length() > 0) {
            parent = parent.replace(parent.length() - 1, parent.length(), "");
        }
        if (childs.length() > 0) {
            childs = childs.replace(childs.length() - 1, childs.length(), "");
        }

        if (TextUtils.equals(parent.toString(), MyApplication.mContext.getString(R.string.industries_all))) {
            parent = new StringBuffer();
        }
        Map<String, String> params = ApiParams.buildParams("industryType", parent.toString(), "industryDetail", childs.toString());
        addRxSubscription(StringUtils.bind(this, apiService.saveIndustry(params)), new SaveAreaSubscriber(this, activity));

        Map<String, String> map = new HashMap<>();
        map.put("industryType", parent.toString());
        map.put("industryDetail", childs.toString());
        StatsReporter.reportOperation("commitSelect_IA", map);
    }

}
