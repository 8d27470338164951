package com.tech.moodnote.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tech.moodnote.api.ApiService
import com.tech.moodnote.api.RetrofitClient

open class BaseViewModel : ViewModel() {

    /** Error texts of failed requests, for the screen to show. */
    val message = MutableLiveData<String>()

    /** The app's one service (same as RetrofitClient.service and ApiClient.apiService). */
    val apiService: ApiService
        get() = RetrofitClient.service
}
