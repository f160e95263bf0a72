/*
 * Feeds a ViewPager with pages built on demand. setData swaps the attachment list, instantiateItem
 * makes a PhotoView for one position and has FileUtils load its picture by the attachment's id,
 * and destroyItem removes that view again. Each page's view is also the key object that
 * isViewFromObject compares against.
 */
package com.alvivan.kan.photoviewer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.photoviewer.zoomImage.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * One zoomable page per attachment of a post, each loaded by its attachment id.
 */
public class PhotoSliderAdapter extends PagerAdapter {

    public Context context;
    public List<Attachments> photoList = new ArrayList<>();

    public PhotoSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the pages. A null list shows no pages.
     */
    public void setData(List<Attachments> photoList) {
        // The given list is kept by reference rather than copied.
        this.photoList = photoList == null ? new ArrayList<>() : photoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // a new list never leaves old pictures at their former positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // The id is turned into a string by concatenation; the view must be added to the container
        // before it is returned, as PagerAdapter expects.
        FileUtils.loadPhotoById(photoView, "" + photoList.get(position).getId(), context);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
