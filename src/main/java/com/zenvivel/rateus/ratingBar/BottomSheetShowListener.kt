/*
 * Makes a shown bottom sheet dialog non-draggable by finding its Material sheet view and switching
 * off dragging on the behavior attached to it.
 */
package com.zenvivel.rateus.ratingBar

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            // The cast throws if this listener is set on any other dialog type.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet view is absent, the dialog stays draggable.
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                // Disable dragging of the dialog (sliding gesture)
                bottomSheetBehavior.isDraggable = false
            }
        }
    }
