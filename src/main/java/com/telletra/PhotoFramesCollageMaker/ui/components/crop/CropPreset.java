/*
 * Lists six crop presets as plain constants with no fields or behaviour.
 */
package com.telletra.PhotoFramesCollageMaker.ui.components.crop;

/**
 * Crop Preset class.
 */
public enum CropPreset {
   RECT, CIRCULAR, CUSTOMIZED_OVERLAY, MIN_MAX_OVERRIDE, SCALE_CENTER_INSIDE, CUSTOM;
}
