/*
 * Shows a list of material images for either the digital human role or a background, and reports
 * the chosen image to the host through a two-string callback of cover path or URL plus video. The
 * companion factories put the type code and either plain links or role items into the arguments,
 * and they set the callback on the instance. initView builds the adapter list from those
 * arguments. A picked preset is reported directly or after Glide downloads it, while the add slot
 * runs a permission check and then the Matisse picker. The picker result comes back in
 * onActivityResult, which acts only when the request code equals typeCode, and role photos must
 * pass face detection with exactly one face.
 */
package com.calvirix.digital_human.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.face_detection.FaceDetectionProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseFragment
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.MaterialAdapter
import com.calvirix.digital_human.bean.ResponseRoleItem
import com.calvirix.digital_human.databinding.DigitalHumanFragMaterialListBinding
import com.calvirix.digital_human.utils.FileManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.coroutines.launch
import java.io.File

class MaterialListFragment : BaseFragment<DigitalHumanFragMaterialListBinding>() {

    companion object {
        const val ARG_INT_TYPE_CODE = "typeCode"
        const val ARG_LIST_STR_LINKS = "links"
        const val ARG_LIST_ROLE_ITEMS = "roleItems"

        /**
         * Builds a fragment from plain image links; each link later becomes a role item with an
         * empty video, so the callback's second argument is empty for these.
         */
        fun getInstance(
            type: Int,
            links: ArrayList<String>,
            callback: (String, String) -> Unit
        ): MaterialListFragment {
            val args = Bundle().apply {
                putInt(ARG_INT_TYPE_CODE, type)
                putStringArrayList(ARG_LIST_STR_LINKS, links)
            }
            val fragment = MaterialListFragment()
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }

        /**
         * Fixes the type to REQ_HUMAN_IMAGE, so picked presets hand their cover and video to the
         * callback unchanged and album photos go through face detection.
         */
        fun getInstanceByRole(
            items: ArrayList<ResponseRoleItem>,
            callback: (String, String) -> Unit
        ): MaterialListFragment {
            val args = Bundle().apply {
                putInt(ARG_INT_TYPE_CODE, DigitalHumanActivity.REQ_HUMAN_IMAGE)
                putSerializable(ARG_LIST_ROLE_ITEMS, items)
            }
            val fragment = MaterialListFragment()
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Set only by the factories; every invocation is null-safe, so an instance without it reports
     * nothing.
     */
    private var callback: ((String, String) -> Unit)? = null
    private val faceProvider by ModuleProviderLazy(FaceDetectionProvider::class.java)

    private val adapter = MaterialAdapter()

    /**
     * Read once on first use and falls back to 123 when the arguments or the key are absent; it
     * also serves as the Matisse request code.
     */
    private val typeCode by lazy {
        arguments?.getInt(ARG_INT_TYPE_CODE, 123) ?: 123
    }

    override fun getLayoutId(): Int {
        return R.layout.digital_human_frag_material_list
    }

    override fun initView() {
        val roles = arguments?.getSerializable(ARG_LIST_ROLE_ITEMS) as? ArrayList<ResponseRoleItem>
        // Every list starts with the add slot (null), which opens the album: an own photo as the
        // role (face-checked below) or as the background.
        val list = arrayListOf<ResponseRoleItem?>(null)
        if (roles != null) {
            list.addAll(roles)
        } else {
            // With neither role items nor links, initView returns here, before the adapter is
            // attached or any listener is set.
            val links = arguments?.getStringArrayList(ARG_LIST_STR_LINKS) ?: return
            val rl = links.map { ResponseRoleItem(it, "") }
            list.addAll(rl)
        }
        adapter.setList(list)
        binding.list.adapter = adapter
        adapter.onCallOpenAlbum = {
            openAlbum()
        }
        adapter.onItemChangeListener = { position ->
            val item = adapter.getItem(position)
            if (item is ResponseRoleItem) {
                if (typeCode == DigitalHumanActivity.REQ_HUMAN_IMAGE) {
                    callback?.invoke(item.cover, item.video)
                } else {
                    // Other types need a local file: Glide downloads the cover, and the cached
                    // file is copied into tempCacheDir with a .png suffix, so a cached file named
                    // abc becomes abc.png there, and that path is reported.
                    Glide.with(this@MaterialListFragment).asFile().load(item.cover)
                        .into(object : CustomTarget<File>() {
                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?
                            ) {
                                val dest = File(FileManager.tempCacheDir, "${resource.name}.png")
                                FileUtils.copy(resource, dest)
                                callback?.invoke(dest.absolutePath, item.video)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }
    }

    private fun openAlbum() {
        val activity = this.activity ?: return
        PermissionDialog.checkPermission(
            activity,
            "我们需要调用您的存储权限，用来访问相册"
        ) { code ->
            if (code != null && code == PermissionDialog.PERMISSION_DENIED) {
                ToastUtils.showLong("请给予存储权限用来访问相册")
                return@checkPermission
            }
            // Limits the picker to one image and uses typeCode as the request code, which
            // onActivityResult compares before reading the result.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .originalEnable(false)
                .imageEngine(GlideEngine())
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .forResult(typeCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Results with other request codes are ignored, as are cancelled results and results
            // without data.
            if (requestCode == typeCode) {
                val selected = Matisse.obtainResult(data) ?: return
                if (selected.isEmpty()) return
                // Only the first selected image is used; it is copied into the cache so that
                // decoding can work on a plain file path.
                val file = UriExtUtils.copyUri2Cache(selected[0])
                if (typeCode == DigitalHumanActivity.REQ_HUMAN_IMAGE) {
                    // The dialog is shown before the coroutine starts and hidden right after
                    // detection returns, whatever the outcome.
                    setLoadingDialog(true)
                    lifecycleScope.launch {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        val result = faceProvider.detection(bitmap)
                        setLoadingDialog(false)
                        // Only a successful detection with exactly one face is accepted; zero
                        // faces, a failed detection or two or more faces all end in the same
                        // toast.
                        if (result.isSuccess && result.faceSize > 0) {
                            if (result.faceSize == 1) {
                                callback?.invoke(file.absolutePath, "")
                            } else {
                                ToastUtils.showLong("请上传单张人脸照")
                            }
                        } else {
                            ToastUtils.showLong("请上传单张人脸照")
                        }
                    }
                } else {
                    // Background photos skip face detection and are reported with an empty video.
                    callback?.invoke(file.absolutePath, "")
                }
            }
        }
    }
}
