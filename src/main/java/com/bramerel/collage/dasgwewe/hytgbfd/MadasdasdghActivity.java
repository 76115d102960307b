/*
 * Runs a collage editing screen. It sizes a square canvas to the screen width, has TemplateLoader
 * lay photo cells into it, and lets the user add image or text stickers, pick a background or
 * frame image from a bottom popup, and save or share the result. The static imageSaved flag and
 * saveButton work as a pair: every edit clears the flag and switches the button back to save mode
 * through DensityUtil.setSaveMode. Saving captures canvasFrame to a bitmap and writes it in an
 * AsyncTask. Picked photos arrive in onActivityResult, are recorded in SelectedPhotos and are
 * drawn into the cell with the matching index.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bramerel.collage.dasgwewe.model.Element;
import com.bramerel.collage.dasgwewe.model.ElementType;
import com.bramerel.collage.dasgwewe.model.Entity;
import com.bramerel.collage.dasgwewe.model.PhotoItem;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.core.BitmapLoader;
import com.bramerel.collage.core.ConfigLoader;
import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.core.MessageDialog;
import com.bramerel.collage.core.PhotoOptionsPopup;
import com.bramerel.collage.core.SelectedPhotos;
import com.bramerel.collage.core.StickerManager;
import com.bramerel.collage.core.StickerView;
import com.bramerel.collage.core.SysApplication;
import com.bramerel.collage.core.TemplateLoader;
import com.bramerel.collage.core.TextPickerDialog;
import com.bramerel.collage.core.TimeLogger;
import com.bramerel.collage.core.TouchLogger;
import com.bramerel.editor.mavin.R;

import java.util.List;

/**
 * Implements OnTextConfirmListener so the text dialog opened from the picture button can return
 * text and a color, which onTextConfirmed turns into a sticker. The ad calls loadWall, startWall
 * and preloadAd come from WallAdActivity.
 */
public class MadasdasdghActivity extends WallAdActivity implements TextPickerDialog.OnTextConfirmListener {

    /**
     * 图片是否已保存,已保存时保存按钮用于分享
     */
    public static boolean imageSaved = false;
    /**
     * Parent view of the editing area. Its click listener only logs the touch.
     */
    private RelativeLayout contentLayout;
    private LinearLayout templetLayout, backgroundLayout, frameLayout, pickPhotoLayout, ornamentButtonLayout;
    /**
     * Holds every StickerView. Remove-all and the back-key confirm empty it together with
     * StickerManager, so the two stay in step.
     */
    private RelativeLayout ornamentLayer;
    /**
     * Square image over the canvas. A chosen frame bitmap becomes its background, and clearing
     * makes it transparent.
     */
    private ImageView photoFrameImage;
    /**
     * The view captured when saving, so the saved picture holds everything drawn inside it at its
     * current size.
     */
    private FrameLayout canvasFrame;
    private LinearLayout contentMainLayout;
    private LinearLayout ornamentItemsLayout;
    private HorizontalScrollView ornamentScroll;
    /**
     * Static, like imageSaved, so the share or save look and the flag can be switched together. It
     * is also passed to TextPickerDialog.
     */
    public static Button saveButton;
    private Button removeButton;
    private Button adButton;//广告
    private PopupWindow popupWindow;
    /**
     * Replaced with a new TemplateLoader on each reload in onStart.
     */
    private TemplateLoader collageLayout;
    /**
     * currentStyleType tells styleItemClickListener whether the chosen bitmap goes to the canvas
     * background or to the frame image. savedImagePath is written by SaveImageTask, read when
     * sharing, and null after a failed save.
     */
    private String currentStyleType, savedImagePath;
    /**
     * Post-incremented for each new sticker, so stickers get ids 0, 1, 2 and so on within this
     * activity instance.
     */
    private int nextStickerId = 0;
    /**
     * 屏幕宽高
     */
    public static int screenWidth,// 截屏显示模板最大宽度
            screenHeight;
    /**
     * Starts true so the first onStart builds the template. The template button sets it true
     * again, so the collage is rebuilt with the chosen template on return.
     */
    private boolean needReload = true;
    /**
     * Template type last read from MyApp. It is refreshed only when needReload is true.
     */
    private int templateType = 0;

