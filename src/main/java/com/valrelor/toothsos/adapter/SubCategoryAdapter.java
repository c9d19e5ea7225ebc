/*
 * Shows one level of subcategories, with a title, an image and an arrow shown only for entries
 * that have nested categories_data. A tap routes by what the entry holds. Nested categories come
 * first: they open SubCategoryActivity with that list as "model". Failing that, contents_data
 * opens SubCategoryDescriptionActivity with it as "submodel". With neither, a "No Content Found"
 * toast appears. At each check a null list and an empty list are treated the same.
 */
package com.valrelor.toothsos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.ui.SubCategoryActivity;
import com.valrelor.toothsos.ui.SubCategoryDescriptionActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    private ArrayList<GetAllCategoryData.Categories_data> mArrayList;
    public ArrayList<GetAllCategoryData.Categories_data> itemList;
    public ViewHolder viewHolder;
    public Context context;

    public SubCategoryAdapter(Context mContext, ArrayList<GetAllCategoryData.Categories_data> mArrayList) {//for get data from list
        this.mArrayList = mArrayList;
        // Same list object as mArrayList, so every bind and count reads the caller's list
        // directly.
        this.itemList = this.mArrayList;
        this.context = mContext;
    }

    public View view;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {//for bind layout
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_suncategory, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both branches set visibility and clickability because RecyclerView reuses holders, and a
        // recycled row would otherwise keep the arrow state of the entry it showed before.
        if (itemList.get(position).categories_data != null && itemList.get(position).categories_data.size() != 0) {
            holder.imggo.setVisibility(View.VISIBLE);
            holder.rl_category.setClickable(true);
        }
        else
        {
            holder.imggo.setVisibility(View.GONE);
            holder.rl_category.setClickable(false);
        }
        holder.txt_title.setText(itemList.get(position).name);

        Glide.with(context)
                .load(itemList.get(position).image)
                .into(holder.imageView);

        holder.rl_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the bind-time test because the listener reads the entry when tapped.
                // Example: if categories_data is empty and contents_data has two items, the
                // description screen opens; if both are empty or null, the toast shows.
                if (itemList.get(position).categories_data != null && itemList.get(position).categories_data.size() != 0) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    // The cast succeeds only when the list's runtime class implements
                    // Serializable; the same holds for contents_data below.
                    intent.putExtra("model", (Serializable) itemList.get(position).categories_data);
                    context.startActivity(intent);
                } else if(itemList.get(position).contents_data!=null && itemList.get(position).contents_data.size()!=0) {
                    Intent intent = new Intent(context, SubCategoryDescriptionActivity.class);
                    intent.putExtra("submodel", (Serializable) itemList.get(position).contents_data);
                    context.startActivity(intent);

                }
                else
                {
                    Toast.makeText(context, "No Content Found", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {//for bind view
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            rl_category = (RelativeLayout) itemView.findViewById(R.id.rl_category);
            // img_go is the indicator that onBindViewHolder makes visible only for entries with
            // nested categories.
            imggo = (ImageView) itemView.findViewById(R.id.img_go);

        }

        public TextView txt_title;
        private ImageView imageView;
        public RelativeLayout rl_category;
        public ImageView imggo;


    }
}
