/*
 * Lists category names in a RecyclerView and decides on each tap whether to open PreventActivity
 * or notify a listener. Items with nested categories_data open PreventActivity, carrying the
 * item's name as the header, the item itself and its position. Other items go to the click
 * listener. Only the first two rows get their own backgrounds.
 */
package com.valrelor.toothsos.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.listeners.OnInjuryCategoryClickListener;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.ui.PreventActivity;

import java.util.ArrayList;

public class InjuryPreventAdapter extends RecyclerView.Adapter<InjuryPreventAdapter.Holder> {
    private Context context;
    private String TAG = InjuryPreventAdapter.class.getName();
    private ArrayList<GetAllCategoryData.Categories_data> categoriesData;
    private OnInjuryCategoryClickListener onInjuryCategoryClickListener;

    public InjuryPreventAdapter(Context context, ArrayList<GetAllCategoryData.Categories_data> categoriesData, OnInjuryCategoryClickListener onInjuryCategoryClickListener) {
        this.categoriesData = categoriesData;
        this.context = context;
        this.onInjuryCategoryClickListener = onInjuryCategoryClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category, parent, false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position 0 gets the light background and position 1 the dark one, only on API 23 (M) or
        // later. Other positions set no background, so they keep the layout's own background or
        // whatever a recycled holder last had.
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.view.setBackground(context.getResources().getDrawable(R.drawable.back_button_light));
            }
        } else if (position == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.view.setBackground(context.getResources().getDrawable(R.drawable.back_button_dark));
            }
        }
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        holder.tvEven.setText(categoriesData.get(position).name + "");

        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-null nested list marks an item that opens its own screen; items without
                // one are handed back to the listener.
                if (categoriesData.get(position).categories_data != null) {
                    Intent intent = new Intent(context, PreventActivity.class);
                    intent.putExtra("header", categoriesData.get(position).name);
                    // The item goes in as an object extra, so Categories_data must be Serializable
                    // or Parcelable.
                    intent.putExtra("data", categoriesData.get(position));
                    // The position is sent as a String, for example "1", so the receiver has to
                    // read it with getStringExtra.
                    intent.putExtra("position", "" + position);
                    context.startActivity(intent);
                } else {
                    onInjuryCategoryClickListener.onInjurycategoryClicked(categoriesData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoriesData.size();
    }

    /**
     * The ll_view lookup is cast to LinearLayout, so the layout must declare ll_view with that
     * type or construction throws ClassCastException.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvEven;
        ImageView iv_category;
        View view;
        RelativeLayout rel;

        public Holder(View itemView) {
            super(itemView);
            tvEven = itemView.findViewById(R.id.tv_category);
            iv_category = itemView.findViewById(R.id.iv_category);

            rel = itemView.findViewById(R.id.rel);

            view = (LinearLayout) itemView.findViewById(R.id.ll_view);
        }
    }
}
