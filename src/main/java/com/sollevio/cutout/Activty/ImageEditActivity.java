/*
 * Runs the editing screen for a cut-out image: it takes the bitmap stored in
 * ImageEraseActivity.resultBitmap, shows it in previewImage, and lets the user tint it with four
 * sliders, apply a preset filter, add image stickers and text stickers, and pick a background. A
 * single onClick switch serves nearly every control, and animateSwap slides one option panel out
 * while it slides another in, so each panel takes the place of another. onCreate must run first:
 * it looks up the views, fills the sticker id list and the static SharedState.pending filter list
 * that the thumbnail cases index, and wires adapters whose callbacks are the inner listener
 * classes. Text stickers live in stickerView and are restyled through currentText. Saving renders
 * mainFrame, trims its transparent edges, writes a JPEG under Pictures/cutout and hands the result
 * to ActShareImage through the static ImageHolder fields.
 */
package com.sollevio.cutout.Activty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.cutout.R;
import com.sollevio.cutout.textdemonew.stickerview.StickerViewText;

import ads.AdManager;

import app.adapter.BackgroundAdapter;
import app.adapter.BackgroundItemTouchListener;
import app.adapter.EffectValueMapper;
import app.adapter.FilterType;
import app.adapter.SharedState;
import app.adapter.StickerAdapter;
import app.adapter.StickerImageView;
import app.editor.listeners.MediaScanListener;
import app.editor.listeners.StickerTouchListener;
import app.sticker.style.ActivityFontListener;
import app.sticker.style.ColorAdapter;
import app.sticker.style.ColorItem;
import app.sticker.style.ColorPalette;
import app.sticker.style.FontAdapter;
import app.sticker.style.FontItem;
import app.sticker.style.ShadowColorAdapter;

import colorfilter.ColorFilterFactory;

import filters.ResourceHelper;

import helper.TextFormatter;

import imaging.ImageHelper;

import androidx.appcompat.app.AppCompatActivity;

import shared.ImageHolder;

import sticker.Sticker;
import sticker.StickerAddRunnable;
import sticker.TextSticker;

