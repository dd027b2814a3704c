/*
 * Loads images into ImageViews with Glide, choosing between a remote URL and a local file by
 * whether the path starts with "http", which also covers https. Every load uses full disk caching
 * and a placeholder that is also shown on error. The Context overload takes its placeholder from
 * the caller and gives GIFs their own animated request, while the Activity overloads always use
 * icon_mine with centerCrop.
 */
package com.cysator.riverchief.framework.util.download;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.Logger;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    public void displayImage(Context context, String path, ImageView imageView, int resId) {
        // A null context returns at once, and any exception thrown while building the request ends
        // the call with only a log line.
        if (context == null) return;
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(resId)
                    .error(resId)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // A null path becomes empty, which falls to the local-file branch below.
            if (path == null) {
                path = "";
            }

            // Remote paths go to Glide as strings; the check also matches any path that merely
            // begins with those four letters.
            if (path.startsWith("http")) {
                // .gif uses a separate builder. The suffix check is case-sensitive, so
                // ".GIF" takes the normal path.
                if (path.endsWith(".gif")) {
                    // GIF requests keep the placeholder, error image and caching but skip
                    // centerCrop.
                    RequestBuilder<?> gif = Glide.with(context).asGif();
                    gif.load(path);
                    gif.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(resId)
                            .error(resId)
                            .into(imageView);

                } else {
                    Glide.with(context)
                            .load(path)
                            .apply(options)
                            .into(imageView);
                }
            } else {
                // Local paths are loaded as file Uris, with the same GIF split as remote ones.
                if (path.endsWith(".gif")) {
                    RequestBuilder<?> gif = Glide.with(context).asGif();
                    gif.load(Uri.fromFile(new File(path)));
                    gif.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(resId)
                            .error(resId)
                            .into(imageView);

                } else {
                    Glide.with(context)
                            .load(Uri.fromFile(new File(path)))
                            .apply(options)
                            .into(imageView);

                }
            }
        } catch (Exception e) {
            Logger.log("GlideImageLoader displayImage" + e.getMessage());
        }

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_mine)
                .error(R.mipmap.icon_mine)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // No null guard or try block here, so a null path throws out to the caller.
        if (path.startsWith("http")) {
            Glide.with(activity)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .apply(options)
                    .into(imageView);
        }

    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Same loading as displayImagePreview, but a null activity returns early and exceptions
        // are logged instead of thrown.
        if (activity == null) {
            return;
        }
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_mine)
                    .error(R.mipmap.icon_mine)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            if (path.startsWith("http")) {
                Glide.with(activity)
                        .load(path)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(activity)
                        .load(Uri.fromFile(new File(path)))
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            Logger.log("GlideImageLoader displayImage" + e.getMessage());
        }

    }

    @Override
    public void clearMemoryCache() {

    }


}
