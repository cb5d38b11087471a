// Stand-in for the foamtrace PhotoPicker library's com.foamtrace.photopicker.SelectModel, which no
// registry serves. Written from its callers.
package com.foamtrace.photopicker;

/**
 * Whether the picker returns one photo (on the first tap) or several.
 */
public enum SelectModel {
    SINGLE, MULTI
}
