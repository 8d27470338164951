/*
 * Exercises the note editor's sticker panel, photo sticker, text sticker and background tools,
 * plus some StickerManager and TextHintSticker behaviour, in Robolectric with a logged-in user.
 * Each flow taps real views, waits with waitUntil for async loads, then reads the outcome from
 * stickerManager.data.stickers or from images(), which lists image sticker values in order.
 * Screens the editor starts are caught through shadowOf(editor). The picker and cropper are built
 * by hand from their captured intents, and their results are fed back with receiveResult.
 * DevicePhotos is registered as the media store provider so the picker finds one photo.
 */
package com.tech.moodnote.tools

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ListView
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.R
import com.tech.moodnote.api.Constants
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.feature.main.frament.NoteStickerFragment
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.mx.imgpicker.MXPickerActivity
import com.yalantis.ucrop.UCropActivity
import com.tech.moodnote.views.sticker.StickerType
import com.tech.moodnote.views.sticker.TextHintSticker
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import com.facebook.drawee.backends.pipeline.Fresco
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Jobs 10, 11, 12 and 15: the editor's sticker panel, photo sticker, text sticker and page background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteStickersTest {

    @Before
    fun setUp() {
        // Every test here runs logged in. In NoteDrawTest only the editor flows log in.
        TestServer.use()
        TestLogin.login()
    }

    @Test
    fun stickerPanelAddsStickers() {
        val editor = openEditor()
        editor.requireViewById<View>(R.id.rlStickAdd).performClick()
        val titles = editor.requireViewById<RecyclerView>(R.id.mStickerTypeRecyclerView)
        // Category titles load asynchronously. At least two are needed, because the second is
        // tapped later.
        waitUntil { (titles.adapter?.itemCount ?: 0) >= 2 }
        val vp = editor.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)
        // The cast holds only while the pager's adapter is a FragmentStatePagerAdapter whose items
        // are NoteStickerFragments.
        val page = { i: Int -> (vp.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(i) as NoteStickerFragment }
        // the first category's page: its first sticker
        waitUntil { (page(0).mStickerListAdapter?.itemCount ?: 0) > 0 }
        page(0).requireView().requireViewById<RecyclerView>(R.id.mContentRecyclerView).tap(0)
        // Tapping a sticker adds exactly one image sticker. The next line checks that DialogRoot
        // is no longer visible.
        waitUntil { editor.images().size == 1 }
        assertTrue(editor.requireViewById<View>(R.id.DialogRoot).visibility != View.VISIBLE)
        // the second category, chosen by its title
        editor.requireViewById<View>(R.id.rlStickAdd).performClick()
        waitUntil { (titles.adapter?.itemCount ?: 0) >= 2 }
        titles.tap(1)
        // Tapping a title moves the pager, so currentItem is awaited before page 1 is read.
        waitUntil { vp.currentItem == 1 }
        val second = page(1)
        waitUntil { (second.mStickerListAdapter?.itemCount ?: 0) > 0 }
        second.requireView().requireViewById<RecyclerView>(R.id.mContentRecyclerView).tap(0)
        waitUntil { editor.images().size == 2 }
        // images() keeps the order of the sticker list: the basic sticker first, then the weather
        // one.
        assertEquals(listOf("https://assets.example/moodnote/stickers/basic/1.png",
            "https://assets.example/moodnote/stickers/weather/1.png"), editor.images())
        // the market button opens the sticker market
        editor.requireViewById<View>(R.id.rlStickAdd).performClick()
        editor.requireViewById<View>(R.id.llStickModel).performClick()
        assertEquals(MarketStickerCenterActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    /** The device's image store, holding the one photo at [path]. */
    class DevicePhotos(private val path: String) : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Every query returns the same single row, whatever its URI, projection or selection: id
         * 1, the photo's path in DATA, and modified time 0.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED))
                .apply { addRow(arrayOf<Any>(1L, path, 0L)) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * insert gives null, and delete and update report 0 rows, so writes leave the store
         * unchanged.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Continue in the tips dialog, then the user allows what the editor asks for. */
    private fun allow(editor: NoteActivity) {
        // Clicks Continue in the latest dialog holding tvContinue. It then grants the editor's
        // last permission request and delivers the result to the activity by hand, which
        // Robolectric does not do itself.
        TestLogin.shown(TestLogin.shownDialog(R.id.tvContinue)!!.requireViewById(R.id.tvContinue)).performClick()
        val request = shadowOf(editor).lastRequestedPermission
        // The grant is also made on the shadow application, so later permission checks succeed as
        // well as the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun photoSticker() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "my-photo.jpg")
        // A 400×300 image of the single colour RGB(30, 120, 200), so the uploaded crop can be
        // judged by its centre pixel alone.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Registered under MediaStore.AUTHORITY, so the picker's image queries reach DevicePhotos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DevicePhotos(photo.path))
        val editor = openEditor()
        editor.requireViewById<View>(R.id.rlImageAdd).performClick()
        allow(editor)
        // Two rounds of tips and permissions. The request left last is for the camera alone, as
        // the next line asserts.
        allow(editor)
        assertEquals(Manifest.permission.CAMERA, shadowOf(editor).lastRequestedPermission.requestedPermissions.single())
        // the picker lists the camera and the photo; the photo is chosen
        val pick = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MXPickerActivity::class.java, pick.intent).setup().get()
        // Reaches the picker's list by view position: the second child of the content root's first
        // child.
        val list = (picker.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ListView
        // Two rows: a camera entry and the one photo from DevicePhotos. Row 1 is the photo.
        assertEquals(2, list.adapter.count)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        // Handing the picker's result back to the editor makes it start the cropper for a result.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // the crop screen cuts it to the page's shape
        val crop = shadowOf(editor).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The cropper's third root child is clicked as its done control, found by position just
        // like the picker list.
        val done = (cropper.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)
        done.performClick()
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil { editor.images().isNotEmpty() }
        val url = editor.images().single()
        assertTrue(url, url.startsWith(Constants.serverUrl + "/uploads/users/"))
        val uploaded = URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        val pixel = uploaded.getPixel(uploaded.width / 2, uploaded.height / 2)
        // JPEG compression shifts colours slightly, so red and blue may be up to 7 away from 30
        // and 200.
        assertTrue(Math.abs(Color.blue(pixel) - 200) < 8 && Math.abs(Color.red(pixel) - 30) < 8)
    }

    /**
     * Returns the shown dialog that holds etContent; the !! throws at once when no such dialog
     * shows.
     */
    private fun textDialog(): Dialog = TestLogin.shownDialog(R.id.etContent)!!

    @Test
    fun textStickerWithFontSizeColourAlpha() {
        val editor = openEditor()
        editor.requireViewById<View>(R.id.rlTextAdd).performClick()
        val d = textDialog()
        d.requireViewById<EditText>(R.id.etContent).setText("你好 moodnote")
        repeat(4) { d.requireViewById<View>(R.id.tvAdd).performClick() }
        // After four tvAdd taps the size reads 20. The sticker's attributes.size must then be 20f.
        assertEquals("20", d.requireViewById<TextView>(R.id.tvFontSize).text.toString())
        d.requireViewById<View>(R.id.llFontSet).performClick()
        // Font item 2 must be the font whose name is asserted below as 元气满满.
        d.requireViewById<RecyclerView>(R.id.mFontStyleRecyclerView).tap(2)
        d.requireViewById<View>(R.id.llColorSet).performClick()
        d.requireViewById<RecyclerView>(R.id.mColorRecyclerView).tap(3)
        // The alpha seekbar's progress is stored as is: 60 becomes attributes.alpha 60f.
        d.requireViewById<SeekBar>(R.id.sbProgress).progress = 60
        d.requireViewById<View>(R.id.ivContentSubmit).performClick()
        // The sticker arrives asynchronously. single() below also shows that only one text sticker
        // exists.
        waitUntil { editor.stickerManager.data.stickers.any { it.type == StickerType.text.type } }
        val text = editor.stickerManager.data.stickers.single { it.type == StickerType.text.type }
        assertEquals("你好 moodnote", text.value)
        assertEquals(20f, text.attributes.size)
        assertEquals("元气满满", text.attributes.font)
        assertEquals(com.tech.moodnote.ktx.mColorList[3].colorName, text.attributes.color)
        assertEquals(60f, text.attributes.alpha)
        assertTrue(!d.isShowing)
        // a double tap on the sticker opens the dialog on it; confirm updates it
        editor.stickerManagerTapEdit(text)
        val e = textDialog()
        assertEquals("20", e.requireViewById<TextView>(R.id.tvFontSize).text.toString())
        e.requireViewById<EditText>(R.id.etContent).setText("再见")
        // One tvReduce tap goes from 20 to 19. Confirming edits the same sticker, so there is
        // still one text sticker, with its font and alpha kept.
        e.requireViewById<View>(R.id.tvReduce).performClick()
        e.requireViewById<View>(R.id.ivContentSubmit).performClick()
        val edited = editor.stickerManager.data.stickers.single { it.type == StickerType.text.type }
        assertEquals(listOf("再见", 19f, "元气满满", 60f), listOf(edited.value, edited.attributes.size, edited.attributes.font, edited.attributes.alpha))
    }

    @Test
    fun textSizeStaysWithinBounds() {
        val editor = openEditor()
        editor.requireViewById<View>(R.id.rlTextAdd).performClick()
        val d = textDialog()
        val size = d.requireViewById<TextView>(R.id.tvFontSize)
        repeat(50) { d.requireViewById<View>(R.id.tvAdd).performClick() }
        // Fifty tvAdd taps stop at 54, and sixty tvReduce taps stop at 6, so the size stays within
        // 6 to 54.
        assertEquals("54", size.text.toString())
        repeat(60) { d.requireViewById<View>(R.id.tvReduce).performClick() }
        assertEquals("6", size.text.toString())
    }

    private fun openBackgrounds(editor: NoteActivity): RecyclerView {
        editor.requireViewById<View>(R.id.rlBackgroundAdd).performClick()
        val items = editor.requireViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { (items.adapter?.itemCount ?: 0) > 0 }
        return items
    }

    @Test
    fun freeBackgroundChangesThePage() {
        val editor = openEditor()
        val items = openBackgrounds(editor)
        // Item 1 of the first type must produce a background sticker with the URL below and close
        // the panel.
        items.tap(1)
        val url = "https://assets.example/moodnote/backgrounds/paper/2.png"
        waitUntil { editor.stickerManager.data.stickers.any { it.type == StickerType.background.type && it.value == url } }
        assertTrue(editor.requireViewById<View>(R.id.DialogRoot).visibility != View.VISIBLE)
    }

    @Test
    fun vipBackgroundIsGated() {
        val editor = openEditor()
        openBackgrounds(editor)
        // The sticker JSON from before the tap, compared afterwards to show that tapping a VIP
        // item changes nothing.
        val before = editor.stickerManager.getJson()
        val types = editor.requireViewById<RecyclerView>(R.id.mTypeRecyclerView)
        types.tap(1)
        val items = editor.requireViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits until the second type's list has two items and its first is VIP. The cast fails if
        // the adapter is another type.
        waitUntil { items.adapter?.itemCount == 2 && (items.adapter as com.tech.moodnote.adapter.HandAccountTemplateListAdapter).data[0].isVip == true }
        // Counting the shown dialogs first proves the VIP dialog is new, not one left from
        // earlier.
        val shown = ShadowDialog.getShownDialogs().size
        items.tap(0)
        val vip = TestLogin.shownDialog(R.id.ivVipRenewal)!!
        assertTrue(ShadowDialog.getShownDialogs().size > shown)
        assertEquals(before, editor.stickerManager.getJson())
        vip.requireViewById<View>(R.id.ivVipRenewal).performClick()
        assertEquals(com.tech.moodnote.feature.main.me.VipCenterActivity::class.java.name,
            shadowOf(editor).nextStartedActivity.component!!.className)
    }

    // StickerManager's image loads and the hint sticker

    @Test
    fun failedStickerDownloadHidesTheLoader() {
        val editor = openEditor()
        // Posts a stickerImg event whose URL is expected to fail to download. The image sticker
        // must still be added and the loader closed.
        EventBus.getDefault().post(EventBusModel("stickerImg", StickerList(imageUrl = Constants.serverUrl + "/uploads/gone.png")))
        waitUntil { editor.images().isNotEmpty() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loadedBitmapOutlivesTheCache() {
        val editor = openEditor()
        var bitmap: Bitmap? = null
        // Loads the bitmap on a worker thread that is joined at once. Clearing Fresco's memory
        // caches afterwards must not recycle the bitmap that was returned.
        Thread { bitmap = editor.stickerManager.getBitmapFromUri("https://assets.example/moodnote/stickers/basic/1.png") }.apply { start(); join() }
        Fresco.getImagePipeline().clearMemoryCaches()
        assertFalse(bitmap!!.isRecycled)
    }

    @Test
    fun hintStickerDrawsInsideItsBox() {
        val hint = TextHintSticker()
        // The bitmap is exactly the sticker's width by height, so anything drawn outside that box
        // is clipped and only what lands inside counts.
        val box = Bitmap.createBitmap(hint.width, hint.height, Bitmap.Config.ARGB_8888)
        hint.draw(Canvas(box))
        // Passes if at least one pixel is not 0, meaning something was drawn inside the box.
        assertTrue((0 until box.width).any { x -> (0 until box.height).any { y -> box.getPixel(x, y) != 0 } })
    }
}
