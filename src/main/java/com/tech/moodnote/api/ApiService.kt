/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions. RetrofitClient builds the
 * implementation, so every call passes through its interceptor, which rewrites the server and adds
 * the bearer token, and is decoded by Gson. Every answer except getMoodPreviewList's comes wrapped
 * in BaseResp, with its success flag and message. Relative paths resolve against the server base
 * URL, while @Url methods take a full URL whose host the interceptor then swaps for the server's.
 * A non-2xx status makes the suspend call throw instead of returning.
 */
package com.tech.moodnote.api

import com.tech.moodnote.model.AiCutoutData
import com.tech.moodnote.model.BooksCoverList
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.BrushCategory
import com.tech.moodnote.model.BrushList
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.CreateBooksOrNotes
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.MarketStickerCategory
import com.tech.moodnote.model.MarketStickerList
import com.tech.moodnote.model.MarketTemplateCategory
import com.tech.moodnote.model.MoodListData
import com.tech.moodnote.model.MyTemplateData
import com.tech.moodnote.model.ShopStickerCategoryList
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.model.TapeCategory
import com.tech.moodnote.model.TapeList
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.model.UserLogin
import com.tech.moodnote.model.UserMarketKindList
import com.tech.moodnote.model.UserMessage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every backend endpoint the app calls. Content files (category.json, pencil.json, moods.json,
 * covers.json) are fetched by their full URL.
 */
interface ApiService {

    // ---- user ----
    @FormUrlEncoded
    @POST("api/login/wechat")
    suspend fun wxLogin(@Field("code") code: String): BaseResp<UserLogin>

    /**
     * Passes no id; the only per-user data the request carries is the Authorization header, which
     * the interceptor adds when a token is cached.
     */
    @GET("api/user")
    suspend fun getUserMsg(): BaseResp<UserMessage>

    @DELETE("api/user")
    suspend fun deleteAccount(): BaseResp<String>

    /**
     * days goes out as its decimal text and order_id as given; the answer decodes as UserMessage,
     * the same model getUserMsg returns.
     */
    @FormUrlEncoded
    @POST("api/user/vip")
    suspend fun buyVip(@Field("days") days: Int, @Field("order_id") orderId: String): BaseResp<UserMessage>

    // ---- books ----
    @GET("api/books")
    suspend fun getBooksList(): BaseResp<ArrayList<CreateBooks>>

    /**
     * Boolean fields are sent as the text "true" or "false"; the created book comes back decoded
     * as CreateBooks.
     */
    @FormUrlEncoded
    @POST("api/books")
    suspend fun createBooks(
        @Field("title") title: String,
        @Field("private") isPrivate: Boolean,
        @Field("cover_url") coverUrl: String
    ): BaseResp<CreateBooks>

    /**
     * Takes the same form fields as createBooks, with the book id in the path; all three fields
     * are sent on every edit.
     */
    @FormUrlEncoded
    @PUT("api/books/{id}")
    suspend fun editBooks(
        @Path("id") id: Int,
        @Field("title") title: String,
        @Field("private") isPrivate: Boolean,
        @Field("cover_url") coverUrl: String
    ): BaseResp<CreateBooks>

    @DELETE("api/books/{id}")
    suspend fun deleteBooks(@Path("id") id: Int): BaseResp<CreateBooks>

    /**
     * Takes a full URL in place of the base URL; RetrofitClient's interceptor replaces its scheme,
     * host and port with the server's and keeps the path and query.
     */
    @GET
    suspend fun getBooksCoverList(@Url url: String): BaseResp<ArrayList<BooksCoverList>>

    // ---- notes ----
    @GET("api/books/{id}/notes")
    suspend fun getBooksNotesList(
        @Path("id") bookId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): BaseResp<ArrayList<BooksList>>

    /** ids: note ids joined by commas, e.g. "3,5". */
    @DELETE("api/books/{id}/notes")
    suspend fun deleteBooksNotes(@Path("id") bookId: Int, @Query("ids") ids: String): BaseResp<String>

    @FormUrlEncoded
    @POST("api/notes")
    suspend fun createBooksOrNotes(
        @Field("book_id") bid: Int,
        @Field("title") title: String?,
        @Field("date") date: String?,
        @Field("weather_icon") weatherIcon: String?,
        @Field("body") body: String?
    ): BaseResp<CreateBooksOrNotes>

