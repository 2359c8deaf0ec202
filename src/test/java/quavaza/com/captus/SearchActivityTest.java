/*
 * Tests SearchActivity end to end. The list starts with every entry of quavaza.txt in file order,
 * typing one character is not enough to filter, and "wild" suggests exactly one entry. Picking
 * that suggestion clears the field, hides the keyboard and narrows the list to the entries that
 * share a word with it. Pausing and resuming the activity brings back the full list.
 */
package quavaza.com.captus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quavaza.com.captus.activity.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The helper idles first so pending adapter changes are laid out; it reads only the rows that
     * are on screen, not the whole adapter.
     */
    static List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void listsEntriesInFileOrderAndPickListsWordMatches() throws Exception {
        ActivityController<SearchActivity> controller =
                Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.awesmic_list);
        List<String> all = DetailedGroupsTest.texts(null);
        assertEquals(all.size(), list.getAdapter().getItemCount());
        List<String> firstRows = names(list);
        // Only the visible rows are compared, as a prefix of the file's lines in order.
        assertEquals(all.subList(0, firstRows.size()), firstRows);

        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.search_story);
        search.requestFocus();
        shadowOf(activity).setCurrentFocus(search);
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
        search.setText("w");
        // A single character must not be enough to filter, so the autocomplete threshold is above
        // one.
        assertFalse(search.enoughToFilter());
        search.setText("wild");
        // Filtering runs off the main thread, so the loop polls up to 100 times at 20 ms (about 2
        // s), idling the looper each time so the result is delivered and the popup opens.
        for (int i = 0; i < 100 && !search.isPopupShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, search.getAdapter().getCount());
        assertEquals("Stay wild, stay kind", search.getAdapter().getItem(0));

        // The pick, as the drop-down list shown hands it on.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new Object[] {search.getAdapter().getItem(0)}));
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals("", search.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Each entry that contains any of the words is listed once.
        List<String> expected = Arrays.asList("Dream big, work hard, stay humble",
                "Stay wild, stay kind",
                "The heart speaks where the lips stay silent", "Too cool to care, too kind to show it");
        List<String> shown = names(list);
        shown.sort(null);
        assertEquals(expected, shown);

        // After pause and resume, the visible rows must again be the unfiltered file-order prefix
        // captured before the search.
        controller.pause().resume();
        assertEquals(firstRows, names(list));
    }
}
