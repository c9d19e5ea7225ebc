package com.valrelor.toothsos.ui;

import static com.valrelor.toothsos.ui.Screens.roots;
import static com.valrelor.toothsos.ui.Screens.row;
import static com.valrelor.toothsos.ui.Screens.start;
import static com.valrelor.toothsos.ui.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The category screens, offline on the seeded data. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    @Before
    public void seed() {
        Screens.seedOffline();
    }

    @Test
    public void categoryWithOneChildTitlesSubcategoriesWithIt() {
        GetAllCategoryData.Categories_data broken = roots(0).get(0).categories_data.get(1);
        broken.categories_data = new ArrayList<>(Collections.singletonList(broken.categories_data.get(1)));

        InjurySubcategoryActivity screen = start(InjurySubcategoryActivity.class, new Intent().putExtra("data", broken));

        assertEquals("Broken root", text(screen, R.id.tv_title));
        assertEquals("Broken root", text(row(screen.findViewById(R.id.recyclerview), 0), R.id.tv_content));
    }

    @Test
    public void contentScreenShowsLabelsInSelectedLanguage() {
        Utils.saveLanguage(RuntimeEnvironment.getApplication(), Constant.SELECTED_LANGUAGE, "3");
        GetAllCategoryData.Contents_data content = roots(1).get(0).categories_data.get(0).contents_data.get(0);

        CategoryContentDescriptionActivity screen = start(CategoryContentDescriptionActivity.class, new Intent().putExtra("content", content));

        assertEquals("Descripción", text(screen, R.id.tv_title_toolbar));
        assertEquals("Título", text(screen, R.id.tv_text_title));
        assertEquals("Imagen", text(screen, R.id.tv_text_image));
        assertEquals("Vuelva a colocar el diente", text(screen, R.id.txt_contenttitle));
    }
}
