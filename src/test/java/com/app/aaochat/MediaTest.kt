/*
 * Robolectric tests that drive the app's chat screens against an in-process AaoServer, one server
 * per test. They send attachments from gallery picks, shares from other apps, the camera,
 * documents, voice notes, phone contacts and keyboard GIFs. Each test checks what reaches a second
 * socket client, and what the server's download endpoint returns byte for byte. start resets
 * process-wide caches and starts the server, and stop closes the peer socket and then the server.
 * The helpers share state through the fields: the 1:1 chat setup fills the peer's id, channelId
 * and peer, and its socket appends every incoming message to received. The upload helper reads
 * those fields, so the chat setup has to run first.
 */
package com.app.aaochat

import aaochat.server.AaoServer
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ChatContactPreviewActivity
import com.app.aaochat.activities.ChatMessageLauncher
import com.app.aaochat.activities.ForwardActivity
import com.app.aaochat.activities.MediaActivity
import com.app.aaochat.activities.ProfilePictureActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.utils.MigrationHelper
import com.app.aaochat.model.Channel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.nordaro.freakycoder.mediapicker.galleries.Gallery
import com.sndkcorp.aaochat.R
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** Attachments, media and files (jobs 34-38, 56, 59) from a chat, against the server and its S3 stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * Read through a getter, so each use reaches the application Robolectric created for the test
     * now running, not one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start before every test and stopped in stop, so each test gets a fresh server
     * with no users or messages from another test.
     */
    private lateinit var server: AaoServer
    /**
     * Only set by tests that connect a second client; stays null otherwise, which is why stop
     * closes it with a safe call.
     */
    private var peer: Socket? = null
    /**
     * The peer's user id, returned by server.addUser; it becomes the socket's user_id query and
     * the sender of uploads and texts.
     */
    private lateinit var raviId: String
    /**
     * Set by the 1:1 chat setup from the launched chat's message; the upload helper uses it both
     * in the file id and as the target channel.
     */
    private lateinit var channelId: String
    /**
     * Socket callbacks add to this list on the socket's own thread while the test thread iterates
     * it inside waitFor, so a copy-on-write list lets both happen without a
     * concurrent-modification failure.
     */
    private val received = CopyOnWriteArrayList<JSONObject>()

    @Before
    fun start() {
        // the chat list's folders are set once per process: point them at this test's storage
        ChatAdapterAdapter.rootImageFile = File(MigrationHelper.getFileDir(app, Constant.DIR_IMAGE))
        // so are FileProvider's folders of each authority: forget those of an earlier test's storage
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Started only after both caches are cleared, so nothing the server or the app sets up can
        // reuse folders from an earlier test.
        server = TestServer.start()
    }

    @After
    fun stop() {
        // Closes the peer's socket first, when the test opened one, then stops the server it was
        // connected to.
        peer?.close()
        TestServer.stop(server)
    }

    /** Asha signed in with her socket up, and her 1:1 chat with Ravi, whose socket records the messages he gets. */
    private fun chatWithRavi(): ChatMessageActivity {
        // Adds the peer to the server; the returned id is needed both for the socket connection
        // below and for opening the 1:1 chat.
        raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        TestServer.signInLive(server)
        // Uploads and the upload helper build S3 paths from BUCKET_NAME, so this waits until
        // signing in has filled it.
        TestServer.waitFor { Constant.BUCKET_NAME.isNotEmpty() }
        // forceNew gives the peer a connection of its own, separate from the app's socket; the
        // query names the user it belongs to, and each SOCKET_MESSAGE payload's first argument is
        // appended to received.
        peer = IO.socket(server.baseUrl(), IO.Options().apply { forceNew = true; query = "user_id=$raviId" }).apply {
            on(Constant.SOCKET_MESSAGE) { received.add(it[0] as JSONObject) }
            connect()
        }
        // Waits for the connection, so no message sent by the app afterwards can arrive before the
        // peer is listening.
        TestServer.waitFor { peer!!.connected() }
        val message = TestServer.personalChat(raviId, "Ravi Kumar")
        // The channel id must be present in the built message; the non-null assertion throws
        // otherwise.
        channelId = message.channelId!!
        return TestServer.launchChat(message)
    }

    /** Picks files through the chat's gallery button and the media picker. */
    private fun pick(chat: ChatMessageActivity, vararg files: File) {
        // Granted before the click, so the gallery button starts the picker instead of asking for
        // storage access first.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        chat.binding.constraintLayoutGallery.performClick()
        // The chat's request for a result; its intent is reused to build the Gallery screen and
        // again to deliver Gallery's result back to the chat.
        val toGallery = shadowOf(chat).nextStartedActivityForResult
        // Gallery, once set up, starts its own request for a result, and the next line answers
        // that request.
        val gallery = Robolectric.buildActivity(Gallery::class.java, toGallery.intent).setup().get()
        // The first file becomes the clip's raw uri with an empty label and each further file is
        // added as an item, so six files give a clip of one uri plus five items.
        val clip = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        // Answers Gallery's own request with RESULT_OK and the clip, as the system picker would.
        shadowOf(gallery).receiveResult(shadowOf(gallery).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // Gallery's result code and intent, set once it handles the clip, are handed to the chat
        // as if Gallery had finished.
        shadowOf(chat).receiveResult(toGallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
    }

    /** Taps send and, for images and videos, "original quality". */
    private fun sendOriginal(chat: ChatMessageActivity) {
        // For images and videos the send button opens the quality dialog that the next line
        // answers.
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        // txt_attachment is the "original quality" choice, so the picked bytes are sent unchanged.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_attachment).performClick()
        // Runs the work the send posted to the main looper, so the upload starts before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Ravi, as another client, puts a file (a photo unless told otherwise) into the S3 stand-in and sends it to the chat. */
    private fun ravisPhoto(bytes: ByteArray, name: String = "view.jpg", type: Int = 1) {
        // The millisecond clock makes each file id unique as long as calls are at least a
        // millisecond apart; the 40-photo test sleeps 2 ms between calls for that reason.
        val fileId = "${System.currentTimeMillis()}-$raviId-$channelId"
        // Everything after the last dot, so "agenda.pdf" gives "pdf"; the same extension ends the
        // uploaded key and the message's metadata.
        val ext = name.substringAfterLast('.')
        (URL(server.baseUrl() + "${Constant.BUCKET_NAME}/${Constant.AWS_BUCKET_FOLDER}/$fileId.$ext").openConnection() as HttpURLConnection).run {
            // The bytes go to the server's bucket path with a PUT; asserting 200 stops the test at
            // a failed upload instead of at a later missing download.
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(bytes) }; assertEquals(200, responseCode)
        }
        // The metadata names the same bucket, folder, file id and extension as the PUT, which is
        // how the download endpoint and the app find the bytes again; the attachment type is sent
        // as a string.
        val attachment = JSONObject(mapOf("file_id" to fileId, "extension" to ext, "attachment_type" to "$type", "display_name" to name, "storage" to "s3",
            "storage_path" to "${Constant.AWS_BUCKET_FOLDER}/$fileId.$ext", "bucket" to Constant.BUCKET_NAME, "region" to Constant.STR_REGION))
        // Set from the socket's ack callback on another thread; waitFor below polls it until the
        // server has taken the message.
        var acked = false
        // The message id reuses the file id, and message_type carries the same type as the
        // attachment.
        peer!!.emit(Constant.EVENT_MESSAGE_SEND, JSONObject(mapOf("message_id" to fileId, "channel_id" to channelId, "message" to "", "message_type" to type,
            "timestamp" to "${System.currentTimeMillis()}", "attachments" to JSONArray().put(attachment),
            "user" to JSONObject(mapOf("user_id" to raviId, "full_name" to "Ravi Kumar")))), io.socket.client.Ack { acked = true })
        TestServer.waitFor { acked }
    }

    /**
     * Writes size bytes where byte i is (i * 31 + name length) cut to a byte; "beach.jpg" has 9
     * characters, so its first bytes are 9, 40, 71. The content is a pattern, not a valid image.
     */
    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 31 + name.length).toByte() }) }

    @Test
    fun aGalleryImageIsUploadedToS3ThenSentAndTooLargeOrTooManyAreRefused() {
        // Large files, a normal photo and too many files at once are all tried in one chat.
        val chat = chatWithRavi()

        // over SIZE_LIMIT MB: skipped with its message, nothing sent
        val big = File(app.cacheDir, "big.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength(((Constant.SIZE_LIMIT + 1) * 1024 * 1024).toLong()) } }
        // The file from the line above is sparse, one megabyte over SIZE_LIMIT, and costs no disk
        // writes.
        pick(chat, big)
        sendOriginal(chat)
        // The snackbar formats SIZE_LIMIT as an int, so the expected text is built the same way.
        assertEquals(app.getString(R.string.chat_message_maximum_mb_per_file, Constant.SIZE_LIMIT.toInt()), TestServer.snackbar(chat))

        // A 40 000-byte file with a .jpg name; original quality sends it as it is, so it can be
        // compared by bytes.
        val photo = file("beach.jpg", 40_000)
        pick(chat, photo)
        sendOriginal(chat)
        // Ravi's socket may also get messages without attachments, so only one that has them
        // counts.
        TestServer.waitFor { received.any { it.has("attachments") } }
        val attachment = received.first { it.has("attachments") }.getJSONArray("attachments").getJSONObject(0)
        assertEquals("jpg", attachment.getString("extension"))
        // the file went to the S3 stand-in and comes back byte for byte
        assertArrayEquals(photo.readBytes(), URL(server.baseUrl() + "download/attachment/" + attachment.getString("file_id")).readBytes())

        // more than 10 at a time: refused, nothing sent (once the last message has gone)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        // Counted after the ten-second idle above, so messages from the earlier send cannot arrive
        // later and inflate the comparison below.
        val count = received.size
        // Two picks of six each add up to twelve, over the limit of ten the snackbar names; one
        // pick of six alone would stay under it.
        pick(chat, *(1..6).map { file("a$it.jpg", 100) }.toTypedArray())
        pick(chat, *(1..6).map { file("b$it.jpg", 100) }.toTypedArray())
        sendOriginal(chat)
        assertEquals(app.getString(R.string.chat_message_maximum_10_attachment_at_time), TestServer.snackbar(chat))
        // No new message at all reached the peer after the refusal.
        assertEquals(count, received.size)
        // Also rules out a single message carrying text together with several of the refused
        // attachments.
        assertFalse(received.any { it.optString("message").isNotEmpty() && it.has("attachments") && it.getJSONArray("attachments").length() > 1 })
    }

    @Test
    fun anImageSharedFromAnotherAppReachesTheChosenContactAsASmallerJpegWithStorageSaver() {
        // The share flow needs no open chat, so the peer is added and signed in here by hand.
        raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        TestServer.signInLive(server)
        TestServer.waitFor { Constant.BUCKET_NAME.isNotEmpty() }
        // Adds the peer to the signed-in user's contacts through the API, so the peer shows up on
        // the share screen's contacts tab; execute runs the call synchronously.
        ApiInterface.APIRest.create().addUserToContact(Constant.getAuthHeader(app), hashMapOf("related_user_id" to raviId)).execute()
        peer = IO.socket(server.baseUrl(), IO.Options().apply { forceNew = true; query = "user_id=$raviId" }).apply {
            on(Constant.SOCKET_MESSAGE) { received.add(it[0] as JSONObject) }
            connect()
        }
        TestServer.waitFor { peer!!.connected() }
        // another app's photo, outside this app's own folders
        val photo = File.createTempFile("holiday", ".jpg").apply { deleteOnExit() }
        // 1600 by 1200 keeps a 4:3 ratio larger than the 816 by 612 bound checked after Storage
        // Saver.
        val image = java.awt.image.BufferedImage(1600, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 1600) for (y in 0 until 1200) image.setRGB(x, y, (x * 7919 + y * 104729) * 2654435761L.toInt())
        javax.imageio.ImageIO.write(image, "jpg", photo)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)

        // Read at each call, so it always returns the newest toast.
        val toast = { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
        /** Another app shares [files] (one: ACTION_SEND); Ravi is picked on the contacts tab and "Send" tapped. */
        fun sendToRavi(vararg files: File): ForwardActivity {
            // One file goes as ACTION_SEND with a single stream; two or more go as
            // ACTION_SEND_MULTIPLE with a list of uris.
            val share = if (files.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[0]))
                else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { Uri.fromFile(it) }))
            // The type is image/jpeg for every share, including the .mp4 ones; setClass sends the
            // intent straight to ForwardActivity.
            val forward = Robolectric.buildActivity(ForwardActivity::class.java, share.setType("image/jpeg").setClass(app, ForwardActivity::class.java)).setup().get()
            // A refused share finishes the screen during setup, so there is no contact list to
            // wait for and the caller checks isFinishing.
            if (forward.isFinishing) return forward
            TestServer.waitFor { forward.contactsarrayList.isNotEmpty() }
            // The last tab is taken as the contacts tab.
            forward.binding.tabs.getTabAt(forward.binding.tabs.tabCount - 1)!!.select()
            // Ravi's row is found by his name on that tab and tapped.
            TestServer.row(forward.binding.recycleViewRecent, "Ravi Kumar").performClick()
            shadowOf(forward).clickMenuItem(R.id.action_forward_send)
            return forward
        }
        // Six copies of one photo are over the limit of five named in the toast.
        assertTrue(sendToRavi(*Array(6) { photo }).isFinishing)
        assertEquals("Maximum 5 attachement allowed to Share.", toast())
        // Sparse, like the gallery test's big file: one megabyte over SIZE_LIMIT without writing
        // the bytes.
        val big = File.createTempFile("film", ".mp4").apply { deleteOnExit(); RandomAccessFile(this, "rw").use { it.setLength(((Constant.SIZE_LIMIT + 1) * 1024 * 1024).toLong()) } }
        assertTrue(sendToRavi(big).isFinishing)
        assertEquals("You can send maximum size ${Constant.SIZE_LIMIT} MB per file", toast())

        // Shares the photo again and answers the quality dialog with choice, then returns the
        // bytes the peer could download.
        fun share(choice: Int): ByteArray {
            // Cleared so single() below sees only this share's message.
            received.clear()
            val forward = sendToRavi(photo)
            ShadowDialog.getLatestDialog().findViewById<TextView>(choice).performClick()
            // Waits for both the message at the peer and the share screen finishing, since the
            // toast comes with that finish.
            TestServer.waitFor { received.any { it.has("attachments") } && forward.isFinishing }
            assertEquals("Shared successfully", toast())
            val attachment = received.single().getJSONArray("attachments").getJSONObject(0)
            // message_type 1 marks an image.
            assertEquals(1, received.single().getInt("message_type"))
            return URL(server.baseUrl() + "download/attachment/" + attachment.getString("file_id")).readBytes()
        }

        // "Storage Saver" makes a new, smaller JPEG, so only its size and dimensions can be
        // checked.
        val saved = share(R.id.txt_existing_attachment)   // "Storage Saver"
        val small = javax.imageio.ImageIO.read(saved.inputStream())
        // 1600 by 1200 scaled to fit 816 by 612 keeps 4:3 and lands on exactly 816 by 612; the
        // check allows anything within that bound.
        assertTrue(saved.size < photo.length() && small.width <= 816 && small.height <= 612)
        // Original Quality sends the file unchanged.
        assertArrayEquals(photo.readBytes(), share(R.id.txt_attachment))   // "Original Quality"

        // a video's Storage Saver while offline: once it is compressed, its dialog closes (nothing can go)
        val clip = sendToRavi(File.createTempFile("clip", ".mp4").apply { deleteOnExit(); writeBytes(ByteArray(4000) { it.toByte() }) })
        TestServer.whileOffline {
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_existing_attachment).performClick()
            // Waits until the share screen counts one finished compression, while still offline.
            TestServer.waitFor { clip.compressedCount == 1 }
        }
        // The quality dialog has closed although nothing could be sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun twoPhotosPickedInTheChatAreSentSmallerWithStorageSaverAndAsTheyAreWithOriginalQuality() {
        val chat = chatWithRavi()
        // One landscape and one portrait photo, so the resize is checked along both axes.
        val photos = listOf(2400 to 1800, 1080 to 1920).map { (w, h) ->
            val image = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
            // Each pixel is a colour gradient across the image, so a resized copy still decodes as
            // a normal JPEG.
            for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, (x * 255 / w shl 16) or (y * 255 / h shl 8) or ((x xor y) and 255))
            File(app.cacheDir, "photo${w}x$h.jpg").apply { javax.imageio.ImageIO.write(image, "jpg", this) }
        }
        /** Picks both photos, taps send and then [choice] in the quality dialog; returns what Ravi can download. */
        fun send(choice: Int): List<ByteArray> {
            // Cleared so only this send's two messages are counted and downloaded.
            received.clear()
            pick(chat, *photos.toTypedArray())
            chat.binding.appCompactImageViewSendChatMessage.performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(choice).performClick()
            // Each photo goes as its own message, so two messages with attachments mean both have
            // arrived.
            TestServer.waitFor { received.count { it.has("attachments") } == 2 }
            // Downloads follow the order of arrival, which can differ from the pick order, so the
            // checks below compare sets.
            return received.filter { it.has("attachments") }.map { URL(server.baseUrl() + "download/attachment/" + it.getJSONArray("attachments").getJSONObject(0).getString("file_id")).readBytes() }
        }
        val saved = send(R.id.txt_existing_attachment)   // "Storage saver (faster)"
        // The longer side becomes 816: 2400 by 1800 scales by 0.34 to 816 by 612, and 1080 by 1920
        // scales by 0.425 to 459 by 816.
        assertEquals(setOf(816 to 612, 459 to 816), saved.map { javax.imageio.ImageIO.read(it.inputStream()).run { width to height } }.toSet())
        // Every resized file is smaller than even the smaller of the two originals.
        assertTrue(saved.all { it.size < photos.minOf { p -> p.length() } })
        // Lets the first send's delayed work run out before the same photos are picked again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        // Byte arrays compare by identity, so they are turned into lists before comparing as sets.
        assertEquals(photos.map { it.readBytes().toList() }.toSet(), send(R.id.txt_attachment).map { it.toList() }.toSet())   // "Original quality"
    }

    @Test
    fun theChatsMediaAreListedAndDownloadedBackByteForByte() {
        val chat = chatWithRavi()
        // Byte i is i % 251, so the content does not repeat on a power of two.
        val photo = ByteArray(30_000) { (it % 251).toByte() }
        ravisPhoto(photo)
        // Opens the media screen from the chat's menu; the screen's intent is then read from the
        // chat's started activities.
        chat.selectedMenu(R.id.action_media, false)
        // The controller is kept, not just the activity, so the test can recreate the screen at
        // its end.
        val screen = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val media = screen.get()
        TestServer.waitFor { media.userList.isNotEmpty() }
        // Exactly the one photo the peer uploaded.
        assertEquals(1, media.userList.size)

        // Delete with nothing selected only shows a snackbar.
        media.binding.actionMessageDelete.performClick()
        assertEquals("Select atleast one Media to delete", TestServer.snackbar(media))
        TestServer.snackbarRunsItsTime()
        // Tapping an item that has not been downloaded asks for a download first instead of
        // opening it.
        media.binding.recycleViewRecent.getChildAt(0).performClick()
        assertTrue(TestServer.snackbar(media)!!.startsWith("Please download"))

        // Granted before the download icon is tapped, so the download can start.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        media.binding.recycleViewRecent.getChildAt(0).findViewById<android.view.View>(R.id.iv_media_download).performClick()
        val m = media.userList[0]
        // The output path is derived from the message the same way the screen derives it, so the
        // test checks the file the screen writes.
        val out = Constant.getFileOutPath(Constant.getFileNameFromMessage(m), m)
        // Waits until the file is complete, 30 000 bytes, before comparing contents.
        TestServer.waitFor { out.length() == photo.size.toLong() }
        assertArrayEquals(photo, out.readBytes())

        // deleted while a page that is not JSON answers the request with 200: the screen goes on
        val page = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { o -> o.write("OK".toByteArray()) } }
            start()
        }
        // Sends the app's API calls to that page; the finally block restores the server's URL and
        // stops the page even if a step fails.
        ApiInterface.BASE_URL = "http://127.0.0.1:${page.address.port}/"
        try {
            // The long click selects the item, delete asks for confirmation, and the positive
            // button confirms it.
            media.binding.recycleViewRecent.getChildAt(0).performLongClick()
            media.binding.actionMessageDelete.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // The dialog shown for the delete request; its closing marks the end of the request.
            val progress = ShadowDialog.getLatestDialog()
            TestServer.waitFor { !progress.isShowing }
        } finally {
            ApiInterface.BASE_URL = server.baseUrl()
            page.stop(0)
        }
        // The item is gone from the list although the reply was not JSON.
        assertTrue(media.userList.isEmpty())

        // the Links tab lists a link sent in the chat, with its day
        server.sendText(raviId, Prefrence.getStringPreference(app, "userId")!!, "Route: https://maps.example.org/loop")
        // Tab 4 is the links tab.
        media.binding.tabs.getTabAt(4)!!.select()
        val link = TestServer.row(media.binding.recycleViewRecentLink, "Route: https://maps.example.org/loop")
        // The row's time starts with today's date in the app's "dd - MMM - yyyy" form.
        assertTrue(link.findViewById<TextView>(R.id.txtTimeMessage).text.startsWith(Constant.dateString(System.currentTimeMillis(), "dd - MMM - yyyy")))

        // 40 photos come in pages of 32: the grid scrolled to its end, and a little back, gets the other 8 once
        repeat(39) { Thread.sleep(2); ravisPhoto(photo.copyOf(100), "view$it.jpg") }
        media.binding.tabs.getTabAt(0)!!.select()
        // Back on the media tab, the first page holds 32 items.
        TestServer.waitFor { media.userList.size == 32 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Scrolling far past the end and then one pixel back triggers the next page.
        media.binding.recycleViewRecent.scrollBy(0, 100_000)
        media.binding.recycleViewRecent.scrollBy(0, -1)
        // Waits for more than 40, which is not expected to happen; the assertion below then shows
        // the last 8 were added once, 32 + 8 = 40.
        TestServer.waitFor(5) { media.userList.size > 40 }
        assertEquals(40, media.userList.size)

        // the newest photo forwarded into the chat: its go-to-chat offers both messages; a turn of the phone closes that sheet
        ApiInterface.APIRest.create().messageForwardMultiple(Constant.getAuthHeader(app), com.app.aaochat.model.ForwardMessages().apply {
            users = listOf(UserRecentModel().apply { user_id = raviId }); messages = listOf(media.userList[0].messageId!!) }).execute()
        // Switching away and back reloads the list from its first page of 32.
        media.binding.tabs.getTabAt(1)!!.select()
        media.binding.tabs.getTabAt(0)!!.select()
        TestServer.waitFor { media.userList.size == 32 }
        // The newest item is scrolled into view, so it is child 0 when its go-to-chat icon is
        // tapped.
        media.binding.recycleViewRecent.scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        media.binding.recycleViewRecent.getChildAt(0).findViewById<android.view.View>(R.id.iv_goto_chat).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sheet listing both messages is the fragment tagged "test".
        assertTrue(media.supportFragmentManager.findFragmentByTag("test") is com.app.aaochat.dialog.AttachmentMessageListFragment)
        // Recreating the activity stands for turning the phone; the sheet is not restored.
        screen.recreate()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("test"))
    }

    @Test
    fun aPhotoInTheChatOpensInTheViewer() {
        val chat = chatWithRavi()
        // 20 000 patterned bytes named .jpg, sent at original quality.
        pick(chat, file("sunset.jpg", 20_000))
        sendOriginal(chat)
        TestServer.waitFor { received.any { it.has("attachments") } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Child 0 of the message list is taken as the sent photo.
        chat.binding.recycleViewChatMessage.getChildAt(0).findViewById<android.view.View>(R.id.imgUserMessage).performClick()
        // The viewer is built from the intent the tap started, and it must not finish right away.
        val viewer = Robolectric.buildActivity(ProfilePictureActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun aPickedPhotoTappedInThePreviewOpensInAnEditorApp() {
        val chat = chatWithRavi()
        val photo = file("beach.jpg", 20_000)
        pick(chat, photo)
        // Runs posted work, so the preview list has bound its row before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        chat.binding.recycleViewAttachment.getChildAt(0).performClick()
        // the editor gets the photo through the app's FileProvider: a file:// uri would be refused on API 24 and later
        val toEditor = TestServer.started(chat, Intent.ACTION_EDIT)
        // The data uri's authority is the app's FileProvider, not a file path.
        assertEquals("com.sndkcorp.aaochat.provider", toEditor.data!!.authority)
        // The editor is granted read access to the uri.
        assertTrue(toEditor.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the uri back through the content resolver gives the picked bytes.
        assertArrayEquals(photo.readBytes(), app.contentResolver.openInputStream(toEditor.data!!)!!.use { it.readBytes() })
    }

    /** The phone's contacts, as the contacts provider answers a picked phone row. */
    class Contacts : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("data1", "display_name")).apply { addRow(arrayOf("+91 98765 00009", "Kiran Das")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aPhoneContactIsSentAsAVCardAndOpensInThePreview() {
        val chat = chatWithRavi()
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        // With READ_CONTACTS granted, the contacts button starts the system picker instead of
        // asking first.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        chat.binding.constraintLayoutContacts.performClick()
        val toContacts = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, toContacts.intent.action)
        // The provider ignores the row id in the uri.
        shadowOf(chat).receiveResult(toContacts.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/9")))
        TestServer.waitFor { received.any { it.has("attachments") } }
        val sent = received.first { it.has("attachments") }
        // message_type 6 marks a contact.
        assertEquals(6, sent.getInt("message_type"))
        val fileId = sent.getJSONArray("attachments").getJSONObject(0).getString("file_id")
        val card = String(URL(server.baseUrl() + "download/attachment/" + fileId).readBytes())
        // The uploaded vCard carries the row's name as FN and its number as TEL.
        assertTrue(card.contains("FN:Kiran Das") && card.contains("TEL:+91 98765 00009"))

        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The add-contact link is started from the application, so the preview's intent is read
        // there.
        chat.binding.recycleViewChatMessage.getChildAt(0).findViewById<android.view.View>(R.id.txtAddContact).performClick()
        val preview = Robolectric.buildActivity(ChatContactPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Kiran Das", preview.arrayListGroup[0].getFull_name())
    }

    @Test
    fun aVoiceNoteIsRecordedAfterTheDisclosureThenUploadedAndSent() {
        val chat = chatWithRavi()
        // Without RECORD_AUDIO the first tap shows the disclosure dialog tagged "dialog" and
        // records nothing.
        chat.binding.recordButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(chat.supportFragmentManager.findFragmentByTag("dialog") is com.app.aaochat.utils.ConfirmDialog)

        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        chat.binding.recordButton.performClick()
        // Half a second lets the recorder dialog appear after the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val voice = chat.supportFragmentManager.findFragmentByTag("VOICE") as com.belvatix.audiorecorder.uikit.VoiceSenderDialog
        // the device's recorder writes the sound into the file it was given
        val sound = ByteArray(12_000) { (it % 97).toByte() }
        (voice.javaClass.getDeclaredField("file").apply { isAccessible = true }.get(voice) as File).writeBytes(sound)
        // The dialog must contain exactly one view with the text "Send".
        ArrayList<android.view.View>().apply { voice.requireView().findViewsWithText(this, "Send", android.view.View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        TestServer.waitFor { received.any { it.has("attachments") } }
        val sent = received.first { it.has("attachments") }
        // message_type 4 marks a voice note.
        assertEquals(4, sent.getInt("message_type"))
        val fileId = sent.getJSONArray("attachments").getJSONObject(0).getString("file_id")
        assertArrayEquals(sound, URL(server.baseUrl() + "download/attachment/" + fileId).readBytes())
    }

    @Test
    fun existingMediaArePickedThroughTheMediaScreenOnceDownloaded() {
        val chat = chatWithRavi()
        val photo = ByteArray(25_000) { (it % 13).toByte() }
        ravisPhoto(photo)
        // "Existing attachment" in the attachment dialog opens the media screen for a result.
        chat.binding.constraintLayoutAttachment.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_existing_attachment).performClick()
        val toMedia = shadowOf(chat).nextStartedActivityForResult
        val media = Robolectric.buildActivity(MediaActivity::class.java, toMedia.intent).setup().get()
        TestServer.waitFor { media.userList.isNotEmpty() }

        // Done with nothing selected shows the same snackbar text as the delete button.
        media.binding.actionMessageDone.performClick()
        assertEquals("Select atleast one Media to delete", TestServer.snackbar(media))
        TestServer.snackbarRunsItsTime()
        // Looked up on each call, since the list can rebind its rows between steps.
        val row = { media.binding.recycleViewRecent.getChildAt(0) }
        row().performLongClick()
        media.binding.actionMessageDone.performClick()
        // A selected item that has not been downloaded cannot be picked.
        assertEquals("You must download for attachment", TestServer.snackbar(media))

        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row().findViewById<android.view.View>(R.id.iv_media_download).performClick()
        // Status "5" marks the item as downloaded.
        TestServer.waitFor { media.userList[0].status == "5" }
        media.binding.actionMessageDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(media).resultCode)
        // The media screen's result goes back to the chat as if it had finished.
        shadowOf(chat).receiveResult(toMedia.intent, Activity.RESULT_OK, shadowOf(media).resultIntent)
        // The chat now holds one attachment path, and that file has the peer's bytes.
        assertArrayEquals(photo, File(chat.attachmentList.single()).readBytes())
    }

    /** [click] without [permission] shows its disclosure and starts nothing; with it, returns what it starts for a result. */
    private fun afterDisclosure(chat: ChatMessageActivity, permission: String, click: () -> Unit): Intent {
        // The first click runs without the permission.
        click()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(chat.supportFragmentManager.findFragmentByTag("dialog") is com.app.aaochat.utils.ConfirmDialog)
        // Each call drains the chat's queue of started-for-result activities until it is empty,
        // keeping only intents with an action; the queue is consumed, so the two calls see
        // different activities.
        val started = { generateSequence { shadowOf(chat).nextStartedActivityForResult }.map { it.intent }.filter { it.action != null } }
        // Before the grant, nothing with an action was started.
        assertTrue(started().none())
        shadowOf(app).grantPermissions(permission)
        click()
        // After the grant the same click starts the real request, and its first intent with an
        // action is returned.
        return started().first()
    }

    @Test
    fun aDocumentIsPickedAfterTheStorageDisclosureThenUploadedAndSent() {
        val chat = chatWithRavi()
        val chooser = afterDisclosure(chat, android.Manifest.permission.READ_EXTERNAL_STORAGE) {
            chat.binding.constraintLayoutAttachment.performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_attachment).performClick()
        }
        // The chooser wraps a GET_CONTENT intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val doc = file("minutes.pdf", 30_000)
        // The result goes to the chooser intent, which is what the chat requested.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        chat.binding.appCompactImageViewSendChatMessage.performClick()   // a document: no quality question
        TestServer.waitFor { received.any { it.has("attachments") } }
        val sent = received.first { it.has("attachments") }
        // message_type 5 marks a document.
        assertEquals(5, sent.getInt("message_type"))
        val fileId = sent.getJSONArray("attachments").getJSONObject(0).getString("file_id")
        assertArrayEquals(doc.readBytes(), URL(server.baseUrl() + "download/attachment/" + fileId).readBytes())
    }

    @Test
    fun aCameraPhotoIsTakenAfterTheCameraDisclosureThenUploadedAndSent() {
        val chat = chatWithRavi()
        // as on a device, the public photo folder (DCIM) lies in the external storage the FileProvider shares
        File(app.cacheDir, "sdcard").toPath().let { org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it); org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it) }
        // The camera button goes through the same disclosure check, with CAMERA.
        val toCamera = afterDisclosure(chat, android.Manifest.permission.CAMERA) { chat.binding.constraintLayoutCamera.performClick() }
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, toCamera.action)
        // the camera writes the photo where it was told to
        val photo = ByteArray(20_000) { (it % 211).toByte() }
        // The photo is written through the content resolver to the EXTRA_OUTPUT uri, where the
        // chat reads it afterwards.
        app.contentResolver.openOutputStream(toCamera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
        // The result intent is empty, as from a camera that saved to the given uri.
        shadowOf(chat).receiveResult(toCamera, Activity.RESULT_OK, Intent())
        sendOriginal(chat)
        TestServer.waitFor { received.any { it.has("attachments") } }
        val fileId = received.first { it.has("attachments") }.getJSONArray("attachments").getJSONObject(0).getString("file_id")
        assertArrayEquals(photo, URL(server.baseUrl() + "download/attachment/" + fileId).readBytes())
    }

    @Test
    fun aGifCommittedFromTheKeyboardIsFetchedByTheServerAndSentButNotOffline() {
        val chat = chatWithRavi()
        // a GIF on the web, where the keyboard's link points
        val gif = byteArrayOf(71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, -1, -1, -1, 0, 0, 0, 33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59)
        // Serves the GIF bytes with an image/gif type at /party.gif on a free local port.
        val web = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/party.gif") { it.responseHeaders.add("Content-Type", "image/gif"); it.sendResponseHeaders(200, gif.size.toLong()); it.responseBody.use { o -> o.write(gif) } }
            start()
        }
        // Filled in by onCreateInputConnection, then handed to commitContent.
        val editor = android.view.inputmethod.EditorInfo()
        val connection = chat.binding.emojiIconEditTextMessageChat.onCreateInputConnection(editor)!!
        // The content uri, a description with the image/gif type, and a link uri pointing at the
        // local page.
        val content = androidx.core.view.inputmethod.InputContentInfoCompat(Uri.parse("content://keyboard.images/gif/7"),
            android.content.ClipDescription("party", arrayOf("image/gif")), Uri.parse("http://127.0.0.1:${web.address.port}/party.gif"))
        // Kept as a lambda so the same commit can be repeated offline.
        val commit = { androidx.core.view.inputmethod.InputConnectionCompat.commitContent(connection, editor, content, 0, null) }
        try {
            assertTrue(commit())
            // The local page is only stopped once the chat has a message with attachments.
            TestServer.waitFor { chat.arrayList.any { it.attachments?.isNotEmpty() == true } }
        } finally {
            web.stop(0)
        }
        val attachment = chat.arrayList.first { it.attachments?.isNotEmpty() == true }.attachments!![0]
        assertEquals("gif", attachment.extension)
        // The server has fetched the GIF from the link, so the download returns the bytes the
        // local page served.
        assertArrayEquals(gif, URL(server.baseUrl() + "download/attachment/" + attachment.fileId).readBytes())
        TestServer.waitFor { received.any { it.has("attachments") } }
        // The message the peer gets names the same file id as the chat's message.
        assertEquals(attachment.fileId, received.first { it.has("attachments") }.getJSONArray("attachments").getJSONObject(0).getString("file_id"))

        TestServer.offline()
        commit()
        // Offline, committing the GIF only shows the network error.
        assertEquals(app.getString(R.string.error_network), TestServer.snackbar(chat))
    }

    @Test
    fun aDocumentInTheChatOpensInTheAttachmentView() {
        val chat = chatWithRavi()
        // Reuses the upload helper for a document: a .pdf name and type 5.
        ravisPhoto(ByteArray(9_000) { (it % 7).toByte() }, "agenda.pdf", 5)
        TestServer.waitFor { chat.arrayList.any { it.messageType == 5 } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Set as the recent list sets it before opening a chat.
        Constant.noPreview = true   // as the recent list opens a chat
        // Child 0 is taken as the document message; its text view opens the attachment view.
        chat.binding.recycleViewChatMessage.getChildAt(0).findViewById<android.view.View>(R.id.txtview).performClick()
        val view = Robolectric.buildActivity(com.app.aaochat.customview.AttachmentView::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fileId = chat.arrayList.first { it.messageType == 5 }.attachments!![0].fileId
        assertEquals(android.view.View.VISIBLE, view.binding.webview.visibility)
        // The web view loads a URL containing the encoded group-image path of the file id with
        // .pdf.
        assertTrue(shadowOf(view.binding.webview).lastLoadedUrl.contains(Uri.encode("api/group-image/$fileId.pdf")))
    }

    @Test
    fun theOtherUsersPhotoNotYetDownloadedOpensInTheAttachmentView() {
        val chat = chatWithRavi()
        // A 64 by 48 image encoded as a JPEG in memory, so it is a real image that can be decoded.
        val street = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        ravisPhoto(street, "street.jpg")
        TestServer.waitFor { chat.arrayList.any { it.messageType == 1 } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Constant.noPreview = true   // as the recent list opens a chat
        chat.binding.recycleViewChatMessage.getChildAt(0).findViewById<android.view.View>(R.id.frameLayoutImage).performClick()   // the photo's thumbnail
        // The attachment view's intent is found by its class name among the activities started
        // from the application.
        val view = Robolectric.buildActivity(com.app.aaochat.customview.AttachmentView::class.java, TestServer.started(app, com.app.aaochat.customview.AttachmentView::class.java.name)).setup().get()
        assertFalse(view.isFinishing)
        assertEquals(android.view.View.VISIBLE, view.binding.imageview.visibility)
        // the photo comes from the S3 stand-in through the presigned URL; once it shows, the spinner goes
        TestServer.waitFor { view.binding.progressBar.visibility == android.view.View.GONE }
        // The view holds a non-empty S3 URL and shows a drawable.
        assertTrue(view.amazonS3Url.isNotEmpty() && view.binding.imageview.drawable != null)
    }

    @Test
    fun aNumberMentionedInAGroupOffersCallOrCopy() {
        raviId = server.addUser("+91", "9876500002", "Ravi Kumar", null)
        // This user's full name is its phone number, which is what the mention in the message
        // names.
        val numberId = server.addUser("+91", "9876500003", "+919876500003", null)
        TestServer.signInLive(server)
        val chat = TestServer.launchChat(TestServer.groupChat("Weekend", raviId, numberId))
        // The message mentions that number with @.
        chat.binding.emojiIconEditTextMessageChat.setText("ring @+919876500003")
        chat.binding.appCompactImageViewSendChatMessage.performClick()
        val text = TestServer.row(chat.binding.recycleViewChatMessage, "ring @+919876500003").findViewById<TextView>(R.id.txtUserMessage_emoji)
        // Taps the text's single clickable span, then chooses item by index in the dialog it
        // opens.
        val choose = { item: Int ->
            (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java).single().onClick(text)
            shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(item)
        }
        // Item 0 starts a dial intent with the tel: uri of the number.
        choose(0)
        assertEquals("tel:+919876500003", TestServer.started(chat, Intent.ACTION_DIAL).data.toString())
        // Item 1 puts the number on the clipboard.
        choose(1)
        assertEquals("+919876500003", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
