/*
 * Body for the forgot_password call, sent as a single email key.
 */
package com.valrelor.toothsos.request;

import com.google.gson.annotations.SerializedName;

public class ForgetRequest {

    @SerializedName("email")
    public String email;

}
