package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;

import d.s_2;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public abstract class BaseHiltActivity extends i.l_2 implements V3.b_2 {
    public T3.i_2 componentHolder;
    /**
     * volatile lets the double-checked creation below publish a fully built manager to other
     * threads.
     */
    public volatile T3.b_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltActivity() {
        // Every subclass has to be a BaseActivity, otherwise construction fails here with
        // ClassCastException.
        BaseActivity activity = (BaseActivity) this;
        z.b.c("androidx:appcompat", new i.j_2(activity));
        i(new i.k_2(activity, 0));
        componentLock = new Object();
        injected = false;
        i(new i.k_2(activity, 1));
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelProvider.Factory value = (ViewModelProvider.Factory) M.getValue();
        // Combines the default factory M with the factories from the activity component.
        // requireNonNull fails at once if M yields null.
        W2.a_2 factories = ((ActivityComponentImpl) (S3.a_2) u2.b_2.k(S3.a_2.class, this)).a();
        return new S3.f_2((Map) factories.x, Objects.requireNonNull(value), (R3.a_2) factories.y);
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    public final T3.b_2 getComponentManager() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new T3.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that is itself V3.b_2 gets a holder. Otherwise componentHolder stays
        // null and onDestroy does nothing.
        if (getApplication() instanceof V3.b_2) {
            T3.f_2 retainedManager = getComponentManager().z;
            s_2 owner = retainedManager.w;
            T3.i_2 holder = ((T3.d_2) new ViewModelProvider(owner, new S3.d_2(retainedManager, 1, retainedManager.x)).get(Reflection.getOrCreateKotlinClass(T3.d_2.class))).c;
            componentHolder = holder;
            // The holder comes from a ViewModel and survives recreation, so a() runs only when the
            // holder is empty.
            if (holder.a == null) {
                holder.a = a();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        T3.i_2 holder = componentHolder;
        if (holder != null) {
            // The reference is dropped on destroy, and the next onCreate fills it again.
            holder.a = null;
        }
    }
}
