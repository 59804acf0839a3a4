/*
 * A bottom-sheet picker with a single wheel column. The caller configures it through chained
 * setters for the data, the starting index, the title and the text style. onCreate reads those
 * fields once to set the title and build the wheel, so setter calls made after creation do not
 * change the shown view. Confirm reads the wheel's current index, reports that index and its list
 * item to the listener, and dismisses. Cancel only dismisses.
 */
package com.zalmedor.modules.physicalstore.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.zalmedor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPickerPopup extends BottomPopupView {

    private WheelView wheelView;
    /**
     * Style defaults read by initWheelData. The public fields can be assigned directly as well as
     * through the setters.
     */
    private int itemsVisibleCount = 7;
    private int itemTextSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpace = 2.4F;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;

    private CommonPickerListener commonPickerListener;
    /**
     * Starts empty; setPickerData swaps in the caller's list reference, and confirm indexes into
     * whatever list is held at that time.
     */
    List<String> list = new ArrayList<>();
    int currentItem = 0;
    String title = "";

    public CustomPickerPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_ext_custom_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.commonWheel);
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPickerPopup.this.dismiss();
            }
        });
        TextView btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the wheel itself, because the item-selected listener
                // below records nothing.
                int index = wheelView.getCurrentItem();
                // Without a listener, confirm just closes the popup.
                if (commonPickerListener != null)
                    commonPickerListener.onItemSelected(index, list.get(index));
                CustomPickerPopup.this.dismiss();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        initWheelData();
    }

    private void initWheelData() {
        wheelView.setItemsVisibleCount(itemsVisibleCount);
        wheelView.setAlphaGradient(true);
        wheelView.setTextSize(itemTextSize);  // 字体大小
        // Non-cyclic, so scrolling stops at the first and last items instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setDividerColor(dividerColor);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setLineSpacingMultiplier(lineSpace);
        wheelView.setTextColorOut(textColorOut); //文字颜色
        wheelView.setTextColorCenter(textColorCenter); //文字选中颜色
        wheelView.isCenterLabel(false);
        // currentItem is an index into list, applied just before the adapter supplies the items.
        wheelView.setCurrentItem(currentItem);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    public CustomPickerPopup setCommonPickerListener(CommonPickerListener commonPickerListener) {
        this.commonPickerListener = commonPickerListener;
        return this;
    }

    public CustomPickerPopup setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    public CustomPickerPopup setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    public CustomPickerPopup setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        return this;
    }

    /**
     * Must be called before the popup is created, because the adapter is built once in
     * initWheelData.
     */
    public CustomPickerPopup setPickerData(List<String> list) {
        this.list = list;
        return this;
    }

    public CustomPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public CustomPickerPopup setTitle(String title) {
        this.title = title;
        return this;
    }
}
