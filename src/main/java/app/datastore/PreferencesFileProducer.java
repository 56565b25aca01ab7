package app.datastore;

import androidx.lifecycle.j0_2;

import filepaths.FilePath;

import functions.Function0;

import intrinsics.Intrinsics;

import java.io.File;

import lambdas.Lambda;

import pathfactory.PathFactory;

import text.StringExtensions;

/**
 * Variant 0 checks the extension of a File from the source and turns it into a path. Every other
 * variant returns the source's result cast to j0_2.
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
     * All branches are identical, so any variant value gives the same result.
     */
    public final j0_2 produceFromSource() {
        int variant = this.variant;
        Function0 source = this.source;
        switch (variant) {
            case 1:
                return (j0_2) source.invoke();
            case 2:
                return (j0_2) source.invoke();
            case 3:
                return (j0_2) source.invoke();
            case 4:
                return (j0_2) source.invoke();
            case 5:
                return (j0_2) source.invoke();
            default:
                return (j0_2) source.invoke();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    File file = (File) source.invoke();
                    Intrinsics.checkNotNullParameter(file, "<this>");
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // Only the text after the last dot of the bare file name counts.
                    // "prefs.preferences_pb" passes and "prefs.pb" throws.
                    if (!Intrinsics.areEqual(StringExtensions.substringAfterLastDot(name, ""), "preferences_pb")) {
                        String s = "File extension for file: " + file
                                + " does not match required extension for Preferences file: preferences_pb";
                        throw new IllegalStateException(s.toString());
                    }
                    String separator = FilePath.SEPARATOR;
                    File absoluteFile = file.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    // The absolute form is used so the resulting path does not depend on the
                    // working directory.
                    return PathFactory.fromFile(absoluteFile);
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
