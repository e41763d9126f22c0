/*
 * Shows a permission overlay until external storage may be read, then opens a single-image gallery
 * picker through PictureSelector, with Glide loading the thumbnails. The picker opens by itself on
 * the first start that finds the permission granted, and again each time the overlay button is
 * tapped. The picked image's real path is collected in the result callback.
 */
package com.velnovex.xiangji.fragment;

import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentEditPicBinding;
import com.velnovex.xiangji.utlis.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class EditPicFragment extends BaseFragment<FragmentEditPicBinding> {
    /**
     * Set before the picker opens and never cleared, so onStart opens it at most once for each
     * fragment instance.
     */
    private boolean pickerOpened;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_pic;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        binding.tvReqPermission.setOnClickListener(v -> selectPic());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start: with permission granted the picker opens, once, so that coming
        // back from it does not open it again; without it, the request overlay is shown.
        if (!XXPermissions.isGranted(mActivity, Permission.READ_EXTERNAL_STORAGE)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            binding.rlPermissionRequest.setVisibility(View.GONE);
            if (!pickerOpened) selectPic();
        }
    }

    private void selectPic() {
        // The flag is set here rather than in onStart, so that a manual open from the overlay also
        // stops onStart from opening the picker again.
        pickerOpened = true;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The paths go into a list local to this callback; with a limit of one, it
                        // holds at most one path.
                        List<String> images = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            images.add(localMedia.getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
