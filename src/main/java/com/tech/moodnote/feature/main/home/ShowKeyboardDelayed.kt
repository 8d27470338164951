package com.tech.moodnote.feature.main.home

import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.util.KeyboardktUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the keyboard for the text field after a short delay
class ShowKeyboardDelayed(
    private val binding: DialogHabookEditTxtSetBinding
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 500 ms before asking for the keyboard. The scope argument is never used.
        delay(500)
        KeyboardktUtils.showKeyboard(binding.etContent)
    }
}
