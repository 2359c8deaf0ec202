/*
 * Searches every entry of the asset and shows the entries that match a picked suggestion. On each
 * resume, readFile rebuilds two lists: quavazaModelArrayList, which is shuffled and used for
 * matching, and temporary, which holds the displayed entries in file order. It also fills the
 * AutoCompleteTextView with every entry text. Picking a suggestion refills temporary with the
 * entries whose name contains any word of the pick.
 */
package quavaza.com.captus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;

import quavaza.com.captus.R;
import quavaza.com.captus.adapter.QuavazaListAdapter;
import quavaza.com.captus.model.QuavazaModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Searches all entries in quavaza.txt. The data is reloaded on every onResume, which resets any
 * result shown.
 */
public class SearchActivity extends AppCompatActivity {
    SearchView search;
    ArrayList<QuavazaModel> quavazaModelArrayList,temporary;
    private RecyclerView recyclerView;
    QuavazaListAdapter quavazaListAdapter;
    String group_category,query_string;
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    CardView card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Calls the static showInterstitial on QuavazaHomeScreen each time this screen is created.
        QuavazaHomeScreen.showInterstitial();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        card = findViewById(R.id.card_view);
        card.setVisibility(View.GONE);
        setTitle("");

        recyclerView = findViewById(R.id.awesmic_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * If the asset can't be opened, readFile has already assigned new empty lists, but the adapter
     * from the last load stays attached.
     */
    public void fetchdata(){
        try {
            readFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readFile(Context context) throws IOException {
        card.setVisibility(View.GONE);
        quavazaModelArrayList = new ArrayList<>();
        temporary = new ArrayList<>();
        ArrayList<String> story = new ArrayList<>();
        InputStream is = context.getAssets().open("quavaza.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String mLine;
        while ((mLine = reader.readLine()) != null) {
            String[] tokens = mLine.split("====");
            // Every line needs at least three "====" fields, because tokens[2] is read without a
            // length check.
            story.add(tokens[1]);
            // Here the fourth argument is the fixed "text/plain", not a file name as in
            // DetailedGroups.
            quavazaModelArrayList.add(new QuavazaModel(tokens[1],tokens[1],tokens[2],"text/plain"));
        }
        reader.close();

        // temporary is copied before the shuffle, so the first list shows file order while the
        // matching list is shuffled. The adapter holds temporary, so later clear and add calls
        // change what it lists.
        for(int i=0;i<quavazaModelArrayList.size();i++){
            temporary.add(quavazaModelArrayList.get(i));
        }
        Collections.shuffle(quavazaModelArrayList);
        quavazaListAdapter = new QuavazaListAdapter(temporary,context);
        recyclerView.setAdapter(quavazaListAdapter);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getApplicationContext(), android.R.layout.select_dialog_item, story);
        final AutoCompleteTextView actv= findViewById(R.id.search_story);
        // Suggestions appear once two characters are typed.
        actv.setThreshold(2);
        actv.setAdapter(adapter);
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                hideKeyboard();
                actv.setText("");
                String picked = parent.getItemAtPosition(position).toString();
                // The picked text is split on single spaces, and each word is matched as a
                // case-sensitive substring of getGp_name. For example, picking "good day" lists
                // the entries containing "good", then any others containing "day".
                String[] tokens = picked.split(" ");
                if(temporary.size()>0){
                    temporary.clear();
                }

                for(int i=0;i<tokens.length;i++){
                    System.out.println(tokens[i]);
                    for(int j=0;j<quavazaModelArrayList.size();j++){
                        // The contains check on temporary keeps an entry from being added twice
                        // when several words match it.
                        if(quavazaModelArrayList.get(j).getGp_name().contains(tokens[i].toString())
                                && !temporary.contains(quavazaModelArrayList.get(j))){
                            temporary.add(quavazaModelArrayList.get(j));
                        }
                    }

                }
                // The new adapter gets the application context, while readFile gives its adapter
                // the activity context.
                quavazaListAdapter = new QuavazaListAdapter(temporary,getApplicationContext());
                recyclerView.setAdapter(quavazaListAdapter);


            }
        });


    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View focused = getCurrentFocus();
        // A window token is needed to hide the keyboard, so nothing is done when no view has
        // focus.
        if (focused == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Ends this screen and starts QuavazaHomeScreen with no extras, unlike the other screens,
        // which pass "title" "all".
        onBackPressed();
        Intent intent = new Intent(SearchActivity.this, QuavazaHomeScreen.class);
        startActivity(intent);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The asset is reloaded on every resume, so a filtered list is replaced by the full list
        // when the user comes back.
        fetchdata();
    }
}
