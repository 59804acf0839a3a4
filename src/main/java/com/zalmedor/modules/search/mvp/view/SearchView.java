/*
 * Lets a search screen be handed a list of search record strings.
 */
package com.zalmedor.modules.search.mvp.view;

import com.zalmedor.base.IView;

import java.util.List;

public interface SearchView extends IView {

    void notifySearchRecord(List<String> datas);
}
