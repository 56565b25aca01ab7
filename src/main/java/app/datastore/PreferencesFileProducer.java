/*
 * Acts as a no-argument factory whose behaviour is chosen by the variant number fixed at
 * construction. Both fields are set once; each call to invoke switches on variant and calls the
 * source again, so the source runs once per invoke and nothing is cached. Variant 0 checks a
 * preferences file and turns it into an okio Path, and every other value is passed through
 * produceFromSource.
 */
package app.datastore;

import androidx.lifecycle.ViewModelStoreOwner;

import okio.Path;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

/**
 * Variant 0 checks the extension of a File from the source and turns it into a path. Every other
 * variant returns the source's result cast to ViewModelStoreOwner.
 */
public final class PreferencesFileProducer extends Lambda implements Function0 {
    public final int variant;
    public final Function0 source;

    public PreferencesFileProducer(Function0 source, int variant) {
        super(0);
        this.variant = variant;
        this.source = source;
    }

    /**
     * Every case of this switch does the same thing, so the variant number does not change the
     * result here; a source result that is not a ViewModelStoreOwner makes the cast throw
     * ClassCastException.
     */
    public final ViewModelStoreOwner produceFromSource() {
        int variant = this.variant;
        Function0 source = this.source;
        switch (variant) {
            case 1:
                return (ViewModelStoreOwner) source.invoke();
            case 2:
                return (ViewModelStoreOwner) source.invoke();
            case 3:
                return (ViewModelStoreOwner) source.invoke();
            case 4:
                return (ViewModelStoreOwner) source.invoke();
            case 5:
                return (ViewModelStoreOwner) source.invoke();
            default:
                return (ViewModelStoreOwner) source.invoke();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // In this branch the source must return a File; anything else fails the cast.
                    File file = (File) source.invoke();
                    Intrinsics.checkNotNullParameter(file, "<this>");
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // substringAfterLast falls back to "" when the name has no dot, so such a name
                    // fails the check. "settings.preferences_pb" passes, and so does
                    // "a.b.preferences_pb", because only the text after the last dot counts.
                    if (!Intrinsics.areEqual(StringsKt.substringAfterLast(name, '.', ""), "preferences_pb")) {
                        String s = "File extension for file: " + file
                                + " does not match required extension for Preferences file: preferences_pb";
                        throw new IllegalStateException(s.toString());
                    }
                    String separator = Path.DIRECTORY_SEPARATOR;
                    // The path is built from the absolute file, so a relative File is first
                    // resolved against the current working directory.
                    File absoluteFile = file.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    return Path.get(absoluteFile);
                }
            case 1:
                return produceFromSource();
            case 2:
                return produceFromSource();
            case 3:
                return produceFromSource();
            case 4:
                return produceFromSource();
            case 5:
                return produceFromSource();
            default:
                return produceFromSource();
        }
    }
}
