/*
 * Declares a single-method hook that runs a content query for a Uri and returns the resulting
 * Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuerier {
    Cursor query(Uri uri);
}
