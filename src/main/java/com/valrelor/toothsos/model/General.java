/*
 * Gson target for a msg-and-status reply; Serializable, so instances can also go through Java
 * serialization.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class General implements Serializable {
    @SerializedName("msg")
    public String msg;

    @SerializedName("status")
    public String status;
}
