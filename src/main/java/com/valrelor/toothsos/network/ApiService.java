/*
 * Retrofit interface declaring four POST endpoints, each sending a Gson-serialized request object
 * as the JSON body and returning a Call that the caller runs. The paths are relative, so they
 * resolve against the Retrofit base URL. forgotpassword is typed Call<Object>, so Gson parses its
 * reply into generic maps and lists rather than a model class.
 */
package com.valrelor.toothsos.network;

import com.valrelor.toothsos.model.ForgetResponse;
import com.valrelor.toothsos.model.Login;
import com.valrelor.toothsos.model.Signup;
import com.valrelor.toothsos.request.ForgetRequest;
import com.valrelor.toothsos.request.LoginRequest;
import com.valrelor.toothsos.request.Setnewpassword;
import com.valrelor.toothsos.request.SignupRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    @POST("login")
    Call<Login> Login(@Body LoginRequest body);

    @POST("register")
    Call<Signup> signup(@Body SignupRequest body);

    @POST("forgot_password")
    Call<Object> forgotpassword(@Body ForgetRequest body);

    @POST("change_password")
    Call<ForgetResponse> changepassword(@Body Setnewpassword body);

}
