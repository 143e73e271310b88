/*
 * Shows a list of AppsModel entries in a RecyclerView as rows that hold one thumbnail image each,
 * and passes row taps to the OnItemClickListener given at construction. Each bind plays an entry
 * animation chosen by comparing the bound position with the previous one. The context used for the
 * animation is only set in onCreateViewHolder.
 */
package com.soldavex.booksapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.AppsModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.BooksViewHolder>{

    private ArrayList<AppsModel> bookModel;
    Context context;
    /**
     * Last bound position. It starts at -1 so the first bind, at position 0, counts as moving
     * forward.
     */
    int lastPosition = -1;

    // Define listener member variable
    private final OnItemClickListener listener;

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(AppsModel itemView, int position);
    }

    public MoreAppsAdapter(ArrayList<AppsModel> bookModel, OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached so onBindViewHolder can load animations.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_apps_adapter,parent,false);
        BooksViewHolder booksViewHolder = new BooksViewHolder(view);
        return booksViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running entry animation so a reused row does not keep it.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull BooksViewHolder holder, int position) {
        // Moving forward, for example 3 after 2, plays up_from_bottom. Moving back, for example 1
        // after 6, plays down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        // Uses the model's own drawable directly, with no loading step.
        holder.thumb.setImageDrawable(bookModel.get(position).book_image);

        holder.bind(bookModel.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder{

        ImageView thumb;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

//             Hooks
            thumb = itemView.findViewById(R.id.thumb);
        }

        /**
         * Captures the item and position at bind time. Each rebind replaces the click listener.
         */
        public void bind(final AppsModel item, final OnItemClickListener listener,final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item,position);

                }
            });

        }

    }
}
