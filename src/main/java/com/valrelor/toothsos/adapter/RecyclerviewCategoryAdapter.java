/*
 * Shows the top-level category list as rows, each with a title from name and an image loaded by
 * Glide from the image field. Tapping a row opens SubCategoryActivity with that category's nested
 * categories_data list as the "model" extra. This happens only when that list has at least one
 * entry; if it is empty, the tap does nothing.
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
import com.valrelor.toothsos.ui.SubCategoryActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecyclerviewCategoryAdapter extends RecyclerView.Adapter<RecyclerviewCategoryAdapter.ViewHolder> {

    private ArrayList<GetAllCategoryData.User> mArrayList;
    public ArrayList<GetAllCategoryData.User> itemList;
    public ViewHolder viewHolder;
    public Context context;

    public RecyclerviewCategoryAdapter(Context mContext,
                                       ArrayList<GetAllCategoryData.User> mArrayList) {//for get data from list
        this.mArrayList = mArrayList;
        // itemList and mArrayList are the same list object, so the caller's later changes show up
        // after a notify call.
        this.itemList = this.mArrayList;
        this.context = mContext;
    }

    /**
     * Holds only the most recently inflated row view; each call to onCreateViewHolder overwrites
     * it, as it does viewHolder.
     */
    public View view;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {//for bind layout
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_categoory, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txt_title.setText(itemList.get(position).name);

        // Each bind starts a new load into the holder's ImageView, so a recycled row switches to
        // the image for its new position.
        Glide.with(context)
                .load(itemList.get(position).image)
                .into(holder.imageView);

        holder.rl_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categories_data is checked when the row is tapped, not when it is bound, so the
                // test sees the list as it stands at tap time.
                if(itemList.get(position).categories_data.size()>0) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    // The cast succeeds only when the list's runtime class implements
                    // Serializable; otherwise it throws ClassCastException.
                    intent.putExtra("model", (Serializable) itemList.get(position).categories_data);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so each bind only has to set their
     * content.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {//for bind view
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            rl_category = (RelativeLayout) itemView.findViewById(R.id.rl_category);
        }

        public TextView txt_title;
        private ImageView imageView;

        public RelativeLayout rl_category;
    }
}
