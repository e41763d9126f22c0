package com.velnovex.xiangji.constant;

import com.velnovex.xiangji.utlis.BaseUtils;

/**
 * 项目目录配置<br>
 *         公用文件保存路径
 */
public interface FileConstant {

    /**
     * 拍摄文件保存目录
     */
    String CAMERA_SAVE_FOLDER = BaseUtils.getContext().getFilesDir()
            + "/pic/";
}
