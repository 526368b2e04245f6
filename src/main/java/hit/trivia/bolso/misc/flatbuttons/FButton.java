/*
 * Draws a flat button whose coloured face sits on a darker strip, and shows a press by swapping
 * backgrounds. Colours, corner radius and shadow height start from resources in initDefaults, and
 * XML attributes in readAttributes can override them. refreshDrawables turns these into a released
 * and a pressed LayerDrawable and sets the padding. The touch listener switches between the two
 * drawables and their paddings. A button built in code gets its drawables only when a setter calls
 * refreshDrawables; until then applyBackground gets null and the background stays unchanged.
 */
package hit.trivia.bolso.misc.flatbuttons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import hit.trivia.bolso.R;

public class FButton extends Button implements View.OnTouchListener {

    private int buttonColor;
    private int shadowColor;
    private int shadowHeight;
    private int cornerRadius;

    private Drawable pressedDrawable;
    private Drawable releasedDrawable;

    private boolean shadowEnabled = true;

    private int paddingLeft, paddingRight;
    private int paddingUp, paddingDown;

    /**
     * Set by the shadowColor attribute or setShadowColor. While it is false, refreshDrawables
     * replaces shadowColor with a darkened button colour.
     */
    boolean hasCustomShadow;

    @SuppressWarnings("SameParameterValue")
    private LayerDrawable createLayerDrawable(int radius, int color, int shadow) {

        // Eight values, an x and a y radius for each of the four corners.
        float radii[] = {radius, radius, radius, radius, radius, radius, radius, radius};

        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);

        RoundRectShape shapeShadow = new RoundRectShape(radii, null, null);

        ShapeDrawable drawableShadow = new ShapeDrawable(shapeShadow);
        drawableShadow.getPaint().setColor(shadow);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = drawableShadow;
        drawables[1] = drawable;

        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        if (shadowEnabled == false || color == 0) {
            layerDrawable.setLayerInset(0, 0, shadowHeight, 0, 0);
        } else {
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        }
        layerDrawable.setLayerInset(1, 0, 0, 0, shadowHeight);

