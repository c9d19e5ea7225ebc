/*
 * Holds a single mutable title string; Gson would match it by the field name itself.
 */
package com.valrelor.toothsos.model;

public class Category {
    public String title;
}
