/*
 * Drives the category screens against the seeded offline tree from Screens. Each test starts an
 * activity with the extras the app passes, reads rows from its RecyclerView through the Screens
 * helpers, and clicks cards. It then checks the next started intent by class name and extras. seed
 * takes handles into that tree: the first two roots, and the first two children of the first root.
 * Several tests change those objects in place before starting a screen, to create states such as
 * missing contents or a single child.
 */
package com.valrelor.toothsos.ui;

import static com.valrelor.toothsos.ui.Screens.drawable;
import static com.valrelor.toothsos.ui.Screens.next;
import static com.valrelor.toothsos.ui.Screens.nextName;
import static com.valrelor.toothsos.ui.Screens.roots;
import static com.valrelor.toothsos.ui.Screens.row;
import static com.valrelor.toothsos.ui.Screens.start;
import static com.valrelor.toothsos.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.adapter.InjuryCategoryAdapter;
import com.valrelor.toothsos.adapter.InjurySubCategoryAdapter;
import com.valrelor.toothsos.adapter.RecyclerviewCategoryAdapter;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 4 to 9 and 25: the category screens, offline on the seeded data. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * As the assertions show, injuries and prevention are roots 0 and 1, and knockedOut and broken
     * are the first two injury categories.
     */
    private GetAllCategoryData.Categories_data injuries, prevention, knockedOut, broken;

    @Before
    public void seed() {
        Screens.seedOffline();
        injuries = roots(0).get(0);
        prevention = roots(0).get(1);
        knockedOut = injuries.categories_data.get(0);
        broken = injuries.categories_data.get(1);
    }

    @Test
    public void injuriesShowAlternatingCardsAndOpenDetailOrSubcategories() {
        // Status "1" selects the injury layout with alternating cards. The prevention test uses
        // status "2", which gives plain rows in rec_prevent instead.
        InjuryCategoryListActivity list = start(InjuryCategoryListActivity.class, new Intent().putExtra("status", "1").putExtra("data", injuries));
        RecyclerView cards = list.findViewById(R.id.reycler_category);
        View even = row(cards, 0);
        View odd = row(cards, 1);
        // An even position shows only card_even and an odd one only card_odd, so each row is read
        // from the half visible at its position.
        assertEquals(View.GONE, even.findViewById(R.id.card_odd).getVisibility());
        assertEquals("Knocked-out tooth", text(even, R.id.tv_even));
        assertEquals(R.drawable.ic_avulsion, drawable(even, R.id.iv_even));
        assertEquals(View.GONE, odd.findViewById(R.id.card_even).getVisibility());
        assertEquals("Broken tooth", text(odd, R.id.tv_odd));
        assertEquals(R.drawable.ic_fracture, drawable(odd, R.id.iv_odd));

        // Knocked-out tooth opens the detail screen with itself as "data". Broken tooth, which the
        // seed gives children, opens the subcategory screen instead.
        even.findViewById(R.id.card_even).performClick();
        Intent detail = next(list);
        assertEquals(CategryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Knocked-out tooth", ((GetAllCategoryData.Categories_data) detail.getSerializableExtra("data")).name);
        odd.findViewById(R.id.card_odd).performClick();
        assertEquals(InjurySubcategoryActivity.class.getName(), nextName(list));
    }

    @Test
    public void offlineRowWithoutABundledImageDropsTheRecycledOne() {
        // Four rows are built, and the last two carry only a remote image URL with no bundled
        // drawable. Binding them into a holder that showed a bundled picture must leave the image
        // empty rather than keep the recycled one.
        InjuryCategoryListActivity list = start(InjuryCategoryListActivity.class, new Intent().putExtra("status", "1").putExtra("data", injuries));
        RecyclerView parent = list.findViewById(R.id.reycler_category);
        GetAllCategoryData.Categories_data other = new GetAllCategoryData.Categories_data();
        other.name = "Other";
        other.image = "https://images.example/other.png";
        ArrayList<GetAllCategoryData.Categories_data> items = new ArrayList<>(Arrays.asList(knockedOut, broken, other, other));
        // The positions keep parity: 0 then 2 reuse the even half, and 1 then 3 the odd half. So
        // the same ImageView is rebound each time, in both injury adapters and in the subcategory
        // adapter.
        assertNull(recycled(new InjuryCategoryAdapter(list, items, list), parent, 0, 2, R.id.iv_even));
        assertNull(recycled(new InjuryCategoryAdapter(list, items, list), parent, 1, 3, R.id.iv_odd));
        assertNull(recycled(new InjurySubCategoryAdapter(list, items), parent, 0, 2, R.id.iv_injury));
    }

    /** Binds one holder at a position with a bundled image, then at another, as a scrolled list does. */
    @SuppressWarnings("unchecked")
    private static Drawable recycled(RecyclerView.Adapter adapter, RecyclerView parent, int first, int then, int image) {
        // The adapter is used raw, with view type 0, so one helper serves all three adapter
        // classes. That is why the unchecked warning is suppressed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, first);
        // The first bind must set a drawable, or a null after the second bind would prove nothing.
        assertNotNull(((ImageView) holder.itemView.findViewById(image)).getDrawable());
        adapter.onBindViewHolder(holder, then);
        return ((ImageView) holder.itemView.findViewById(image)).getDrawable();
    }

    @Test
    public void preventionRowsOpenTopicOrDetail() {
        InjuryCategoryListActivity list = start(InjuryCategoryListActivity.class, new Intent().putExtra("status", "2").putExtra("data", prevention));
        RecyclerView rows = list.findViewById(R.id.rec_prevent);
        View guards = row(rows, 0);
        assertEquals("Mouthguards", text(guards, R.id.tv_category));

        // Row 0 opens the topic screen with the row's name as header and its index as the string
        // "0". Row 1 goes straight to detail.
        guards.findViewById(R.id.rel).performClick();
        Intent topic = next(list);
        assertEquals(PreventActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("Mouthguards", topic.getStringExtra("header"));
        assertEquals("0", topic.getStringExtra("position"));
        row(rows, 1).findViewById(R.id.rel).performClick();
        assertEquals(CategryDetailActivity.class.getName(), nextName(list));
    }

    @Test
    public void preventionTopicCardsOpenSubcategoriesOrDetail() {
        // Position "1" picks the second topic of the prevention root, whose title is checked
        // below.
        PreventActivity topic = start(PreventActivity.class, new Intent().putExtra("header", "Prevention")
                .putExtra("data", prevention).putExtra("position", "1"));
        assertEquals("Prevention", text(topic, R.id.toolbar_header_prevent));
        assertEquals("Protect your teeth during sport", text(topic, R.id.title_prevent));
        RecyclerView cards = topic.findViewById(R.id.reycler_category_prevent);

        // In the topic screen, card 0 opens subcategories and card 1 opens detail. Detail gets
        // status "1" and the card's own position "1".
        row(cards, 0).findViewById(R.id.card_even).performClick();
        assertEquals(InjurySubcategoryActivity.class.getName(), nextName(topic));
        row(cards, 1).findViewById(R.id.card_odd).performClick();
        Intent detail = next(topic);
        assertEquals(CategryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("status"));
        assertEquals("1", detail.getStringExtra("position"));
    }

    /**
     * Every detail test uses status "2" and position "2", so only the category passed as data
     * changes between them.
     */
    private CategryDetailActivity detail(GetAllCategoryData.Categories_data data) {
        return start(CategryDetailActivity.class, new Intent().putExtra("data", data).putExtra("status", "2").putExtra("position", "2"));
    }

    @Test
    public void detailShowsFirstContentAndMoreOnlyForTwo() {
        CategryDetailActivity detail = detail(knockedOut);
        assertEquals("Put the tooth back", text(detail, R.id.tv_title));
        // Title, image and web content come from the first entry of contents_data. The WebView is
        // filled with loadDataWithBaseURL, so that call's recorded data holds the HTML.
        assertEquals(R.drawable.ic_avulsion_first_aid, drawable(detail, R.id.iv_category));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("Hold the tooth by the crown"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_more).getVisibility());
        detail.findViewById(R.id.btn_more).performClick();
        assertEquals(CategoryMoreDetailsActivity.class.getName(), nextName(detail));

        // The first child of Broken tooth has contents but no second entry, so neither More nor
        // the no-data text shows.
        detail = detail(broken.categories_data.get(0));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_more).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void detailWithoutContentsSaysNoData() {
        GetAllCategoryData.Categories_data empty = broken.categories_data.get(0);
        // An empty list replaces the seeded contents. The title still shows, but the scroll view
        // holding content is hidden and the no-data text appears.
        empty.contents_data = new ArrayList<>();
        CategryDetailActivity detail = detail(empty);
        assertEquals("Chipped crown", text(detail, R.id.tv_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void moreShowsSecondContent() {
        CategoryMoreDetailsActivity more = start(CategoryMoreDetailsActivity.class, new Intent().putExtra("data", knockedOut));
        // The More screen shows the second content. Its body goes into a plain TextView, so the
        // text's start is compared.
        assertEquals("If the tooth cannot go back", text(more, R.id.tv_title));
        assertTrue(text(more, R.id.tv_content).startsWith("Keep the tooth in milk"));
    }

    @Test
    public void categoryWithOneChildTitlesSubcategoriesWithIt() {
        // Cutting Broken tooth down to one child (its seeded second) makes the subcategory screen
        // use that child's name, "Broken root", as the title.
        broken.categories_data = new ArrayList<>(Collections.singletonList(broken.categories_data.get(1)));

        InjurySubcategoryActivity screen = start(InjurySubcategoryActivity.class, new Intent().putExtra("data", broken));

        assertEquals("Broken root", text(screen, R.id.tv_title));
        View child = row(screen.findViewById(R.id.recyclerview), 0);
        assertEquals("Broken root", text(child, R.id.tv_content));
        assertEquals(R.drawable.ic_root_fracture, drawable(child, R.id.iv_injury));
    }

    @Test
    public void contentScreenShowsLabelsInSelectedLanguage() {
        // The language is saved before the screen starts, because the labels are looked up while
        // it builds. roots(1) supplies the content whose Spanish title is checked below.
        Utils.saveLanguage(RuntimeEnvironment.getApplication(), Constant.SELECTED_LANGUAGE, "3");
        GetAllCategoryData.Contents_data content = roots(1).get(0).categories_data.get(0).contents_data.get(0);

        CategoryContentDescriptionActivity screen = start(CategoryContentDescriptionActivity.class, new Intent().putExtra("content", content));

        assertEquals("Descripción", text(screen, R.id.tv_title_toolbar));
        assertEquals("Título", text(screen, R.id.tv_text_title));
        assertEquals("Imagen", text(screen, R.id.tv_text_image));
        assertEquals("Vuelva a colocar el diente", text(screen, R.id.txt_contenttitle));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void browserWalksCategoriesToContent() {
        // At the top level, row 0 is the Tooth injuries root. Clicking it sends that root's two
        // children as the next "model" list.
        SubCategoryActivity browser = start(SubCategoryActivity.class, new Intent().putExtra("model", new ArrayList<>(roots(0))));
        View first = row(browser.findViewById(R.id.reycler_subcategory), 0);
        assertEquals("Tooth injuries", text(first, R.id.txt_title));
        first.findViewById(R.id.rl_category).performClick();
        Intent children = next(browser);
        assertEquals(2, ((List<GetAllCategoryData.Categories_data>) children.getSerializableExtra("model")).size());

        // The captured intent is reused to start the next level, as the app's own navigation
        // would.
        SubCategoryActivity level2 = start(SubCategoryActivity.class, children);
        // Knocked-out tooth carries contents, so its row opens the description list rather than
        // another browser level.
        row(level2.findViewById(R.id.reycler_subcategory), 0).findViewById(R.id.rl_category).performClick();
        Intent contents = next(level2);
        assertEquals(SubCategoryDescriptionActivity.class.getName(), contents.getComponent().getClassName());

        SubCategoryDescriptionActivity list = start(SubCategoryDescriptionActivity.class, contents);
        // Row 1 is the second content entry, and its click sends that Contents_data as "content".
        View content = row(list.findViewById(R.id.reycler_subcategorydes), 1);
        assertEquals("If the tooth cannot go back", text(content, R.id.txt_title));
        content.findViewById(R.id.rl_categorydescreiption).performClick();
        Intent shown = next(list);
        assertEquals("If the tooth cannot go back", ((GetAllCategoryData.Contents_data) shown.getSerializableExtra("content")).title);
    }

    @Test
    public void browserLeafWithoutContentSaysSo() {
        // With contents set to null, Knocked-out tooth has nothing to open. Its row hides the
        // arrow, and a click only shows a toast.
        knockedOut.contents_data = null;
        SubCategoryActivity browser = start(SubCategoryActivity.class, new Intent().putExtra("model", new ArrayList<>(injuries.categories_data)));
        View leaf = row(browser.findViewById(R.id.reycler_subcategory), 0);
        assertEquals(View.GONE, leaf.findViewById(R.id.img_go).getVisibility());
        leaf.findViewById(R.id.rl_category).performClick();
        assertEquals("No Content Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topLevelRowsOpenTheBrowser() {
        SubCategoryActivity browser = start(SubCategoryActivity.class, new Intent().putExtra("model", new ArrayList<>(roots(0))));
        RecyclerView rows = browser.findViewById(R.id.reycler_subcategory);
        // RecyclerviewCategoryAdapter over Screens.users(0) is swapped into a running browser to
        // test the top-level rows. The first row, "Dental trauma", opens a browser with two
        // children.
        rows.setAdapter(new RecyclerviewCategoryAdapter(browser, new ArrayList<>(Screens.users(0))));
        View user = row(rows, 0);
        assertEquals("Dental trauma", text(user, R.id.txt_title));
        user.findViewById(R.id.rl_category).performClick();
        Intent opened = next(browser);
        assertEquals(SubCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, ((List<?>) opened.getSerializableExtra("model")).size());
    }
}
