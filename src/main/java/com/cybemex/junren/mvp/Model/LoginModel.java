/*
 * Declares an empty class with no fields or methods beyond Object's.
 */
package com.cybemex.junren.mvp.Model;

public class LoginModel {
}
