/*
 * Handles the submit click of a rating dialog by branching on the stars chosen. No stars keeps the
 * dialog open with a prompt. More than three stars opens this app's store page. Anything from
 * above zero up to three only shows a thanks toast. Both non-zero branches dismiss the dialog and
 * save "rate" as true through the activity's shared prefsEditor.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import brivonex.downloadapkpur.dsfsdfvsd;

public class RateDialogListener implements View.OnClickListener {
    public final dsfsdfvsd activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public RateDialogListener(dsfsdfvsd activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // A rating of 0 means no star is set. The dialog stays open and nothing is saved.
        if (this.ratingBar.getRating() == 0.0f) {
            Toast.makeText(this.activity.getApplicationContext(), "Please give us an overall rating first!", Toast.LENGTH_SHORT).show();
        } else if (this.ratingBar.getRating() > 3.0f) {
            try {
                // A market: link is tried first. When no app can handle it, the https store page
                // for the same package is opened.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
            } catch (ActivityNotFoundException unused) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            }
            this.dialog.dismiss();
            this.activity.prefsEditor.putBoolean("rate", true);
            this.activity.prefsEditor.apply();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Thanks for rating us!", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
            // Low ratings set the same "rate" flag as high ones, so either branch marks rating as
            // done.
            this.activity.prefsEditor.putBoolean("rate", true);
            this.activity.prefsEditor.apply();
        }
    }
}
