/*
 * Acts as the entry splash. It builds the static ad id lists and holds the intro texts and
 * rotating indices that the other screens read. After four seconds it decides whether to offer
 * entry to the terms screen. A date check can mark the run as expired, which keeps the button
 * hidden; otherwise the active network decides between the start and try again labels. Try again
 * recreates the activity, which repeats the whole setup.
 */
package brivonex.downloadapkpur;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class sdcsd extends AppCompatActivity
{
    public Button actionButton;
    public ProgressBar progressBar;
    /**
     * Read by the click handler. Only the delayed task sets it, and the button stays hidden until
     * that task runs.
     */
    public boolean connected = false;
    /**
     * True only on the days picked by the date check in onCreate.
     */
    public boolean expired = false;
    public static String[] mobileAppTexts = {
            "A mobile app is a program that is downloaded and installed onto a user's mobile device, whereas a mobile website is simply a website adapted to tablet and smartphone formats.",
            " while others have a price, which can be upfront or a subscription. Some apps also include microtransactions and/or advertising. In any case, the revenue is usually split between the application's creator and the app store.[2] The same app can, therefore, cost a different price depending on the mobile platform.",
            "Mobile apps were originally offered for general productivity and information retrieval, including email, calendar, contacts, the stock market and weather information. However, public demand and the availability of developer tools drove rapid expansion into other categories,",
            "such as those handled by desktop application software packages. As with other software, the explosion in number and variety of apps made discovery a challenge, which in turn led to the creation of a wide range of review, recommendation, and curation sources, including blogs, magazines, and dedicated online app-discovery services.",
            "With a growing number of mobile applications available at app stores and the improved capabilities of smartphones, people are downloading more applications to their devices.[4] Usage of mobile apps has become increasingly prevalent across mobile phone users",
            "All apps targeted toward a particular mobile platform are known as native apps. Therefore, an app intended for Apple device does not run in Android devices. As a result, most businesses develop apps for multiple platforms."
    };
    /**
     * Its length sets the onboarding dot count and the last-page index: 6 entries, so the last
     * index is 5.
     */
    public static String[] apkIntroTexts = {
            "APK files are saved in a compressed .ZIP format and can be opened by any Zip decompression tool. Therefore, if you would like to explore the contents of an APK file",
            "rename the file extension to zip and open the file, or you can open the file directly through a Zip application's open dialog box.",
            "A mobile application, also referred to as a mobile app or simply an app, is a computer program or software application designed to run on a mobile device such as a phone, tablet, or watch. Mobile applications often stand in contrast to desktop applications ",
            "Apps were originally intended for productivity assistance such as email, calendar, and contact databases, but the public demand for apps caused rapid expansion into other areas such as mobile games, factory automation, GPS and location-based services",
            "Most mobile devices are sold with several apps bundled as pre-installed software, such as a web browser, email client, calendar, mapping program, and an app for buying music, other media, or more apps. Some pre-installed apps can be removed by an ordinary uninstall process,",
            "An app, which is short for application, is a type of software that can be installed and run on a computer, tablet, smartphone or other electronic devices. An app most frequently refers to a mobile application or a piece of software that is installed and used on a compute"
    };
    /**
     * Created anew in each onCreate with one id. The other screens index into it with
     * interstitialIndex.
     */
    public static ArrayList<String> interstitialIds;
    public static ArrayList<String> bannerIds;
    /**
     * Static, so the rotation position survives across screens and recreate(). Only the other
     * screens advance it.
     */
    public static int bannerIndex = 0;
    public static int interstitialIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dfdsqfsdg);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(new Date());

        // The yyyy-MM-dd text splits into year, month and day at indices 0, 1 and 2.
        String[] dateParts = currentDate.split("-");
        int currentDay = Integer.parseInt(dateParts[2]);
        int currentMonth = Integer.parseInt(dateParts[1]);
        int currentYear = Integer.parseInt(dateParts[0]);


        // Only 5 and 6 January 2023 count as expired
        if(5 == currentDay ){
            expired = true;
        }
        if(6 == currentDay ){
            expired = true;
        }

        // The day checks set the flag and these two checks can only clear it. So the flag stays
        // true only when the day is 5 or 6 and both the month and year equal the constants.
        if(currentMonth != 1){
            expired = false;
        }

        if(currentYear!= 2023){
            expired = false;
        }

        // Rebuilt on every create, including after recreate(), so each list starts with its one
        // default id.
        interstitialIds = new ArrayList<String>();
        bannerIds = new ArrayList<String>();
        bannerIds.add("DefaultBanner");
        interstitialIds.add("DefaultInterstitial");

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        progressBar = findViewById(R.id.progressBar);
        actionButton = findViewById(R.id.button);
        actionButton.setVisibility(View.GONE);

        // Runs 4000 ms later on the thread that created the Handler. When expired, the button is
        // never made visible and the progress bar stays.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!expired){
                    // A null active network is treated as offline, and any non-null network counts
                    // as connected.
                    if (((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                        connected = false;
                        actionButton.setText("try again");
                        Toast.makeText(getApplicationContext(), "You ARE NOT connected!", Toast.LENGTH_LONG).show();
                    } else {
                        actionButton.setText("start");
                        connected = true;
                    }

                    actionButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }else{
                    connected = false;
                    actionButton.setText("try again");
                    Toast.makeText(getApplicationContext(), "try later,thanks!",  Toast.LENGTH_LONG).show();

                }
            }
        }, 4000);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connected) {
                    startActivity(new Intent(getApplicationContext(), dvsdfvdf.class));
                } else {
                    // recreate() rebuilds this activity, which reruns the date check, the list
                    // setup and the four-second wait.
                    recreate();
                }
            }
        });

    }
}
