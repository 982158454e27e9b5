// Stand-in for com.melnykov.fab.FloatingActionButton from the FloatingActionButton library (not served):
// a plain ImageButton that a layout can hold and a click can reach.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
