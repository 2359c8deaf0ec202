/*
 * Lists the asset entries of one category and loads a banner ad. onCreate takes the category from
 * the "title" extra into group_name and sets up the RecyclerView before it calls readFile, because
 * readFile reads both. readFile parses every line, keeps the entries that match, sets the title
 * and count, shuffles, and attaches a new QuavazaListAdapter. Back and Up both end this screen and
 * start QuavazaHomeScreen with "title" "all".
 */
package quavaza.com.captus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import quavaza.com.captus.R;
import quavaza.com.captus.adapter.QuavazaListAdapter;
import quavaza.com.captus.model.QuavazaModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists entries from the asset quavaza.txt for the category named in the "title" extra, shuffled,
 * under a banner ad. A category's count shows in the title, e.g. "Sad (14)".
 */
public class DetailedGroups extends AppCompatActivity {
    /**
     * Filled only by readFile. It is shuffled after the title count is set, so the order changes
     * each time the screen is created.
     */
    ArrayList<QuavazaModel> quavazaModelArrayList;
    private RecyclerView recyclerView;
    QuavazaListAdapter quavazaListAdapter;
    String group_category,group_name;
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_groups);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // group_name must come from this extra. The chain below and readFile both call equals on
        // it, so without the extra they would call it on null.
        if (getIntent().hasExtra("title")) {
            group_name = getIntent().getStringExtra("title");

        }
        // group_category is given the same string only for the thirteen names listed here, and
        // stays null for any other name. Matching is exact and case-sensitive.
        if (group_name.equals("Love")) {

            group_category = "Love";
        }
        else if (group_name.equals("Sad")) {

            group_category = "Sad";
        }else if (group_name.equals("Cool")) {

            group_category = "Cool";
        }else if (group_name.equals("Angry")) {

            group_category = "Angry";
        }else if (group_name.equals("Travel")) {

            group_category = "Travel";
        }else if (group_name.equals("Family")) {

            group_category = "Family";
        }else if (group_name.equals("Friends")) {

            group_category = "Friends";
        }else if (group_name.equals("Funny")) {

            group_category = "Funny";
        }else if (group_name.equals("Motivation")) {

            group_category = "Motivation";
        }else if (group_name.equals("Shayari")) {

            group_category = "Shayari";
        }else if (group_name.equals("Gratitude")) {

            group_category = "Gratitude";
        }else if (group_name.equals("Attitude")) {

            group_category = "Attitude";
        }
        else if (group_name.equals("All")) {

            group_category = "All";
        }
        // The list must exist before readFile adds to it.
        quavazaModelArrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.awesomiclist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // If the asset can't be opened or read, the stack trace is printed and the list may stay
        // empty with no adapter attached.
        try {
            readFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mAdView = findViewById(R.id.adView);
        // The SDK is initialized with the app id from resources before the banner request is made.
        MobileAds.initialize(getApplicationContext(),
                getString(R.string.ad_id));

        AdRequest adRequest = new AdRequest
                .Builder()
                .build();


        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);


        // Both callbacks only print to standard output and change nothing on screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("Hello I am ad");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Hello I amwklwjwqwqjljwqjwqjw ad");

            }
        });

    }

    /**
     * Each line is split on "====": field 1 is the entry text and field 2 is its category. The
     * text after the last "/" in field 1 becomes the file name. For example, "a====x/y====Sad"
     * gives fileName "captusy" and category "Sad".
     */
    private void readFile(Context context) throws IOException {
        InputStream is = context.getAssets().open("quavaza.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String mLine;

        // In this branch no line is skipped, so every line must have at least three fields, since
        // tokens[2] is read unchecked.
        if(group_name.equals("All")){

            while ((mLine = reader.readLine()) != null)
            {
                String[] tokens = mLine.split("====");
                String[] file = tokens[1].split("/");
                String fileName = "captus" + file[file.length-1];

                quavazaModelArrayList.add(new QuavazaModel(tokens[1], tokens[1], tokens[2], fileName));
                // The title is rewritten on each line, so the last write shows the total, e.g.
                // "All (250)" after 250 lines.
                setTitle("All"+" ("+quavazaModelArrayList.size()+")");
            }

            reader.close();
            Collections.shuffle(quavazaModelArrayList);
            quavazaListAdapter = new QuavazaListAdapter(quavazaModelArrayList,context);
            recyclerView.setAdapter(quavazaListAdapter);
        }
        else {

            while ((mLine = reader.readLine()) != null)
            {
                String[] tokens = mLine.split("====");

                // Lines that do not split into exactly three fields are skipped. A line is kept
                // only when its category equals group_name exactly.
                if(tokens.length==3){
                    if(tokens[2].equals(group_name)){
                        String[] file = tokens[1].split("/");
                        String fileName = "captus" + file[file.length-1];

                        quavazaModelArrayList.add(new QuavazaModel(tokens[1], tokens[1], tokens[2], fileName));
                    }
                }
            }

            reader.close();
            // The title is set only for the twelve named categories. For any other name it keeps
            // its default.
            if(group_name.equals("Love")){
                setTitle("Love"+" ("+quavazaModelArrayList.size()+")");
            }
            else if (group_name.equals("Sad")) {

                setTitle("Sad"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Cool")) {

                setTitle("Cool"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Angry")) {

                setTitle("Angry"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Travel")) {

                setTitle("Travel"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Family")) {

                setTitle("Family"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Friends")) {

                setTitle("Friends"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Funny")) {

                setTitle("Funny"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Motivation")) {

                setTitle("Motivation"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Shayari")) {

                setTitle("Shayari"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Gratitude")) {

                setTitle("Gratitude"+" ("+quavazaModelArrayList.size()+")");
            }else if (group_name.equals("Attitude")) {

                setTitle("Attitude"+" ("+quavazaModelArrayList.size()+")");
            }
            // Shuffling happens after the count is shown, so the count is not affected.
            Collections.shuffle(quavazaModelArrayList);
            quavazaListAdapter = new QuavazaListAdapter(quavazaModelArrayList,context);
            recyclerView.setAdapter(quavazaListAdapter);
        }



    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does what back does: finishes this screen and opens QuavazaHomeScreen once with
        // "title" "all".
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No flags are set, so a new QuavazaHomeScreen is started on each Back press.
        Intent intent = new Intent(DetailedGroups.this, QuavazaHomeScreen.class);
        intent.putExtra("title", "all");
        startActivity(intent);
    }

}
