/*
 * Maps a nested JSON reply into a tree with Gson. The top level has a status and a data object,
 * data lists languages, each language's data lists users, and each user holds category nodes and
 * content items. Category nodes hold their own category and content lists, so the tree can be any
 * depth. Every class implements Serializable, so the whole tree can pass through Java
 * serialization. Any key absent from the JSON leaves its field null, so each list must be
 * null-checked before it is walked.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllCategoryData implements Serializable {
    @SerializedName("data")
    public Data data;

    @SerializedName("status")
    public String status;

    /**
     * Wrapper between the top-level status and the per-language list; without it Gson could not
     * reach the languagesData key.
     */
    public static class Data implements Serializable {
        @SerializedName("languagesData")
        public List<LanguagesData> languagesData;
    }

    public static class LanguagesData implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        /**
         * Held as a String: Gson's String adapter also turns a JSON number or boolean into text,
         * so checks on this flag must compare strings.
         */
        @SerializedName("is_default")
        public String is_default;

        @SerializedName("status")
        public String status;

        @SerializedName("add_time")
        public String add_time;

        /**
         * The same "data" key as the top level, but Gson chooses the target type from this field,
         * so here it becomes a UserData, not a Data.
         */
        @SerializedName("data")
        public UserData data;

    }

    public static class UserData implements Serializable {

        @SerializedName("user")
        public List<User> user;

    }

    /**
     * Carries the same fields as Categories_data but is a separate class, so a new key must be
     * added to both to be read at both levels.
     */
    public static class User implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("language_id")
        public String language_id;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;

        @SerializedName("parent_id")
        public String parent_id;

        @SerializedName("status")
        public String status;

        @SerializedName("add_time")
        public String add_time;

        @SerializedName("content_type")
        public String content_type;


        @SerializedName("categories_data")
        public List<Categories_data> categories_data;

        @SerializedName("contents_data")
        public List<Contents_data> contents_data;

    }

    public static class Categories_data implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("language_id")
        public String language_id;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;

        @SerializedName("parent_id")
        public String parent_id;

        @SerializedName("status")
        public String status;

        @SerializedName("add_time")
        public String add_time;

        @SerializedName("content_type")
        public String content_type;


        /**
         * Self-referencing list: Gson fills it recursively, and a leaf node ends with null or an
         * empty list depending on what the reply sends.
         */
        @SerializedName("categories_data")
        public List<Categories_data> categories_data;

        @SerializedName("contents_data")
        public List<Contents_data> contents_data;
    }

    public static class Contents_data implements Serializable {
        @SerializedName("id")
        public String id;

        /**
         * Kept as text, so matching it against a category id is a string comparison, not a numeric
         * one.
         */
        @SerializedName("category_id")
        public String category_id;

        @SerializedName("language_id")
        public String language_id;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("image")
        public String image;

        @SerializedName("status")
        public String status;

        @SerializedName("add_time")
        public String add_time;

        @SerializedName("content_type")
        public String content_type;


    }
}
