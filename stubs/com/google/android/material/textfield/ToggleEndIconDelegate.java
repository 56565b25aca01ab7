// Stand-in for Material's checkable end icon of TextInputLayout (Material ships only as an AAR):
// u() toggles the end icon between checked and unchecked (shown as its activated state).
package com.google.android.material.textfield;

import android.widget.ImageButton;

public class ToggleEndIconDelegate {
    private final ImageButton endIcon;

    public ToggleEndIconDelegate(ImageButton endIcon) {
        this.endIcon = endIcon;
    }

    public void u() {
        endIcon.setActivated(!endIcon.isActivated());
    }
}
