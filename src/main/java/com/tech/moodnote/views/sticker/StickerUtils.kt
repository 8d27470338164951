/*
 * Stateless helpers for the sticker views. They write a bitmap to a JPEG file and register it with
 * the media store, compute the axis-aligned bounds of a point array, copy a Matrix by reflection,
 * and filter and order sticker lists. The list helpers compare each stickerData.type with
 * StickerType strings. They sort by zIndex, then by stickerData.layerIndex. saveImageToGallery
 * returns null when writing fails, while notifySystemGallery throws when its file does not exist.
 */
package com.tech.moodnote.views.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object StickerUtils {
    private val TAG = "StickerView"

    /**
     * 保存bitmap到本地
     *
     * @param file    保存的目标文件
     * @param bmp     需要保存的Bitmap
     * @return 返回保存到本地的文件，写入失败时返回 null
     */
    @JvmStatic
    fun saveImageToGallery(file: File, bmp: Bitmap): File? {
        try {
            // 首先保存图片
            // JPEG at quality 100. The stream is closed either way; an IOException is printed and
            // gives null.
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        Log.e(TAG, "saveImageToGallery: the path of bmp is ${file.absolutePath}")
        return file
    }

    @JvmStatic
    fun notifySystemGallery(context: Context, file: File) {
        // A file that does not exist is rejected with IllegalArgumentException before any media
        // store call.
        if (!file.exists()) {
            throw IllegalArgumentException("bmp should not be null")
        }
        try {

            // Copies the file into the media store under its file name with no description; a
            // FileNotFoundException here is rethrown as IllegalStateException.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                file.name,
                null
            )
        } catch (e: FileNotFoundException) {
            throw IllegalStateException("File couldn't be found")
        }

        // Also asks the media scanner to index the file at its own path.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }

    /**
     * Allocates a new RectF and fills it with the array's bounds through the overload below.
     */
    fun trapToRect(array: FloatArray): RectF {
        val r = RectF()
        trapToRect(r, array)
        return r
    }

    @JvmStatic
    fun trapToRect(r: RectF, array: FloatArray) {
        // Starts from an inverted rectangle, with left and top at +infinity and right and bottom
        // at -infinity, so the first point sets every edge.
        r[Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY] =
            Float.NEGATIVE_INFINITY
        // Reads the array as x,y pairs, with i pointing at each y, so a trailing odd value is
        // skipped; each coordinate is rounded to one decimal, e.g. 3.14 gives round(31.4)=31, then
        // 3.1.
        var i = 1
        while (i < array.size) {
            val x = Math.round(array[i - 1] * 10) / 10f
            val y = Math.round(array[i] * 10) / 10f
            r.left = if (x < r.left) x else r.left
            r.top = if (y < r.top) y else r.top
            r.right = if (x > r.right) x else r.right
            r.bottom = if (y > r.bottom) y else r.bottom
            i += 2
        }
        // Puts the edges in order; for an array with fewer than two values this swaps the
        // infinities, giving a rect from -infinity to +infinity.
        r.sort()
    }

    /**
     * Looks up a public no-argument method named copy on Matrix and invokes it; if the lookup or
     * call throws, the stack trace is printed and null is returned.
     */
    fun copyMatrix(matrix: Matrix): Matrix? {
        var method: Method? = null
        var copy: Matrix? = null
        try {
            method = Matrix::class.java.getMethod("copy")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()

        }

        try {
            copy = method?.invoke(matrix) as Matrix?
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return copy
    }

    /**
     * When locked, split stickers are dropped; either way the result is sorted by zIndex and then
     * layerIndex, e.g. (z1,l2),(z0,l5),(z1,l0) becomes (z0,l5),(z1,l0),(z1,l2).
     */
    fun handleStickers(stickers: List<Sticker>, isLocked: Boolean = false): List<Sticker> {
        if (isLocked) {
            return stickers.filter {
                it.stickerData.type != StickerType.split.type
            }.sortedWith(compareBy({ it.zIndex }, { it.stickerData.layerIndex }))
        }
        return stickers.sortedWith(compareBy({ it.zIndex }, { it.stickerData.layerIndex }))
    }

    fun findStickers(stickers: List<Sticker>): List<Sticker> {
        //排除背景图和长图替换
        return stickers.filter {
            it.stickerData.type != StickerType.background.type && it.stickerData.type != StickerType.split.type
        }.sortedWith(compareBy({ it.zIndex }, { it.stickerData.layerIndex }))
    }

    /**
     * Matches on stickerData.id and returns the first match in list order, or null when none
     * matches.
     */
    fun findSticker(targetSticker: Sticker, stickers: List<Sticker>): Sticker? {
        return stickers.find {
            it.stickerData.id == targetSticker.stickerData.id
        }
    }
}
