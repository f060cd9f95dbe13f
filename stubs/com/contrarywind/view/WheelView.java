/** Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served on Maven Central): the app only
 * lays it out in a binding and calls none of its members. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
