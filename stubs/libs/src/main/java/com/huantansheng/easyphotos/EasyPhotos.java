// Stand-in for EasyPhotos' com.huantansheng.easyphotos.EasyPhotos (library not served here): entry
// points for picking from the device's album (createAlbum) or taking a picture (createCamera); see
// builder.AlbumBuilder for how the choice comes back.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** The album; isShowCamera and the image engine are kept for the builder but the system picker is used. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, imageEngine);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, null);
    }
}