        return layerDrawable;
    }

    /**
     * getIndexCount covers only the attributes actually set in XML, so any that are left out keep
     * their initDefaults values.
     */
    private void readAttributes(Context context, AttributeSet set) {

        TypedArray a = context.obtainStyledAttributes(set, R.styleable.FButton);
        if (a != null) {
            int cnt = a.getIndexCount();
            for (int i = 0; i < cnt; ++i) {
                int attr = a.getIndex(i);
                // indices follow the order of the FButton styleable
                if (attr == R.styleable.FButton_shadowEnabled) {
                    shadowEnabled = a.getBoolean(attr, true);
                } else if (attr == R.styleable.FButton_buttonColor) {
                    buttonColor = a.getColor(attr, R.color.fbutton_default_color);
                } else if (attr == R.styleable.FButton_shadowColor) {
                    shadowColor = a.getColor(attr, R.color.fbutton_default_shadow_color);
                    // Marks the colour as chosen, so refreshDrawables keeps it instead of deriving
                    // one.
                    hasCustomShadow = true;
                } else if (attr == R.styleable.FButton_shadowHeight) {
                    shadowHeight = a.getDimensionPixelSize(attr, R.dimen.fbutton_default_shadow_height);
                } else if (attr == R.styleable.FButton_cornerRadius) {
                    cornerRadius = a.getDimensionPixelSize(attr, R.dimen.fbutton_default_conner_radius);
                }
            }
            a.recycle();

            // The base padding is kept in fields because refreshDrawables and onTouch overwrite
            // the view padding with these values plus shadowHeight. Only the four side attributes
            // are read; any that are missing stay 0.
            TypedArray array = context.obtainStyledAttributes(set, new int[]{
                    android.R.attr.paddingLeft,
                    android.R.attr.paddingRight
            });
            if (array != null) {
                paddingLeft = array.getDimensionPixelSize(0, 0);
                paddingRight = array.getDimensionPixelSize(1, 0);
                array.recycle();

                array = context.obtainStyledAttributes(set, new int[]{
                        android.R.attr.paddingTop,
                        android.R.attr.paddingBottom
                });
                if (array != null) {
                    paddingUp = array.getDimensionPixelSize(0, 0);
                    paddingDown = array.getDimensionPixelSize(1, 0);
                    array.recycle();
                }
            }
        }
    }

    /**
     * setBackground needs API 16, so older versions use the deprecated equivalent.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void applyBackground(Drawable drawable) {
        if (drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(drawable);
            } else {
                setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Resource defaults that every constructor applies before reading any XML attributes.
     */
    private void initDefaults() {
        shadowEnabled = true;

        Resources resource = getResources();
        if (resource != null) {
            buttonColor = resource.getColor(R.color.fbutton_default_color);
            shadowColor = resource.getColor(R.color.fbutton_default_shadow_color);
            shadowHeight = resource.getDimensionPixelSize(R.dimen.fbutton_default_shadow_height);
            cornerRadius = resource.getDimensionPixelSize(R.dimen.fbutton_default_conner_radius);
        }
    }

    /**
     * Rebuilds both drawables from the current fields, which is why every setter calls it after
     * changing one.
     */
    public void refreshDrawables() {

        float[] hsv = new float[3];
        Color.colorToHSV(buttonColor, hsv);

        // Lowering the HSV value by 20% darkens the colour: a value of 1.0 becomes 0.8, with hue
        // and saturation kept.
        hsv[2] *= 0.8f;

        if (!hasCustomShadow)
            shadowColor = Color.HSVToColor(hsv);

        if (shadowEnabled) {
            pressedDrawable = createLayerDrawable(cornerRadius, 0, buttonColor);
            releasedDrawable = createLayerDrawable(cornerRadius, buttonColor, shadowColor);
        } else {
            // With a zero height, every inset collapses, and the pressed state shows the shadow
            // colour as a solid face.
            shadowHeight = 0;
            pressedDrawable = createLayerDrawable(cornerRadius, shadowColor, 0);
            releasedDrawable = createLayerDrawable(cornerRadius, buttonColor, 0);
        }

        applyBackground(releasedDrawable);
        // Released padding adds shadowHeight to both the top and bottom base paddings.
        setPadding(paddingLeft, paddingUp + shadowHeight, paddingRight, paddingDown + shadowHeight);
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Overrides TextView's text-shadow getter, so callers get the button's shadow colour instead.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshDrawables();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                applyBackground(pressedDrawable);
                // Dropping shadowHeight from the bottom padding moves centred text down by half of
                // it. For example, a height of 8 moves it 4 px.
                setPadding(paddingLeft, paddingUp + shadowHeight, paddingRight, paddingDown);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final Rect rect = new Rect();
                v.getLocalVisibleRect(rect);
                // Reverts to released only when the pointer is outside the visible rect even after
                // being moved shadowHeight*3 up or down. With a height of 4, a finger up to 12 px
                // above or below still counts as pressed.
                if (!rect.contains((int) event.getX(), (int) event.getY() + shadowHeight * 3)
                        && !rect.contains((int) event.getX(), (int) event.getY() - shadowHeight * 3)) {
                    applyBackground(releasedDrawable);
                    setPadding(paddingLeft, paddingUp + shadowHeight, paddingRight, paddingDown + shadowHeight);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP: {
                applyBackground(releasedDrawable);
                setPadding(paddingLeft, paddingUp + shadowHeight, paddingRight, paddingDown + shadowHeight);
                break;
            }
        }
        // Returning false leaves the event unconsumed, so Button's own click handling still runs.
        return false;
    }

    @SuppressWarnings("unused")
    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshDrawables();
    }

    @SuppressWarnings("unused")
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        refreshDrawables();
    }

    @SuppressWarnings("unused")
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Pins the colour so later refreshes don't derive it from buttonColor.
        hasCustomShadow = true;
        refreshDrawables();
    }

    @SuppressWarnings("unused")
    public void setShadowEnabled(boolean shadowEnabled) {
        // Disabling zeroes the height; enabling keeps it. setShadowHeight already rebuilds once
        // before the rebuild below.
        this.shadowEnabled = shadowEnabled;
        if (!shadowEnabled)
            setShadowHeight(0);
        refreshDrawables();
    }

    @SuppressWarnings("unused")
    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        refreshDrawables();
    }

    /**
     * onFinishInflate runs only for inflated views, so this constructor leaves the drawables
     * unbuilt until a setter is called.
     */
    public FButton(Context context) {
        super(context);
        initDefaults();
        setOnTouchListener(this);
    }

    @SuppressWarnings("unused")
    public FButton(Context context, AttributeSet set) {
        super(context, set);
        initDefaults();
        readAttributes(context, set);
        setOnTouchListener(this);
    }

    @SuppressWarnings("unused")
    public FButton(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initDefaults();
        readAttributes(context, set);
        setOnTouchListener(this);
    }
}
