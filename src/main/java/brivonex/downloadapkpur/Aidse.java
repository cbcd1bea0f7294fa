/*
 * Runs a two-choice quiz over AdCounter.questions. Each entry is split on underscores into the
 * question, the first choice, the second choice and a hint. Tapping a choice highlights it and
 * marks the question answered. Submit moves to the next question, or shows the hint if nothing was
 * picked, and leaves for Ygfg after the last question. Each submit click also feeds the shared
 * AdCounter.count, which decides when an interstitial shows. On creation the screen advances the
 * shared sdcsd banner and interstitial indices and loads one ad of each kind.
 */
package brivonex.downloadapkpur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QuizBannerListener;
import app.listeners.QuizInterstitialListener;
import core.common.data.AdCounter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class Aidse extends AppCompatActivity
{
    /**
     * Position of the current entry in AdCounter.questions. onStart resets it to 0.
     */
    public int questionIndex = 0;
    /**
     * Set by tapping either choice and cleared by showQuestion, so submit moves on only after a
     * choice is made on the current question.
     */
    public boolean answered = false;
    public TextView questionView, choiceOneView, choiceTwoView;
    public Button submitButton;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.sdvcdsvdfv );

        IronSource.init( this, "IRONSOURCE_APP_KEY" );

        //interstitial index rotation
        sdcsd.interstitialIndex++;
        // Wraps the index around the shared list. With 3 ids, an index of 2 becomes 3 here and is
        // reset to 0, so each new screen uses the next id in turn.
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
        // Inserted at child index 0, so the banner comes before any other child of the holder.
        bannerLayoutHolder.addView( bannerLayout, 0, layoutParams );
        // The listener receives the holder container as well as the activity.
        bannerLayout.setBannerListener( new QuizBannerListener( this, bannerLayoutHolder ) );
        IronSource.loadBanner( bannerLayout, sdcsd.bannerIds.get( sdcsd.bannerIndex ) );

        IronSource.init( this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL );
        IronSource.setInterstitialListener( new QuizInterstitialListener( this ) );
        IronSource.loadInterstitial();

        questionView = findViewById( R.id.text_question );
        choiceOneView = findViewById( R.id.text_choice0 );
        choiceTwoView = findViewById( R.id.text_choice1 );
        submitButton = findViewById( R.id.button );

        showQuestion();

        choiceOneView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Only one choice is highlighted at a time; picking one resets the other to the
                // plain background.
                choiceOneView.setBackgroundResource( R.drawable.bg_text_used );
                choiceTwoView.setBackgroundResource( R.drawable.bg_text );
                answered = true;
            }
        } );

        choiceTwoView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                choiceTwoView.setBackgroundResource( R.drawable.bg_text_used );
                choiceOneView.setBackgroundResource( R.drawable.bg_text );
                answered = true;
            }
        } );

        submitButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                if( answered )
                {
                    questionIndex++;
                    // With 5 questions, the fourth submit makes the index 4: the button reads
                    // finish and the last question shows. The fifth submit makes it 5 and opens
                    // Ygfg.
                    if( questionIndex == AdCounter.questions.length - 1 )
                    {
                        submitButton.setText( "finish" );
                        showQuestion();
                    }
                    else if( questionIndex == AdCounter.questions.length )
                    {
                        // The banner is destroyed when leaving for the next screen, and onDestroy
                        // destroys it again later.
                        startActivity( new Intent( getApplicationContext(), Ygfg.class ) );
                        IronSource.destroyBanner( bannerLayout );
                    }
                    else
                        showQuestion();
                }
                else
                    Toast.makeText( getApplicationContext(), AdCounter.questions[questionIndex].split( "_" )[3].trim(), Toast.LENGTH_SHORT ).show();

                //show an interstitial on every fourth click
                if( AdCounter.count % 4 == 0 ) IronSource.showInterstitial( sdcsd.interstitialIds.get( sdcsd.interstitialIndex ) );
                // The check runs before the increment. With the count starting at 0, clicks at
                // counts 0, 4 and 8 show an interstitial, and counts 1 to 3 do not. Ygfg and Fers
                // use the same shared counter.
                AdCounter.count++;
            }
        } );
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Every time the screen becomes visible again, for example on returning from Ygfg, the
        // quiz restarts at the first question with the submit label.
        questionIndex = 0;
        answered = false;
        submitButton.setText( "submit" );
        showQuestion();
    }

    @Override
    public void onDestroy()
    {
        IronSource.destroyBanner( bannerLayout );
        super.onDestroy();
    }

    public final void showQuestion()
    {
        // Each entry needs at least three underscore-separated parts for the texts set here. The
        // fourth part is read only as the hint.
        questionView.setText( AdCounter.questions[questionIndex].split( "_" )[0].trim() );
        choiceOneView.setText( AdCounter.questions[questionIndex].split( "_" )[1].trim() );
        choiceTwoView.setText( AdCounter.questions[questionIndex].split( "_" )[2].trim() );
        // Clears the answered flag, so the new question must be picked before submit can advance.
        answered = false;
        choiceOneView.setBackgroundResource( R.drawable.bg_text );
        choiceTwoView.setBackgroundResource( R.drawable.bg_text );
    }
}
