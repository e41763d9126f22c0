package com.velnovex.xiangji.model.watermark_temp;

/**
 * A template as offered in the picker: its preview art and the template itself. Not selected
 * until chosen.
 */
public class WorkWmPreview {

    private final int drawableRes;
    private BaseWorkWmTemplate workWm;
    private boolean isSelect;

    public WorkWmPreview(int drawableRes, BaseWorkWmTemplate workWm) {
        this.drawableRes = drawableRes;
        this.workWm = workWm;
    }

    public BaseWorkWmTemplate getWorkWm() {
        return workWm;
    }

    public void setWorkWm(BaseWorkWmTemplate workWm) {
        this.workWm = workWm;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
