/*
 * One row's cell values, left untyped so JSON can fill any mix.
 */
package com.zalmedor.modules.other

import java.util.ArrayList

class ExcelCellBeanSubList : ArrayList<Any?>()
