/*
 * Lets the user crop one image and hands the result back to the calling activity. onCreate applies
 * the theme from the intent and reads the options from extras. initData then loads the image,
 * either from a local path or from a URI copied to a cache file, shrinks and rotates it as needed,
 * and picks the starting crop mode. initView and setListeners then sync the ratio buttons and wire
 * the clicks. On confirm, the activity either returns only the crop rectangle, or saves the
 * cropped bitmap as a PNG on an IO thread and returns its path plus the rectangle with RESULT_OK.
 */
package com.calvirix.mediaselector.crop_image;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.isseiaoki.simplecropview.CropImageView;
import com.calvirix.common.tools.UriExtUtils;
import com.calvirix.common.ui.LoadingDialogHolder;
import com.calvirix.mediaselector.FileManager;
import com.calvirix.mediaselector.R;
import com.calvirix.videotrim.TimeCount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;

public class PictureCropActivity extends AppCompatActivity {
    /**
     * Keys starting with ARG_ are intent extras read by this activity; the RES_ keys name the
     * extras of the result intent.
     */
    public static final String ARG_STR_IMAGE_RATIO = "pictureRatio";
    public static final String ARG_BOOL_FORCE_TO_ARGB = "forceToArgb";
    public static final String ARG_FLOAT_CUSTOM_RATIO = "customRatio";
    public static final String ARG_STR_THEME_RES_ID = "themeResId";
    public static final String RES_STR_IMAGE_PATH = "pictureCropPath";
    public static final String RES_SER_CROP_RECT = "cropRect";
    public static final String ARG_STR_LOCAL_PATH = "localPath";
    public static final String ARG_STR_RESOURCE_URI = "resourceUri";
    public static final String ARG_INT_IMAGE_WIDTH = "pictureWIDTH";
    public static final String ARG_INT_IMAGE_HEIGHT = "pictureHEIGHT";
    public static final String ARG_BOOL_IMAGE_CROPSIZE_MODEL = "pictureCROPMODEL";
    public static final String ARG_BOOL_IMAGE_CROPSIZE_MODEL_ONLY_VERTICAL = "pictureCROPMODELOnlyVertical";
    public static final String ARG_BOOL_JUST_ONLY_BOUND = "justOnlyBound";
    /**
     * Style resource applied before super.onCreate; it falls back to picture_crop_theme when the
     * extra is absent.
     */
    private int themeResId;
    private CropImageView cropImageView;
    private RadioButton freeRadioButton;
    private ProgressBar progressBar;
    /**
     * Ratio string such as "0" for free, "1:1", "16:9" or "circle"; a null or empty value is
     * treated as "0".
     */
    private String ratio;
    private boolean forceToArgb = false;
    /**
     * Pixel-area limits for decoding; onCreate replaces both defaults with extras whose own
     * defaults are the same values.
     */
    private int maxWidth = 3840;
    private int maxHeight = 2160;
    private Bitmap bitmap;
    private boolean cropSizeModel = false;
    /**
     * When true, initData starts in 9:16 and setListeners hides the free, 16:9 and 4:3 buttons.
     */
    private boolean onlyVertical = false;

