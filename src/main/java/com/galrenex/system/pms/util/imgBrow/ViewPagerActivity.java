/*
 * A full-screen image pager. readIntentExtras takes the url list, start index and save flag from
 * the extras written by newIntent. The PagerAdapter builds a PhotoView for each page and loads it
 * with Glide, and a page listener keeps a 1-based "n/total" counter in currentPosition.
 * loadedIndexes records the pages whose bitmap is ready, and both the adapter and the listener
 * check it to show or hide one shared loading bar. A long press or the save button opens an action
 * sheet that downloads the current page's url with FileDownloader and asks the media scanner to
 * index the file.
 */
package com.galrenex.system.pms.util.imgBrow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.dialog.ActionSheetDialog;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.view.photoView.PhotoView;
import com.galrenex.pms.prd.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen image browser with paging, zoom and saving to the phone.
 */
public class ViewPagerActivity extends BaseActivity implements View.OnClickListener {


    private ViewPager pager;
    /**
     * Replaced by a fresh copy in readIntentExtras when extras exist. Otherwise it stays empty and
     * the pager has zero pages.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int defaultIndex = 0;
    private TextView pageNumberView;
    private boolean zoomEnabled = true;
    /**
     * Holds page indexes as strings plus one non-numeric seed entry, so the scans below always
     * have an element at index 0 to fall through to.
     */
    private ArrayList<String> loadedIndexes;
    private ProgressBar loadingBar;
    /**
     * 1-based number of the page shown. It is used for the counter and, minus one, to pick the url
     * to save.
     */
    private Integer currentPosition;
    private boolean canSave = true;
    /**
     * Last percentage reported by the downloader. onFinish treats only 100 as success.
     */
    private int downloadProgress = 0;
    private File savedFile;

    @Override
    protected void initViews() {
        // Extras must be read first, because bindViews checks canSave and currentPosition. The
        // listener is attached after setCurrentItem, so the initial jump does not reach
        // onPageSelected, and bindViews sets the first counter itself.
        readIntentExtras();
        bindViews();
        setupPageMargin();
        setupAdapter();
        pager.setCurrentItem(defaultIndex);
        setupPageListener();
    }

    /**
     * Find the views and show the page number
     */
    private void bindViews() {
        pager = (ViewPager) findViewById(R.id.pager);
        pageNumberView = (TextView) findViewById(R.id.viewpager_number);
        RelativeLayout rlParentView = (RelativeLayout) findViewById(R.id.parent_view);
        loadingBar = (ProgressBar) findViewById(R.id.progressbar);
        TextView tvSave = (TextView) findViewById(R.id.savepic);
        if (!canSave) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setOnClickListener(view -> onSaveClick(view));
        }
        //String to store loaded pages
        loadedIndexes = new ArrayList<String>();
        // Seed entry that can never equal a page index, so destroyItem never removes it and the
        // list is never empty.
        loadedIndexes.add("IntentJsonBean");
        //The background color of the popover
        rlParentView.setBackgroundColor(Color.parseColor("#000000"));
        //Almost fully opaque background
        rlParentView.getBackground().setAlpha((int) ((1 - 0.001) * 255));

