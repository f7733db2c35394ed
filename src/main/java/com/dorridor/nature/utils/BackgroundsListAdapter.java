/*
 * Shows the names from the backgrounds string array as a list of rows, each with a radio button.
 * The row whose index equals the stored "prefs_background" preference is checked. A tap on a row
 * or on its radio button is passed, with the row's position, to the hosting context. That context
 * must implement BackgroundsListClickListener, which the constructor checks at once.
 */
package com.dorridor.nature.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.nature.R;
import com.dorridor.nature.screens.BackgroundsListClickListener;

public class BackgroundsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Loaded once in the constructor; its length is the row count, and a row's index into it is
     * what gets compared with the stored preference.
     */
    private String[] backgroundsList;
    /**
     * This is the context itself after the cast, and every row tap is sent to it.
     */
    private BackgroundsListClickListener backgroundsListAdapterClickListener;
    private Context mContext;

    public BackgroundsListAdapter(Context context) {
        mContext = context;
        backgroundsList = mContext.getResources().getStringArray(R.array.backgrounds);

        // A context that is not a BackgroundsListClickListener fails here with a
        // ClassCastException naming it, rather than later on the first tap.
        try {
            backgroundsListAdapterClickListener = (BackgroundsListClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BackgroundsListClickListener");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.backgrounds_list_row, parent, false);

        return new BackgroundsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindVH(holder, position);
    }

    @Override
    public int getItemCount() {
        return backgroundsList.length;
    }

    public static class BackgroundsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rLayBLR;
        RadioButton radioButtonBLR;
        TextView txtNameBLR;

        BackgroundsViewHolder(View itemView) {
            super(itemView);

            rLayBLR = itemView.findViewById(R.id.rLayBLR);
            radioButtonBLR = itemView.findViewById(R.id.radioBtnBLR);
            txtNameBLR = itemView.findViewById(R.id.txtNameBLR);

        }
    }

    private void bindVH(RecyclerView.ViewHolder holder, final int position) {
        BackgroundsViewHolder backgroundsViewHolder = (BackgroundsViewHolder) holder;

        backgroundsViewHolder.txtNameBLR.setText(backgroundsList[position]);

        SharedPreferences prefs = mContext.getSharedPreferences("LiveWallpaperPrefs", Context.MODE_PRIVATE);
        // The preference is stored as a string, and a missing key falls back to "0", so the first
        // row is checked by default. A non-numeric value makes parseInt throw
        // NumberFormatException. For example, a stored "2" checks only the row at position 2.
        int selectedBackground = Integer.parseInt(prefs.getString("prefs_background", "0"));

        // Holders are recycled, so both true and false must be set; otherwise a reused row could
        // keep an old check mark.
        backgroundsViewHolder.radioButtonBLR.setChecked(selectedBackground == position);

        // The row layout and the radio button both send the same button and position, so a tap on
        // either is handled alike. The button needs its own listener because a tap on it is
        // handled by the button, not by the row layout.
        backgroundsViewHolder.rLayBLR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundsListAdapterClickListener.chooseBackgroundFromList(backgroundsViewHolder.radioButtonBLR, position);

            }
        });

        backgroundsViewHolder.radioButtonBLR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundsListAdapterClickListener.chooseBackgroundFromList(backgroundsViewHolder.radioButtonBLR, position);

            }
        });
    }
}
