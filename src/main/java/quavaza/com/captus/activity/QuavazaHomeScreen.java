/*
 * Builds the home screen from two parallel arrays, one tile per category. It also starts the
 * single interstitial ad load that every screen later shows through showInterstitial. Each tile
 * starts DetailedGroups with its category name under the key "title", and the search button starts
 * SearchActivity with no extras. The ad lives in a static field, so all screens share it and each
 * onCreate replaces it; until onCreate has run once, showInterstitial does nothing.
 */
package quavaza.com.captus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import quavaza.com.captus.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: one tile a category, each opening DetailedGroups with its name as "title", and a
 * search button. It loads the interstitial ad that the other screens show.
 */
public class QuavazaHomeScreen extends AppCompatActivity {
    /**
     * Parallel with IMAGES: entry i of each array makes tile i, so both must keep the same length
     * and order. An IMAGES shorter than CATEGORIES throws ArrayIndexOutOfBoundsException in
     * onCreate. For example, index 9 pairs "Shayari" with R.drawable.shayeri.
     */
    static final String[] CATEGORIES = {"Love", "Sad", "Cool", "Angry", "Travel", "Family",
            "Friends", "Funny", "Motivation", "Shayari", "Gratitude", "Attitude", "All"};
    static final int[] IMAGES = {R.drawable.love, R.drawable.sad, R.drawable.cool,
            R.drawable.angry, R.drawable.travel, R.drawable.family, R.drawable.friends,
            R.drawable.funny, R.drawable.motivation, R.drawable.shayeri, R.drawable.gratitude,
            R.drawable.attitude, R.drawable.all};
    /**
     * Static so that the static showInterstitial can reach it without an instance; it is null
     * until the first onCreate.
     */
    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavaza_home_screen);
        setSupportActionBar(findViewById(R.id.toolbar));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        GridLayout categories = findViewById(R.id.categories);
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own tile's name.
            final String name = CATEGORIES[i];
            // Passing the grid with attachToRoot false gives the tile layout params from the grid,
            // and the addView call below is what attaches it.
            View tile = getLayoutInflater().inflate(R.layout.category_tile, categories, false);
            ((ImageView) tile.findViewById(R.id.tile_image)).setImageResource(IMAGES[i]);
            ((TextView) tile.findViewById(R.id.tile_name)).setText(name);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QuavazaHomeScreen.this, DetailedGroups.class);
                    intent.putExtra("title", name);
                    startActivity(intent);
                }
            });
            categories.addView(tile);
        }

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuavazaHomeScreen.this, SearchActivity.class));
            }
        });
    }

    /**
     * Shows the interstitial once it has loaded; does nothing before the home screen has made it.
     */
    public static void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
