/*
 * Shows items in the same alternating two-card rows as the injury category list, reusing
 * layout_injury_category. Even rows show the even card and odd rows the odd card, each with the
 * item's name and image, and taps on either card pass the bound item to the listener. Online,
 * images load through Glide. Offline, only URLs in the list loaded once by Utils.loadImages
 * resolve to bundled ic_ drawables. A null data list counts as zero items.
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
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.listeners.OnInjuryCategoryClickListener;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class PreventAdapter extends RecyclerView.Adapter<PreventAdapter.Holder> {
    private Context context;
    private ArrayList<GetAllCategoryData.Categories_data> mData;
    /**
     * The log tag is InjuryCategoryAdapter's class name, so this adapter's log lines appear under
     * that tag.
     */
    private String TAG = InjuryCategoryAdapter.class.getName();
    private OnInjuryCategoryClickListener onInjuryCategoryClickListener;
    /**
     * URLs that have a bundled drawable; it is consulted only while offline.
     */
    private ArrayList<String> imageList;

    public PreventAdapter(Context context, ArrayList<GetAllCategoryData.Categories_data> mData, OnInjuryCategoryClickListener onInjuryCategoryClickListener) {
        this.mData = mData;
        this.context = context;
        this.onInjuryCategoryClickListener = onInjuryCategoryClickListener;
        imageList= Utils.loadImages(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_injury_category, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position 4 shows cardEven and position 5 shows cardOdd. Both visibilities are reset on
        // every bind because a holder can be recycled between parities.
        if (position % 2 == 0) {
            holder.cardEven.setVisibility(View.VISIBLE);
            holder.cardOdd.setVisibility(View.GONE);
            holder.tvEven.setText("" + mData.get(position).name);

            if (Utils.isNetworkAvailable(context)) {
                // The image loads with Glide's default options, with no disk cache strategy or
                // priority set.
                Glide.with(context).load(mData.get(position).image).into(holder.ivEven);
            } else {
                // Offline, only URLs in the loaded list get a bundled drawable named "ic_" plus
                // the file name from the URL. Other items clear the image view.
                if (imageList.contains(mData.get(position).image)){
                    String imageName = Utils.getFileNameFromUrl(mData.get(position).image);
                    Log.e(TAG,"IMAGE NAME-"+imageName);

                    // For a URL whose file name is X, the drawable sought is ic_X.
                    String drawableName = "ic_"+ imageName;
                    Log.e(TAG,"DRAWABLE-"+drawableName);

                    // getIdentifier returns 0 when this package has no drawable of that name.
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

            // Connectivity is rechecked on every bind, so odd and even rows bound at different
            // times may mix Glide-loaded and bundled images.
            if (Utils.isNetworkAvailable(context)) {
                Glide.with(context).load(mData.get(position).image).into(holder.ivOdd);
            } else {
                // This is the same offline rule as the even branch, applied to ivOdd.
                if (imageList.contains(mData.get(position).image)){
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

        // Both cards get listeners on every bind, but only the visible one receives taps. Each
        // passes mData.get(position) with the position from this bind.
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
        // A null list gives zero rows, so no row is bound and onBindViewHolder never reads the
        // list.
        return mData!=null ? mData.size() : 0;
    }

    /**
     * Finds both card variants of the shared layout once per inflated row, so each bind only
     * chooses which one is visible and fills it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private CardView cardEven;
        private TextView tvEven;
        private ImageView ivEven;
        private CardView cardOdd;
        private TextView tvOdd;
        private ImageView ivOdd;

        public Holder(View view) {
            super(view);
            cardEven = view.findViewById(R.id.card_even);
            tvEven = view.findViewById(R.id.tv_even);
            ivEven = view.findViewById(R.id.iv_even);
            cardOdd = view.findViewById(R.id.card_odd);
            tvOdd = view.findViewById(R.id.tv_odd);
            ivOdd = view.findViewById(R.id.iv_odd);


        }
    }
}