    /**
     * The three lists are filled when a popup opens. Item listeners index into them by view tag,
     * so each list must be the one whose thumbnails are shown.
     */
    private List<ElementType> ornamentGroups;
    private List<Element> ornamentItems;
    private List<Entity> styleItems;
    /**
     * True while a popup opened by this screen is showing. The bottom buttons ignore taps while it
     * is set, and only the back key clears it.
     */
    private boolean popupOpen = false;
    /**
     * Kept so showSaveResult can dismiss the dialog that onPreExecute showed.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android API requires requestWindowFeature to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        // Must come before initViews, since findViewById needs this layout in place.
        setContentView(R.layout.activity_compile);
        loadWall();
        SysApplication.getInstance().addActivity(this);
        initViews();
        // Runs after initViews because it attaches listeners to the views that initViews found.
        bindListeners();

        // Wired here rather than in bindListeners, but still after initViews has assigned
        // adButton.
        adButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWall();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so an ad is prepared each time the screen comes back.
        preloadAd();
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the width sets the canvas size. On a 1080-pixel-wide screen, the canvas, template
        // area and frame image are each 1080 by 1080.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        canvasFrame = (FrameLayout) findViewById(R.id.frame);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        canvasFrame.setLayoutParams(lp4);

        contentMainLayout = (LinearLayout) findViewById(R.id.content_main);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        contentMainLayout.setLayoutParams(lp2);
        int padding = DensityUtil.dpToPx(this, 8);
        // Adds an 8dp inset on all four sides of the template area, inside the square.
        contentMainLayout.setPadding(padding, padding, padding, padding);

        // 添加贴纸
        ornamentLayer = (RelativeLayout) findViewById(R.id.ornamentImage);

        // 背景颜色,加框,编辑区
        contentLayout = (RelativeLayout) findViewById(R.id.content);

        photoFrameImage = (ImageView) findViewById(R.id.photoframe_main);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        // Matches the square canvas so that a frame image covers the whole picture.
        photoFrameImage.setLayoutParams(lp3);

        /*
         * 清空，保存,按钮
		 */
        removeButton = (Button) findViewById(R.id.remove);
        saveButton = (Button) findViewById(R.id.save);

        templetLayout = (LinearLayout) findViewById(R.id.templet);
        backgroundLayout = (LinearLayout) findViewById(R.id.background);
        frameLayout = (LinearLayout) findViewById(R.id.photoframe);
        pickPhotoLayout = (LinearLayout) findViewById(R.id.picture);
        ornamentButtonLayout = (LinearLayout) findViewById(R.id.ornament);