    private void initData() {
        // 8 is View.GONE, so the progress bar is hidden while the crop view is shown.
        this.progressBar.setVisibility(8);
        this.cropImageView.setVisibility(View.VISIBLE);
        String path = getIntent().getStringExtra(ARG_STR_LOCAL_PATH);
        // With no local path the image comes by URI, which is copied into a cache file first so it
        // can be decoded by path like a local file.
        if (path == null) {
            File cache = UriExtUtils.copyUri2Cache(Uri.parse(getIntent().getStringExtra(ARG_STR_RESOURCE_URI)));
            if (cache == null) {
                ToastUtils.showShort("图片旋转处理失败");
                finish();
                return;
            }
            path = cache.getAbsolutePath();
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // check costs no bitmap memory.
        BitmapFactory.Options boundOpt = new BitmapFactory.Options();
        boundOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, boundOpt);
        // Compares pixel areas, not sides. With the defaults the limit is 3840*2160 = 8,294,400,
        // so a 4000x3000 photo (12,000,000) goes through the size-limited overload, while a
        // 3000x2000 one is decoded at full size.
        if (boundOpt.outWidth * boundOpt.outHeight > this.maxWidth * this.maxHeight) {
            this.bitmap = ImageUtils.getBitmap(path, this.maxWidth, this.maxHeight);
        } else {
            this.bitmap = ImageUtils.getBitmap(path);
        }
        if (this.bitmap == null) {
            ToastUtils.showShort("图片打开失败，请重新选择图片");
            finish();
            return;
        }
        // Reads the file's EXIF orientation so the shown bitmap matches how the photo was taken.
        int degree = ImageUtils.getRotateDegree(path);
        if (degree != 0) {
            // Rotates about the bitmap centre; the final true lets the library recycle the
            // unrotated source.
            this.bitmap = ImageUtils.rotate(this.bitmap, degree, this.bitmap.getWidth() / 2.0f, this.bitmap.getHeight() / 2.0f, true);
            if (this.bitmap == null) {
                ToastUtils.showShort("图片旋转处理失败");
                finish();
                return;
            }
        }
        // Starting mode priority: a custom-ratio extra wins, then onlyVertical, then the ratio
        // string.
        if (getIntent().hasExtra(ARG_FLOAT_CUSTOM_RATIO)) {
            float customRatio = getIntent().getFloatExtra(ARG_FLOAT_CUSTOM_RATIO, 1.0f);
            // Only the width and height of the fitted rectangle reach the crop view, so they serve
            // purely as its aspect ratio.
            Rect rect = calculateCropRect(this.bitmap.getWidth(), this.bitmap.getHeight(), customRatio);
            this.cropImageView.setCustomRatio(rect.width(), rect.height());
        } else if (this.onlyVertical) {
            this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
            RadioButton rb_crop_size_9_16 = findViewById(R.id.rb_crop_size_9_16);
            rb_crop_size_9_16.setChecked(true);
        } else {
            if (TextUtils.isEmpty(this.ratio)) {
                this.ratio = "0";
            }
            // 65535 is the char form of -1, so an unknown ratio string matches no case and the
            // crop view keeps its current mode.
            char c = 65535;
            switch (this.ratio) {
                case "circle":
                    c = 0;
                    break;
                case "0":
                    c = 1;
                    break;
                case "1:1":
                    c = 2;
                    break;
                case "3:4":
                    c = 3;
                    break;
                case "4:3":
                    c = 4;
                    break;
                case "16:9":
                    c = 5;
                    break;
                case "9:16":
                    c = 6;
                    break;
            }
            switch (c) {
                case 0:
                    this.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case 1:
                    this.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case 2:
                    this.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case 3:
                    this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case 4:
                    this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case 5:
                    this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case 6:
                    this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
            }
        }
        this.cropImageView.setImageBitmap(this.bitmap);
    }

