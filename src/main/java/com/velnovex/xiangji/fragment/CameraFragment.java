/*
 * Runs a camera screen built on CameraView: a toggle between a full-size (9:16) and a 3:4 preview,
 * a torch flash, a front or back lens, a shutter that snapshots the preview into a time-stamped
 * JPEG and records its path in the app database, and a watermark overlay. WorkWmTemplateManager
 * parses a template and returns a view, which replaces whatever is in the centered subview
 * container; a tap on the watermark opens the editor. setScaleViewState reads the three state
 * fields to pick icons. The width and height captured after the first layout feed setScale. The
 * EventBus registration lasts from onCreate to onDestroy and passes picked places to the current
 * template.
 */
package com.velnovex.xiangji.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.common.EditWatermarkActivity;
import com.velnovex.xiangji.activities.common.LocationListActivity;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.SaveFileBean;
import com.velnovex.xiangji.databinding.FragmentCameraBinding;
import com.velnovex.xiangji.model.filter.Filters;
import com.velnovex.xiangji.model.watermark_temp.AttendancePunchCardWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WorkWmPreview;
import com.velnovex.xiangji.popup.CameraFilterPopup;
import com.velnovex.xiangji.popup.PopupHolder;
import com.velnovex.xiangji.utlis.AnimUtils;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraFragment extends BaseFragment<FragmentCameraBinding> {

    /**
     * cameraState holds either CAMERA_BACK or the bare value 102, which switchCamera sets for the
     * front lens and setFlash tests to refuse the flash.
     */
    private int cameraState = CAMERA_BACK, flashState = FLASH_OFF, scaleState = RATIO_9_16;
    private static final int CAMERA_BACK = 101;

    private static final int FLASH_OFF = 201;
    private static final int FLASH_ON = 202;
    private static final int RATIO_9_16 = 301;
    private static final int RATIO_3_4 = 302;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    private CommonPopupWindow commonPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Gives the placeholder the status bar's height, so the controls below start under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);

        initCameraConfig();
        // Called for its effect only; the returned instance is not kept.
        MapUtil.getInstance();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.tvReqPermission.setOnClickListener(v -> {
            reqCameraPermission();
        });

        binding.ivTakePhoto.setOnClickListener(v -> {
            // The shutter stays disabled for 1000 ms, so quick repeated taps cannot queue several
            // snapshots. The timer result is observed on the main thread because only that thread
            // may re-enable the view.
            binding.ivTakePhoto.setEnabled(false);
            takePic();
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> binding.ivTakePhoto.setEnabled(true));
        });

        binding.llAlbum.setOnClickListener(v -> AlbumActivity.start(mActivity));
        binding.llLocation.setOnClickListener(v -> LocationListActivity.start(mActivity));
        binding.llWatermark.setOnClickListener(v -> showWatermarkDialog());
        binding.llFilter.setOnClickListener(v -> showCameraFilterPopup());

        // addWatermark creates the template manager itself, so the manager exists from this point
        // on for updateCurTemplate and the permission callback.
        addWatermark();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The overlay is hidden only when the camera permission and both location permissions are
        // granted. The check runs on every start, so coming back from the system settings updates
        // it.
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the default attendance punch-card template. If its preview wrapper reports it as
     * selected, this opens the editor instead of showing it. Otherwise it clears the container and
     * parses the template with the location check on, and the manager delivers the finished view
     * through the setOnResultWmView callback.
     */
    private void addWatermark() {

        initWorkWmManager();
        BaseWorkWmTemplate baseWorkWmTemplate = new AttendancePunchCardWmTemplate().setDeserialize();
        WorkWmPreview workWmPreview = new WorkWmPreview(R.drawable.image_wm_template_preview, baseWorkWmTemplate);
        BaseWorkWmTemplate workWm = workWmPreview.getWorkWm();

        if (workWmPreview.isSelect()) {
            toEditWorkWmActivity(workWmPreview.getWorkWm());
        } else {
            binding.subview.removeAllViews();
            selectWmTemplate(workWm, true);
        }
    }

    /**
     * getList hands out this same list, so entries that callers add are what updateTemplateData
     * searches.
     */
    private List<WorkWmPreview> mWmPreviewList = new ArrayList<>();
    /**
     * The camera view's measured size, set in the post from initCameraConfig; both stay 0 until
     * that runs.
     */
    private int width, height;
    private WorkWmTemplateManager mWorkWmTemplateManager;

    /**
     * Each call builds a fresh manager and wires two callbacks. A tap on the watermark goes to
     * toEditWorkWmActivity. Each view the manager produces replaces the container's children, so
     * at most one watermark view is shown.
     */
    public void initWorkWmManager() {
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);
        mWorkWmTemplateManager.setWmClickListener(this::toEditWorkWmActivity);

        mWorkWmTemplateManager.setOnResultWmView(view -> {
            binding.subview.removeAllViews();
            binding.subview.addView(view, getParams());
        });
    }

    private FrameLayout.LayoutParams getParams() {
        // Wrap-content, centered in the subview FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }


    /**
     * Sets the item code to 1 only for a non-null template whose item list passes
     * CommonUtil.isNotNull, then opens the watermark editor with the template.
     */
    public void toEditWorkWmActivity(BaseWorkWmTemplate baseWorkWmTemplate) {
        if (baseWorkWmTemplate != null && CommonUtil.isNotNull(baseWorkWmTemplate.getWmItemList())) {
            baseWorkWmTemplate.setWmItemCode(1);
        }
        startActivity(new Intent(mActivity, EditWatermarkActivity.class).putExtra("intent_carry_bean_to_wm", baseWorkWmTemplate));
    }


    public List<WorkWmPreview> getList() {
        return mWmPreviewList;
    }

    public void selectWmTemplate(BaseWorkWmTemplate wmTemplate, boolean isAutoCheckLocation) {
        // The flag goes straight to the manager; the permission grant path also passes true, to
        // redo the template once location is allowed.
        mWorkWmTemplateManager.parsingTemplate(wmTemplate, isAutoCheckLocation);
    }

    /**
     * Replaces the first preview whose template title equals the given template's title, then
     * stops. Later entries with the same title are left as they are, and if no title matches,
     * nothing changes.
     */
    public void updateTemplateData(BaseWorkWmTemplate curWorkWmTemplate) {
        for (WorkWmPreview workWmPreview : mWmPreviewList) {
            if (workWmPreview.getWorkWm().getTitle().equals(curWorkWmTemplate.getTitle())) {
                workWmPreview.setWorkWm(curWorkWmTemplate);
                break;
            }
        }
    }

    /**
     * Ignores the location when no template is current. The manager must already exist, as set up
     * from initView. The place list posts the place picked there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCurTemplate(PoiItem poiItem) {
        if (mWorkWmTemplateManager.getCurTemplate() != null) {
            mWorkWmTemplateManager.refreshGaodeInfo(poiItem);
        }
    }

    private void reqCameraPermission() {
        // Asks for the camera permission and both location permissions. A partial grant changes
        // nothing. A permanent denial opens the system permission page for the denied ones.
        XXPermissions.with(mActivity)
                .permission(Permission.CAMERA, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; only then
                        // is the overlay hidden and the current template parsed again with the
                        // location lookup on.
                        if (all) {
                            MapUtil.getInstance();
                            binding.rlPermissionRequest.setVisibility(View.GONE);
                            selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initCameraConfig() {
        // Ties the camera to the fragment's view lifecycle, so CameraView opens and closes with
        // the view rather than with the fragment.
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        binding.cameraView.setUseDeviceOrientation(false);
        // Runs after layout, so getWidth and getHeight return real sizes; setScale(RATIO_9_16)
        // then writes those same full sizes back.
        binding.cameraView.post(() -> {
            width = binding.cameraView.getWidth();
            height = binding.cameraView.getHeight();
            setScale(RATIO_9_16);
        });

        binding.ivCameraScale.setOnClickListener(v -> switchScale());
        binding.ivCameraFlash.setOnClickListener(v -> setFlash());
        binding.ivCameraSwitch.setOnClickListener(v -> switchCamera());
        takePictureListener();
    }

    private void takePictureListener() {
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                //生成截图并保存
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                String format = dateFormat.format(new Date(System.currentTimeMillis()));
                String saveFolder = FileConstant.CAMERA_SAVE_FOLDER;
                // Makes sure the save folder exists before the write starts.
                FileUtils.createOrExistsDir(saveFolder);
                // toFile writes in the background and reports the result to mFileCallback, which
                // does the database insert.
                result.toFile(new File(new File(saveFolder), format + "watermarkCamera.jpg"), mFileCallback);
            }
        });
    }

    /**
     * Records each written file with its save time and a false flag; a failed write (no file) is
     * not recorded.
     */
    private FileCallback mFileCallback = file -> {
        // A null file means the write failed, so there is no path to record.
        if (file == null) return;
        SaveFileBean saveFileBean = new SaveFileBean(System.currentTimeMillis(), false, file.getAbsolutePath());
        AppDatabase.getInstance(BaseUtils.getContext()).workDao().insertWork(saveFileBean);
    };

    @SuppressLint("CheckResult")
    private void takePic() {
        // Shows the overlay image for 200 ms as a shutter flash effect.
        binding.ivAnimate.setVisibility(View.VISIBLE);
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            binding.ivAnimate.setVisibility(View.GONE);
        });
        // Takes a snapshot of the preview stream; the image arrives later in the listener's
        // onPictureTaken.
        binding.cameraView.takePictureSnapshot();
        // The toast appears as soon as the capture is requested, before the file has been written.
        ToastUtils.showShort("图片已保存到手机相册");
    }

    private void setFlash() {
        // 102 is the front-lens value set by switchCamera; the flash state stays unchanged while
        // that lens is active.
        if (cameraState == 102) {
            ToastUtils.showShort("前置摄像头无法启用闪光灯");
            return;
        }
        if (flashState == FLASH_OFF) {
            // The state is updated before setScaleViewState so that the icon shows the new flash
            // state. TORCH keeps the light on continuously, instead of firing it at capture time.
            flashState = FLASH_ON;
            setScaleViewState();
            binding.cameraView.setFlash(Flash.TORCH);
        } else {
            flashState = FLASH_OFF;
            setScaleViewState();
            binding.cameraView.setFlash(Flash.OFF);
        }
    }

    /**
     * Toggles between the back and front lens; flashState is left as it was.
     */
    public void switchCamera() {
        if (cameraState == CAMERA_BACK) {
            binding.cameraView.setFacing(Facing.FRONT);
            cameraState = 102;
        } else {
            binding.cameraView.setFacing(Facing.BACK);
            cameraState = CAMERA_BACK;
        }
    }


    /**
     * Flips between the two ratios, sets the icon that matches the new one, then resizes the
     * preview.
     */
    private void switchScale() {
        if (scaleState == RATIO_9_16) {
            scaleState = RATIO_3_4;
            binding.ivCameraScale.setImageResource(R.drawable.ic_camera_4_3);
        } else {
            scaleState = RATIO_9_16;
            binding.ivCameraScale.setImageResource(R.drawable.ic_camera_16_9);
        }
        setScale(scaleState);
    }


    public void setScale(int ratio) {
        // In the 9:16 case the view gets back the size measured after the first layout.
        if (ratio == RATIO_9_16) {
            ViewGroup.LayoutParams layoutParams = binding.cameraView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            binding.cameraView.setLayoutParams(layoutParams);
            setScaleViewState();
            return;
        }
        if (ratio == RATIO_3_4) {
            ViewGroup.LayoutParams layoutParams = binding.cameraView.getLayoutParams();
            // In the 3:4 case the width is kept and the height becomes width × 4/3, truncated: a
            // width of 1080 gives a height of 1440. Any other ratio value changes nothing.
            layoutParams.height = (int) (width * (4.0 / 3));
            layoutParams.width = width;
            binding.cameraView.setLayoutParams(layoutParams);
            setScaleViewState();
        }
    }

    /**
     * Chooses the icon set for the current ratio; in each set the flash icon shows the lit image
     * only when flashState is FLASH_ON.
     */
    private void setScaleViewState() {
        if (scaleState == RATIO_9_16) {
            binding.ivCameraSwitch.setImageResource(R.drawable.camera_like_16p9_bg_selec_bg);
            binding.ivCameraFlash.setImageResource(flashState == FLASH_ON ? R.drawable.ic_flashlight_16p9_on : R.drawable.camera_like_16p9_flash_bg_selec_bg);
        } else {
            binding.ivCameraSwitch.setImageResource(R.drawable.camera_like_bg_selec_bg);
            binding.ivCameraFlash.setImageResource(flashState == FLASH_ON ? R.drawable.ic_flashlight_on : R.drawable.camera_like_flash_bg_selec_bg);
        }
    }

    public void showWatermarkDialog() {
        // Each call makes a new dialog fragment and swaps it into the container. Closing only
        // slides the container down; the fragment stays attached until the next replace.
        WatermarkDialogFragment watermarkDialogFragment = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void closeFragment() {
                showHideFragment(false);
            }
        });
        showHideFragment(true);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_watermark_dialog, watermarkDialogFragment)
                .commit();
    }

    public void showCameraFilterPopup() {
        // Each call builds a new popup and stores it in commonPopupWindow, so onCloseClick
        // dismisses the one that is currently showing.
        CameraFilterPopup cameraFilterPopup = new CameraFilterPopup(new CameraFilterPopup.OnCameraFilterListener() {
            @Override
            public void onCloseClick() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onAdapterItemClick(Filters filter) {
                // Each pick applies a new instance of the chosen filter to the camera preview.
                binding.cameraView.setFilter(filter.newInstance());
            }
        });
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_list_camera_filter, cameraFilterPopup);
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showHideFragment(boolean isVisible) {
        // The container slides up from the bottom or back down, over 500 ms either way.
        if (isVisible) {
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500L);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500L);
        }
    }

}
