package com.alvivan.kan.general.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvivan.kan.BuildConfig;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.entity.MyPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image helpers: Glide loads from the backend's load_image endpoints, vector drawables, the
 * gallery and camera pickers, and the temporary image files that uploads are read from.
 */
public class FileUtils {

    //instance
    public static FileUtils objInstance;

    /**
     * Folder under the cache dir holding the images written for upload. deleteDirectory empties it.
     */
    public static final String UPLOAD_DIR = "upload_images";

    /**
     * Picked images are sampled down by halves while their longer side stays at least this many
     * pixels.
     */
    public static final int MAX_IMAGE_SIZE = 1600;

    public static FileUtils getInstance() {
        if (objInstance == null) {
            objInstance = new FileUtils();
        }
        return objInstance;
    }

    // ---------------------------------------------------------------- drawables

    /**
     * Loads a drawable, vector or not. AppCompatResources inflates vectors on pre-Lollipop devices
     * too.
     */
    public static Drawable setVectorForPreLollipop(int resourceId, Context context) {
        return AppCompatResources.getDrawable(context, resourceId);
    }

    /**
     * Puts the drawable beside the text. position is "LEFT", "RIGHT", "TOP" or "BOTTOM" (any
     * case); anything else counts as "LEFT".
     */
    public static void setVectorForPreLollipop(TextView textView, int resourceId, Context context, String position) {
        Drawable icon = setVectorForPreLollipop(resourceId, context);
        if ("RIGHT".equalsIgnoreCase(position)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else if ("TOP".equalsIgnoreCase(position)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        } else if ("BOTTOM".equalsIgnoreCase(position)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    // ---------------------------------------------------------------- dates

    /**
     * yyyyMMdd or yyyyMMddHHmmss to "dd MMM yyyy"; see UtilDateTime.changeOnlyDatePost.
     */
    public static String changeOnlyDatePost(String str_date) {
        return UtilDateTime.changeOnlyDatePost(str_date);
    }

    // ---------------------------------------------------------------- image loading

    /**
     * A user's profile photo from load_image/profile/{id}. The default person image shows while
     * loading and when there is no photo.
     */
    public static void loadUserPhotoById(CircleImageView imageView, long profilePhotoId, Context context) {
        Drawable person = setVectorForPreLollipop(R.drawable.ndm_person, context);
        // CircleImageView cannot draw Glide's transition drawables, hence dontAnimate.
        Glide.with(context)
                .load(BuildConfig.PROFILE_LINK + profilePhotoId)
                .apply(new RequestOptions()
                        .placeholder(person)
                        .error(person)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * A post, comment, chat or topic photo from load_image/photo/{id}.
     */
    public static void loadPhotoById(ImageView imageView, String photoId, Context context) {
        Glide.with(context)
                .load(BuildConfig.IMG_LINK + photoId)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * A photo of the post detail's photo list, from load_image/photo/{id}.
     */
    public static void loadPhotoListImageById(ImageView imageView, String photoId, Context context) {
        loadPhotoById(imageView, photoId, context);
    }

    /**
     * A user's cover photo from load_image/cover/{id}.
     */
    public static void loadCoverImageById(ImageView imageView, long coverPhotoId, Context context) {
        Glide.with(context)
                .load(BuildConfig.COVER_LINK + coverPhotoId)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Any image given by its full URL.
     */
    public static void loadImage(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * A round picture given by its full URL, with the default person image while loading and on
     * failure.
     */
    public static void loadPicture(CircleImageView imageView, String url, Context context) {
        Drawable person = setVectorForPreLollipop(R.drawable.ndm_person, context);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(person)
                        .error(person)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    // ---------------------------------------------------------------- pickers

    /**
     * Opens the gallery; the picked image's content Uri comes back as data.getData() under
     * requestCode.
     */
    public void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera without an output file, so the result carries the picture as the "data"
     * bitmap extra (read by getImageDataFromCamera).
     */
    public void openCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The camera result as a photo: the "data" bitmap, written to an upload file so the photo also
     * has a Uri for previews. Null when the capture was cancelled or has no picture.
     */
    public MyPhoto getImageDataFromCamera(int resultCode, Intent data, Context context) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return null;
        }
        Object picture = data.getExtras().get("data");
        if (!(picture instanceof Bitmap)) {
            return null;
        }
        Bitmap bitmap = (Bitmap) picture;
        return new MyPhoto("new", bitmap, getImageUriData(context, bitmap));
    }

    /**
     * The gallery result as a photo holding the picked content Uri and its bitmap (sampled down
     * as MAX_IMAGE_SIZE says). Null when nothing was picked or the image cannot be read.
     */
    public MyPhoto getImageDataFromGallery(int resultCode, Intent data, Context context) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        return getImageDataFromShareSheet(data.getData(), context);
    }

    /**
     * An image Uri shared from another app (or picked), as a photo holding the Uri and its bitmap.
     * Null when the image cannot be read.
     */
    public MyPhoto getImageDataFromShareSheet(Uri imageUri, Context context) {
        Bitmap bitmap = decodeBitmap(context, imageUri);
        if (bitmap == null) {
            return null;
        }
        return new MyPhoto("new", bitmap, imageUri);
    }

    /**
     * Writes the bitmap as a JPEG into the upload folder and returns its file Uri, whose path the
     * models read for the multipart part. A null bitmap, or a failed write, gives null, and such a
     * photo is not uploaded.
     */
    public Uri getImageUriData(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), UPLOAD_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + bitmap.hashCode() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Deletes the files written by getImageUriData. Called once an upload is done.
     */
    public static void deleteDirectory(Context context) {
        File dir = new File(context.getCacheDir(), UPLOAD_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }

    /**
     * Saves the bitmap as a JPEG in the device's Pictures/<app name> folder and returns its Uri
     * (a MediaStore Uri from Android 10 on, a file Uri before). Null when saving fails.
     */
    public Uri downloadImage(Context context, Bitmap bitmap) {
        String folder = context.getString(R.string.app_name);
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return null;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return uri;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    // ---------------------------------------------------------------- files

    /**
     * Makes a file name safe for a multipart header: accents are dropped (é becomes e) and every
     * other character outside printable ASCII, or a quote or backslash, becomes '_'.
     */
    public static String toHumanReadableAscii(String name) {
        if (name == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        StringBuilder sb = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f && c != '"' && c != '\\' ? c : '_');
        }
        return sb.toString();
    }

    /**
     * Decodes the image behind the Uri, halving it while its longer side stays at least
     * MAX_IMAGE_SIZE. Null when it cannot be read.
     */
    private static Bitmap decodeBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sampleSize = 1;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            while (longest / (sampleSize * 2) >= MAX_IMAGE_SIZE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