        adButton = (Button) findViewById(R.id.btn_ad);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needReload) {
            // Cleared first, so returning from the photo options or share screens keeps the
            // current collage. Only the template button sets the flag again.
            needReload = false;
            // The template type comes from the application. TemplateLoader lays its cells out in
            // contentMainLayout within the given screen width.
            templateType = ((MyApp) getApplication()).getTemplateType();
            collageLayout = new TemplateLoader(this, templateType, contentMainLayout, screenWidth);
            collageLayout.load();
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        templetLayout.setOnClickListener(templetClickListener);
        backgroundLayout.setOnClickListener(backgroundClickListener);
        frameLayout.setOnClickListener(frameClickListener);
        pickPhotoLayout.setOnClickListener(pickPhotoClickListener);
        ornamentButtonLayout.setOnClickListener(ornamentClickListener);
        contentLayout.setOnClickListener(contentClickListener);

        removeButton.setOnClickListener(removeAllClickListener);
        // Save and share use one button. saveClickListener decides the action from imageSaved.
        saveButton.setOnClickListener(saveClickListener);
    }

    @Override
    public void onTextConfirmed(String inputText, int color) {
        // Draws the text into a bitmap through DensityUtil, passing 60 along with the chosen
        // color.
        Bitmap textBitmap = DensityUtil.createTextBitmap(inputText, 60, color, this);
        int id = nextStickerId++;
        StickerView stickerView = new StickerView(id, ornamentLayer, this, textBitmap, R.drawable.delete,
                R.drawable.success);
        // A sticker is registered with StickerManager and also added to ornamentLayer, the same
        // pairing used for ornament stickers, so clearing can drop both.
        StickerManager.getInstance().addSticker(stickerView);
        ornamentLayer.addView(stickerView);
    }

    private OnClickListener templetClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A template change alters the picture, so any earlier save no longer matches and the
            // button goes back to save mode.
            if (imageSaved) {
                imageSaved = false;
                DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
            }
            if (!popupOpen) {
                TouchLogger.log();
                startActivity(new Intent(MadasdasdghActivity.this, MaGdasdaActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                // Set after the template screen starts, so the onStart that runs on return
                // rebuilds the collage with the template type now stored in MyApp.
                needReload = true;
            }
        }
    };

    private OnClickListener backgroundClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!popupOpen) {
                TouchLogger.log();
                // The string chooses the list in showStylePopup and is stored in currentStyleType.
                showStylePopup("background");
            }
        }
    };

    private OnClickListener frameClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!popupOpen) {
                TouchLogger.log();
                showStylePopup("frame");
            }
        }
    };

    private OnClickListener pickPhotoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!popupOpen) {
                TouchLogger.log();
                // Despite this listener's field name, it opens the text picker. Its confirm
                // callback reaches onTextConfirmed.
                TextPickerDialog dialog = new TextPickerDialog(MadasdasdghActivity.this, saveButton);
                dialog.setOnTextConfirmListener(MadasdasdghActivity.this);
                dialog.show();
            }
        }
    };

    private OnClickListener ornamentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!popupOpen) {
                TouchLogger.log();
                showOrnamentPopup();
            }
        }
    };

    /**
     * 选择装饰分类
     */
    private OnClickListener ornamentItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeLogger.reset();
            // The tag holds the group's position, set equal to the view id in showOrnamentPopup.
            int index = (Integer) v.getTag();
            // Swaps the shared item list, so taps on the new thumbnails index into this group's
            // elements.
            ornamentItems = ornamentGroups.get(index).getElements();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(
                    R.dimen.decoration_small_width), (int) getResources().getDimension(
                    R.dimen.decoration_small_height));
            int topMargin = DensityUtil.dpToPx(MadasdasdghActivity.this, 10);
            int leftMagin = DensityUtil.dpToPx(MadasdasdghActivity.this, 25);
            lp.setMargins(leftMagin, topMargin, leftMagin, topMargin);
            // Clears the previous group's thumbnails before adding the new ones. Without this, the
            // rows would pile up.
            ornamentItemsLayout.removeAllViews();
            for (int i = 0; i < ornamentItems.size(); i++) {
                ImageView item = new ImageView(MadasdasdghActivity.this);
                item.setId(i);
                item.setLayoutParams(lp);
                item.setScaleType(ScaleType.CENTER_CROP);
                Bitmap bitmap = BitmapLoader.loadAssetBitmap(MadasdasdghActivity.this,
                        ornamentItems.get(i).getThumbPath(ornamentGroups.get(index).getFolder()));
                item.setImageBitmap(bitmap);
                item.setOnClickListener(ornamentSubItemClickListener);
                // Tag, id and loop index are equal. For example, the fourth thumbnail gets tag 3,
                // which points to ornamentItems.get(3).
                item.setTag(item.getId());
                ornamentItemsLayout.addView(item);
            }
            // Scrolls back to the start so the new group begins at its first item.
            ornamentScroll.setScrollX(0);
            TimeLogger.logElapsed("装饰主类监听耗时为：");
        }
    };

    /**
     * 选择装饰
     */
    private OnClickListener ornamentSubItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeLogger.reset();
            TouchLogger.log();
            if (imageSaved) {
                imageSaved = false;
                DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
            }
            // Reads the position from the tag into the group list currently shown.
            Element item = ornamentItems.get((Integer) v.getTag());
            Bitmap bitmap = null;
            // Asset elements are read from the app's assets, and the rest from a file path.
            if (item.isAsset()) {
                bitmap = BitmapLoader.loadAssetBitmap(MadasdasdghActivity.this, item.getPath());
            } else {
                bitmap = BitmapLoader.loadFileBitmap(item.getPath());
            }
            if (bitmap != null) {
                // A sticker is created only when the bitmap loaded.
                int id = nextStickerId++;
                StickerView stickerView = new StickerView(id, ornamentLayer, MadasdasdghActivity.this, bitmap,
                        R.drawable.delete, R.drawable.success);
                StickerManager.getInstance().addSticker(stickerView);
                ornamentLayer.addView(stickerView);
            } else {
                // If loading failed and that package is installed, a toast shows and its service
                // is started with type "element" to copy the material. Otherwise the tap does
                // nothing.
                if (isPackageInstalled("com.photocollage.photores")) {
                    Toast.makeText(getBaseContext(), R.string.load_material, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("com.prisario.action_copy_photoCollage_res");
                    intent.setPackage("com.photocollage.photores");
                    intent.putExtra("type", "element");
                    startService(intent);
                }
            }
            TimeLogger.logElapsed("装饰子类监听耗时为：");
        }
    };

    /**
     * 设置背景或者相框
     */
    private OnClickListener styleItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeLogger.reset();
            if (imageSaved) {
                imageSaved = false;
                DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
            }
            // The tag gives the position in styleItems, the list shown in the open style popup.
            Entity item = styleItems.get((Integer) v.getTag());
            Bitmap bitmap;
            if (item.isAsset()) {
                bitmap = BitmapLoader.loadAssetBitmap(MadasdasdghActivity.this, item.getPath());
            } else {
                bitmap = BitmapLoader.loadFileBitmap(item.getPath());
            }
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                // The open popup type decides the target. "background" paints contentMainLayout,
                // and anything else paints the frame image.
                if ("background".equals(currentStyleType)) {
                    contentMainLayout.setBackgroundDrawable(bitmapDrawable);
                } else {
                    photoFrameImage.setBackgroundDrawable(bitmapDrawable);
                }
            } else {
                if (isPackageInstalled("com.photocollage.photores")) {
                    Toast.makeText(getBaseContext(), R.string.load_material, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("com.prisario.action_copy_photoCollage_res");
                    intent.setPackage("com.photocollage.photores");
                    // Asks the service for the same kind of material as the popup that is open.
                    if ("background".equals(currentStyleType)) {
                        intent.putExtra("type", "background");
                    } else {
                        intent.putExtra("type", "frame");
                    }
                    startService(intent);
                }
            }
            TimeLogger.logElapsed("设置" + currentStyleType + "图片耗时为：");
        }
    };

    private OnClickListener contentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TouchLogger.log();
        }
    };
    /**
     * 清空贴纸、相框和背景
     */
    private OnClickListener removeAllClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (imageSaved) {
                imageSaved = false;
                DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
            }
            // Resets frame, stickers and background, but leaves the selected photos in their
            // cells.
            photoFrameImage.setBackgroundColor(Color.TRANSPARENT);
            StickerManager.getInstance().clearStickers();
            ornamentLayer.removeAllViews();
            // 清空背景
            contentMainLayout.setBackgroundColor(Color.WHITE);
        }
    };

    /**
     * 保存图片,已保存则分享
     */
    private OnClickListener saveClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TouchLogger.log();
            if (imageSaved) {
                // Shares the file written by the last successful save.
                DensityUtil.shareImage(MadasdasdghActivity.this, savedImagePath);
            } else {
                // With no photo selected, only a hint appears and nothing is captured.
                if (SelectedPhotos.getInstance().getPhotos().size() == 0) {
                    new MessageDialog(MadasdasdghActivity.this).showMessage(getString(R.string.point_hint),
                            getString(R.string.point_value));
                } else {
                    // The capture runs on the UI thread at the frame's current size. Only the file
                    // write goes to the background task.
                    new SaveImageTask(DensityUtil.captureView(canvasFrame, canvasFrame.getWidth(),
                            canvasFrame.getHeight())).execute();
                }
            }
        }
    };

    /**
     * 保存文件，路径存入savedImagePath,用于分享
     */
    private class SaveImageTask extends AsyncTask<String, Long, String> {
        /**
         * Recycled at the end of showSaveResult, so each task instance saves one bitmap only once.
         */
        private Bitmap toSave;
        /**
         * Built with the task, on the thread that creates it, and used in onPostExecute to report
         * the outcome.
         */
        MessageDialog hintDialog = new MessageDialog(MadasdasdghActivity.this);

        public SaveImageTask(Bitmap bitmap) {
            toSave = bitmap;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is cancelable, so the user can dismiss it before the save ends.
            showProgressDialog(getString(R.string.picture_save));
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Writes the outer field directly. showSaveResult reads the path from it, not from the
            // task result.
            savedImagePath = DensityUtil.saveBitmap(MadasdasdghActivity.this, toSave);

            // The returned value is passed to showSaveResult, which does not use it.
            return null;
        }

        // onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so dialogs and the save button can be updated here.
            showSaveResult(result);
        }

        protected void showSaveResult(String result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A null path means the picture could not be written; the button then stays in save
            // mode.
            if (savedImagePath == null) {
                hintDialog.showMessage(getString(R.string.point_hint), getString(R.string.picture_not_saved));
            } else {
                // Shows only the directory part: "/sdcard/Pictures/a.png" becomes
                // "/sdcard/Pictures", the text before the last slash.
                hintDialog.showMessage(getString(R.string.point_hint), getString(R.string.picture_save_path, savedImagePath
                        .subSequence(0, savedImagePath.lastIndexOf("/"))));
                imageSaved = true;
                // From now on the same button shares savedImagePath instead of saving again.
                DensityUtil.setShareMode(MadasdasdghActivity.this, saveButton);
            }
            // The captured bitmap is not used after the file write, so its pixels are freed here.
            toSave.recycle();
            System.gc();
        }
    }

    /**
     * 显示装饰分类和装饰列表的popwinddow
     */
    private void showOrnamentPopup() {
        TimeLogger.reset();
        // Set before the popup shows, so the bottom buttons ignore taps until the back key
        // dismisses it.
        popupOpen = true;
        int verticalMargin = DensityUtil.dpToPx(this, 10);
        int horizontalMargin = DensityUtil.dpToPx(this, 20);

        LinearLayout pickLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.activity_popupwind_ornament,
                null);
        ornamentScroll = (HorizontalScrollView) pickLayout.findViewById(R.id.scroll);
        // 装饰列表
        ornamentItemsLayout = (LinearLayout) pickLayout.findViewById(R.id.ornament_linearLayout1);
        // 装饰分类
        LinearLayout subItemsLayout = (LinearLayout) pickLayout.findViewById(R.id.ornament_linearLayout2);
        // Reloads the groups each time the popup opens, so the tag positions match this fresh
        // list.
        ornamentGroups = ConfigLoader.loadElements(getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(
                R.dimen.decoration_big_width), (int) getResources().getDimension(R.dimen.decoration_big_height));
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // Draws one larger icon per group. Each icon's tag is its position, read back by
        // ornamentItemClickListener.
        for (int i = 0; i < ornamentGroups.size(); i++) {
            ImageView item = new ImageView(this);
            item.setId(i);
            item.setLayoutParams(lp);
            item.setScaleType(ScaleType.CENTER_CROP);
            item.setImageBitmap(BitmapLoader.loadAssetBitmap(this, ornamentGroups.get(i).getIconPath()));
            item.setOnClickListener(ornamentItemClickListener);
            item.setTag(item.getId());
            subItemsLayout.addView(item);
        }
        // Shows the first group's items at start. This needs at least one group, because an empty
        // list makes get(0) throw.
        ornamentItems = ornamentGroups.get(0).getElements();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) getResources().getDimension(
                R.dimen.decoration_small_width), (int) getResources().getDimension(R.dimen.decoration_small_height));
        int leftMargin = DensityUtil.dpToPx(this, 25);
        lp2.setMargins(leftMargin, verticalMargin, leftMargin, verticalMargin);
        // Same thumbnail building as ornamentItemClickListener, but for group 0 and with margins
        // from this method.
        for (int i = 0; i < ornamentItems.size(); i++) {
            ImageView item = new ImageView(this);
            item.setId(i);
            item.setLayoutParams(lp2);
            item.setScaleType(ScaleType.CENTER_CROP);
            item.setImageBitmap(BitmapLoader.loadAssetBitmap(this, ornamentItems.get(i).getThumbPath(ornamentGroups.get(0).getFolder())));
            item.setOnClickListener(ornamentSubItemClickListener);
            item.setTag(item.getId());
            ornamentItemsLayout.addView(item);
        }

        // 创建PopupWindow对象，下面的两个参数是这个popup的大小
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // 不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // 设置这个popup的内容视图
        popupWindow.setContentView(pickLayout);
        popupWindow.setAnimationStyle(R.style.popuStyle);
        // Shown at the bottom of the window that holds the ornament button.
        popupWindow.showAtLocation(ornamentButtonLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        TimeLogger.logElapsed("加载上下装饰列表耗时为：");

    }

    /**
     * 设置背景或者边框
     */
    private void showStylePopup(String styleType) {
        TimeLogger.reset();
        // popupOpen is set here and by showOrnamentPopup, and cleared only by the back key. The
        // button listeners skip this call while it is true.
        if (popupOpen) {
            popupOpen = false;
        } else {
            popupOpen = true;
            View pickLayout = this.getLayoutInflater().inflate(R.layout.activity_popup_win_style,
                    null);
            LinearLayout backgroundItemsLayout = (LinearLayout) pickLayout.findViewById(R.id.bf_linearLayout);
            styleItems = null;
            // Background asks ConfigLoader.loadEntities with 1 and frame with 0. Both record
            // currentStyleType for the item listener.
            if (styleType == "background") {
                currentStyleType = "background";
                styleItems = ConfigLoader.loadEntities(this, 1);
            } else if (styleType == "frame") {
                currentStyleType = "frame";
                styleItems = ConfigLoader.loadEntities(this, 0);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(
                    R.dimen.compile_background_width), (int) getResources().getDimension(
                    R.dimen.compile_background_height));
            int leftMargin = DensityUtil.dpToPx(this, 20);
            int topMagin = DensityUtil.dpToPx(this, 15);
            lp.setMargins(leftMargin, topMagin, leftMargin, topMagin);
            // Each thumbnail's tag is its position in styleItems, read back by
            // styleItemClickListener.
            for (int i = 0; i < styleItems.size(); i++) {
                ImageView item = new ImageView(this);
                item.setId(i);
                item.setLayoutParams(lp);
                item.setScaleType(ScaleType.CENTER_CROP);
                item.setImageBitmap(BitmapLoader.loadAssetBitmap(this, styleItems.get(i).getThumbPath()));
                item.setOnClickListener(styleItemClickListener);
                item.setTag(item.getId());
                backgroundItemsLayout.addView(item);
            }
            // 创建PopupWindow对象，下面的两个参数是这个popup的大小
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            // 不允许在外点击消失
            popupWindow.setOutsideTouchable(false);
            // 设置这个popup的内容视图
            popupWindow.setContentView(pickLayout);
            popupWindow.setAnimationStyle(R.style.popuStyle);
            // Anchored to the frame button's window and shown at the bottom, like the ornament
            // popup.
            popupWindow.showAtLocation(frameLayout, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
            TimeLogger.logElapsed("加载" + styleType + "列表耗时为：");
        }
    }

    private void showProgressDialog(String message) {
        // Arguments: no title, indeterminate, and cancelable by the user.
        progressDialog = ProgressDialog.show(this, null, message, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TimeLogger.reset();
        // Request codes 0 to 6 pass the same number on as the cell index. Each needs RESULT_OK and
        // non-null data. Any other code is ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 0);

                break;
            case 1:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 1);
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 2);
                break;

            case 3:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 3);
                break;

            case 4:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 4);
                break;
            case 5:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 5);
                break;
            case 6:
                if (resultCode == RESULT_OK && data != null)
                    handlePickedImage(data.getData(), 6);
                break;

            default:
                break;
        }
    }

    private void handlePickedImage(Uri uri, int index) {
        // The photo is recorded only for a non-null URI. SelectedPhotos is what the save and
        // back-key checks count.
        if (uri != null) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.setIndex(index);
            photoItem.setUri(uri);
            SelectedPhotos.getInstance().addPhoto(photoItem);
        }
        // Finds the cell by position among the template layout's children. If there is no layout
        // or no child at that index, nothing is drawn.
        RelativeLayout mainLayout = ImageLoader.getInstance().getLayout();
        if (mainLayout != null) {
            CustomView customImageView = (CustomView) mainLayout.getChildAt(index);
            if (customImageView != null) {
                // The child at that position is cast to CustomView, so every child of the layout
                // must be one.
                customImageView.setBitmap(ImageLoader.loadBitmap(MadasdasdghActivity.this, uri));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through three steps. First it closes an open popup. If none is open, it
        // dismisses PhotoOptionsPopup and then asks for confirmation when photos are selected.
        // With no photos selected, it finishes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TouchLogger.log();
            if (popupWindow != null) {
                popupWindow.dismiss();
                // Nulled so the next back press goes on to the leave checks instead of dismissing
                // again.
                popupWindow = null;
                popupOpen = false;
            } else {
                PhotoOptionsPopup.getInstance().dismiss();// 移除PhotoOptionsPopup
                // 如果选了图片
                if (SelectedPhotos.getInstance().getPhotos().size() > 0) {
                    Builder builder = new Builder(MadasdasdghActivity.this, AlertDialog.THEME_HOLO_DARK);
                    // 设置对话框标题

                    builder.setTitle(getString(R.string.point_hint));
                    // 设置对话框消息
                    builder.setMessage(getString(R.string.are_you_abandon));
                    // 设置按钮
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        // Confirming clears stickers, selected photos, frame and background before
                        // finishing, including state held through getInstance accessors.
                        public void onClick(DialogInterface dialog, int which) {
                            if (imageSaved) {
                                imageSaved = false;
                                DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
                            }
                            photoFrameImage.setBackgroundColor(Color.TRANSPARENT);
                            StickerManager.getInstance().clearStickers();
                            SelectedPhotos.getInstance().clearPhotos();
                            ornamentLayer.removeAllViews();
							/* 清空背景 */
                            contentMainLayout.setBackgroundColor(Color.WHITE);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);

                        }
                    });
                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
            }
            // Consuming the key stops the default back handling, so leaving happens only through
            // the finish calls above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isPackageInstalled(String packagename) {
        // A null or empty name counts as not installed, without asking PackageManager.
        if (packagename == null || "".equals(packagename)) {
            return false;
        }
        try {
            getPackageManager().getApplicationInfo(packagename,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Public form of the reset used inline in the listeners. It switches to save mode only if a
     * save had happened.
     */
    public void resetSavedImage() {
        if (imageSaved) {
            imageSaved = false;
            DensityUtil.setSaveMode(MadasdasdghActivity.this, saveButton);
        }
    }

}
