/*
 * Adds nothing to FileProvider; all behaviour is inherited unchanged.
 */
package com.cybemex.junren.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