    /**
     * The note id goes in the path and book_id in the body; as in createBooksOrNotes, any null
     * field is omitted.
     */
    @FormUrlEncoded
    @PUT("api/notes/{id}")
    suspend fun editBooksOrNotes(
        @Path("id") nid: Int,
        @Field("book_id") bid: Int,
        @Field("title") title: String?,
        @Field("date") date: String?,
        @Field("weather_icon") weatherIcon: String?,
        @Field("body") body: String?
    ): BaseResp<CreateBooksOrNotes>

    // ---- stickers (the user's sticker panel) ----
    @GET("api/stickers/categories")
    suspend fun getStickerCates(): BaseResp<ArrayList<StickerCategory>>

    @GET("api/stickers/categories/{id}/stickers")
    suspend fun getStickerList(@Path("id") id: Int): BaseResp<ArrayList<StickerList>>

    /** Takes a market sticker set into the user's panel; images joined by commas. */
    @FormUrlEncoded
    @POST("api/stickers/categories")
    suspend fun createSticker(
        @Field("name") name: String,
        @Field("parent_id") parentId: String,
        @Field("images") images: String,
        @Field("is_vip") isVip: Boolean
    ): BaseResp<StickerList>

    // ---- sticker market ----
    @GET("api/market/stickers/categories")
    suspend fun getMarketStickerTopCates(): BaseResp<ArrayList<MarketStickerCategory>>

