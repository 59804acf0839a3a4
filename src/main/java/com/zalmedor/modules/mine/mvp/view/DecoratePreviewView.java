/*
 * Adds no methods to IView, so an implementer has only the base view callbacks.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;

public interface DecoratePreviewView extends IView {
}
