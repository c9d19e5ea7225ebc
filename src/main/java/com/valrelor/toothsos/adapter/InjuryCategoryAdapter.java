/*
 * Binds category items to RecyclerView rows that alternate between two card layouts by row parity,
 * and passes card taps to the listener. When the network is available, each item's image URL is
 * loaded through Glide. Offline, the URL list from Utils.loadImages, read once in the constructor,
 * decides whether a bundled drawable is shown. Each bind resets both cards, so recycled holders
 * show the right variant.
 */
package com.valrelor.toothsos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.listeners.OnInjuryCategoryClickListener;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class InjuryCategoryAdapter extends RecyclerView.Adapter<InjuryCategoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<GetAllCategoryData.Categories_data> mData;
    private String TAG = InjuryCategoryAdapter.class.getName();
    private View view;
    private OnInjuryCategoryClickListener onInjuryCategoryClickListener;
    /**
     * URLs that have a bundled drawable; it is consulted only when offline.
     */
    private ArrayList<String> imageUrl;

    public InjuryCategoryAdapter(Context context, ArrayList<GetAllCategoryData.Categories_data> mData, OnInjuryCategoryClickListener onInjuryCategoryClickListener) {
        this.mData = mData;
        this.context = context;
        this.onInjuryCategoryClickListener = onInjuryCategoryClickListener;
        imageUrl = Utils.loadImages(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_injury_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even positions show cardEven and hide cardOdd, and odd positions do the reverse. For
        // example, position 3 shows cardOdd with tvOdd and ivOdd. Both visibilities are set on
        // every bind because a recycled holder may last have shown the other parity.
        if (position % 2 == 0) {
            holder.cardEven.setVisibility(View.VISIBLE);
            holder.cardOdd.setVisibility(View.GONE);
            holder.tvEven.setText("" + mData.get(position).name);

            // Connectivity is checked on every bind, so rows bound after the network drops use
            // bundled drawables while rows bound earlier keep what Glide loaded.
            if (Utils.isNetworkAvailable(context)) {

                // Only the even branch caches every variant on disk and raises the load priority;
                // the odd branch uses Glide defaults.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);

                Glide.with(context).load(mData.get(position).image)
                        .apply(options)
                        .into(holder.ivEven);
            } else {
                // When offline, only URLs in the loaded list map to a bundled drawable named "ic_"
                // plus the file name from the URL. Any other URL clears the image view, which may
                // still hold another item's image.
                if (imageUrl.contains(mData.get(position).image)){
                    String imageName = Utils.getFileNameFromUrl(mData.get(position).image);
                    Log.e(TAG,"IMAGE NAME-"+imageName);

                    // For a URL whose file name from Utils.getFileNameFromUrl is X, the drawable
                    // looked up is ic_X.
                    String drawableName = "ic_"+ imageName;
                    Log.e(TAG,"DRAWABLE-"+drawableName);

                    // getIdentifier searches this app's package for a drawable of that name and
                    // returns 0 when none exists.
                    int identifier = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                    holder.ivEven.setImageResource(identifier);
                } else {
                    holder.ivEven.setImageDrawable(null);
                }

            }
        } else {
            holder.cardEven.setVisibility(View.GONE);
            holder.cardOdd.setVisibility(View.VISIBLE);
            holder.tvOdd.setText("" + mData.get(position).name);

            if (Utils.isNetworkAvailable(context)) {
                Glide.with(context).load(mData.get(position).image).into(holder.ivOdd);
            } else {
                // This is the same offline lookup as the even branch, applied to the odd card's
                // image view.
                if (imageUrl.contains(mData.get(position).image)){
                    String imageName = Utils.getFileNameFromUrl(mData.get(position).image);
                    Log.e(TAG,"IMAGE NAME-"+imageName);

                    String drawableName = "ic_"+ imageName;
                    Log.e(TAG,"DRAWABLE-"+drawableName);

                    int identifier = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                    holder.ivOdd.setImageResource(identifier);
                } else {
                    holder.ivOdd.setImageDrawable(null);
                }
            }
        }

        // Both cards get a listener on every bind, but only the visible one can be tapped. Each
        // listener reports the item at the position this bind received.
        holder.cardOdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onInjuryCategoryClickListener.onInjurycategoryClicked(mData.get(position));
            }
        });

        holder.cardEven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInjuryCategoryClickListener.onInjurycategoryClicked(mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return mData.size();
    }

    /**
     * Finds both card variants of the row layout once per inflated view, so binding only toggles
     * visibility and fills them. The two hand images are made visible here, and this adapter does
     * not change them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardEven;
        private TextView tvEven;
        private ImageView ivEven;
        private CardView cardOdd;
        private TextView tvOdd;
        private ImageView ivOdd;
        private ImageView righthand, lefthand;

        public ViewHolder(View view) {
            super(view);
            cardEven = view.findViewById(R.id.card_even);
            tvEven = view.findViewById(R.id.tv_even);
            ivEven = view.findViewById(R.id.iv_even);
            cardOdd = view.findViewById(R.id.card_odd);
            tvOdd = view.findViewById(R.id.tv_odd);
            ivOdd = view.findViewById(R.id.iv_odd);
            righthand = view.findViewById(R.id.righthand);
            lefthand = view.findViewById(R.id.lefthand);

            righthand.setVisibility(View.VISIBLE);
            lefthand.setVisibility(View.VISIBLE);
        }
    }
}
