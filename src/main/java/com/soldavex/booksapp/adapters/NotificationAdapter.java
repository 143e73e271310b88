/*
 * Shows FirebaseNotificationModel items in a RecyclerView, each row with a title, a body and a
 * feature image loaded through Glide. In onBindViewHolder, both the animation loading and the
 * Glide request use the Context saved in onCreateViewHolder. Rows animate in a direction set by
 * comparing the position with lastPosition. A click passes the row's model and position to the
 * listener given to the constructor.
 */
package com.soldavex.booksapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.firebase.FirebaseNotificationModel;
import com.bumptech.glide.Glide;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.BooksViewHolder>{

    private ArrayList<FirebaseNotificationModel> bookModel;
    Context context;
    /**
     * Position of the last bound row; starting at -1 makes the first bind, at position 0, count as
     * moving forward.
     */
    int lastPosition = -1;

    // Define listener member variable
    private final OnItemClickListener listener;

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(FirebaseNotificationModel itemView, int position);
    }

    public NotificationAdapter(ArrayList<FirebaseNotificationModel> bookModel, OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter,parent,false);
        BooksViewHolder booksViewHolder = new BooksViewHolder(view);
        return booksViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entrance animation when the row leaves the window, so a view that is
        // later reused doesn't carry it over.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull BooksViewHolder holder, int position) {
        // Binding 5 after 4 picks up_from_bottom; binding 4 after 5, as when scrolling back, picks
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        // A null title or body becomes an empty string, so a recycled row never shows an earlier
        // item's text.
        if (bookModel.get(position).title != null) {
            holder.notificationTitle.setText(bookModel.get(position).title);
        } else {
            holder.notificationTitle.setText("");
        }
        if (bookModel.get(position).body != null) {
            holder.notificationBody.setText(bookModel.get(position).body);
        } else {
            holder.notificationBody.setText("");
        }

        // A null feature_image is replaced by an empty string, so Glide is handed a String model
        // on this path.
        String imageUrl = bookModel.get(position).feature_image != null ? bookModel.get(position).feature_image : "";
        // The placeholder drawable shows while the image loads, and centerCrop scales the image to
        // fill the ImageView, cropping whatever overflows.
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);


        holder.bind(bookModel.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView notificationTitle,notificationBody;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

//             Hooks
            imageView = itemView.findViewById(R.id.image);
            notificationTitle = itemView.findViewById(R.id.notification_title);
            notificationBody = itemView.findViewById(R.id.notification_body);
        }

        /**
         * Each bind replaces the row's click listener, so a click reports the item and position
         * captured by the latest bind.
         */
        public void bind(final FirebaseNotificationModel item, final OnItemClickListener listener,final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item,position);

                }
            });

        }

    }
}
