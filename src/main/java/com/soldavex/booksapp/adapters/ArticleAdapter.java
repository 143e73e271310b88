/*
 * Binds ArticleModel entries to rows that show an underlined title next to a round badge. The
 * badge shows the 1-based row number on a random Material color. As in the other adapters, each
 * bind plays an entry animation chosen by scroll direction, and a row tap is passed to the
 * listener with the item and its position. A row with a null title is cleared, with no text and no
 * badge.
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

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.soldavex.booksapp.models.firebase.ArticleModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {
    private ArrayList<ArticleModel> bookModel;
    private final OnItemClickListener listener;
    Context context;

    /**
     * Last bound position, compared on each bind to choose the entry animation; -1 makes the first
     * bind count as downward.
     */
    int lastPosition = -1;

    public ArticleAdapter(ArrayList<ArticleModel> bookModel, OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bishoyvitik_quran_topics_adapter, parent, false);
        ArticleViewHolder viewHolder = new ArticleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ArticleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears the entry animation so a recycled row does not keep it.
        holder.itemView.clearAnimation();
    }

    public interface OnItemClickListener {
        void onItemClick(ArticleModel item, int position);
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView topicName;
        ImageView icon;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            topicName = itemView.findViewById(R.id.topic_name);
            icon = itemView.findViewById(R.id.icon);
        }

        public void bind(final ArticleModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item and the position fixed at bind time.
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, final int position) {
        // Binding a position past lastPosition slides the row up from the bottom, and any other
        // position slides it down from the top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        if (bookModel.get(position).title != null) {
            SpannableString objectContent = new SpannableString(bookModel.get(position).title);
            // The underline span covers the whole title, from index 0 to its length.
            objectContent.setSpan(new UnderlineSpan(), 0, objectContent.length(), 0);
            holder.topicName.setText(objectContent);

            // A new random color is picked on every bind, so a row's badge color can change when
            // it scrolls back into view.
            int color = ColorGenerator.MATERIAL.getRandomColor();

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
        } else {
            holder.topicName.setText("");
            // Both the text and the badge are cleared, so a recycled row shows nothing from its
            // last item.
            holder.icon.setImageDrawable(null);
        }

        holder.bind(bookModel.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }
}
