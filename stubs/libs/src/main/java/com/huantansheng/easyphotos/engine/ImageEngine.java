// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (library not served here):
// the image loader an album is created with (the app passes its Glide engine). The system picker used
// by this stand-in draws its own thumbnails, so nothing here calls it.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
