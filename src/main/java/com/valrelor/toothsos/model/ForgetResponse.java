/*
 * Gson target for a reply carrying a msg string and a status string.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

public class ForgetResponse {
    @SerializedName("msg")
    public String msg;

    @SerializedName("status")
    public String status;
}
