// Stand-in for the permission SDK's callback: whether the permissions are held, and the reason when not.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean success, String message);
}
