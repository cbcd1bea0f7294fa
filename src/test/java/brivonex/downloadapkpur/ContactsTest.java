/*
 * Follows the contacts path through the screens. The permission screen asks for READ_CONTACTS and
 * moves on to List_activity once the permission is held. The list reads names and numbers from a
 * ContentProvider registered under the contacts authority and merges repeated names into one row.
 * Tapping a row opens Fers with that name, unless the counter stored in preferences has reached 3,
 * in which case a toast appears instead. Fers waits for a while and then reports that nothing was
 * found.
 */
package brivonex.downloadapkpur;

import static brivonex.downloadapkpur.Screens.comeBack;
import static brivonex.downloadapkpur.Screens.follow;
import static brivonex.downloadapkpur.Screens.idle;
import static brivonex.downloadapkpur.Screens.launch;
import static brivonex.downloadapkpur.Screens.open;
import static brivonex.downloadapkpur.Screens.startedScreen;
import static brivonex.downloadapkpur.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import core.common.data.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest
{
    /**
     * One shared array for both the request and the grant, so the equality check on
     * requestedPermissions compares like with like.
     */
    static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};

    @Test
    public void permissionScreenAsksForContactsThenOpensTheList() {
        dvdfsvdsf screen = open(dvdfsvdsf.class);
        // The label is expected to be set after idle(4000), so the screen's delayed setup has to
        // finish within that time.
        idle(4000);
        assertEquals("grand us permission", screen.permissionButton.getText().toString());

        // The tap shows an AlertDialog, and confirming it is what issues the permission request
        // checked below.
        screen.permissionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(CONTACTS, request.requestedPermissions);

        // The result callback is called directly with a denial; the label staying the same shows
        // the screen can be asked again.
        screen.onRequestPermissionsResult(100, CONTACTS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You can't use the app without permission", toast());
        assertEquals("grand us permission", screen.permissionButton.getText().toString());

        // Granted in the shadow first, so a screen that re-checks the permission itself also finds
        // it held.
        shadowOf(screen.getApplication()).grantPermissions(CONTACTS);
        screen.onRequestPermissionsResult(100, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED});
        // The switch to "finish" is the sign that the screen now counts the permission as held.
        assertEquals("finish", screen.permissionButton.getText().toString());

        screen.permissionButton.performClick();
        assertEquals(List_activity.class.getName(), startedScreen(screen));
        // The permission screen finishes as it starts the list, so back does not return to it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionScreenWithContactsGrantedGoesStraightOn() {
        dvdfsvdsf screen = open(dvdfsvdsf.class);
        // Granted before the delayed setup runs, so that setup shows "finish" without any request
        // being made.
        shadowOf(screen.getApplication()).grantPermissions(CONTACTS);
        idle(4000);
        assertEquals("finish", screen.permissionButton.getText().toString());

        screen.permissionButton.performClick();
        // No dialog at all: with the permission already held, the explanation step is skipped.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List_activity.class.getName(), startedScreen(screen));
    }

    /** The phone's contacts, which the host holds: rows of id, name and numbers. */
    public static class Contacts extends ContentProvider
    {
        /**
         * Static, so the provider instance that Robolectric builds and the tests share one list;
         * each test clears it first so rows from an earlier test cannot leak in.
         */
        static final List<Object[]> rows = new ArrayList<>();

        static void add(String id, String name, String... numbers) {
            // The numbers are kept as an array in the third slot; an empty varargs means the
            // contact has no phone.
            rows.add(new Object[]{id, name, numbers});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One provider serves two URIs: the phone-number table, and for anything else the
            // contacts table.
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (Object[] row : rows) {
                String[] numbers = (String[]) row[2];
                // In the contacts table, HAS_PHONE_NUMBER comes from the array length; for
                // example, Bob with no numbers gives 0.
                if (!phones)
                    cursor.addRow(new Object[]{row[0], row[1], numbers.length > 0 ? 1 : 0});
                else if (row[0].equals(selectionArgs[0]))
                    for (String number : numbers)
                        cursor.addRow(new Object[]{number});
            }
            return cursor;
        }

        /**
         * The remaining overrides are required by ContentProvider; they store nothing and report
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    static List_activity contactList() {
        // Registers the provider under the contacts authority, so queries on ContactsContract URIs
        // reach it; this must happen before the screen opens and starts loading.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        List_activity list = open(List_activity.class);
        // The list is expected to be filled within this wait.
        idle(5000);
        return list;
    }

    static View row(List_activity list, int position) {
        // Builds the row afresh from the adapter, without a convertView, so it reflects the data
        // at that position and its views can be clicked.
        return list.listView.getAdapter().getView(position, null, list.listView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contactListShowsOneRowPerNameWithAPhone() {
        Contacts.rows.clear();
        // Anna appears twice (ids 1 and 3) and Bob has no number, so four contacts become two
        // rows: Anna once, then Carl.
        Contacts.add("1", "Anna", "111", "112");
        Contacts.add("2", "Bob");
        Contacts.add("3", "Anna", "333");
        Contacts.add("4", "Carl", "222");
        List_activity list = contactList();

        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        assertEquals(2, list.listView.getAdapter().getCount());
        View anna = row(list, 0);
        assertEquals("Anna", text(anna, R.id.contact_name));
        // The first number of the first Anna is the one shown: 111, not 112 or 333.
        assertEquals("111", text(anna, R.id.contact_number));
        // The badge is the first letter of the name.
        assertEquals("A", text(anna, R.id.contact_im));
        assertEquals("Carl", text(row(list, 1), R.id.contact_name));

        anna.findViewById(R.id.layout).performClick();
        assertEquals(Fers.class.getName(), startedScreen(list));
        assertEquals("Anna", List_activity.selectedName);
        // The first successful open raises the stored counter from 0 to 1.
        assertEquals(1, list.prefs.getInt("last", 0));
    }

    @Test
    public void contactListWithoutContactsSaysSo() {
        Contacts.rows.clear();
        Contacts.add("1", "Bob");
        List_activity list = contactList();

        // Bob is the only contact and has no phone, so nothing is listed and the empty view
        // replaces the spinner.
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals("No contact found!", list.emptyText.getText().toString());
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }

    @Test
    public void fourthOpenHasNoInformation() {
        Contacts.rows.clear();
        Contacts.add("1", "Anna", "111");
        List_activity list = contactList();
        // 3 is the stored value at which a tap is refused; apply updates the in-memory preferences
        // at once, so the click below already sees it.
        list.prefsEditor.putInt("last", 3).apply();

        row(list, 0).findViewById(R.id.layout).performClick();
        assertEquals("No information available! Please try again later.", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // Refused: nothing is started and the counter does not go past 3.
        assertEquals(3, list.prefs.getInt("last", 0));
    }

    @Test
    public void resultScreenShortensTheNameAndGivesUpAfterWaiting() throws Exception {
        Contacts.rows.clear();
        // A long name tests the cut: the message keeps "Alexandria Catherin", its first 19
        // characters, and then adds an ellipsis.
        Contacts.add("1", "Alexandria Catherine Montgomery", "111");
        List_activity list = contactList();
        row(list, 0).findViewById(R.id.layout).performClick();
        Fers result = (Fers) follow(list);

        TextView message = result.findViewById(R.id.textView);
        assertEquals("opening discussion with Alexandria Catherin...", message.getText().toString());
        // The back button stays hidden while the screen waits.
        assertEquals(View.INVISIBLE, result.backButton.getVisibility());

        // After 15000 ms the wait is over: the text switches to the no-information message and
        // back appears.
        idle(15000);
        assertEquals("No information available for contacts!", message.getText().toString());
        assertEquals("Please try again later.", ((TextView) result.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.VISIBLE, result.backButton.getVisibility());

        result.backButton.performClick();
        assertTrue(result.isFinishing());
        // Back finishes only Fers; the list underneath remains, so the user lands on it again.
        assertFalse(list.isFinishing());
    }

    @Test
    public void resultScreenLeftAndReopenedWithinItsWaitCountsOnce() {
        // Set directly, because this test opens Fers without going through the list.
        List_activity.selectedName = "Anna";
        ActivityController<Fers> result = launch(Fers.class);
        idle(5000);
        // Returns to the screen partway through its wait, with 5000 of the 15000 ms gone.
        comeBack(result);
        int count = AdCounter.count;
        idle(15000);
        // One raise for the whole visit: coming back to the screen does not count a second time.
        assertEquals(count + 1, AdCounter.count);
        assertEquals(View.VISIBLE, result.get().backButton.getVisibility());
    }
}