import touch.FrameTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements View.OnClickListener so that one onClick method can be registered on most controls,
 * with the clicked view's id choosing the action.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Request code checked in onActivityResult; when a returned intent comes back with it,
     * backImage is set from the intent's data URI.
     */
    private static final int REQUEST_PICK_IMAGE = 201;
    /**
     * Request code for the text-editing round trip; onActivityResult acts on it only when the
     * result code is also 1002.
     */
    private static final int requestted = 2000;
    /**
     * Center of the last zoomed sticker's bounds, written by StickerZoomListener; it is created in
     * onCreate, so it is null before then.
     */
    public PointF stickerCenter;
    /**
     * Every StickerImageView added from the sticker dialog, in the order it was added; entries are
     * only appended.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * The bitmap being edited, read from ImageEraseActivity.resultBitmap in onCreate; the filter
     * thumbnail cases pass it as their input, not whatever previewImage currently shows.
     */
    public Bitmap sourceBitmap;
    /**
     * Frame whose drawing is captured on save and which receives the image stickers; its touches
     * go to StickerTouchListener.
     */
    public FrameLayout mainFrame;

    public BackgroundAdapter bgAdapter;
    public LinearLayout backgroundLayout;
    public RecyclerView bgRecycler;
    public ImageView bgGoneBackground, backgroundIcon, backImage;
    public ImageView previewImage;
    public ImageView adjustIcon, textIcon, stickerIcon, effectIcon, adjustGoneIcon;
    /**
     * Stored slider positions with 50 as the neutral point; a value is saved only when the user
     * lifts a finger, and it is restored when that slider is reopened.
     */
    public int brightnessProgress = 50, hueProgress = 50, contrastProgress = 50, saturationProgress = 50;
    public SeekBar brightnessSeek, contrastSeek, hueSeek, saturationSeek;
    public LinearLayout adjustLayout, effectLayout, linearControls, layoutNeon, layoutAlign;
    public ImageView saveButton;
    public HorizontalScrollView effectList;
    /**
     * Background drawables handed to BackgroundAdapter in this order for the horizontal strip.
     */
    public Integer[] backgroundRes = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.xbg2, R.drawable.xbg12, R.drawable.bg15};
    /**
     * Resource id of the sticker most recently picked in the dialog.
     */
    public int selectedStickerRes;
    /**
     * Sticker drawables for the dialog grid; the grid position indexes this list directly, so its
     * order is the order shown, repeats included.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();
    /**
     * The image sticker currently in edit mode; picking a new sticker takes edit mode away from
     * this one, and saving clears it before the capture.
     */
    public StickerImageView activeSticker;
    public TextView brightnessLabel, hueLabel, contrastLabel, saturationLabel;

    /**
     * Holds the display names in paths, kept in the same order as the FilterType entries appended
     * to SharedState.pending.
     */
    public SharedState filterList;
    public ImageHelper imageHelper;
    /**
     * Last EffectValueMapper built by the img_34 case; null until that case runs.
     */
    public EffectValueMapper segmenter;

    public StickerViewText stickerView;
    public LinearLayout layoutAlignCenter;
    public LinearLayout layoutOptionText;
    public LinearLayout layoutOptionText2;
    public LinearLayout layoutOptionTextAlign;
    public LinearLayout layoutOptionNeon;
    public LinearLayout layoutOptionShadow;
    public LinearLayout layoutTextColor;
    public LinearLayout layoutTextOptionColor;
    public LinearLayout layoutTextStyle;
    public LinearLayout layoutAlignLeft;
    public LinearLayout layoutAlignRight;
    public LinearLayout layoutShadow;
    public FontAdapter fontAdapter;
    public RecyclerView styleList;
    public RecyclerView textColorList;
    public ColorAdapter colorAdapter;
    public RecyclerView shadowList;
    public ShadowColorAdapter shadowAdapter;
    public RecyclerView neonList;
    public ShadowColorAdapter neonAdapter;
    /**
     * TextSticker last styled or edited; each text handler re-reads it from
     * stickerView.getCurrentSticker() before use, so it follows the current selection.
     */
    public TextSticker currentText;
    public DisplayMetrics displayMetrics;

    public FrameLayout touchFrame;

    /**
     * Text last placed on a text sticker: either the placeholder set on creation or the string
     * returned from the edit screen.
     */
    public String editText;
    public ImageView colorFilterIcon;

    public ImageView imgGoneText;
    public ImageView imgGoneText2;
    public ImageView imgGoneTextAlign;
    public ImageView imgGoneNeon;
    public ImageView imgGoneShadow;
    public ImageView imgGoneTextColor;

    /**
     * Applies results from two launches: the text-editing screen updates the selected text
     * sticker, and an image pick sets the background image; super is called last for every
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == requestted && resultCode == 1002) {
            // Only a TextSticker can take the new text; with another kind of sticker selected, or
            // none, the result is dropped.
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                currentText = (TextSticker) stickerView.getCurrentSticker();
                // The new text arrives in the edittext extra and is also kept in editText.
                String stringExtra = intent.getStringExtra("edittext");
                editText = stringExtra;
                currentText.setText(stringExtra);
                // resizeText runs before invalidate, so the redraw uses the size measured for the
                // new string.
                currentText.resizeText();
                stickerView.invalidate();
            }
        }
        // Any result code is accepted here; only a missing intent is skipped.
        if (requestCode == REQUEST_PICK_IMAGE && intent != null) {
            backImage.setImageURI(intent.getData());
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * A back press shows the exit ad through ExitHelper; super is not called, so whether the
     * screen closes depends on what ExitHelper does.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.showExitAd();
    }

    /**
     * Dispatches on the clicked view's id. Panel ids call animateSwap, adjustment ids show one
     * slider and attach its listener, thumbnail ids run a preset filter, and text ids create or
     * restyle a TextSticker. An id with no case falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the adjust panel brings back the main control row; the cases that follow are
            // the matching open and close pairs for effects and backgrounds.
            case R.id.adjust_gone_background: {
                animateSwap(adjustLayout, linearControls);
                return;
            }
            case R.id.effect: {
                animateSwap(linearControls, effectList);
                return;
            }
            case R.id.bg_gone_background: {
                animateSwap(backgroundLayout, linearControls);
                return;
            }
            case R.id.adjust: {
                animateSwap(linearControls, adjustLayout);
                return;
            }
            case R.id.background: {
                animateSwap(linearControls, backgroundLayout);
                return;
            }
            // Each of the four adjustment cases shows only its own slider, highlights its own
            // label with colorAccent while it greys the other three, restores the stored position,
            // and attaches a fresh listener.
            case R.id.hue: {
                hueSeek.setProgress(hueProgress);
                saturationSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                hueSeek.setVisibility(View.VISIBLE);
                brightnessSeek.setVisibility(View.GONE);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                hueLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                // setOnSeekBarChangeListener replaces any listener from an earlier click, so
                // repeated taps on a label don't pile up listeners.
                hueSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The position is kept only when the drag ends; the positions in between
                        // are previewed but not stored.
                        ImageEditActivity.this.hueProgress = ImageEditActivity.this.hueSeek.getProgress();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // 50 is the neutral middle, and a 100 ms vibration marks it.
                        if (progress == 50) {
                            ((Vibrator) ImageEditActivity.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                        }
                        // The hue slider drives the fourth argument as an offset from the middle,
                        // with the others held at 0, 0 and 1: progress 80 gives 30 and progress 20
                        // gives -30. setColorFilter replaces the view's previous filter, so only
                        // the slider moved last shows on the preview, and sourceBitmap itself is
                        // not changed.
                        ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(0, 0, 1, progress - 50));
                    }
                });
                return;
            }
            case R.id.situration: {
                saturationSeek.setVisibility(View.VISIBLE);
                contrastSeek.setVisibility(View.GONE);
                hueSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                saturationSeek.setProgress(saturationProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        ImageEditActivity.this.saturationProgress = ImageEditActivity.this.saturationSeek.getProgress();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (progress == 50) {
                            ((Vibrator) ImageEditActivity.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                        }
                        // Saturation uses the same scheme with the offset in the third argument
                        // and the fourth held at 1; progress 75 gives 25.
                        ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(0, 0, progress - 50, 1));
                    }
                });
                return;
            }
            case R.id.brithness: {
                saturationSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                hueSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.VISIBLE);
                brightnessSeek.setProgress(brightnessProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        ImageEditActivity.this.brightnessProgress = ImageEditActivity.this.brightnessSeek.getProgress();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Brightness is mapped in two ranges rather than as one offset. Above 50
                        // the first argument is progress - 10 (60 gives 50, 100 gives 90); below
                        // 50 it is progress - 60 (40 gives -20, 0 gives -60). The value therefore
                        // jumps from -11 at 49 to 41 at 51.
                        if (progress > 50) {
                            ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(progress - 10, 0, 1, 1));
                        } else if (progress < 50) {
                            ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(progress - 60, 0, 1, 1));
                        } else {
                            ((Vibrator) ImageEditActivity.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                            // progress - progress is 0, so the exact midpoint vibrates and applies
                            // a neutral first argument.
                            ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(progress - progress, 0, 1, 1));
                        }
                    }
                });
                return;
            }
            case R.id.constrant: {
                saturationSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.VISIBLE);
                hueSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setProgress(contrastProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        ImageEditActivity.this.contrastProgress = ImageEditActivity.this.contrastSeek.getProgress();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (progress == 50) {
                            ((Vibrator) ImageEditActivity.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                        }
                        // Contrast puts its offset in the second argument; progress 30 gives -20.
                        ImageEditActivity.this.previewImage.setColorFilter(ColorFilterFactory.create(0, progress - 50, 1, 1));
                    }
                });
                return;
            }
            case R.id.text: {
                // Opening the text panel also adds a new text sticker at once, so each tap on the
                // text tool creates another sticker.
                animateSwap(this.linearControls, this.layoutOptionText);
                this.editText = "Double taps to edit !";
                StickerViewText stickerViewText = this.stickerView;
                TextSticker textSticker = new TextSticker(this);
                textSticker.setText(this.editText);
                textSticker.resizeText();
                // Font slot 10 of ColorPalette.fontFiles is loaded from assets, and fontIndex
                // records that slot on the sticker so that it matches the typeface on its paint.
                Typeface typeface = Typeface.createFromAsset(getAssets(), ColorPalette.fontFiles[10]);
                textSticker.fontIndex = 10;
                textSticker.textPaint.setTypeface(typeface);
                // Add right away once laid out, otherwise defer until the view has a size
                if (stickerViewText.isLaidOut()) {
                    stickerViewText.addSticker(textSticker, 1);
                } else {
                    stickerViewText.post(new StickerAddRunnable(stickerViewText, textSticker, 1));
                }
                // refresh runs after either branch; in the deferred branch the sticker appears
                // only when the posted runnable runs after layout.
                this.stickerView.refresh();
                return;
            }
            case R.id.sticker: {
                // Each tap builds a new picker dialog from the frames layout, with a grid backed
                // by stickerResIds.
                final Dialog dialog = new Dialog(this, R.style.MyDialog);
                dialog.setContentView(R.layout.frames);
                GridView gridView = dialog.findViewById(R.id.gridview);
                gridView.setAdapter(new StickerAdapter(this, this.stickerResIds));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                        StickerImageView stickerImageView = new StickerImageView(ImageEditActivity.this);
                        // pos indexes stickerResIds directly, matching the list the adapter
                        // received.
                        ImageEditActivity.this.selectedStickerRes = ImageEditActivity.this.stickerResIds.get(pos);
                        stickerImageView.setImageResource(ImageEditActivity.this.selectedStickerRes);
                        stickerImageView.setOperationListener(new StickerImageView.OperationListener() {
                        });
                        int stickerSize = 200;
                        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                        stickerImageView.setLayoutParams(new FrameLayout.LayoutParams(stickerSize, stickerSize, Gravity.CENTER));
                        // The view was given 200 by 200 centered params, but addView installs
                        // stickerParams in their place, so the added view is sized MATCH_PARENT
                        // within mainFrame.
                        ImageEditActivity.this.mainFrame.addView(stickerImageView, stickerParams);
                        ImageEditActivity.this.stickerViews.add(stickerImageView);
                        // Edit mode moves to the new sticker: the previous active one is switched
                        // off first, so only one sticker is in edit mode at a time.
                        if (ImageEditActivity.this.activeSticker != null) {
                            ImageEditActivity.this.activeSticker.setInEdit(false);
                        }
                        ImageEditActivity.this.activeSticker = stickerImageView;
                        stickerImageView.setInEdit(true);
                        // The dialog closes after one pick; another sticker needs another tap on
                        // the sticker tool.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            // Each thumbnail case looks up a FilterType by position in SharedState.pending and
            // hands it, with sourceBitmap, imageHelper and previewImage, to
            // TextFormatter.applyFilter. The positions come from the append order in onCreate;
            // with pending filled only there, 21 is TONE_CURVE and 0 (img_22) is I_1977. Thumbnail
            // ids and positions don't line up one to one, so any change to the append order has to
            // be matched in these cases.
            case R.id.img_1: {
                FilterType filterType = SharedState.pending.get(21);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_2: {
                // Positions 1 through 17 follow img_2 through img_18 in order, from I_AMARO to
                // CONTRAST.
                FilterType filterType = SharedState.pending.get(1);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_3: {
                FilterType filterType = SharedState.pending.get(2);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_4: {
                FilterType filterType = SharedState.pending.get(3);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_5: {
                FilterType filterType = SharedState.pending.get(4);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_6: {
                FilterType filterType = SharedState.pending.get(5);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_7: {
                FilterType filterType = SharedState.pending.get(6);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_8: {
                FilterType filterType = SharedState.pending.get(7);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_9: {
                FilterType filterType = SharedState.pending.get(8);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_10: {
                FilterType filterType = SharedState.pending.get(9);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_11: {
                FilterType filterType = SharedState.pending.get(10);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_12: {
                FilterType filterType = SharedState.pending.get(11);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_13: {
                FilterType filterType = SharedState.pending.get(12);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_14: {
                FilterType filterType = SharedState.pending.get(13);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_15: {
                FilterType filterType = SharedState.pending.get(14);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_16: {
                FilterType filterType = SharedState.pending.get(15);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_17: {
                FilterType filterType = SharedState.pending.get(16);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_18: {
                FilterType filterType = SharedState.pending.get(17);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_20: {
                // img_20 and img_21 take positions 18 and 19, BRIGHTNESS and SEPIA; positions 20,
                // 23, 26, 28, 29 and 31 are read by no case in this switch.
                FilterType filterType = SharedState.pending.get(18);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_21: {
                FilterType filterType = SharedState.pending.get(19);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_22: {
                FilterType filterType = SharedState.pending.get(0);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_23: {
                // img_23 takes position 22, LOOKUP_AMATORKA.
                FilterType filterType = SharedState.pending.get(22);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_25: {
                // img_25 and img_26 take positions 24 and 25, SHARPEN and GRAYSCALE.
                FilterType filterType = SharedState.pending.get(24);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_26: {
                FilterType filterType = SharedState.pending.get(25);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_29: {
                // Position 27 is POSTERIZE.
                FilterType filterType = SharedState.pending.get(27);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_32: {
                // Position 30 is MONOCHROME.
                FilterType filterType = SharedState.pending.get(30);
                TextFormatter.applyFilter(this, filterType, this.imageHelper, this.sourceBitmap, this.previewImage);
                return;
            }
            case R.id.img_34: {
                // img_34 filters sourceBitmap directly through imageHelper with position 32,
                // HIGHLIGHT_SHADOW, rather than going through TextFormatter.
                this.previewImage.setImageBitmap(this.imageHelper.getFilteredBitmap(this.sourceBitmap, ResourceHelper.createFilter(this, SharedState.pending.get(32))));
                // Another filter from createFilter is wrapped in an EffectValueMapper and kept in
                // segmenter; when the wrapper has a mapper it is given 100, and when mapper is
                // null nothing is adjusted.
                EffectValueMapper effectMapper = new EffectValueMapper(ResourceHelper.createFilter(this, SharedState.pending.get(32)));
                this.segmenter = effectMapper;
                if (effectMapper != null) {
                    EffectValueMapper.EffectMapper<?> adjuster = effectMapper.mapper;
                    if (adjuster != null) {
                        adjuster.apply(100);
                    }
                }
                return;
            }
            // Closing the text panel returns to the main controls.
            case R.id.img_gone_text: {
                animateSwap(this.layoutOptionText, this.linearControls);
                return;
            }
            case R.id.img_gone_colorfilter: {
                animateSwap(this.effectList, this.linearControls);
                return;
            }
            // The text sub-panels open from layoutOptionText: color, align, shadow, neon and style
            // each replace it with their own row.
            case R.id.layout_text_color: {
                animateSwap(this.layoutOptionText, this.layoutTextOptionColor);
                return;
            }
            case R.id.layout_align: {
                animateSwap(this.layoutOptionText, this.layoutOptionTextAlign);
                return;
            }
            // The alignment cases act only when the selected sticker is a TextSticker, and they
            // then remeasure and redraw it; with an image sticker or nothing selected they do
            // nothing.
            case R.id.layout_align_center: {
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentText = textSticker;
                    textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                    textSticker.resizeText();
                    this.stickerView.invalidate();
                    return;
                }
                return;
            }
            case R.id.layout_align_left: {
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentText = textSticker;
                    // ALIGN_NORMAL follows the text direction, so it means left only for
                    // left-to-right text.
                    textSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
                    textSticker.resizeText();
                    this.stickerView.invalidate();
                    return;
                }
                return;
            }
            case R.id.layout_align_right: {
                if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    this.currentText = textSticker;
                    // ALIGN_OPPOSITE is the end edge, which is right for left-to-right text.
                    textSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    textSticker.resizeText();
                    this.stickerView.invalidate();
                    return;
                }
                return;
            }
            case R.id.layout_shadow: {
                animateSwap(this.layoutOptionText, this.layoutOptionShadow);
                return;
            }
            // Each sub-panel close returns to layoutOptionText, reversing its open case above.
            case R.id.img_gone_text_color: {
                animateSwap(this.layoutTextOptionColor, this.layoutOptionText);
                return;
            }
            case R.id.img_gone_text_align: {
                animateSwap(this.layoutOptionTextAlign, this.layoutOptionText);
                return;
            }
            case R.id.img_gone_shadow: {
                animateSwap(this.layoutOptionShadow, this.layoutOptionText);
                return;
            }
            case R.id.img_gone_neon: {
                animateSwap(this.layoutOptionNeon, this.layoutOptionText);
                return;
            }
            case R.id.layout_neon: {
                animateSwap(this.layoutOptionText, this.layoutOptionNeon);
                return;
            }
            case R.id.layout_text_style: {
                animateSwap(this.layoutOptionText, this.layoutOptionText2);
                return;
            }
            case R.id.img_gone_text_2: {
                animateSwap(this.layoutOptionText2, this.layoutOptionText);
                return;
            }
        }
    }

    /**
     * Builds the screen in a fixed order: views and listeners, the sticker list, the filter lists,
     * the save handler, the text panels through Allview, the font and color adapters, and finally
     * the rounded-corner copy of sourceBitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        saveButton = findViewById(R.id.save);
        // A native ad is placed into native_container through the shared AdManager instance.
        AdManager adManager = AdManager.getInstance(this);
        String nativeAdId = AdManager.NATIVE_AD_ID;
        adManager.showNativeAd(findViewById(R.id.native_container), nativeAdId, "");
        try {
            // sourceBitmap comes from a static field of ImageEraseActivity, so that screen must
            // have stored its result first; a null here reaches imageBitmap.getWidth() at the end
            // of onCreate, which throws.
            sourceBitmap = ImageEraseActivity.resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        backgroundLayout = findViewById(R.id.bg_background);
        bgGoneBackground = findViewById(R.id.bg_gone_background);
        backgroundIcon = findViewById(R.id.background);
        backImage = findViewById(R.id.bg_backImage);
        bgRecycler = findViewById(R.id.bg_recycler);
        bgAdapter = new BackgroundAdapter(this, backgroundRes);
        backgroundIcon.setOnClickListener(this);
        bgGoneBackground.setOnClickListener(this);
        bgRecycler.setAdapter(bgAdapter);
        // 0 is LinearLayoutManager.HORIZONTAL, so the backgrounds scroll sideways; the font and
        // color lists below use the same setup.
        bgRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        bgRecycler.setHasFixedSize(true);
        // Taps on background items are detected by BackgroundItemTouchListener, which receives a
        // BackgroundTapListener as its callback.
        bgRecycler.addOnItemTouchListener(new BackgroundItemTouchListener(this, new BackgroundTapListener()));
        ImageView magicIcon = findViewById(R.id.magic);
        this.mainFrame = findViewById(R.id.main_fram);
        this.adjustGoneIcon = findViewById(R.id.adjust_gone_background);
        this.adjustLayout = findViewById(R.id.layout_adjust);
        this.effectLayout = findViewById(R.id.effectlayout);
        this.linearControls = findViewById(R.id.linear);
        this.brightnessLabel = findViewById(R.id.brithness);
        this.hueLabel = findViewById(R.id.hue);
        this.contrastLabel = findViewById(R.id.constrant);
        this.saturationLabel = findViewById(R.id.situration);
        this.adjustIcon = findViewById(R.id.adjust);
        this.textIcon = findViewById(R.id.text);
        this.stickerIcon = findViewById(R.id.sticker);
        this.effectIcon = findViewById(R.id.effect);
        this.brightnessSeek = findViewById(R.id.seekbar_brightness);
        this.contrastSeek = findViewById(R.id.seekbar_constrnt);
        this.hueSeek = findViewById(R.id.seekbar_hue);
        this.saturationSeek = findViewById(R.id.seekbar_situration);
        this.previewImage = findViewById(R.id.image1);
        this.effectList = findViewById(R.id.effectlist);
        // All of these route to the single onClick; the layouts and seek bars with no case in the
        // switch do nothing there.
        this.adjustLayout.setOnClickListener(this);
        this.adjustGoneIcon.setOnClickListener(this);
        this.linearControls.setOnClickListener(this);
        this.effectLayout.setOnClickListener(this);
        this.adjustIcon.setOnClickListener(this);
        this.textIcon.setOnClickListener(this);
        this.stickerIcon.setOnClickListener(this);
        this.effectIcon.setOnClickListener(this);
        this.brightnessSeek.setOnClickListener(this);
        this.contrastSeek.setOnClickListener(this);
        this.hueSeek.setOnClickListener(this);
        this.saturationSeek.setOnClickListener(this);
        this.brightnessLabel.setOnClickListener(this);
        this.hueLabel.setOnClickListener(this);
        this.contrastLabel.setOnClickListener(this);
        this.saturationLabel.setOnClickListener(this);
        this.previewImage.setImageBitmap(this.sourceBitmap);
        // The order of appends is the order in the dialog grid; the valueOf locals are appended
        // again a few lines later, so those drawables appear twice.
        ArrayList<Integer> arrayList = this.stickerResIds;
        Integer valueOf = Integer.valueOf(R.drawable.sticker1);
        arrayList.add(valueOf);
        ArrayList<Integer> arrayList2 = this.stickerResIds;
        Integer valueOf2 = Integer.valueOf(R.drawable.sticker2);
        arrayList2.add(valueOf2);
        ArrayList<Integer> arrayList3 = this.stickerResIds;
        Integer valueOf3 = Integer.valueOf(R.drawable.sticker3);
        arrayList3.add(valueOf3);
        ArrayList<Integer> arrayList4 = this.stickerResIds;
        Integer valueOf4 = Integer.valueOf(R.drawable.sticker4);
        arrayList4.add(valueOf4);
        ArrayList<Integer> arrayList5 = this.stickerResIds;
        Integer valueOf5 = Integer.valueOf(R.drawable.sticker5);
        arrayList5.add(valueOf5);
        this.stickerResIds.add(valueOf);
        this.stickerResIds.add(valueOf2);
        this.stickerResIds.add(valueOf3);
        this.stickerResIds.add(valueOf4);
        this.stickerResIds.add(valueOf5);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker6));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker7));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker8));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker9));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker10));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker11));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker12));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker13));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker14));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker15));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker16));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker17));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker18));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker19));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker20));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker21));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker22));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker23));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker24));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker25));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker26));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker27));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker28));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker29));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker30));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker31));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker32));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker33));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker34));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker35));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker36));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker37));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker38));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker39));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker40));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker42));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker43));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker44));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker45));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker46));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker48));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker49));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker50));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker51));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker52));
        ArrayList<Integer> arrayList6 = this.stickerResIds;
        Integer valueOf6 = Integer.valueOf(R.drawable.sticker58);
        arrayList6.add(valueOf6);
        ArrayList<Integer> arrayList7 = this.stickerResIds;
        Integer valueOf7 = Integer.valueOf(R.drawable.sticker59);
        arrayList7.add(valueOf7);
        ArrayList<Integer> arrayList8 = this.stickerResIds;
        Integer valueOf8 = Integer.valueOf(R.drawable.sticker60);
        arrayList8.add(valueOf8);
        ArrayList<Integer> arrayList9 = this.stickerResIds;
        Integer valueOf9 = Integer.valueOf(R.drawable.sticker61);
        arrayList9.add(valueOf9);
        ArrayList<Integer> arrayList10 = this.stickerResIds;
        Integer valueOf10 = Integer.valueOf(R.drawable.sticker62);
        arrayList10.add(valueOf10);
        this.stickerResIds.add(valueOf6);
        this.stickerResIds.add(valueOf7);
        this.stickerResIds.add(valueOf8);
        this.stickerResIds.add(valueOf9);
        this.stickerResIds.add(valueOf10);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker63));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker64));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker65));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker66));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker67));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker68));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker69));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker70));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker71));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker72));
        ArrayList<Integer> arrayList11 = this.stickerResIds;
        Integer valueOf11 = Integer.valueOf(R.drawable.sticker75);
        arrayList11.add(valueOf11);
        ArrayList<Integer> arrayList12 = this.stickerResIds;
        Integer valueOf12 = Integer.valueOf(R.drawable.sticker76);
        arrayList12.add(valueOf12);
        ArrayList<Integer> arrayList13 = this.stickerResIds;
        Integer valueOf13 = Integer.valueOf(R.drawable.sticker77);
        arrayList13.add(valueOf13);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker73));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker74));
        this.stickerResIds.add(valueOf11);
        this.stickerResIds.add(valueOf12);
        this.stickerResIds.add(valueOf13);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker78));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker79));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker80));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker81));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker82));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker83));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker84));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker85));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker86));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker87));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker88));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker89));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker90));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker91));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker92));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker94));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker95));
        ArrayList<Integer> arrayList14 = this.stickerResIds;
        Integer valueOf14 = Integer.valueOf(R.drawable.sticker96);
        arrayList14.add(valueOf14);
        ArrayList<Integer> arrayList15 = this.stickerResIds;
        Integer valueOf15 = Integer.valueOf(R.drawable.sticker97);
        arrayList15.add(valueOf15);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker98));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker99));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker100));
        this.stickerResIds.add(valueOf14);
        this.stickerResIds.add(valueOf15);
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker98));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker99));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker100));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker101));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker102));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker103));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker104));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker105));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker106));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker107));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker108));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker109));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker110));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker111));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker112));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker113));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker114));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker189));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker115));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker116));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker117));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker118));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker119));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker115));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker116));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker117));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker118));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker119));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker145));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker120));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker121));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker122));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker123));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker124));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker143));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker142));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker125));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker126));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker128));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker129));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker130));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker131));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker132));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker128));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker129));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker130));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker131));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker132));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker133));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker134));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker135));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker136));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker137));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker138));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker139));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker140));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker141));
        this.stickerResIds.add(Integer.valueOf(R.drawable.sticker148));
        // Touches on mainFrame go to StickerTouchListener, which receives this activity.
        View.OnTouchListener stickerTouch = new StickerTouchListener(this);
        this.mainFrame.setOnTouchListener(stickerTouch);
        // Each name appended to filterList.paths is followed by its FilterType in the static
        // SharedState.pending, which keeps the two lists parallel. pending is static and only
        // appended to, so each onCreate adds another 33 entries behind the earlier ones, while the
        // thumbnail cases read the first positions, whose values stay the same.
        this.filterList = new SharedState();
        this.filterList.paths.add("1977");
        SharedState.pending.add(FilterType.I_1977);
        this.filterList.paths.add("Amaro");
        SharedState.pending.add(FilterType.I_AMARO);
        this.filterList.paths.add("Brannan");
        SharedState.pending.add(FilterType.I_BRANNAN);
        this.filterList.paths.add("Earlybird");
        SharedState.pending.add(FilterType.I_EARLYBIRD);
        this.filterList.paths.add("Hefe");
        SharedState.pending.add(FilterType.I_HEFE);
        this.filterList.paths.add("Hudson");
        SharedState.pending.add(FilterType.I_HUDSON);
        this.filterList.paths.add("Inkwell");
        SharedState.pending.add(FilterType.I_INKWELL);
        this.filterList.paths.add("Lomo");
        SharedState.pending.add(FilterType.I_LOMO);
        this.filterList.paths.add("LordKelvin");
        SharedState.pending.add(FilterType.I_LORDKELVIN);
        this.filterList.paths.add("Nashville");
        SharedState.pending.add(FilterType.I_NASHVILLE);
        this.filterList.paths.add("Rise");
        SharedState.pending.add(FilterType.I_RISE);
        this.filterList.paths.add("Sierra");
        SharedState.pending.add(FilterType.I_SIERRA);
        this.filterList.paths.add("sutro");
        SharedState.pending.add(FilterType.I_SUTRO);
        this.filterList.paths.add("Toaster");
        SharedState.pending.add(FilterType.I_TOASTER);
        this.filterList.paths.add("Valencia");
        SharedState.pending.add(FilterType.I_VALENCIA);
        this.filterList.paths.add("Walden");
        SharedState.pending.add(FilterType.I_WALDEN);
        this.filterList.paths.add("Xproll");
        SharedState.pending.add(FilterType.I_XPROII);
        this.filterList.paths.add("Contrast");
        SharedState.pending.add(FilterType.CONTRAST);
        this.filterList.paths.add("Brightness");
        SharedState.pending.add(FilterType.BRIGHTNESS);
        this.filterList.paths.add("Sepia");
        SharedState.pending.add(FilterType.SEPIA);
        this.filterList.paths.add("Vignette");
        SharedState.pending.add(FilterType.VIGNETTE);
        this.filterList.paths.add("ToneCurve");
        SharedState.pending.add(FilterType.TONE_CURVE);
        this.filterList.paths.add("Lookup (Amatorka)");
        SharedState.pending.add(FilterType.LOOKUP_AMATORKA);
        this.filterList.paths.add("SOBEL_EDGE_DETECTION");
        SharedState.pending.add(FilterType.SOBEL_EDGE_DETECTION);
        this.filterList.paths.add("SHARPEN");
        SharedState.pending.add(FilterType.SHARPEN);
        this.filterList.paths.add("GRAYSCALE");
        SharedState.pending.add(FilterType.GRAYSCALE);
        this.filterList.paths.add("FILTER_GROUP");
        SharedState.pending.add(FilterType.FILTER_GROUP);
        this.filterList.paths.add("Posterize");
        SharedState.pending.add(FilterType.POSTERIZE);
        this.filterList.paths.add("Invert");
        SharedState.pending.add(FilterType.INVERT);
        this.filterList.paths.add("Hue");
        SharedState.pending.add(FilterType.HUE);
        this.filterList.paths.add("Monochrome");
        SharedState.pending.add(FilterType.MONOCHROME);
        this.filterList.paths.add("Emboss");
        SharedState.pending.add(FilterType.EMBOSS);
        this.filterList.paths.add("Highlight Shadow");
        SharedState.pending.add(FilterType.HIGHLIGHT_SHADOW);
        // imageHelper has to exist before any thumbnail click, because every filter case passes
        // it.
        this.imageHelper = new ImageHelper(this);
        // Each call passes two thumbnail ids with this activity; every id passed here has a case
        // in onClick.
        TextFormatter.bindClicks(this, R.id.img_1, this, R.id.img_2, this);
        TextFormatter.bindClicks(this, R.id.img_3, this, R.id.img_4, this);
        TextFormatter.bindClicks(this, R.id.img_5, this, R.id.img_6, this);
        TextFormatter.bindClicks(this, R.id.img_7, this, R.id.img_8, this);
        TextFormatter.bindClicks(this, R.id.img_9, this, R.id.img_10, this);
        TextFormatter.bindClicks(this, R.id.img_11, this, R.id.img_12, this);
        TextFormatter.bindClicks(this, R.id.img_13, this, R.id.img_14, this);
        TextFormatter.bindClicks(this, R.id.img_15, this, R.id.img_16, this);
        TextFormatter.bindClicks(this, R.id.img_17, this, R.id.img_18, this);
        TextFormatter.bindClicks(this, R.id.img_20, this, R.id.img_21, this);
        TextFormatter.bindClicks(this, R.id.img_22, this, R.id.img_23, this);
        TextFormatter.bindClicks(this, R.id.img_25, this, R.id.img_26, this);
        TextFormatter.bindClicks(this, R.id.img_29, this, R.id.img_32, this);
        // img_34 is registered alone, outside the paired calls.
        findViewById(R.id.img_34).setOnClickListener(this);
        // The ffll frame gets its own FrameTouchListener for touches.
        this.touchFrame = findViewById(R.id.ffll);
        this.touchFrame.setOnTouchListener(new FrameTouchListener());
        // Save flow: hide sticker borders and edit mode, render mainFrame to an ARGB bitmap, crop
        // away fully transparent edges, write a JPEG, scan it, open ActShareImage, and then
        // restore borders and icons whatever the outcome.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerViewText stickerViewText = ImageEditActivity.this.stickerView;
                // Borders and icons are switched off before the capture so they are not drawn into
                // the saved picture; they are turned back on after the try block.
                stickerViewText.setShowBorder(false);
                stickerViewText.setShowIcons(false);
                stickerViewText.invalidate();
                StickerImageView stickerImageView = ImageEditActivity.this.activeSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                ImageEditActivity activity = ImageEditActivity.this;
                activity.mainFrame.setDrawingCacheEnabled(true);
                // The bitmap matches mainFrame's current size; createBitmap throws on a zero width
                // or height, so saving needs a frame that has been laid out.
                Bitmap bitmap = Bitmap.createBitmap(activity.mainFrame.getWidth(), activity.mainFrame.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.setBitmap(bitmap);
                // Color 0 is fully transparent, so any area that mainFrame leaves undrawn stays 0
                // and is treated as empty by the trim loops.
                canvas.drawColor(0);
                activity.mainFrame.draw(new Canvas(bitmap));
                int right = bitmap.getWidth();
                int bottom = bitmap.getHeight();
                // getPixels copies the whole bitmap row by row, so pixel (x, y) sits at index
                // width * y + x.
                int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Trim the transparent border around the rendered frame
                int left = 0;
                // left is the first column, scanning left to right, that holds any non-zero pixel.
                findLeft:
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        if (pixels[bitmap.getWidth() * y + x] != 0) {
                            left = x;
                            break findLeft;
                        }
                    }
                }
                int top = 0;
                // top is the first row with a non-zero pixel; the scan starts at column left,
                // because the columns before it are all zero.
                findTop:
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    for (int x = left; x < bitmap.getWidth(); x++) {
                        if (pixels[bitmap.getWidth() * y + x] != 0) {
                            top = y;
                            break findTop;
                        }
                    }
                }
                // right and bottom scan backwards and are exclusive bounds, hence the + 1. For
                // example, in a 100 by 100 capture whose drawn pixels cover x 10 to 89 and y 20 to
                // 79, the loops give left 10, top 20, right 90 and bottom 80, so the crop is 80 by
                // 60 starting at (10, 20).
                findRight:
                for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                    for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                        if (pixels[bitmap.getWidth() * y + x] != 0) {
                            right = x + 1;
                            break findRight;
                        }
                    }
                }
                // If every pixel is 0, no loop breaks and the defaults stand: left and top are 0
                // and right and bottom are the full size, so the whole capture is kept.
                findBottom:
                for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                    for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                        if (pixels[bitmap.getWidth() * y + x] != 0) {
                            bottom = y + 1;
                            break findBottom;
                        }
                    }
                }
                // The crop is also stored in ImageHolder before ActShareImage is started below.
                Bitmap croppedBitmap = ImageHolder.bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
                // Output goes to a cutout folder under the shared Pictures directory; mkdirs
                // creates that folder when it is missing.
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File outputDir = new File(picturesDir.getAbsolutePath() + "/cutout");
                outputDir.mkdirs();
                // The name is the current time in yyyyMMdd_HHmmss form followed by .jpg, so two
                // saves within the same second get the same name.
                String fileName = TextFormatter.concat(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpg");
                File outputFile = new File(outputDir, fileName);
                outputFile.renameTo(outputFile);
                // fileUri and ImageHolder.path name the same file; the uri is only logged.
                String fileUri = "file://" + picturesDir.getAbsolutePath() + "/cutout/" + fileName;
                ImageHolder.path = picturesDir.getAbsolutePath() + "/cutout/" + fileName;
                Log.d("cache uri=", fileUri);
                // The JPEG is written at quality 100, and try-with-resources closes the stream on
                // every path out of the block.
                try (OutputStream stream = new FileOutputStream(outputFile)) {
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    // Only a written file is scanned and shared.
                    MediaScannerConnection.scanFile(activity, new String[]{ImageHolder.path}, null, new MediaScanListener(activity));
                    ImageEditActivity.this.startActivity(new Intent(ImageEditActivity.this, ActShareImage.class));
                } catch (Exception e) {
                    // Any exception from writing, scanning or starting the share screen ends up
                    // here, showing a toast instead of opening the share screen.
                    e.printStackTrace();
                    Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
                }
                // This runs after the try block, so borders and icons come back after both success
                // and failure.
                StickerViewText stickerViewText1 = ImageEditActivity.this.stickerView;
                stickerViewText1.setShowBorder(true);
                stickerViewText1.setShowIcons(true);
                stickerViewText1.invalidate();
            }
        });
        // Allview assigns stickerView and the text panel fields; the listener calls below read
        // those fields, so it has to come first.
        Allview();
        ImageView imageView = this.imgGoneNeon;
        imageView.setOnClickListener(this);
        imageView = this.imgGoneShadow;
        imageView.setOnClickListener(this);
        imageView = this.imgGoneText;
        imageView.setOnClickListener(this);
        imageView = this.imgGoneText2;
        imageView.setOnClickListener(this);
        imageView = this.imgGoneTextAlign;
        imageView.setOnClickListener(this);
        LinearLayout layout_list_text_color = findViewById(R.id.layout_list_text_color);
        LinearLayout rcv_text_shadow = findViewById(R.id.layout_rcv_text_shadow);
        LinearLayout rcv_text_style = findViewById(R.id.layout_rcv_text_style);
        LinearLayout layout_text_neon = findViewById(R.id.layout_text_neon);
        this.layoutAlign = findViewById(R.id.layout_align);
        this.layoutAlign.setOnClickListener(this);
        this.layoutAlignCenter = findViewById(R.id.layout_align_center);
        this.layoutAlignLeft = findViewById(R.id.layout_align_left);
        this.layoutAlignLeft.setOnClickListener(this);
        this.layoutAlignRight = findViewById(R.id.layout_align_right);
        this.layoutAlignRight.setOnClickListener(this);
        this.layoutAlignCenter.setOnClickListener(this);
        this.layoutShadow = findViewById(R.id.layout_shadow);
        this.layoutShadow.setOnClickListener(this);
        this.layoutTextColor = findViewById(R.id.layout_text_color);
        this.layoutTextColor.setOnClickListener(this);
        this.layoutTextStyle = findViewById(R.id.layout_text_style);
        this.layoutTextStyle.setOnClickListener(this);
        this.imgGoneTextColor = findViewById(R.id.img_gone_text_color);
        this.imgGoneTextColor.setOnClickListener(this);
        this.layoutNeon = findViewById(R.id.layout_neon);
        this.layoutNeon.setOnClickListener(this);
        // displayMetrics is filled with the default display's size and density.
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.stickerCenter = new PointF();
        Context context = getApplicationContext();
        ArrayList<FontItem> fontItems = new ArrayList<>();
        fontItems.add(new FontItem(R.drawable.utm_neo_san));
        fontItems.add(new FontItem(R.drawable.sofia_regular));
        fontItems.add(new FontItem(R.drawable.ii));
        fontItems.add(new FontItem(R.drawable.ll));
        fontItems.add(new FontItem(R.drawable.candcu));
        fontItems.add(new FontItem(R.drawable.f05_butcherandblock));
        fontItems.add(new FontItem(R.drawable.f06_helena));
        fontItems.add(new FontItem(R.drawable.f07_iciel_smoothy));
        fontItems.add(new FontItem(R.drawable.f25_agency));
        fontItems.add(new FontItem(R.drawable.f27_merge));
        fontItems.add(new FontItem(R.drawable.f28_servetica));
        fontItems.add(new FontItem(R.drawable.f29_golf));
        fontItems.add(new FontItem(R.drawable.f36_aliment));
        fontItems.add(new FontItem(R.drawable.f42_oldengl));
        fontItems.add(new FontItem(R.drawable.f43_porter));
        fontItems.add(new FontItem(R.drawable.filxgirl));
        fontItems.add(new FontItem(R.drawable.font_splash));
        fontItems.add(new FontItem(R.drawable.gau_cube_r));
        // Outside the VN country setting, position 11 (f29_golf) is removed, so the later fonts
        // shift down one place and the list has 17 items instead of 18.
        if (!context.getResources().getConfiguration().locale.getCountry().equals("VN")) {
            fontItems.remove(11);
        }
        // Font picks go through ActivityFontListener, which receives this activity.
        this.fontAdapter = new FontAdapter(fontItems, this, new ActivityFontListener(this));
        this.styleList.setAdapter(this.fontAdapter);
        this.styleList.setHasFixedSize(true);
        this.styleList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Text colors come from ColorPalette.getColors, while shadow and neon both use
        // getTextColors; their listeners look colors up in getTextColors by the clicked position,
        // which matches because their adapters were built from that same list.
        ArrayList<ColorItem> colorItems = ColorPalette.getColors();
        this.colorAdapter = new ColorAdapter(colorItems, this, new TextColorListener());
        this.textColorList.setAdapter(this.colorAdapter);
        this.textColorList.setHasFixedSize(true);
        this.textColorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ArrayList<ColorItem> shadowColorItems = ColorPalette.getTextColors();
        this.shadowAdapter = new ShadowColorAdapter(shadowColorItems, this, new ShadowColorListener());
        this.shadowList.setAdapter(this.shadowAdapter);
        this.shadowList.setHasFixedSize(true);
        this.shadowList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ArrayList<ColorItem> neonColorItems = ColorPalette.getTextColors();
        this.neonAdapter = new ShadowColorAdapter(neonColorItems, this, new NeonColorListener());
        this.neonList.setAdapter(this.neonAdapter);
        this.neonList.setHasFixedSize(true);
        this.neonList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // stickerView was set by Allview above; its zoomListener records the zoomed sticker's
        // center in stickerCenter.
        this.stickerView.zoomListener = new StickerZoomListener();
        colorFilterIcon = findViewById(R.id.img_gone_colorfilter);
        ImageView imageView2 = colorFilterIcon;
        imageView2.setOnClickListener(this);
        Bitmap imageBitmap = sourceBitmap;
        // The rest of onCreate paints sourceBitmap into a same-size bitmap through a clamped
        // BitmapShader, drawn as a rounded rectangle with 100-pixel corner radii, so the copy has
        // rounded corners; the result is held in the local outputBitmap.
        Bitmap outputBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), imageBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader shader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        float widthF = imageBitmap.getWidth();
        float heightF = imageBitmap.getHeight();
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, widthF, heightF), 100.0f, 100.0f, paint);
    }

    /**
     * Text color callback given to colorAdapter; it exposes the outer activity through its
     * activity field.
     */
    public class TextColorListener implements ColorAdapter.ColorListener {
        public final ImageEditActivity activity = ImageEditActivity.this;
    }

    /**
     * Tap listener of the background strip; BackgroundItemTouchListener reads its activity.
     */
    public class BackgroundTapListener implements BackgroundItemTouchListener.TapListener {
        public final ImageEditActivity activity = ImageEditActivity.this;
    }


    /**
     * Adds a shadow in the chosen color to the selected TextSticker, with radius 1 and an offset
     * of 1 right and 1 down. Shadow and neon both go through setShadowLayer on the same paint, so
     * choosing one replaces the other; shadowIndex and neonIndex only record the picks.
     */
    public class ShadowColorListener implements ShadowColorAdapter.ShadowColorListener {
        @Override
        public void onItemClick(View view, int id) {
            if (ImageEditActivity.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                ImageEditActivity.this.currentText = (TextSticker) ImageEditActivity.this.stickerView.getCurrentSticker();
                TextSticker textSticker = ImageEditActivity.this.currentText;
                // id is the adapter position within ColorPalette.getTextColors, turned into a
                // color value through resources.
                int colorCode = ImageEditActivity.this.getResources().getColor(ColorPalette.getTextColors().get(id).colorRes);
                textSticker.shadowIndex = id;
                textSticker.textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, colorCode);
                ImageEditActivity.this.currentText.resizeText();
                ImageEditActivity.this.stickerView.invalidate();
            }
        }
    }


    /**
     * Neon is a glow: radius 8 with no offset, so the color spreads evenly around the letters.
     */
    public class NeonColorListener implements ShadowColorAdapter.ShadowColorListener {
        @Override
        public void onItemClick(View view, int pos) {
            if (ImageEditActivity.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                ImageEditActivity.this.currentText = (TextSticker) ImageEditActivity.this.stickerView.getCurrentSticker();
                TextSticker textSticker = ImageEditActivity.this.currentText;
                int colorCode = ImageEditActivity.this.getResources().getColor(ColorPalette.getTextColors().get(pos).colorRes);
                // pos is recorded as neonIndex, while shadowIndex keeps its old value.
                textSticker.neonIndex = pos;
                textSticker.textPaint.setShadowLayer(8.0f, 0.0f, 0.0f, colorCode);
                ImageEditActivity.this.currentText.resizeText();
                ImageEditActivity.this.stickerView.invalidate();
            }
        }
    }


    /**
     * Slides a out with anim_movedown and b in with anim_moveup, starting 250 ms later. Visibility
     * flips at once, with b visible and a INVISIBLE, so a keeps its layout space while hidden;
     * calling it with the arguments reversed undoes the swap.
     */
    public void animateSwap(View a, View b) {
        a.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_movedown));
        Animation aniam = AnimationUtils.loadAnimation(this, R.anim.anim_moveup);
        aniam.setStartOffset(250);
        b.startAnimation(aniam);
        b.setVisibility(View.VISIBLE);
        a.setVisibility(View.INVISIBLE);
    }


    /**
     * Looks up the text option panels, their color and style lists, stickerView and the close
     * buttons; onCreate calls it before it wires listeners or adapters to any of these fields.
     */
    private void Allview() {
        this.layoutOptionText = findViewById(R.id.layout_option_text);
        this.layoutOptionText2 = findViewById(R.id.layout_option_text_2);
        this.layoutOptionTextAlign = findViewById(R.id.layout_option_text_align);
        this.layoutTextOptionColor = findViewById(R.id.layout_text_option_color);
        this.layoutOptionNeon = findViewById(R.id.layout_option_neon);
        this.layoutOptionShadow = findViewById(R.id.layout_option_shadow);
        this.textColorList = findViewById(R.id.rcv_text_color);
        this.neonList = findViewById(R.id.rcv_text_neon);
        this.shadowList = findViewById(R.id.rcv_text_shadow);
        this.styleList = findViewById(R.id.rcv_text_style);
        this.stickerView = findViewById(R.id.sticker_view);
        this.imgGoneNeon = findViewById(R.id.img_gone_neon);
        this.imgGoneShadow = findViewById(R.id.img_gone_shadow);
        this.imgGoneText = findViewById(R.id.img_gone_text);
        this.imgGoneText2 = findViewById(R.id.img_gone_text_2);
        this.imgGoneTextAlign = findViewById(R.id.img_gone_text_align);
    }


    /**
     * Applies font id from ColorPalette.fontFiles to the selected TextSticker and records it as
     * fontIndex; id must be a valid index into fontFiles, and nothing happens when the selection
     * is not text. Typeface.createFromAsset loads the file on every call.
     */
    public final void applyTextStyle(int id) {
        if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
            this.currentText = textSticker;
            Typeface typeFace = Typeface.createFromAsset(getAssets(), ColorPalette.fontFiles[id]);
            textSticker.fontIndex = id;
            textSticker.textPaint.setTypeface(typeFace);
            this.currentText.resizeText();
            this.stickerView.invalidate();
        }
    }


    /**
     * Set as stickerView.zoomListener in onCreate; when onStickerZoomFinished is called, it copies
     * the center of the sticker's getMappedBound rectangle into stickerCenter.
     */
    public class StickerZoomListener implements StickerViewText.ZoomListener {
        public void onStickerZoomFinished(Sticker sticker) {
            Log.d(" ", "onStickerZoomFinished");
            sticker.getCenterPoint();
            RectF bound = sticker.getMappedBound();
            ImageEditActivity.this.stickerCenter.x = bound.centerX();
            ImageEditActivity.this.stickerCenter.y = bound.centerY();
        }
    }


    /**
     * Click handler that takes a View, routed to onBackPressed so that it shares the exit-ad path.
     */
    public void back(View view) {
        onBackPressed();
    }
}
