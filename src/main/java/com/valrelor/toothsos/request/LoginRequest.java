/*
 * Login request body; Gson writes devicetype under the JSON key device_type, the same key that
 * SignupRequest uses.
 */
package com.valrelor.toothsos.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("device_token")
    public String device_token;
    @SerializedName("device_type")
    public String devicetype;




}
