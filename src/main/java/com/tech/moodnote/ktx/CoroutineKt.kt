/*
 * Coroutine and LiveData shortcuts for launching work on the main thread and giving a LiveData a
 * starting value.
 */
package com.tech.moodnote.ktx

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block = block)

/**
 * Without this rename, both launchUI forms would compile to the same JVM signature, since the
 * extension receiver becomes the first parameter.
 */
@JvmName("launchUIIn")
fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchUI(block)

/**
 * Sets the value and returns the same LiveData so it can be chained at creation, which has to
 * happen on the main thread.
 */
fun <T> MutableLiveData<T>.default(initialValue: T) = apply { value = initialValue }
