package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the MaterialFancyButton library's button, which may not be taken from a registry
 * here: a layout that shows the word its layout gives it (android:text), read through the
 * library's attribute table {@link R$styleable#MaterialFancyButton}.
 */
public class MaterialFancyButton extends LinearLayout {

  public MaterialFancyButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setClickable(true);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R$styleable.MaterialFancyButton);
    TextView textView = new TextView(context);
    textView.setText(attributes.getText(R$styleable.MaterialFancyButton_android_text));
    attributes.recycle();
    addView(textView);
  }
}
