/*
 * Main screen of a searchable chemical formula list. onCreate sets up StartApp ads, the shared
 * interstitial and the screen width, then reads the bundled document.json asset. It parses the
 * asset's data array into Data items and hands GlobalItem.lists to the adapter. The activity keeps
 * the full parsed list in its own lists field; the search box clears and refills GlobalItem.lists
 * from it and then notifies the adapter. Menu actions and row taps count toward the interstitial
 * through GlobalItem.loadAds.
 */
package com.edu.chemicalformuladictionary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    RecyclerView rv_data;
    ListAdapater adapater;
    Toolbar toolbar;
    StringBuilder buf=new StringBuilder();
    /**
     * Display width in pixels, written in onCreate and read by ListHolder to size each card.
     */
    public static int width;
    /**
     * Full parsed list used as the search source, while GlobalItem.lists holds only the current
     * matches.
     */
    ArrayList<Data> lists=new ArrayList<>();
    LinearLayout lv_adview;
    private StartAppAd startAppAd = new StartAppAd(this);
    SearchView search_bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.GLOOMY)
                        .setLogo(R.drawable.logo)
                        .setAppName("Chemical Formula"));
        setContentView(R.layout.activity_main1);
        // Must come before any menu action or row tap, since those call GlobalItem.loadAds, which
        // uses the interstitial created here.
        GlobalItem.initialAD(MainActivity.this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored before the adapter exists, so every ListHolder sees the real width.
        width = displayMetrics.widthPixels;
        search_bar=findViewById(R.id.serachbar);

        search_bar.setQueryHint("Name and Automic Number");
        search_bar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both callbacks run the same filter. The text "1.2" restores the whole list. Any
                // other text keeps items whose lowercased title contains the lowercased query, or
                // whose index contains the query exactly as typed. For example, "ox" matches the
                // title "Oxygen", and "8" matches the indexes "8" and "18". An empty query keeps
                // every item, because every string contains the empty string.
                if(query.equals("1.2")){
                    GlobalItem.lists.clear();
                    GlobalItem.lists.addAll(lists);
                }else{
                    GlobalItem.lists.clear();
                    for(int i=0;i<lists.size();i++){
                        Data data=lists.get(i);
                        if(data.getTitle().toLowerCase().contains(query.toLowerCase())||data.getIndex().contains(query)){
                            GlobalItem.lists.add(data);
                        }
                    }
                }
                // The adapter holds GlobalItem.lists itself, so notifying it redraws the filtered
                // rows. Returning false leaves the SearchView's default handling in place.
                adapater.notifyDataSetChanged();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, so the list narrows as the user types.
                if(newText.equals("1.2")){
                    GlobalItem.lists.clear();
                    GlobalItem.lists.addAll(lists);
                }else{
                    GlobalItem.lists.clear();
                    for(int i=0;i<lists.size();i++){
                        Data data=lists.get(i);
                        if(data.getTitle().toLowerCase().contains(newText.toLowerCase())||data.getIndex().contains(newText)){
                            GlobalItem.lists.add(data);
                        }
                    }

                }
                adapater.notifyDataSetChanged();
                return false;
            }
        });
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        rv_data=findViewById(R.id.rv_data);
        rv_data.setHasFixedSize(true);
        rv_data.setLayoutManager(new LinearLayoutManager(MainActivity.this));

        lv_adview=findViewById(R.id.lv_adview);
        // The banner is added only when a network is connected at start-up; otherwise no banner
        // request is made.
        if(GlobalItem.isNetworkAvailable(MainActivity.this)){
            lv_adview.setVisibility(View.VISIBLE);
            lv_adview.addView(GlobalItem.adView(MainActivity.this));
        }

        BufferedReader reader = null;

        StringBuilder buf = new StringBuilder();
        try {
            // Open the asset file
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("document.json")));

            // Read the entire asset into the buffer.
            String mLine;
            // Line breaks are dropped, and the JSON parser does not need them between tokens.
            while ((mLine = reader.readLine()) != null) {
                buf.append(mLine);
            }
            // Parses the data and installs the adapter. The return that follows skips startsads,
            // but the finally block still closes the reader.
            getJsonobjectCountry(buf);
            // On success the interstitial is not shown
            return;

        } catch (IOException e) {

        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        // Reached only after an IOException while opening or reading the asset.
        startsads();
    }
    /**
     * Shows a StartApp ad. Every listener callback is empty, so the result of the display is
     * ignored.
     */
    public void startsads()
    {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad arg0) {

            }

            @Override
            public void adClicked(Ad arg0) {
            }

            @Override
            public void adNotDisplayed(Ad arg0) {

            }
        });
    }
    /**
     * Expects an object whose "data" value holds an array of objects, each with title, link,
     * short_name, index and weight strings. Each item goes both into the activity's full list and
     * into GlobalItem.lists, which is cleared first. The adapter is then built around
     * GlobalItem.lists itself. Any exception, such as a missing key, is caught and ignored, and
     * the items added before it stay in both lists.
     */
    void getJsonobjectCountry(StringBuilder linesBuffer)
    {
        System.out.println("localJSONArray===="+linesBuffer);

        try
        {
            JSONObject jobj=new JSONObject(linesBuffer.toString());
            JSONArray dataArray = new JSONArray(jobj.getString("data"));

            System.out.println("localJSONArray===="+dataArray);
            GlobalItem.lists.clear();

            for (int i =0; i < dataArray.length(); i++)
            {
                JSONObject jsonObject=dataArray.getJSONObject(i);
                String title=jsonObject.getString("title");
                String link=jsonObject.getString("link");
                String short_name=jsonObject.getString("short_name");
                String index=jsonObject.getString("index");
                String weight=jsonObject.getString("weight");

                Data data=new Data();
                data.setTitle(title);
                data.setLink(link);
                data.setShort_name(short_name);
                data.setIndex(index);
                data.setWeight(weight);
                lists.add(data);
                GlobalItem.lists.add(data);
            }

            // The adapter keeps this same list object, which is why the search code edits it in
            // place.
            adapater=new ListAdapater(MainActivity.this,GlobalItem.lists);
            rv_data.setAdapter(adapater);
        }
        catch (Exception e){}
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and rate-us each count a click and also show a StartApp ad, while more-apps only
        // counts the click.
        switch (item.getItemId()){
            case R.id.action_share :
                GlobalItem.loadAds();
                startsads();
                String appurl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TITLE,getString(R.string.app_name));
                // The shared text is GlobalItem.share, then a newline, then a store link built
                // from this app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, GlobalItem.share+"\n" + appurl);
                sendIntent.setType("text/plain");
                startActivity(sendIntent) ;
                break;
            case R.id.action_moreapps :
                GlobalItem.loadAds();
                try {
                    // The market: scheme opens the store app. If no activity handles it, the
                    // ActivityNotFoundException falls back to the same page on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                }
                break;
            case R.id.action_rateus:
                GlobalItem.loadAds();
                startsads();
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The constructor keeps the caller's list reference without copying it, so changes to
     * GlobalItem.lists followed by notifyDataSetChanged show up directly.
     */
    public  class ListAdapater extends RecyclerView.Adapter<ListHolder>
    {
        ArrayList<Data> lists=new ArrayList<>();
        Context mContext;
        Activity act;

        public ListAdapater(Context context,ArrayList<Data> lists) {
            this.mContext = context;
            this.lists=lists;
        }

        @Override
        public int getItemCount() {
            return (lists != null ? lists.size() : 0);
        }

        @Override
        public void onBindViewHolder(ListHolder holder, final int position) {
            holder.txt_main.setText(lists.get(position).getTitle());
            holder.txt_shortname.setText(lists.get(position).getShort_name().replace(" ","1.2"));
            // Visibility is reset first because holders are reused. Without it, a row whose weight
            // is "1.2" would leave the mass view hidden for later rows bound to the same holder.
            holder.txt_automic_mass.setVisibility(View.VISIBLE);
            if(lists.get(position).getWeight().equals("1.2")){
                holder.txt_automic_mass.setVisibility(View.GONE);
            }
            holder.txt_automic_mass.setText(lists.get(position).getWeight().replace(" ","1.2"));
            holder.txt_automicnumber.setText(lists.get(position).getIndex().replace(" ","1.2"));
            holder.lnr_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalItem.loadAds();
                    Bundle bundle = new Bundle();
                    // This is the index in the currently filtered list, not in the full parsed
                    // list, so after a search the same position can refer to a different item.
                    bundle.putInt("pos", position);
                    Intent intent = new Intent(mContext,WebviewActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // Backgrounds cycle through ten drawables by position. Position 23 gives 23 % 10 = 3
            // and circle_fourth, and position 30 gives 0 and circle_first. Positions are never
            // negative, so exactly one branch applies.
            if (position%10==0)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_first);
            }else if (position%10==1)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_sec);
            }
            else if (position%10==2)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_third);
            }
            else if (position%10==3)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_fourth);
            }
            else if (position%10==4)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_fifth);
            }
            else if (position%10==5)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_sixth);
            }
            else if (position%10==6)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_seventh);
            }
            else if (position%10==7)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_eightth);
            }
            else if (position%10==8)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_nine);
            }
            else if (position%10==9)
            {
                holder.txt_shortname.setBackgroundResource(R.drawable.circle_ten);
            }
        }

        @Override
        public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list, null)));
        }
    }
}
