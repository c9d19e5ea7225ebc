/*
 * Gson target for one language's bundle of strings: one public String per JSON key, plus ids, an
 * image and a list of Languages entries. Each field names its exact key through SerializedName, so
 * a Java field can be renamed freely, but changing a key string stops that text from being read. A
 * key missing from a reply leaves its field null, so each read needs a fallback. The class is
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape,
 * and adding or removing a field makes earlier serialized instances unreadable.
 */
package com.valrelor.toothsos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageItem implements Serializable {
    /**
     * Two separate identifiers, id and language_id, are both kept as strings; Gson fills each from
     * its own key and never derives one from the other.
     */
    @SerializedName("id")
    public String id;


    @SerializedName("language_id")
    public String language_id;

    @SerializedName("language_name")
    public String language_name;

    @SerializedName("action_settings")
    public String action_settings;

    @SerializedName("app_name")
    public String app_name;

    @SerializedName("app_name_iadt")
    public String app_name_iadt;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("forgot_password")
    public String forgot_password;

    /**
     * Like every field here, this holds whatever string the reply sends for this key and takes no
     * part in checking a value.
     */
    @SerializedName("password")
    public String password;
    @SerializedName("current_password")
    public String current_password;


    @SerializedName("dental_trauma")
    public String dental_trauma;

    @SerializedName("email")
    public String email;

    @SerializedName("next")
    public String next;

    /**
     * The keys detntal_truma, dental_truma, dantal and dentaltrauma are distinct; Gson matches
     * keys exactly, so each field fills only when the reply uses that spelling.
     */
    @SerializedName("detntal_truma")
    public String detntal_truma;

    @SerializedName("dental_truma")
    public String dental_truma;

    @SerializedName("dantal")
    public String dantal;

    @SerializedName("description")
    public String description;

    @SerializedName("dentaltrauma")
    public String dentaltrauma;

    @SerializedName("dentist")
    public String dentist;

    @SerializedName("menu_slideshow")
    public String menu_slideshow;

    @SerializedName("menu_gallery")
    public String menu_gallery;

    @SerializedName("menu_share")
    public String menu_share;

    /**
     * The menu_ keys map one to one onto fields; Gson drops any reply key with no matching field,
     * because the class has no catch-all map.
     */
    @SerializedName("menu_tools")
    public String menu_tools;
    @SerializedName("menu_import")
    public String menu_import;
    @SerializedName("menu_send")
    public String menu_send;
    @SerializedName("menu_communicate")
    public String menu_communicate;

    @SerializedName("doctor")
    public String doctor;



    @SerializedName("disclaimer")
    public String disclaimer;

    /**
     * Paired with dtg_pro below; the plain and _pro keys are read independently, and one can be
     * null while the other is set.
     */
    @SerializedName("dtg")
    public String dtg;

    /**
     * iadt_web, iadt_website and dental_trauma_web are three separate keys, each filled only from
     * its own entry in the reply.
     */
    @SerializedName("iadt_web")
    public String iadt_web;

    @SerializedName("skip")
    public String skip;

    @SerializedName("ok")
    public String ok;

    @SerializedName("iadt_website")
    public String iadt_website;

    @SerializedName("sender_name")
    public String sender_name;

    @SerializedName("error_sender")
    public String error_sender;
    @SerializedName("error_email")
    public String error_email;
    /**
     * The drawer open and close strings are two keys read separately, so a reply can fill one and
     * leave the other null.
     */
    @SerializedName("navigation_drawer_open")
    public String navigation_drawer_open;
    @SerializedName("navigation_drawer_close")
    public String navigation_drawer_close;

    @SerializedName("find_an_iadt_dentist")
    public String find_an_iadt_dentist;

    @SerializedName("txt_select_language")
    public String txt_select_language;

    @SerializedName("for_patients")
    public String for_patients;

    @SerializedName("for_professionals")
    public String for_professionals;

    @SerializedName("login")
    public String login;

    @SerializedName("logout")
    public String logout;

    @SerializedName("txt_about_app")
    public String txt_about_app;

    @SerializedName("about_app")
    public String about_app;

    @SerializedName("txt_change_language")
    public String txt_change_language;

    @SerializedName("are_you_a_professional")
    public String are_you_a_professional;

    @SerializedName("what_does_the_injury_look_like")
    public String what_does_the_injury_look_like;

    @SerializedName("are_u_patient")
    public String are_u_patient;

    @SerializedName("sign_in")
    public String sign_in;

    @SerializedName("sign_up")
    public String sign_up;

    @SerializedName("txt_home")
    public String txt_home;

    @SerializedName("title_activity_dashboard_new")
    public String title_activity_dashboard_new;

    @SerializedName("no_data_available")
    public String no_data_available;

    /**
     * These three language keys are fixed fields; a fourth language's key sent in the reply is
     * ignored unless a matching field is added.
     */
    @SerializedName("english")
    public String english;

    @SerializedName("german")
    public String german;
    @SerializedName("spanish")
    public String spanish;

    @SerializedName("txt_select_type")
    public String txt_select_type;

    /**
     * patient and patients are different keys, so each must be present in the reply for its own
     * field to be set.
     */
    @SerializedName("patient")
    public String patient;

    @SerializedName("patients")
    public String patients;

    @SerializedName("professional")
    public String professional;

    @SerializedName("i_am_a")
    public String i_am_a;

    /**
     * str_cancel here and txt_cancel further down are independent keys; neither field falls back
     * to the other when one is null.
     */
    @SerializedName("str_cancel")
    public String str_cancel;

    @SerializedName("str_iadt")
    public String str_iadt;

    @SerializedName("str_abt_dental_trauma")
    public String str_abt_dental_trauma;

    @SerializedName("about_dental_trauma")
    public String about_dental_trauma;

    @SerializedName("titleprevent")
    public String titleprevent;
    @SerializedName("str_professional")
    public String str_professional;

    @SerializedName("version")
    public String version;

    @SerializedName("facebook_page")
    public String facebook_page;

    @SerializedName("license")
    public String license;

    /**
     * Read separately from forgot_password, so each holds only its own key's text.
     */
    @SerializedName("forgot_password_text")
    public String forgot_password_text;

    @SerializedName("no_internet")
    public String no_internet;

    @SerializedName("enter_first_name")
    public String enter_first_name;


    /**
     * Gson builds an ArrayList for this declared type and maps each element by the Languages key
     * rules, including language_name into languageName.
     */
    @SerializedName("languages")
    public ArrayList<Languages> languages;


    @SerializedName("image")
    public String image;



    @SerializedName("facebook_page_pro")
    public String facebook_page_pro;


    @SerializedName("continuing_education")
    public String continuing_education;
    @SerializedName("published_guidelines")
    public String published_guidelines;
    @SerializedName("dental_trauma_instruction")
    public String dental_trauma_instruction;

    @SerializedName("the_app_is")
    public String the_app_is;
    @SerializedName("international_association_of_dental_traumatology")
    public String international_association_of_dental_traumatology;
    @SerializedName("about")
    public String about;
    @SerializedName("www_dentaltruma_se")
    public String www_dentaltruma_se;
    /**
     * refer_a_friend, refer_friend, refer and refer_a_friend_setting are four different keys, each
     * mapped to its own field.
     */
    @SerializedName("refer_a_friend")
    public String refer_a_friend;
    @SerializedName("text")
    public String text;
    @SerializedName("txt_setting")
    public String txt_setting;
    @SerializedName("txt_cancel")
    public String txt_cancel;
    @SerializedName("refer_a_friend_setting")
    public String refer_a_friend_setting;
    @SerializedName("please_enter_up_to_5_emails_seperated_by_commas")
    public String please_enter_up_to_5_emails_seperated_by_commas;
    /**
     * wrong_format_of_email and wrong_format_email are two keys that differ by one word; Gson
     * fills them independently.
     */
    @SerializedName("wrong_format_of_email")
    public String wrong_format_of_email;
    @SerializedName("wrong_format_email")
    public String wrong_format_email;
    @SerializedName("minimum_password_length")
    public String minimum_password_length;

    @SerializedName("toothsos_app")
    public String toothsos_app;
    @SerializedName("title")
    public String title;
    @SerializedName("description_text")
    public String description_text;
    @SerializedName("iadt_sender_name")
    public String iadt_sender_name;
    @SerializedName("all_rights_reserved")
    public String all_rights_reserved;
    @SerializedName("refer_friend")
    public String refer_friend;

    /**
     * One of several _pro keys, each paired with a plain key (dtg, published_guidelines,
     * fellowship_in_dental_traumatology, continuing_education); both of a pair may be sent.
     */
    @SerializedName("dtg_pro")
    public String dtg_pro;

    @SerializedName("published_guidelines_pro")
    public String published_guidelines_pro;
    @SerializedName("fellowship_in_dental_traumatology")
    public String fellowship_in_dental_traumatology;

    @SerializedName("fellowship_in_dental_traumatology_pro")
    public String fellowship_in_dental_traumatology_pro;
    @SerializedName("continuing_education_pro")
    public String continuing_education_pro;


    @SerializedName("copyright")
    public String copyright;
    @SerializedName("refer")
    public String refer;

    /**
     * A different key from title_activity_dashboard_new, so the two fields are set only from their
     * own keys.
     */
    @SerializedName("title_activity_dash_board")
    public String title_activity_dash_board;
    @SerializedName("more")
    public String more;
    /**
     * new_password, set_new_password and current_password are separate keys read independently.
     */
    @SerializedName("new_password")
    public String new_password;
    @SerializedName("refer_friend_content")
    public String refer_friend_content;
    @SerializedName("settings")
    public String settings;
    @SerializedName("about_iadt")
    public String about_iadt;
    @SerializedName("set_new_password")
    public String set_new_password;
    @SerializedName("dental_trauma_web")
    public String dental_trauma_web;
}
