/*
 * Shows a bottom-anchored popup that offers navigation apps to choose from. The constructor
 * inflates the layout once and looks up its buttons. Callers then attach listeners to two of those
 * buttons. show() builds a fresh AlertDialog and places the one shared view in its window. The
 * cancel button is wired inside show() to close whichever dialog was created last. dismiss() works
 * only after show() has run, because the dialog field is assigned there.
 */
package com.zalmedor.view.buttommenuview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalmedor.R;

/**
 * @Description 描述:选择导航的弹窗
 */
public class SelectMapBottomMenuView {
    /**腾讯地图包名**/
    public static final String QQMAP_PACKAGENAME    = "com.tencent.map";
    /**高德地图包名**/
    public static final String AUTONAVI_PACKAGENAME    = "com.autonavi.minimap";
    /**百度地图包名**/
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    private AlertDialog dialog;
    private Context context;
    private final View view;
    private final Button btBaidu;
    private final Button btGaode;
    private final Button btCancel;
    AlertDialog.Builder builder;
    public SelectMapBottomMenuView( Context context) {
        this.context=context;
        builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.botton_view, null);
        btBaidu = (Button) view.findViewById(R.id.bt_baidu_map);
        btGaode = (Button) view.findViewById(R.id.bt_gaode_map);
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
    }

    public void setBaiduListener(View.OnClickListener listener) {
        btBaidu.setOnClickListener(listener);
    }
    public void setGaodeListener(View.OnClickListener listener) {
        btGaode.setOnClickListener(listener);
    }

    public void show() {
        // Each call makes a new dialog, while the inflated view and its button listeners carry
        // over from the constructor.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The listener reads the dialog field when clicked, so it always closes the most recently
        // created dialog.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is configured after show(), so this content view replaces the layout
        // AlertDialog sets up while showing.
        Window window = dialog.getWindow();
        window.setContentView(view);
        // A transparent window background leaves only the inflated view's own background visible,
        // without the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animation_bottom_menu);
        // Full width with content height, together with bottom gravity, makes the popup a strip
        // along the screen's bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Requires a prior show(), since dialog stays null until then.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
