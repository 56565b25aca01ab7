package poster;

import android.view.View;

/** A post row's binding: the card, the age label and its block, the poster. */
public final class PosterItemBinding {
    public final View root;
    public final View ageText;
    public final View ageBlock;
    public final View poster;

    public PosterItemBinding(View root, View ageText, View ageBlock, View poster) {
        this.root = root;
        this.ageText = ageText;
        this.ageBlock = ageBlock;
        this.poster = poster;
    }
}
