/*
 * Data-binding adapters that load a URL attribute into an ImageView through Glide or into a
 * WebView. A null URL leaves the view untouched.
 */
package com.calvirix.common.ext

import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calvirix.common.R

@BindingAdapter("circleImgUrl")
fun setCircleImg(imageView: ImageView, url: String?) {
    url?.apply {
        // The image is cropped to a circle, and a failed load shows user_default_img instead.
        val requestOption = RequestOptions().error(R.drawable.user_default_img)
        Glide.with(imageView.context).load(url)
                .apply(RequestOptions().circleCrop())
                .apply(requestOption)
                .into(imageView)
    }
}
@BindingAdapter("imgUrl")
fun setImage(imageView: ImageView, url: String?) {
    url?.apply {
        Glide.with(imageView.context).load(url).into(imageView)
    }
}
@BindingAdapter("webPageUrl")
fun setWebUrl(webView : WebView, url : String?) {
    url?.apply {
        webView.loadUrl(url)
    }
}
