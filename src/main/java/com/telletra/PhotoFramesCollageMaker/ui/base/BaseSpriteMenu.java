/*
 * Turns AndEngine touch events on a sprite into IButtonSprite callbacks, with isPressed tracking
 * whether the current press can still click. A listener must be set with setmIButtonSprite before
 * the sprite gets touches, since every event calls it.
 */
package com.telletra.PhotoFramesCollageMaker.ui.base;

import com.telletra.PhotoFramesCollageMaker.ui.interfaces.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * A menu button: darkened while pressed; a press let go inside it is a click, one that moves out
 * of it is dropped.
 */
public class BaseSpriteMenu extends Sprite {
    public static final Color COLOR_PRESSED = new Color(0.7f, 0.7f, 0.7f, 1f);
    private IButtonSprite mIButtonSprite;
    private boolean isPressed = false;

    public BaseSpriteMenu(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }

    public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
        this.mIButtonSprite = mIButtonSprite;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // contains is tested with the scene coordinates, not the local ones passed in.
        boolean inside = contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (pSceneTouchEvent.isActionDown()) {
            isPressed = true;
            setColor(COLOR_PRESSED);
            mIButtonSprite.onDown(this);
        } else if (pSceneTouchEvent.isActionMove()) {
            // Moving out sends onMoveOut once, because isPressed is then cleared; moving back in
            // sends onMove but does not restore the press, so that touch can no longer click.
            if (inside) {
                mIButtonSprite.onMove(this);
            } else if (isPressed) {
                isPressed = false;
                setColor(Color.WHITE);
                mIButtonSprite.onMoveOut(this);
            }
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            setColor(Color.WHITE);
            mIButtonSprite.onUp(this);
            // A cancel ends the press with onUp but never clicks.
            if (isPressed && inside && pSceneTouchEvent.isActionUp()) {
                mIButtonSprite.onClick(this);
            }
            isPressed = false;
        }
        // Every event is consumed, whatever its kind.
        return true;
    }
}
