/*
 * Gson wrapper whose data key holds the list of LanguageItem bundles.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LanguageInfo implements Serializable {
    @SerializedName("data")
    public List<LanguageItem> data;
}
