/*
 * Shows a list of categories passed in through the launching intent's "model" extra, using
 * SubCategoryAdapter in a vertical RecyclerView. The title is the localized
 * "dental_trauma_instruction" string, and the back image returns to the previous screen. init must
 * run before setLanguageData and the list setup, since both use the views it binds.
 */
package com.valrelor.toothsos.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.adapter.RecyclerviewCategoryAdapter;
import com.valrelor.toothsos.adapter.SubCategoryAdapter;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class SubCategoryActivity extends BaseActivity {
    public final String TAG = getClass().getName();
    public TextView tvToolbarTitle;
    public ImageView imgback;
    public RecyclerView recyclerViewcategory;
    /**
     * LinearLayoutManager with its default vertical orientation, set in init.
     */
    private RecyclerView.LayoutManager recylerViewLayoutManager;
    /**
     * Not assigned in this class; the list uses a local SubCategoryAdapter instead.
     */
    public RecyclerviewCategoryAdapter recyclerviewCategoryAdapter;
    /**
     * Starts empty and is replaced by the extra whenever the intent carries extras.
     */
    public ArrayList<GetAllCategoryData.Categories_data> dataArrayList = new ArrayList<>();
    public ProgressBar progressBar;
    MediaDBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        db = new MediaDBHelper(this);
        init();
        setLanguageData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An unchecked cast: whatever serializable value the sender put under "model" is used
            // as this list, and it becomes null if that key is absent.
            dataArrayList = (ArrayList<GetAllCategoryData.Categories_data>) bundle.getSerializable("model");
            // Without extras neither visibility is changed, so the list and progress bar keep
            // their layout states.
            recyclerViewcategory.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(SubCategoryActivity.this,dataArrayList);
            recyclerViewcategory.setAdapter(subCategoryAdapter);
        }
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    public void setLanguageData(){
        // The shared static cache is filled from the database only if no screen has loaded it yet.
        if(Utils.languageInfo==null){
            Utils.languageInfo = db.getLanguageData();
        }
        tvToolbarTitle.setText(Utils.getString(SubCategoryActivity.this,"dental_trauma_instruction"));
    }

    /*
    Initialize component
     */
    private void init() {
        // The views must be bound here before setLanguageData and the bundle branch use them.
        progressBar = findViewById(R.id.progressbar1);
        recyclerViewcategory = findViewById(R.id.reycler_subcategory);
        recylerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewcategory.setLayoutManager(recylerViewLayoutManager);
        imgback = (ImageView) findViewById(R.id.img_backpage);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_title_toolbar);
    }
}
