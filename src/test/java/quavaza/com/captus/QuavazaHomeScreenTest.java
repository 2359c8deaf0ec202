/*
 * Tests the launcher, the navigation back to it, and SquareImageView. launch resolves the entry
 * activity from the manifest the way the system does, so a wrong launcher class fails the
 * instanceof check. nextStarted pops the next recorded started intent from Robolectric's
 * application shadow. Each call consumes one intent and returns null once the queue is empty, so
 * the order of calls must follow the order in which activities were started.
 */
package quavaza.com.captus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavaza.com.captus.activity.DetailedGroups;
import quavaza.com.captus.activity.QuavazaHomeScreen;
import quavaza.com.captus.activity.SearchActivity;
import quavaza.com.captus.activity.ShayariActivity;
import quavaza.com.captus.utils.SquareImageView;

@RunWith(RobolectricTestRunner.class)
public class QuavazaHomeScreenTest {

    /** Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity; if none is declared it
        // returns null, and the next statement throws NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("quavaza.com.captus");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTilesThatOpenTheirCategoryAndSearch() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof QuavazaHomeScreen);

        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.categories);
        String[] names = {"Love", "Sad", "Cool", "Angry", "Travel", "Family", "Friends", "Funny",
                "Motivation", "Shayari", "Gratitude", "Attitude", "All"};
        // The names array mirrors the category order, so a reordered or added tile fails either
        // the count check or a name check.
        assertEquals(names.length, tiles.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.tile_name)).getText().toString());
            assertTrue(tile.findViewById(R.id.tile_image) instanceof SquareImageView);
            assertTrue(((ImageView) tile.findViewById(R.id.tile_image)).getDrawable() != null);
        }
        // Tile 9 is "Shayari", and its image must come from R.drawable.shayeri.
        ImageView shayari = (ImageView) tiles.getChildAt(9).findViewById(R.id.tile_image);
        assertEquals(R.drawable.shayeri, shadowOf(shayari.getDrawable()).getCreatedFromResId());

        // Child 1 is the "Sad" tile, so the click must start DetailedGroups with "Sad" as its
        // title.
        tiles.getChildAt(1).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailedGroups.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sad", opened.getStringExtra("title"));

        home.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backAndUpReturnToHomeScreen() {
        DetailedGroups groups = DetailedGroupsTest.open("Love");
        // Back on a category screen must both finish it and start the home screen.
        groups.onBackPressed();
        assertTrue(groups.isFinishing());
        assertEquals(QuavazaHomeScreen.class.getName(), nextStarted().getComponent().getClassName());

        // All three screens get the same intent with "title" set, so DetailedGroups has a category
        // to load.
        for (Class<? extends AppCompatActivity> screen : new Class[] {
                DetailedGroups.class, ShayariActivity.class, SearchActivity.class}) {
            AppCompatActivity activity = Robolectric.buildActivity(screen,
                    new Intent().putExtra("title", "Love")).setup().get();
            activity.onSupportNavigateUp();
            assertTrue(activity.isFinishing());
            assertEquals(QuavazaHomeScreen.class.getName(), nextStarted().getComponent().getClassName());
            // The null check proves that navigating up started exactly one activity, and it leaves
            // the queue empty for the next screen.
            assertNull(nextStarted());
        }
    }

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(RuntimeEnvironment.getApplication());
        // Width is EXACTLY 240 while height may be up to 1000; a square view takes 240 for both,
        // not the 1000 it was allowed.
        view.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(240, view.getMeasuredWidth());
        assertEquals(240, view.getMeasuredHeight());
    }
}
