/*
 * Stand-in for QuickJS's Java binding (app.cash.quickjs), which no registry serves as a jar: the
 * called members only, handing the evaluation to Rhino.
 */
package app.cash.quickjs;

import java.io.Closeable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public final class QuickJs implements Closeable {
    private Scriptable scope;

    private QuickJs(Scriptable scope) {
        this.scope = scope;
    }

    public static QuickJs create() {
        Context context = Context.enter();
        try {
            return new QuickJs(context.initStandardObjects());
        } finally {
            Context.exit();
        }
    }

    /** Runs the script and gives its value: a String, Number or Boolean, or null for null and undefined. */
    public Object evaluate(String script) {
        if (scope == null) throw new IllegalStateException("QuickJs is closed");
        Context context = Context.enter();
        try {
            context.setInterpretedMode(true);
            Object result = context.evaluateString(scope, script, "?", 1, null);
            if (result == null || result instanceof Undefined) return null;
            if (result instanceof CharSequence) return result.toString();
            return Context.jsToJava(result, Object.class);
        } finally {
            Context.exit();
        }
    }

    @Override
    public void close() {
        scope = null;
    }
}
