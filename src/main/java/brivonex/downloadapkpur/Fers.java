/*
 * Shows a waiting screen for the contact chosen in List_activity. Each onStart displays the name
 * in a message, shows a progress bar and hides the back button. Fifteen seconds later a posted
 * task hides the progress bar, shows a no-information message and reveals the back button, which
 * returns to the previous screen. That task also counts toward the shared AdCounter.count
 * interstitial cadence. onStop removes the pending task, and creation loads a banner and an
 * interstitial using the rotating sdcsd indices.
 */
package brivonex.downloadapkpur;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ResultBannerListener;
import app.listeners.ResultInterstitialListener;
import core.common.data.AdCounter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class Fers extends AppCompatActivity
{
    public ProgressBar progressBar;
    public Button backButton;
    public IronSourceBannerLayout bannerLayout;
    /**
     * Created during construction on the main thread, so the posted task runs on the UI thread,
     * where it may touch views.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.result_activity );

        IronSource.init( this, "IRONSOURCE_APP_KEY" );

        //interstitial index rotation
        sdcsd.interstitialIndex++;
        // Same wraparound as the other screens: an index that reaches the list size goes back to
        // 0.
        if( sdcsd.interstitialIndex == sdcsd.interstitialIds.size() )
            sdcsd.interstitialIndex = 0;

        //banner index rotation
        sdcsd.bannerIndex++;
        if( sdcsd.bannerIndex == sdcsd.bannerIds.size() )
            sdcsd.bannerIndex = 0;

        IronSource.init( this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER );

        FrameLayout bannerLayoutHolder = findViewById( R.id.bannerContainer );
        bannerLayout = IronSource.createBanner( this, ISBannerSize.BANNER );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        bannerLayoutHolder.addView( bannerLayout, 0, layoutParams );
        // The listener receives the holder container as well as this activity.
        bannerLayout.setBannerListener( new ResultBannerListener( this, bannerLayoutHolder ) );
        IronSource.loadBanner( bannerLayout, sdcsd.bannerIds.get( sdcsd.bannerIndex ) );

        IronSource.init( this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL );
        IronSource.setInterstitialListener( new ResultInterstitialListener( this ) );
        IronSource.loadInterstitial();

        progressBar = findViewById( R.id.progressBar );
        backButton = findViewById( R.id.button );
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Restores the loading state on each start, because an earlier visit may have left the
        // button visible.
        progressBar.setVisibility( View.VISIBLE );
        backButton.setVisibility( View.INVISIBLE );

        // The static name itself is shortened. A 25-character name becomes its first 19 characters
        // plus three dots, 22 in all. Names of 20 characters or fewer are left unchanged.
        if( List_activity.selectedName.length() > 20 ) List_activity.selectedName = List_activity.selectedName.substring( 0, 19 ) + "...";
        ( (TextView) findViewById( R.id.textView ) ).setText( "opening discussion with" + " " + List_activity.selectedName );

        // Runs 15000 ms later on the main thread. onStop drops it, and every onStart posts it anew.
        handler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Swaps the loading state for the back button once the wait is over.
                progressBar.setVisibility( View.INVISIBLE );
                backButton.setVisibility( View.VISIBLE );

                Toast.makeText( getApplicationContext(), "No information available for contacts!", Toast.LENGTH_SHORT ).show();
                ( (TextView) findViewById( R.id.textView ) ).setText( "No information available for contacts!" );
                ( (TextView) findViewById( R.id.textView2 ) ).setText( "Please try again later." );

                //show an interstitial on every fourth time
                if( AdCounter.count % 4 == 0 ) IronSource.showInterstitial( sdcsd.interstitialIds.get( sdcsd.interstitialIndex ) );
                // The check runs before the increment, so this screen shows an interstitial
                // whenever the shared count is a multiple of 4 at that moment.
                AdCounter.count++;
            }
        }, 15000 );

        // Set again on every start, replacing the previous listener.
        backButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                onBackPressed();
            }
        } );
    }

    @Override
    public void onStop()
    {
        // Removes every pending callback and message on this handler, including the 15-second
        // task.
        handler.removeCallbacksAndMessages( null );
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Frees the banner created in onCreate.
        IronSource.destroyBanner( bannerLayout );
        super.onDestroy();
    }
}
