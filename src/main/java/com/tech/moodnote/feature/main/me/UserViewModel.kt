package com.tech.moodnote.feature.main.me

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.UserLogin
import com.tech.moodnote.model.UserMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserViewModel : BaseViewModel() {

    /**
     * Signs in with the WeChat auth code. Emits the user, or null after posting the error text.
     */
    suspend fun wxLogin(code: String): Flow<UserLogin?> = flow {
        val result = ApiLauncher.launch { apiService.wxLogin(code) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * The signed-in user's profile (VIP days).
     */
    suspend fun getUserMsg(): Flow<UserMessage?> = flow {
        val result = ApiLauncher.launch { apiService.getUserMsg() }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Records a paid VIP order of [days] on the backend; emits the user's new profile.
     */
    suspend fun buyVip(days: Int, orderId: String): Flow<UserMessage?> = flow {
        val result = ApiLauncher.launch { apiService.buyVip(days, orderId) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Deletes the account on the backend. Emits true when it is gone.
     */
    suspend fun deleteAccount(): Flow<Boolean> = flow {
        val result = ApiLauncher.launch { apiService.deleteAccount() }
        if (result is Success) emit(true)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(false)
        }
    }
}
