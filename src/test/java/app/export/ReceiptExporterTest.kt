/*
 * Checks how ReceiptExporter passes a CSV file to other apps and to shared storage, using
 * Robolectric shadows of the package manager and content resolver instead of a device. The CSV is
 * a temp file in the activity's cache directory with known text, so both the share URI and the
 * stored bytes can be compared.
 */
package app.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptExporterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The file name gets a random part, so the expected URI below is built from csv.name.
     */
    private val csv = File.createTempFile("report_", ".csv", activity.cacheDir).apply { writeText("a,b\n") }

    @Test
    fun csvIsSharedAsContentUriWithReadGrant() {
        // A handler must exist, or the share is skipped.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/csv"), android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "x"; name = "X" }
            })
        ReceiptExporter(activity).shareCsvFile(csv)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/csv", sent.type)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file goes out as a content URI rather than a file path, so the receiving app reads
        // it through the provider using the read grant checked next.
        assertEquals("content://com.example.bookingapp.MainScreen.provider/shared/${csv.name}", uri.toString())
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun csvReportIsSavedToDocumentsAsTextCsv() {
        // Each of the ids 0, 1 and 2 maps to the same stream, so the bytes are captured whichever
        // of them the insert returns.
        val written = java.io.ByteArrayOutputStream()
        (0L..2L).forEach { shadowOf(activity.contentResolver).registerOutputStream(
            android.content.ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), it), written) }
        ReceiptExporter(activity).saveCsvReport(csv)
        assertEquals("a,b\n", written.toString())
        // single() also requires that saving made exactly one insert.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Files.getContentUri("external"), insert.uri)
        assertEquals("text/csv", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Documents", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // Only the start of the display name is fixed; the rest varies.
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("report "))
    }
}
