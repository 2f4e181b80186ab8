/*
 * Callback with a success flag and the result or error text.
 */
package com.fenmeza.badcutocreng.AD;

public interface OnBasicListener {
    void result(boolean success, String text);
}
