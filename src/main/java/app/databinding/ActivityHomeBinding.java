/*
 * Inflates activity_home and looks up its five tab containers and the bottom navigation once, so
 * HomeActivity reads them as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.app.R;

import navigation.NavigationHolder;

/** HomeActivity's binding: the five panes and the bottom navigation. */
public final class ActivityHomeBinding {
    public final View root;
    public final FrameLayout homeFragment;
    public final FrameLayout moviesFragment;
    public final FrameLayout seriesFragment;
    public final FrameLayout searchFragment;
    public final FrameLayout myListFragment;
    public final NavigationHolder bottomNav;

    /**
     * Each findViewById returns null if activity_home lacks that id, so a field can end up null
     * without any failure here.
     */
    private ActivityHomeBinding(View root) {
        this.root = root;
        homeFragment = root.findViewById(R.id.home_fragment);
        moviesFragment = root.findViewById(R.id.movies_fragment);
        seriesFragment = root.findViewById(R.id.series_fragment);
        searchFragment = root.findViewById(R.id.search_fragment);
        myListFragment = root.findViewById(R.id.my_list_fragment);
        bottomNav = root.findViewById(R.id.bottom_nav);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must set root as the content
     * view itself.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
