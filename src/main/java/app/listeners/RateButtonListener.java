/*
 * When clicked, opens this app's store page, closes the dialog and records in the activity's
 * preferences that rating was done.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brivonex.downloadapkpur.dsfsdfvsd;

public class RateButtonListener implements View.OnClickListener {
    public final dsfsdfvsd activity;
    public final Dialog dialog;

    public RateButtonListener(dsfsdfvsd activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        try {
            // Tries the market: scheme first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the web store page for the same package opens instead.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
        this.dialog.dismiss();
        // Marks "rate" as true. apply commits the edit in the background.
        this.activity.prefsEditor.putBoolean("rate", true);
        this.activity.prefsEditor.apply();
    }
}
