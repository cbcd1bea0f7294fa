/*
 * Runs an onboarding pager with one page and one dot per entry of sdcsd.apkIntroTexts, alongside a
 * banner and an interstitial ad. onCreate advances the shared static ad indices, loads the banner
 * into bannerContainer and preloads an interstitial, then wires up the pager, the dots and the
 * Next button. The page listener keeps the dots and the button label in step with the page, offers
 * a rating dialog on the third page, and may show the interstitial on a selection. The button on
 * the last page opens Aidse. sdcsd.onCreate must already have run in the same process, because the
 * id lists it creates are read here.
 */
package brivonex.downloadapkpur;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.listeners.OnboardingBannerListener;
import app.listeners.OnboardingInterstitialListener;
import app.listeners.RateButtonListener;
import app.listeners.RateDialogListener;
import app.listeners.RateSubmitListener;
import core.common.data.AdCounter;
import ui.handlers.common.PageAdapter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class dsfsdfvsd extends AppCompatActivity
{
    public ViewPager pager;
    public PageAdapter pagerAdapter;
    public LinearLayout pointLayout;
    public Button nextButton;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The indices wrap back to this value, and the dot for this page is the one lit at start.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate. It is destroyed both when leaving from the last page and in onDestroy.
     */
    public IronSourceBannerLayout banner;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdfcsdcf);

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Advances the shared interstitial index round-robin. With the single id sdcsd adds, 0
        // becomes 1, which equals size 1, so the index wraps to 0. This throws if sdcsd never
        // built the list.
        if(++sdcsd.interstitialIndex == sdcsd.interstitialIds.size())
            sdcsd.interstitialIndex = DEFAULT_INDEX;

        // The banner index wraps the same way, so each screen that opens moves on to the next
        // banner id.
        if(++sdcsd.bannerIndex == sdcsd.bannerIds.size())
            sdcsd.bannerIndex = DEFAULT_INDEX;

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        FrameLayout frame = findViewById(R.id.bannerContainer);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        // Index 0 puts the banner beneath any views already in the frame, at full width and its
        // own content height.
        frame.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));

        banner.setBannerListener(new OnboardingBannerListener(this, frame));
        // The banner loads with the id just selected by the wrap above.
        IronSource.loadBanner(banner, sdcsd.bannerIds.get(sdcsd.bannerIndex));

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY",  IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new OnboardingInterstitialListener(this));
        // The interstitial is preloaded here so one can be ready when onPageSelected decides to
        // show it.
        IronSource.loadInterstitial();

        // The private "shared_save" store holds the "rate" flag, which is checked before the
        // rating dialog opens.
        prefs = getSharedPreferences("shared_save", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        pager = findViewById(R.id.viewPager);
        pagerAdapter = new PageAdapter(this);
        pager.setAdapter(pagerAdapter);
        // The listener is added after setAdapter, so page 0's dot is lit by the explicit
        // highlightPoint call below rather than by this listener.
        pager.addOnPageChangeListener(pageListener);

        pointLayout = findViewById(R.id.point_layout);
        TextView[] pointViews = new TextView[ sdcsd.apkIntroTexts.length];
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[i] = new TextView(this);
            // Dots are appended in page order, so child i of pointLayout is the dot for page i;
            // highlightPoint relies on this.
            pointViews[i].setId(i);
            pointViews[i].setText("●");
            pointViews[i].setTextSize(20);
            pointLayout.addView(pointViews[i]);
        }

        highlightPoint(DEFAULT_INDEX);

        nextButton = findViewById(R.id.button);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pagePos = pager.getCurrentItem();
                // With six intro texts the last index is 5. Pressing the button there opens Aidse
                // and drops the banner without finishing this activity. On any other page the
                // pager moves forward one page, which fires onPageSelected.
                if (pagePos == sdcsd.apkIntroTexts.length-1) {

                    startActivity(new Intent(getApplicationContext(), Aidse.class));
                    IronSource.destroyBanner(banner);

                } else {
                    pager.setCurrentItem(pagePos + 1);
                }
            }
        });
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            highlightPoint(pos);
            // The button reads Finish only on the last page; any other selection puts back the
            // lower-case label.
            if (pos == sdcsd.apkIntroTexts.length-1)
                nextButton.setText("Finish");
            else
                nextButton.setText("next");

            // The dialog is offered only when page index 2 is selected and "rate" is not yet true
            // in the store.
            if(pos == 2 & !prefs.getBoolean("rate",false))
            {
                Dialog rateDialog = new Dialog(dsfsdfvsd.this);
                rateDialog.setContentView(R.layout.dialog_rate);
                // The window background is made transparent so only the dialog_rate layout's own
                // shapes show.
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingBar);
                TextView textView = rateDialog.findViewById(R.id.textView);
                TextView textView2 = rateDialog.findViewById(R.id.textView2);
                Button button = rateDialog.findViewById(R.id.button);

                // Format: mode@title@message; mode "0" disables the dialog
                String str = "2@Rate US@Please Rate us 5 stars, It really helps, thank you! - 0@0@0";

                // Keeps only the text before the first '-', so the sample becomes "2@Rate
                // US@Please Rate us 5 stars, It really helps, thank you!". A hyphen inside the
                // title or message would cut the string there as well.
                str = str.split("-")[0].trim();
                // Field 0 picks the variant, and fields 1 and 2 become the title and message. The
                // sample's "2" takes the RateSubmitListener branch; any mode other than 1, 2 or 3
                // shows nothing.
                String mode = str.split("@")[0].trim();

                if(!mode.equals("0") ) {
                    // Mode 1 gives a cancelable dialog whose button is handled by
                    // RateDialogListener, which is also given the rating bar.
                    if (mode.equals("1")) {

                        textView.setText(str.split("@")[1]);
                        textView2.setText(str.split("@")[2]);
                        button.setOnClickListener(new RateDialogListener(dsfsdfvsd.this, ratingBar, rateDialog));

                        rateDialog.show();

                    } else if (mode.equals("2")) {

                        textView.setText(str.split("@")[1]);
                        textView2.setText(str.split("@")[2]);
                        button.setOnClickListener(new RateSubmitListener(dsfsdfvsd.this, ratingBar, rateDialog));

                        rateDialog.show();
                        // Made non-cancelable after show, so pressing back or tapping outside no
                        // longer dismisses it.
                        rateDialog.setCancelable(false);

                    } else if (mode.equals("3")) {

                        textView.setText(str.split("@")[1]);
                        textView2.setText(str.split("@")[2]);

                        // Mode 3 tints the bar and makes it display-only, leaving the RATE button
                        // as the only action.
                        ratingBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFC200"), PorterDuff.Mode.SRC_ATOP);

                        ratingBar.setIsIndicator(true);
                        button.setText("RATE");
                        button.setOnClickListener(new RateButtonListener(dsfsdfvsd.this, rateDialog));

                        rateDialog.show();
                        rateDialog.setCancelable(false);
                    }
                }
            }
            // Show an interstitial on every fourth counted step
            if(AdCounter.count % 4 ==0){
                // Count 0 shows an ad, counts 1 to 3 skip, and count 4 shows again. The terms and
                // permission screens advance the same count, so their clicks shift this rhythm.
                IronSource.showInterstitial(sdcsd.interstitialIds.get(sdcsd.interstitialIndex));
            }
            AdCounter.count++;

        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    @Override
    public void onDestroy() {
        // Releases the banner when the activity goes away, including after the last-page path has
        // already destroyed it.
        IronSource.destroyBanner(banner);
        super.onDestroy();
    }

    public final void highlightPoint(int pos) {
        // Walks apkIntroTexts.length children, giving the dot at pos main1 and every other dot
        // main0, so exactly one dot is lit for a pos in range.
        for (int i = 0; i < sdcsd.apkIntroTexts.length; i++) {
            TextView point = (TextView) pointLayout.getChildAt(i);
            if (i == pos)
                point.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.main1));
            else
                point.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.main0));
        }
    }
}
