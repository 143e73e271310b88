/*
 * Shows a list of verses, each with an optional title, Arabic text, English text and a bracketed
 * ayat number. A copy button and a share button each build one text block from the row's fields.
 * The block ends with an attribution made of the app name and the app_base_id string joined to
 * this package's name, wrapped in the thirdBracketStart and thirdBracketEnd strings. Copy puts the
 * block on the clipboard and confirms with a toast, and share hands it to a chooser as plain text.
 * A tap on the row itself goes to the listener with the item and its position.
 */
package com.soldavex.booksapp.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.firebase.BishoyVittikQuranModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class BishoyVittikQuranAdapter extends RecyclerView.Adapter<BishoyVittikQuranAdapter.ViewHolder> {
    private ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModelArrayList;
    private final OnItemClickListener listener;
    /**
     * Captured in onCreateViewHolder; every button handler below uses it for strings, the
     * clipboard service and starting the chooser.
     */
    Context context;

    int lastPosition = -1;

    public BishoyVittikQuranAdapter(ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModelArrayList, OnItemClickListener listener) {
        this.bishoyVittikQuranModelArrayList = bishoyVittikQuranModelArrayList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bishoyvitik_quran_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that leaves the screen.
        holder.itemView.clearAnimation();
    }

    public interface OnItemClickListener {
        void onItemClick(BishoyVittikQuranModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView arabicText;
        TextView title;
        TextView banglaText;
        TextView englishText;
        TextView ayatNumber;
        ImageView share;
        ImageView copy;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text);
            arabicText = itemView.findViewById(R.id.arabic_text);
            englishText = itemView.findViewById(R.id.english_text);
            ayatNumber = itemView.findViewById(R.id.ayat);
            share = itemView.findViewById(R.id.share);
            copy = itemView.findViewById(R.id.copy);
        }

        public void bind(final BishoyVittikQuranModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null title hides the view with GONE, so it takes no space, while null text fields are
        // only emptied; both branches set visibility because rows are recycled.
        if (bishoyVittikQuranModelArrayList.get(position).title != null) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(bishoyVittikQuranModelArrayList.get(position).title);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (bishoyVittikQuranModelArrayList.get(position).arabicText != null) {
            holder.arabicText.setText(bishoyVittikQuranModelArrayList.get(position).arabicText);
        } else {
            holder.arabicText.setText("");
        }

        if (bishoyVittikQuranModelArrayList.get(position).englishText != null) {
            holder.englishText.setText(bishoyVittikQuranModelArrayList.get(position).englishText);
        } else {
            holder.englishText.setText("");
        }

        if (bishoyVittikQuranModelArrayList.get(position).ayatNo != null) {
            // Wraps the number in square brackets, so ayat number 12 shows as "[12]".
            holder.ayatNumber.setText("[" + bishoyVittikQuranModelArrayList.get(position).ayatNo + "]");
            holder.ayatNumber.setVisibility(View.VISIBLE);
        } else {
            holder.ayatNumber.setVisibility(View.GONE);
        }

        // The handler reads the list at the bind-time position on each click, so it picks up field
        // changes made to that item in place.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The block is the title plus a blank line (only if the title is set), then Arabic
                // text, English text and ayat number, each followed by a blank line, then the
                // bracketed attribution; null values among the last three are joined as the text
                // "null".
                String data = (bishoyVittikQuranModelArrayList.get(position).title != null ? bishoyVittikQuranModelArrayList.get(position).title + "\n\n" : "") +
                        bishoyVittikQuranModelArrayList.get(position).arabicText + "\n\n" +
                        bishoyVittikQuranModelArrayList.get(position).englishText + "\n\n" +
                        bishoyVittikQuranModelArrayList.get(position).ayatNo + "\n\n" +
                        context.getString(R.string.thirdBracketStart) +
                        context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.space) +
                        context.getString(R.string.thirdBracketEnd);

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is stored as plain text under the label "data".
                ClipData clip = ClipData.newPlainText("data", data);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                String data = "";

                // With a title, the block starts with the title and a blank line; without one, it
                // starts directly with the Arabic text.
                if (bishoyVittikQuranModelArrayList.get(position).title != null) {
                    data = bishoyVittikQuranModelArrayList.get(position).title + "\n\n" +
                            bishoyVittikQuranModelArrayList.get(position).arabicText + "\n\n" +
                            bishoyVittikQuranModelArrayList.get(position).englishText + "\n\n" +
                            bishoyVittikQuranModelArrayList.get(position).ayatNo + "\n\n" +
                            context.getString(R.string.thirdBracketStart) +
                            context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.thirdBracketEnd);
                } else {
                    data = bishoyVittikQuranModelArrayList.get(position).arabicText + "\n\n" +
                            bishoyVittikQuranModelArrayList.get(position).englishText + "\n\n" +
                            bishoyVittikQuranModelArrayList.get(position).ayatNo + "\n\n" +
                            context.getString(R.string.thirdBracketStart) +
                            context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.space) +
                            context.getString(R.string.thirdBracketEnd);
                }

                sendIntent.setType("text/plain");
                // The subject is the raw title and may be null when the row has no title.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, bishoyVittikQuranModelArrayList.get(position).title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, data);
                // Wrapping in createChooser asks the user to pick the target app each time, with
                // the share_using string as the chooser title.
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_using)));
            }
        });

        // Sets the row-wide click, separate from the copy and share buttons.
        holder.bind(bishoyVittikQuranModelArrayList.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return bishoyVittikQuranModelArrayList.size();
    }
}
