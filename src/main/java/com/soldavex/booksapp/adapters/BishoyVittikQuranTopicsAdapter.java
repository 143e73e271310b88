/*
 * Shows a list of BishoyVittikQuranTopicModel items in a RecyclerView, each row pairing the
 * underlined topic name with a round badge numbered by position. Binding animates each row in a
 * direction chosen by comparing its position with lastPosition. The animation is loaded with the
 * Context stored in onCreateViewHolder, so holders must be created before they are bound. A row
 * click hands its model and position to the listener given at construction.
 */
package com.soldavex.booksapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.soldavex.booksapp.models.firebase.BishoyVittikQuranTopicModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class BishoyVittikQuranTopicsAdapter extends RecyclerView.Adapter<BishoyVittikQuranTopicsAdapter.BooksViewHolder>{

    private ArrayList<BishoyVittikQuranTopicModel> bookModel;
    Context context;
    /**
     * Position of the last bound row; starting at -1 lets the first bind, at position 0, count as
     * moving forward.
     */
    int lastPosition = -1;

    // Define listener member variable
    private final OnItemClickListener listener;

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(BishoyVittikQuranTopicModel itemView, int position);
    }

    public BishoyVittikQuranTopicsAdapter(ArrayList<BishoyVittikQuranTopicModel> bookModel,OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bishoyvitik_quran_topics_adapter,parent,false);
        BooksViewHolder booksViewHolder = new BooksViewHolder(view);
        return booksViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entrance animation when the row leaves the window, so a view that is
        // later reused doesn't carry a half-finished animation over.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull BooksViewHolder holder, int position) {
        // Binding 0, 1, 2 while scrolling down picks up_from_bottom each time, because each
        // exceeds the last bound position; binding 1 right after 2 picks down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        if (bookModel.get(position).topicName != null) {
            SpannableString ss = new SpannableString(bookModel.get(position).topicName);
            // The span runs from 0 to the full length, so the whole name is underlined.
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
            holder.topicName.setText(ss);

            // A new random palette color is drawn on every bind, so a row's badge color can differ
            // each time it is bound.
            int color = ColorGenerator.MATERIAL.getRandomColor();

            // The badge text is position + 1, so position 0 shows 1 and position 9 shows 10, drawn
            // in bold white on a round shape filled with the random color.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize(50)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .round()
                    .build(Integer.toString(position + 1), color);
            holder.icon.setImageDrawable(drawable);
        }

        // Runs even when topicName is null, so every bound row gets a click handler.
        holder.bind(bookModel.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder{

        TextView topicName;
        ImageView icon;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

//             Hooks
            topicName = itemView.findViewById(R.id.topic_name);
            icon = itemView.findViewById(R.id.icon);
        }

        /**
         * Each bind replaces the row's click listener, so a click reports the item and position
         * captured by the latest bind.
         */
        public void bind(final BishoyVittikQuranTopicModel item, final OnItemClickListener listener, final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item,position);

                }
            });

        }

    }
}
