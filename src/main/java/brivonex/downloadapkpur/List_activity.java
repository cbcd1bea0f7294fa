/*
 * Lists the device's contacts that have a phone number and sends taps to Fers or to a store
 * prompt. Five seconds after creation, a main-thread task queries every contact and then that
 * contact's phone rows. It keeps one entry per display name, with the first number found, and
 * binds them to a ContactAdapter. A persisted tap counter in shared preferences limits how many
 * taps open Fers; later taps take the store path. The tapped name reaches Fers through the static
 * selectedName.
 */
package brivonex.downloadapkpur;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ListingBannerListener;
import app.listeners.StringPair;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public class List_activity extends AppCompatActivity
{
    /**
     * Names already added, used to skip later contacts or phone rows with the same display name.
     */
    public ArrayList<String> contactNames;
    /**
     * Name and phone pairs backing the adapter; the adapter holds this same list, not a copy.
     */
    public ArrayList<StringPair> contacts;
    public ListView listView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ProgressBar progressBar;

    /**
     * The shared_save preferences, which keep the tap count under the key last across app
     * restarts.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public IronSourceBannerLayout bannerLayout;

    /**
     * Static, so Fers can read the tapped name after the activity switch; Fers may shorten it in
     * place.
     */
    public static String selectedName;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.cxvxcvxcv );

        IronSource.init( this, "IRONSOURCE_APP_KEY" );

        //banner index rotation
        sdcsd.bannerIndex++;
        // Only the banner index advances here; this screen loads no interstitial.
        if( sdcsd.bannerIndex == sdcsd.bannerIds.size() )
            sdcsd.bannerIndex = 0;

        IronSource.init( this, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER );

        FrameLayout bannerLayoutHolder = findViewById( R.id.bannerContainer );
        bannerLayout = IronSource.createBanner( this, ISBannerSize.BANNER );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        bannerLayoutHolder.addView( bannerLayout, 0, layoutParams );
        bannerLayout.setBannerListener( new ListingBannerListener( this, bannerLayoutHolder ) );
        IronSource.loadBanner( bannerLayout, sdcsd.bannerIds.get( sdcsd.bannerIndex ) );

        // MODE_PRIVATE limits the file to this app.
        prefs = getSharedPreferences( "shared_save", Context.MODE_PRIVATE );
        prefsEditor = prefs.edit();

        emptyLayout = findViewById( R.id.layout );
        emptyText = findViewById( R.id.textView );
        progressBar = findViewById( R.id.progressBar );

        listView = findViewById( R.id.listView );

        contactNames = new ArrayList<>();
        contacts = new ArrayList<>();

        //load the contacts after a short delay
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                ContentResolver contentResolver = getContentResolver();
                // A null projection returns all columns; getColumnIndex below picks the ones
                // needed by name.
                Cursor cursor = contentResolver.query( ContactsContract.Contacts.CONTENT_URI, null, null, null, null );

                // The loop runs only when the cursor has at least one row; a null cursor counts as
                // zero.
                if( ( cursor != null ? cursor.getCount() : 0 ) > 0 )
                    while( cursor != null && cursor.moveToNext() )
                    {
                        String id = cursor.getString( cursor.getColumnIndex( ContactsContract.Contacts._ID ) );
                        String name = cursor.getString( cursor.getColumnIndex( ContactsContract.Contacts.DISPLAY_NAME ) );
                        // Contacts without a phone number are skipped entirely and never appear in
                        // the list.
                        if( cursor.getInt( cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER ) ) > 0 )
                        {
                            // Looks up this contact's phone rows with the contact id as a bound
                            // argument.
                            Cursor phoneCursor = contentResolver.query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null );
                            while( phoneCursor.moveToNext() )
                            {
                                String phoneNo = phoneCursor.getString( phoneCursor.getColumnIndex( ContactsContract.CommonDataKinds.Phone.NUMBER ) );

                                // Only the first phone row of a name is kept. A second number, or
                                // another contact with the same display name, is dropped.
                                if( !contactNames.contains( name ) )
                                {
                                    contactNames.add( name );
                                    contacts.add( new StringPair( name, phoneNo ) );
                                }
                            }
                            // A new adapter over the same list is set after each contact with a
                            // number, so the list grows on screen as contacts are read.
                            listView.setAdapter( new ContactAdapter( contacts ) );
                            phoneCursor.close();

                            // The empty-state layout is hidden once any contact with a number has
                            // been processed.
                            emptyLayout.setVisibility( View.GONE );
                        }
                    }
                if( cursor != null )
                {
                    // Runs whether or not rows were found. The empty text is set either way, but
                    // it stays visible only when no contact with a number hid the layout.
                    cursor.close();
                    emptyText.setText( "No contact found!" );
                    progressBar.setVisibility( View.GONE );
                }
            }
        }, 5000 );
    }

    @Override
    public void onDestroy()
    {
        // Frees the banner created in onCreate.
        IronSource.destroyBanner( bannerLayout );
        super.onDestroy();
    }

    public class ContactAdapter extends BaseAdapter
    {
        public ArrayList<StringPair> items;

        /**
         * Keeps a reference to the caller's list, so later additions to that list show up in the
         * adapter.
         */
        public ContactAdapter( ArrayList<StringPair> contacts )
        {
            items = contacts;
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public long getItemId( int position ) {return position;}

        @Override
        public Object getItem( int position )
        {
            // Returns only the contact's name, not its number.
            return items.get( position ).first;
        }

        @Override
        public View getView( final int position, View convertView, ViewGroup parent )
        {
            // A fresh row is inflated for every call; convertView is not reused.
            View view = getLayoutInflater().inflate( R.layout.contact_item, null );

            TextView name = view.findViewById( R.id.contact_name );
            TextView number = view.findViewById( R.id.contact_number );
            TextView character = view.findViewById( R.id.contact_im );
            LinearLayout linearLayout = view.findViewById( R.id.layout );

            name.setText( items.get( position ).first );
            number.setText( items.get( position ).second );
            // The badge shows the first character of the display name.
            character.setText( items.get( position ).first.substring( 0, 1 ) );

            linearLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    // The stored count starts at 0, so taps at counts 0, 1 and 2 open Fers. From
                    // the fourth tap on, the count is 3 and the store path runs.
                    if( prefs.getInt( "last", 0 ) < 3 )
                    {
                        // Set before starting Fers, so its onStart can read the name.
                        selectedName = items.get( position ).first;
                        startActivity( new Intent( getApplicationContext(), Fers.class ) );

                        // Reads the stored value again and adds 1; apply writes to disk
                        // asynchronously.
                        prefsEditor.putInt( "last", prefs.getInt( "last", 0 ) + 1 );
                        prefsEditor.apply();

                        IronSource.destroyBanner( bannerLayout );
                    }
                    else
                    {
                        // Takes the text after the hyphen and trims it. With the literal shown,
                        // this gives 0@0@0, five characters, so the length check below shows the
                        // toast.
                        String promoData = "2@Rate US@Please Rate us 5 stars, It really helps, thank you! - 0@0@0".split( "-" )[1].trim();

                        // Data shorter than 8 characters just shows a toast.
                        if( promoData.length() < 8 ) Toast.makeText( getApplicationContext(), "No information available! Please try again later.", Toast.LENGTH_SHORT ).show();
                        else
                        {
                            // Any data containing 0@0 takes the rate path. Everything else is
                            // treated as at-sign separated text, button label and package name.
                            if( promoData.contains( "0@0" ) ) //Rate
                            {
                                PackageManager pm = getApplicationContext().getPackageManager();
                                boolean installed = false;
                                // The third at-sign field is the package name to look up.
                                final String promoPackageName = promoData.split( "@" )[2].trim();

                                try
                                {
                                    // Throws NameNotFoundException when the package is absent,
                                    // which leaves installed false.
                                    pm.getPackageInfo( promoPackageName, 0 );
                                    installed = true;
                                }
                                catch( PackageManager.NameNotFoundException ignored ) {}
                                if( !installed )
                                {
                                    try
                                    {
                                        // Opens the market: details link first. If no app handles
                                        // that scheme, it falls back to the https store page.
                                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + promoData.split( "@" )[2].trim() ) ) );
                                    }
                                    catch( ActivityNotFoundException e )
                                    {
                                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + promoData.split( "@" )[2].trim() ) ) );
                                    }
                                }
                                else
                                    Toast.makeText( getApplicationContext(), "No information available! Please try again later.", Toast.LENGTH_LONG ).show();
                            }
                            else //Promotion
                            {
                                PackageManager pm = getApplicationContext().getPackageManager();
                                boolean installed = false;
                                final String promoPackageName = promoData.split( "@" )[2].trim();

                                try
                                {
                                    pm.getPackageInfo( promoPackageName, 0 );
                                    installed = true;
                                }
                                catch( PackageManager.NameNotFoundException ignored ) {}

                                // The promotion dialog shows only when the package is not
                                // installed; otherwise a toast shows.
                                if( !installed )
                                {
                                    final Dialog dialog = new Dialog( List_activity.this );
                                    dialog.setContentView( R.layout.ds );
                                    // A transparent window background lets the layout draw its own
                                    // shape.
                                    dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

                                    TextView textView = dialog.findViewById( R.id.textView );
                                    Button button = dialog.findViewById( R.id.button );

                                    // Field 0 becomes the dialog text and field 1 the button
                                    // label.
                                    textView.setText( promoData.split( "@" )[0].trim() );
                                    button.setText( promoData.split( "@" )[1].trim() );

                                    button.setOnClickListener( new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick( View view )
                                        {
                                            try
                                            {
                                                // Same market-then-web fallback as the rate path.
                                                // The dialog is dismissed after either launch.
                                                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + promoData.split( "@" )[2].trim() ) ) );
                                            }
                                            catch( ActivityNotFoundException e )
                                            {
                                                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + promoData.split( "@" )[2].trim() ) ) );
                                            }
                                            dialog.dismiss();
                                        }
                                    } );

                                    dialog.show();
                                }
                                else
                                    Toast.makeText( getApplicationContext(), "No information available! Please try again later.", Toast.LENGTH_LONG ).show();
                            }
                        }
                    }
                }
            } );

            return view;
        }
    }
}
