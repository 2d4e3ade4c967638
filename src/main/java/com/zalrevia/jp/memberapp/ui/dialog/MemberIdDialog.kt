/*
 * Shows a full-screen, non-cancelable dialog with the member's number as a Codabar barcode, or a
 * message when no number is available. The create factory packs the number and update flag into
 * arguments. onCreateDialog reads them, replaces the number with the stored user name, and picks a
 * card type from the stored role and hide settings. It then fills the barcode image with either an
 * encoded or a blank white bitmap. The companion's gDialog holds the dialog being shown so isShow
 * can be asked from anywhere, and onDismiss clears it and calls the listener set by
 * setOnDismissedListener.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.MemberCardType
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class MemberIdDialog : DialogFragment() {

    companion object {
        /**
         * Shared across instances; it is set each time a dialog is built and cleared on dismissal,
         * so it points at the latest one.
         */
        var gDialog: Dialog? = null

        /**
         * Both bitmap generators use this size, so the blank image and the encoded image take up
         * the same space in the layout.
         */
        private const val BARCODE_WIDTH = 800
        private const val BARCODE_HEIGHT = 250

        fun create(memberNo: String? = "", updateFlag:Boolean? = false): MemberIdDialog {
            val dialog = MemberIdDialog()
            dialog.arguments = Bundle().apply {
                putString("MemberNo", memberNo)

                // The flag is stored only when non-null; a missing key reads back as false through
                // getBoolean in onCreateDialog.
                updateFlag?.let { putBoolean("UpdateFlag", updateFlag) }
            }
            return dialog
        }
        fun isShow():Boolean {
            return (gDialog?.isShowing ?: false)
        }
    }

    private var memberNo: String? = ""
    private var updateFlag: Boolean? = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            memberNo = it.getString("MemberNo")
            updateFlag = it.getBoolean("UpdateFlag")
        }
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.fragment_member_id, null)

        // Any non-null number, including the default empty string, is replaced by the stored user
        // name, so the argument only decides whether that lookup happens; a null skips it and
        // leads to the no-barcode layout.
        if (memberNo != null ){
            activity?.let{it->
                memberNo=SharedPreferenceManager.loadUserName(it.applicationContext)
            }
        }

        val linearLayoutBarcode = view.findViewById<LinearLayout>(R.id.linearLayoutBarcode)
        val linearLayoutNotBarcode = view.findViewById<LinearLayout>(R.id.linearLayoutNotBarcode)


        if (!memberNo.isNullOrBlank()) {
            linearLayoutBarcode.visibility = View.VISIBLE
            linearLayoutNotBarcode.visibility = View.GONE

            // The A on each side gives Codabar its start and stop characters, so 12345 is encoded
            // as A12345A while the text view shows the bare 12345.
            activity?.also { context ->
                val memberNoWithAForBarcode = "A${memberNo}A"
                val imageViewBarcode = view.findViewById<ImageView>(R.id.imageViewBarcode)
                val textViewBarcodeNo = view.findViewById<TextView>(R.id.textViewBarcodeNo)
                textViewBarcodeNo.text = memberNo

                // The role check comes first, so role 03 shows the number without bars even when
                // the hide setting is on.
                val cardType = when {
                    SharedPreferenceManager.loadRole(context.applicationContext) == "03" -> {
                        MemberCardType.MEMBER_NUMBER_ONLY
                    }

                    SharedPreferenceManager.loadIsHideBarcode(context.applicationContext) -> {
                        MemberCardType.INVISIBLE_ALL
                    }

                    else -> {
                        MemberCardType.VISIBLE_ALL
                    }
                }

                when (cardType) {
                    MemberCardType.VISIBLE_ALL -> {
                        imageViewBarcode.setImageBitmap(generateBarCode(memberNoWithAForBarcode))
                    }

                    MemberCardType.MEMBER_NUMBER_ONLY -> {
                        imageViewBarcode.setImageBitmap(generateEmptyBarcode())
                    }

                    // A blank bitmap and an INVISIBLE rather than GONE number keep the layout's
                    // space while showing nothing.
                    MemberCardType.INVISIBLE_ALL -> {
                        imageViewBarcode.setImageBitmap(generateEmptyBarcode())
                        textViewBarcodeNo.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            linearLayoutBarcode.visibility = View.GONE
            linearLayoutNotBarcode.visibility = View.VISIBLE
        }

        val buttonClose = view.findViewById<ImageButton>(R.id.buttonClose)
        val linearLayoutUpdate = view.findViewById<LinearLayout>(R.id.linearLayoutUpdate)

        // With the flag true the close button is hidden and the update area is shown, leaving the
        // store button as the only action wired here.
        updateFlag?.also { flag ->
            when (flag.equals(true)) {
                true -> {
                    buttonClose.visibility = View.GONE
                    linearLayoutUpdate.visibility = View.VISIBLE
                }
                else -> {
                    buttonClose.visibility = View.VISIBLE
                    linearLayoutUpdate.visibility = View.GONE
                }
            }
        }


            // Opens the app's Play Store listing through whatever app handles the view intent.
            view.findViewById<Button>(R.id.buttonConfirmation).setOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalrevia.jp.memberapp"))
                )
            }

            view.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
                dismiss()
            }
            val dialog = Dialog(requireActivity())
            // Stored before the fragment shows the dialog, so isShow reports true once it is on
            // screen.
            gDialog = dialog
            dialog.setContentView(view)

        // A transparent, full-screen window lets the inflated view draw its own backdrop and card.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.setCanceledOnTouchOutside(false)
        // Both flags are needed: the Dialog flag covers outside touches, and DialogFragment
        // applies this one to back presses.
        isCancelable = false
        return dialog
    }

    private fun generateBarCode(content: String): Bitmap {
        val bitMatrix: BitMatrix
        val bitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        try {
            // row is the x index and col the y index, matching both the matrix lookup and
            // setPixel.
            bitMatrix = writer.encode(content, BarcodeFormat.CODABAR, BARCODE_WIDTH, BARCODE_HEIGHT)
            for (row in 0 until BARCODE_WIDTH) {
                for (col in 0 until BARCODE_HEIGHT) {
                    bitmap.setPixel(row, col, if (bitMatrix[row, col]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            // On failure the bitmap is returned with no pixels set.
            Log.e("TAG", "generateBarCode: " + e.message)
        }
        return bitmap
    }

    private fun generateEmptyBarcode(): Bitmap {
        val bitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap)
            val paint = Paint()
            // Filling it white matches the white background that the encoded barcode uses.
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawRect(0F, 0F, BARCODE_WIDTH.toFloat(), BARCODE_HEIGHT.toFloat(), paint)
        } catch (e: Exception) {
            Log.e("", "createBarcode failed")
            e.printStackTrace()
        }

        return bitmap
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The identity check keeps a later dialog's reference when an older one finishes
        // dismissing.
        if (gDialog === dialog) {
            gDialog = null
        }
        onDismissedListener?.invoke()
    }

    /**
     * Called after every dismissal, whichever button or path caused it.
     */
    private var onDismissedListener: (()->Unit)? = null
    fun setOnDismissedListener(handler: (()->Unit)) {
        onDismissedListener = handler
    }
}
