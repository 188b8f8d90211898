/*
 * Shows an image file, whose path comes in as the "url" argument, in a frameless full-screen
 * dialog, and offers four share buttons and a cancel button. onCreateView inflates the layout,
 * moves the title bar below the status bar and wires the buttons. onViewCreated then loads the
 * image into img_iv with rounded corners. Clicks on the four share buttons are forwarded to
 * clickListener, while cancel only dismisses the dialog. The image file is deleted when the
 * fragment is destroyed.
 */
package com.mm.weather.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import utils.RoundCornerTransform
import java.io.File

class ImageShareFragment : DialogFragment(), View.OnClickListener {
    /**
     * Set by the host to handle bt1 to bt4; while it is null those clicks are dropped.
     */
    var clickListener: View.OnClickListener? = null
    private var imageUrl = ""
    private lateinit var rootView: View
    private var bitmap: Bitmap? = null

    companion object {}

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullScreen)
        arguments?.let {
            // If the argument is absent, imageUrl stays empty and onDestroy skips the delete.
            imageUrl = it.getString("url", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView must be assigned here, because setTitleMarginTop and onViewCreated both read
        // it.
        rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_img_share, null)
        setTitleMarginTop()
        rootView.findViewById<View>(R.id.bt1).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt2).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt3).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt4).setOnClickListener(this)
        // Cancel does not pass through clickListener.
        rootView.findViewById<View>(R.id.bt_cancel).setOnClickListener { dismiss() }
        return rootView
    }

    override fun onDestroy() {
        // The shared image is a temporary file; remove it when the dialog goes away
        try {
            if (!TextUtils.isEmpty(imageUrl)) {
                File(imageUrl).delete()
            }
        } catch (_: Exception) {
        }
        // Delete errors are swallowed, so super.onDestroy is still reached.
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmap?.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options =
            RequestOptions.bitmapTransform(RoundCornerTransform(context, 20))
        // Glide.with(this) ties the load to this fragment's lifecycle, and the corner transform is
        // applied before the bitmap is set into img_iv.
        Glide.with(this)
            .load(imageUrl)
            .apply(options)
            .into(rootView.findViewById<ImageView>(R.id.img_iv))
    }

    fun setTitleMarginTop() {
        try {
            val titleBarRootView: View = rootView.findViewById(R.id.title_bar)
            var layoutParams = titleBarRootView.layoutParams
            // Only FrameLayout params get the status bar height as their top margin; other param
            // types are written back unchanged, and any exception is printed and ignored.
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.topMargin = BarUtils.getStatusBarHeight(context)
            }
            titleBarRootView.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
