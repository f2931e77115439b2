/*
 * Edits one photo passed as ImgPath, reduced on decode. Stickers from the picker, or bitmaps
 * passed to addSpecialEditSticker, become StickerViews in a container over the photo. Only the
 * newest is in edit mode. A single dialog, built once in onCreate, edits text: its tabs switch
 * panels, and its seek bars, colour and font lists and style buttons change previewText. Saving
 * draws the container to a bitmap through SaveImageTask.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.adapter.ColorAdapter;
import com.example.foldergallery.adapter.TextStyleAdapter;
import com.example.foldergallery.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Puts text and stickers on one photo. Done saves the photo with them as a JPEG and returns its
 * path as ImgPath.
 */
public class TextAndStickerScreen extends Activity {
    static Bitmap textBitmap;
    final int[] stickerIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3};
    final List<String> fontList = Arrays.asList("sans-serif", "serif", "monospace", "sans-serif-condensed", "cursive");
    final int[] colorList = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    /**
     * Every sticker added, in order; currentSticker is the one in edit mode.
     */
    final ArrayList<StickerView> stickers = new ArrayList<>();
    Context context;
    FrameLayout stickerContainer;
    StickerView currentSticker;
    int selectedItemPosition;
    /**
     * The photo's slot, sent by the caller; 0 when absent.
     */
    int position;
    String imagePath;
    public SharedPreferences preferences;
    ColorAdapter colorAdapter;
    TextStyleAdapter textStyleAdapter;

    // The text dialog.
    Dialog textDialog;
    public TextView previewText;
    View inputPanel;
    EditText textInput;
    String text;
    int posX;
    int posY;
    int textSize = 30;
    int shadowColor = Color.GRAY;
    View firstTab, secondTab, thirdTab, fourthTab, fifthTab, optionsToggle, textColorButton;
    View firstPanel, secondPanel, thirdPanel, fourthPanel, fontPanel, alignPanel, shadowPanel, optionsPanel;
    View boldButton, italicButton, underlineButton;
    RecyclerView fontRecyclerView;
    RecyclerView colorRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        context = this;
        position = getIntent().getIntExtra("position", 0);
        preferences = getSharedPreferences("text", MODE_PRIVATE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded at half width and half height, a quarter of the pixels: a 4000×3000 photo loads
        // as 2000×1500.
        options.inSampleSize = 2;
        ((ImageView) findViewById(R.id.photoView)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("ImgPath"), options));
        stickerContainer = findViewById(R.id.stickerContainer);
        // The container's touches go through a GestureDetector whose double taps are handled by
        // DoubleTapIgnoreListener.
        stickerContainer.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new DoubleTapIgnoreListener(this))));
        findViewById(R.id.addStickerButton).setOnClickListener(v -> showStickerDialog());
        findViewById(R.id.addTextButton).setOnClickListener(v -> textDialog.show());
        findViewById(R.id.doneButton).setOnClickListener(new EditorCloseClickListener(this));
        createTextDialog();
    }

    private void showStickerDialog() {
        Dialog picker = new Dialog(this);
        List<Map<String, Integer>> items = new ArrayList<>();
        for (int id : stickerIds) {
            // One map per sticker; the key icon is the one the SimpleAdapter below reads.
            items.add(Collections.singletonMap("icon", id));
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Binds each map's icon to the imgAppIcon view of each cell.
        grid.setAdapter(new SimpleAdapter(this, items, R.layout.row_applist, new String[]{"icon"}, new int[]{R.id.imgAppIcon}));
        grid.setOnItemClickListener(new DialogItemClickListener(this, picker));
        picker.setContentView(grid);
        picker.show();
    }

    /**
     * The argument is an index into stickerIds, the clicked cell of the picker, not the photo's
     * slot field.
     */
    void selectItem(int position) {
        StickerView sticker = new StickerView(this);
        sticker.setCallback(new StickerCallbackImpl(this, sticker));
        addSticker(sticker, BitmapFactory.decodeResource(getResources(), stickerIds[position]));
    }

    void addSpecialEditSticker(Bitmap bitmap) {
        StickerView sticker = new StickerView(this);
        sticker.setCallback(new StickerCallbackImpl2(this, sticker));
        addSticker(sticker, bitmap);
    }

    /**
     * Each sticker fills the whole container. The previous current sticker leaves edit mode first,
     * so only one is ever in edit.
     */
    private void addSticker(StickerView sticker, Bitmap bitmap) {
        sticker.setBitmap(bitmap);
        stickerContainer.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        sticker.setInEdit(true);
    }

    private void createTextDialog() {
        textDialog = new Dialog(this);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textDialog.setOnKeyListener(new BackKeyListener(this));
        previewText = textDialog.findViewById(R.id.previewText);
        inputPanel = textDialog.findViewById(R.id.inputPanel);
        textInput = textDialog.findViewById(R.id.textInput);
        // Chained assignments: firstPanel, fontPanel and fontRecyclerView are one view, and the
        // next three lines pair names the same way.
        firstPanel = fontPanel = fontRecyclerView = textDialog.findViewById(R.id.fontRecyclerView);
        secondPanel = alignPanel = colorRecyclerView = textDialog.findViewById(R.id.colorRecyclerView);
        thirdPanel = shadowPanel = textDialog.findViewById(R.id.thirdPanel);
        fourthPanel = optionsPanel = textDialog.findViewById(R.id.fourthPanel);
        firstTab = textDialog.findViewById(R.id.firstTab);
        secondTab = textDialog.findViewById(R.id.secondTab);
        thirdTab = textDialog.findViewById(R.id.thirdTab);
        fourthTab = optionsToggle = textDialog.findViewById(R.id.fourthTab);
        fifthTab = textColorButton = textDialog.findViewById(R.id.fifthTab);
        boldButton = textDialog.findViewById(R.id.boldButton);
        italicButton = textDialog.findViewById(R.id.italicButton);
        underlineButton = textDialog.findViewById(R.id.underlineButton);
        colorAdapter = new ColorAdapter(this, colorList);
        textStyleAdapter = new TextStyleAdapter(this, fontList);

        TextView first = textDialog.findViewById(R.id.firstCaption);
        TextView second = textDialog.findViewById(R.id.secondCaption);
        TextView third = textDialog.findViewById(R.id.thirdCaption);
        TextView fourth = textDialog.findViewById(R.id.fourthCaption);
        TextView fifth = textDialog.findViewById(R.id.fifthCaption);
        // Each tab's listener gets its own caption first, then the other four.
        firstTab.setOnClickListener(new FirstPanelToggleListener(this, first, second, third, fourth, fifth));
        secondTab.setOnClickListener(new SecondPanelToggleListener(this, second, first, third, fourth, fifth));
        thirdTab.setOnClickListener(new ThirdPanelToggleListener(this, third, first, second, fourth, fifth));
        fourthTab.setOnClickListener(new FontStyleToggleClickListener(this, fourth, first, second, third, fifth));
        fifthTab.setOnClickListener(new TextColorClickListener(this, fifth, first, second, third, fourth));

        textDialog.findViewById(R.id.textDoneButton).setOnClickListener(new TextDoneClickListener(this));
        textDialog.findViewById(R.id.saveButton).setOnClickListener(new SaveStickerClickListener(this));
        textDialog.findViewById(R.id.cancelButton).setOnClickListener(new ResetPrefsClickListener(this));
        textDialog.findViewById(R.id.shadowColorButton).setOnClickListener(new ShadowColorClickListener(this));
        ((SeekBar) textDialog.findViewById(R.id.shadowSeek)).setOnSeekBarChangeListener(new ShadowSeekListener(this));
        ((SeekBar) textDialog.findViewById(R.id.strokeSeek)).setOnSeekBarChangeListener(new StrokeSeekListener(this));
        ((SeekBar) textDialog.findViewById(R.id.sizeSeek)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        boldButton.setOnClickListener(this::toggleStyle);
        italicButton.setOnClickListener(this::toggleStyle);
        underlineButton.setOnClickListener(this::toggleStyle);
    }

    /**
     * Turns bold, italic or underline on or off in the preview; the button is highlighted while on.
     */
    private void toggleStyle(View button) {
        boolean on;
        if (button == underlineButton) {
            // XOR flips the underline flag, and reading it back tells whether it is now on.
            previewText.setPaintFlags(previewText.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
            on = (previewText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
        } else {
            int bit = button == boldButton ? Typeface.BOLD : Typeface.ITALIC;
            Typeface typeface = previewText.getTypeface();
            // A null typeface counts as NORMAL. XOR flips one bit: BOLD (1) with italic pressed
            // gives 3, BOLD_ITALIC; pressing bold again leaves 2, ITALIC.
            int style = (typeface == null ? Typeface.NORMAL : typeface.getStyle()) ^ bit;
            previewText.setTypeface(Typeface.create(typeface, style));
            on = (style & bit) != 0;
        }
        button.setBackgroundColor(on ? getResources().getColor(R.color.colorPrimaryDarkShadow) : Color.TRANSPARENT);
    }

    static void closeInput(View view) {
        // Posted, so the keyboard is hidden after the view's current event ends.
        view.post(new HideKeyboardRunnable(view));
    }

    /**
     * Shows the text in the preview at that size.
     */
    void drawText(String text, int posX, int posY, int textSize) {
        previewText.setText(text);
        previewText.setTextSize(textSize);
    }

    static Bitmap getBitmapFromView(ImageView view) {
        Drawable drawable = view.getDrawable();
        // The drawable needs a positive intrinsic width and height; Bitmap.createBitmap rejects
        // zero or -1.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Cuts away the transparent margins; a bitmap with nothing drawn stays as it is.
     */
    Bitmap trimBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row, so index y*width+x is pixel (x, y).
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Bounds start past the opposite edges, so the first visible pixel sets all four; right
        // still -1 means nothing visible was found.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    // Rows are scanned top to bottom, so the last visible row is the largest.
                    bottom = y;
                }
            }
        }
        // Visible pixels at x 10..19 and y 5..7 give a 10×3 crop from (10, 5).
        return right < 0 ? bitmap : Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    void finishEditing() {
        // Saving runs in SaveImageTask, given this activity.
        new SaveImageTask(this).execute();
    }

    /**
     * The photo with its stickers, as the screen shows them.
     */
    Bitmap renderBitmap() {
        // The container must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(stickerContainer.getWidth(), stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);
        stickerContainer.draw(new Canvas(bitmap));
        return bitmap;
    }
}
