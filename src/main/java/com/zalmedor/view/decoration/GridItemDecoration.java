package com.zalmedor.view.decoration;

import com.zalmedor.utils.GridSpaceItemDecoration;

/**
 * Equal gaps of space px between the columns and rows of a grid (see GridSpaceItemDecoration).
 */
public class GridItemDecoration extends GridSpaceItemDecoration {

    public GridItemDecoration(int space) {
        super(space);
    }
}
