/*
 * Shows a course's audience and introduction text and, for one course status, a study line that
 * opens checkout when tapped. getInstance stores the presenter in a static field, so every
 * instance reads the presenter from the most recent getInstance call. That presenter's activity
 * supplies the format string and the Intent context. ButterKnife binding in onCreateView fills the
 * view fields and onDestroyView releases them, so setIntroduction and onViewClicked work only
 * while the view exists.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.CourseDetailPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CourseDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity;

public class CourseIntroductionFragment extends Fragment {
    public Unbinder unbinder;
    public TextView mForPeople;
    public TextView mIntroduction;
    public TextView mStudy;
    public CourseDetailBean mCourseDetailBean;
    /**
     * Static, so shared by all instances of this fragment; it is set only through getInstance.
     */
    public static CourseDetailPresenter mPresenter;

    public CourseIntroductionFragment() {
    }

    public static CourseIntroductionFragment getInstance(CourseDetailPresenter presenter) {
        mPresenter = presenter;
        return new CourseIntroductionFragment();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_introduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {}

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Keeps the bean for a later checkout and fills the text views; the views must already be
     * bound, or the setText calls fail on null fields.
     */
    public void setIntroduction(CourseDetailBean courseDetail) {
        mCourseDetailBean = courseDetail;
        CourseDetailBean.CourseBean course = courseDetail.getCourse();
        mForPeople.setText(course.getCourseAudience());
        mIntroduction.setText(course.getCourseIntroduce());
        String status = course.getCourseStatus();
        // TextUtils.equals returns false when status is null, so a missing status hides the study
        // line.
        if (TextUtils.equals(status, "PAY_UNBUY")) {
            String text = String.format(mPresenter.activity.getString(R.string.course_study), Integer.valueOf(course.getViewTicket()));
            mStudy.setText(text);
            mStudy.setVisibility(View.VISIBLE);
        } else {
            mStudy.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        Intent intent = new Intent(mPresenter.activity, CheckoutActivity.class);
        // Sends the bean stored by the last setIntroduction call; if none was made, the extra is
        // null.
        intent.putExtra("COURSE_DETAIL", mCourseDetailBean);
        startActivity(intent);
    }
}
