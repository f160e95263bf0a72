/*
 * Serializable holder for one photo: its bitmap, a status string, a remote URL, a list position
 * and a local Uri. Each field can be set through public fields or through getters and setters.
 * Each constructor fills a different subset and leaves the others at null or 0.
 */
package com.alvivan.kan.createpost.media.entity;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

public class MyPhoto implements Serializable {

    /**
     * SelectedPhotoItem.bind shows this bitmap, so a photo made with the URL-and-Uri constructor
     * shows none.
     */
    public Bitmap imgBitmap;
    public String status;
    public String img_url;
    public int position;
    /**
     * CreatePostModel uploads only photos whose Uri is non-null, and it reads the Uri's path as a
     * local file.
     */
    public Uri uri;

    public MyPhoto(String status, Bitmap imgBitmap) {
        this.status = status;
        this.imgBitmap = imgBitmap;
    }

    public MyPhoto(String status, Bitmap imgBitmap, Uri uri) {
        this.status = status;
        this.imgBitmap = imgBitmap;
        this.uri = uri;
    }

    public MyPhoto(String status, Bitmap imgBitmap, String img_url, int position) {
        this.status = status;
        this.imgBitmap = imgBitmap;
        this.img_url = img_url;
        this.position = position;
    }

    /**
     * Leaves imgBitmap null, so a row bound to this photo shows no image.
     */
    public MyPhoto(String status, String img_url, Uri uri, int position) {
        this.status = status;
        this.img_url = img_url;
        this.uri = uri;
        this.position = position;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
