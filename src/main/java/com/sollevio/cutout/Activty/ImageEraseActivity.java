/*
 * Lets the user cut an image out by erasing its background with a brush, restoring with a brush,
 * keeping a lasso region, clearing one colour everywhere, or flood filling from a tapped point.
 * baseBitmap is the fitted source and is never drawn on. editBitmap holds edits that have fallen
 * out of the undo history. workBitmap is what drawingView shows, and it is rebuilt by replaying
 * the recorded strokes over editBitmap. Each stroke is one entry across four parallel lists (path,
 * tool code, width, erased pixels), which undo and redo move as a unit. Touches map to bitmap
 * pixels through drawingView's zoom and translation, with the brush ring drawn offset above the
 * finger.
 */
package com.sollevio.cutout.Activty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.sollevio.cutout.R;
import com.sollevio.cutout.Adapter.BrushView;
import com.sollevio.cutout.eraser.TouchImageView;

import ads.AdManager;
import base.BaseActivity;

import app.editor.listeners.EraseApplyClickListener;
import app.editor.listeners.EraseModeClickListener;
import app.editor.listeners.EraseResetClickListener;
import app.editor.listeners.EraseDrawModeListener;
import app.editor.listeners.EraseOverlayListener;
import app.editor.listeners.ToggleAlphaListener;
import app.editor.listeners.PanModeListener;
import app.editor.listeners.MediaCallbackListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

public class ImageEraseActivity extends BaseActivity {

    // ── Canvas / bitmap ───────────────────────────────────────────────────────
    public static Bitmap resultBitmap;
    /**
     * baseBitmap is the screen-fitted source and stays unmodified, so restore strokes, reset and
     * flood-fill re-runs read original pixels from it. editBitmap holds strokes baked out of the
     * undo history. workBitmap is the displayed result rebuilt from editBitmap plus the history.
     * originalBitmap is the full decoded image and is read only while fitting in onCreate.
     */
    public Bitmap baseBitmap, originalBitmap, workBitmap, editBitmap;
    /**
     * Draws into workBitmap; it is created in onCreate right after workBitmap, so nothing may use
     * it before that.
     */
    public Canvas workCanvas;
    public RelativeLayout imageContainer;
    public TouchImageView drawingView;
    /**
     * Overlay that draws the brush ring and the lasso outline in screen coordinates; this activity
     * writes its fields directly and then invalidates it.
     */
    public BrushView brushView;
    public Point screenSize;
    /**
     * Set only by createFittedBitmap when it shrinks the image; tells updateResultBitmap to carry
     * the cut-out over to the larger bitmap.
     */
    public boolean isScaled;
    /**
     * When true, onCreate starts from the internal file BITMAP_EDITED if it decodes, so edits from
     * an earlier session carry over.
     */
    public boolean useSavedEdit;
    /**
     * density is the display density truncated to an int (2.75 becomes 2) and is used here only to
     * size topOffset.
     */
    public int screenWidth, screenHeight, density;
    /**
     * Vertical screen distance subtracted from taps in tap-colour and flood-fill modes before
     * mapping them into the bitmap: 66 times density, e.g. 132 px at density 2.
     */
    public float topOffset;
    public ProgressBar progressBar;

    // ── Tool mode ─────────────────────────────────────────────────────────────
    //  0 = None/pan  1 = Erase  2 = Restore  3 = TapColor  4 = FloodFill
    //  7 = Lasso
    public int toolMode = 1;
    /**
     * When true, the touch listener skips all drawing and passes events only to drawingView.
     */
    public boolean panMode = false;
    /**
     * Set once a stroke reaches moveLimit moves; from then on a second finger no longer cancels
     * the stroke, because the touch listener keeps drawing while this is true.
     */
    public boolean multiTouch;
    public int touchState = 0;   // 0=idle  1=drawing  5=two-finger

    // ── Brush / erase ─────────────────────────────────────────────────────────
    public boolean softEdgeOn = false;
    /**
     * Brush diameter in screen pixels, 20 to 170 from the width bar; startStroke divides it by
     * zoom to get the width stored with the stroke.
     */
    public float brushSize = 70f;
    /**
     * Number of move events after which a stroke is locked in as a drawing gesture; see
     * multiTouch.
     */
    public int moveLimit = 20;
    /**
     * moveCount counts move events of the current stroke, capped at moveLimit. offset is the
     * vertical gap in screen pixels between the finger and the point actually drawn, 0 to 350.
     */
    public int moveCount, offset = 250, shownCount = 0;

    // ── Flood-fill ─────────────────────────────────────────────────────────────
    public int threshold = 50;
    /**
     * seedValid means seedX and seedY hold a committed tap that a later tolerance change may
     * re-run. removeLast makes the next flood fill first undo the newest type-6 entry, so a re-run
     * replaces the old result instead of stacking on it.
     */
    public boolean seedValid, removeLast;
    public int seedX, seedY;

    // ── Stroke history ─────────────────────────────────────────────────────────
    public int maxHistory = 10;
    /**
     * strokeSizes, toolTypes, paths and pathPoints are parallel lists: index k in each describes
     * the same stroke, oldest first. Every add or remove touches all four so they stay the same
     * length.
     */
    public Vector<Integer> strokeSizes = new Vector<>();
    /**
     * The stroke being drawn, in bitmap coordinates; commitStrokes moves it into paths and
     * replaces it with a new Path.
     */
    public Path currentPath;
    /**
     * Pixels cleared by the current tap-colour or flood-fill operation, kept so redrawPaths can
     * replay them and a tolerance re-run can restore them.
     */
    public Vector<Point> currentPoints;

    public float touchX = 0f, touchY = 0f;

    public Vector<Integer> toolTypes = new Vector<>(); // 1=erase  2=restore  6=pixel erase  7=lasso
    /**
     * True once any point of the current stroke maps strictly inside the bitmap; brush and lasso
     * strokes are committed only then.
     */
    public boolean hasDrawn;
    public SeekBar offsetSeekBar = null;
    public ArrayList<Path> paths = new ArrayList<>();

    // ── Redo stacks ────────────────────────────────────────────────────────────
    public Vector<Integer> redoStrokeSizes = new Vector<>();
    /**
     * The redo lists mirror the four history lists. Undo pushes onto their ends and redo pops from
     * the ends, so they behave as stacks.
     */
    public Vector<Integer> redoToolTypes   = new Vector<>();
    public ArrayList<Path> redoPaths = new ArrayList<>();
    public ArrayList<Vector<Point>> redoPoints  = new ArrayList<>();