        // Example: default_index 2 with five urls gives currentPosition 3 and the text "3/5".
        if (currentPosition != null && currentPosition.intValue() > 0) {
            if (imageUrls != null && imageUrls.size() > 0) {
                String strNumber = currentPosition + "/" + imageUrls.size();
                pageNumberView.setText(strNumber);
            }
        }
    }

    /**
     * Set page margin
     */
    private void setupPageMargin() {
        //The background picture has a gap between pages
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // Gap between neighbouring pages in pixels. On a density 3 screen, 15 dp become 45 px.
        int pageMargin = (int) (15 * density);
        pager.setPageMargin(pageMargin);
    }

    /**
     * Set up the pager adapter
     */
    private void setupAdapter() {
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is the PhotoView itself, which is why this compares by
                // identity.
                return (view == o);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final PhotoView photoView = new PhotoView(ViewPagerActivity.this);
                //Zoomable
                if (zoomEnabled) {
                    photoView.enable();
                } else {
                    //Not zoomable
                    photoView.disable();
                    // A plain tap closes the browser only when zooming is off, since the listener
                    // is attached only in this branch.
                    photoView.setOnClickListener(view -> onImageClick(view));
                }
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Failed loads show the default picture, bitmaps bypass the memory cache,
                // animation is off, and Glide keeps the transformed resource in its disk cache.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.moren_pic)//Default picture
                        .skipMemoryCache(true)
                        .dontAnimate().fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                try {
                    // Scans from newest to oldest for the pager's current item, not for the page
                    // being built. A match hides the loading bar, and reaching the seed at index 0
                    // without a match shows it.
                    if (loadedIndexes != null) {
                        for (int i = loadedIndexes.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(pager.getCurrentItem() + "", loadedIndexes.get(i))) {
                                loadingBar.setVisibility(View.GONE);
                                break;
                            } else {
                                if (i == 0) {
                                    loadingBar.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger.error("ViewPagerActivity", e.getMessage());
                }

                String path = imageUrls.get(position);
                // Relative paths get a fixed host and ApiUrls.getBaseUrl() prepended, while paths
                // starting with "http" are used as given. Either way the url passes through
                // ApiUrls.redirect before it is loaded as a Bitmap.
                String url = !path.startsWith("http") ? "https://portal.example" + ApiUrls.getBaseUrl() + path : path;

                RequestBuilder<Bitmap> thumbnailRequest = Glide.
                        with(ViewPagerActivity.this).
                        asBitmap();
                thumbnailRequest.load(ApiUrls.redirect(url));

                RequestBuilder<Bitmap> loadRequest = thumbnailRequest.
                        apply(options);

                loadRequest.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        photoView.setImageResource(R.mipmap.moren_pic);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Marks this page as loaded so that later scans hide the bar for it.
                        loadedIndexes.add(position + "");
                        loadingBar.setVisibility(View.GONE);
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenWidth = dm.widthPixels;//Screen width
                        // Bitmaps wider than the screen are scaled to screen width with the height
                        // kept in proportion. For example, 2160×1000 on a 1080-pixel screen gives
                        // 1080×500. Narrower bitmaps are shown unchanged.
                        if (resource.getWidth() > screenWidth) {
                            //在获取原图的尺寸
                            int screenHeight = resource.getHeight() * screenWidth / resource.getWidth();  //原图的高宽比应该保持和改变后的图片的比例一致
                            Bitmap zoomBitmap = Bitmap.createScaledBitmap(resource, screenWidth, screenHeight, true);
                            photoView.setImageBitmap(zoomBitmap);
                        } else {
                            photoView.setImageBitmap(resource);
                        }
                        return false;
                    }
                });

                loadRequest.into(photoView);

                // The PhotoView is added to the container and also returned as the page's key
                // object. The long-press save listener is attached only when canSave is true.
                container.addView(photoView);
                // Long press to save pictures
                if (canSave)
                    photoView.setOnLongClickListener(v -> onImageLongClick(v));
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                try {
                    if (loadedIndexes != null) {
                        for (int i = 0; i < loadedIndexes.size(); i++) {
                            // Removes only the first entry matching this page, so a page rebuilt
                            // later shows the loading bar again until its bitmap arrives.
                            if (TextUtils.equals(position + "", loadedIndexes.get(i))) {
                                loadedIndexes.remove(i);
                                break;
                            }
                        }
                    }
                    container.removeView((View) object);
                } catch (Exception e) {

                }
            }

            /**
             * Picture click event - the activity is closed in default mode
             *
             * @param v clicked view
             */
            private void onImageClick(View v) {
                ViewPagerActivity.this.finish();
            }

            /**
             * Pictures save
             *
             * @param v long-pressed view
             * @return always false
             */
            private boolean onImageLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                showSaveDialog();
                return false;
            }
        });

    }

    /**
     * Saving Pictures
     *
     * @param view clicked view
     */
    private void onSaveClick(View view) {
        showSaveDialog();
    }

    /**
     * Download the current picture
     *
     * @param which index of the chosen sheet item
     */
    private void onSheetItemClick(int which) {
        //Download network pictures
        String picUrl = imageUrls.get(currentPosition - 1);
        // The sheet item index is ignored. The url comes from the 1-based currentPosition, so
        // while "3/5" is shown, imageUrls index 2 is downloaded.
        Logger.error("ViewPagerActivity", "当前选择的是 点击的是第几张  " + currentPosition + "   picurl   " + picUrl);
        downloadImage(picUrl);
    }

    /**
     * Save to mobile phone dialog
     */
    public void showSaveDialog() {
        // A 200 ms vibration, when a vibrator service exists, precedes the one-item sheet.
        vibrate();
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.createDialog(false);
        dialog.addSheetItem("保存到手机", ActionSheetDialog.SheetItemColor.default_color, which -> onSheetItemClick(which));
        dialog.show();
    }

    /**
     * Vibrate briefly
     */
    private void vibrate() {
        //Touch the vibration
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(200L);
        }
    }

    /**
     * Picture switch listener
     */
    private void setupPageListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based pager index to the 1-based counter, so page 0 of 4 reads
                // "1/4".
                currentPosition = position + 1;
                // "Number of pictures viewed"
                String text = currentPosition + "/" + imageUrls.size();
                pageNumberView.setText(text);

                try {
                    // The loading bar is checked again only on the first and last pages, which are
                    // indexes 0 and 4 for five urls. It uses the same newest-first scan as
                    // instantiateItem.
                    if (pager.getCurrentItem() == 0 || pager.getCurrentItem() == imageUrls.size() - 1) {
                        if (loadedIndexes != null) {
                            for (int i = loadedIndexes.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(pager.getCurrentItem() + "", loadedIndexes.get(i))) {
                                    loadingBar.setVisibility(View.GONE);
                                    break;
                                } else {
                                    if (i == 0) {
                                        loadingBar.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    Logger.error("ViewPagerActivity", e.getMessage());
                }
            }
        });
    }


    /**
     * Build the intent that opens this activity
     *
     * @param context   context
     * @param index     index of the image shown first
     * @param imageUrls image list
     * @param canSave   whether images may be saved
     * @return the intent
     */
    public static Intent newIntent(Context context, int index, ArrayList<String> imageUrls, boolean canSave) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in readIntentExtras.
        bundle.putInt("default_index", index);
        bundle.putBoolean("canSave", canSave);
        bundle.putStringArrayList("ImgList", imageUrls);
        intent.putExtras(bundle);
        return intent;
    }

    //Read the data passed in with the intent
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                defaultIndex = extras.getInt("default_index");
                ArrayList<String> list = extras.getStringArrayList("ImgList");
                // A missing canSave defaults to true, while a missing default_index reads as 0.
                canSave = extras.getBoolean("canSave", true);
                imageUrls = new ArrayList<String>();
                if (list != null && list.size() > 0) {
                    // Copying into a new list keeps the activity's list separate from the bundle's
                    // list object.
                    imageUrls.addAll(list);
                }
            }
            // Set even without extras, which gives 1 in that case.
            currentPosition = defaultIndex + 1;
        } catch (Exception e) {
            Logger.error("ViewPagerActivity", e.getMessage());
        }

    }

    /**
     * @param url Download link for network images
     */
    private void downloadImage(String url) {
        try {
            //Modal not cancelable
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog starts indeterminate and switches to a 0–100 bar on the first progress
            // callback, through updateDialog.
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("加载中");
            progressDialog.show();
            progressDialog.setCancelable(false);
            File appDir = new File(PmsCachePaths.PHOTO_DIR);
            // Creates the photo directory on first use so that the file below can be written into
            // it.
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // Names the file after the current time in milliseconds, so saves made in different
            // milliseconds get different names.
            String fileName = System.currentTimeMillis() + ".jpg";
            savedFile = new File(appDir, fileName);

            //Save file
            final DownloadListener downloadListener = new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {
                    //Save progress
                    downloadProgress = currentLength;
                    // Progress is applied to the dialog on the UI thread through runOnUiThread.
                    runOnUiThread(() -> updateDialog(progressDialog));   //Save progress
                }

                @Override
                public void onFinish() {

                    //Save image to album
                    if (downloadProgress == 100) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();//Close dialog
                        }

                        try {
                            // The scan broadcast asks the media scanner to index the saved file so
                            // that gallery apps can list it.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            if (savedFile.exists()) {
                                localIntent.setData(Uri.fromFile(savedFile));
                                sendBroadcast(localIntent);
                            }
                        } catch (Exception e) {
                            Logger.error("ViewPagerActivity", e.getMessage());
                        }
                        ToastUtils.getInstance().show("图片保存成功");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();//Close dialog
                        }
                        ToastUtils.getInstance().show("下载失败！");
                    }
                }

                /**
                 * 执行更新
                 * @param progreossDialog 更新的dialog
                 */
                private void updateDialog(ProgressDialog progreossDialog) {
                    progreossDialog.setIndeterminate(false);
                    progreossDialog.setMax(100);
                    progreossDialog.setProgress(downloadProgress);
                }

                @Override
                public void onError(String e) {
                    // Posted to the UI thread because it dismisses the dialog and shows a toast
                    // with the downloader's message.
                    runOnUiThread(() -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.getInstance().show(e);
                    });
                }
            };

            // FileDownloader receives a fixed host and the listener, then is asked to write the
            // url's content to the savedFile path.
            FileDownloader fileDownloader = new FileDownloader("https://portal.example", downloadListener);
            fileDownloader.download(url, savedFile.getAbsolutePath());
        } catch (Exception e) {
            Logger.error("ViewPagerActivity", e.getMessage());
        }
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout holding the pager, counter, save button, parent view and progress
        // bar ids looked up in bindViews.
        return R.layout.activity_view_pager;
    }

    /**
     * Empty because clicks are handled by the lambdas set in bindViews and in the adapter.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
