/*
 * Lists the servers for an episode in a bottom sheet. onCreate stores the episode and the raw
 * servers JSON from the arguments, onCreateView inflates the sheet and keeps its child views in a
 * binding, and onViewCreated parses the JSON into a list of Server objects and shows it in a
 * RecyclerView. onViewCreated relies on serversJson from onCreate and binding from onCreateView,
 * and it throws UninitializedPropertyAccessException if either is missing.
 */
package app.dialogs;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.ItemClickAdapter;

import app.ui.ButtonClickListener;

import app.ui.adapters.MultiTypeAdapter;

import com.google.gson.reflect.TypeToken;
import com.android.app.R;
import com.android.app.models.Episode;
import com.android.app.models.Server;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import androidx.recyclerview.widget.ListAdapter;

import sheetbindings.ServersSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

public final class ServersSheetFragment extends BottomSheetDialogFragment {
    public static final int MARKER;
    /**
     * Set in onCreateView once all four child views are found.
     */
    public ServersSheetBinding binding;
    /**
     * Created in onViewCreated and attached to the RecyclerView; the servers are submitted to it
     * last.
     */
    public MultiTypeAdapter serversAdapter;
    public Episode episode;
    /**
     * The raw JSON kept from onCreate; it is parsed only in onViewCreated.
     */
    public String serversJson;
    /**
     * Filled from serversJson in onViewCreated.
     */
    public List servers;
    public Function2 serverSelectListener;

    static {
        MARKER = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = arguments;
        if (args != null) {
            // If POST_EPISODE is missing, getString gives null, Gson returns null, and the check
            // below throws.
            Object o = new Gson().fromJson(args.getString("POST_EPISODE"), Episode.class);
            Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
            episode = (Episode) o;
            // POST_SERVERS must be present, since checkNotNull throws on null. Only the string is
            // kept here.
            String string = args.getString("POST_SERVERS");
            Intrinsics.checkNotNull(string);
            serversJson = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // The sheet is inflated against the container group without being attached to it, so its
        // layout params are resolved from that parent.
        View view = layoutInflater.inflate(R.layout.servers_sheet, group, false);
        // id tracks the view being looked up, so the exception after the chain names whichever
        // child is missing.
        int id = R.id.close_icon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);
        if (closeIcon != null) {
            id = R.id.message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (messageText != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleText != null) {
                        LinearLayout root;
                        // The binding gets the four children and the number 3. The switch on the
                        // constant 3 always takes its default branch and returns the root.
                        binding = new ServersSheetBinding(root = (LinearLayout) view, closeIcon, messageText,
                                recyclerView, titleText, 3);
                        switch (3) {
                            default:
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // An anonymous TypeToken subclass keeps the generic List<Server> type, so Gson builds
        // Server objects instead of generic maps.
        Type listType = new TypeToken<List<Server>>() {}.getType();
        Intrinsics.checkNotNullExpressionValue(listType, "getType(...)");
        Gson mapper = new Gson();
        String json = serversJson;
        if (json == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serversJson");
            throw null;
        }
        // If the JSON yields null, the not-null check below throws.
        Object o = mapper.fromJson(json, listType);
        Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
        servers = (List) o;
        ServersSheetBinding binding1 = binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding1.closeIcon).setOnClickListener(new ButtonClickListener(2, this));
        // The adapter is stored in the field before use, so the check before submission passes;
        // item clicks go to an ItemClickAdapter built with this fragment.
        MultiTypeAdapter adapter = serversAdapter = new MultiTypeAdapter(4, new ItemClickAdapter(8, this));
        ServersSheetBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.recyclerView).setAdapter(adapter);
        // Nested scrolling is switched off, so the RecyclerView does not pass nested scroll events
        // to the sheet around it.
        ServersSheetBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding3.recyclerView).setNestedScrollingEnabled(false);
        ListAdapter listAdapter = serversAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serversAdapter");
            throw null;
        }
        List list = servers;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("servers");
            throw null;
        }
        // submitList hands the parsed servers to the ListAdapter, which computes the changes and
        // updates the rows.
        listAdapter.submitList(list);
    }
}
