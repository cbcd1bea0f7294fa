package app.listeners;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import brivonex.downloadapkpur.dvdfsvdsf;

import androidx.core.content.ContextCompat;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final dvdfsvdsf activity;

    public PermissionDialogListener(dvdfsvdsf activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Requests READ_CONTACTS only when it is not yet granted and on API 23 or later,
        // where Activity.requestPermissions exists; 100 is the request code.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 100);
        }
    }
}
