// Stand-in for the album picker SDK's photo entry: just the chosen file's path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) { this.path = path; }
}
