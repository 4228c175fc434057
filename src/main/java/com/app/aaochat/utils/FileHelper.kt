/*
 * Resolves attached files to local paths, maps extensions or MIME types to MessageType codes,
 * copies files and creates the app's media folders. getPath first asks the provider for its _data
 * column. Only when that gives no existing file does it copy the content into the temp folder from
 * MigrationHelper.getFileDir, so a caller may get either a provider path or a private copy.
 * getFileType and getMimeType both fall back to guessMime when the platform MimeTypeMap knows no
 * type. createDirectory makes the same folders that getPath writes into.
 */
package com.app.aaochat.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.app.aaochat.enums.MessageType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/** Paths, types and copies of the files the user attaches. */
object FileHelper {

    /** The file behind a uri; content the app can't reach by path is copied into the temp folder. */
    fun getPath(context: Context, uri: Uri): String? {
        // A uri with no scheme or a file scheme already names a path, so the resolver is skipped;
        // uri.path itself may still be null.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        try {
            // Only a _data value pointing at a file that exists is returned. A missing column, an
            // empty cursor, a null value or any query error falls through to the copy below.
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex("_data")
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null && File(path).exists()) return path
                }
            }
        } catch (e: Exception) {
            Constant.showlog("FileHelper getPath " + e.message)
        }
        // Name used for the copy when the provider gives no display name: file_ followed by the
        // current time in milliseconds.
        var name = "file_" + System.currentTimeMillis()
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // File(...).name keeps only the last segment of the display name, so a name
                // containing slashes still lands directly in the temp folder.
                if (index >= 0 && cursor.moveToFirst()) name = File(cursor.getString(index)).name
            }
            val dir = File(MigrationHelper.getFileDir(context, Constant.DIR_TEMP))
            dir.mkdirs()
            val out = File(dir, name)
            // A null input stream returns null with no path. An earlier copy with the same name is
            // overwritten.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(out).use { input.copyTo(it) }
            } ?: return null
            return out.path
        } catch (e: Exception) {
            Constant.showlog("FileHelper getPath copy " + e.message)
            return null
        }
    }

    /** The MessageType code of a file extension or MIME type. */
    fun getFileType(extOrMime: String): Int {
        // The value is lowercased so that "JPG" matches. A value containing a slash is taken as a
        // MIME type as is, e.g. "image/png" gives Image, while "pdf" goes through MimeTypeMap and
        // then guessMime.
        val value = extOrMime.lowercase(Locale.ROOT)
        val mime = if (value.contains("/")) value
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(value) ?: guessMime(value)
        return when {
            mime.startsWith("image/") -> MessageType.Image.type
            mime.startsWith("video/") -> MessageType.Video.type
            mime.startsWith("audio/") -> MessageType.Audio.type
            // Matches both text/vcard and text/x-vcard; the second is what guessMime returns for
            // vcf.
            mime.contains("vcard") -> MessageType.Contact.type
            else -> MessageType.Document.type
        }
    }

    /**
     * Fallback for extensions MimeTypeMap does not know. Anything unlisted becomes
     * application/octet-stream, which getFileType files as Document.
     */
    private fun guessMime(ext: String): String = when (ext) {
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic" -> "image/$ext"
        "mp4", "3gp", "mkv", "webm", "mov", "avi" -> "video/$ext"
        "mp3", "m4a", "aac", "wav", "ogg", "amr", "opus" -> "audio/$ext"
        "vcf" -> "text/x-vcard"
        else -> "application/octet-stream"
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        // Content uris ask the provider, which may answer null. Other schemes are typed from the
        // extension in the uri string, using the same fallback as getFileType.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) return context.contentResolver.getType(uri)
        val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: guessMime(ext)
    }

    @Throws(IOException::class)
    fun copy(src: File, dst: File) {
        // Missing parent folders are created first, and an existing dst is overwritten.
        dst.parentFile?.mkdirs()
        FileInputStream(src).use { input -> FileOutputStream(dst).use { input.copyTo(it) } }
    }

    /** Creates the app's image, video, audio, file and temp folders. */
    fun createDirectory(activity: Activity) {
        // The same folder kinds getPath and other callers resolve through
        // MigrationHelper.getFileDir; mkdirs leaves folders that already exist as they are.
        for (type in arrayOf(Constant.DIR_IMAGE, Constant.DIR_VIDEO, Constant.DIR_AUDIO, Constant.DIR_FILE, Constant.DIR_TEMP)) {
            File(MigrationHelper.getFileDir(activity, type)).mkdirs()
        }
    }

    /**
     * True only for MEDIA_MOUNTED, so a read-only mount counts as unavailable.
     */
    fun isExternalStorageAvailable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
