/*
 * Declares a callback that receives one category node from the GetAllCategoryData tree.
 */
package com.valrelor.toothsos.listeners;

import com.valrelor.toothsos.model.GetAllCategoryData;

public interface OnInjuryCategoryClickListener {
    void onInjurycategoryClicked(GetAllCategoryData.Categories_data categories);
}
