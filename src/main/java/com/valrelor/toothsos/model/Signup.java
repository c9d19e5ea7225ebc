/*
 * Gson target for a reply with status, msg and a data object whose user_data carries user_type,
 * id, fname, lname and email.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

public class Signup {
    @SerializedName("data")
    public Data data;

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    public static class Data {
        @SerializedName("user_data")
        public User_data user_data;
    }

    public static class User_data {
        /**
         * Declared int, so an absent key leaves 0, a quoted number such as "5" still parses to 5,
         * and a non-numeric value makes Gson throw.
         */
        @SerializedName("user_type")
        public int user_type;

        @SerializedName("id")
        public int id;

        @SerializedName("fname")
        public String fname;

        @SerializedName("lname")
        public String lname;

        @SerializedName("email")
        public String email;
    }
}
