/*
 * Body for change_password, sent as id, current_password and new_password; an unset int id is sent
 * as 0.
 */
package com.valrelor.toothsos.request;

import com.google.gson.annotations.SerializedName;

public class Setnewpassword {

    @SerializedName("id")
    public int id;
    @SerializedName("current_password")
    public String cpassword;
    @SerializedName("new_password")
    public String npassword;

}
