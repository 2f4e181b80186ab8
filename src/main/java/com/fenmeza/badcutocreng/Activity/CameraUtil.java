package com.fenmeza.badcutocreng.Activity;

import java.util.List;

public class CameraUtil {
    // The image paths of the current batch, in the order they are recognised.
    public static List<String> mPathList;
}
