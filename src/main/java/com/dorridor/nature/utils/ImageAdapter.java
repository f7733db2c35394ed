/*
 * Fills rows of two square images, each half the screen width, loading an ImageItem's left and
 * right drawable IDs through Glide with centre crop. Taps report the row position plus 0 for the
 * left image or 1 for the right to the context, which must implement ImageClickListener. The
 * screen width is static, set in the constructor and read by every view holder, so an adapter must
 * be constructed before any holder.
 */
package com.dorridor.nature.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.nature.R;
import com.dorridor.nature.screens.ImageClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ImageItem> listImgSRC;
    /**
     * It is static so the static holder class can read it, and each new adapter overwrites it with
     * the current screen width.
     */
    private static int width;
    private ImageClickListener imgClickListener;

    public ImageAdapter(final Context context, List<ImageItem> listImgSRC) {
        mContext = context;
        this.listImgSRC = listImgSRC;

        width = mContext.getResources().getDisplayMetrics().widthPixels;

        try {
            imgClickListener = (ImageClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ImageClickListener");
        }

    }

    @Override
    public int getItemCount() {
        return listImgSRC.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imgs_layout, parent, false);
        return new ImagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        setUpImages(holder, position);
    }

    public static class ImagesViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLeft, imgRight;

        ImagesViewHolder(View itemView) {
            super(itemView);
            imgLeft = itemView.findViewById(R.id.imgLeft);
            // On a 1080-pixel-wide screen each image is 540 by 540, so two fill a row; integer
            // division turns 1081 into 540.
            imgLeft.getLayoutParams().width = width / 2;
            imgLeft.getLayoutParams().height = width / 2;

            imgRight = itemView.findViewById(R.id.imgRight);
            imgRight.getLayoutParams().width = width / 2;
            imgRight.getLayoutParams().height = width / 2;
        }
    }

    private void setUpImages(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ImagesViewHolder.
        ImagesViewHolder imageHolder = (ImagesViewHolder)holder;
        Glide.with(mContext).load(listImgSRC.get(position).imgLeftSRC).centerCrop()
                .into(imageHolder.imgLeft);

        imageHolder.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is sent along with column 0 for the left
                // image, and the right image sends 1.
                imgClickListener.imageClickListener(position, 0);
            }
        });

        Glide.with(mContext).load(listImgSRC.get(position).imgRightSRC).centerCrop()
                .into(imageHolder.imgRight);

        imageHolder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgClickListener.imageClickListener(position, 1);
            }
        });

    }
}
