// Stand-in for Material's dropdown-menu end icon of TextInputLayout (Material ships only as an AAR):
// showHideDropdown() toggles the end icon between checked and unchecked (shown as its activated
// state); the stand-in has no dropdown to show.
package com.google.android.material.textfield;

import android.widget.ImageButton;

public class DropdownMenuEndIconDelegate {
    private final ImageButton endIcon;

    public DropdownMenuEndIconDelegate(ImageButton endIcon) {
        this.endIcon = endIcon;
    }

    public void showHideDropdown() {
        endIcon.setActivated(!endIcon.isActivated());
    }
}
