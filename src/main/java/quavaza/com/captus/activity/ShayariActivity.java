/*
 * Shows one entry passed in intent extras, with buttons to share or copy it, and loads a bottom
 * banner ad. The "link" extra goes into referCodeTxt and the "image" extra into textsmily. Share
 * and copy both read referCodeTxt at click time. Up ends this screen and starts QuavazaHomeScreen
 * with "title" "all".
 */
package quavaza.com.captus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quavaza.com.captus.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ShayariActivity extends AppCompatActivity {

    Context context;
    String link, name, shayari, category;
    TextView nam, smily;
    ImageView group_image;


    private AdView bannerAdBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);

        // Calls QuavazaHomeScreen's static showInterstitial each time this screen is created.
        QuavazaHomeScreen.showInterstitial();

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        MobileAds.initialize(this,
                getString(R.string.ad_id));



        // The extras are read only when "link" is present. Otherwise link and shayari stay null
        // when they are put into the two TextViews.
        if (getIntent().hasExtra("link")) {
            System.out.println(getIntent().getStringExtra("link"));
            link = getIntent().getStringExtra("link");
            name = getIntent().getStringExtra("name");
            shayari = getIntent().getStringExtra("image");

        }
        setTitle("Get your text");
        nam = findViewById(R.id.referCodeTxt);
        smily = findViewById(R.id.textsmily);
        nam.setText(link);
        smily.setText(shayari);
        // This is the application context, not the activity. Starting the share chooser from it
        // needs FLAG_ACTIVITY_NEW_TASK, which the share button sets.
        context = getApplicationContext();
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is read from the TextView, not from the link field.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        ((TextView) findViewById(R.id.referCodeTxt)).getText()
                                .toString());
                sendIntent.setType("text/plain");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sendIntent);

            }
        });

        // Copy Button
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = ((TextView) findViewById(R.id.referCodeTxt))
                        .getText().toString();
                // Before Honeycomb only the older android.text.ClipboardManager with setText
                // exists. Later versions use ClipData.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // copyText is the String to be copied
                    clipboard.setText(text);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // text and label are the Strings
                    android.content.ClipData clip = android.content.ClipData
                            .newPlainText("Copied Text" + getPackageName(),
                                    text);
                    clipboard.setPrimaryClip(clip);
                }
                showToast("Text Copied");

            }
        });
        // The banner is requested after MobileAds.initialize earlier in onCreate.
        bannerAdBottom = findViewById(R.id.bannerAdBottom);
        bannerAdBottom.loadAd(new AdRequest.Builder().build());

    }

// Toast
    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The screen ends first, then a new QuavazaHomeScreen is started with "title" "all".
        onBackPressed();
        Intent intent = new Intent(ShayariActivity.this, QuavazaHomeScreen.class);
        intent.putExtra("title", "all");
        startActivity(intent);
        return true;
    }
}
