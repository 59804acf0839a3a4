/*
 * Outer JSON type for sheet data: one entry per worksheet row.
 */
package com.zalmedor.modules.other

import java.util.ArrayList

class ExcelCellBean : ArrayList<ExcelCellBeanSubList>()
