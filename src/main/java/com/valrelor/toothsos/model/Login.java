/*
 * Gson target for a reply nesting status, then data, then user_data with id, fname, lname and
 * email strings; missing levels stay null.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("data")
    public Data data;

    @SerializedName("status")
    public String status;

    public static class Data {
        @SerializedName("user_data")
        public User_data user_data;
    }

    /**
     * Here id is a String, whereas Signup declares it an int; this class is not Serializable and
     * has no msg.
     */
    public static class User_data {
        @SerializedName("id")
        public String id;

        @SerializedName("fname")
        public String fname;

        @SerializedName("lname")
        public String lname;

        @SerializedName("email")
        public String email;
    }
}
