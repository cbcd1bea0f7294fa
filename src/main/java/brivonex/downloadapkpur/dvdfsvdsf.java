/*
 * Shows a waiting screen that, after four seconds, offers either a contacts permission prompt or a
 * way on to List_activity. Like the other screens, onCreate rotates the shared ad indices, loads a
 * banner and preloads an interstitial. It then hides the button behind a progress bar until the
 * delayed task labels it. A click while READ_CONTACTS is missing on API 23 or later opens an
 * explanation dialog whose OK is handled by PermissionDialogListener, and
 * onRequestPermissionsResult relabels the button for request code 100. Once the permission is
 * granted, or below API 23, a click moves on and may show an interstitial.
 */
package brivonex.downloadapkpur;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.PermissionBannerListener;
import app.listeners.PermissionDialogListener;
import app.listeners.PermissionInterstitialListener;
import core.common.data.AdCounter;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class dvdfsvdsf extends AppCompatActivity
{
    public Button permissionButton;
    public ProgressBar progressBar;
    /**
     * The shared rotating ad indices wrap back to this value.
     */
    public static final int DEFAULT_INDEX = 0;
    public IronSourceBannerLayout banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdcsdvsdfv);

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Round-robin over sdcsd's id lists; with one id in each list, both indices end at 0. This
        // needs sdcsd.onCreate to have built the lists.
        if(++sdcsd.interstitialIndex == sdcsd.interstitialIds.size())
            sdcsd.interstitialIndex = DEFAULT_INDEX;

        if(++sdcsd.bannerIndex == sdcsd.bannerIds.size())
            sdcsd.bannerIndex = DEFAULT_INDEX;

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        FrameLayout frame = findViewById(R.id.bannerContainer);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        frame.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));

        banner.setBannerListener(new PermissionBannerListener(this, frame));
        IronSource.loadBanner(banner, sdcsd.bannerIds.get(sdcsd.bannerIndex));

        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY",  IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new PermissionInterstitialListener(this));
        IronSource.loadInterstitial();

        permissionButton = findViewById(R.id.button);
        // INVISIBLE rather than GONE, so the button keeps its place in the layout while the
        // progress bar runs.
        permissionButton.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progressBar);

            // After 4000 ms the label is chosen. Below API 23 permissions are granted at install,
            // so only newer devices without READ_CONTACTS get the request label.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M & !isReadContactPermission()) {
                        permissionButton.setText("grand us permission");

                    }else{
                        permissionButton.setText("finish");
                    }
                    permissionButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }, 4000);

        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is checked again at click time because the grant may have changed
                // since the delayed labelling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M & !isReadContactPermission()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(dvdfsvdsf.this);
                    builder.setMessage("In order to use app's features, you need to grand us permission to your contacts");
                    builder.setPositiveButton("ok", new PermissionDialogListener(dvdfsvdsf.this));
                    builder.create().show();

                } else {
                    // Navigation comes before the ad: the next screen starts and this one
                    // finishes. Then an interstitial shows if the shared count is a multiple of
                    // four; for example, count 4 shows an ad and becomes 5.
                    startActivity(new Intent(getApplicationContext(), List_activity.class));
                    finish();
                    if(AdCounter.count % 4 ==0){
                        IronSource.showInterstitial(sdcsd.interstitialIds.get(sdcsd.interstitialIndex));
                    }
                    AdCounter.count++;
                    IronSource.destroyBanner(banner);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        IronSource.destroyBanner(banner);
        super.onDestroy();
    }

    private boolean isReadContactPermission() {
        // True only when READ_CONTACTS is currently granted to this app.
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 changes the button; other codes are passed to super alone.
        switch (requestCode) {
            case 100: {
                // An interrupted request delivers empty results
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "You can't use the app without permission",Toast.LENGTH_SHORT).show();
                    // A denial keeps the request label, so the next click shows the explanation
                    // dialog again.
                    permissionButton.setText("grand us permission");
                }else{
                    permissionButton.setText("finish");
                }
            }
            break;

        }
    }

}
