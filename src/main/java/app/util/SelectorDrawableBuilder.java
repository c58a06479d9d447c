/*
 * Builds a StateListDrawable of GradientDrawable shapes: one for each of the disabled, pressed,
 * selected and focused states whose flag is set, plus a default shape for every other state. All
 * shapes share the shape type, corner radius and stroke width, and differ only in fill and stroke
 * colour. Entries are matched in the order they are added, so a disabled view shows the disabled
 * shape even while pressed.
 */
package app.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;

public final class SelectorDrawableBuilder {

  /**
   * The Set flags decide which state shapes build adds. The ColorSet flags mark a state's stroke
   * colour as chosen explicitly, so setStrokeColor leaves it alone. With all flags false, build
   * yields only the default shape.
   */
  public boolean enabledSet, pressedSet, selectedSet, focusedSet, enabledColorSet,
      pressedColorSet, selectedColorSet, focusedColorSet;

  /**
   * shape takes GradientDrawable shape constants, where 0 is RECTANGLE; fill colours are ARGB
   * ints, where 0 is fully transparent.
   */
  public int shape = 0, normalFillColor = 0, enabledFillColor = 0, pressedFillColor = 0,
      selectedFillColor = 0, focusedFillColor = 0;

  /**
   * strokeWidth is in pixels and shared by every state's shape.
   */
  public int strokeWidth = 0, normalStrokeColor = 0, enabledStrokeColor = 0,
      pressedStrokeColor = 0, selectedStrokeColor = 0, focusedStrokeColor = 0;

  public int cornerRadius = 0;

  public SelectorDrawableBuilder(StyleSource source) {
    enabledSet = pressedSet = selectedSet = focusedSet = false;
    enabledColorSet =
        pressedColorSet =
            selectedColorSet =
                focusedColorSet = false;
  }

  /**
   * Sets the default stroke colour and copies it into each state whose stroke colour was not set
   * explicitly. With only pressedColorSet true, pressed keeps its own colour and the other three
   * take color. It turns no state on by itself.
   */
  public SelectorDrawableBuilder setStrokeColor(@ColorInt int color) {
    normalStrokeColor = color;

    if (!enabledColorSet) {
      enabledStrokeColor = color;
    }
    if (!pressedColorSet) {
      pressedStrokeColor = color;
    }
    if (!selectedColorSet) {
      selectedStrokeColor = color;
    }
    if (!focusedColorSet) {
      focusedStrokeColor = color;
    }

    return this;
  }

  public StateListDrawable build() {
    StateListDrawable stateListDrawable = new StateListDrawable();

    if (enabledSet || enabledColorSet) {
      GradientDrawable drawable =
          createShape(shape, cornerRadius, enabledFillColor, strokeWidth, enabledStrokeColor);
      // The enabled values are drawn for the disabled state: the minus sign means state_enabled
      // must be absent.
      stateListDrawable.addState(new int[] {-android.R.attr.state_enabled}, drawable);
    }
    if (pressedSet || pressedColorSet) {
      GradientDrawable drawable =
          createShape(shape, cornerRadius, pressedFillColor, strokeWidth, pressedStrokeColor);
      stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, drawable);
    }
    if (selectedSet || selectedColorSet) {
      GradientDrawable drawable =
          createShape(shape, cornerRadius, selectedFillColor, strokeWidth, selectedStrokeColor);
      stateListDrawable.addState(new int[] {android.R.attr.state_selected}, drawable);
    }
    if (focusedSet || focusedColorSet) {
      GradientDrawable drawable =
          createShape(shape, cornerRadius, focusedFillColor, strokeWidth, focusedStrokeColor);
      stateListDrawable.addState(new int[] {android.R.attr.state_focused}, drawable);
    }

    // else
    GradientDrawable drawable =
        createShape(shape, cornerRadius, normalFillColor, strokeWidth, normalStrokeColor);
    // An empty state set matches any state, so this fallback must stay last or it would hide the
    // entries above it.
    stateListDrawable.addState(new int[] {}, drawable);

    return stateListDrawable;
  }

  /**
   * setCornerRadius rounds the corners of a rectangle shape by radius pixels.
   */
  public final GradientDrawable createShape(int shape, int radius, int fillColor, int strokeWidth,
                                       int strokeColor) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(shape);
    drawable.setStroke(strokeWidth, strokeColor);
    drawable.setCornerRadius(radius);
    drawable.setColor(fillColor);
    return drawable;
  }

}
