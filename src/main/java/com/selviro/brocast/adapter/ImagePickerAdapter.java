/*
 * Shows picked images in a RecyclerView and, while the count is below maxCount, a trailing add
 * tile. setImages copies the input, appends an empty ImageItem as the add placeholder and
 * refreshes, while getImages hands back the list without it. Each holder binds its slot and
 * reports taps with the slot index, or -1 for the add tile.
 */
package com.selviro.brocast.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private List<ImageItem> images;           //当前需要显示的所有的图片数据
    private LayoutInflater inflater;
    private Context context;
    private OnPicClickListener listener;

    private boolean hasAddButton;
    private int maxCount;

    public void setOnItemClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    /**
     * E.g. with maxCount 9, three images become four items with the add tile last, while nine
     * images get no tile; getItemCount here counts the copy before the placeholder is added.
     */
    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a fresh copy without the placeholder when one exists, otherwise the adapter's
        // own list.
        return hasAddButton ? new ArrayList<>(images.subList(0, images.size() - 1)) : images;
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        // Must be set before setImages, which compares the count against it.
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int position;
        private ImageView imageView;

        public SelectedPicViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_img);
        }

        public void bind(int pos) {
            itemView.setOnClickListener(this);
            ImageItem item = images.get(pos);
            if (hasAddButton && pos == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                position = -1;
            } else {
                // Casts context to Activity, so the adapter must be built with an Activity
                // context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
                position = pos;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, position);
        }
    }

    public interface OnPicClickListener {
        void onItemClick(View view, int position);
    }
}