    // ── Erased pixels per stroke ───────────────────────────────────────────────
    public ArrayList<Vector<Point>> pathPoints  = new ArrayList<>();
    /**
     * Width of the current stroke in bitmap pixels: brushSize divided by zoom at the start of the
     * stroke. For example, 70 at zoom 2 gives 35, so the drawn line matches the on-screen ring.
     */
    public int scaledBrushSize;
    public SeekBar thresholdSeekBar = null, widthSeekBar = null;

    // ── UI panels ──────────────────────────────────────────────────────────────
    public LinearLayout resetButton, shareButton, undoButton, redoButton;
    public LinearLayout thresholdContainer, widthContainer, bgButtonsContainer;
    public ImageView fitButton, lassoButton, eraseButton, restoreButton, targetAreaButton;
    public ImageView softEdgeButton, zoomButton, bgButton;
    public ImageButton transButton, whiteButton, blackButton;
    public Uri imageUri;
    public String imagePath;

    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);

        // The extra is parsed as a Uri, and the image is then loaded through the content resolver.
        imagePath = getIntent().getStringExtra("image");
        imageUri  = Uri.parse(imagePath);

        // A native ad and an interstitial start alongside the screen; the interstitial's
        // completion callback does nothing.
        AdManager.getInstance(this).loadNativeAd(
                findViewById(R.id.native_container),
                AdManager.NATIVE_AD_TYPE, "");
        AdManager.getInstance(this).showInterstitial(this,
                new AdManager.AdListener() {
                    @Override public void onComplete() { }
                }, 0, "Facebookaudiencenetwork");

        try {
            originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) { }
        // An image that can't be read leaves nothing to erase: the user is told and the screen
        // closes.
        if (originalBitmap == null) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The progress bar stays hidden except while a flood fill runs.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        currentPath   = new Path();
        currentPoints = new Vector<>();

        LinearLayout mainLayout = findViewById(R.id.mainLayOut);
        widthContainer     = findViewById(R.id.widthcontainer);
        thresholdContainer = findViewById(R.id.thresholdcontainer);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtonsContainer = findViewById(R.id.bg_buttons);
        bgButton           = (ImageView)    findViewById(R.id.bg_button);
        bgButton.setOnClickListener(new HideOptionsListener());

        transButton = findViewById(R.id.trans_button);
        transButton.setOnClickListener(new PatternListener());
        blackButton = findViewById(R.id.black_button);
        blackButton.setOnClickListener(new BlackPatternListener());
        whiteButton = findViewById(R.id.white_button);
        whiteButton.setOnClickListener(new WhitePatternListener());

        drawingView = findViewById(R.id.drawingImageView);
        LinearLayout topBar     = findViewById(R.id.topBar);
        LinearLayout bottomBar  = findViewById(R.id.bottomBar);
        LinearLayout bottomBar1 = findViewById(R.id.bottomBar1);
        imageContainer     = findViewById(R.id.imageViewContainer);

        fitButton    = (ImageView)    findViewById(R.id.fitBtn);
        resetButton  = findViewById(R.id.resetBtn);
        shareButton  = findViewById(R.id.shareBtn);
        undoButton   = findViewById(R.id.undoBtn);
        redoButton   = findViewById(R.id.redoBtn);
        lassoButton  = (ImageView)    findViewById(R.id.lassoBtn);
        eraseButton  = (ImageView)    findViewById(R.id.eraseBtn);
        restoreButton    = findViewById(R.id.restoreBtn);
        targetAreaButton = findViewById(R.id.targetAreaBtn);
        softEdgeButton   = findViewById(R.id.softEdge);
        zoomButton       = findViewById(R.id.zoomBtn);

        offsetSeekBar    = findViewById(R.id.offsetSeekBar);
        widthSeekBar     = findViewById(R.id.widthSeekBar);
        thresholdSeekBar = findViewById(R.id.thresholdSeekBar);

        brushView = findViewById(R.id.brushContainingView);
        // Fills screenSize with the display size in pixels and copies it into screenWidth and
        // screenHeight. createFittedBitmap reads these, so this must run before it.
        getWindowManager().getDefaultDisplay().getSize(screenSize = new Point());
        density = (int) getResources().getDisplayMetrics().density;
        topOffset = 66 * density;
        Rect r = new Rect(); getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        screenWidth = screenSize.x; screenHeight = screenSize.y;

        fitButton.setOnClickListener(new FitClickListener());
        resetButton.setOnClickListener(new ResetClickListener());
        undoButton.setOnClickListener(new UndoClickListener());
        redoButton.setOnClickListener(new RedoClickListener());

        shareButton.setOnClickListener(new EraseApplyClickListener(this));
        lassoButton.setOnClickListener(new EraseModeClickListener(this));
        eraseButton.setOnClickListener(new EraseResetClickListener(this));
        restoreButton.setOnClickListener(new EraseDrawModeListener(this));
        targetAreaButton.setOnClickListener(new EraseOverlayListener(this));
        softEdgeButton.setOnClickListener(new ToggleAlphaListener(this));
        zoomButton.setOnClickListener(new PanModeListener(this));

        useSavedEdit = true;
        isScaled = false;

        if (baseBitmap    != null) { baseBitmap = null; }
        if (workBitmap    != null) { workBitmap.recycle(); workBitmap = null; }
        workCanvas = null;

        // baseBitmap is the fitted image. editBitmap becomes a mutable copy of either the saved
        // edit file or baseBitmap, so edits never reach baseBitmap.
        baseBitmap = createFittedBitmap();
        Bitmap tempEdit = null;
        if (useSavedEdit) {
            try {
                FileInputStream fis = openFileInput("BITMAP_EDITED");
                tempEdit = BitmapFactory.decodeStream(fis);
                fis.close();
            } catch (FileNotFoundException e) { e.printStackTrace(); tempEdit = null; }
            catch (IOException e)            { e.printStackTrace(); tempEdit = null; }
        }

        if (useSavedEdit) {
            if (tempEdit != null) editBitmap = tempEdit.copy(Bitmap.Config.ARGB_8888, true);
            else                  editBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            editBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // workBitmap is a separate mutable bitmap the size of editBitmap, starting with its
        // pixels. All live drawing goes here, and redrawPaths can rebuild it from editBitmap at
        // any time.
        workBitmap = Bitmap.createBitmap(editBitmap.getWidth(), editBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas = new Canvas(workBitmap);
        workCanvas.drawBitmap(editBitmap, 0f, 0f, null);
        drawingView.setImageBitmap(workBitmap);

        // History starts empty, the mode is erase, and the brush ring starts at the screen centre.
        clearHistory();
        resetMode();
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);
        drawingView.setOnTouchListener(new CanvasTouchListener());

        // Width bar range 0 to 150 maps to brushSize 20 to 170; progress 50 reproduces the initial
        // size of 70.
        widthSeekBar.setMax(150);
        widthSeekBar.setProgress((int)(brushSize - 20));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());

        // Offset bar 0 to 350 starts at 250, the initial gap between finger and stroke.
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(offset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());

        // The tolerance bar shows 25 while threshold itself starts at 50; each flood-fill tap sets
        // both to 25.
        thresholdSeekBar.setMax(50);
        thresholdSeekBar.setProgress(25);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());

        // softEdgeOn starts false, so the else branch runs: soft edges start on, with the button
        // fully opaque and highlighted.
        if (softEdgeOn) {
            softEdgeOn = false;
            softEdgeButton.setAlpha(0.55f);
        } else {
            softEdgeOn = true;
            softEdgeButton.setAlpha(1.0f);
            highlightTool(8);
        }
    }

    // ─── openEditor ──────────────────────────────────────────────────────────
    public void openEditor() {
        // Request code 888 lets onActivityResult recognise the editor's result and close this
        // screen with it.
        startActivityForResult(new Intent(this, ImageEditActivity.class), 888);
        AdManager.getInstance(this).showInterstitial(this, new MediaCallbackListener(this), 0, "");
    }

    // ─── Record the current stroke; bake the oldest into editBitmap when full ─
    public final void commitStrokes() {
        int tool;
        // Once the history holds maxHistory strokes, the oldest is painted permanently into
        // editBitmap and dropped. Undo therefore reaches back at most 10 strokes, and the lists
        // stay at 10 after the add below. Each call bakes one stroke, since edits is 1.
        if (paths.size() >= maxHistory) {
            int edits = 1;
            Canvas c = new Canvas(editBitmap);
            for (int k = 0; k < edits; k++) {
                int size = strokeSizes.get(k);
                tool     = toolTypes.get(k);
                Paint p  = new Paint();
                // The blur follows softEdgeOn at the time of baking: radius 10 for soft edges, 1
                // otherwise.
                p.setMaskFilter(softEdgeOn
                        ? new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                        : new BlurMaskFilter(1f,  BlurMaskFilter.Blur.NORMAL));
                // A transparent colour with SRC mode writes transparent pixels along the stroke
                // instead of blending over them, which is what erases.
                if (tool == 1) {
                    p.setColor(Color.TRANSPARENT);
                    p.setStyle(Paint.Style.STROKE); p.setAntiAlias(true);
                    p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeCap(Paint.Cap.ROUND);
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    p.setStrokeWidth(size);
                    c.drawPath(paths.get(k), p);
                } else if (tool == 2) {
                    p.setStrokeWidth(size); p.setStyle(Paint.Style.STROKE);
                    p.setAntiAlias(true); p.setStrokeJoin(Paint.Join.ROUND);
                    p.setStrokeCap(Paint.Cap.ROUND);
                    BitmapShader sh = new BitmapShader(baseBitmap,
                            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    p.setColor(Color.WHITE); p.setShader(sh);
                    c.drawPath(paths.get(k), p);
                } else if (tool == 6) {
                    Vector<Point> pts = pathPoints.get(k);
                    for (int j = 0; j < pts.size(); j++) {
                        Point pt = pts.get(j);
                        editBitmap.setPixel(pt.x, pt.y, 0);
                    }
                } else if (tool == 7) {
                    Bitmap tmp = editBitmap.copy(editBitmap.getConfig(), true);
                    Canvas tc  = new Canvas(tmp); tc.drawBitmap(editBitmap, 0f, 0f, null);
                    Canvas ec  = new Canvas(editBitmap);
                    ec.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint ep = new Paint(); ep.setAntiAlias(true);
                    ec.drawPath(paths.get(k), ep);
                    ep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    ec.drawBitmap(tmp, 0f, 0f, ep);
                }
            }
            // Removing index 0 from all four lists keeps them aligned.
            pathPoints.remove(0); paths.remove(0); toolTypes.remove(0); strokeSizes.remove(0);
        }
        // With no history before this add, the entry being recorded is the first one, so undo
        // turns on and redo turns off.
        if (paths.size() == 0) { undoButton.setEnabled(true); redoButton.setEnabled(false); }
        // Tool modes map to history codes: erase 1, restore 2, tap colour and flood fill both 6,
        // lasso 7.
        if (toolMode == 1) { tool = 1; toolTypes.add(tool); }
        else if (toolMode == 2) { tool = 2; toolTypes.add(tool); }
        else if (toolMode == 4 || toolMode == 3) { tool = 6; toolTypes.add(tool); }
        else if (toolMode == 7) { tool = 7; toolTypes.add(tool); }
        // The width from the latest startStroke is stored even for type-6 entries, which replay
        // from their pixel lists instead.
        strokeSizes.add(scaledBrushSize);
        // New objects replace the committed ones so the next stroke cannot alter history entries.
        paths.add(currentPath);  currentPath  = new Path();
        pathPoints.add(currentPoints); currentPoints = new Vector<>();
    }

    // ─── highlightTool ───────────────────────────────────────────────────────
    public void highlightTool(int which) {
        // Every button first returns to its inactive drawable or a transparent background, so at
        // most one ends up highlighted.
        lassoButton.setImageResource(R.drawable.lasso_i);
        eraseButton.setImageResource(R.drawable.eraser_i);
        undoButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
        targetAreaButton.setImageResource(R.drawable.auto_i);
        restoreButton.setImageResource(R.drawable.restore_i);
        zoomButton.setImageResource(R.drawable.ic_zoom);
        redoButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
        fitButton.setImageResource(R.drawable.resize_i);
        softEdgeButton.setImageResource(R.drawable.ic_softage);
        resetButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
        shareButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // Highlight codes are a numbering separate from toolMode: 7 lasso, 1 erase, 4 auto, 3
        // restore button, 2 zoom, 5 redo, 6 fit, 8 soft edge, 9 undo, 10 reset, 11 share. Any
        // other code leaves all buttons inactive.
        if      (which == 7) lassoButton.setImageResource(R.drawable.lasso);
        else if (which == 1) eraseButton.setImageResource(R.drawable.eraser);
        else if (which == 4) targetAreaButton.setImageResource(R.drawable.auto);
        else if (which == 3) restoreButton.setImageResource(R.drawable.restore);
        else if (which == 2) zoomButton.setImageResource(R.drawable.resize);
        else if (which == 5) redoButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (which == 6) fitButton.setImageResource(R.drawable.resize);
        else if (which == 8) softEdgeButton.setImageResource(R.drawable.ic_softage_select);
        else if (which == 9) undoButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (which == 10) resetButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (which == 11) shareButton.setBackgroundColor(getResources().getColor(R.color.white));
    }

    // ─── colorsMatch ─────────────────────────────────────────────────────────
    public boolean colorsMatch(int color1, int color2) {
        // A pixel value of 0 never matches, so erased pixels stop a flood fill and are never
        // cleared twice. Otherwise red, green and blue must each differ by at most threshold, and
        // alpha is ignored. With threshold 25, 0xFFC86432 against 0xFFDC5A3C differs by 20, 10 and
        // 10, so it matches.
        if (color1 == 0 || color2 == 0) return false;
        if (color1 == color2) return true;
        return Math.abs(Color.red(color1)   - Color.red(color2))   <= threshold
                && Math.abs(Color.green(color1) - Color.green(color2)) <= threshold
                && Math.abs(Color.blue(color1)  - Color.blue(color2))  <= threshold;
    }

    // ─── resetMode ───────────────────────────────────────────────────────────
    public void resetMode() {
        // Returns to erase mode with only the width panel showing.
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtonsContainer.setVisibility(View.INVISIBLE);
        // When leaving restore mode, toolMode is switched first so redrawPaths rebuilds workBitmap
        // without the green restore overlay. That overlay is painted into the bitmap itself.
        if (toolMode == 2) { toolMode = 1; if (paths.size() > 0) redrawPaths(false); }
        drawingView.setPan(false);
        panMode = false;
        toolMode = 1;
        highlightTool(1);
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * drawingView's translation and zoom, used to map a screen point to a bitmap pixel as (screen
     * minus translation) divided by zoom.
     */
    public PointF currentTranslation() { return drawingView.getTransForm(); }
    public float  currentZoom()        { return drawingView.getCurrentZoom(); }

    // ─── CanvasTouchListener ─────────────────────────────────────────────────
    public class CanvasTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Drawing handles events only outside pan mode, and with one finger or with more once
            // multiTouch has locked the stroke in. Every other event goes to the else branch.
            if (!panMode && (event.getPointerCount() == 1 || multiTouch)) {
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // Only a gesture that began as a drawing touch commits anything on
                        // release.
                        if (touchState == 1) {
                            // Tap colour maps the tap using topOffset, not the brush offset. A tap
                            // at (500, 632) with topOffset 132, translation (100, 100) and zoom 2
                            // gives pixel (200, 200).
                            if (toolMode == 3) {
                                float x = event.getX(), y = event.getY();
                                seedValid = false;
                                float zoom = currentZoom();
                                y -= topOffset;
                                PointF tr = currentTranslation();
                                int xCo = (int)((x - tr.x) / zoom);
                                int yCo = (int)((y - tr.y) / zoom);
                                if (xCo >= 0 && xCo < workBitmap.getWidth()
                                        && yCo >= 0 && yCo < workBitmap.getHeight()) {
                                    // A fully transparent tap pixel changes nothing. Otherwise
                                    // every pixel matching its colour anywhere in workBitmap is
                                    // cleared and recorded, and a non-empty result becomes one
                                    // type-6 history entry after redo is emptied.
                                    if (workBitmap.getPixel(xCo, yCo) != 0) {
                                        seedX = xCo; seedY = yCo;
                                        replaceColorGlobal(workBitmap,
                                                workBitmap.getPixel(xCo, yCo), 0);
                                        if (currentPoints.size() != 0) {
                                            seedValid = true;
                                            if (redoPaths.size() > 0) clearRedo();
                                            commitStrokes();
                                        }
                                    }
                                }
                            } else if (toolMode == 4) {
                                // Each new flood-fill tap resets tolerance to 25 and starts a
                                // fresh fill rather than replacing the previous one.
                                threshold = 25;
                                thresholdSeekBar.setProgress(25);
                                float x = event.getX(), y = event.getY();
                                seedValid = false;
                                float zoom = currentZoom();
                                y -= topOffset;
                                PointF tr = currentTranslation();
                                int xCo = (int)((x - tr.x) / zoom);
                                int yCo = (int)((y - tr.y) / zoom);
                                if (xCo >= 0 && xCo < workBitmap.getWidth()
                                        && yCo >= 0 && yCo < workBitmap.getHeight()) {
                                    // In-bounds taps are seeded even on a transparent pixel;
                                    // floodFillErase clears seedValid again in that case.
                                    seedValid = true;
                                    seedX = xCo; seedY = yCo;
                                    removeLast = false;
                                    floodFillErase();
                                }
                            } else if ((toolMode == 1 || toolMode == 2 || toolMode == 7)
                                    && moveCount > 0) {
                                // The lasso is applied on release. The screen outline is cleared,
                                // and workBitmap keeps only what lies inside the bitmap-coordinate
                                // path, masked with SRC_IN as in commitStrokes but with the
                                // soft-edge blur.
                                if (toolMode == 7) {
                                    brushView.path.reset();
                                    brushView.invalidate();
                                    if (hasDrawn) {
                                        Bitmap tmp = workBitmap.copy(workBitmap.getConfig(), true);
                                        Canvas tc  = new Canvas(tmp);
                                        tc.drawBitmap(workBitmap, 0f, 0f, null);
                                        workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                        Paint ep = new Paint();
                                        ep.setMaskFilter(softEdgeOn
                                                ? new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                                                : new BlurMaskFilter(1f,  BlurMaskFilter.Blur.NORMAL));
                                        ep.setAntiAlias(true);
                                        workCanvas.drawPath(currentPath, ep);
                                        ep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                        workCanvas.drawBitmap(tmp, 0f, 0f, ep);
                                        drawingView.invalidate();
                                    }
                                }
                                // Strokes with no point inside the bitmap are not recorded.
                                if (hasDrawn) commitStrokes();
                            }
                        }
                        // Release ends the gesture and clears the stroke counters, whatever branch
                        // ran above.
                        multiTouch = false;
                        moveCount  = 0;
                        touchState = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves draw only during a drawing gesture, not after a two-finger gesture
                        // has set touchState to 5.
                        if (touchState == 1) {
                            touchX = event.getX();
                            touchY = event.getY();
                            // The lasso outline is drawn in screen space, raised by ringOffsetY so
                            // it follows the ring rather than the finger.
                            if (toolMode == 7) brushView.path.lineTo(touchX, touchY - brushView.ringOffsetY);
                            setBrushPosition(touchX, touchY);
                            if (toolMode == 1 || toolMode == 2 || toolMode == 7) {
                                // Each move extends currentPath. Erase and restore redraw the
                                // whole path onto workBitmap each time, so the result shows while
                                // dragging; lasso shows only its outline until release.
                                extendStroke(workBitmap, touchX, touchY);
                                if (toolMode != 7) {
                                    Paint p = new Paint();
                                    p.setMaskFilter(softEdgeOn
                                            ? new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                                            : new BlurMaskFilter(1f,  BlurMaskFilter.Blur.NORMAL));
                                    if (toolMode == 1) {
                                        p.setStrokeWidth(scaledBrushSize);
                                        p.setColor(Color.TRANSPARENT);
                                        p.setStyle(Paint.Style.STROKE);
                                        p.setAntiAlias(true);
                                        p.setStrokeJoin(Paint.Join.ROUND);
                                        p.setStrokeCap(Paint.Cap.ROUND);
                                        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                                    } else if (toolMode == 2) {
                                        p.setStrokeWidth(scaledBrushSize);
                                        p.setStyle(Paint.Style.STROKE);
                                        p.setAntiAlias(true);
                                        p.setStrokeJoin(Paint.Join.ROUND);
                                        p.setStrokeCap(Paint.Cap.ROUND);
                                        BitmapShader sh = new BitmapShader(baseBitmap,
                                                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                        p.setColor(Color.WHITE);
                                        p.setShader(sh);
                                    }
                                    workCanvas.drawPath(currentPath, p);
                                    drawingView.invalidate();
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_DOWN:
                        // Down starts a drawing gesture; drawingView also receives this event.
                        hasDrawn = false;
                        drawingView.onTouchEvent(event);
                        touchState = 1; moveCount = 0; multiTouch = false;
                        // Brush and lasso strokes begin at the touch point mapped into the bitmap.
                        if (toolMode == 1 || toolMode == 2 || toolMode == 7)
                            startStroke(event.getX(), event.getY());
                        if (toolMode == 7) {
                            brushView.path.reset();
                            brushView.path.moveTo(event.getX(), event.getY() - brushView.ringOffsetY);
                        }
                        setBrushPosition(event.getX(), event.getY());
                        break;
                }
            } else {
                // In pan mode or with extra fingers before the stroke is locked, a stroke already
                // moving is cancelled first. Brush marks are wiped by replaying history without
                // currentPath, the lasso outline is dropped, and the path is reset. The events
                // then go to drawingView, and touchState 5 keeps moves from drawing until release.
                if (moveCount > 0) {
                    if      (toolMode == 1 || toolMode == 2) { redrawPaths(false); currentPath.reset(); }
                    else if (toolMode == 7)                  { brushView.path.reset(); brushView.invalidate(); currentPath.reset(); }
                    moveCount = 0;
                }
                drawingView.onTouchEvent(event);
                touchState = 5;
            }
            // Release returns to idle here as well, including after a two-finger gesture.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                touchState = 0;
            // Returning true keeps the rest of the gesture's events coming to this listener.
            return true;
        }
    }

    // ─── extendStroke ────────────────────────────────────────────────────────
    public final void extendStroke(Bitmap bmp, float x, float y) {
        // moveCount stops at moveLimit, and the move that reaches it sets multiTouch; with a limit
        // of 20, the 20th move locks the stroke.
        if (moveCount < moveLimit && ++moveCount == moveLimit) { multiTouch = true; }
        float zoom = currentZoom();
        // The drawn point sits offset screen pixels above the finger, matching the ring, before
        // the zoom mapping.
        y -= offset;
        PointF tr = currentTranslation();
        int xCo = (int)((x - tr.x) / zoom);
        int yCo = (int)((y - tr.y) / zoom);
        // hasDrawn turns true at the first point strictly inside the bitmap. Points outside are
        // still added to the path, and drawing clips them.
        if (!hasDrawn && xCo > 0 && xCo < bmp.getWidth() && yCo > 0 && yCo < bmp.getHeight())
            hasDrawn = true;
        currentPath.lineTo(xCo, yCo);
    }

    // ─── updateResultBitmap ──────────────────────────────────────────────────
    public final void updateResultBitmap(Bitmap bitmap) {
        // When the editing image was shrunk, the cut-out is moved onto the larger bitmap. A white
        // mask is punched out with DST_OUT wherever workBitmap, stretched to the larger size, is
        // opaque, so the mask stays opaque only over erased areas. Drawing that mask with DST_OUT
        // onto a copy of bitmap then removes exactly those areas at full size.
        if (isScaled) {
            Bitmap maskBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    bitmap.getConfig());
            Canvas maskCanvas = new Canvas(maskBmp);
            Paint  drawPaint  = new Paint();
            drawPaint.setColor(Color.argb(255, 255, 255, 255));
            Rect workRect   = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
            Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(),     bitmap.getHeight());
            maskCanvas.drawRect(bitmapRect, drawPaint);
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(workBitmap, workRect, bitmapRect, drawPaint);
            resultBitmap = null;
            resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    bitmap.getConfig());
            Canvas mc2 = new Canvas(resultBitmap);
            mc2.drawBitmap(bitmap, 0f, 0f, null);
            Paint lp = new Paint();
            lp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mc2.drawBitmap(maskBmp, 0f, 0f, lp);
            if (maskBmp != null && !maskBmp.isRecycled()) maskBmp.recycle();
        } else {
            // An unscaled image is used as edited, so the result is a mutable copy of workBitmap.
            resultBitmap = null;
            resultBitmap = workBitmap.copy(workBitmap.getConfig(), true);
        }
    }

    // ─── setBrushPosition ────────────────────────────────────────────────────
    public void setBrushPosition(float x, float y) {
        // ringOffsetY mirrors offset so the ring is drawn where the stroke lands; the radius is
        // half the brush size in screen pixels.
        brushView.ringOffsetY = offset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.ringRadius = brushSize / 2f;
        brushView.invalidate();
    }

    // ─── startStroke ─────────────────────────────────────────────────────────
    public final void startStroke(float x, float y) {
        // Maps the touch to bitmap pixels the same way extendStroke does, starts the path there,
        // and fixes the stroke's width from the zoom at this moment.
        float zoom = currentZoom();
        y -= offset;
        // Starting a new stroke invalidates any undone strokes, so redo is emptied before anything
        // is committed.
        if (redoPaths.size() > 0) clearRedo();
        PointF tr = currentTranslation();
        int xCo = (int)((x - tr.x) / zoom);
        int yCo = (int)((y - tr.y) / zoom);
        currentPath.moveTo(xCo, yCo);
        scaledBrushSize = (int)(brushSize / zoom);
    }

    // ─── replaceColorGlobal ──────────────────────────────────────────────────
    public void replaceColorGlobal(Bitmap bitmap, int oldColor, int newColor) {
        // Scans every pixel, column by column, on the calling thread. Each match is set to
        // newColor and appended to currentPoints, which commitStrokes later stores for replay. A
        // 1000 by 800 bitmap means 800,000 getPixel calls.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (colorsMatch(bitmap.getPixel(x, y), oldColor)) {
                    bitmap.setPixel(x, y, newColor);
                    currentPoints.add(new Point(x, y));
                }
            }
        }
        drawingView.invalidate();
    }

    // ─── clearHistory ────────────────────────────────────────────────────────
    public void clearHistory() {
        // Empties history and redo, each group of parallel lists together, and disables both
        // buttons; the bitmaps are left as they are.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        pathPoints.clear();
        redoPoints.clear();
        paths.clear();  strokeSizes.clear(); toolTypes.clear();
        redoPaths.clear(); redoStrokeSizes.clear(); redoToolTypes.clear();
    }

    // ─── clearRedo ───────────────────────────────────────────────────────────
    public void clearRedo() {
        // Called when a stroke starts or a tap-colour or flood-fill result is committed, so redo
        // only replays strokes undone since the last new work.
        redoButton.setEnabled(false);
        redoPoints.clear(); redoPaths.clear();
        redoStrokeSizes.clear(); redoToolTypes.clear();
    }

    // ─── floodFillErase ──────────────────────────────────────────────────────
    public final void floodFillErase() {
        // Blocks window touches and the tolerance bar and shows the progress bar, then runs the
        // fill 100 ms later on the main thread. Only ResetStateRunnable re-enables touches.
        thresholdContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        thresholdSeekBar.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For a tolerance re-run, the previous fill is undone first if the newest entry is
                // type 6: its pixels are copied back from baseBitmap and the entry is removed from
                // all four lists.
                if (removeLast) {
                    int last = paths.size() - 1;
                    if (toolTypes.get(last) == 6) {
                        Vector<Point> pts = pathPoints.get(last);
                        for (int j = 0; j < pts.size(); j++) {
                            Point pt = pts.get(j);
                            workBitmap.setPixel(pt.x, pt.y, baseBitmap.getPixel(pt.x, pt.y));
                        }
                        pathPoints.remove(last); paths.remove(last);
                        toolTypes.remove(last); strokeSizes.remove(last);
                    }
                }
                // Scanline fill on workBitmap itself. Every pixel is compared with the seed's
                // colour, not with its neighbours, so tolerance does not drift along a gradient.
                Bitmap backBuffer = workBitmap;
                LinkedList<Point> queue = new LinkedList<>();
                Point seed = new Point(seedX, seedY);
                int seedColor = workBitmap.getPixel(seedX, seedY);
                // A transparent seed erases nothing and leaves seedValid false, so nothing is
                // committed.
                if (seedColor == Color.TRANSPARENT) {
                    seedValid = false;
                } else {
                    queue.add(seed);
                    while (queue.size() > 0) {
                        Point current = queue.poll();
                        // A queued point may have been cleared since it was queued. Cleared pixels
                        // are 0 and never match, so they are skipped, which also makes the queue
                        // run dry.
                        if (colorsMatch(backBuffer.getPixel(current.x, current.y), seedColor)) {
                            // wn starts one pixel to the right for the rightward sweep, while
                            // current itself walks left.
                            Point wn = new Point(current.x + 1, current.y);
                            // Each matching pixel in the run is cleared and recorded, and its
                            // matching neighbours above and below are queued to start their own
                            // runs.
                            while (current.x >= 0
                                    && colorsMatch(backBuffer.getPixel(current.x, current.y), seedColor)) {
                                backBuffer.setPixel(current.x, current.y, Color.TRANSPARENT);
                                currentPoints.add(new Point(current.x, current.y));
                                if (current.y > 0)
                                    if (colorsMatch(backBuffer.getPixel(current.x, current.y - 1), seedColor))
                                        queue.add(new Point(current.x, current.y - 1));
                                if (current.y < backBuffer.getHeight() - 1)
                                    if (colorsMatch(backBuffer.getPixel(current.x, current.y + 1), seedColor))
                                        queue.add(new Point(current.x, current.y + 1));
                                current.x--;
                            }
                            // The rightward sweep mirrors the leftward one, stopping at the right
                            // edge or the first non-matching pixel.
                            while (wn.x < backBuffer.getWidth()
                                    && colorsMatch(backBuffer.getPixel(wn.x, wn.y), seedColor)) {
                                backBuffer.setPixel(wn.x, wn.y, Color.TRANSPARENT);
                                currentPoints.add(new Point(wn.x, wn.y));
                                if (wn.y > 0)
                                    if (colorsMatch(backBuffer.getPixel(wn.x, wn.y - 1), seedColor))
                                        queue.add(new Point(wn.x, wn.y - 1));
                                if (wn.y < backBuffer.getHeight() - 1)
                                    if (colorsMatch(backBuffer.getPixel(wn.x, wn.y + 1), seedColor))
                                        queue.add(new Point(wn.x, wn.y + 1));
                                wn.x++;
                            }
                        }
                    }
                }
                // Only a non-transparent seed adds a history entry; redo is emptied and undo
                // enabled.
                if (seedValid) { commitStrokes(); clearRedo(); undoButton.setEnabled(true); redoButton.setEnabled(false); }
                // The UI is restored 100 ms after the fill finishes.
                new Handler().postDelayed(new ResetStateRunnable(), 100);
            }

            // Hides the progress bar and re-enables touches and the tolerance bar. The tolerance
            // panel reappears only if flood-fill mode is still active.
            public class ResetStateRunnable implements Runnable {
                @Override
                public void run() {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (toolMode == 4) thresholdContainer.setVisibility(View.VISIBLE);
                    thresholdSeekBar.setEnabled(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }, 100);
    }

    // ─── Seek-bar listeners ───────────────────────────────────────────────────
    public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override public void onStartTrackingTouch(SeekBar b) {}
        /**
         * Progress p gives a brush of p + 20 screen pixels, so 50 gives 70. The ring resizes at
         * once, and strokes pick up the new size at their next start.
         */
        @Override public void onProgressChanged(SeekBar b, int p, boolean u) {
            float size = p + 20f;
            brushSize = size;
            brushView.ringRadius = size / 2f;
            brushView.invalidate();
        }
        @Override public void onStopTrackingTouch(SeekBar b) {}
    }

    public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Besides setting the drawing offset, this shifts the ring's centre by the same change;
         * going from 250 to 300 adds 50 to centerY.
         */
        @Override public void onProgressChanged(SeekBar sb, int p, boolean u) {
            offset = p;
            float delta = p - brushView.ringOffsetY;
            BrushView bv = brushView;
            bv.centerY  += delta;
            bv.ringOffsetY = p;
            bv.invalidate();
        }
        @Override public void onStartTrackingTouch(SeekBar sb) {}
        @Override public void onStopTrackingTouch(SeekBar sb) {}
    }

    public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override public void onStartTrackingTouch(SeekBar b) {}
        @Override public void onProgressChanged(SeekBar b, int p, boolean u) {}
        /**
         * Tolerance changes act only on release, only in the two colour modes, and only after a
         * committed tap has left a seed. Flood fill re-runs with removeLast set so the new result
         * replaces the previous one. Tap colour matches the seed's colour in baseBitmap, because
         * the tap has already cleared it in workBitmap.
         */
        @Override public void onStopTrackingTouch(SeekBar b) {
            if (!(toolMode == 3 || toolMode == 4)) return;
            threshold = b.getProgress();
            if (!seedValid) return;
            if      (toolMode == 4) { removeLast = true; floodFillErase(); }
            else if (toolMode == 3) replaceColorGlobal(workBitmap,
                    baseBitmap.getPixel(seedX, seedY), 0);
        }
    }

    public class FitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Fit switches to mode 0, where single-finger touches draw nothing, and hides every
            // option panel.
            widthContainer.setVisibility(View.INVISIBLE);
            thresholdContainer.setVisibility(View.INVISIBLE);
            bgButtonsContainer.setVisibility(View.INVISIBLE);
            // Leaving restore mode redraws without the green overlay, as in resetMode.
            if (toolMode == 2) { toolMode = 0; redrawPaths(false); }
            drawingView.setPan(false);
            panMode = false;
            toolMode = 0;
            brushView.setMode(0);
            brushView.invalidate();
            // Zoom is reset and the image fitted only when no gesture is in progress.
            if (touchState == 0) {
                TouchImageView tv = drawingView;
                tv.scale = 1.0f;
                tv.fitToView();
            }
            highlightTool(6);
        }
    }

    public class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reset discards all history and starts again from baseBitmap, replacing any edit
            // loaded from the saved file.
            highlightTool(10);
            clearHistory();
            // baseBitmap is drawn over workBitmap, and editBitmap becomes a new copy of
            // baseBitmap, so later replays also start from the original.
            workCanvas.drawBitmap(baseBitmap, 0f, 0f, null);
            if (editBitmap != null) editBitmap = null;
            editBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);
            drawingView.invalidate();
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            // The old seed no longer refers to anything in the history.
            seedValid = false;
        }
    }

    public class UndoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignored during a gesture, so the history doesn't change while a stroke is being
            // built.
            if (touchState != 0) return;
            // Clearing the seed stops a later tolerance change from re-running an operation that
            // undo has removed.
            seedValid = false;
            int last = paths.size();
            highlightTool(9);
            if (last != 0) {
                // The newest entry moves from each of the four lists to the end of the matching
                // redo list, and removing the last one turns undo off. workBitmap is then rebuilt
                // from editBitmap and the remaining entries; baked strokes can't be undone.
                if (last == 1) undoButton.setEnabled(false);
                int idx = last - 1;
                redoPoints.add(pathPoints.remove(idx));
                redoPaths.add(paths.remove(idx));
                redoToolTypes.add(toolTypes.remove(idx));
                redoStrokeSizes.add(strokeSizes.remove(idx));
                if (!redoButton.isEnabled()) redoButton.setEnabled(true);
                redrawPaths(false);
            }
        }
    }

    public class RedoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Mirror of undo: the most recently undone entry returns to the end of history and the
            // image is rebuilt.
            if (touchState != 0) return;
            seedValid = false;
            int last = redoPaths.size();
            highlightTool(5);
            if (last != 0) {
                if (last == 1) redoButton.setEnabled(false);
                int idx = last - 1;
                pathPoints.add(redoPoints.remove(idx));
                paths.add(redoPaths.remove(idx));
                toolTypes.add(redoToolTypes.remove(idx));
                strokeSizes.add(redoStrokeSizes.remove(idx));
                if (!undoButton.isEnabled()) undoButton.setEnabled(true);
                redrawPaths(false);
            }
        }
    }

    // ─── redrawPaths ─────────────────────────────────────────────────────────
    public void redrawPaths(boolean overlayShown) {
        // Rebuilds workBitmap from scratch: clear it, draw editBitmap, then replay each history
        // entry oldest first with the same painting rules as commitStrokes. The result depends
        // only on editBitmap and the lists.
        workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        workCanvas.drawBitmap(editBitmap, 0f, 0f, null);
        for (int k = 0; k < paths.size(); k++) {
            int size = strokeSizes.get(k), tool = toolTypes.get(k);
            Paint p = new Paint();
            p.setMaskFilter(softEdgeOn
                    ? new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    : new BlurMaskFilter(1f,  BlurMaskFilter.Blur.NORMAL));
            if (tool == 1) {
                p.setColor(Color.TRANSPARENT);
                p.setStyle(Paint.Style.STROKE); p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeCap(Paint.Cap.ROUND);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                p.setStrokeWidth(size);
                workCanvas.drawPath(paths.get(k), p);
            } else if (tool == 2) {
                p.setStrokeWidth(size); p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true); p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader sh = new BitmapShader(baseBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                p.setColor(Color.WHITE); p.setShader(sh);
                workCanvas.drawPath(paths.get(k), p);
            } else if (tool == 6) {
                Vector<Point> pts = pathPoints.get(k);
                for (int j = 0; j < pts.size(); j++) {
                    Point pt = pts.get(j);
                    workBitmap.setPixel(pt.x, pt.y, 0);
                }
            } else if (tool == 7) {
                // Lasso replay masks workBitmap to the filled path, as commitStrokes does for
                // editBitmap.
                Bitmap tmp = workBitmap.copy(workBitmap.getConfig(), true);
                Canvas tc  = new Canvas(tmp); tc.drawBitmap(workBitmap, 0f, 0f, null);
                Canvas ec  = new Canvas(workBitmap);
                ec.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint ep  = new Paint(); ec.drawPath(paths.get(k), ep);
                ep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                ec.drawBitmap(tmp, 0f, 0f, ep);
            }
        }
        // Passing true skips both the overlay and the invalidate, leaving them to the caller.
        if (!overlayShown) {
            // In restore mode the edited image is drawn over baseBitmap tinted green at alpha 150,
            // so erased areas show the original under the tint. This is painted into workBitmap,
            // which is why leaving restore mode must redraw.
            if (toolMode == 2) {
                Bitmap base  = workBitmap.copy(workBitmap.getConfig(), false);
                workCanvas.drawBitmap(baseBitmap, 0f, 0f, null);
                workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                workCanvas.drawBitmap(base, 0f, 0f, null);
            }
            drawingView.invalidate();
        }
    }

    // ─── createFittedBitmap ──────────────────────────────────────────────────
    public Bitmap createFittedBitmap() {
        // Fits the image to the screen, keeping its aspect: landscape images take the screen
        // width, the others the screen height. For example, 4000 by 3000 on a 1080-wide screen
        // gives 1080 by 810 and a ratio of 0.27.
        float w = originalBitmap.getWidth(), h = originalBitmap.getHeight();
        float fitW, fitH;
        if (w > h) { fitW = screenWidth;  fitH = screenWidth * h / w; }
        else       { fitH = screenHeight; fitW = screenHeight * w / h; }
        // Images already smaller than the fit are used unscaled, and isScaled stays false.
        if (fitW > w || fitH > h) return originalBitmap;
        Bitmap result = Bitmap.createBitmap((int)fitW, (int)fitH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        float ratio = fitW / w;
        Matrix m = new Matrix();
        // fitH equals h times ratio in both branches, so this vertical shift is zero apart from
        // rounding; preScale applies the scale before it.
        m.postTranslate(0f, (fitH - h * ratio) / 2f);
        m.preScale(ratio, ratio);
        Paint p = new Paint();
        // Bitmap filtering smooths the downscale.
        p.setFilterBitmap(true);
        c.drawBitmap(originalBitmap, m, p);
        isScaled = true;
        return result;
    }

    // ─── onActivityResult ────────────────────────────────────────────────────
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Only a successful return from the editor, request 888, closes this screen, passing
        // RESULT_OK on to its caller.
        if (res == RESULT_OK) {
            switch (req) {
                case 888:
                    setResult(RESULT_OK); finish(); break;
                default:
                    break;
            }
        }
    }

    // ─── onDestroy / onStop ───────────────────────────────────────────────────
    @Override public void onDestroy() {
        // Clears every bitmap field, including the static resultBitmap.
        super.onDestroy();
        if (editBitmap     != null) { editBitmap     = null; }
        if (originalBitmap != null) { originalBitmap = null; }
        if (baseBitmap     != null) { baseBitmap     = null; }
        if (workBitmap     != null) { workBitmap     = null; }
        if (resultBitmap   != null) { resultBitmap   = null; }
    }

    @Override public void onStop() {
        // originalBitmap is read only by createFittedBitmap during onCreate, so the screen no
        // longer needs it once it stops.
        super.onStop();
        if (originalBitmap != null) { originalBitmap = null; }
    }

    @Override public void onBackPressed() {
        // Back closes the screen without setting a result.
        if (originalBitmap != null) { originalBitmap = null; }
        finish();
    }

    // ─── Pattern background listeners ────────────────────────────────────────
    public class HideOptionsListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shows the background chooser in place of the width and tolerance panels.
            bgButtonsContainer.setVisibility(View.VISIBLE);
            thresholdContainer.setVisibility(View.INVISIBLE);
            widthContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The three background listeners only change the drawable behind the image, which shows
     * through erased, transparent areas; the image itself is unchanged.
     */
    public class PatternListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.pattern);
        }
    }

    public class BlackPatternListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.black_pattern);
        }
    }

    public class WhitePatternListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.white_pattern);
        }
    }

    // ─── ProcessImageTask ────────────────────────────────────────────────────
    public class ProcessImageTask extends AsyncTask<String, Void, Boolean> {

        /**
         * Touches are blocked for the task's duration and restored in onPostExecute;
         * doInBackground returns TRUE, so on completion the editor opens.
         */
        @Override
        public void onPreExecute() {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public Boolean doInBackground(String... params) {
            try { return Boolean.TRUE; }
            catch (Exception e) { return Boolean.FALSE; }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Hides the progress bar and lifts the touch block set in onPreExecute before opening
            // the editor on success.
            progressBar.setVisibility(View.INVISIBLE);
            shownCount = shownCount + 1;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (result) openEditor();
        }
    }
}
