// Stand-in for Material's password-toggle end icon of TextInputLayout (Material ships only as an
// AAR): editText is the field, and refreshIconState() checks the end icon (shown as its activated state) while the
// password is visible, that is while the field has no password transformation.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

public class PasswordToggleEndIconDelegate {
    public final EditText editText;
    private final ImageButton endIcon;

    public PasswordToggleEndIconDelegate(EditText editText, ImageButton endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
        refreshIconState();
    }

    public void refreshIconState() {
        endIcon.setActivated(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
