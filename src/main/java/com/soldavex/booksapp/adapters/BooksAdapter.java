/*
 * Shows a list of BookModel entries in a RecyclerView, one inflated row per book, and passes row
 * taps to the OnItemClickListener given at construction. Each bind animates the row by scroll
 * direction, shows whether the book's PDF exists in the app's external files directory, asks the
 * database from GlobalVariable for bookmark and lock state, underlines the name and draws a round
 * badge from the book id. The context used by binding and by isFilePresent is only set in
 * onCreateViewHolder, so a holder must be created before either runs.
 */
package com.soldavex.booksapp.adapters;

import android.annotation.SuppressLint;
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
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.BookModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.util.ArrayList;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder>{

    /**
     * The caller's list is stored as given and read directly by getItemCount and each bind.
     */
    private ArrayList<BookModel> bookModel;
    Context context;
    /**
     * Position of the most recent bind; it starts at -1 so that binding position 0 counts as
     * moving forward.
     */
    int lastPosition = -1;

    // Define listener member variable
    private final OnItemClickListener listener;

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(BookModel itemView, int position);
    }

    public BooksAdapter(ArrayList<BookModel> bookModel,OnItemClickListener listener) {
        this.bookModel = bookModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Caches the context for onBindViewHolder, isFilePresent and the database lookups.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_adapter_new,parent,false);
        BooksViewHolder booksViewHolder = new BooksViewHolder(view);
        return booksViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any entry animation still running on a row that leaves the screen, so it does not
        // carry over when the row is reused.
        holder.itemView.clearAnimation();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull BooksViewHolder holder, int position) {
        // The animation depends on the bind order. Binding 5 after 4 while scrolling down plays
        // up_from_bottom. Binding 3 after 9 while scrolling up plays down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        // The tag is the PDF file name without its extension.
        if (isFilePresent(bookModel.get(position).getTag())){
            holder.bookexist.setVisibility(View.VISIBLE);
        }else {
            holder.bookexist.setVisibility(View.INVISIBLE);
        }

        // The book id must be numeric, because findBookMarkByBookId parses it as an int.
        if (findBookMarkByBookId(bookModel.get(position).book_id)){
            holder.bookmarked.setVisibility(View.VISIBLE);
        }else {
            holder.bookmarked.setVisibility(View.INVISIBLE);
        }

//        This is database for locked book
        if (GlobalVariable.getDatabase(context).fileClass().getFiles().size() > 0) {
            // The lock shows only if the record for this id is locked and no PDF named app name,
            // then the space string, then the book name exists.
            if (GlobalVariable.getDatabase(context).fileClass().getFileById(Integer.parseInt(bookModel.get(position).getBook_id())).isLocked() && !isFilePresent(context.getString(me.ibrahimsn.lib.R.string.app_name)+context.getString(R.string.space)+bookModel.get(position).getBook_name())) {
                holder.lock.setVisibility(View.VISIBLE);
            } else {
                holder.lock.setVisibility(View.GONE);
            }
        }

        String content = bookModel.get(position).book_name;
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        holder.bookName.setText(ss);

        // A round badge with the book id in white upper-case text, on a colour that ColorGenerator
        // derives from the same id.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .fontSize(50)
                .toUpperCase()
                .endConfig()
                .round()
                .build(bookModel.get(position).book_id, ColorGenerator.DEFAULT.getColor(bookModel.get(position).book_id));
        holder.surahNumber.setImageDrawable(drawable);

        // Passes the current position so that a tap reports the index the row had when it was
        // bound.
        holder.bind(bookModel.get(position), listener,position);
    }

    /**
     * Returns the DAO result for the id parsed as an int. A non-numeric id throws
     * NumberFormatException.
     */
    private boolean findBookMarkByBookId(String bookId) {
        return GlobalVariable.getDatabase(context).daoClass().getUserById(Integer.parseInt(bookId));
    }

    /**
     * For example, fileName "12" checks "<external files dir>/12.pdf". This relies on context
     * having been set.
     */
    public boolean isFilePresent(String fileName) {

        File path = context.getExternalFilesDir(null);
        File file = new File(path.getPath(), fileName + ".pdf");
        return file.exists();
    }

    @Override
    public int getItemCount() {
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder{

        TextView bookName,bookNameArabic,bookInfo,bookNameMeaning;
        ImageView bookexist,surahNumber,bookmarked,lock;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

//             Hooks
            bookName = itemView.findViewById(R.id.book_name);
            bookNameArabic = itemView.findViewById(R.id.book_name_arabic);
            bookInfo = itemView.findViewById(R.id.book_info);
            bookNameMeaning = itemView.findViewById(R.id.bangla_meaning);
            surahNumber = itemView.findViewById(R.id.surah_number);
            bookexist = itemView.findViewById(R.id.exist);
            bookmarked = itemView.findViewById(R.id.bookmark);
            lock = itemView.findViewById(R.id.lock);
        }

        /**
         * Replaces the row's click listener on every bind, so a reused row only reports its latest
         * item and position.
         */
        public void bind(final BookModel item, final OnItemClickListener listener,final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item,position);

                }
            });

        }

    }
}
