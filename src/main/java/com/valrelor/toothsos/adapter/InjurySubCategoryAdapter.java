/*
 * Binds subcategory items to rows that show an image and a name, with no tap handling. Online,
 * Glide loads each item's image URL. Offline, the image list loaded once by Utils.loadImages
 * decides whether the row shows a bundled ic_ drawable or an empty image view.
 */
package com.valrelor.toothsos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class InjurySubCategoryAdapter extends RecyclerView.Adapter<InjurySubCategoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<GetAllCategoryData.Categories_data> mData;
    private String TAG = InjurySubCategoryAdapter.class.getName();
    private ArrayList<String> imageList;
    private View view;

    public InjurySubCategoryAdapter(Context context, ArrayList<GetAllCategoryData.Categories_data> mData) {
        this.mData = mData;
        this.context = context;
        imageList = Utils.loadImages(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_injury_subcategory, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Connectivity is checked on every bind, so rows bound after the network drops switch to
        // bundled images while rows bound earlier keep what Glide loaded.
        if (Utils.isNetworkAvailable(context)) {
            Glide.with(context).load(mData.get(position).image).into(holder.ivInjury);
        } else {
            // Offline, only URLs in the loaded list map to a bundled drawable named "ic_" plus the
            // file name from the URL. Otherwise the image view is cleared of any earlier image.
            if (imageList.contains(mData.get(position).image)) {
                String imageName = Utils.getFileNameFromUrl(mData.get(position).image);
                Log.e(TAG, "IMAGE NAME-" + imageName);

                String drawableName = "ic_" + imageName;
                Log.e(TAG, "DRAWABLE-" + drawableName);

                // This looks up ic_ plus the URL's file name among this app's drawables;
                // getIdentifier returns 0 when no such drawable exists.
                int identifier = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                holder.ivInjury.setImageResource(identifier);
            } else {
                holder.ivInjury.setImageDrawable(null);
            }

        }
        // A null name shows as the text "null" because of the appended empty string.
        holder.tvContent.setText(mData.get(position).name + "");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the text and image views that each bind writes to.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivInjury, ivImg;
        private TextView title_logo;

        public ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivInjury = view.findViewById(R.id.iv_injury);
            title_logo = view.findViewById(R.id.title_logo);
        }
    }
}
