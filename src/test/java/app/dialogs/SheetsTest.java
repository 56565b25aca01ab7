/*
 * Robolectric tests for the bottom sheets. Each test builds a sheet, passes its data as Gson JSON
 * in the arguments and shows it on a plain activity. It then drains the main looper so views and
 * images exist before checking text, links, server rows and dismissal. The helpers text, loaded,
 * row and opensUrl come from ListsTest.
 */
package app.dialogs;

import static android.os.Looper.getMainLooper;
import static app.ui.adapters.ListsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.android.app.R;
import com.android.app.models.*;
import com.android.app.network.responses.VideoResponse;
import com.google.gson.Gson;
import java.util.*;
import kotlin.Unit;
import network.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    Activity host;
    String icon;

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
        // The icon URL is served by the StandInServer, so image loads have a real source.
        icon = ApiSettings.getBaseUrl() + "posters/icon.png";
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the sheet with the values as Gson JSON under their keys; returns its view. */
    View show(BottomSheetDialogFragment sheet, Object... keysAndValues) {
        Bundle args = new Bundle();
        // keysAndValues alternates key and value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.putString((String) keysAndValues[i], new Gson().toJson(keysAndValues[i + 1]));
        }
        sheet.setArguments(args);
        sheet.show(host.getFragmentManager(), "sheet");
        // Idling runs the pending fragment transaction, so getView is not null when returned.
        shadowOf(getMainLooper()).idle();
        return sheet.getView();
    }

    static void dismissed(Fragment sheet) {
        // Dismissal is posted, so the looper must idle before isAdded turns false.
        shadowOf(getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void messageSheetOpensUrlAndCloses() {
        Message message = new Message("m", "Welcome", "Every Friday.", icon, "https://example.org/news", "Read more", false, false);
        MessageDialogFragment sheet = new MessageDialogFragment();
        View v = show(sheet, "MESSAGE_DATA", message);
        assertEquals("Welcome", text(v, R.id.title));
        assertEquals("Every Friday.", text(v, R.id.message));
        assertEquals("Read more", text(v, R.id.action_text));
        loaded(v, R.id.icon);
        // The message sheet is still added after its action opens the URL, unlike the video sheet
        // below.
        opensUrl(v.findViewById(R.id.action_button), "https://example.org/news");
        assertTrue(sheet.isAdded());
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] calls = {0};
        sheet.onDismissCallback = () -> { calls[0]++; return Unit.INSTANCE; };
        View close = v.findViewById(R.id.close_icon);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        dismissed(sheet);
        assertEquals(1, calls[0]);
        // A message whose seventh argument is true is shown on a fresh sheet, and its close icon
        // is GONE.
        Message forced = new Message("f", "t", "m", icon, "u", "a", true, false);
        assertEquals(View.GONE, show(new MessageDialogFragment(), "MESSAGE_DATA", forced).findViewById(R.id.close_icon).getVisibility());
    }

    @Test
    public void serverTapAndPlayerButtonThenDismiss() {
        Episode episode = new Episode("3-1", "1");
        List<Server> servers = Arrays.asList(new Server("a", "Alpha", "raw"), new Server("b", "Beta", "sub"),
                new Server("c", "Gamma", "dub"), new Server("d", "Delta", "hd"));
        ServersSheetFragment sheet = new ServersSheetFragment();
        List<Object> picked = new ArrayList<>();
        sheet.serverSelectListener = (e, s) -> { picked.add(e); picked.add(s); return Unit.INSTANCE; };
        RecyclerView list = show(sheet, "POST_EPISODE", episode, "POST_SERVERS", servers).findViewById(R.id.recycler_view);
        // Each string gives the expected visibility of the raw, sub and dub badges for one row.
        // Alpha (raw) shows only the first, and Delta (hd) shows none.
        String[] shown = {"100", "010", "001", "000"};
        for (int i = 0; i < 4; i++) {
            View row = row(list, 4, i);
            assertEquals(servers.get(i).getName(), text(row, R.id.name));
            String visible = "";
            for (int id : new int[] {R.id.raw, R.id.sub, R.id.dub}) {
                visible += row.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(shown[i], visible);
        }
        // Tapping the second row passes its episode and server to the listener and closes the
        // sheet.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(episode, servers.get(1)), picked);
        dismissed(sheet);
        // A fresh sheet checks closing by the close icon alone.
        sheet = new ServersSheetFragment();
        show(sheet, "POST_EPISODE", episode, "POST_SERVERS", servers).findViewById(R.id.close_icon).performClick();
        dismissed(sheet);

        VideoResponse player = new VideoResponse("Player", "Plays it.", "p", "p.A", "https://example.org/player", icon, "d");
        VideoDialogFragment video = new VideoDialogFragment();
        View v = show(video, "PLAYER_DATA", player);
        assertEquals("Player", text(v, R.id.title));
        assertEquals("Plays it.", text(v, R.id.message));
        loaded(v, R.id.icon);
        opensUrl(v.findViewById(R.id.action_button), "https://example.org/player");
        // After the action button opens the player URL, the video sheet is no longer added. A
        // second sheet then checks the close icon.
        dismissed(video);
        video = new VideoDialogFragment();
        show(video, "PLAYER_DATA", player).findViewById(R.id.close_icon).performClick();
        dismissed(video);
    }
}
