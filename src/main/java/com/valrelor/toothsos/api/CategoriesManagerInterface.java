/*
 * Declares three Retrofit endpoints relative to the base URL: fetching all category data, fetching
 * app language data, and a form-encoded POST that sends send_from and send_to fields for a
 * referral.
 */
package com.valrelor.toothsos.api;

import com.valrelor.toothsos.model.General;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.model.LanguageInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CategoriesManagerInterface {

    @GET("get_all_data")
    Call<GetAllCategoryData> getAllCategories();

    @FormUrlEncoded
    @POST("refer_friend")
    Call<General> referFriend(@Field("send_from")String sendFrom,
                              @Field("send_to")String sendTo);

    @GET("get_app_data")
    Call<LanguageInfo> getLanguageData();

}
