/*
 * Shows FirebaseDuaModel items in a RecyclerView, filling six text views per row: name, Arabic
 * text, Bangla text, Bangla and English translations, and importance. onBindViewHolder picks an
 * entrance animation by comparing the position with lastPosition. It loads that animation with the
 * Context saved in onCreateViewHolder, so creation must come before binding. Clicking a row passes
 * its model and position to the listener supplied to the constructor.
 */
package com.soldavex.booksapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.firebase.FirebaseDuaModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class DuaAdapter extends RecyclerView.Adapter<DuaAdapter.BooksViewHolder>{

    /**
     * Kept by reference as passed to the constructor; getItemCount reads its size on each call.
     */
    private ArrayList<FirebaseDuaModel> bookModel;
    /**
     * Null until onCreateViewHolder first runs; onBindViewHolder needs it to load the row
     * animations.
     */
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
        void onItemClick(FirebaseDuaModel itemView, int position);
    }

    public DuaAdapter(ArrayList<FirebaseDuaModel> bookModel, OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_adapter,parent,false);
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
        // Scrolling down binds 3 after 2 and picks up_from_bottom; scrolling back binds 2 after 3
        // and picks down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        // Each field falls back to an empty string when null, so a recycled holder never keeps
        // text from the item it showed before.
        if (bookModel.get(position).name != null) {
            holder.name.setText(bookModel.get(position).name);
        } else {
            holder.name.setText("");
        }
        if (bookModel.get(position).arabicText != null) {
            holder.arabicText.setText(bookModel.get(position).arabicText);
        } else {
            holder.arabicText.setText("");
        }
        if (bookModel.get(position).banglaText != null) {
            holder.banglaText.setText(bookModel.get(position).banglaText);
        } else {
            holder.banglaText.setText("");
        }
        if (bookModel.get(position).banglaTranslation != null) {
            holder.banglaTranslation.setText(bookModel.get(position).banglaTranslation);
        } else {
            holder.banglaTranslation.setText("");
        }
        if (bookModel.get(position).englishTranslation != null) {
            holder.englishTranslation.setText(bookModel.get(position).englishTranslation);
        } else {
            holder.englishTranslation.setText("");
        }
        if (bookModel.get(position).importance != null) {
            holder.importance.setText(bookModel.get(position).importance);
        } else {
            holder.importance.setText("");
        }

        holder.bind(bookModel.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once per holder in the constructor, so each bind reuses them instead of
         * searching the layout again.
         */
        TextView name,arabicText,importance,banglaText,banglaTranslation,englishTranslation;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

//             Hooks
            name = itemView.findViewById(R.id.name);
            arabicText = itemView.findViewById(R.id.arabic_text);
            banglaText = itemView.findViewById(R.id.bangla_text);
            banglaTranslation = itemView.findViewById(R.id.bangla_translation);
            englishTranslation = itemView.findViewById(R.id.english_translation);
            importance = itemView.findViewById(R.id.importance);
        }

        /**
         * Each bind replaces the row's click listener, so a click reports the item and position
         * captured by the latest bind.
         */
        public void bind(final FirebaseDuaModel item, final OnItemClickListener listener,final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item,position);

                }
            });

        }

    }
}
