/*
 * Stand-in for wheelview (contrarywind): an option that gives the text a picker wheel shows for
 * it. Written from the app's calls; no library code.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
