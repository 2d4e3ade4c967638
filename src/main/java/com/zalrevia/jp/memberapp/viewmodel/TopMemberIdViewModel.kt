/*
 * Supplies the member ID and a barcode image for the top screen's member card. The constructor
 * reads the stored user name and role once, and picks a card type from the role and the
 * hide-barcode setting. The view then calls createBarcode, which renders the ID as a Codabar
 * image, or createEmptyBarcode, which gives a blank white image of the same size. Both publish
 * through barcodeBitmap.
 */
package com.zalrevia.jp.memberapp.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.MemberCardType
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class TopMemberIdViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val BARCODE_WIDTH: Int = 800
        private const val BARCODE_HEIGHT: Int = 250
    }

    private val _memberId: MutableLiveData<String> = MutableLiveData<String>()
    val memberId: LiveData<String>
        get() = _memberId

    private val _barcodeBitmap: MutableLiveData<Bitmap?> = MutableLiveData<Bitmap?>()
    val barcodeBitmap: LiveData<Bitmap?>
        get() = _barcodeBitmap

    val cardType: MemberCardType

    init {
        _memberId.value = SharedPreferenceManager.loadUserName(application)
        // Role "03" takes priority over the hide-barcode setting; for any other role, the setting
        // alone chooses between the two remaining types.
        cardType = if(SharedPreferenceManager.loadRole(application) == "03"){
            //バーコード出さずに会員番号用のウィンドウを出す
            MemberCardType.MEMBER_NUMBER_ONLY
        } else {
            //バーコードとカード画像両方を状況に応じて出す
            if (SharedPreferenceManager.loadIsHideBarcode(application)){
                //カード画像出してバーコードを隠す
                MemberCardType.INVISIBLE_ALL
            } else {
                //カード画像とバーコードを出す
                MemberCardType.VISIBLE_ALL
            }
        }
    }

    //  バーコード生成
    fun createBarcode() {
        val bitmap: Bitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
        try {
            // Codabar needs start and stop characters, so the ID is wrapped in A at both ends; for
            // example, 1234 becomes A1234A. If encoding fails, barcodeBitmap keeps its previous
            // value.
            val bitMatrix: BitMatrix = MultiFormatWriter().encode("A" + memberId.value + "A", BarcodeFormat.CODABAR, BARCODE_WIDTH, BARCODE_HEIGHT)
            for (x in 0 until BARCODE_WIDTH) {
                for (y in 0 until BARCODE_HEIGHT) {
                    // Copies the matrix pixel by pixel, turning set modules black and the rest
                    // white: 800 × 250 = 200,000 setPixel calls.
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            // postValue can be called from any thread, and observers receive the bitmap later on
            // the main thread.
            _barcodeBitmap.postValue(bitmap)
        } catch (e: Exception) {
            Log.e("", "createBarcode failed")
            e.printStackTrace()
        }
    }

    fun createEmptyBarcode() {
        val bitmap: Bitmap =
            Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawRect(0f,0f, BARCODE_WIDTH.toFloat(), BARCODE_HEIGHT.toFloat(), paint)
            _barcodeBitmap.postValue(bitmap)
        } catch (e: Exception) {
            Log.e("", "createBarcode failed")
            e.printStackTrace()
        }
    }
}
