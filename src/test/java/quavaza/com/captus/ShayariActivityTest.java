/*
 * Tests ShayariActivity, both as reached from a Travel row and from bare intents that carry only
 * "link". openFirstTravelRow checks the intent that a row tap records, where link and name are
 * both the row's text and the category is Travel. It then builds the activity from that same
 * intent. The share and copy tests check that the shown text reaches an ACTION_SEND intent and the
 * clipboard unchanged.
 */
package quavaza.com.captus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quavaza.com.captus.activity.ShayariActivity;

@RunWith(RobolectricTestRunner.class)
public class ShayariActivityTest {

    /**
     * Passed only as "link", so the share and copy assertions show that those actions read the
     * text from that extra.
     */
    static final String TEXT = "Pack light and wander far";

    /** Taps the first row of the Travel list and opens the screen that the tap asks for. */
    static ShayariActivity openFirstTravelRow() {
        // The Travel list needs at least one row laid out; otherwise getChildAt(0) is null and the
        // test throws NullPointerException.
        RecyclerView list = DetailedGroupsTest.list(DetailedGroupsTest.open("Travel"));
        View row = list.getChildAt(0);
        String text = ((TextView) row.findViewById(R.id.name)).getText().toString();
        // The tap goes to card_view inside the row, which is the view whose click starts the next
        // screen.
        row.findViewById(R.id.card_view).performClick();

        Intent intent = QuavazaHomeScreenTest.nextStarted();
        assertEquals(ShayariActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("link"));
        assertEquals(text, intent.getStringExtra("name"));
        assertEquals("Travel", intent.getStringExtra("category"));
        // Robolectric records the start request without creating the activity, so the test builds
        // it from the recorded intent.
        return Robolectric.buildActivity(ShayariActivity.class, intent).setup().get();
    }

    static String shown(ShayariActivity activity) {
        return ((TextView) activity.findViewById(R.id.referCodeTxt)).getText().toString();
    }

    @Test
    public void rowOpensEntryWithItsText() {
        ShayariActivity activity = openFirstTravelRow();

        // The title is fixed and does not depend on the extras.
        assertEquals("Get your text", activity.getTitle().toString());
        assertEquals(activity.getIntent().getStringExtra("link"), shown(activity));
        // textsmily shows whatever the row's intent carried as "image".
        assertEquals(activity.getIntent().getStringExtra("image"),
                ((TextView) activity.findViewById(R.id.textsmily)).getText().toString());
    }

    @Test
    public void shareSendsShownText() {
        ShayariActivity activity = Robolectric.buildActivity(ShayariActivity.class,
                new Intent().putExtra("link", TEXT)).setup().get();
        activity.findViewById(R.id.fab).performClick();

        Intent sent = QuavazaHomeScreenTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(TEXT, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsShownTextOnClipboard() {
        ShayariActivity activity = Robolectric.buildActivity(ShayariActivity.class,
                new Intent().putExtra("link", TEXT)).setup().get();
        activity.findViewById(R.id.copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ShadowToast keeps the text of the most recent toast, so the copy must also show "Text
        // Copied".
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }
}
