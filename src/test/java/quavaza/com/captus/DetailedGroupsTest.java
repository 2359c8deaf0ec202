/*
 * Robolectric tests for DetailedGroups against the bundled asset quavaza.txt. The texts helper
 * reads that file independently to work out the expected entries, and open launches the activity
 * with a "title" extra the way a home screen tile does. The tests cover a single category, "All",
 * and a title that matches no category.
 */
package quavaza.com.captus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import quavaza.com.captus.activity.DetailedGroups;

@RunWith(RobolectricTestRunner.class)
public class DetailedGroupsTest {

    static DetailedGroups open(String title) {
        DetailedGroups activity = Robolectric.buildActivity(DetailedGroups.class,
                new Intent().putExtra("title", title)).setup().get();
        // Idling the main looper runs the posted work, so the RecyclerView has bound and laid out
        // its rows before the tests inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(DetailedGroups activity) {
        return (RecyclerView) activity.findViewById(R.id.awesomiclist);
    }

    /** Texts of the asset's lines in the given category, or of all lines for null. */
    static List<String> texts(String category) throws Exception {
        List<String> texts = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("quavaza.txt")));
        // Each line is split on "====": parts[1] is the text, parts[2] the category, and parts[0]
        // is ignored. A line of the form a====b====c gives text b in category c, while a line with
        // fewer than three parts throws ArrayIndexOutOfBoundsException.
        for (String line; (line = reader.readLine()) != null; ) {
            String[] parts = line.split("====");
            if (category == null || parts[2].equals(category)) {
                texts.add(parts[1]);
            }
        }
        return texts;
    }

    @Test
    public void categoryListsOnlyItsEntriesWithTextCategoryAndImage() throws Exception {
        DetailedGroups activity = open("Sad");
        List<String> expected = texts("Sad");
        RecyclerView list = list(activity);

        // The title is expected as the category followed by the count in brackets; for example, 4
        // Sad lines give "Sad (4)".
        assertEquals("Sad (" + expected.size() + ")", activity.getTitle().toString());
        // getChildCount counts only rows that are laid out, so this check assumes every Sad row
        // fits on screen; the "All" test uses the adapter's count instead.
        assertEquals(expected.size(), list.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            assertEquals("Sad", ((TextView) list.getChildAt(i).findViewById(R.id.category)).getText().toString());
            ImageView image = (ImageView) list.getChildAt(i).findViewById(R.id.group_image);
            // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
            // from, so every row must use the category's own drawable.
            assertEquals(R.drawable.sad, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Both lists are sorted because only the set of rows is asserted, not the order in which
        // they are shown.
        shown.sort(null);
        expected.sort(null);
        assertEquals(expected, shown);
    }

    @Test
    public void allListsEveryEntry() throws Exception {
        DetailedGroups activity = open("All");
        int total = texts(null).size();

        assertEquals("All (" + total + ")", activity.getTitle().toString());
        assertEquals(total, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void unknownTitleKeepsDefaultTitleOverEmptyList() {
        DetailedGroups activity = open("Nope");

        // For an unknown category, the title stays the app name rather than "Nope (0)", and the
        // adapter holds no items.
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
