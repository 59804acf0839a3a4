// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (library not served
// here): handed the inflated custom layout of a time picker (TimePickerBuilder.setLayoutRes) so the
// caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
