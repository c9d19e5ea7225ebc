/*
 * Gson target for one language entry; the camel-case languageName field still reads the snake-case
 * language_name key.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Languages implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("language_name")
    public String languageName;
}
