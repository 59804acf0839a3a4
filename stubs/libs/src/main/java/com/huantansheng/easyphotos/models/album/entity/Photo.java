// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (library not served
// here): one chosen picture or video; path is a readable file on the device.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
