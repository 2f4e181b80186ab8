// Stand-in for the UI toolkit SDK's list-menu callback: the tapped item's index and text.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int index, String text);
}
