/*
 * Registration request body sent to the register endpoint; it carries the same email, password,
 * device_token and device_type keys as LoginRequest plus the two name fields.
 */
package com.valrelor.toothsos.request;

import com.google.gson.annotations.SerializedName;

public class SignupRequest {
    @SerializedName("lname")
    public String lname;
    @SerializedName("fname")
    public String fname;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("device_token")
    public String device_token;
    @SerializedName("device_type")
    public String devicetype;




}
