/*
 * Base for screens that share one PrefsHolder view model, obtained lazily through ViewModelLazy,
 * and that set up back handling and a notification permission request when created. getViewModel
 * reads the lazy, so the holder is built on the first call rather than in the constructor.
 * onCreate runs the Hilt base first, then registers exactly one back callback chosen by SDK level,
 * then asks for POST_NOTIFICATIONS. Subclasses supply initContent.
 */
package app.ui;

import app.navigation.BackPressedCallback;
import app.prefs.PrefsHolder;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import androidx.activity.ViewModelProducer;
import androidx.activity.BackInvokedCallback;

import kotlin.jvm.internal.Reflection;

public abstract class BaseActivity extends BaseHiltActivity {
    public final ViewModelLazy viewModelLazy;

    public BaseActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 4);
        // ViewModelLazy creates nothing here. PrefsHolder is built on the first getValue and
        // reused after that. The two ViewModelProducer producers differ only by their int.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PrefsHolder.class), new ViewModelProducer(this, 5), factoryProducer, new StoreSupplier(this, 0));
    }

    public abstract void initContent();

    public final PrefsHolder getViewModel() {
        return (PrefsHolder) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // From Android 13 on, back is handled through the OnBackInvokedDispatcher.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // Priority 0 is the default priority of OnBackInvokedDispatcher; the else branch uses
            // the AndroidX dispatcher, so only one of the two callbacks is registered.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, new BackInvokedCallback(3, this));
        } else {
            getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
        }
        try {
            // Ask for the notification permission unless a rationale should be shown first.
            if (!(checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)) {
                // S_V2 is API 32, so the request is only made on API 33 and up, where
                // POST_NOTIFICATIONS is a runtime permission.
                if (sdkInt > Build.VERSION_CODES.S_V2) {
                    try {
                        if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            try {
                                // 112 is the request code that the permission result is reported
                                // with.
                                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 112);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Each failure is printed and swallowed, so onCreate finishes even when a permission
            // call throws.
            e.printStackTrace();
        }
    }
}
