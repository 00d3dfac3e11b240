/*
 * RecyclerView adapter that shows video thumbnails as a horizontal strip. Bitmaps arrive one at a
 * time through addBitmaps as they are extracted. refreshBitmaps can set a displayed item count
 * different from the number of bitmaps, and onBindViewHolder maps each position to a bitmap
 * through a scale factor. Each item's width is the strip width divided by MAX_COUNT_RANGE.
 */
package com.calvirix.videotrim;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoTrimmerAdapter extends RecyclerView.Adapter {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Factor that maps an adapter position to a bitmap index.
     */
    private float indexScale = 1f;
    /**
     * addBitmaps resets this to the bitmap count; refreshBitmaps can override it.
     */
    private int itemCount = 0;

    public VideoTrimmerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addBitmaps(Bitmap bitmap) {
        bitmaps.add(bitmap);
        itemCount = bitmaps.size();
        notifyDataSetChanged();
    }

    /**
     * Each bitmap is recycled before the list is cleared. itemCount is left as it was, so items
     * still exist but bind nothing, because the index becomes -1.
     */
    public void clearBitmaps() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        Log.d("CutVideo", "clearBitmaps");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // Example: indexScale 0.5 maps position 5 to bitmap 2; indexes past the end are clamped to
        // the last bitmap.
        int finalIndex = (int) (index * indexScale);
        if (finalIndex > bitmaps.size() - 1) {
            finalIndex = bitmaps.size() - 1;
        }

        // With no bitmaps the index is -1, so the view keeps whatever image it had before.
        if (finalIndex >= 0 && bitmaps.get(finalIndex) != null) {
            ((ThumbViewHolder) viewHolder).thumbView.setImageBitmap(bitmaps.get(finalIndex));
        }
    }

    public void refreshBitmaps(float indexScale, int itemCount) {
        this.indexScale = indexScale;
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ThumbViewHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    private final class ThumbViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;

        ThumbViewHolder(View view) {
            super(view);

            thumbView = view.findViewById(R.id.thumb);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
            // Rounded up so that MAX_COUNT_RANGE items cover at least the whole strip, e.g. 870 px
            // / 8 gives 109 px.
            params.width = (int) Math.ceil(VideoTrimmerUtil.VIDEO_FRAMES_WIDTH * 1f / VideoTrimmerUtil.MAX_COUNT_RANGE);
            thumbView.setLayoutParams(params);
        }

    }
}
