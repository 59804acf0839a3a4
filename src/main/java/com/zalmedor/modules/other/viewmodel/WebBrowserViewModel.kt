/*
 * Turns a JSON array of rows sent by the web page into a one-sheet .xlsx file saved under a folder
 * on external storage. saveExcel shows a progress dialog and requests MANAGE_EXTERNAL_STORAGE, and
 * writeToExcelFile runs only when all requested permissions are granted. writeToExcelFile parses,
 * builds and writes the workbook and dismisses the dialog in its finally block, while a denial
 * shows a toast and dismisses it.
 */
package com.zalmedor.modules.other.viewmodel

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment

import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.modules.other.ExcelCellBean
import com.zalmedor.utils.RandomDataUtil

import java.io.File
import java.io.FileOutputStream

import org.apache.poi.ss.util.WorkbookUtil
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class WebBrowserViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    fun saveExcel(context: Context, excel64: String, name: String) {
        showDialog("保存中")
        XXPermissions
            .with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        writeToExcelFile(context, excel64, name)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showToast("缺少存储权限")
                    dismissDialog()
                }
            })
    }

    private fun writeToExcelFile(context: Context, excel64: String, name: String) {
        try {
            // Expects an array of arrays. Gson reads untyped numbers as Double, so [["a",1,null]]
            // becomes row 0 with the cells "a", "1.0" and "".
            val excelBean: ExcelCellBean = Gson().fromJson(excel64, ExcelCellBean::class.java)
            val workbook = XSSFWorkbook()
            val sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName("sheet"))
            excelBean.forEachIndexed { index, arrayList ->
                val row = sheet.createRow(index)
                arrayList.forEachIndexed { indexColumn, any ->
                    val cell = row.createCell(indexColumn)
                    cell.setCellValue(any?.toString() ?: "")
                }
            }
            val dir = File(Environment.getExternalStorageDirectory().toString() + File.separator + "示例应用")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val excelPath =
                "$dir${File.separator}$name-${RandomDataUtil.getRandomData(6)}.xlsx"
            val excelFile = File(excelPath)
            // A name holding path parts such as "../" would resolve outside dir, so it is
            // rejected. The outer finally still dismisses the dialog.
            if (!excelFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                showToast("保存失败")
                return
            }
            val outputStream = FileOutputStream(excelFile.absolutePath)
            try {
                workbook.write(outputStream)
                outputStream.flush()
            } catch (e: Exception) {
                // Removes the partly written file, then rethrows so the outer catch reports the
                // failure.
                excelFile.delete()
                throw e
            } finally {
                outputStream.close()
            }
            // Registers the new file with the media store so other apps can see it.
            MediaScannerConnection.scanFile(context, arrayOf(excelFile.toString()), null, null)
            showToast("保存成功: ${excelFile.absolutePath}")
        } catch (e: Exception) {
            showToast("保存失败")
        } finally {
            dismissDialog()
        }
    }

}
