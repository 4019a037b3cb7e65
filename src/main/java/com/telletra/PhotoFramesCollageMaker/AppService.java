/*
 * Retrofit declaration of two GET endpoints that fetch the photo-frame and sticker catalogs as
 * NetResponse of Data. Each passes the current language as the locale query parameter and resolves
 * against the base URL. A returned Call does nothing until it is executed or enqueued.
 */
package com.telletra.PhotoFramesCollageMaker;

import com.bazooka.networklibs.core.network.NetResponse;
import com.telletra.PhotoFramesCollageMaker.ui.model.Data;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface AppService {

    @GET("App/PhotoEditor/PhotoFrames/PhotoCollagePhotoEditor_BESTPHOTOEDITOR_PhotoFrames.php")
    Call<NetResponse<Data>> getListPhotoFrames(@Query("locale") String currentLanguage);

    @GET("App/PhotoEditor/Stickers/PhotoCollagePhotoEditor_BESTPHOTOEDITOR_Stickers.php")
    Call<NetResponse<Data>> getListSticker(@Query("locale") String currentLanguage);
}