    /**
     * Paged through query parameters: id 7, page 1 and size 20 give
     * .../categories/7/sets?page=1&page_size=20.
     */
    @GET("api/market/stickers/categories/{id}/sets")
    suspend fun getShopStickerCategList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): BaseResp<ArrayList<ShopStickerCategoryList>>

    /**
     * The path id here is a set id, not the category id used by the call above.
     */
    @GET("api/market/stickers/sets/{id}")
    suspend fun getMarketStickerList(@Path("id") id: Int): BaseResp<ArrayList<MarketStickerList>>

    // ---- market items taken (brushes, tapes: square_kind 3) ----
    @FormUrlEncoded
    @POST("api/market/kinds")
    suspend fun postMarketKind(
        @Field("id") id: String,
        @Field("count") count: String,
        @Field("square_kind") squareKind: String,
        @Field("kind") kind: String,
        @Field("is_reward") isReward: Int
    ): BaseResp<String>

    /**
     * square_kind is an Int query here but a String field in postMarketKind; both reach the server
     * as the same text.
     */
    @GET("api/market/kinds")
    suspend fun getUserMarketKindList(@Query("square_kind") square: Int): BaseResp<List<UserMarketKindList>>

    // ---- brushes and tapes (content files) ----
    @GET
    suspend fun getBrushCates(@Url url: String): BaseResp<ArrayList<BrushCategory>>

    /**
     * The brush and tape getters all take a full URL and decode a BaseResp list; the interceptor
     * still redirects the host to the server.
     */
    @GET
    suspend fun getBrushList(@Url url: String): BaseResp<ArrayList<BrushList>>

    @GET
    suspend fun getTapeCates(@Url url: String): BaseResp<ArrayList<TapeCategory>>

    @GET
    suspend fun getTapeList(@Url url: String): BaseResp<ArrayList<TapeList>>

    // ---- templates and backgrounds ----
    @GET("api/templates/categories")
    suspend fun getTemplateCates(): BaseResp<ArrayList<TemplateCategory>>

    /**
     * Decodes the same TemplateList model as the market template and background calls below.
     */
    @GET("api/templates/categories/{id}/templates")
    suspend fun getTemplateList(@Path("id") id: Int): BaseResp<ArrayList<TemplateList>>

    /**
     * A null image_url leaves the field out of the form; name and body are sent on every call.
     */
    @FormUrlEncoded
    @POST("api/templates")
    suspend fun saveTemplate(
        @Field("name") name: String,
        @Field("body") body: String,
        @Field("image_url") image: String?
    ): BaseResp<MyTemplateData>

    /**
     * Unlike saveTemplate, image_url is non-null here, so every edit sends it; the id is a String
     * placed in the path.
     */
    @FormUrlEncoded
    @PUT("api/templates/{id}")
    suspend fun editTemplate(
        @Path("id") id: String,
        @Field("name") name: String,
        @Field("body") body: String,
        @Field("image_url") image: String
    ): BaseResp<MyTemplateData>

    /**
     * Both ids build the path: cid "2" and id "9" give api/templates/categories/2/templates/9.
     */
    @DELETE("api/templates/categories/{cid}/templates/{id}")
    suspend fun deleteTemplate(@Path("cid") cid: String, @Path("id") id: String): BaseResp<MyTemplateData>

    /**
     * Pairs with getMarketTemplateList, whose path lists the templates under one of these
     * background categories.
     */
    @GET("api/market/backgrounds/categories")
    suspend fun getMarketBgCates(): BaseResp<ArrayList<MarketTemplateCategory>>

    @GET("api/market/backgrounds/categories/{id}/templates")
    suspend fun getMarketTemplateList(@Path("id") id: Int): BaseResp<ArrayList<TemplateList>>

    /** Takes a market background into the user's templates. */
    @FormUrlEncoded
    @POST("api/market/backgrounds")
    suspend fun createBg(@Field("id") id: Int): BaseResp<TemplateList>

    // ---- template market ----
    @GET("api/market/templates")
    suspend fun getMarketTemplates(): BaseResp<ArrayList<TemplateList>>

    /**
     * type and like are both form fields, and the Boolean goes out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/market/templates/{id}/like")
    suspend fun setLike(
        @Path("id") id: Int,
        @Field("type") type: Int,
        @Field("like") isLike: Boolean
    ): BaseResp<TemplateList>

    // ---- diary moods ----
    @GET
    suspend fun getMoodPreviewList(@Url url: String): MoodListData

    @GET("api/moods")
    suspend fun getMonthMoodsList(@Query("month") month: String): BaseResp<ArrayList<DiaryData>>

    /**
     * The Kotlin names differ from the wire names: title is sent as emotion and json as body.
     */
    @FormUrlEncoded
    @POST("api/moods")
    suspend fun onCreateMoods(
        @Field("emotion") title: String,
        @Field("date") date: String,
        @Field("body") json: String
    ): BaseResp<DiaryData>

    /**
     * Uses the same field mapping as onCreateMoods, with the mood id placed in the path.
     */
    @FormUrlEncoded
    @PUT("api/moods/{id}")
    suspend fun editMoods(
        @Path("id") id: Int,
        @Field("emotion") title: String,
        @Field("date") date: String,
        @Field("body") json: String
    ): BaseResp<DiaryData>

    @DELETE("api/moods/{id}")
    suspend fun deleteMoods(@Path("id") id: Int): BaseResp<DiaryData>

    // ---- AI sticker sets ----
    @GET("api/ai-stickers")
    suspend fun getAiStickers(): BaseResp<ArrayList<StickerCategory>>

    /**
     * Answers one AI set's stickers as StickerList, the model the user's sticker panel uses too.
     */
    @GET("api/ai-stickers/{id}")
    suspend fun getAiSticker(@Path("id") id: String): BaseResp<ArrayList<StickerList>>

    /** images: the cut-out image URLs joined by commas. */
    @FormUrlEncoded
    @POST("api/ai-stickers")
    suspend fun createAiSticker(@Field("name") name: String, @Field("images") images: String): BaseResp<StickerCategory>

    /**
     * A null name drops the field, so the PUT then goes with an empty form body.
     */
    @FormUrlEncoded
    @PUT("api/ai-stickers/{id}")
    suspend fun updateAiStickerName(@Path("id") id: String, @Field("name") name: String?): BaseResp<StickerCategory>

    @DELETE("api/ai-stickers/{id}")
    suspend fun deleteAiSticker(@Path("id") id: String): BaseResp<StickerCategory>

    /** Cuts the photo into its foreground pieces (bounds and cut-out image URLs). */
    @Multipart
    @POST("api/ai/cutout")
    suspend fun aiCutout(@Part file: MultipartBody.Part): BaseResp<AiCutoutData>

    // ---- uploads ----
    /** Stores the file under the folder `path` and answers its URL. */
    @Multipart
    @POST("api/upload")
    suspend fun upload(@Part("path") path: RequestBody, @Part file: MultipartBody.Part): BaseResp<String>
}
