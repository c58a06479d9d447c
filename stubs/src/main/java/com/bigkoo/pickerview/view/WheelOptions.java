/*
 * Stand-in for Android-PickerView: the wheels of an OptionsPickerView, one per list given (the
 * second and third lists hang off the item chosen on the wheel before). Written from the app's
 * calls; no library code.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * The wheels are Android NumberPickers rather than Android-PickerView's WheelView. Item text comes
 * from IPickerViewData when an item implements it, and from String.valueOf otherwise.
 */
public class WheelOptions<T> {
    private final LinearLayout wheelsLayout;
    private final NumberPicker wv_option1;
    private final NumberPicker wv_option2;
    private final NumberPicker wv_option3;
    private List<T> mOptions1Items = Collections.emptyList();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    WheelOptions(LinearLayout wheelsLayout) {
        this.wheelsLayout = wheelsLayout;
        wv_option1 = new NumberPicker(wheelsLayout.getContext());
        wv_option2 = new NumberPicker(wheelsLayout.getContext());
        wv_option3 = new NumberPicker(wheelsLayout.getContext());
        NumberPicker.OnValueChangeListener linkage = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinkedWheels();
            }
        };
        wv_option1.setOnValueChangedListener(linkage);
        wv_option2.setOnValueChangedListener(linkage);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wheelsLayout.removeAllViews();
        wheelsLayout.addView(wv_option1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (options2Items != null) {
            wheelsLayout.addView(wv_option2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (options3Items != null) {
            wheelsLayout.addView(wv_option3, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(wv_option1, options1Items);
        fillLinkedWheels();
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv_option1.setValue(option1);
        fillLinkedWheels();
        wv_option2.setValue(option2);
        fillLinkedWheels();
        wv_option3.setValue(option3);
    }

    int[] getCurrentItems() {
        return new int[]{wv_option1.getValue(), wv_option2.getValue(), wv_option3.getValue()};
    }

    private void fillLinkedWheels() {
        int option1 = wv_option1.getValue();
        if (mOptions2Items != null && option1 < mOptions2Items.size()) {
            fill(wv_option2, mOptions2Items.get(option1));
        }
        if (mOptions3Items != null && option1 < mOptions3Items.size()
                && wv_option2.getValue() < mOptions3Items.get(option1).size()) {
            fill(wv_option3, mOptions3Items.get(option1).get(wv_option2.getValue()));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }
}
