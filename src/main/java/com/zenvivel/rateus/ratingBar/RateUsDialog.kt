package com.zenvivel.rateus.ratingBar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zenvivel.rateus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rating.RateListener

/**
 *   Bottom sheet that asks the user for a rating.
 */

class RateUsDialog : BottomSheetDialogFragment() {
    var rateListener: RateListener? = null
    lateinit var emojiImage: AppCompatImageView
    lateinit var titleText: AppCompatTextView
    lateinit var messageText: AppCompatTextView
    lateinit var ratingForUsText: AppCompatTextView
    lateinit var ratingBar: ScaleRatingBar
    lateinit var actionButton: AppCompatTextView
    lateinit var fireworksImage: AppCompatImageView
    var ratingSubmitted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the theme for the BottomSheetDialog
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the parent class builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Set up the BottomSheetDialog behavior (e.g., to avoid sliding)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_rate_us, container, false)

        // Bind the views of the layout
        emojiImage = view.findViewById(R.id.img_emoji)!!
        titleText = view.findViewById(R.id.tv_title)!!
        messageText = view.findViewById(R.id.tv_rate_message)!!
        ratingForUsText = view.findViewById(R.id.tv_rating_for_us)!!
        ratingBar = view.findViewById(R.id.ratingBar)!!
        actionButton = view.findViewById(R.id.btn_rate_action)!!
        fireworksImage = view.findViewById(R.id.iv_fireworks)!!

        // Title shows the app's label, or null if it cannot be read
        titleText.text = getString(R.string.thank_you_for_using, try {
            requireActivity().packageManager.getApplicationLabel(requireActivity().applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        })

        ratingBar.setOnRatingChangeListener { newRating ->
            val rating = if (newRating.toInt() == 0) 5 else newRating.toInt()
            actionButton.text = if (rating <= 3) {
                getString(R.string.send_feedback)
            } else {
                getString(R.string.rate_in_playstore)
            }
        }

        actionButton.setOnClickListener {
            val rating = ratingBar.rating.toInt()
            // Above 3 stars counts as a positive rating; the rating is truncated first, so 3.9 is
            // not positive.
            val positive = rating > 3
            // The first tap submits the rating and shows the result; any later tap only closes the
            // sheet, since the sheet may still be open before the delayed dismiss runs.
            if (!ratingSubmitted) {
                rateListener?.onRatingChange(ratingBar.rating, positive)
                ratingBar.recordRatingChange()
                ratingBar.isEnabled = false
                fireworksImage.visibility = View.VISIBLE
                actionButton.text = activity?.getString(R.string.rating_submitted)
                actionButton.isEnabled = false
                emojiImage.visibility = View.GONE
                messageText.text = getString(
                    R.string.rating_message,
                    rating.toString(),
                    if (rating > 3) getString(R.string.rate_in_playstore) else getString(R.string.send_feedback)
                )
                ratingForUsText.text = activity?.getString(R.string.tap_to_rate)
                // The sheet closes itself 3 seconds after submitting, also when the app has gone to
                // the background by then; a tap before then closes it at once. An instance the
                // screen has dropped meanwhile (e.g. turned) is left alone.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) dismissAllowingStateLoss()
                }, 3000) // 3000 milliseconds = 3 seconds
                // Set only after the whole submit path has run, so a tap during the 3 seconds
                // takes the dismiss branch.
                ratingSubmitted = true
            } else {
                dismiss()
            }
        }

        // Return the view to be displayed
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make the dialog background transparent and keep it at the bottom
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Gravity is set on the window after the view exists, so the sheet stays pinned to the
        // bottom edge.
        window?.attributes?.gravity = Gravity.BOTTOM
    }

}
