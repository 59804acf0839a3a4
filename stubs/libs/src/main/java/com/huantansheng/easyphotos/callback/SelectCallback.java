// Stand-in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback (library not served
// here): receives what the user picked or shot. It is not called when the user backs out.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
