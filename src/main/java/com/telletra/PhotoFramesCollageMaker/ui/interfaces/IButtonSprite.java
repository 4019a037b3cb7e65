/*
 * Callbacks BaseSpriteMenu makes as a touch on it goes down, moves, leaves, lifts or clicks.
 */
package com.telletra.PhotoFramesCollageMaker.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

/**
 * What a menu sprite's touches become; a press that is let go inside the sprite is a click.
 */
public interface IButtonSprite {
    /**
     * Each returns a Sprite, which BaseSpriteMenu ignores.
     */
    Sprite onDown(Sprite mSprite);

    Sprite onUp(Sprite mSprite);

    Sprite onMove(Sprite mSprite);

    Sprite onClick(Sprite mSprite);

    Sprite onMoveOut(Sprite mSprite);
}
