/*
 * Drives the text reader. showText hides the next button, shows a loading label and posts a
 * one-second task. That task reveals the button, shows the text at textIndex and then advances the
 * index. The next button either starts another load or, once every text has been shown, opens
 * dvdfsvdsf. Each next click also feeds the shared AdCounter.count interstitial cadence. onStart
 * restarts at the first text, and onStop removes any pending load. The share button sends a store
 * link for this app's package.
 */
package brivonex.downloadapkpur;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TextBannerListener;
import app.listeners.TextInterstitialListener;
import core.common.data.AdCounter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * Text screen. It shows sdcsd.mobileAppTexts one at a time, each after a one-second load, then
 * moves on to dvdfsvdsf after the last.
 */
public class Ygfg extends AppCompatActivity
{
    /**
     * Index of the next text to display; it reaches the array length after the last text is shown.
     */
    public int textIndex = 0;
    public TextView textView;
    public Button shareButton;
    public Button nextButton;
    public ProgressBar progressBar;
    public IronSourceBannerLayout bannerLayout;
    /**
     * Created on the main thread, so the delayed load runs on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.am );

        IronSource.init( this, "IRONSOURCE_APP_KEY" );

        //interstitial index rotation
        sdcsd.interstitialIndex++;
        // Wraps the shared interstitial index. With 2 ids, an index of 1 goes to 2 and then back
        // to 0.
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
        bannerLayout.setBannerListener( new TextBannerListener( this, bannerLayoutHolder ) );
        IronSource.loadBanner( bannerLayout, sdcsd.bannerIds.get( sdcsd.bannerIndex ) );

        IronSource.init( this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL );
        IronSource.setInterstitialListener( new TextInterstitialListener( this ) );
        // Loaded here so an interstitial can be ready for the first counted click.
        IronSource.loadInterstitial();

        textView = findViewById( R.id.textView );
        shareButton = findViewById( R.id.button_share );
        nextButton = findViewById( R.id.button_next );
        progressBar = findViewById( R.id.progressBar );

        nextButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // textIndex advances inside the delayed run, so once the last text is shown it
                // equals the length and the next click leaves. Example: with 3 texts, the index is
                // 3 after the third one shows.
                if( textIndex == sdcsd.mobileAppTexts.length )
                {
                    startActivity( new Intent( getApplicationContext(), dvdfsvdsf.class ) );
                    // The banner is destroyed on leaving, and onDestroy destroys it again.
                    IronSource.destroyBanner( bannerLayout );
                }
                else
                    showText();

                //show an interstitial on every fourth click
                if( AdCounter.count % 4 == 0 ) IronSource.showInterstitial( sdcsd.interstitialIds.get( sdcsd.interstitialIndex ) );
                // The check runs before the increment, so a click shows an interstitial when the
                // shared count is 0, 4, 8 and so on.
                AdCounter.count++;
            }
        } );

        shareButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction( Intent.ACTION_SEND );
                sendIntent.setType( "text/plain" );
                sendIntent.putExtra( Intent.EXTRA_SUBJECT, getString( R.string.app_name ) );
                // The link is built from this app's own package name, so it follows the installed
                // package.
                sendIntent.putExtra( Intent.EXTRA_TEXT, "Please click on the link below to download:\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() );
                startActivity( Intent.createChooser( sendIntent, "share by: " ) );
            }
        } );
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart runs after onCreate and after each return to this screen, so the reader always
        // restarts from the first text.
        textIndex = 0;
        // Resets the label that the last text switched to finish.
        nextButton.setText( "next" );
        showText();
    }

    @Override
    public void onStop()
    {
        // A load still pending is dropped; onStart posts a fresh one.
        handler.removeCallbacksAndMessages( null );
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        IronSource.destroyBanner( bannerLayout );
        super.onDestroy();
    }

    public final void showText()
    {
        progressBar.setVisibility( View.VISIBLE );
        // The next button stays hidden during the one-second load, so a click cannot post a second
        // load while one is pending.
        nextButton.setVisibility( View.INVISIBLE );

        textView.setText( "Loading..." );

        //show the next text after a short loading delay
        handler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                progressBar.setVisibility( View.INVISIBLE );
                nextButton.setVisibility( View.VISIBLE );

                // With 3 texts, the label turns to finish when the text at index 2 is shown.
                if( textIndex == sdcsd.mobileAppTexts.length - 1 ) nextButton.setText( "finish" );
                textView.setText( sdcsd.mobileAppTexts[textIndex] );

                // Incremented after display, so textIndex counts the texts already shown.
                textIndex++;
            }
        }, 1000 );
    }
}
