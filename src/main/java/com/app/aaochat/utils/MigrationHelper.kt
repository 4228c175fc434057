/*
 * Moves files out of four folders under the shared external storage root into per-type folders
 * under the app-specific external files directory "AAOCHAT", and reports free space on a
 * filesystem. getFileDir fills the shared destination path fields that the migration reads, so it
 * must run before createDataPackageDirectory starts the background migration. The migration walks
 * each source folder, passes every entry through copyFile, deletes the original and then the
 * folder. All state lives in companion-object fields shared across the process.
 */
package com.app.aaochat.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.Executors

/**
 * Only the companion object holds members, so callers use them without an instance.
 */
class MigrationHelper {
    companion object {
        var isMigrate: Boolean = false;
        var rootFile: File? = null
        /**
         * Captured once, when the companion object is first used; the Constant folder names are
         * appended to it by plain string concatenation, with no separator added here.
         */
        val oldDataPath = Environment.getExternalStorageDirectory().toString()
        /**
         * Destination roots written by getFileDir and read by migrateAllOldData; until getFileDir
         * runs they keep these initial values, and roottempDir is only ever returned, never a
         * migration target.
         */
        var rootImageDir = ""
        var rootVideoDir = ""
        var rootAudioDir = ""
        var rootfileDir = ""
        var roottempDir = ""
        var rootImageFile: File? = null
        var rootVideoFile: File? = null
        var rootAudioFile: File? = null
        var rootTemp: File? = null

        /**
         * Handles the image, audio, video and other-file folders in that order with the same
         * steps. A source path that exists but is not a directory is deleted without copying, and
         * a directory whose length() is zero is deleted without listing. Otherwise each listed
         * name is copied to the same name under the matching root dir and then deleted, and the
         * folder itself is deleted last.
         */
        private fun migrateAllOldData(context: Context) {
            try {
                if (File(oldDataPath + Constant.imageDirectory).exists()) {
                    if (File(oldDataPath + Constant.imageDirectory).isDirectory) {
                        if (File(oldDataPath + Constant.imageDirectory).length() > 0) {
                            val l =
                                File(oldDataPath + Constant.imageDirectory).list()
                            // Copy comes before delete, so a copy that throws leaves its source
                            // file in place.
                            for (s in l) {
                                copyFile(
                                    File(
                                        File(oldDataPath + Constant.imageDirectory),
                                        s
                                    ),
                                    File(rootImageDir, s)
                                )
                                File(
                                    File(oldDataPath + Constant.imageDirectory),
                                    s
                                ).delete()
                            }
                            File(oldDataPath + Constant.imageDirectory).delete()
                        } else {

                            File(oldDataPath + Constant.imageDirectory).delete()
                        }
                    } else {
                        File(oldDataPath + Constant.imageDirectory).delete()
                    }
                    // Logged whenever the source path existed; the results of the delete calls are
                    // not checked.
                    Constant.showlog("Image folder migration complete")
                }
                if (File(oldDataPath + Constant.audioDirectory).exists()) {
                    if (File(oldDataPath + Constant.audioDirectory).isDirectory) {
                        if (File(oldDataPath + Constant.audioDirectory).length() > 0) {
                            val l =
                                File(oldDataPath + Constant.audioDirectory).list()
                            for (s in l) {
                                copyFile(
                                    File(
                                        File(oldDataPath + Constant.audioDirectory),
                                        s
                                    ),
                                    File(rootAudioDir, s)
                                )
                                File(File(oldDataPath + Constant.audioDirectory), s).delete()
                            }
                            File(oldDataPath + Constant.audioDirectory).delete()
                        } else {
                            File(oldDataPath + Constant.audioDirectory).delete()
                        }
                    } else {
                        File(oldDataPath + Constant.audioDirectory).delete()
                    }
                    Constant.showlog("Audio folder migration complete")
                }
                if (File(oldDataPath + Constant.videoDirectory).exists()) {
                    if (File(oldDataPath + Constant.videoDirectory).isDirectory) {
                        if (File(oldDataPath + Constant.videoDirectory).length() > 0) {
                            val l =
                                File(oldDataPath + Constant.videoDirectory).list()
                            for (s in l) {
                                copyFile(
                                    File(
                                        File(oldDataPath + Constant.videoDirectory),
                                        s
                                    ),
                                    File(rootVideoDir, s)
                                )
                                File(File(oldDataPath + Constant.videoDirectory), s).delete()
                            }
                            File(oldDataPath + Constant.videoDirectory).delete()
                        } else {
                            File(oldDataPath + Constant.videoDirectory).delete()
                        }
                    } else {
                        File(oldDataPath + Constant.videoDirectory).delete()
                    }
                    Constant.showlog("Video folder migration complete")
                }
                if (File(oldDataPath + Constant.fileDirectory).exists()) {
                    if (File(oldDataPath + Constant.fileDirectory).isDirectory) {
                        if (File(oldDataPath + Constant.fileDirectory).length() > 0) {
                            val l =
                                File(oldDataPath + Constant.fileDirectory).list()
                            for (s in l) {
                                copyFile(
                                    File(
                                        File(oldDataPath + Constant.fileDirectory),
                                        s
                                    ),
                                    File(rootfileDir, s)
                                )
                                File(File(oldDataPath + Constant.fileDirectory), s).delete()
                            }
                            File(oldDataPath + Constant.fileDirectory).delete()
                        } else {
                            File(oldDataPath + Constant.fileDirectory).delete()
                        }
                    } else {
                        File(oldDataPath + Constant.fileDirectory).delete()
                    }
                    Constant.showlog("Other File folder migration complete")
                }
            } catch (e: java.lang.Exception) {
                // Any exception ends the whole pass: later folders are not touched, and a folder
                // stopped midway keeps its remaining files.
                e.printStackTrace()
                Constant.showlog("Exception on data migration in Migration Helper")
            }
        }

        /**
         * Creates missing parent directories, then moves the bytes with FileChannel.transferFrom
         * starting at position 0. Opening the FileOutputStream truncates an existing destination
         * to zero, so none of an old file's bytes remain, even where the old file was longer than
         * the source. IOException reaches the caller.
         */
        @Throws(IOException::class)
        fun copyFile(file: File?, destFile: File) {
            if (!destFile.parentFile.exists()) {
                destFile.parentFile.mkdirs()
            }
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            var source: FileChannel? = null
            var destination: FileChannel? = null
            try {
                source = FileInputStream(file).channel
                destination = FileOutputStream(destFile).channel
                destination.transferFrom(source, 0, source.size())
            } finally {
                // Both channels are closed even when the transfer throws; destination is still
                // null if opening the source failed, hence the null-checked close calls.
                source?.close()
                destination?.close()
            }
        }

        /**
         * Runs the migration on a new single-thread executor, off the calling thread. shutdown
         * right after execute still lets the queued task run, then lets the thread end, and does
         * not block the caller. Each call makes its own executor, so separate calls are not
         * ordered against one another.
         */
        fun createDataPackageDirectory(context: Context) {
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            executor.execute {
                val progressBar = ProgressBar(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                progressBar.layoutParams = params
                progressBar.visibility = View.VISIBLE
                Constant.showlog("Start Data Migration process start")
                migrateAllOldData(context)
                Constant.showlog("Start Data Migration process over")
                // Posted to the main looper so the view change happens on the UI thread, after
                // migrateAllOldData has returned.
                handler.post { progressBar.visibility = View.GONE }
            }
            executor.shutdown()
        }



        /**
         * Rebuilds all five root path strings on every call, then returns the one for type. Any
         * type matching none of the four checked constants, Constant.DIR_FILE included, gets
         * rootfileDir. For example, a type equal to Constant.DIR_VIDEO returns the AAOCHAT
         * directory path, a separator and Constant.DIR_VIDEO. Only strings are built here;
         * copyFile creates the directories on its first write.
         */
        fun getFileDir(context: Context, type: String): String {
            val fil = context.getExternalFilesDir("AAOCHAT")
            rootImageDir = fil.toString() + File.separator + Constant.DIR_IMAGE
            rootVideoDir = fil.toString() + File.separator + Constant.DIR_VIDEO
            rootAudioDir = fil.toString() + File.separator + Constant.DIR_AUDIO
            rootfileDir = fil.toString() + File.separator + Constant.DIR_FILE
            roottempDir = fil.toString() + File.separator + Constant.DIR_TEMP
            return if (type == Constant.DIR_IMAGE) {
                rootImageDir
            } else if (type == Constant.DIR_AUDIO) {
                rootAudioDir
            } else if (type == Constant.DIR_VIDEO) {
                rootVideoDir
            } else if (type == Constant.DIR_TEMP) {
                roottempDir
            } else {
                rootfileDir
            }
        }





        /**
         * Calculates the free space on the filesystem holding the given directory.
         *
         * @return Number of bytes available, or -1 if the path is not an existing directory.
         */

        fun getFreeMemory(path: File?): Long {
            // A null path and a path that is missing or not a directory both give -1.
            if (path != null) {
                if (path!!.exists() && path.isDirectory!!) {
                    // Available blocks times block size: 1,000 blocks of 4,096 bytes give
                    // 4,096,000 bytes.
                    val stat = StatFs(path.absolutePath)
                    val availableBlocks: Long = stat.getAvailableBlocksLong()
                    return availableBlocks * stat.getBlockSizeLong()
                } else {
                    return -1
                }
            } else {
                return -1
            }

        }

    }


}
