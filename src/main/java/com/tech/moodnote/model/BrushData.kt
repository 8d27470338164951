/*
 * Describes one drawing style (a pen, a textured brush, a glow or a tape) and keeps the app's
 * built-in presets of each kind. The companion object builds the basic and glow preset lists when
 * it is first initialized, and builds the tape list later, on first read. Pixel sizes come from a
 * dp conversion that reads MyApp.mContext at the moment each list is built. Callers get the same
 * shared BrushData instances. Because every field is a var, changing a preset changes it for every
 * later reader. The category lists map each category type to the group a selector can show.
 */
package com.tech.moodnote.model

import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.ktx.dp2px as ktxDp2px

/**
 * Colors are hex strings. The default pointSize is the raw minPointSize of 10, not a dp-converted
 * value, unlike every preset below. previewImage defaults to -1 and chartlet defaults to 0 when a
 * style has no such drawable. isVip defaults to true, so any BrushData built without it is
 * flagged; each shown preset sets it explicitly.
 */
data class BrushData(
    var name: String = "",
    var type: BrushType,
    var color: String = "#A6A6A6",
    var coreColor: String = "",
    var pointSize: Float = minPointSize,
    var pointStep: Float = 0f,
    var alpha: Float = 1f,
    var previewImage: Int = -1,
    var chartlet: Int = 0,
    var chartletUrl: String = "",
    var previewImageUrl: String = "",
    var kind: String = "",
    var isVip: Boolean = true,
    var is_reward: Int = -1
) {
    companion object {
        /**
         * Converts a dp value with the app context and turns the helper's result into a Float so
         * it fits pointSize and pointStep. Calling it before MyApp.mContext is ready affects every
         * preset built during that call.
         */
        private fun dp2px(value: Float): Float = ktxDp2px(MyApp.mContext, value).toFloat()

        /**
         * The bounds below are plain numbers and are not run through dp2px. The presets store
         * their sizes in converted pixels, so any check against these bounds compares different
         * units on most screens.
         */
        const val minPointSize = 10f
        const val maxPointSize = 40f
        const val maxBitmapSize = 100f

        const val defaultBitmapSize = 30f

        /**
         * Each entry passes the enum's own value as the label together with the enum itself. The
         * list order history, basics, glow is the order consumers receive.
         */
        val category = listOf(
            BrushStyleCategory(BrushStyleCategoryType.history.value,BrushStyleCategoryType.history),
            BrushStyleCategory(BrushStyleCategoryType.basics.value,BrushStyleCategoryType.basics),
            BrushStyleCategory(BrushStyleCategoryType.glow.value,BrushStyleCategoryType.glow),
        )
        /**
         * This list is mutable and lives in the companion, so anything added to it is seen by
         * every user for the rest of the process.
         */
        val tapeCategory = mutableListOf(StickerStyleCategory.history,StickerStyleCategory.basicsTape)

        @JvmField
        val brushes = listOf(
            BrushData(
                name = "pen",
                type = BrushType.pen,
                color = "#A6A6A6",
                pointSize = dp2px(10f),
                previewImage = R.drawable.ic_bg_pen,
                isVip = false
            ),
            BrushData(
                name = "PenLine",
                type = BrushType.penLine,
                color = "#A6A6A6",
                pointSize = dp2px(10f),
                pointStep = dp2px(10f),
                previewImage = R.drawable.ic_bg_line,
                isVip = false
            ),
            BrushData(
                name = "Basics-1",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(10f),
                pointStep = dp2px(10f),
                previewImage = R.drawable.ic_bg_basics1,
                isVip = false
            ),
            BrushData(
                name = "Basics-2",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(10f),
                pointStep = dp2px(10f),
                previewImage = R.drawable.ic_bg_basics2,
                chartlet = R.drawable.ic_texture_basics2,
                isVip = false
            ),
            BrushData(
                name = "Basics-3",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics3,
                chartlet = R.drawable.ic_texture_basics3,
                isVip = false,
            ),
            BrushData(
                name = "Basics-4",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics4,
                chartlet = R.drawable.ic_texture_basics4,
                isVip = false,
            ),
            BrushData(
                name = "Basics-5",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics5,
                chartlet = R.drawable.ic_texture_basics5,
                isVip = false,
            ),
            BrushData(
                name = "Basics-6",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics6,
                chartlet = R.drawable.ic_texture_basics6,
                isVip = false,
            ),
            BrushData(
                name = "Basics-7",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics7,
                chartlet = R.drawable.ic_texture_basics7,
                isVip = false,
            ),
            BrushData(
                name = "Basics-8",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics8,
                chartlet = R.drawable.ic_texture_basics8,
                isVip = false,
            ),
            BrushData(
                name = "Basics-9",
                type = BrushType.chartlet,
                color = "#A6A6A6",
                pointSize = dp2px(20f),
                pointStep = dp2px(20f),
                previewImage = R.drawable.ic_bg_basics9,
                chartlet = R.drawable.ic_texture_basics9,
                isVip = false,
            )
        )

        /**
         * Holds twelve glow presets, all 15 dp. Grow-1 to Grow-6 set only color. Grow-7 to Grow-12
         * also set coreColor, and four of them (Grow-8, Grow-10 and Grow-12 among them) pair a
         * black color with a lighter coreColor.
         */
        @JvmField
        val grows = listOf(
            BrushData(
                name = "Grow-1",
                type = BrushType.glow,
                color = "#8CEF8A",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow1,
                isVip = false
            ),
            BrushData(
                name = "Grow-2",
                type = BrushType.glow,
                color = "#F9B577",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow2,
                isVip = false
            ),
            BrushData(
                name = "Grow-3",
                type = BrushType.glow,
                color = "#BFE177",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow3,
                isVip = false
            ),
            BrushData(
                name = "Grow-4",
                type = BrushType.glow,
                color = "#F97F77",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow4,
                isVip = false
            ),
            BrushData(
                name = "Grow-5",
                type = BrushType.glow,
                color = "#EFDF8A",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow5,
                isVip = false
            ),
            BrushData(
                name = "Grow-6",
                type = BrushType.glow,
                color = "#B7D4FF",
                pointSize = dp2px(15f),
                previewImage = R.drawable.ic_bg_glow6,
                isVip = false
            ),
            BrushData(
                name = "Grow-7",
                type = BrushType.glow,
                color = "#FFB7B7",
                coreColor = "#FFDFD4",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow7,
                isVip = false
            ),
            BrushData(
                name = "Grow-8",
                type = BrushType.glow,
                color = "#000000",
                coreColor = "#9CFFD0",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow8,
                isVip = false
            ),
            BrushData(
                name = "Grow-9",
                type = BrushType.glow,
                color = "#B7D4FF",
                coreColor = "#D4EBFF",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow9,
                isVip = false
            ),
            BrushData(
                name = "Grow-10",
                type = BrushType.glow,
                color = "#000000",
                coreColor = "#FFFFFF",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow10,
                isVip = false
            ),
            BrushData(
                name = "Grow-11",
                type = BrushType.glow,
                color = "#FDE58E",
                coreColor = "#FFFCE0",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow11,
                isVip = false
            ),
            BrushData(
                name = "Grow-12",
                type = BrushType.glow,
                color = "#000000",
                coreColor = "#FFB46F",
                pointSize = dp2px(15f), previewImage = R.drawable.ic_bg_glow12,
                isVip = false
            )
        )

        /**
         * Returns the same list object as brushes, not a copy, so edits to its BrushData elements
         * are shared.
         */
        fun getBrushes(): List<BrushData> = brushes

        /**
         * Returns the grows list itself, with the same sharing as getBrushes.
         */
        fun getGrows(): List<BrushData> = grows

        // Pairs of (tape texture, tape preview)
        private val tapeResources = arrayListOf(
            Pair(R.drawable.ic_tape_1, R.drawable.ic_bg_tape1),
            Pair(R.drawable.ic_tape_2, R.drawable.ic_bg_tape2),
            Pair(R.drawable.ic_tape_3, R.drawable.ic_bg_tape3),
            Pair(R.drawable.ic_tape_4, R.drawable.ic_bg_tape4),
            Pair(R.drawable.ic_tape_5, R.drawable.ic_bg_tape5),
            Pair(R.drawable.ic_tape_6, R.drawable.ic_bg_tape6),
            Pair(R.drawable.ic_tape_7, R.drawable.ic_bg_tape7),
            Pair(R.drawable.ic_tape_8, R.drawable.ic_bg_tape8),
            Pair(R.drawable.ic_tape_9, R.drawable.ic_bg_tape9),
            Pair(R.drawable.ic_tape_10, R.drawable.ic_bg_tape10),
        )
        /**
         * The list is built once, on first read, with Kotlin's default synchronized lazy. Its
         * dp2px calls therefore run at that moment rather than when the companion initializes.
         */
        val tapes  by lazy {
            // index is zero-based, so the names run from tape-1 to tape-10. isVip is true from
            // index 5 on. For example, index 5 gives "tape-6" with isVip true, which leaves the
            // first five tapes free. Color is left at the default "#A6A6A6".
            tapeResources.mapIndexed { index, pair ->
                BrushData(
                    name = "tape-${index + 1}",
                    type = BrushType.tape,
                    pointSize = dp2px(20f),
                    previewImage = pair.second,
                    chartlet = pair.first,
                    isVip = index >= 5
                )
            }
        }
    }
}
