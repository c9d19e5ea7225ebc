/*
 * Lists the content entries of a subcategory, each row showing a title and a Glide-loaded image.
 * Unlike the two category adapters, every row opens a screen when tapped.
 * CategoryContentDescriptionActivity receives the single tapped Contents_data entry as the
 * "content" extra, not a list.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.ui.CategoryContentDescriptionActivity;

import java.util.ArrayList;

public class SubCategoryDescriptionAdapter extends RecyclerView.Adapter<SubCategoryDescriptionAdapter.ViewHolder> {
    private ArrayList<GetAllCategoryData.Contents_data> mArrayList;
    public ArrayList<GetAllCategoryData.Contents_data> itemList;
    public ViewHolder viewHolder;
    public Context context;

    public SubCategoryDescriptionAdapter(Context mContext, ArrayList<GetAllCategoryData.Contents_data> mArrayList) {//for get data from list
        this.mArrayList = mArrayList;
        this.itemList = this.mArrayList;
        this.context = mContext;
    }

    /**
     * Holds only the most recently inflated row view, overwritten on each onCreateViewHolder call,
     * as viewHolder is.
     */
    public View view;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {//for bind layout
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_contenttype, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Content rows bind the title field, whereas the category adapters bind name.
        holder.txt_title.setText(itemList.get(position).title);

        Glide.with(context)
                .load(itemList.get(position).image)
                .into(holder.imageView);

        holder.rl_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CategoryContentDescriptionActivity.class);
                // Passing the entry straight to putExtra compiles only because Contents_data is
                // Serializable or Parcelable.
                intent.putExtra("content", itemList.get(position));
                context.startActivity(intent);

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
            // This layout's tappable container has the id rl_categorydescreiption, not rl_category
            // as in the other row layouts, though the field keeps the rl_category name.
            rl_category = (RelativeLayout) itemView.findViewById(R.id.rl_categorydescreiption);

        }

        public TextView txt_title;
        private ImageView imageView;
        public RelativeLayout rl_category;


    }
}
