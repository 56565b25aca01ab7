// Stand-in for Material's password-toggle end icon of TextInputLayout (Material ships only as an
// AAR): f is the field, and q() checks the end icon (shown as its activated state) while the
// password is visible, that is while the field has no password transformation.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

public class PasswordToggleEndIconDelegate {
    public final EditText f;
    private final ImageButton endIcon;

    public PasswordToggleEndIconDelegate(EditText editText, ImageButton endIcon) {
        this.f = editText;
        this.endIcon = endIcon;
        q();
    }

    public void q() {
        endIcon.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
