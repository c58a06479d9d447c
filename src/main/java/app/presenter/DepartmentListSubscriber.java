/*
 * Delivers the received list to SelectDepartmentPresenter's activity through setDepartment, using
 * the presenter's static accessor. The list is dropped when that activity is finishing.
 */
package app.presenter;

import android.app.Activity;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class DepartmentListSubscriber extends DialogSubscriber {

    public final SelectDepartmentPresenter presenter;

    public DepartmentListSubscriber(SelectDepartmentPresenter selectDepartmentPresenter, Activity activity) {
        super(activity, "");
        this.presenter = selectDepartmentPresenter;
    }

    @Override
    public void onNext(Object o) {

        // The list is a raw type, so element types are not checked here.
        List list = (List) o;

        if(!SelectDepartmentPresenter.getActivity(presenter).isFinishing()){
            SelectDepartmentPresenter.getActivity(presenter).setDepartment(list);}

    }
}