    /**
     * Called before super.onCreate so the theme is already in place when the layout is inflated.
     */
    private void initTheme() {
        Intent intent = getIntent();
        this.themeResId = intent.getIntExtra("themeResId", R.style.picture_crop_theme);
        setTheme(this.themeResId);
        // Reads the picture_crop attributes from the applied theme; only the status-bar text flag
        // is used here.
        TypedArray ta = getTheme().obtainStyledAttributes(R.styleable.picture_crop);
        // The TypedArray is closed on both paths, and a failure while closing is kept as a
        // suppressed exception of the original error.
        try {
            BarUtils.setStatusBarLightMode(this, ta.getBoolean(R.styleable.picture_crop_picture_crop_status_bar_dart_txt, false));
            if (ta != null) {
                ta.close();
            }
        } catch (Throwable th) {
            if (ta != null) {
                try {
                    ta.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
    }

    /**
     * Mirrors the ratio string onto the radio group, where "circle" and unknown strings check
     * nothing. It runs before setListeners, so this check does not reach onCropSizeChanged.
     */
    private void initView() {
        RadioGroup radioGroup = findViewById(R.id.rg_crop_size);
        if (TextUtils.isEmpty(this.ratio)) {
            this.ratio = "0";
        }
        char c = 65535;
        switch (this.ratio) {
            case "0":
                c = 0;
                break;
            case "1:1":
                c = 1;
                break;
            case "3:4":
                c = 2;
                break;
            case "4:3":
                c = 3;
                break;
            case "16:9":
                c = 4;
                break;
            case "9:16":
                c = 5;
                break;
        }
        switch (c) {
            case 0:
                radioGroup.check(R.id.rb_crop_size_free);
                return;
            case 1:
                radioGroup.check(R.id.rb_crop_size_1_1);
                return;
            case 2:
                radioGroup.check(R.id.rb_crop_size_3_4);
                return;
            case 3:
                radioGroup.check(R.id.rb_crop_size_4_3);
                return;
            case 4:
                radioGroup.check(R.id.rb_crop_size_16_9);
                return;
            case 5:
                radioGroup.check(R.id.rb_crop_size_9_16);
                return;
            default:
                return;
        }
    }

    private void setListeners() {
        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
        findViewById(R.id.iv_success).setOnClickListener(v -> {
            onCropConfirm(v);
        });
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            onResetClick(v);
        });
        // Free mode is applied here; onCropSizeChanged handles only the fixed ratios.
        this.freeRadioButton.setOnClickListener(v -> {
            onFreeClick(v);
        });
        RadioGroup radioGroup = findViewById(R.id.rg_crop_size);
        // The ratio buttons are shown only when the crop-size model extra is true.
        if (this.cropSizeModel) {
            radioGroup.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        RadioButton freeRadioButton = findViewById(R.id.rb_crop_size_free);
        RadioButton modeRadioButton_16_9 = findViewById(R.id.rb_crop_size_16_9);
        RadioButton modeRadioButton_4_3 = findViewById(R.id.rb_crop_size_4_3);
        // In vertical-only mode the free and landscape choices are hidden, leaving 1:1, 3:4 and
        // 9:16.
        freeRadioButton.setVisibility(this.onlyVertical ? View.GONE : View.VISIBLE);
        modeRadioButton_16_9.setVisibility(this.onlyVertical ? View.GONE : View.VISIBLE);
        modeRadioButton_4_3.setVisibility(this.onlyVertical ? View.GONE : View.VISIBLE);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onCropSizeChanged(group, checkedId);
        });
    }

    private void finishAfterSave(LoadingDialogHolder loading) {
        loading.dismissProgressDialog();
        finish();
    }

