/*
 * An empty MainBaseFragment subclass that adds no members of its own.
 */
package com.calvilor.foxsaasapp.ui.fragment;

public class CourseFragment extends MainBaseFragment {
}
