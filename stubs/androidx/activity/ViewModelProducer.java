/* Stand-in for androidx.activity's viewModels() producers (an AAR): kind 4 gives the activity's default factory, 5 its store. */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 4 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