    /**
     * Runs on an IO scheduler thread, so any UI work is posted back to the main thread.
     */
    private void cropAndSave(LoadingDialogHolder loading) {
        Bitmap cropped = this.cropImageView.getCroppedBitmap();
        // Converts to ARGB_8888 only when asked and when the crop has another config; the copy is
        // mutable.
        if (this.forceToArgb && cropped.getConfig() != Bitmap.Config.ARGB_8888) {
            cropped = cropped.copy(Bitmap.Config.ARGB_8888, true);
        }
        RectF actualCropRect = this.cropImageView.getActualCropRect();
        // Names the file by the current time in milliseconds, as picCrop_<millis>.png in the
        // FileManager cache directory.
        String filePath = FileManager.INSTANCE.getCacheDir() + "/picCrop_" + new Date().getTime() + ".png";
        // If saving fails, no result is set and the activity stays open, so the user can confirm
        // again.
        if (!ImageUtils.save(cropped, filePath, Bitmap.CompressFormat.PNG, 90)) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                loading.dismissProgressDialog();
                ToastUtils.showShort("图片保存失败");
            });
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RES_STR_IMAGE_PATH, filePath);
        // The rectangle is the one reported by getActualCropRect and travels as a Parcelable
        // RectF.
        intent.putExtra(RES_SER_CROP_RECT, actualCropRect);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            finishAfterSave(loading);
        });
    }

    /**
     * Ignores rapid repeat taps detected by TimeCount, and confirms only once the crop view has
     * both a crop rect and a frame rect.
     */
    private void onCropConfirm(View v) {
        if (TimeCount.isFastClick()) {
            return;
        }
        if (this.cropImageView.getCropRect() == null || this.cropImageView.mFrameRect == null) {
            return;
        }
        // Bound-only mode returns just the crop rectangle and skips cropping and saving, so it can
        // finish at once on the main thread.
        if (getIntent().getBooleanExtra(ARG_BOOL_JUST_ONLY_BOUND, false)) {
            Intent intent = new Intent();
            intent.putExtra(RES_SER_CROP_RECT, this.cropImageView.getActualCropRect());
            setResult(-1, intent);
            finish();
            return;
        }
        // cropAndSave dismisses this dialog, either on save failure or through finishAfterSave.
        LoadingDialogHolder loading = new LoadingDialogHolder(this, this);
        loading.showProgressDialog(false);
        Schedulers.io().scheduleDirect(() -> {
            cropAndSave(loading);
        });
    }

    /**
     * Order matters: the theme comes before super.onCreate, the extras are read before initData
     * uses the ratio, limits and onlyVertical, and the views are found before any init step
     * touches them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_crop_act_picture_cropping);
        this.ratio = getIntent().getStringExtra(ARG_STR_IMAGE_RATIO);
        this.forceToArgb = getIntent().getBooleanExtra(ARG_BOOL_FORCE_TO_ARGB, false);
        this.maxWidth = getIntent().getIntExtra(ARG_INT_IMAGE_WIDTH, 3840);
        this.maxHeight = getIntent().getIntExtra(ARG_INT_IMAGE_HEIGHT, 2160);
        this.cropSizeModel = getIntent().getBooleanExtra(ARG_BOOL_IMAGE_CROPSIZE_MODEL, false);
        this.onlyVertical = getIntent().getBooleanExtra(ARG_BOOL_IMAGE_CROPSIZE_MODEL_ONLY_VERTICAL, false);
        this.cropImageView = findViewById(R.id.iv_crop);
        this.progressBar = findViewById(R.id.progress);
        this.freeRadioButton = findViewById(R.id.rb_crop_size_free);
        initData();
        initView();
        setListeners();
    }

    private void onCancelClick(View v) {
        finish();
    }

    // Largest centered rectangle with the given width/height ratio that fits inside the image.
    private Rect calculateCropRect(int imageWidth, int imageHeight, float customRatio) {
        int centerX;
        int centerY;
        int cropWidth;
        int cropHeight;
        // For example, a 4000x3000 image at ratio 1.0: 4000 > 3000, so the crop is 3000x3000 at x
        // 500, giving (500,0,3500,3000). A 1000x1000 image at 16/9: 1000 is not > 1777.7, so the
        // crop is 1000x562 at y 219.
        if (imageWidth > imageHeight * customRatio) {
            cropWidth = (int) (imageHeight * customRatio);
            cropHeight = imageHeight;
            centerX = (imageWidth - cropWidth) / 2;
            centerY = 0;
        } else {
            cropWidth = imageWidth;
            cropHeight = (int) (imageWidth / customRatio);
            centerX = 0;
            centerY = (imageHeight - cropHeight) / 2;
        }
        return new Rect(centerX, centerY, centerX + cropWidth, centerY + cropHeight);
    }

    /**
     * Like onFreeClick, this returns to free mode. Checking the free button also fires the group
     * listener with an id that none of its branches match.
     */
    private void onResetClick(View v) {
        this.cropImageView.setCropMode(CropImageView.CropMode.FREE);
        this.freeRadioButton.setChecked(true);
    }

    private void onFreeClick(View v) {
        this.cropImageView.setCropMode(CropImageView.CropMode.FREE);
        this.freeRadioButton.setChecked(true);
    }

    /**
     * Maps each fixed-ratio button id to its crop mode; any other id leaves the mode unchanged.
     */
    private void onCropSizeChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_crop_size_9_16) {
            this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
            return;
        }
        if (checkedId == R.id.rb_crop_size_16_9) {
            this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
            return;
        }
        if (checkedId == R.id.rb_crop_size_1_1) {
            this.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (checkedId == R.id.rb_crop_size_4_3) {
            this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        } else if (checkedId == R.id.rb_crop_size_3_4) {
            this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        }
    }

    /**
     * Scales to newHeight while keeping the aspect ratio, since scaleWidth reduces to the same
     * factor as scaleHeight. For example, 800x600 to 300 gives a factor of 0.5 and a filtered
     * 400x300 bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleHeight = (float) newHeight / height;
        float scaleWidth = (width * scaleHeight) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
