/*
 * Binds a list of AllAppsModel entries to cards showing a name, a short description, an icon
 * loaded with Glide and an install button. Each bind animates the card in from below or above,
 * depending on whether the position is past the last one bound. Tapping the card reports the item
 * and its position to the listener. Tapping the button opens the item's URL when it is a valid
 * URL, and a fixed Play Store developer page otherwise.
 */
package com.soldavex.booksapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.firebase.AllAppsModel;
import com.bumptech.glide.Glide;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.BooksViewHolder> {
    private ArrayList<AllAppsModel> allAppsModels;
    private final OnItemClickListener listener;
    /**
     * Captured from the parent in onCreateViewHolder and used by every later bind; RecyclerView
     * always creates a holder before binding it.
     */
    Context context;

    /**
     * Starts at -1, so the first bind, at position 0, counts as scrolling down.
     */
    int lastPosition = -1;

    public AllAppsAdapter(ArrayList<AllAppsModel> allAppsModels, OnItemClickListener listener) {
        this.allAppsModels = allAppsModels;
        this.listener = listener;
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_apps_adapter, parent, false);
        BooksViewHolder viewHolder = new BooksViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entry animation, so the view does not carry it when recycled.
        holder.itemView.clearAnimation();
    }

    public interface OnItemClickListener {
        void onItemClick(AllAppsModel item, int position);
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView appName;
        TextView shortDesc;
        Button installNow;

        public BooksViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            appName = itemView.findViewById(R.id.app_name);
            shortDesc = itemView.findViewById(R.id.short_desc);
            installNow = itemView.findViewById(R.id.install_now);
        }

        public void bind(final AllAppsModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BooksViewHolder holder, final int position) {
        // Binding position 5 right after 4 uses up_from_bottom; binding 3 after 5 uses
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        if (allAppsModels.get(position).appName != null) {
            holder.appName.setText(allAppsModels.get(position).appName);
        } else {
            holder.appName.setText("");
        }

        if (allAppsModels.get(position).shortDesc != null) {
            holder.shortDesc.setText(allAppsModels.get(position).shortDesc);
        } else {
            holder.shortDesc.setText("");
        }

        // A null icon becomes the empty string before it reaches Glide, which shows the
        // placeholder while loading.
        String image = allAppsModels.get(position).appIcon != null ? allAppsModels.get(position).appIcon : "";
        Glide.with(context)
                .load(image)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(holder.icon);

        holder.installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // URLUtil.isValidUrl rejects the empty string, so a null appUrl always takes the
                // fallback branch.
                boolean isValid = URLUtil.isValidUrl(allAppsModels.get(position).appUrl != null ? allAppsModels.get(position).appUrl : "");
                if (isValid) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allAppsModels.get(position).appUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Log.d("install_now_url", "url not found");
                    }
                } else {
                    try {
                        // Fallback when the item has no usable URL: a fixed Play Store developer
                        // page.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Log.d("install_now_url", "url not found");
                    }
                }
            }
        });

        // Sets the card-wide click, separate from the install button's own listener.
        holder.bind(allAppsModels.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return allAppsModels.size();
    }
}
