/*
 * Shows one content item passed in by the starting activity: its title, body text and image fill
 * the screen, while the fixed labels come from the app's language data. onCreate inflates the
 * layout, binds views and the database helper in init, and sets the labels. It then reads the
 * "content" extra and loads that item's image with Glide. The language data is cached in the
 * shared static Utils.languageInfo, so the database is read only by a screen that finds it null.
 */
package com.valrelor.toothsos.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Utils;

public class CategoryContentDescriptionActivity extends BaseActivity {

    public TextView txtdes,txttitle;

    public ImageView imgView;
    public ImageView imgback;
    /**
     * Content item read from the "content" extra; stays null when the intent carries no extras.
     */
    public GetAllCategoryData.Contents_data dataArrayList;

    private TextView tvToolbarTitle;
    private TextView tvTextTitle;
    private TextView tvTextImage;
    private TextView tvTextDescription;

    MediaDBHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_content_description);

        // init must run first, because it creates db and binds the label views that
        // setLanguageData writes to.
        init();
        setLanguageData();

        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
           // Deserializes the item the caller put under "content"; the cast expects a
           // Contents_data instance.
           dataArrayList  = (GetAllCategoryData.Contents_data) extras.getSerializable("content");
           txttitle.setText(dataArrayList.title);
           txtdes.setText(dataArrayList.content);
            // Glide loads the image asynchronously into imgView, with the request tied to this
            // activity's lifecycle.
            Glide.with(this).load(dataArrayList.image)
                    .into(imgView);
        }

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void init() {
        db=new MediaDBHelper(this);
        txttitle = (TextView) findViewById(R.id.txt_contenttitle);
        txtdes = (TextView) findViewById(R.id.txt_contentdescription);
        imgView = (ImageView)findViewById(R.id.img_contentimg);
        imgback = (ImageView)findViewById(R.id.img_backpage);

        tvToolbarTitle = (TextView) findViewById(R.id.tv_title_toolbar);
        tvTextTitle = (TextView) findViewById(R.id.tv_text_title);
        tvTextImage = (TextView) findViewById(R.id.tv_text_image);
        tvTextDescription = (TextView) findViewById(R.id.tv_text_description);

    }

    public void setLanguageData() {
        // Loads the language table only when no screen has loaded it yet; later screens reuse the
        // cached copy.
        if (Utils.languageInfo == null) Utils.languageInfo = db.getLanguageData();

        tvToolbarTitle.setText(Utils.getString(CategoryContentDescriptionActivity.this,"description_text"));
        tvTextTitle.setText(Utils.getString(CategoryContentDescriptionActivity.this,"title"));
        tvTextImage.setText(Utils.getString(CategoryContentDescriptionActivity.this,"image"));
        tvTextDescription.setText(Utils.getString(CategoryContentDescriptionActivity.this,"description"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication)getApplication()).trackFirebaseScreenView(this, "Category_Content_Description");
        Log.e("onResume", "Category_Content_Description");
    }
}
