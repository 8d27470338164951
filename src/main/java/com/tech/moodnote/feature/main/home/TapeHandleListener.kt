/*
 * Callbacks for drawing-tool events: undo, redo, confirm, cancel, eraser mode, brush choice,
 * undo/redo availability and size changes.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.BrushData

interface TapeHandleListener {
    fun onUndo()
    fun onRedo()
    fun onConfirm()
    fun onCancel()
    fun onEraserMode()
    fun onSelectBrushData(data: BrushData)
    fun onDrawUndoAndRedo(isHasRedo: Boolean, isHasUndo: Boolean)
    fun onDegreeSizeChanged(size: Float)
    fun onEraserSizeChanged(size: Float)
}
