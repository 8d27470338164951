/*
 * Gson type token for deserializing the generic StickerDatas type.
 */
package com.tech.moodnote.feature.main.home

import com.google.gson.reflect.TypeToken
import com.tech.moodnote.views.sticker.StickerDatas

class StickerDatasType internal constructor() : TypeToken<StickerDatas>()
