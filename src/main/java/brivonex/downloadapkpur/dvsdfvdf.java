/*
 * Presents a terms screen with an underlined link, a checkbox and a continue button. The link
 * opens the R.string.link address in a viewer. The continue button moves on to the onboarding
 * pager dsfsdfvsd, but only when the box is ticked. Like the other screens, it first rotates the
 * shared ad indices, loads a banner into bannerContainer and preloads an interstitial, which the
 * continue click may show.
 */
package brivonex.downloadapkpur;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TermsBannerListener;
import app.listeners.TermsInterstitialListener;
import core.common.data.AdCounter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class dvsdfvdf extends AppCompatActivity
{
    public TextView linkView;
    public CheckBox agreeBox;
    public Button continueButton;

    public IronSourceBannerLayout banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vdsvdfvdfv);


        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Wraps the shared interstitial index to 0 when it reaches the list size. This relies on
        // sdcsd having created the list.
        if(++sdcsd.interstitialIndex == sdcsd.interstitialIds.size()) {
            sdcsd.interstitialIndex = 0;
        }

        if(++sdcsd.bannerIndex == sdcsd.bannerIds.size())
            sdcsd.bannerIndex = 0;

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        FrameLayout frame = findViewById(R.id.bannerContainer);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        frame.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));

        banner.setBannerListener(new TermsBannerListener(this, frame));
        IronSource.loadBanner(banner, sdcsd.bannerIds.get(sdcsd.bannerIndex));

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY",  IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new TermsInterstitialListener(this));
        IronSource.loadInterstitial();

        linkView = findViewById(R.id.link);
        agreeBox = findViewById(R.id.checkBox);
        continueButton = findViewById(R.id.button);

        SpannableString content = new SpannableString("Terms and privacy policy");
        // The span runs from 0 to the text's length, so the whole label is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        linkView.setText(content);

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the parsed string resource lets the system pick an app that
                // handles that URI.
                intent.setData(Uri.parse(getString(R.string.link)));
                startActivity(intent);
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unticked, a click only shows a toast and changes nothing else.
                if (!agreeBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Please first agree to Terms and privacy policy!", Toast.LENGTH_LONG).show();
                } else {
                    // Starts the pager and drops the banner without finishing this activity. An
                    // interstitial shows when AdCounter.count is a multiple of four, and then the
                    // count advances.
                    startActivity(new Intent(getApplicationContext(), dsfsdfvsd.class));
                    IronSource.destroyBanner(banner);
                    if(AdCounter.count % 4 ==0){
                        IronSource.showInterstitial(sdcsd.interstitialIds.get(sdcsd.interstitialIndex));
                    }
                    AdCounter.count++;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        IronSource.destroyBanner(banner);
        super.onDestroy();
    }
}
