/*
 * Receives the loaded innovation program detail and its shop, and whether committing information
 * succeeded or failed.
 */
package com.zalmedor.modules.innovation_program.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.InnovationProgramDetailBean;
import com.zalmedor.entity.ShopBean;

public interface InnovationProgramDetailView extends IView {

    void getInfoSuccess(InnovationProgramDetailBean data);

    void getStoreInfoSuccess(ShopBean data);

    void commitInfoSuccess();

    void commitInfoFail();
}
